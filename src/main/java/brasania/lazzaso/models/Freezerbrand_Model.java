package brasania.lazzaso.models;

/**
 * A freezer brand id and name, as stored in freezerbrand_table.
 */
public class Freezerbrand_Model {

    String brandid;
    String brandname;

    public Freezerbrand_Model(String brandid, String brandname) {
        this.brandid = brandid;
        this.brandname = brandname;
    }

    public String getBrandid() {
        return brandid;
    }

    public String getBrandname() {
        return brandname;
    }
}
