/*
 * Holds five String values: planId, planDate, newData, createdDate and is_verified. They are set
 * through the full constructor or the setters and read back through the getters, with no parsing
 * or checks.
 */
package brasania.lazzaso.models;

public class NewAppointmentModel {
    /**
     * is_verified is held as text rather than a boolean, so all callers must agree on its
     * spelling. These package-visible fields can also be written without the setters.
     */
    String planId, planDate, newData, createdDate, is_verified;

    /**
     * Every field stays null until it is set.
     */
    public NewAppointmentModel() {
    }

    public NewAppointmentModel(String planId, String planDate, String newData, String createdDate, String is_verified) {
        this.planId = planId;
        this.planDate = planDate;
        this.newData = newData;
        this.createdDate = createdDate;
        this.is_verified = is_verified;
    }

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public String getPlanDate() {
        return planDate;
    }

    public void setPlanDate(String planDate) {
        this.planDate = planDate;
    }

    public String getNewData() {
        return newData;
    }

    public void setNewData(String newData) {
        this.newData = newData;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getIs_verified() {
        return is_verified;
    }

    public void setIs_verified(String is_verified) {
        this.is_verified = is_verified;
    }

    /**
     * Prints each field in quotes, in declaration order; a null field shows as planDate='null'.
     */
    @Override
    public String toString() {
        return "NewAppointmentModel{" +
                "planId='" + planId + '\'' +
                ", planDate='" + planDate + '\'' +
                ", newData='" + newData + '\'' +
                ", createdDate='" + createdDate + '\'' +
                ", is_verified='" + is_verified + '\'' +
                '}';
    }
}
