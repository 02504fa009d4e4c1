/*
 * Pairs an outletid with an outlettype and a categoryTypeId, all held as String, and exposes them
 * through getters, setters and a quoted toString.
 */
package brasania.lazzaso.models;

public class Outlettype_Model {
    /**
     * The ids are text and nothing normalises them, so "07" and "7" count as different values
     * here.
     */
    String outletid, outlettype, categoryTypeId;

    /**
     * The fields stay null until they are set.
     */
    public Outlettype_Model() {
    }

    public Outlettype_Model(String outletid, String outlettype, String categoryTypeId) {
        this.outletid = outletid;
        this.outlettype = outlettype;
        this.categoryTypeId = categoryTypeId;
    }

    public String getOutletid() {
        return outletid;
    }

    public void setOutletid(String outletid) {
        this.outletid = outletid;
    }

    public String getOutlettype() {
        return outlettype;
    }

    public void setOutlettype(String outlettype) {
        this.outlettype = outlettype;
    }

    public String getCategoryTypeId() {
        return categoryTypeId;
    }

    public void setCategoryTypeId(String categoryTypeId) {
        this.categoryTypeId = categoryTypeId;
    }

    @Override
    public String toString() {
        // A null field prints as outlettype='null', so the output cannot tell a null apart from
        // the text "null".
        return "Outlettype_Model{" +
                "outletid='" + outletid + '\'' +
                ", outlettype='" + outlettype + '\'' +
                ", categoryTypeId='" + categoryTypeId + '\'' +
                '}';
    }
}
