/*
 * Holds nine String values: cid, complaintDate, issues, warranty, minno, retid, brandid, shopname
 * and brandname. Values go in through the full constructor or the setters and come out unchanged
 * through the getters. No field is parsed, validated or looked up, so brandname is stored apart
 * from brandid.
 */
package brasania.lazzaso.models;

public class PendingComplaintModel {


    /**
     * These fields are package-visible. warranty is held as text rather than a boolean or a date,
     * so its meaning depends on whoever fills it.
     */
    String cid, complaintDate, issues,warranty,minno,retid,brandid,shopname,brandname;

    /**
     * All fields start as null.
     */
    public PendingComplaintModel() {
    }

    /**
     * The nine Strings are taken by position. retid comes before brandid, and swapping the two
     * still compiles.
     */
    public PendingComplaintModel(String cid, String complaintDate, String issues, String warranty, String minno, String retid, String brandid, String shopname, String brandname) {
        this.cid = cid;
        this.complaintDate = complaintDate;
        this.issues = issues;
        this.warranty = warranty;
        this.minno = minno;
        this.retid = retid;
        this.brandid = brandid;
        this.shopname = shopname;
        this.brandname = brandname;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getComplaintDate() {
        return complaintDate;
    }

    public void setComplaintDate(String complaintDate) {
        this.complaintDate = complaintDate;
    }

    public String getIssues() {
        return issues;
    }

    public void setIssues(String issues) {
        this.issues = issues;
    }

    public String getWarranty() {
        return warranty;
    }

    public void setWarranty(String warranty) {
        this.warranty = warranty;
    }

    public String getMinno() {
        return minno;
    }

    public void setMinno(String minno) {
        this.minno = minno;
    }

    public String getRetid() {
        return retid;
    }

    public void setRetid(String retid) {
        this.retid = retid;
    }

    public String getBrandid() {
        return brandid;
    }

    public void setBrandid(String brandid) {
        this.brandid = brandid;
    }

    public String getShopname() {
        return shopname;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }

    public String getBrandname() {
        return brandname;
    }

    public void setBrandname(String brandname) {
        this.brandname = brandname;
    }

    /**
     * equals and hashCode are not overridden, so the same cid in two objects does not make them
     * equal. toString prints every field in constructor order.
     */
    @Override
    public String toString() {
        return "PendingComplaintModel{" +
                "cid='" + cid + '\'' +
                ", complaintDate='" + complaintDate + '\'' +
                ", issues='" + issues + '\'' +
                ", warranty='" + warranty + '\'' +
                ", minno='" + minno + '\'' +
                ", retid='" + retid + '\'' +
                ", brandid='" + brandid + '\'' +
                ", shopname='" + shopname + '\'' +
                ", brandname='" + brandname + '\'' +
                '}';
    }
}
