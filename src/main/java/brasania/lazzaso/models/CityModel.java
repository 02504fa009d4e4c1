package brasania.lazzaso.models;

/**
 * A city id and name. Two models with the same id and name are equal, so a HashSet of cities
 * keeps each city once.
 */
public class CityModel {

    String cityId;
    String cityName;

    public CityModel() {
    }

    public CityModel(String cityId, String cityName) {
        this.cityId = cityId;
        this.cityName = cityName;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CityModel)) return false;
        CityModel that = (CityModel) o;
        return (cityId == null ? that.cityId == null : cityId.equals(that.cityId))
                && (cityName == null ? that.cityName == null : cityName.equals(that.cityName));
    }

    @Override
    public int hashCode() {
        return 31 * (cityId == null ? 0 : cityId.hashCode()) + (cityName == null ? 0 : cityName.hashCode());
    }
}
