package brasania.lazzaso.models;

/**
 * An order booking visit to a retailer: who was visited, where and when, the reason
 * (feedback) and remarks, and isVerified ("0" until synced).
 */
public class VisitModel {

    String brandid;
    String retailerId;
    String retailerName;
    String retailerNumber;
    String latitude;
    String longitude;
    String visitDate;
    String feedback;
    String remarks;
    String isVerified;

    public VisitModel(String brandid, String retailerId, String retailerName, String retailerNumber, String latitude,
            String longitude, String visitDate, String feedback, String remarks, String isVerified) {
        this.brandid = brandid;
        this.retailerId = retailerId;
        this.retailerName = retailerName;
        this.retailerNumber = retailerNumber;
        this.latitude = latitude;
        this.longitude = longitude;
        this.visitDate = visitDate;
        this.feedback = feedback;
        this.remarks = remarks;
        this.isVerified = isVerified;
    }

    /**
     * The form used for user types other than "6". The extra argument is not kept: nothing reads
     * it back, and no table has a column for it.
     */
    public VisitModel(String brandid, String retailerId, String retailerName, String retailerNumber, String latitude,
            String longitude, String visitDate, String feedback, String remarks, String isVerified, String extra) {
        this(brandid, retailerId, retailerName, retailerNumber, latitude, longitude, visitDate, feedback, remarks,
                isVerified);
    }

    public String getBrandid() {
        return brandid;
    }

    public String getRetailerId() {
        return retailerId;
    }

    public String getRetailerName() {
        return retailerName;
    }

    public String getRetailerNumber() {
        return retailerNumber;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getVisitDate() {
        return visitDate;
    }

    public String getFeedback() {
        return feedback;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getIsVerified() {
        return isVerified;
    }
}
