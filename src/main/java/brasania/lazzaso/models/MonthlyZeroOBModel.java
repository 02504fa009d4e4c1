/*
 * Stores nine String values for one row: name, contact, retailer_id, reason, visit_comments,
 * visit_count, order_count, visit_date and done_by. Nothing is parsed, checked or derived, so the
 * counts and the date keep whatever text was passed in, and null is accepted for each.
 */
package brasania.lazzaso.models;

public class MonthlyZeroOBModel {
    /**
     * These fields have no access modifier, so any class in this package can set them directly and
     * skip the setters. Because the counts are text, comparing them as strings puts a visit_count
     * of "10" before "9".
     */
    String name, contact, retailer_id, reason, visit_comments, visit_count, order_count, visit_date, done_by;

    /**
     * Every field stays null until a setter runs.
     */
    public MonthlyZeroOBModel() {
    }

    /**
     * All nine parameters are Strings, so passing two of them in swapped order, such as
     * visit_count and order_count, still compiles.
     */
    public MonthlyZeroOBModel(String name, String contact, String retailer_id, String reason, String visit_comments, String visit_count, String order_count, String visit_date, String done_by) {
        this.name = name;
        this.contact = contact;
        this.retailer_id = retailer_id;
        this.reason = reason;
        this.visit_comments = visit_comments;
        this.visit_count = visit_count;
        this.order_count = order_count;
        this.visit_date = visit_date;
        this.done_by = done_by;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getRetailer_id() {
        return retailer_id;
    }

    public void setRetailer_id(String retailer_id) {
        this.retailer_id = retailer_id;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getVisit_comments() {
        return visit_comments;
    }

    public void setVisit_comments(String visit_comments) {
        this.visit_comments = visit_comments;
    }

    public String getVisit_count() {
        return visit_count;
    }

    public void setVisit_count(String visit_count) {
        this.visit_count = visit_count;
    }

    public String getOrder_count() {
        return order_count;
    }

    public void setOrder_count(String order_count) {
        this.order_count = order_count;
    }

    public String getVisit_date() {
        return visit_date;
    }

    public void setVisit_date(String visit_date) {
        this.visit_date = visit_date;
    }

    public String getDone_by() {
        return done_by;
    }

    public void setDone_by(String done_by) {
        this.done_by = done_by;
    }

    /**
     * equals and hashCode are not overridden, so two rows that hold identical text are still
     * distinct entries in sets and maps.
     */
    @Override
    public String toString() {
        return "MonthlyZeroOBModel{" +
                "name='" + name + '\'' +
                ", contact='" + contact + '\'' +
                ", retailer_id='" + retailer_id + '\'' +
                ", reason='" + reason + '\'' +
                ", visit_comments='" + visit_comments + '\'' +
                ", visit_count='" + visit_count + '\'' +
                ", order_count='" + order_count + '\'' +
                ", visit_date='" + visit_date + '\'' +
                ", done_by='" + done_by + '\'' +
                '}';
    }
}
