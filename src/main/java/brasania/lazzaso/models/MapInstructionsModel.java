package brasania.lazzaso.models;

/**
 * One step of a driving route: the instruction text, and its distance and duration as text.
 */
public class MapInstructionsModel {

    String instruction;
    String distance;
    String duration;

    public MapInstructionsModel(String instruction, String distance, String duration) {
        this.instruction = instruction;
        this.distance = distance;
        this.duration = duration;
    }

    public String getInstruction() {
        return instruction;
    }

    public String getDistance() {
        return distance;
    }

    public String getDuration() {
        return duration;
    }
}
