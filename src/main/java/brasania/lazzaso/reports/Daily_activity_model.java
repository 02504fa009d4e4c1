/*
 * A mutable holder of ten String fields, filled either by the ten-argument constructor or field by
 * field through setters, and read back through matching getters. No method checks or converts
 * values, so nulls and any text pass through unchanged, and toString prints every field.
 */
package brasania.lazzaso.reports;

/**
 * Holds string values keyed like the report view ids. Daily_Activity_Report uses
 * brasania.lazzaso.models.Daily_activity_model, not this class.
 */
public class Daily_activity_model {

    /**
     * Fields have package access, so classes in brasania.lazzaso.reports can read or change them
     * without the setters.
     */
    String uid;
    String nName;
    String tv_Total_Visits_planned;
    String tv_Total_Visits_Actual;
    String tv_OB_Visits;
    String tv_New_OutletVisits;
    String tv_Productivecalls;
    String tv_ToatalOB;
    String usertype;
    String preUID;

    /**
     * Leaves every field null; toString then prints each as null, for example uid='null'.
     */
    public Daily_activity_model() {
    }

    /**
     * Arguments are positional and all Strings, so a swapped pair still compiles; the order is
     * uid, nName, planned, actual, OB visits, new outlet visits, productive calls, total OB,
     * usertype, preUID.
     */
    public Daily_activity_model(String uid, String nName, String tv_Total_Visits_planned,
                                String tv_Total_Visits_Actual, String tv_OB_Visits, String tv_New_OutletVisits,
                                String tv_Productivecalls, String tv_ToatalOB, String usertype, String preUID) {
        this.uid = uid;
        this.nName = nName;
        this.tv_Total_Visits_planned = tv_Total_Visits_planned;
        this.tv_Total_Visits_Actual = tv_Total_Visits_Actual;
        this.tv_OB_Visits = tv_OB_Visits;
        this.tv_New_OutletVisits = tv_New_OutletVisits;
        this.tv_Productivecalls = tv_Productivecalls;
        this.tv_ToatalOB = tv_ToatalOB;
        this.usertype = usertype;
        this.preUID = preUID;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getnName() {
        return nName;
    }

    public void setnName(String nName) {
        this.nName = nName;
    }

    public String getTv_Total_Visits_planned() {
        return tv_Total_Visits_planned;
    }

    public void setTv_Total_Visits_planned(String tv_Total_Visits_planned) {
        this.tv_Total_Visits_planned = tv_Total_Visits_planned;
    }

    public String getTv_Total_Visits_Actual() {
        return tv_Total_Visits_Actual;
    }

    public void setTv_Total_Visits_Actual(String tv_Total_Visits_Actual) {
        this.tv_Total_Visits_Actual = tv_Total_Visits_Actual;
    }

    public String getTv_OB_Visits() {
        return tv_OB_Visits;
    }

    public void setTv_OB_Visits(String tv_OB_Visits) {
        this.tv_OB_Visits = tv_OB_Visits;
    }

    public String getTv_New_OutletVisits() {
        return tv_New_OutletVisits;
    }

    public void setTv_New_OutletVisits(String tv_New_OutletVisits) {
        this.tv_New_OutletVisits = tv_New_OutletVisits;
    }

    public String getTv_Productivecalls() {
        return tv_Productivecalls;
    }

    public void setTv_Productivecalls(String tv_Productivecalls) {
        this.tv_Productivecalls = tv_Productivecalls;
    }

    public String getTv_ToatalOB() {
        return tv_ToatalOB;
    }

    public void setTv_ToatalOB(String tv_ToatalOB) {
        this.tv_ToatalOB = tv_ToatalOB;
    }

    public String getUsertype() {
        return usertype;
    }

    public void setUsertype(String usertype) {
        this.usertype = usertype;
    }

    public String getPreUID() {
        return preUID;
    }

    public void setPreUID(String preUID) {
        this.preUID = preUID;
    }

    /**
     * Built by string concatenation, so a null field prints as null: with only uid set to "7"
     * through setUid, the output starts Daily_activity_model{uid='7', nName='null'.
     */
    @Override
    public String toString() {
        return "Daily_activity_model{" +
                "uid='" + uid + '\'' +
                ", nName='" + nName + '\'' +
                ", tv_Total_Visits_planned='" + tv_Total_Visits_planned + '\'' +
                ", tv_Total_Visits_Actual='" + tv_Total_Visits_Actual + '\'' +
                ", tv_OB_Visits='" + tv_OB_Visits + '\'' +
                ", tv_New_OutletVisits='" + tv_New_OutletVisits + '\'' +
                ", tv_Productivecalls='" + tv_Productivecalls + '\'' +
                ", tv_ToatalOB='" + tv_ToatalOB + '\'' +
                ", usertype='" + usertype + '\'' +
                ", preUID='" + preUID + '\'' +
                '}';
    }
}
