/*
 * Holds one proposed retailer record as eight text values: brandid, pretid, owner and shop names,
 * contact, visit date and the lat and lang pair. It is built empty and filled by setters, or all
 * at once with the eight-argument constructor, and read back through getters.
 */
package brasania.lazzaso.models;

public class ProposedretailerModel {



    String brandid;
    String pretid;
    String ownerName;
    String shopName;
    String contact;
    /**
     * Stored as plain text; no date format is checked or parsed here.
     */
    String visitdate;
    /**
     * lat and lang are kept as strings, so anything that needs numbers parses them elsewhere, and
     * a bad value only fails there.
     */
    String lat;
    String lang;


    public ProposedretailerModel() {
    }

    /**
     * Eight String parameters in declaration order; swapping lat and lang still compiles and
     * silently swaps the stored values.
     */
    public ProposedretailerModel(String brandid, String pretid, String ownerName, String shopName, String contact, String visitdate, String lat, String lang) {
        this.brandid = brandid;
        this.pretid = pretid;
        this.ownerName = ownerName;
        this.shopName = shopName;
        this.contact = contact;
        this.visitdate = visitdate;
        this.lat = lat;
        this.lang = lang;
    }

    public String getBrandid() {
        return brandid;
    }

    public void setBrandid(String brandid) {
        this.brandid = brandid;
    }

    public String getPretid() {
        return pretid;
    }

    public void setPretid(String pretid) {
        this.pretid = pretid;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getVisitdate() {
        return visitdate;
    }

    public void setVisitdate(String visitdate) {
        this.visitdate = visitdate;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    @Override
    public String toString() {
        return "ProposedretailerModel{" +
                "brandid='" + brandid + '\'' +
                ", pretid='" + pretid + '\'' +
                ", ownerName='" + ownerName + '\'' +
                ", shopName='" + shopName + '\'' +
                ", contact='" + contact + '\'' +
                ", visitdate='" + visitdate + '\'' +
                ", lat='" + lat + '\'' +
                ", lang='" + lang + '\'' +
                '}';
    }
}
