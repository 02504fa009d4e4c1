/*
 * Holds one leave entry for approval as Strings: the user, detail and leave type ids, leave name
 * and date, comments and two status flags. It can be built empty and filled setter by setter, or
 * built whole through the eight-argument constructor. toString prints every field in constructor
 * order.
 */
package brasania.lazzaso.models;

public class LeaveApprovalModel {
    String uId;
    String detailId;
    String comments;
    String leaveTypeId;
    String leaveName;
    String leaveDate;
    /**
     * isActive and isApporved hold text, not booleans, so callers must compare the strings
     * themselves, and no value is checked here.
     */
    String isActive;

    /**
     * Leaves all eight fields null.
     */
    public LeaveApprovalModel() {
    }

    /**
     * Arguments match the field order, ending with isApporved, which is declared after this
     * constructor. Every value is a String, so swapped arguments compile unnoticed.
     */
    public LeaveApprovalModel(String uId, String detailId, String comments, String leaveTypeId, String leaveName, String leaveDate, String isActive, String isApporved) {
        this.uId = uId;
        this.detailId = detailId;
        this.comments = comments;
        this.leaveTypeId = leaveTypeId;
        this.leaveName = leaveName;
        this.leaveDate = leaveDate;
        this.isActive = isActive;
        this.isApporved = isApporved;
    }

    String isApporved;

    /**
     * Accessor names keep the field's lowercase u, giving getuId and setuId.
     */
    public String getuId() {
        return uId;
    }

    public void setuId(String uId) {
        this.uId = uId;
    }

    public String getDetailId() {
        return detailId;
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getLeaveTypeId() {
        return leaveTypeId;
    }

    public void setLeaveTypeId(String leaveTypeId) {
        this.leaveTypeId = leaveTypeId;
    }

    public String getLeaveName() {
        return leaveName;
    }

    public void setLeaveName(String leaveName) {
        this.leaveName = leaveName;
    }

    public String getLeaveDate() {
        return leaveDate;
    }

    public void setLeaveDate(String leaveDate) {
        this.leaveDate = leaveDate;
    }

    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public String getIsApporved() {
        return isApporved;
    }

    public void setIsApporved(String isApporved) {
        this.isApporved = isApporved;
    }

    @Override
    public String toString() {
        return "LeaveApprovalModel{" +
                "uId='" + uId + '\'' +
                ", detailId='" + detailId + '\'' +
                ", comments='" + comments + '\'' +
                ", leaveTypeId='" + leaveTypeId + '\'' +
                ", leaveName='" + leaveName + '\'' +
                ", leaveDate='" + leaveDate + '\'' +
                ", isActive='" + isActive + '\'' +
                ", isApporved='" + isApporved + '\'' +
                '}';
    }
}
