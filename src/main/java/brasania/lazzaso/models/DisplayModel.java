/*
 * A value holder for one display visit, filled once through its constructor and read through
 * getters. It has no setters and checks nothing, so every value, the coordinates and status flags
 * included, is stored as the String passed.
 */
package brasania.lazzaso.models;

/**
 * One display (market) visit: the chain or outlet name, the photo, where and when, the outlet id,
 * the paid status, and isVerified ("0" until synced).
 */
public class DisplayModel {

    String brandid;
    String chainName;
    String state;
    String district;
    String city;
    String imageData;
    String latitude;
    String longitude;
    /**
     * No format is enforced on the time stamp; the getter returns it exactly as the caller passed
     * it.
     */
    String timeStamp;
    String location;
    String outlet_id;
    String paid_status;
    String isVerified;

    /**
     * Thirteen String arguments are matched by position. A swapped pair, such as latitude and
     * longitude, compiles and is kept as passed, and nulls are stored as well.
     */
    public DisplayModel(String brandid, String chainName, String state, String district, String city,
            String imageData, String latitude, String longitude, String timeStamp, String location,
            String outlet_id, String paid_status, String isVerified) {
        // Each argument goes to the field of the same name without any trimming or checking.
        this.brandid = brandid;
        this.chainName = chainName;
        this.state = state;
        this.district = district;
        this.city = city;
        this.imageData = imageData;
        this.latitude = latitude;
        this.longitude = longitude;
        this.timeStamp = timeStamp;
        this.location = location;
        this.outlet_id = outlet_id;
        this.paid_status = paid_status;
        this.isVerified = isVerified;
    }

    public String getBrandid() {
        return brandid;
    }

    public String getChainName() {
        return chainName;
    }

    public String getState() {
        return state;
    }

    public String getDistrict() {
        return district;
    }

    public String getCity() {
        return city;
    }

    public String getImageData() {
        return imageData;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getLocation() {
        return location;
    }

    public String getOutlet_id() {
        return outlet_id;
    }

    public String getPaid_status() {
        return paid_status;
    }

    public String getIsVerified() {
        return isVerified;
    }
}
