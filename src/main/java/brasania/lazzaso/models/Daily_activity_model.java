/*
 * Collects one set of daily visit figures as seventeen Strings. Each visit kind (ob, new outlet,
 * courtesy, zero ob, freezer complaint) has a base count plus _user and _supervisor variants, and
 * two overall totals cover planned and actual visits. The object is filled either through the
 * seventeen-argument constructor or through setters after the empty constructor, and getters
 * return the text unchanged. Because the counts are Strings, no arithmetic or consistency check
 * happens here; nothing in this class relates ob_visits to its _user and _supervisor variants.
 */
package brasania.lazzaso.models;

public class Daily_activity_model {
    /**
     * The three ob fields form one group. Every other visit kind except the two totals repeats the
     * same base, _user, _supervisor pattern.
     */
    String ob_visits;
    String ob_visits_user;
    String ob_visits_supervisor;
    String new_outlet_visits_count;
    String new_outlet_visits_count_user;
    String new_outlet_visits_count_supervisor;
    String courtesy_visits;
    String courtesy_visits_user;
    String courtesy_visits_supervisor;
    String zero_ob_visits;
    String zero_ob_visits_user;
    String zero_ob_visits_supervisor;
    /**
     * total_actual_planned and total_actual_visits have no _user or _supervisor variants. They sit
     * between the zero ob group and the freezer group, which matters for the constructor's
     * argument order.
     */
    String total_actual_planned;
    String total_actual_visits;
    /**
     * The field, getter and setter all use the spelling complnt, so references must match it
     * exactly.
     */
    String freezer_complnt_visits;
    String freezer_complnt_visits_user;
    String freezer_complnt_visits_supervisor;

    /**
     * Leaves all seventeen counts null, so reading one before it is set yields null, not "0".
     */
    public Daily_activity_model() {

    }


    /**
     * Arguments go in declaration order: each visit group's base count, then _user, then
     * _supervisor, with the two totals between zero ob and freezer complaint. All are String, so a
     * misplaced count compiles and is stored silently.
     */
    public Daily_activity_model(String ob_visits, String ob_visits_user, String ob_visits_supervisor, String new_outlet_visits_count, String new_outlet_visits_count_user, String new_outlet_visits_count_supervisor, String courtesy_visits, String courtesy_visits_user, String courtesy_visits_supervisor, String zero_ob_visits, String zero_ob_visits_user, String zero_ob_visits_supervisor, String total_actual_planned, String total_actual_visits, String freezer_complnt_visits, String freezer_complnt_visits_user, String freezer_complnt_visits_supervisor) {
        this.ob_visits = ob_visits;
        this.ob_visits_user = ob_visits_user;
        this.ob_visits_supervisor = ob_visits_supervisor;
        this.new_outlet_visits_count = new_outlet_visits_count;
        this.new_outlet_visits_count_user = new_outlet_visits_count_user;
        this.new_outlet_visits_count_supervisor = new_outlet_visits_count_supervisor;
        this.courtesy_visits = courtesy_visits;
        this.courtesy_visits_user = courtesy_visits_user;
        this.courtesy_visits_supervisor = courtesy_visits_supervisor;
        this.zero_ob_visits = zero_ob_visits;
        this.zero_ob_visits_user = zero_ob_visits_user;
        this.zero_ob_visits_supervisor = zero_ob_visits_supervisor;
        this.total_actual_planned = total_actual_planned;
        this.total_actual_visits = total_actual_visits;
        this.freezer_complnt_visits = freezer_complnt_visits;
        this.freezer_complnt_visits_user = freezer_complnt_visits_user;
        this.freezer_complnt_visits_supervisor = freezer_complnt_visits_supervisor;
    }

    /**
     * Returns the text exactly as stored. If a caller passed "5", it gets "5" back and must parse
     * it, handling null or non-numeric text itself, before adding it to another count.
     */
    public String getOb_visits() {
        return ob_visits;
    }

    public void setOb_visits(String ob_visits) {
        this.ob_visits = ob_visits;
    }

    public String getOb_visits_user() {
        return ob_visits_user;
    }

    public void setOb_visits_user(String ob_visits_user) {
        this.ob_visits_user = ob_visits_user;
    }

    public String getOb_visits_supervisor() {
        return ob_visits_supervisor;
    }

    public void setOb_visits_supervisor(String ob_visits_supervisor) {
        this.ob_visits_supervisor = ob_visits_supervisor;
    }

    public String getNew_outlet_visits_count() {
        return new_outlet_visits_count;
    }

    /**
     * Setters accept any text, including an empty string, with no conversion.
     */
    public void setNew_outlet_visits_count(String new_outlet_visits_count) {
        this.new_outlet_visits_count = new_outlet_visits_count;
    }

    public String getNew_outlet_visits_count_user() {
        return new_outlet_visits_count_user;
    }

