/*
 * Holds one retailer row of twelve text fields. Alongside the retailer and shop details it carries
 * total_visits, visit_count, done_by_user and done_by_supervisor. There is no empty constructor,
 * so each instance starts from the twelve-argument constructor, with setters available to change
 * fields afterwards. Getters and setters are grouped by field rather than in declaration order,
 * and toString uses yet another order.
 */
package brasania.lazzaso.models;

public class Zero_ob_visit_monthly_report_Model {

    String _class;
    String category;
    String contact_no;
    String modern_trade_type;
    String outlet_type;
    String owner_name;
    String retailer_id;
    String shop_name;
    /**
     * total_visits and visit_count are separate strings; nothing here sums them, compares them or
     * keeps one consistent with the other.
     */
    String total_visits;
    String visit_count;
    /**
     * The two done_by fields are independent, so setting one leaves the other unchanged.
     */
    String done_by_user;
    String done_by_supervisor;


    /**
     * The only constructor. Parameter order is the declared field order, with total_visits before
     * visit_count. All are Strings, so swapping those two, or the two done_by values, compiles and
     * stores each under the wrong name.
     */
    public Zero_ob_visit_monthly_report_Model(String _class, String category, String contact_no, String modern_trade_type, String outlet_type, String owner_name, String retailer_id, String shop_name, String total_visits, String visit_count, String done_by_user, String done_by_supervisor) {
        this._class = _class;
        this.category = category;
        this.contact_no = contact_no;
        this.modern_trade_type = modern_trade_type;
        this.outlet_type = outlet_type;
        this.owner_name = owner_name;
        this.retailer_id = retailer_id;
        this.shop_name = shop_name;
        this.total_visits = total_visits;
        this.visit_count = visit_count;
        this.done_by_user = done_by_user;
        this.done_by_supervisor = done_by_supervisor;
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

    public String getOwner_name() {
        return owner_name;
    }

    public void setOwner_name(String owner_name) {
        this.owner_name = owner_name;
    }

    public String getContact_no() {
        return contact_no;
    }

    public void setContact_no(String contact_no) {
        this.contact_no = contact_no;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getOutlet_type() {
        return outlet_type;
    }

    public void setOutlet_type(String outlet_type) {
        this.outlet_type = outlet_type;
    }

    public String getModern_trade_type() {
        return modern_trade_type;
    }

    public void setModern_trade_type(String modern_trade_type) {
        this.modern_trade_type = modern_trade_type;
    }

    /**
     * Named with a leading underscore so it stays separate from Object.getClass, which still
     * returns the runtime type.
     */
    public String get_class() {
        return _class;
    }

    public void set_class(String _class) {
        this._class = _class;
    }

    public String getVisit_count() {
        return visit_count;
    }

    public void setVisit_count(String visit_count) {
        this.visit_count = visit_count;
    }


    public String getTotal_visits() {
        return total_visits;
    }

    public void setTotal_visits(String total_visits) {
        this.total_visits = total_visits;
    }

    public String getDone_by_user() {
        return done_by_user;
    }

    public void setDone_by_user(String done_by_user) {
        this.done_by_user = done_by_user;
    }

    public String getDone_by_supervisor() {
        return done_by_supervisor;
    }

    public void setDone_by_supervisor(String done_by_supervisor) {
        this.done_by_supervisor = done_by_supervisor;
    }

    @Override
    public String toString() {
        // Unlike the constructor, this prints visit_count before total_visits, so read the labels,
        // not the positions, when comparing output. A null field prints as 'null'.
        return "Zero_ob_visit_monthly_report_Model{" +
                "retailer_id='" + retailer_id + '\'' +
                ", shop_name='" + shop_name + '\'' +
                ", owner_name='" + owner_name + '\'' +
                ", contact_no='" + contact_no + '\'' +
                ", category='" + category + '\'' +
                ", outlet_type='" + outlet_type + '\'' +
                ", modern_trade_type='" + modern_trade_type + '\'' +
                ", _class='" + _class + '\'' +
                ", visit_count='" + visit_count + '\'' +
                ", total_visits='" + total_visits + '\'' +
                ", done_by_user='" + done_by_user + '\'' +
                ", done_by_supervisor='" + done_by_supervisor + '\'' +
                '}';
    }
}
