package brasania.lazzaso.models;

/**
 * One notification: its message, the url of its attachment and the attachment type.
 */
public class NotificationsModel {

    String message;
    String url;
    String type;

    public NotificationsModel(String message, String url, String type) {
        this.message = message;
        this.url = url;
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public String getUrl() {
        return url;
    }
}
