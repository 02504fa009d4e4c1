/*
 * A value holder for one retailer that can travel in an Intent as a Parcelable. The 48-argument
 * constructor keeps 47 values. writeToParcel writes those 47 fields one after another, and the
 * protected Parcel constructor, reached through CREATOR, reads them back in the same order. The
 * Parcel order follows the field list, not the constructor's argument list, so the two differ from
 * the nineteenth place on. There are no setters, so a changed retailer is a new instance.
 */
package brasania.lazzaso.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One retailer as registered, edited or read back from the offline retailer tables. Every value is
 * a String. It is handed between screens as a Parcelable extra, so the Parcel form carries every
 * field.
 */
public class RetailerRegistrationDetails implements Parcelable {

    /**
     * The fields are package-private with no setters, and only the two constructors assign them.
     * Each getter returns its field unchanged.
     */
    String brandid;
    String retailerID;
    String fName;
    String lName;
    /**
     * If userImage or shopImage holds a long string, it goes into the Parcel like every other
     * field, and an Intent's extras must fit within the Binder transaction limit.
     */
    String userImage;
    String shopName;
    String shopImage;
    String doornumbertext;
    String streetnametext;
    String email;
    String number;
    String address1;
    String address2;
    String pinCode;
    String stateID;
    String districtId;
    String cityId;
    /**
     * beatId is the eighteenth argument and the last one whose position matches its place among
     * the fields.
     */
    String beatId;
    /**
     * beatDays is the nineteenth field but the twentieth argument, because the argument just
     * before it is dropped.
     */
    String beatDays;
    String outLetClass;
    String outletCategory;
    String visibilityStatus;
    String outletType;
    String brandSold;
    String isVerified;
    String latitude;
    String longitude;
    String position;
    String position1;
    String date;
    String distyId;
    String locationRet;
    String dsrId;
    String visible;
    String moderntradetype;
    String brandVisible;
    String freezertype;
    String freezertypeprovider;
    String capacity;
    String freezerbrandid;
    String cstno;
    String idproofno;
    String encoded2;
    String encoded3;
    String listcomp_value;
    String marginprice;
    /**
     * This is the last field and also the last value written to and read from the Parcel, so a new
     * field appended after it must be appended in both methods.
     */
    String distydepositamt;

    /**
     * All 48 arguments are Strings and are matched by position. outletType1, the nineteenth, is not
     * kept: no caller reads it back, and the outlet type is the twenty-fourth argument. date is
     * the verify date.
     */
    public RetailerRegistrationDetails(String brandid, String retailerID, String fName,
            String lName, String userImage, String shopName, String shopImage,
            String doornumbertext, String streetnametext, String email, String number,
            String address1, String address2, String pinCode, String stateID, String districtId,
            String cityId, String beatId, String outletType1, String beatDays, String outLetClass,
            String outletCategory, String visibilityStatus, String outletType, String brandSold,
            String isVerified, String latitude, String longitude, String position,
            String position1, String date, String distyId, String locationRet, String dsrId,
            String visible, String moderntradetype, String brandVisible, String freezertype,
            String freezertypeprovider, String capacity, String freezerbrandid, String cstno,
            String idproofno, String encoded2, String encoded3, String listcomp_value,
            String marginprice, String distydepositamt) {
        // Each kept argument goes to the field of the same name with no checks, so null and empty
        // values are stored as passed. From the twentieth argument on, argument n fills field n
        // minus one. For example, isVerified is the twenty-sixth argument and the twenty-fifth
        // field, and distydepositamt is the forty-eighth argument and the forty-seventh field.
        this.brandid = brandid;
        this.retailerID = retailerID;
        this.fName = fName;
        this.lName = lName;
        this.userImage = userImage;
        this.shopName = shopName;
        this.shopImage = shopImage;
        this.doornumbertext = doornumbertext;
        this.streetnametext = streetnametext;
        this.email = email;
        this.number = number;
        this.address1 = address1;
        this.address2 = address2;
        this.pinCode = pinCode;
        this.stateID = stateID;
        this.districtId = districtId;
        this.cityId = cityId;
        this.beatId = beatId;
        // Taken from the twentieth argument, so adding or removing an argument before this point
        // shifts every later assignment by one if a caller is not updated.
        this.beatDays = beatDays;
        this.outLetClass = outLetClass;
        this.outletCategory = outletCategory;
        this.visibilityStatus = visibilityStatus;
        this.outletType = outletType;
        this.brandSold = brandSold;
        this.isVerified = isVerified;
        this.latitude = latitude;
        this.longitude = longitude;
        this.position = position;
        this.position1 = position1;
        this.date = date;
        this.distyId = distyId;
        this.locationRet = locationRet;
        this.dsrId = dsrId;
        this.visible = visible;
        this.moderntradetype = moderntradetype;
        this.brandVisible = brandVisible;
        this.freezertype = freezertype;
        this.freezertypeprovider = freezertypeprovider;
        this.capacity = capacity;
        this.freezerbrandid = freezerbrandid;
        this.cstno = cstno;
        this.idproofno = idproofno;
        this.encoded2 = encoded2;
        this.encoded3 = encoded3;
        this.listcomp_value = listcomp_value;
        this.marginprice = marginprice;
        this.distydepositamt = distydepositamt;
    }

