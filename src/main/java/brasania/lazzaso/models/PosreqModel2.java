/*
 * Carries the same five text fields as PosreqModel, with the same constructors, getters and
 * setters, but as a separate type, so values must be copied field by field to move between the
 * two.
 */
package brasania.lazzaso.models;

public class PosreqModel2 {

    /**
     * Package-private like the rest, so code in this package can set these without the setters.
     */
    String board_type;
    String width;
    String height;
    String total_sq_feet;
    String estimated_cost;

    public PosreqModel2() {
    }


    /**
     * All five parameters are Strings, so passing width and height in swapped order still compiles
     * and is stored as swapped.
     */
    public PosreqModel2(String board_type, String width, String height, String total_sq_feet, String estimated_cost) {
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
        return "PosreqModel{" +
                "board_type='" + board_type + '\'' +
                ", width='" + width + '\'' +
                ", height='" + height + '\'' +
                ", total_sq_feet='" + total_sq_feet + '\'' +
                ", estimated_cost='" + estimated_cost + '\'' +
                '}';
    }
}
