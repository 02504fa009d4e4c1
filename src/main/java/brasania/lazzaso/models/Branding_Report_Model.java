/*
 * Holds one row of a branding report as seventeen Strings. The row covers shop, owner and contact
 * details, classification values, glow_sign and wall_painting, installed and tracked dates,
 * in_shop, out_shop and signature_picture values, and who did the installation and the tracking.
 * The only constructor takes all seventeen values, so every instance starts from that call and is
 * adjusted afterwards through setters; there is no empty constructor. Getters return the stored
 * text unchanged, and toString lists every field in declaration order.
 */
package brasania.lazzaso.models;

public class Branding_Report_Model {
    String retailer_id;
    String shop_name;
    String owner_name;
    String contact_no;
    String category;
    String outlet_type;
    String modern_trade_type;
    /**
     * Named _class because class is a reserved word in Java; its accessors are get_class and
     * set_class.
     */
    String _class;
    String glow_sign;
    String wall_painting;
    String installed_date;
    String out_shop;
    String in_shop;
    /**
     * installed_date and tracked_date are plain text, so no date format or ordering between the
     * two is enforced here.
     */
    String tracked_date;
    String signature_picture;
    String installation_done_by;
    String tracking_done_by;

    /**
     * All seventeen parameters are String and positional, so swapping, for example,
     * installation_done_by and tracking_done_by compiles silently. Callers must match the field
     * declaration order above.
     */
    public Branding_Report_Model(String retailer_id, String shop_name, String owner_name, String contact_no, String category, String outlet_type, String modern_trade_type, String _class, String glow_sign, String wall_painting, String installed_date, String out_shop, String in_shop, String tracked_date, String signature_picture, String installation_done_by, String tracking_done_by) {
        this.retailer_id = retailer_id;
        this.shop_name = shop_name;
        this.owner_name = owner_name;
        this.contact_no = contact_no;
        this.category = category;
        this.outlet_type = outlet_type;
        this.modern_trade_type = modern_trade_type;
        this._class = _class;
        this.glow_sign = glow_sign;
        this.wall_painting = wall_painting;
        this.installed_date = installed_date;
        this.out_shop = out_shop;
        this.in_shop = in_shop;
        this.tracked_date = tracked_date;
        this.signature_picture = signature_picture;
        this.installation_done_by = installation_done_by;
        this.tracking_done_by = tracking_done_by;
    }

    /**
     * The accessors below do not follow declaration order. The field order above is the one the
     * constructor and toString use.
     */
    public String getWall_painting() {
        return wall_painting;
    }

    public void setWall_painting(String wall_painting) {
        this.wall_painting = wall_painting;
    }

    public String get_class() {
        return _class;
    }

    public void set_class(String _class) {
        this._class = _class;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * contact_no is kept as text, so leading zeros or a plus sign survive exactly as entered.
     */
    public String getContact_no() {
        return contact_no;
    }

    public void setContact_no(String contact_no) {
        this.contact_no = contact_no;
    }

    public String getGlow_sign() {
        return glow_sign;
    }

    public void setGlow_sign(String glow_sign) {
        this.glow_sign = glow_sign;
    }

    public String getIn_shop() {
        return in_shop;
    }

    public void setIn_shop(String in_shop) {
        this.in_shop = in_shop;
    }

    public String getInstalled_date() {
        return installed_date;
    }

    public void setInstalled_date(String installed_date) {
        this.installed_date = installed_date;
    }

    public String getModern_trade_type() {
        return modern_trade_type;
    }

    public void setModern_trade_type(String modern_trade_type) {
        this.modern_trade_type = modern_trade_type;
    }

    public String getOut_shop() {
        return out_shop;
    }

    public void setOut_shop(String out_shop) {
        this.out_shop = out_shop;
    }

    public String getOutlet_type() {
        return outlet_type;
    }

    public void setOutlet_type(String outlet_type) {
        this.outlet_type = outlet_type;
    }

    public String getOwner_name() {
        return owner_name;
    }

    public void setOwner_name(String owner_name) {
        this.owner_name = owner_name;
    }

    public String getRetailer_id() {
        return retailer_id;
    }

    public void setRetailer_id(String retailer_id) {
        this.retailer_id = retailer_id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getTracked_date() {
        return tracked_date;
    }

    public void setTracked_date(String tracked_date) {
        this.tracked_date = tracked_date;
    }

    /**
     * signature_picture is stored as whatever string the caller passes; this class neither loads
     * it nor checks it.
     */
    public String getSignature_picture() {
        return signature_picture;
    }

    public void setSignature_picture(String signature_picture) {
        this.signature_picture = signature_picture;
    }

    public String getInstallation_done_by() {
        return installation_done_by;
    }

    public void setInstallation_done_by(String installation_done_by) {
        this.installation_done_by = installation_done_by;
    }

    public String getTracking_done_by() {
        return tracking_done_by;
    }

    public void setTracking_done_by(String tracking_done_by) {
        this.tracking_done_by = tracking_done_by;
    }

    /**
     * Field names are printed as declared, including _class, and each value is wrapped in single
     * quotes.
     */
    @Override
    public String toString() {
        return "Branding_Report_Model{" +
                "retailer_id='" + retailer_id + '\'' +
                ", shop_name='" + shop_name + '\'' +
                ", owner_name='" + owner_name + '\'' +
                ", contact_no='" + contact_no + '\'' +
                ", category='" + category + '\'' +
                ", outlet_type='" + outlet_type + '\'' +
                ", modern_trade_type='" + modern_trade_type + '\'' +
                ", _class='" + _class + '\'' +
                ", glow_sign='" + glow_sign + '\'' +
                ", wall_painting='" + wall_painting + '\'' +
                ", installed_date='" + installed_date + '\'' +
                ", out_shop='" + out_shop + '\'' +
                ", in_shop='" + in_shop + '\'' +
                ", tracked_date='" + tracked_date + '\'' +
                ", signature_picture='" + signature_picture + '\'' +
                ", installation_done_by='" + installation_done_by + '\'' +
                ", tracking_done_by='" + tracking_done_by + '\'' +
                '}';
    }
}