    /**
     * Reads the 47 fields in exactly the order writeToParcel wrote them. Strings in a Parcel carry
     * no names, so a mismatch raises no error. For example, if beatDays were read before beatId,
     * each would come back holding the other's value.
     */
    protected RetailerRegistrationDetails(Parcel in) {
        // readString gives back null where writeString wrote null, so null fields survive the
        // round trip.
        brandid = in.readString();
        retailerID = in.readString();
        fName = in.readString();
        lName = in.readString();
        userImage = in.readString();
        shopName = in.readString();
        shopImage = in.readString();
        doornumbertext = in.readString();
        streetnametext = in.readString();
        email = in.readString();
        number = in.readString();
        address1 = in.readString();
        address2 = in.readString();
        pinCode = in.readString();
        stateID = in.readString();
        districtId = in.readString();
        cityId = in.readString();
        beatId = in.readString();
        // The dropped constructor argument has no slot here, so beatDays follows beatId directly.
        beatDays = in.readString();
        outLetClass = in.readString();
        outletCategory = in.readString();
        visibilityStatus = in.readString();
        outletType = in.readString();
        brandSold = in.readString();
        isVerified = in.readString();
        latitude = in.readString();
        longitude = in.readString();
        position = in.readString();
        position1 = in.readString();
        // date keeps its place between position1 and distyId, matching the write order.
        date = in.readString();
        distyId = in.readString();
        locationRet = in.readString();
        dsrId = in.readString();
        visible = in.readString();
        moderntradetype = in.readString();
        brandVisible = in.readString();
        freezertype = in.readString();
        freezertypeprovider = in.readString();
        capacity = in.readString();
        freezerbrandid = in.readString();
        cstno = in.readString();
        idproofno = in.readString();
        encoded2 = in.readString();
        encoded3 = in.readString();
        listcomp_value = in.readString();
        marginprice = in.readString();
        // This final read must stay paired with the final write in writeToParcel.
        distydepositamt = in.readString();
    }

