/*
 * A value holder for one leave request. It is set only through its constructor and has no setters,
 * and every value, the coordinates included, is a String.
 */
package brasania.lazzaso.models;

/**
 * One leave request: the dates, the leave type, the comments, the date it was made and where.
 */
public class ApplyLeaveModel {

    String fromDate;
    String toDate;
    String leaveType;
    String comments;
    String currentDate;
    String latitude;
    String longitude;

    /**
     * Arguments are matched by position and are all Strings, so swapping fromDate and toDate, or
     * latitude and longitude, still compiles and is stored as passed.
     */
    public ApplyLeaveModel(String fromDate, String toDate, String leaveType, String comments, String currentDate,
            String latitude, String longitude) {
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.leaveType = leaveType;
        this.comments = comments;
        this.currentDate = currentDate;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getFromDate() {
        return fromDate;
    }

    public String getToDate() {
        return toDate;
    }

    public String getLeaveType() {
        return leaveType;
    }

    public String getComments() {
        return comments;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
