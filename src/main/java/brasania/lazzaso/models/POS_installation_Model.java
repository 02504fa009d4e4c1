/*
 * Holds eleven String values: brandid, grow_sign, wall_painting, signage, ret_name, ret_id,
 * mobilesnumber, address, latitude, longitude and pos_date. The full constructor or the setters
 * fill it, and the getters read it back. Nothing is parsed or checked, so the coordinates and the
 * date stay as the text given.
 */
package brasania.lazzaso.models;

public class POS_installation_Model {
    /**
     * These fields have no access modifier and can be written directly from this package. latitude
     * and longitude are Strings, so a value such as "23.0" must be parsed before any numeric use,
     * and an empty string is kept unchanged.
     */
    String brandid, grow_sign, wall_painting, signage, ret_name, ret_id, mobilesnumber, address,
            latitude, longitude, pos_date;

    /**
     * All eleven fields start as null.
     */
    public POS_installation_Model() {
    }

    /**
     * Takes eleven String parameters in a row. grow_sign, wall_painting and signage sit next to
     * each other, so a wrong order among them compiles without any warning.
     */
    public POS_installation_Model(String brandid, String grow_sign, String wall_painting, String signage, String ret_name, String ret_id, String mobilesnumber, String address, String latitude, String longitude, String pos_date) {
        this.brandid = brandid;
        this.grow_sign = grow_sign;
        this.wall_painting = wall_painting;
        this.signage = signage;
        this.ret_name = ret_name;
        this.ret_id = ret_id;
        this.mobilesnumber = mobilesnumber;
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
        this.pos_date = pos_date;
    }

    public String getBrandid() {
        return brandid;
    }

    public void setBrandid(String brandid) {
        this.brandid = brandid;
    }

    public String getGrow_sign() {
        return grow_sign;
    }

    public void setGrow_sign(String grow_sign) {
        this.grow_sign = grow_sign;
    }

    public String getWall_painting() {
        return wall_painting;
    }

    public void setWall_painting(String wall_painting) {
        this.wall_painting = wall_painting;
    }

    public String getSignage() {
        return signage;
    }

    public void setSignage(String signage) {
        this.signage = signage;
    }

    public String getRet_name() {
        return ret_name;
    }

    public void setRet_name(String ret_name) {
        this.ret_name = ret_name;
    }

    public String getRet_id() {
        return ret_id;
    }

    public void setRet_id(String ret_id) {
        this.ret_id = ret_id;
    }

    public String getMobilesnumber() {
        return mobilesnumber;
    }

    public void setMobilesnumber(String mobilesnumber) {
        this.mobilesnumber = mobilesnumber;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getPos_date() {
        return pos_date;
    }

    public void setPos_date(String pos_date) {
        this.pos_date = pos_date;
    }

    @Override
    public String toString() {
        // brandid is not included, so two objects that differ only in brandid print the same text.
        // The rest of the fields follow constructor order.
        return "POS_installation_Model{" +
                "grow_sign='" + grow_sign + '\'' +
                ", wall_painting='" + wall_painting + '\'' +
                ", signage='" + signage + '\'' +
                ", ret_name='" + ret_name + '\'' +
                ", ret_id='" + ret_id + '\'' +
                ", mobilesnumber='" + mobilesnumber + '\'' +
                ", address='" + address + '\'' +
                ", latitude='" + latitude + '\'' +
                ", longitude='" + longitude + '\'' +
                ", pos_date='" + pos_date + '\'' +
                '}';
    }
}
