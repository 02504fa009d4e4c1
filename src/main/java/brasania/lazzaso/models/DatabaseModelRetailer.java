/*
 * Holds one retailer record as a mutable bean whose sixteen fields are all Strings, read and
 * written only through paired getters and setters. No constructor is declared, so the implicit
 * no-arg one leaves every field null, and callers fill the object field by field. No equals,
 * hashCode or toString is defined. Two instances with the same values therefore compare unequal,
 * and they print in the default Object form.
 */
package brasania.lazzaso.models;

public class DatabaseModelRetailer {
    private String retailerId;
    /**
     * city and cityName, like districtid and districtname below, are set independently. Nothing
     * here keeps an id and its name in step, so a caller that changes one must change the other.
     */
    private String city;
    private String cityName;
    private String districtid;
    private String districtname;
    private String retailerNumber;
    private String retailerbusiness;
    private String retailerName;
    private String retailerclass;
    private String retailertype;
    private String retailertype2;
    private String visit_plan;
    private String visit_frequency;
    /**
     * Stored as text rather than a boolean, so any string is accepted and the caller decides what
     * counts as verified.
     */
    private String is_verified;
    private String retailerAddress;

    public String getRetailerbeatid() {
        return retailerbeatid;
    }

    public void setRetailerbeatid(String retailerbeatid) {
        this.retailerbeatid = retailerbeatid;
    }

    /**
     * Declared after its own accessors. Java allows fields anywhere in the class body, so the
     * placement has no effect, and it starts null like the rest.
     */
    private String retailerbeatid;

    public String getRetailerId() {
        return retailerId;
    }

    public void setRetailerId(String retailerId) {
        this.retailerId = retailerId;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getDistrictid() {
        return districtid;
    }

    public void setDistrictid(String districtid) {
        this.districtid = districtid;
    }

    public String getDistrictname() {
        return districtname;
    }

    public void setDistrictname(String districtname) {
        this.districtname = districtname;
    }

    public String getRetailerNumber() {
        return retailerNumber;
    }

    public void setRetailerNumber(String retailerNumber) {
        this.retailerNumber = retailerNumber;
    }

    public String getRetailerbusiness() {
        return retailerbusiness;
    }

    public void setRetailerbusiness(String retailerbusiness) {
        this.retailerbusiness = retailerbusiness;
    }

    public String getRetailerName() {
        return retailerName;
    }

    public void setRetailerName(String retailerName) {
        this.retailerName = retailerName;
    }

    public String getRetailerclass() {
        return retailerclass;
    }

    public void setRetailerclass(String retailerclass) {
        this.retailerclass = retailerclass;
    }

    public String getRetailertype() {
        return retailertype;
    }

    public void setRetailertype(String retailertype) {
        this.retailertype = retailertype;
    }

    public String getRetailertype2() {
        return retailertype2;
    }

    public void setRetailertype2(String retailertype2) {
        this.retailertype2 = retailertype2;
    }

    public String getVisit_plan() {
        return visit_plan;
    }

    public void setVisit_plan(String visit_plan) {
        this.visit_plan = visit_plan;
    }

    public String getVisit_frequency() {
        return visit_frequency;
    }

    public void setVisit_frequency(String visit_frequency) {
        this.visit_frequency = visit_frequency;
    }

    public String getIs_verified() {
        return is_verified;
    }

    public void setIs_verified(String is_verified) {
        this.is_verified = is_verified;
    }

    public String getRetailerAddress() {
        return retailerAddress;
    }

    public void setRetailerAddress(String retailerAddress) {
        this.retailerAddress = retailerAddress;
    }
}
