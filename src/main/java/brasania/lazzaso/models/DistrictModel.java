/*
 * A mutable pair of district id and name. Unlike CityModel, it does not override equals or
 * hashCode, so two instances with the same values are still different keys in a HashSet.
 */
package brasania.lazzaso.models;

/**
 * A district id and name, as stored in district_table.
 */
public class DistrictModel {

    String districtId;
    String districtName;

    /**
     * Leaves both fields null until the setters run.
     */
    public DistrictModel() {
    }

    public DistrictModel(String districtId, String districtName) {
        this.districtId = districtId;
        this.districtName = districtName;
    }

    public String getDistrictId() {
        return districtId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }
}
