/*
 * Holds one summary row of two text values, category and visit_count, set by constructor or
 * setters and printed by toString.
 */
package brasania.lazzaso.models;

public class Zero_ob_visit_monthly_Consolidate_report_Model {

    String category;
    /**
     * Kept as a string, so totals over several rows need parsing first; nothing here adds counts.
     */
    String visit_count;

    public Zero_ob_visit_monthly_Consolidate_report_Model() {
    }

    /**
     * Both parameters are Strings, so passing them swapped still compiles.
     */
    public Zero_ob_visit_monthly_Consolidate_report_Model(String category, String visit_count) {
        this.category = category;
        this.visit_count = visit_count;

    }


    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getVisit_count() {
        return visit_count;
    }

    public void setVisit_count(String visit_count) {
        this.visit_count = visit_count;
    }

@Override
public String toString() {
    return "Zero_ob_visit_monthly_Consolidate_report_Model{" +
                "category='" + category + '\'' +
                ", visit_count='" + visit_count + '\'' +
                '}';
    }


}
