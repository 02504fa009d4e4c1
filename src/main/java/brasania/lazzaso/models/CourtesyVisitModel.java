package brasania.lazzaso.models;

/**
 * A courtesy visit to a retailer: the same record as an order booking visit (VisitModel), saved
 * to its own table.
 */
public class CourtesyVisitModel extends VisitModel {

    public CourtesyVisitModel(String brandid, String retailerId, String retailerName, String retailerNumber, String latitude,
            String longitude, String visitDate, String feedback, String remarks, String isVerified) {
        super(brandid, retailerId, retailerName, retailerNumber, latitude, longitude, visitDate, feedback, remarks,
                isVerified);
    }

    /**
     * The form used for user types other than "6". The extra argument is not kept: nothing reads
     * it back, and no table has a column for it.
     */
    public CourtesyVisitModel(String brandid, String retailerId, String retailerName, String retailerNumber, String latitude,
            String longitude, String visitDate, String feedback, String remarks, String isVerified, String extra) {
        this(brandid, retailerId, retailerName, retailerNumber, latitude, longitude, visitDate, feedback, remarks,
                isVerified);
    }
}
