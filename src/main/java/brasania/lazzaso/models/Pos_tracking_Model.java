/*
 * Holds eight String values: brandid, out_shop, in_shop, lat, lang, retailer_id, pos_date and
 * isVerified. An instance is built either by the full constructor or by the empty one plus
 * setters. It is read back through the getters and toString without any parsing.
 */
package brasania.lazzaso.models;

public class Pos_tracking_Model {

    /**
     * These fields are package-visible. lat and lang are held as text, so any numeric use needs
     * parsing first. isVerified is a String, not a boolean.
     */
    String brandid,out_shop,in_shop,lat,lang, retailer_id,pos_date,isVerified;

    /**
     * out_shop comes before in_shop, and lat before lang. All parameters are Strings, so swapping
     * either pair still compiles.
     */
    public Pos_tracking_Model(String brandid, String out_shop, String in_shop, String lat, String lang, String retailer_id, String pos_date,String isVerified) {
        this.brandid = brandid;
        this.out_shop = out_shop;
        this.in_shop = in_shop;
        this.lat = lat;
        this.lang = lang;
        this.retailer_id = retailer_id;
        this.pos_date = pos_date;
        this.isVerified = isVerified;
    }

    /**
     * All fields stay null.
     */
    public Pos_tracking_Model() {
    }

    public String getBrandid() {
        return brandid;
    }

    public void setBrandid(String brandid) {
        this.brandid = brandid;
    }

    public String getOut_shop() {
        return out_shop;
    }

    public void setOut_shop(String out_shop) {
        this.out_shop = out_shop;
    }

    public String getIn_shop() {
        return in_shop;
    }

    public void setIn_shop(String in_shop) {
        this.in_shop = in_shop;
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

    public String getRetailer_id() {
        return retailer_id;
    }

    public void setRetailer_id(String retailer_id) {
        this.retailer_id = retailer_id;
    }

    public String getPos_date() {
        return pos_date;
    }

    public void setPos_date(String pos_date) {
        this.pos_date = pos_date;
    }

    public String getIsVerified() {
        return isVerified;
    }

    public void setIsVerified(String isVerified) {
        this.isVerified = isVerified;
    }

    @Override
    public String toString() {
        // Prints all eight fields in constructor order; a null shows as 'null'.
        return "Pos_tracking_Model{" +
                "brandid='" + brandid + '\'' +
                ", out_shop='" + out_shop + '\'' +
                ", in_shop='" + in_shop + '\'' +
                ", lat='" + lat + '\'' +
                ", lang='" + lang + '\'' +
                ", retailer_id='" + retailer_id + '\'' +
                ", pos_date='" + pos_date + '\'' +
                ", isVerified='" + isVerified + '\'' +
                '}';
    }
}
