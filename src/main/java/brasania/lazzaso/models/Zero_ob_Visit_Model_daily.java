/*
 * Holds one retailer visit entry as eleven text fields, including retailer and shop details,
 * _class, reason, commentsl and done_by. There is no empty constructor, so each instance comes
 * from the eleven-argument constructor. After that, setters can change any field and getters read
 * it back. toString lists the fields in its own order, starting with retailer_id.
 */
package brasania.lazzaso.models;

public class Zero_ob_Visit_Model_daily {

    /**
     * Leading underscore keeps the name apart from getClass; its accessors are get_class and
     * set_class.
     */
    String _class ;
    String category;
    String commentsl;
    String contact_no;
    String modern_trade_type;
    String outlet_type;
    String owner_name;
    String reason;
    String retailer_id;
    String shop_name;
    /**
     * Declared last and with its getter and setter placed after the others, but it is handled the
     * same way as the rest.
     */
    String done_by;

    /**
     * The only constructor, so every field starts with the given argument, which may be null. All
     * eleven are Strings, so misordered arguments compile and land in the wrong fields.
     */
    public Zero_ob_Visit_Model_daily(String _class, String category, String commentsl, String contact_no, String modern_trade_type, String outlet_type, String owner_name, String reason, String retailer_id, String shop_name, String done_by) {
        this._class = _class;
        this.category = category;
        this.commentsl = commentsl;
        this.contact_no = contact_no;
        this.modern_trade_type = modern_trade_type;
        this.outlet_type = outlet_type;
        this.owner_name = owner_name;
        this.reason = reason;
        this.retailer_id = retailer_id;
        this.shop_name = shop_name;
        this.done_by = done_by;
    }


    /**
     * get_class returns the _class field and is separate from Object.getClass, which still returns
     * the runtime type.
     */
    public String get_class() {
        return _class;
    }

    public String getCategory() {
        return category;
    }

    public String getCommentsl() {
        return commentsl;
    }

    public String getContact_no() {
        return contact_no;
    }

    public String getModern_trade_type() {
        return modern_trade_type;
    }

    public String getOutlet_type() {
        return outlet_type;
    }

    public String getOwner_name() {
        return owner_name;
    }

    public String getReason() {
        return reason;
    }

    public String getRetailer_id() {
        return retailer_id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void set_class(String _class) {
        this._class = _class;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCommentsl(String commentsl) {
        this.commentsl = commentsl;
    }

    public void setContact_no(String contact_no) {
        this.contact_no = contact_no;
    }

    public void setModern_trade_type(String modern_trade_type) {
        this.modern_trade_type = modern_trade_type;
    }

    public void setOutlet_type(String outlet_type) {
        this.outlet_type = outlet_type;
    }

    public void setOwner_name(String owner_name) {
        this.owner_name = owner_name;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setRetailer_id(String retailer_id) {
        this.retailer_id = retailer_id;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getDone_by() {
        return done_by;
    }

    public void setDone_by(String done_by) {
        this.done_by = done_by;
    }

    @Override
    public String toString() {
        // Order here differs from declaration order: retailer_id, shop_name and owner_name come
        // first and done_by last. A null field prints as 'null'.
        return "Zero_ob_Visit_Model_daily{" +
                "retailer_id='" + retailer_id + '\'' +
                ", shop_name='" + shop_name + '\'' +
                ", owner_name='" + owner_name + '\'' +
                ", contact_no='" + contact_no + '\'' +
                ", category='" + category + '\'' +
                ", outlet_type='" + outlet_type + '\'' +
                ", modern_trade_type='" + modern_trade_type + '\'' +
                ", _class='" + _class + '\'' +
                ", reason='" + reason + '\'' +
                ", commentsl='" + commentsl + '\'' +
                ", done_by='" + done_by + '\'' +
                '}';
    }
}
