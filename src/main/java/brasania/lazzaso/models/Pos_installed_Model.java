/*
 * Holds eight String values: brandid, shop_name, owner_name, contact_no, glow_sign, wall_painting,
 * pos_date and retailer_id. Values are stored as given, through the full constructor or the
 * setters, with no parsing or checks. They come back through the getters and toString.
 */
package brasania.lazzaso.models;

public class Pos_installed_Model {
    /**
     * These fields are package-visible. glow_sign and wall_painting are text rather than flags, so
     * any value, null included, is kept.
     */
    String brandid,shop_name,owner_name,contact_no,glow_sign,wall_painting,pos_date,retailer_id;

    /**
     * The fields stay null until they are set.
     */
    public Pos_installed_Model() {
    }

    /**
     * retailer_id is the last parameter, not the first. All eight parameters are Strings, so a
     * misplaced argument still compiles.
     */
    public Pos_installed_Model(String brandid, String shop_name, String owner_name, String contact_no, String glow_sign, String wall_painting, String pos_date, String retailer_id) {
        this.brandid = brandid;
        this.shop_name = shop_name;
        this.owner_name = owner_name;
        this.contact_no = contact_no;
        this.glow_sign = glow_sign;
        this.wall_painting = wall_painting;
        this.pos_date = pos_date;
        this.retailer_id = retailer_id;
    }

    public String getBrandid() {
        return brandid;
    }

    public void setBrandid(String brandid) {
        this.brandid = brandid;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getOwner_name() {
        return owner_name;
    }

    public void setOwner_name(String owner_name) {
        this.owner_name = owner_name;
    }

    public String getContact_no() {
        return contact_no;
    }

    public void setContact_no(String contact_no) {
        this.contact_no = contact_no;
    }

    public String getGlow_sign() {
        return glow_sign;
    }

    public void setGlow_sign(String glow_sign) {
        this.glow_sign = glow_sign;
    }

    public String getWall_painting() {
        return wall_painting;
    }

    public void setWall_painting(String wall_painting) {
        this.wall_painting = wall_painting;
    }

    public String getPos_date() {
        return pos_date;
    }

    public void setPos_date(String pos_date) {
        this.pos_date = pos_date;
    }

    public String getRetailer_id() {
        return retailer_id;
    }

    public void setRetailer_id(String retailer_id) {
        this.retailer_id = retailer_id;
    }

    @Override
    public String toString() {
        // Prints every field in constructor order. equals and hashCode are not overridden, so
        // objects holding equal text are still distinct.
        return "Pos_installed_Model{" +
                "brandid='" + brandid + '\'' +
                ", shop_name='" + shop_name + '\'' +
                ", owner_name='" + owner_name + '\'' +
                ", contact_no='" + contact_no + '\'' +
                ", glow_sign='" + glow_sign + '\'' +
                ", wall_painting='" + wall_painting + '\'' +
                ", pos_date='" + pos_date + '\'' +
                ", retailer_id='" + retailer_id + '\'' +
                '}';
    }
}
