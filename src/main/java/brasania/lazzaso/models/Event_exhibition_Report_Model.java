/*
 * Holds one event or exhibition report row: ids, two activity images, shop and contact details,
 * activity name, type and date, comments and creation data. The single fifteen-argument
 * constructor is the only way to create an instance, so every field is set at once, possibly to
 * null. Setters can replace values later. Getters and setters appear in alphabetical order, while
 * toString follows the field declaration order.
 */
package brasania.lazzaso.models;

public class Event_exhibition_Report_Model {

    /**
     * No field has an access modifier, so code in the same package can bypass the accessors. All
     * values, dates included, are Strings with no format checks.
     */
    String _id;
    String uid;
    String brand_id;
    String activity_image1;
    String activity_image2;
    String shop_name;
    String shop_address;
    String contact_no;
    String activity_name;
    String activity_type;
    String activity_date;
    String comments;
    String created_by;
    String created_date;
    String done_by;

    /**
     * Parameters are in alphabetical order, not field order, with done_by appended last, so the
     * second argument is activity_date and uid comes fourteenth. Every parameter is a String, so a
     * caller passing values in field order still compiles but stores, for example, the uid in
     * activity_date.
     */
    public Event_exhibition_Report_Model(String _id, String activity_date, String activity_image1, String activity_image2, String activity_name, String activity_type, String brand_id, String comments, String contact_no, String created_by, String created_date, String shop_address, String shop_name, String uid, String done_by) {
        // These assignments follow field order rather than parameter order. Each matches by name,
        // so reordering these lines changes nothing, but reordering the parameters does.
        this._id = _id;
        this.uid = uid;
        this.brand_id = brand_id;
        this.activity_image1 = activity_image1;
        this.activity_image2 = activity_image2;
        this.shop_name = shop_name;
        this.shop_address = shop_address;
        this.contact_no = contact_no;
        this.activity_name = activity_name;
        this.activity_type = activity_type;
        this.activity_date = activity_date;
        this.comments = comments;
        this.created_by = created_by;
        this.created_date = created_date;
        this.done_by = done_by;
    }

    /**
     * Accessor names keep the field's leading underscore, giving get_id and set_id.
     */
    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getActivity_date() {
        return activity_date;
    }

    public void setActivity_date(String activity_date) {
        this.activity_date = activity_date;
    }

    public String getActivity_image1() {
        return activity_image1;
    }

    public void setActivity_image1(String activity_image1) {
        this.activity_image1 = activity_image1;
    }

    public String getActivity_image2() {
        return activity_image2;
    }

    public void setActivity_image2(String activity_image2) {
        this.activity_image2 = activity_image2;
    }

    public String getActivity_name() {
        return activity_name;
    }

    public void setActivity_name(String activity_name) {
        this.activity_name = activity_name;
    }

    public String getActivity_type() {
        return activity_type;
    }

    public void setActivity_type(String activity_type) {
        this.activity_type = activity_type;
    }

    public String getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getContact_no() {
        return contact_no;
    }

    public void setContact_no(String contact_no) {
        this.contact_no = contact_no;
    }

    public String getCreated_by() {
        return created_by;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    public String getCreated_date() {
        return created_date;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public String getShop_address() {
        return shop_address;
    }

    public void setShop_address(String shop_address) {
        this.shop_address = shop_address;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getDone_by() {
        return done_by;
    }

    public void setDone_by(String done_by) {
        this.done_by = done_by;
    }

    @Override
    public String toString() {
        return "Event_exhibition_Report_Model{" +
                "_id='" + _id + '\'' +
                ", uid='" + uid + '\'' +
                ", brand_id='" + brand_id + '\'' +
                ", activity_image1='" + activity_image1 + '\'' +
                ", activity_image2='" + activity_image2 + '\'' +
                ", shop_name='" + shop_name + '\'' +
                ", shop_address='" + shop_address + '\'' +
                ", contact_no='" + contact_no + '\'' +
                ", activity_name='" + activity_name + '\'' +
                ", activity_type='" + activity_type + '\'' +
                ", activity_date='" + activity_date + '\'' +
                ", comments='" + comments + '\'' +
                ", created_by='" + created_by + '\'' +
                ", created_date='" + created_date + '\'' +
                ", done_by='" + done_by + '\'' +
                '}';
    }
}
