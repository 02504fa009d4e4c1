/*
 * Holds four String values for one row: bussinessName, category, retailerClass and contact_no.
 */
package brasania.lazzaso.models;

public class PlanVsActualTodayReportModel {

    /**
     * There is only the full constructor, so every instance needs all four values up front. The
     * fields are package-visible.
     */
    String bussinessName,category,retailerClass,contact_no;

    /**
     * Arguments are positional Strings in the order bussinessName, category, retailerClass,
     * contact_no. Swapping category and retailerClass still compiles.
     */
    public PlanVsActualTodayReportModel(String bussinessName, String category, String retailerClass, String contact_no) {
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

    @Override
    public String toString() {
        // The order here differs from the constructor, with retailerClass printed before category;
        // a null value prints as 'null'.
        return "PlanVsActualTodayReportModel{" +
                "bussinessName='" + bussinessName + '\'' +
                ", retailerClass='" + retailerClass + '\'' +
                ", category='" + category + '\'' +
                ", contact_no='" + contact_no + '\'' +
                '}';
    }
}
