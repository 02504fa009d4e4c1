/*
 * Pairs a leave identifier with its approval value as two Strings, filled through the two-argument
 * constructor or through setters after the empty one; nothing is validated.
 */
package brasania.lazzaso.models;

public class ApproveModel {

    String leaveid;
    String is_approved;


    public ApproveModel() {
    }

    public ApproveModel(String leaveid, String is_approved) {
        this.leaveid = leaveid;
        this.is_approved = is_approved;
    }


    public String getLeaveid() {
        return leaveid;
    }

    public void setLeaveid(String leaveid) {
        this.leaveid = leaveid;
    }

    public String getIs_approved() {
        return is_approved;
    }

    public void setIs_approved(String is_approved) {
        this.is_approved = is_approved;
    }

    /**
     * Each value is wrapped in single quotes, so an unset field shows as 'null'.
     */
    @Override
    public String toString() {
        return "ApproveModel{" +
                "leaveid='" + leaveid + '\'' +
                ", is_approved='" + is_approved + '\'' +
                '}';
    }
}
