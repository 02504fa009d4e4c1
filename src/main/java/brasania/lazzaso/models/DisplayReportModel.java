package brasania.lazzaso.models;

import java.util.ArrayList;

/**
 * One shop of the display report, with its day-wise display details.
 */
public class DisplayReportModel {

    String shop_name;
    String category;
    String contact_no;
    String dates;
    ArrayList<Details> data;

    public DisplayReportModel(String shop_name, String category, String contact_no, String dates, ArrayList<Details> data) {
        this.shop_name = shop_name;
        this.category = category;
        this.contact_no = contact_no;
        this.dates = dates;
        this.data = data;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getCategory() {
        return category;
    }

    public String getContact_no() {
        return contact_no;
    }

    public ArrayList<Details> getData() {
        return data;
    }

    /**
     * One element of the response's display_details array, filled by Gson: the field names are the
     * JSON keys.
     */
    public static class Details {

        String day;
        String day_status;

        public String getDay() {
            return day;
        }

        public String getDay_status() {
            return day_status;
        }
    }
}
