/*
 * Holds one freezer tracking report row of four Strings, all set by the single constructor and
 * changeable through setters.
 */
package brasania.lazzaso.models;

public class Freezeer_tracking_Report_Model {
    String brand_id;
    String freezer_brand;
    String min_no;
    String date;

    @Override
    public String toString() {
        return "Freezeer_tracking_Report_Model{" +
                "brand_id='" + brand_id + '\'' +
                ", freezer_brand='" + freezer_brand + '\'' +
                ", min_no='" + min_no + '\'' +
                ", date='" + date + '\'' +
                '}';
    }

    /**
     * Parameter order is brand_id, date, freezer_brand, min_no, which differs from the field
     * order. A caller using field order still compiles, but puts the freezer brand into date,
     * min_no into freezer_brand and the date into min_no.
     */
    public Freezeer_tracking_Report_Model(String brand_id, String date, String freezer_brand, String min_no) {
        this.brand_id = brand_id;
        this.date = date;
        this.freezer_brand = freezer_brand;
        this.min_no = min_no;
    }

    public String getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getFreezer_brand() {
        return freezer_brand;
    }

    public void setFreezer_brand(String freezer_brand) {
        this.freezer_brand = freezer_brand;
    }

    public String getMin_no() {
        return min_no;
    }

    public void setMin_no(String min_no) {
        this.min_no = min_no;
    }
}
