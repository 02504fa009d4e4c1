/*
 * Holds fourteen String values for one form: shop_name, category, outlet_type, modern_trade_type,
 * contact_no, freezer_type, distributor, sales, dealer_deposit, board_type, width, height,
 * total_sq_feet and estimated_cost. Values come in through the full constructor or the setters and
 * go out through the getters and toString. No field is parsed, checked or computed from another,
 * so numbers and amounts stay exactly as the text given.
 */
package brasania.lazzaso.models;

public class PosRequistionModel {
    /**
     * These fields are package-visible and writable from this package without the setters. Nothing
     * links width, height and total_sq_feet: a width of "4" and a height of "3" are stored next to
     * whatever total_sq_feet was given, such as "10", with no check that it equals 12.
     */
    String shop_name,category,outlet_type,modern_trade_type,contact_no,freezer_type,distributor,sales,dealer_deposit,board_type,width,height,total_sq_feet,estimated_cost;

    /**
     * All fourteen fields start as null, so a caller filling the object through setters must set
     * each field it needs.
     */
    public PosRequistionModel() {
    }

    /**
     * Takes fourteen positional String parameters. width and height are adjacent, so swapping them
     * compiles and only changes which value each getter returns.
     */
    public PosRequistionModel(String shop_name, String category, String outlet_type, String modern_trade_type, String contact_no, String freezer_type, String distributor, String sales, String dealer_deposit, String board_type, String width, String height, String total_sq_feet, String estimated_cost) {
        this.shop_name = shop_name;
        this.category = category;
        this.outlet_type = outlet_type;
        this.modern_trade_type = modern_trade_type;
        this.contact_no = contact_no;
        this.freezer_type = freezer_type;
        this.distributor = distributor;
        this.sales = sales;
        this.dealer_deposit = dealer_deposit;
        this.board_type = board_type;
        this.width = width;
        this.height = height;
        this.total_sq_feet = total_sq_feet;
        this.estimated_cost = estimated_cost;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getOutlet_type() {
        return outlet_type;
    }

    public void setOutlet_type(String outlet_type) {
        this.outlet_type = outlet_type;
    }

    public String getModern_trade_type() {
        return modern_trade_type;
    }

    public void setModern_trade_type(String modern_trade_type) {
        this.modern_trade_type = modern_trade_type;
    }

    public String getContact_no() {
        return contact_no;
    }

    public void setContact_no(String contact_no) {
        this.contact_no = contact_no;
    }

    public String getFreezer_type() {
        return freezer_type;
    }

    public void setFreezer_type(String freezer_type) {
        this.freezer_type = freezer_type;
    }

    public String getDistributor() {
        return distributor;
    }

    public void setDistributor(String distributor) {
        this.distributor = distributor;
    }

    public String getSales() {
        return sales;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }

    public String getDealer_deposit() {
        return dealer_deposit;
    }

    public void setDealer_deposit(String dealer_deposit) {
        this.dealer_deposit = dealer_deposit;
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
        // Returns the stored text. Callers that sum costs must parse it first, and an empty or
        // null value will fail a number parse.
        return estimated_cost;
    }

    public void setEstimated_cost(String estimated_cost) {
        this.estimated_cost = estimated_cost;
    }

    @Override
    public String toString() {
        // Prints all fourteen fields in constructor order, each in quotes; a null shows as 'null'.
        return "PosRequistionModel{" +
                "shop_name='" + shop_name + '\'' +
                ", category='" + category + '\'' +
                ", outlet_type='" + outlet_type + '\'' +
                ", modern_trade_type='" + modern_trade_type + '\'' +
                ", contact_no='" + contact_no + '\'' +
                ", freezer_type='" + freezer_type + '\'' +
                ", distributor='" + distributor + '\'' +
                ", sales='" + sales + '\'' +
                ", dealer_deposit='" + dealer_deposit + '\'' +
                ", board_type='" + board_type + '\'' +
                ", width='" + width + '\'' +
                ", height='" + height + '\'' +
                ", total_sq_feet='" + total_sq_feet + '\'' +
                ", estimated_cost='" + estimated_cost + '\'' +
                '}';
    }
}
