/*
 * Holds a region record of three text values, brandid, region_id and regioname, set by constructor
 * or setters and printed in full by toString.
 */
package brasania.lazzaso.models;

public class RegionModel {

    String brandid;
    String region_id;
    String regioname;

    public RegionModel() {
    }

    /**
     * All three are Strings, so argument order is not checked by the compiler.
     */
    public RegionModel(String brandid, String region_id, String regioname) {
        this.brandid = brandid;
        this.region_id = region_id;
        this.regioname = regioname;
    }

    public String getBrandid() {
        return brandid;
    }

    public void setBrandid(String brandid) {
        this.brandid = brandid;
    }

    public String getRegion_id() {
        return region_id;
    }

    public void setRegion_id(String region_id) {
        this.region_id = region_id;
    }

    public String getRegioname() {
        return regioname;
    }

    public void setRegioname(String regioname) {
        this.regioname = regioname;
    }

    @Override
    public String toString() {
        return "RegionModel{" +
                "brandid='" + brandid + '\'' +
                ", region_id='" + region_id + '\'' +
                ", regioname='" + regioname + '\'' +
                '}';
    }
}
