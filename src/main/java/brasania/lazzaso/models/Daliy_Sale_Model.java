/*
 * Holds one daily sale row as five Strings: business name, category, retailer class, contact
 * number and done_by. They are passed to the only constructor and can be adjusted afterwards
 * through setters.
 */
package brasania.lazzaso.models;

public class Daliy_Sale_Model {
    /**
     * Same four leading fields as Dailysales_Zero_visit_Model plus done_by. The two classes share
     * no type, so code cannot treat one as the other.
     */
    String bussinessName, category, retailerClass, contact_no, done_by;

    /**
     * No empty constructor exists, and all five values are positional Strings, so swapping
     * category and retailerClass at a call site would compile unnoticed.
     */
    public Daliy_Sale_Model(String bussinessName, String category, String retailerClass, String contact_no, String done_by) {
        this.bussinessName = bussinessName;
        this.category = category;
        this.retailerClass = retailerClass;
        this.contact_no = contact_no;
        this.done_by = done_by;
    }

    public String getBussinessName() {
        return bussinessName;
    }

    public void setBussinessName(String bussinessName) {
        this.bussinessName = bussinessName;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getContact_no() {
        return contact_no;
    }

    public void setContact_no(String contact_no) {
        this.contact_no = contact_no;
    }

    public String getRetailerClass() {
        return retailerClass;
    }

    public void setRetailerClass(String retailerClass) {
        this.retailerClass = retailerClass;
    }

    public String getDone_by() {
        return done_by;
    }

    public void setDone_by(String done_by) {
        this.done_by = done_by;
    }

    /**
     * As in Dailysales_Zero_visit_Model, retailerClass is printed before category.
     */
    @Override
    public String toString() {
        return "Daliy_Sale_Model{" +
                "bussinessName='" + bussinessName + '\'' +
                ", retailerClass='" + retailerClass + '\'' +
                ", category='" + category + '\'' +
                ", contact_no='" + contact_no + '\'' +
                ", done_by='" + done_by + '\'' +
                '}';
    }
}
