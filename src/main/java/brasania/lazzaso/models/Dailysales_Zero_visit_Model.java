/*
 * Holds one zero-visit sales row as four Strings: business name, category, retailer class and
 * contact number. They are set through the only constructor and can be changed later through
 * setters.
 */
package brasania.lazzaso.models;

public class Dailysales_Zero_visit_Model {
    String bussinessName,category, retailerClass, contact_no;

    /**
     * There is no empty constructor, so every instance is created with all four values, though any
     * of them may still be null.
     */
    public Dailysales_Zero_visit_Model(String bussinessName, String category, String retailerClass, String contact_no) {
        this.bussinessName = bussinessName;
        this.category = category;
        this.retailerClass = retailerClass;
        this.contact_no = contact_no;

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


    /**
     * toString prints retailerClass before category, the reverse of the constructor's parameter
     * order.
     */
    @Override
    public String toString() {
        return "Dailysales_Zero_visit_Model{" +
                "bussinessName='" + bussinessName + '\'' +
                ", retailerClass='" + retailerClass + '\'' +
                ", category='" + category + '\'' +
                ", contact_no='" + contact_no + '\'' +
                '}';
    }
}