    public void setNew_outlet_visits_count_user(String new_outlet_visits_count_user) {
        this.new_outlet_visits_count_user = new_outlet_visits_count_user;
    }

    public String getNew_outlet_visits_count_supervisor() {
        return new_outlet_visits_count_supervisor;
    }

    public void setNew_outlet_visits_count_supervisor(String new_outlet_visits_count_supervisor) {
        this.new_outlet_visits_count_supervisor = new_outlet_visits_count_supervisor;
    }

    public String getCourtesy_visits() {
        return courtesy_visits;
    }

    public void setCourtesy_visits(String courtesy_visits) {
        this.courtesy_visits = courtesy_visits;
    }

    public String getCourtesy_visits_user() {
        return courtesy_visits_user;
    }

    public void setCourtesy_visits_user(String courtesy_visits_user) {
        this.courtesy_visits_user = courtesy_visits_user;
    }

    public String getCourtesy_visits_supervisor() {
        return courtesy_visits_supervisor;
    }

    public void setCourtesy_visits_supervisor(String courtesy_visits_supervisor) {
        this.courtesy_visits_supervisor = courtesy_visits_supervisor;
    }

    public String getZero_ob_visits() {
        return zero_ob_visits;
    }

    public void setZero_ob_visits(String zero_ob_visits) {
        this.zero_ob_visits = zero_ob_visits;
    }

    public String getZero_ob_visits_user() {
        return zero_ob_visits_user;
    }

    public void setZero_ob_visits_user(String zero_ob_visits_user) {
        this.zero_ob_visits_user = zero_ob_visits_user;
    }

    public String getZero_ob_visits_supervisor() {
        return zero_ob_visits_supervisor;
    }

    public void setZero_ob_visits_supervisor(String zero_ob_visits_supervisor) {
        this.zero_ob_visits_supervisor = zero_ob_visits_supervisor;
    }

    public String getTotal_actual_planned() {
        return total_actual_planned;
    }

    public void setTotal_actual_planned(String total_actual_planned) {
        this.total_actual_planned = total_actual_planned;
    }

    /**
     * total_actual_visits is stored independently; nothing here derives it from the per-kind
     * counts or compares it with total_actual_planned.
     */
    public String getTotal_actual_visits() {
        return total_actual_visits;
    }

    public void setTotal_actual_visits(String total_actual_visits) {
        this.total_actual_visits = total_actual_visits;
    }

    public String getFreezer_complnt_visits() {
        return freezer_complnt_visits;
    }

    public void setFreezer_complnt_visits(String freezer_complnt_visits) {
        this.freezer_complnt_visits = freezer_complnt_visits;
    }

    public String getFreezer_complnt_visits_user() {
        return freezer_complnt_visits_user;
    }

    public void setFreezer_complnt_visits_user(String freezer_complnt_visits_user) {
        this.freezer_complnt_visits_user = freezer_complnt_visits_user;
    }

    public String getFreezer_complnt_visits_supervisor() {
        return freezer_complnt_visits_supervisor;
    }

    public void setFreezer_complnt_visits_supervisor(String freezer_complnt_visits_supervisor) {
        this.freezer_complnt_visits_supervisor = freezer_complnt_visits_supervisor;
    }

    /**
     * Lists all seventeen fields in declaration order, each value quoted, so unset ones show as
     * 'null'.
     */
    @Override
    public String toString() {
        return "Daily_activity_model{" +
                "ob_visits='" + ob_visits + '\'' +
                ", ob_visits_user='" + ob_visits_user + '\'' +
                ", ob_visits_supervisor='" + ob_visits_supervisor + '\'' +
                ", new_outlet_visits_count='" + new_outlet_visits_count + '\'' +
                ", new_outlet_visits_count_user='" + new_outlet_visits_count_user + '\'' +
                ", new_outlet_visits_count_supervisor='" + new_outlet_visits_count_supervisor + '\'' +
                ", courtesy_visits='" + courtesy_visits + '\'' +
                ", courtesy_visits_user='" + courtesy_visits_user + '\'' +
                ", courtesy_visits_supervisor='" + courtesy_visits_supervisor + '\'' +
                ", zero_ob_visits='" + zero_ob_visits + '\'' +
                ", zero_ob_visits_user='" + zero_ob_visits_user + '\'' +
                ", zero_ob_visits_supervisor='" + zero_ob_visits_supervisor + '\'' +
                ", total_actual_planned='" + total_actual_planned + '\'' +
                ", total_actual_visits='" + total_actual_visits + '\'' +
                ", freezer_complnt_visits='" + freezer_complnt_visits + '\'' +
                ", freezer_complnt_visits_user='" + freezer_complnt_visits_user + '\'' +
                ", freezer_complnt_visits_supervisor='" + freezer_complnt_visits_supervisor + '\'' +
                '}';
    }
}
