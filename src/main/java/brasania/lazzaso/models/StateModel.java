/*
 * Holds one state's id and name as plain strings; either constructor fills the pair, or the empty
 * one lets a caller fill it field by field through the setters.
 */
package brasania.lazzaso.models;

/**
 * A state id and name, as stored in states_table.
 */
public class StateModel {

    String stateId;
    String stateName;

    public StateModel() {
    }

    public StateModel(String stateId, String stateName) {
        this.stateId = stateId;
        this.stateName = stateName;
    }

    public String getStateId() {
        return stateId;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }
}
