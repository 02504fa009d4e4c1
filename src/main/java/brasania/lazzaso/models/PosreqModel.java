/*
 * Holds one board entry as five text values. They are filled either all at once by the
 * five-argument constructor or one by one through setters on an empty instance, then read back
 * through matching getters; toString joins all five into one line.
 */
package brasania.lazzaso.models;

public class PosreqModel {

    /**
     * No access modifier, so any class in this package can read or change these fields directly,
     * bypassing the setters.
     */
    String board_type;
    String width;
    String height;
    /**
     * Stored as given: nothing here derives it from width and height, so the caller keeps the
     * three consistent.
     */
    String total_sq_feet;
    String estimated_cost;

    public PosreqModel() {
    }


    public PosreqModel(String board_type, String width, String height, String total_sq_feet, String estimated_cost) {
        this.board_type = board_type;
        this.width = width;
        this.height = height;
        this.total_sq_feet = total_sq_feet;
        this.estimated_cost = estimated_cost;
    }

    public String getBoard_type() {
        return board_type;
    }

    public void setBoard_type(String board_type) {
        this.board_type = board_type;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getTotal_sq_feet() {
        return total_sq_feet;
    }

    public void setTotal_sq_feet(String total_sq_feet) {
        this.total_sq_feet = total_sq_feet;
    }

    public String getEstimated_cost() {
        return estimated_cost;
    }

    public void setEstimated_cost(String estimated_cost) {
        this.estimated_cost = estimated_cost;
    }

    @Override
    public String toString() {
        // Concatenation prints an unset field as null, e.g. width "2" with height unset gives
        // width='2', height='null'.
        return "PosreqModel{" +
                "board_type='" + board_type + '\'' +
                ", width='" + width + '\'' +
                ", height='" + height + '\'' +
                ", total_sq_feet='" + total_sq_feet + '\'' +
                ", estimated_cost='" + estimated_cost + '\'' +
                '}';
    }
}
