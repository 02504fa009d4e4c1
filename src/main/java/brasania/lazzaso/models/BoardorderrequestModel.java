/*
 * Carries the thirteen String values of one board order request. They are filled either through
 * the thirteen-argument constructor or through setters after the empty constructor, read back
 * through matching getters, and listed in full by toString. Values are stored exactly as given, so
 * deposit and sales figures are text rather than numbers, and any parsing happens wherever they
 * are read.
 */
package brasania.lazzaso.models;

public class BoardorderrequestModel {

    /**
     * All thirteen fields share one package-private declaration, so same-package code can bypass
     * the accessors. This declaration order is the one the constructor parameters and toString
     * both follow.
     */
    String brandid,distyid,retid, propretid,type,sales,boardreqtype,newboard,distydeposit,dealerdeposit,boardmakername,existboard,existboarddetails;
    /**
     * Starts with every field null, for callers that fill the request one field at a time.
     */
    public BoardorderrequestModel(){

    }

    /**
     * Parameters are positional and all String, so the compiler cannot catch two swapped arguments
     * such as distydeposit and dealerdeposit. Call sites must follow this exact order.
     */
    public BoardorderrequestModel(String brandid,String distyid, String retid, String propretid, String type, String sales, String boardreqtype, String newboard, String distydeposit, String dealerdeposit, String boardmakername, String existboard, String existboarddetails) {
        this.brandid=brandid;
        this.distyid = distyid;
        this.retid = retid;
        this.propretid = propretid;
        this.type = type;
        this.sales = sales;
        this.boardreqtype = boardreqtype;
        this.newboard = newboard;
        this.distydeposit = distydeposit;
        this.dealerdeposit = dealerdeposit;
        this.boardmakername = boardmakername;
        this.existboard = existboard;
        this.existboarddetails = existboarddetails;
    }

    public String getBrandid() {
        return brandid;
    }

    public void setBrandid(String brandid) {
        this.brandid = brandid;
    }

    public String getDistyid() {
        return distyid;
    }

    public void setDistyid(String distyid) {
        this.distyid = distyid;
    }

    public String getRetid() {
        return retid;
    }

    public void setRetid(String retid) {
        this.retid = retid;
    }

    public String getPropretid() {
        return propretid;
    }

    public void setPropretid(String propretid) {
        this.propretid = propretid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSales() {
        return sales;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }

    public String getBoardreqtype() {
        return boardreqtype;
    }

    public void setBoardreqtype(String boardreqtype) {
        this.boardreqtype = boardreqtype;
    }

    public String getNewboard() {
        return newboard;
    }

    public void setNewboard(String newboard) {
        this.newboard = newboard;
    }

    /**
     * Returns the stored text as is; an empty or non-numeric value passes through untouched.
     */
    public String getDistydeposit() {
        return distydeposit;
    }

    public void setDistydeposit(String distydeposit) {
        this.distydeposit = distydeposit;
    }

    public String getDealerdeposit() {
        return dealerdeposit;
    }

    public void setDealerdeposit(String dealerdeposit) {
        this.dealerdeposit = dealerdeposit;
    }

    public String getBoardmakername() {
        return boardmakername;
    }

    public void setBoardmakername(String boardmakername) {
        this.boardmakername = boardmakername;
    }

    public String getExistboard() {
        return existboard;
    }

    public void setExistboard(String existboard) {
        this.existboard = existboard;
    }

    public String getExistboarddetails() {
        return existboarddetails;
    }

    public void setExistboarddetails(String existboarddetails) {
        this.existboarddetails = existboarddetails;
    }

    /**
     * Each value is quoted, so an unset field shows as 'null' and an empty one as ''.
     */
    @Override
    public String toString() {
        return "BoardorderrequestModel{" +
                "brandid='" + brandid + '\'' +
                ", distyid='" + distyid + '\'' +
                ", retid='" + retid + '\'' +
                ", propretid='" + propretid + '\'' +
                ", type='" + type + '\'' +
                ", sales='" + sales + '\'' +
                ", boardreqtype='" + boardreqtype + '\'' +
                ", newboard='" + newboard + '\'' +
                ", distydeposit='" + distydeposit + '\'' +
                ", dealerdeposit='" + dealerdeposit + '\'' +
                ", boardmakername='" + boardmakername + '\'' +
                ", existboard='" + existboard + '\'' +
                ", existboarddetails='" + existboarddetails + '\'' +
                '}';
    }
}
