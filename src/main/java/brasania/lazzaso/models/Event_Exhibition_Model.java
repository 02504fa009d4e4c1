/*
 * Holds the details of one event or exhibition entry as Strings: brand and retailer names, shop,
 * activity, comments, two images and a latitude/longitude pair. An instance is either built empty
 * and filled through setters, or built whole by the fourteen-argument constructor. Both paths
 * write the same package-private fields, which other classes in this package can also change
 * directly. toString lists every field in a fixed order.
 */
package brasania.lazzaso.models;

public class Event_Exhibition_Model {
    /**
     * These fields carry no access modifier, so code in brasania.lazzaso.models can read and write
     * them without the accessors.
     */
    String brandid;
    String rettname;
    String shopname;

    @Override
    public String toString() {
        return "Event_Exhibition_Model{" +
                "brandid='" + brandid + '\'' +
                ", rettname='" + rettname + '\'' +
                ", shopname='" + shopname + '\'' +
                ", shopaddress='" + shopaddress + '\'' +
                ", ret_contact='" + ret_contact + '\'' +
                ", address='" + address + '\'' +
                ", type_of_activity='" + type_of_activity + '\'' +
                ", et_event_name='" + et_event_name + '\'' +
                ", etComments='" + etComments + '\'' +
                ", time_stamp='" + time_stamp + '\'' +
                ", image_one='" + image_one + '\'' +
                ", image_two='" + image_two + '\'' +
                ", latitude='" + latitude + '\'' +
                ", longitude='" + longitude + '\'' +
                '}';
    }

    /**
     * These fields sit after toString, and longitude sits after the constructor. Declaration
     * position doesn't matter in Java, and all of them start out null.
     */
    String shopaddress;
    String ret_contact;
    String address;
    String type_of_activity;
    String et_event_name;
    String etComments;
    String time_stamp;
    String image_one;
    String image_two;
    String latitude;
    /**
     * Leaves every field null, so callers must set each value they need before the object is read
     * or printed.
     */
    public Event_Exhibition_Model(){

    }



    /**
     * Arguments follow the same order as the fields and toString, ending with latitude then
     * longitude. All are Strings, so a swapped pair compiles and is stored without complaint.
     */
    public Event_Exhibition_Model(String brandid, String rettname, String shopname, String shopaddress, String ret_contact, String address, String type_of_activity, String et_event_name, String etComments, String time_stamp, String image_one, String image_two, String latitude, String longitude) {
        this.brandid = brandid;
        this.rettname = rettname;
        this.shopname = shopname;
        this.shopaddress = shopaddress;
        this.ret_contact = ret_contact;
        this.address = address;
        this.type_of_activity = type_of_activity;
        this.et_event_name = et_event_name;
        this.etComments = etComments;
        this.time_stamp = time_stamp;
        this.image_one = image_one;
        this.image_two = image_two;
        // Coordinates stay as text, and nothing here checks that they parse as numbers or fall in
        // range.
        this.latitude = latitude;
        this.longitude = longitude;
    }

    String longitude;

    public String getBrandid() {
        return brandid;
    }

    public void setBrandid(String brandid) {
        this.brandid = brandid;
    }

    public String getRettname() {
        return rettname;
    }

    public void setRettname(String rettname) {
        this.rettname = rettname;
    }

    public String getShopname() {
        return shopname;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }

    public String getShopaddress() {
        return shopaddress;
    }

    public void setShopaddress(String shopaddress) {
        this.shopaddress = shopaddress;
    }

    public String getRet_contact() {
        return ret_contact;
    }

    public void setRet_contact(String ret_contact) {
        this.ret_contact = ret_contact;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getType_of_activity() {
        return type_of_activity;
    }

    public void setType_of_activity(String type_of_activity) {
        this.type_of_activity = type_of_activity;
    }

    public String getEt_event_name() {
        return et_event_name;
    }

    public void setEt_event_name(String et_event_name) {
        this.et_event_name = et_event_name;
    }

    public String getEtComments() {
        return etComments;
    }

    public void setEtComments(String etComments) {
        this.etComments = etComments;
    }

    public String getTime_stamp() {
        return time_stamp;
    }

    public void setTime_stamp(String time_stamp) {
        this.time_stamp = time_stamp;
    }

    public String getImage_one() {
        return image_one;
    }

    public void setImage_one(String image_one) {
        this.image_one = image_one;
    }

    public String getImage_two() {
        return image_two;
    }

    public void setImage_two(String image_two) {
        this.image_two = image_two;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
