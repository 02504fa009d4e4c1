/*
 * A value holder for one distributor that can travel in an Intent as a Parcelable. The public
 * constructor takes every value by position. writeToParcel writes the fields one by one, and the
 * protected Parcel constructor, reached through CREATOR, reads them back in the same order, so
 * those two lists must stay in step. There are no setters, so changing a distributor means
 * building a new instance.
 */
package brasania.lazzaso.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One distributor as registered, edited or read back from the distributor tables. Every value is a
 * String. It is handed to the edit screen as a Parcelable extra, so the Parcel form carries every
 * field.
 */
public class DistributorRegistrationModel implements Parcelable {

    /**
     * The fields are package-private with no setters, and only the two constructors assign them.
     */
    String brandid;
    /**
     * If the two image fields hold long strings, they go into the Parcel like every other field,
     * and an Intent's extras must fit within the Binder transaction limit.
     */
    String ownerImage;
    String shopImage;
    String ownerName;
    String shopName;
    String number1;
    String number2;
    String address1;
    String address2;
    String pinCode;
    String stateID;
    String districtId;
    String cityId;
    String type_of_business;
    String comments;
    String no_of_dsr_req;
    String no_of_dsr_avb;
    String turn_over;
    String distributorid;
    String lat;
    String lang;
    String uid;
    String billed_by;
    String regid;
    String code;
    String region_names;
    String is_verified;
    String visible;

    /**
     * All 28 arguments are Strings and are matched by position.
     */
    public DistributorRegistrationModel(String brandid, String ownerImage, String shopImage,
            String ownerName, String shopName, String number1, String number2, String address1,
            String address2, String pinCode, String stateID, String districtId, String cityId,
            String type_of_business, String comments, String no_of_dsr_req, String no_of_dsr_avb,
            String turn_over, String distributorid, String lat, String lang, String uid,
            String billed_by, String regid, String code, String region_names, String is_verified,
            String visible) {
        // Nothing is checked or trimmed, so null and empty arguments are stored as passed.
        this.brandid = brandid;
        this.ownerImage = ownerImage;
        this.shopImage = shopImage;
        this.ownerName = ownerName;
        this.shopName = shopName;
        this.number1 = number1;
        this.number2 = number2;
        this.address1 = address1;
        this.address2 = address2;
        this.pinCode = pinCode;
        this.stateID = stateID;
        this.districtId = districtId;
        this.cityId = cityId;
        this.type_of_business = type_of_business;
        this.comments = comments;
        this.no_of_dsr_req = no_of_dsr_req;
        this.no_of_dsr_avb = no_of_dsr_avb;
        this.turn_over = turn_over;
        this.distributorid = distributorid;
        this.lat = lat;
        this.lang = lang;
        this.uid = uid;
        this.billed_by = billed_by;
        this.regid = regid;
        this.code = code;
        this.region_names = region_names;
        this.is_verified = is_verified;
        this.visible = visible;
    }

    /**
     * Reads the 28 fields in exactly the order writeToParcel wrote them. Strings in a Parcel carry
     * no names, so a field added to one method but not the other shifts every later value without
     * any error. For example, an extra write after number1 would put that value into number2,
     * number2's value into address1, and so on down the list.
     */
    protected DistributorRegistrationModel(Parcel in) {
        // readString gives back null where writeString wrote null, so null fields survive the
        // round trip.
        brandid = in.readString();
        ownerImage = in.readString();
        shopImage = in.readString();
        ownerName = in.readString();
        shopName = in.readString();
        number1 = in.readString();
        number2 = in.readString();
        address1 = in.readString();
        address2 = in.readString();
        pinCode = in.readString();
        stateID = in.readString();
        districtId = in.readString();
        cityId = in.readString();
        type_of_business = in.readString();
        comments = in.readString();
        no_of_dsr_req = in.readString();
        no_of_dsr_avb = in.readString();
        turn_over = in.readString();
        distributorid = in.readString();
        lat = in.readString();
        lang = in.readString();
        uid = in.readString();
        billed_by = in.readString();
        regid = in.readString();
        code = in.readString();
        region_names = in.readString();
        is_verified = in.readString();
        // visible is read last because it is written last; a new field appended here must also be
        // appended at the end of writeToParcel.
        visible = in.readString();
    }

    /**
     * Android finds the Creator through a public static field named CREATOR when it unparcels, so
     * that name and its modifiers must stay.
     */
    public static final Creator<DistributorRegistrationModel> CREATOR = new Creator<DistributorRegistrationModel>() {
        @Override
        public DistributorRegistrationModel createFromParcel(Parcel in) {
            // Delegates to the protected Parcel constructor, which holds the read order.
            return new DistributorRegistrationModel(in);
        }

        @Override
        public DistributorRegistrationModel[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null.
            return new DistributorRegistrationModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the contents hold no file descriptors, which fits because every field is a
        // String.
        return 0;
    }

    /**
     * Writes every field, in the order the Parcel constructor reads them back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is ignored; since every value is a String, nothing here changes with it.
        dest.writeString(brandid);
        dest.writeString(ownerImage);
        dest.writeString(shopImage);
        dest.writeString(ownerName);
        dest.writeString(shopName);
        dest.writeString(number1);
        dest.writeString(number2);
        dest.writeString(address1);
        dest.writeString(address2);
        dest.writeString(pinCode);
        dest.writeString(stateID);
        dest.writeString(districtId);
        dest.writeString(cityId);
        dest.writeString(type_of_business);
        dest.writeString(comments);
        dest.writeString(no_of_dsr_req);
        dest.writeString(no_of_dsr_avb);
        dest.writeString(turn_over);
        dest.writeString(distributorid);
        dest.writeString(lat);
        dest.writeString(lang);
        dest.writeString(uid);
        dest.writeString(billed_by);
        dest.writeString(regid);
        dest.writeString(code);
        dest.writeString(region_names);
        dest.writeString(is_verified);
        dest.writeString(visible);
    }

    /**
     * Getters return the stored references. Strings are immutable, so callers cannot change the
     * model through them.
     */
    public String getBrandid() {
        return brandid;
    }

    public String getOwnerImage() {
        return ownerImage;
    }

    public String getShopImage() {
        return shopImage;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getShopName() {
        return shopName;
    }

    public String getNumber1() {
        return number1;
    }

    public String getNumber2() {
        return number2;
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

    public String getType_of_business() {
        return type_of_business;
    }

    public String getComments() {
        return comments;
    }

    public String getNo_of_dsr_req() {
        return no_of_dsr_req;
    }

    public String getNo_of_dsr_avb() {
        return no_of_dsr_avb;
    }

    public String getTurn_over() {
        return turn_over;
    }

    public String getDistributorid() {
        return distributorid;
    }

    public String getLat() {
        return lat;
    }

    public String getLang() {
        return lang;
    }

    public String getUid() {
        return uid;
    }

    public String getBilled_by() {
        return billed_by;
    }

    public String getRegid() {
        return regid;
    }

    public String getCode() {
        return code;
    }

    public String getRegion_names() {
        return region_names;
    }

    public String getIs_verified() {
        return is_verified;
    }

    public String getVisible() {
        return visible;
    }
}
