package brasania.lazzaso.models;

/**
 * One start or stop of work: where and when, status "1" for start and "0" for stop, and the
 * sync status ("0" until uploaded).
 */
public class StartStopModel1 {

    String latitude;
    String longitude;
    String date;
    String status;
    String syncStatus;

    public StartStopModel1(String latitude, String longitude, String date, String status, String syncStatus) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.date = date;
        this.status = status;
        this.syncStatus = syncStatus;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getDate() {
        return date;
    }

    public String getStatus() {
        return status;
    }

    public String getSyncStatus() {
        return syncStatus;
    }
}