    /**
     * Android finds the Creator through a public static field named CREATOR when it unparcels, so
     * that name and its modifiers must stay.
     */
    public static final Creator<RetailerRegistrationDetails> CREATOR = new Creator<RetailerRegistrationDetails>() {
        @Override
        public RetailerRegistrationDetails createFromParcel(Parcel in) {
            // Delegates to the protected Parcel constructor, which holds the read order.
            return new RetailerRegistrationDetails(in);
        }

        @Override
        public RetailerRegistrationDetails[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null.
            return new RetailerRegistrationDetails[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the contents hold no file descriptors, which fits because all 47 fields are
        // Strings.
        return 0;
    }

    /**
     * Writes every field, in the order the Parcel constructor reads them back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is ignored; since every value is a String, nothing here changes with it.
        dest.writeString(brandid);
        dest.writeString(retailerID);
        dest.writeString(fName);
        dest.writeString(lName);
        dest.writeString(userImage);
        dest.writeString(shopName);
        dest.writeString(shopImage);
        // Swapping two writes, such as these two address parts, would bring the values back
        // swapped with no error, since both are Strings.
        dest.writeString(doornumbertext);
        dest.writeString(streetnametext);
        dest.writeString(email);
        dest.writeString(number);
        dest.writeString(address1);
        dest.writeString(address2);
        dest.writeString(pinCode);
        dest.writeString(stateID);
        dest.writeString(districtId);
        dest.writeString(cityId);
        dest.writeString(beatId);
        dest.writeString(beatDays);
        dest.writeString(outLetClass);
        dest.writeString(outletCategory);
        dest.writeString(visibilityStatus);
        dest.writeString(outletType);
        dest.writeString(brandSold);
        dest.writeString(isVerified);
        dest.writeString(latitude);
        dest.writeString(longitude);
        dest.writeString(position);
        dest.writeString(position1);
        dest.writeString(date);
        dest.writeString(distyId);
        dest.writeString(locationRet);
        dest.writeString(dsrId);
        dest.writeString(visible);
        dest.writeString(moderntradetype);
        dest.writeString(brandVisible);
        dest.writeString(freezertype);
        dest.writeString(freezertypeprovider);
        dest.writeString(capacity);
        dest.writeString(freezerbrandid);
        dest.writeString(cstno);
        dest.writeString(idproofno);
        dest.writeString(encoded2);
        dest.writeString(encoded3);
        dest.writeString(listcomp_value);
        dest.writeString(marginprice);
        // The last write pairs with the last read in the Parcel constructor.
        dest.writeString(distydepositamt);
    }

    /**
     * Getters return the stored references, and any field that was stored or unparcelled as null
     * comes back as null.
     */
    public String getBrandid() {
        return brandid;
    }

    public String getRetailerID() {
        return retailerID;
    }

    public String getfName() {
        return fName;
    }

    public String getlName() {
        return lName;
    }

    public String getUserImage() {
        return userImage;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopImage() {
        return shopImage;
    }

    public String getDoornumbertext() {
        return doornumbertext;
    }

    public String getStreetnametext() {
        return streetnametext;
    }

    public String getEmail() {
        return email;
    }

    public String getNumber() {
        return number;
    }

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public String getPinCode() {
        return pinCode;
    }

    public String getStateID() {
        return stateID;
    }

    public String getDistrictId() {
        return districtId;
    }

    public String getCityId() {
        return cityId;
    }

    public String getBeatId() {
        return beatId;
    }

    public String getBeatDays() {
        return beatDays;
    }

    public String getOutLetClass() {
        return outLetClass;
    }

    public String getOutletCategory() {
        return outletCategory;
    }

    public String getVisibilityStatus() {
        return visibilityStatus;
    }

    public String getOutletType() {
        return outletType;
    }

    public String getBrandSold() {
        return brandSold;
    }

    public String getIsVerified() {
        return isVerified;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getPosition() {
        return position;
    }

    public String getPosition1() {
        return position1;
    }

    public String getDate() {
        return date;
    }

    public String getDistyId() {
        return distyId;
    }

    public String getLocationRet() {
        return locationRet;
    }

    public String getDsrId() {
        return dsrId;
    }

    public String getVisible() {
        return visible;
    }

    public String getModerntradetype() {
        return moderntradetype;
    }

    public String getBrandVisible() {
        return brandVisible;
    }

    public String getFreezertype() {
        return freezertype;
    }

    public String getFreezertypeprovider() {
        return freezertypeprovider;
    }

    public String getCapacity() {
        return capacity;
    }

    public String getFreezerbrandid() {
        return freezerbrandid;
    }

    public String getCstno() {
        return cstno;
    }

    public String getIdproofno() {
        return idproofno;
    }

    public String getEncoded2() {
        return encoded2;
    }

    public String getEncoded3() {
        return encoded3;
    }

    public String getListcomp_value() {
        return listcomp_value;
    }

    public String getMarginprice() {
        return marginprice;
    }

    public String getDistydepositamt() {
        return distydepositamt;
    }
}
