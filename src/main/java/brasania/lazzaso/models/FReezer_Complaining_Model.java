/*
 * Holds one freezer complaint as sixteen Strings: its id, the retailer and shop, outlet
 * classification, complaint date, issues, discussion, warranty, freezer brand, min_no and done_by.
 * The only constructor takes all sixteen in declaration order, so every field is assigned at
 * creation, though any may be null. Setters replace single values afterwards, and toString prints
 * all sixteen in the same order.
 */
package brasania.lazzaso.models;

public class FReezer_Complaining_Model {
    /**
     * Fields are package-private, so classes in brasania.lazzaso.models can change them without
     * going through the setters.
     */
    String complaint_id;
    String retailer_id;
    String shop_name;
    String owner_name;
    String contact_no;
    String category;
    String outlet_type;
    String modern_trade_type;
    /**
     * Java reserves the word class, so the field can't take that name, and its accessors are
     * get_class and set_class. Renaming them to getClass would not compile, because
     * Object.getClass() is final.
     */
    String _class;
    /**
     * complaint_date is kept as an unparsed String, so sorting or comparing complaints by date
     * requires parsing it elsewhere.
     */
    String complaint_date;
    String issues;
    String discussion;
    /**
     * warranty is text rather than a boolean or a date, so this class accepts any value and leaves
     * its meaning to callers.
     */
    String warranty;
    String freezer_brandm;
    String min_no;
    String done_by;

    /**
     * Parameters follow field order with done_by last. All sixteen are Strings, so two swapped
     * arguments, such as category and outlet_type, compile and are stored in each other's fields
     * without any check.
     */
    public FReezer_Complaining_Model(String complaint_id, String retailer_id, String shop_name, String owner_name, String contact_no, String category, String outlet_type, String modern_trade_type, String _class, String complaint_date, String issues, String discussion, String warranty, String freezer_brandm, String min_no,String done_by) {
        this.complaint_id = complaint_id;
        this.retailer_id = retailer_id;
        this.shop_name = shop_name;
        this.owner_name = owner_name;
        this.contact_no = contact_no;
        this.category = category;
        this.outlet_type = outlet_type;
        this.modern_trade_type = modern_trade_type;
        this._class = _class;
        this.complaint_date = complaint_date;
        this.issues = issues;
        this.discussion = discussion;
        this.warranty = warranty;
        this.freezer_brandm = freezer_brandm;
        this.min_no = min_no;
        this.done_by = done_by;
    }

    /**
     * The accessors below are listed alphabetically by field, except done_by, which comes last as
     * in the constructor.
     */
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

    public String getComplaint_date() {
        return complaint_date;
    }

    public void setComplaint_date(String complaint_date) {
        this.complaint_date = complaint_date;
    }

    public String getComplaint_id() {
        return complaint_id;
    }

    public void setComplaint_id(String complaint_id) {
        this.complaint_id = complaint_id;
    }

    public String getContact_no() {
        return contact_no;
    }

    public void setContact_no(String contact_no) {
        this.contact_no = contact_no;
    }

    public String getDiscussion() {
        return discussion;
    }

    public void setDiscussion(String discussion) {
        this.discussion = discussion;
    }

    public String getFreezer_brandm() {
        return freezer_brandm;
    }

    public void setFreezer_brandm(String freezer_brandm) {
        this.freezer_brandm = freezer_brandm;
    }

    public String getIssues() {
        return issues;
    }

    public void setIssues(String issues) {
        this.issues = issues;
    }

    public String getMin_no() {
        return min_no;
    }

    public void setMin_no(String min_no) {
        this.min_no = min_no;
    }

    public String getModern_trade_type() {
        return modern_trade_type;
    }

    public void setModern_trade_type(String modern_trade_type) {
        this.modern_trade_type = modern_trade_type;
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

    public String getWarranty() {
        return warranty;
    }

    public void setWarranty(String warranty) {
        this.warranty = warranty;
    }

    public String getDone_by() {
        return done_by;
    }

    public void setDone_by(String done_by) {
        this.done_by = done_by;
    }

    @Override
    public String toString() {
        return "FReezer_Complaining_Model{" +
                "complaint_id='" + complaint_id + '\'' +
                ", retailer_id='" + retailer_id + '\'' +
                ", shop_name='" + shop_name + '\'' +
                ", owner_name='" + owner_name + '\'' +
                ", contact_no='" + contact_no + '\'' +
                ", category='" + category + '\'' +
                ", outlet_type='" + outlet_type + '\'' +
                ", modern_trade_type='" + modern_trade_type + '\'' +
                ", _class='" + _class + '\'' +
                ", complaint_date='" + complaint_date + '\'' +
                ", issues='" + issues + '\'' +
                ", discussion='" + discussion + '\'' +
                ", warranty='" + warranty + '\'' +
                ", freezer_brandm='" + freezer_brandm + '\'' +
                ", min_no='" + min_no + '\'' +
                ", done_by='" + done_by + '\'' +
                '}';
    }
}
