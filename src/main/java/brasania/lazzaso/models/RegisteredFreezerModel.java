/*
 * Holds one record of four text fields, brandid, cid, minno and freezername. It is filled by the
 * four-argument constructor or by setters, and read through getters.
 */
package brasania.lazzaso.models;

public class RegisteredFreezerModel {


    String brandid;
    /**
     * cid and minno are kept as text, so any leading zeros in them survive unchanged.
     */
    String cid;
    String minno;
    String freezername;

    public RegisteredFreezerModel() {
    }

    /**
     * Parameters follow field order; all four are Strings, so a misordered call still compiles.
     */
    public RegisteredFreezerModel(String brandid, String cid, String minno, String freezername) {
        this.brandid = brandid;
        this.cid = cid;
        this.minno = minno;
        this.freezername = freezername;
    }

    public String getBrandid() {
        return brandid;
    }

    public void setBrandid(String brandid) {
        this.brandid = brandid;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getMinno() {
        return minno;
    }

    public void setMinno(String minno) {
        this.minno = minno;
    }

    public String getFreezername() {
        return freezername;
    }

    public void setFreezername(String freezername) {
        this.freezername = freezername;
    }

    @Override
    public String toString() {
        return "RegisteredFreezerModel{" +
                "brandid='" + brandid + '\'' +
                ", cid='" + cid + '\'' +
                ", minno='" + minno + '\'' +
                ", freezername='" + freezername + '\'' +
                '}';
    }
}
