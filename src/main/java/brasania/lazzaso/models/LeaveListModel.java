/*
 * Holds one leave list row as Strings: leave type id, user id, comment, leave type name, a from
 * date and a to date, approval status, and updatedBy and updatedDate. Instances come either from
 * the no-arg constructor plus setters, or from the nine-argument constructor, which takes values
 * in field order. toString prints them in that same order.
 */
package brasania.lazzaso.models;

public class LeaveListModel {
    String leaveTypeId;
    String uid;
    String comment;
    String leavetype;
    /**
     * leaveDate and leavetoDate are stored separately as unparsed text. Nothing checks that the
     * end date follows the start, so a range from a later date to an earlier one is accepted.
     */
    String leaveDate;
    String leavetoDate;
    /**
     * isApporved is a String rather than a boolean, so any status text is accepted and
     * interpreting it is left to callers.
     */
    String isApporved;
    String updatedBy;
    String updatedDate;
    /**
     * Leaves every field null until setters fill them.
     */
    public LeaveListModel(){

    }
    /**
     * All nine parameters are Strings, so passing leaveDate and leavetoDate in swapped order
     * compiles and silently reverses the range.
     */
    public LeaveListModel(String leaveTypeId, String uid, String comment, String leavetype, String leaveDate, String leavetoDate, String isApporved, String updatedBy, String updatedDate) {
        this.leaveTypeId = leaveTypeId;
        this.uid = uid;
        this.comment = comment;
        this.leavetype = leavetype;
        this.leaveDate = leaveDate;
        this.leavetoDate = leavetoDate;
        this.isApporved = isApporved;
        this.updatedBy = updatedBy;
        this.updatedDate = updatedDate;
    }

    public String getLeaveTypeId() {
        return leaveTypeId;
    }

    public void setLeaveTypeId(String leaveTypeId) {
        this.leaveTypeId = leaveTypeId;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getLeavetype() {
        return leavetype;
    }

    public void setLeavetype(String leavetype) {
        this.leavetype = leavetype;
    }

    public String getLeaveDate() {
        return leaveDate;
    }

    public void setLeaveDate(String leaveDate) {
        this.leaveDate = leaveDate;
    }

    public String getLeavetoDate() {
        return leavetoDate;
    }

    public void setLeavetoDate(String leavetoDate) {
        this.leavetoDate = leavetoDate;
    }

    public String getIsApporved() {
        return isApporved;
    }

    public void setIsApporved(String isApporved) {
        this.isApporved = isApporved;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public String getUpdatedDate() {
        return updatedDate;
    }

    public void setUpdatedDate(String updatedDate) {
        this.updatedDate = updatedDate;
    }

    @Override
    public String toString() {
        return "LeaveListModel{" +
                "leaveTypeId='" + leaveTypeId + '\'' +
                ", uid='" + uid + '\'' +
                ", comment='" + comment + '\'' +
                ", leavetype='" + leavetype + '\'' +
                ", leaveDate='" + leaveDate + '\'' +
                ", leavetoDate='" + leavetoDate + '\'' +
                ", isApporved='" + isApporved + '\'' +
                ", updatedBy='" + updatedBy + '\'' +
                ", updatedDate='" + updatedDate + '\'' +
                '}';
    }
}
