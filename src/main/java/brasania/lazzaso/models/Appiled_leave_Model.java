/*
 * Holds one leave record as six String values, set either all at once through the six-argument
 * constructor or one by one through the setters after the empty constructor. Getters hand the
 * values back unchanged and toString renders them for logging. No value is parsed or checked, so
 * the dates and the approval flag stay in whatever text form the caller supplied.
 */
package brasania.lazzaso.models;

public class Appiled_leave_Model {
    /**
     * These fields have no access modifier, so other classes in this package can read or write
     * them directly without going through the setters.
     */
    String leaveTypeId, message, leavetype, leaveDate, leavetoDate, isApporved;

    /**
     * Leaves every field null until a setter runs; toString then prints 'null' for each one.
     */
    public Appiled_leave_Model(){

    }

    public Appiled_leave_Model(String leaveTypeId, String message, String leavetype, String leaveDate, String leavetoDate, String isApporved) {
        this.leaveTypeId = leaveTypeId;
        this.message = message;
        this.leavetype = leavetype;
        this.leaveDate = leaveDate;
        this.leavetoDate = leavetoDate;
        this.isApporved = isApporved;
    }


    public String getLeaveTypeId() {
        return leaveTypeId;
    }

    public void setLeaveTypeId(String leaveTypeId) {
        this.leaveTypeId = leaveTypeId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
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

    @Override
    public String toString() {
        return "Appiled_leave_Model{" +
                "leaveTypeId='" + leaveTypeId + '\'' +
                ", message='" + message + '\'' +
                ", leavetype='" + leavetype + '\'' +
                ", leaveDate='" + leaveDate + '\'' +
                ", leavetoDate='" + leavetoDate + '\'' +
                ", isApporved='" + isApporved + '\'' +
                '}';
    }
}
