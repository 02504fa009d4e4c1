/*
 * Combines shop details and board details in one object of fourteen text fields, each name ending
 * in 1. It is built either empty and filled through setters, or all at once with the
 * fourteen-argument constructor. toString lists every field in declaration order, which is handy
 * when checking what was collected before it is passed on.
 */
package brasania.lazzaso.models;

public class ProposedPosRequistionModel {

    /**
     * First nine fields describe the shop; none is checked or parsed here, so empty or null values
     * are kept as they are.
     */
    String shop_name1;
    String category1;
    String outlet_type1;
    String modern_trade_type1;
    String contact_no1;
    String freezer_type1;
    String distributor1;
    /**
     * The name sale1s1 is used as it stands by its getter, setter and toString, so renaming it
     * means changing all three.
     */
    String sale1s1;
    String dealer_deposit1;

    /**
     * These five match PosreqModel's fields with a trailing 1; copying between the two types is
     * done by hand, one field at a time.
     */
    String board_type1;
    String width1;
    String height1;
    /**
     * Kept as text and never computed here from width1 and height1.
     */
    String total_sq_feet1;
    String estimated_cost1;

    public ProposedPosRequistionModel() {
    }

    /**
     * Argument order is the shop fields, then the board fields, as declared; all fourteen are
     * Strings, so an out-of-order call still compiles and stores values under the wrong names.
     */
    public ProposedPosRequistionModel(String shop_name1, String category1, String outlet_type1, String modern_trade_type1, String contact_no1, String freezer_type1, String distributor1, String sale1s1, String dealer_deposit1, String board_type1, String width1, String height1, String total_sq_feet1, String estimated_cost1) {
        this.shop_name1 = shop_name1;
        this.category1 = category1;
        this.outlet_type1 = outlet_type1;
        this.modern_trade_type1 = modern_trade_type1;
        this.contact_no1 = contact_no1;
        this.freezer_type1 = freezer_type1;
        this.distributor1 = distributor1;
        this.sale1s1 = sale1s1;
        this.dealer_deposit1 = dealer_deposit1;
        this.board_type1 = board_type1;
        this.width1 = width1;
        this.height1 = height1;
        this.total_sq_feet1 = total_sq_feet1;
        this.estimated_cost1 = estimated_cost1;
    }

    public String getShop_name1() {
        return shop_name1;
    }

    public void setShop_name1(String shop_name1) {
        this.shop_name1 = shop_name1;
    }

    public String getCategory1() {
        return category1;
    }

    public void setCategory1(String category1) {
        this.category1 = category1;
    }

    public String getOutlet_type1() {
        return outlet_type1;
    }

    public void setOutlet_type1(String outlet_type1) {
        this.outlet_type1 = outlet_type1;
    }

    public String getModern_trade_type1() {
        return modern_trade_type1;
    }

    public void setModern_trade_type1(String modern_trade_type1) {
        this.modern_trade_type1 = modern_trade_type1;
    }

    public String getContact_no1() {
        return contact_no1;
    }

    public void setContact_no1(String contact_no1) {
        this.contact_no1 = contact_no1;
    }

    public String getFreezer_type1() {
        return freezer_type1;
    }

    public void setFreezer_type1(String freezer_type1) {
        this.freezer_type1 = freezer_type1;
    }

    public String getDistributor1() {
        return distributor1;
    }

    public void setDistributor1(String distributor1) {
        this.distributor1 = distributor1;
    }

    public String getSale1s1() {
        return sale1s1;
    }

    public void setSale1s1(String sale1s1) {
        this.sale1s1 = sale1s1;
    }

    public String getDealer_deposit1() {
        return dealer_deposit1;
    }

    public void setDealer_deposit1(String dealer_deposit1) {
        this.dealer_deposit1 = dealer_deposit1;
    }

    public String getBoard_type1() {
        return board_type1;
    }

    public void setBoard_type1(String board_type1) {
        this.board_type1 = board_type1;
    }

    public String getWidth1() {
        return width1;
    }

    public void setWidth1(String width1) {
        this.width1 = width1;
    }

    public String getHeight1() {
        return height1;
    }

    public void setHeight1(String height1) {
        this.height1 = height1;
    }

    public String getTotal_sq_feet1() {
        return total_sq_feet1;
    }

    public void setTotal_sq_feet1(String total_sq_feet1) {
        this.total_sq_feet1 = total_sq_feet1;
    }

    public String getEstimated_cost1() {
        return estimated_cost1;
    }

    public void setEstimated_cost1(String estimated_cost1) {
        this.estimated_cost1 = estimated_cost1;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes, so an empty string shows as '' and a null as
        // 'null', which keeps the two apart in the output.
        return "ProposedPosRequistionModel{" +
                "shop_name1='" + shop_name1 + '\'' +
                ", category1='" + category1 + '\'' +
                ", outlet_type1='" + outlet_type1 + '\'' +
                ", modern_trade_type1='" + modern_trade_type1 + '\'' +
                ", contact_no1='" + contact_no1 + '\'' +
                ", freezer_type1='" + freezer_type1 + '\'' +
                ", distributor1='" + distributor1 + '\'' +
                ", sale1s1='" + sale1s1 + '\'' +
                ", dealer_deposit1='" + dealer_deposit1 + '\'' +
                ", board_type1='" + board_type1 + '\'' +
                ", width1='" + width1 + '\'' +
                ", height1='" + height1 + '\'' +
                ", total_sq_feet1='" + total_sq_feet1 + '\'' +
                ", estimated_cost1='" + estimated_cost1 + '\'' +
                '}';
    }
}
