package brasania.lazzaso.models;

/**
 * A leave type id and name. The list is saved to and read from preferences with Gson, so the field
 * names must stay as they are.
 */
public class LeaveTypeModel {

    String leaveTypeId;
    String leaveType;

    public LeaveTypeModel(String leaveTypeId, String leaveType) {
        this.leaveTypeId = leaveTypeId;
        this.leaveType = leaveType;
    }

    public String getLeaveTypeId() {
        return leaveTypeId;
    }

    public String getLeaveType() {
        return leaveType;
    }
}
