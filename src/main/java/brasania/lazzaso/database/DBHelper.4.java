package brasania.lazzaso.database;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import brasania.lazzaso.models.CityModel;
import brasania.lazzaso.models.RetailerRegistrationDetails;

/**
 * Keeps offline retailer records in three tables with the same columns, keyed by the retailerId
 * column, plus a cities table keyed by cities_id. Every public write opens the writable database
 * and closes it before returning.
 */
public class DBHelper extends SQLiteOpenHelper {

    //Offline retailer tables
    public static String OFFLINE_RETAILER_TABLE_NAME = "offline_retailer_table";
    /**
     * The three offline retailer tables take the same column set below. A column added to one
     * write method has to be added to all six retailer methods, or the tables drift apart.
     */
    public static String OFFLINE_RETAILER_TABLE_NAME_SKEI = "offline_retailer_table_skei";
    public static String OFFLINE_RETAILER_TABLE_NAME_UCJOHN = "offline_retailer_table_ucjohn";
    /**
     * Cities table written by insertIntoCitiesTable, one row per cities_id.
     */
    public static String CITIES_TABLE_NAME = "cities_table";

    //Offline retailer columns
    public static String city = "city";
    /**
     * The constant is all lower case while the column name it holds is "districtId". Queries must
     * use the constant, not a spelling of their own.
     */
    public static String districtid = "districtId";
    public static String is_verified = "is_verified";
    public static String stateId = "stateId";

    public static String PINCODE = "pincode";
    public static String LATITUDE = "latitude";
    public static String LONGITUDE = "longitude";
    public static String distributorId = "distributorId";
    public static String brandid = "brandid";
    public static String FIRST_NAME = "first_name";
    public static String LAST_NAME = "last_name";
    public static String USER_IMAGE = "user_image";
    public static String SHOP_NAME = "shop_name";
    public static String SHOP_IMAGE = "shop_image";
    public static String DOOR_NO = "door_no";
    public static String STREET_NAME = "street_name";
    public static String EMAIL = "email";
    public static String retailerId = "retailerId";
    public static String ADDRESS1 = "address1";
    public static String ADDRESS2 = "address2";
    public static String retailerNumber = "retailerNumber";
    public static String outletType = "outletType";
    public static String beatDays = "beatDays";
    public static String category = "category";
    public static String brandSold = "brandSold";
    public static String outletClass = "outletClass";
    public static String visibilityStatus = "visibilityStatus";
    public static String beatId = "beatId";
    public static String position = "position";
    public static String position1 = "position1";
    /**
     * The constant is named locationRet but the column it names is "location".
     */
    public static String locationRet = "location";
    public static String DSR_ID = "dsr_id";
    public static String verify_date = "verify_date";
    public static String visible = "visible";
    public static String moderntradetypes = "moderntradetype";
    public static String brandVisible = "brandVisible";
    public static String Freezer_Type = "freezer_type";

    public static String Freezer_Typeprovider = "Freezer_typeprovider";
    public static String Capacity = "Capacity";
    public static String Freezerbrandid = "freezerbrandid";
    public static String cstno = "cstno";
    public static String idproofno = "idproofno";
    public static String encoded2 = "encoded2";
    public static String encoded3 = "encoded3";
    public static String listcomp_value = "listcomp_value";
    public static String marginprice = "marginprice";
    public static String distydepositamt = "distydepositamt";


    //Region cities table

    public static String CITIES_ID = "cities_id";
    /**
     * Column holding the city's display name alongside its id in the cities table.
     */
    public static String CITIES_NAME = "cities_name";


    /**
     * Inserting offline Retailer details
     */
    public long insertIntoNewRetailerTable(RetailerRegistrationDetails model) {
        // Opening the database sits outside the try, so a failure to open reaches the caller as an
        // exception rather than as -1.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        // -1 is the result when nothing gets written: an exception before update returns, or a
        // failed insert.
        long status = -1;
        try {
            cv.put(brandid, model.getBrandid());
            cv.put(distributorId, model.getDistyId());
            cv.put(retailerId, model.getRetailerID());
            cv.put(FIRST_NAME, model.getfName());
            cv.put(LAST_NAME, model.getlName());
            cv.put(USER_IMAGE, model.getUserImage());
            cv.put(SHOP_NAME, model.getShopName());
            cv.put(SHOP_IMAGE, model.getShopImage());
            cv.put(DOOR_NO, model.getDoornumbertext());
            cv.put(STREET_NAME, model.getStreetnametext());
            cv.put(EMAIL, model.getEmail());
            cv.put(retailerNumber, model.getNumber());
            cv.put(ADDRESS1, model.getAddress1());
            cv.put(ADDRESS2, model.getAddress2());
            cv.put(PINCODE, model.getPinCode());
            // The column named "city" is filled from getCityId, so it holds the city's id rather
            // than its name.
            cv.put(city, model.getCityId());
            cv.put(beatId, model.getBeatId());
            cv.put(outletType, model.getOutletType());
            cv.put(beatDays, model.getBeatDays());
            cv.put(category, model.getOutletCategory());
            cv.put(brandSold, model.getBrandSold());
            cv.put(outletClass, model.getOutLetClass());
            cv.put(is_verified, model.getIsVerified());
            cv.put(LATITUDE, model.getLatitude());
            cv.put(LONGITUDE, model.getLongitude());
            cv.put(visibilityStatus, model.getVisibilityStatus());
            cv.put(districtid, model.getDistrictId());
            cv.put(stateId, model.getStateID());
            cv.put(position, model.getPosition());
            cv.put(position1, model.getPosition1());
            cv.put(verify_date, model.getDate());
            cv.put(locationRet, model.getLocationRet());
            cv.put(DSR_ID, model.getDsrId());
            cv.put(visible, model.getVisible());
            cv.put(moderntradetypes, model.getModerntradetype());
            cv.put(brandVisible, model.getBrandVisible());
            cv.put(Freezer_Type, model.getFreezertype());
            cv.put(Freezer_Typeprovider, model.getFreezertypeprovider());
            cv.put(Capacity, model.getCapacity());
            cv.put(Freezerbrandid, model.getFreezerbrandid());
            cv.put(cstno, model.getCstno());
            cv.put(idproofno, model.getIdproofno());
            cv.put(encoded2, model.getEncoded2());
            cv.put(encoded3, model.getEncoded3());
            cv.put(listcomp_value, model.getListcomp_value());
            cv.put(marginprice, model.getMarginprice());
            cv.put(distydepositamt, model.getDistydepositamt());

            // update() returns the number of rows changed, while insert() returns the new row id,
            // so a positive status means either "n rows replaced" or "row id n". Callers can only
            // treat -1 as failure and anything positive as stored. Two stored rows with the same
            // retailerId give status 2 and both are overwritten, with no insert.
            status = db.update(OFFLINE_RETAILER_TABLE_NAME, cv, retailerId + "=?",
                    new String[]{model.getRetailerID()});
            // Zero rows updated means no row has this retailerId yet, so the same values are
            // inserted instead. This update-then-insert pair is what keeps retailerId unique
            // across repeated saves of one retailer.
            if (status < 1) {
                status = db.insert(OFFLINE_RETAILER_TABLE_NAME, null, cv);
            }

        } catch (Exception e) {
            // Any exception from building the values or from update is only printed. Status then
            // stays at -1, so the caller sees the same result as a failed insert.
            e.printStackTrace();
        } finally {
            // getWritableDatabase hands back the helper's cached instance, so closing it here also
            // closes it for any other code using this helper at that moment. The next call reopens
            // it.
            db.close();
        }
        return status;
    }


    /**
     * Same upsert as insertIntoNewRetailerTable, but against the skei table. Rows written here are
     * never seen by the other two retailer tables.
     */
    public long insertIntoNewRetailerTableskei(RetailerRegistrationDetails model) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        long status = -1;
        try {
            cv.put(brandid, model.getBrandid());
            cv.put(distributorId, model.getDistyId());
            cv.put(retailerId, model.getRetailerID());
            cv.put(FIRST_NAME, model.getfName());
            cv.put(LAST_NAME, model.getlName());
            cv.put(USER_IMAGE, model.getUserImage());
            cv.put(SHOP_NAME, model.getShopName());
            cv.put(SHOP_IMAGE, model.getShopImage());
            cv.put(DOOR_NO, model.getDoornumbertext());
            cv.put(STREET_NAME, model.getStreetnametext());
            cv.put(EMAIL, model.getEmail());
            cv.put(retailerNumber, model.getNumber());
            cv.put(ADDRESS1, model.getAddress1());
            cv.put(ADDRESS2, model.getAddress2());
            cv.put(PINCODE, model.getPinCode());
            cv.put(city, model.getCityId());
            cv.put(beatId, model.getBeatId());
            cv.put(outletType, model.getOutletType());
            cv.put(beatDays, model.getBeatDays());
            cv.put(category, model.getOutletCategory());
            cv.put(brandSold, model.getBrandSold());
            cv.put(outletClass, model.getOutLetClass());
            cv.put(is_verified, model.getIsVerified());
            cv.put(LATITUDE, model.getLatitude());
            cv.put(LONGITUDE, model.getLongitude());
            cv.put(visibilityStatus, model.getVisibilityStatus());
            cv.put(districtid, model.getDistrictId());
            cv.put(stateId, model.getStateID());
            cv.put(position, model.getPosition());
            cv.put(position1, model.getPosition1());
            cv.put(verify_date, model.getDate());
            cv.put(locationRet, model.getLocationRet());
            cv.put(DSR_ID, model.getDsrId());
            cv.put(visible, model.getVisible());
            cv.put(moderntradetypes, model.getModerntradetype());
            cv.put(brandVisible, model.getBrandVisible());
            cv.put(Freezer_Type, model.getFreezertype());
            cv.put(Freezer_Typeprovider, model.getFreezertypeprovider());
            cv.put(Capacity, model.getCapacity());
            cv.put(Freezerbrandid, model.getFreezerbrandid());
            cv.put(cstno, model.getCstno());
            cv.put(idproofno, model.getIdproofno());
            cv.put(encoded2, model.getEncoded2());
            cv.put(encoded3, model.getEncoded3());
            cv.put(listcomp_value, model.getListcomp_value());
            cv.put(marginprice, model.getMarginprice());
            cv.put(distydepositamt, model.getDistydepositamt());

            // Matching is on retailerId only, so a retailer saved here and in another table is two
            // separate rows in two tables.
            status = db.update(OFFLINE_RETAILER_TABLE_NAME_SKEI, cv, retailerId + "=?",
                    new String[]{model.getRetailerID()});
            if (status < 1) {
                status = db.insert(OFFLINE_RETAILER_TABLE_NAME_SKEI, null, cv);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
        return status;
    }

    /**
     * Same upsert as insertIntoNewRetailerTable, but against the ucjohn table.
     */
    public long insertIntoNewRetailerTableucjohn(RetailerRegistrationDetails model) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        long status = -1;
        try {
            cv.put(brandid, model.getBrandid());
            cv.put(distributorId, model.getDistyId());
            cv.put(retailerId, model.getRetailerID());
            cv.put(FIRST_NAME, model.getfName());
            cv.put(LAST_NAME, model.getlName());
            cv.put(USER_IMAGE, model.getUserImage());
            cv.put(SHOP_NAME, model.getShopName());
            cv.put(SHOP_IMAGE, model.getShopImage());
            cv.put(DOOR_NO, model.getDoornumbertext());
            cv.put(STREET_NAME, model.getStreetnametext());
            cv.put(EMAIL, model.getEmail());
            cv.put(retailerNumber, model.getNumber());
            cv.put(ADDRESS1, model.getAddress1());
            cv.put(ADDRESS2, model.getAddress2());
            cv.put(PINCODE, model.getPinCode());
            cv.put(city, model.getCityId());
            cv.put(beatId, model.getBeatId());
            cv.put(outletType, model.getOutletType());
            cv.put(beatDays, model.getBeatDays());
            cv.put(category, model.getOutletCategory());
            cv.put(brandSold, model.getBrandSold());
            cv.put(outletClass, model.getOutLetClass());
            cv.put(is_verified, model.getIsVerified());
            cv.put(LATITUDE, model.getLatitude());
            cv.put(LONGITUDE, model.getLongitude());
            cv.put(visibilityStatus, model.getVisibilityStatus());
            cv.put(districtid, model.getDistrictId());
            cv.put(stateId, model.getStateID());
            cv.put(position, model.getPosition());
            cv.put(position1, model.getPosition1());
            cv.put(verify_date, model.getDate());
            cv.put(locationRet, model.getLocationRet());
            cv.put(DSR_ID, model.getDsrId());
            cv.put(visible, model.getVisible());
            cv.put(moderntradetypes, model.getModerntradetype());
            cv.put(brandVisible, model.getBrandVisible());
            cv.put(Freezer_Type, model.getFreezertype());
            cv.put(Freezer_Typeprovider, model.getFreezertypeprovider());
            cv.put(Capacity, model.getCapacity());
            cv.put(Freezerbrandid, model.getFreezerbrandid());
            cv.put(cstno, model.getCstno());
            cv.put(idproofno, model.getIdproofno());
            cv.put(encoded2, model.getEncoded2());
            cv.put(encoded3, model.getEncoded3());
            cv.put(listcomp_value, model.getListcomp_value());
            cv.put(marginprice, model.getMarginprice());
            cv.put(distydepositamt, model.getDistydepositamt());

            status = db.update(OFFLINE_RETAILER_TABLE_NAME_UCJOHN, cv, retailerId + "=?",
                    new String[]{model.getRetailerID()});
            if (status < 1) {
                status = db.insert(OFFLINE_RETAILER_TABLE_NAME_UCJOHN, null, cv);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
        return status;
    }

    /**
     * Unlike the insert methods, this only updates. A retailerId with no stored row gives 0 and
     * nothing is written, and an exception gives -1.
     */
    public long updateRetailerTable(RetailerRegistrationDetails model) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        long status = -1;
        try {
            cv.put(brandid, model.getBrandid());
            cv.put(distributorId, model.getDistyId());
            // retailerId is both set and used as the match key, so it is rewritten with the value
            // it already has. The key never changes through this method.
            cv.put(retailerId, model.getRetailerID());
            cv.put(FIRST_NAME, model.getfName());
            cv.put(LAST_NAME, model.getlName());
            cv.put(USER_IMAGE, model.getUserImage());
            cv.put(SHOP_NAME, model.getShopName());
            cv.put(SHOP_IMAGE, model.getShopImage());
            cv.put(DOOR_NO, model.getDoornumbertext());
            cv.put(STREET_NAME, model.getStreetnametext());
            cv.put(EMAIL, model.getEmail());
            cv.put(retailerNumber, model.getNumber());
            cv.put(ADDRESS1, model.getAddress1());
            cv.put(ADDRESS2, model.getAddress2());
            cv.put(PINCODE, model.getPinCode());
            cv.put(city, model.getCityId());
            cv.put(beatId, model.getBeatId());
            cv.put(outletType, model.getOutletType());
            cv.put(beatDays, model.getBeatDays());
            cv.put(category, model.getOutletCategory());
            cv.put(brandSold, model.getBrandSold());
            cv.put(outletClass, model.getOutLetClass());
            cv.put(is_verified, model.getIsVerified());
            cv.put(LATITUDE, model.getLatitude());
            cv.put(LONGITUDE, model.getLongitude());
            cv.put(visibilityStatus, model.getVisibilityStatus());
            cv.put(districtid, model.getDistrictId());
            cv.put(stateId, model.getStateID());
            cv.put(position, model.getPosition());
            cv.put(position1, model.getPosition1());
            cv.put(verify_date, model.getDate());
            cv.put(locationRet, model.getLocationRet());
            cv.put(DSR_ID, model.getDsrId());
            cv.put(visible, model.getVisible());
            cv.put(moderntradetypes, model.getModerntradetype());
            cv.put(brandVisible, model.getBrandVisible());
            cv.put(Freezer_Type, model.getFreezertype());
            cv.put(Freezer_Typeprovider, model.getFreezertypeprovider());
            cv.put(Capacity, model.getCapacity());
            cv.put(Freezerbrandid, model.getFreezerbrandid());
            cv.put(cstno, model.getCstno());
            cv.put(idproofno, model.getIdproofno());
            cv.put(encoded2, model.getEncoded2());
            cv.put(encoded3, model.getEncoded3());
            cv.put(listcomp_value, model.getListcomp_value());
            cv.put(marginprice, model.getMarginprice());
            cv.put(distydepositamt, model.getDistydepositamt());

            // Every column is overwritten from the model, including ones the caller left unset, so
            // a partial model replaces stored values rather than merging with them.
            status = db.update(OFFLINE_RETAILER_TABLE_NAME, cv, retailerId + "=?",
                    new String[]{model.getRetailerID()});

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
        return status;
    }

    /**
     * Update-only counterpart for the skei table. It returns 0 when no row has this retailerId.
     */
    public long updateRetailerTableskei(RetailerRegistrationDetails model) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        long status = -1;
        try {
            cv.put(brandid, model.getBrandid());
            cv.put(distributorId, model.getDistyId());
            cv.put(retailerId, model.getRetailerID());
            cv.put(FIRST_NAME, model.getfName());
            cv.put(LAST_NAME, model.getlName());
            cv.put(USER_IMAGE, model.getUserImage());
            cv.put(SHOP_NAME, model.getShopName());
            cv.put(SHOP_IMAGE, model.getShopImage());
            cv.put(DOOR_NO, model.getDoornumbertext());
            cv.put(STREET_NAME, model.getStreetnametext());
            cv.put(EMAIL, model.getEmail());
            cv.put(retailerNumber, model.getNumber());
            cv.put(ADDRESS1, model.getAddress1());
            cv.put(ADDRESS2, model.getAddress2());
            cv.put(PINCODE, model.getPinCode());
            cv.put(city, model.getCityId());
            cv.put(beatId, model.getBeatId());
            cv.put(outletType, model.getOutletType());
            cv.put(beatDays, model.getBeatDays());
            cv.put(category, model.getOutletCategory());
            cv.put(brandSold, model.getBrandSold());
            cv.put(outletClass, model.getOutLetClass());
            cv.put(is_verified, model.getIsVerified());
            cv.put(LATITUDE, model.getLatitude());
            cv.put(LONGITUDE, model.getLongitude());
            cv.put(visibilityStatus, model.getVisibilityStatus());
            cv.put(districtid, model.getDistrictId());
            cv.put(stateId, model.getStateID());
            cv.put(position, model.getPosition());
            cv.put(position1, model.getPosition1());
            cv.put(verify_date, model.getDate());
            cv.put(locationRet, model.getLocationRet());
            cv.put(DSR_ID, model.getDsrId());
            cv.put(visible, model.getVisible());
            cv.put(moderntradetypes, model.getModerntradetype());
            cv.put(brandVisible, model.getBrandVisible());
            cv.put(Freezer_Type, model.getFreezertype());
            cv.put(Freezer_Typeprovider, model.getFreezertypeprovider());
            cv.put(Capacity, model.getCapacity());
            cv.put(Freezerbrandid, model.getFreezerbrandid());
            cv.put(cstno, model.getCstno());
            cv.put(idproofno, model.getIdproofno());
            cv.put(encoded2, model.getEncoded2());
            cv.put(encoded3, model.getEncoded3());
            cv.put(listcomp_value, model.getListcomp_value());
            cv.put(marginprice, model.getMarginprice());
            cv.put(distydepositamt, model.getDistydepositamt());

            status = db.update(OFFLINE_RETAILER_TABLE_NAME_SKEI, cv, retailerId + "=?",
                    new String[]{model.getRetailerID()});

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
        return status;
    }

    /**
     * Update-only counterpart for the ucjohn table. It returns 0 when no row has this retailerId.
     */
    public long updateRetailerTableucjohn(RetailerRegistrationDetails model) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        long status = -1;
        try {
            cv.put(brandid, model.getBrandid());
            cv.put(distributorId, model.getDistyId());
            cv.put(retailerId, model.getRetailerID());
            cv.put(FIRST_NAME, model.getfName());
            cv.put(LAST_NAME, model.getlName());
            cv.put(USER_IMAGE, model.getUserImage());
            cv.put(SHOP_NAME, model.getShopName());
            cv.put(SHOP_IMAGE, model.getShopImage());
            cv.put(DOOR_NO, model.getDoornumbertext());
            cv.put(STREET_NAME, model.getStreetnametext());
            cv.put(EMAIL, model.getEmail());
            cv.put(retailerNumber, model.getNumber());
            cv.put(ADDRESS1, model.getAddress1());
            cv.put(ADDRESS2, model.getAddress2());
            cv.put(PINCODE, model.getPinCode());
            cv.put(city, model.getCityId());
            cv.put(beatId, model.getBeatId());
            cv.put(outletType, model.getOutletType());
            cv.put(beatDays, model.getBeatDays());
            cv.put(category, model.getOutletCategory());
            cv.put(brandSold, model.getBrandSold());
            cv.put(outletClass, model.getOutLetClass());
            cv.put(is_verified, model.getIsVerified());
            cv.put(LATITUDE, model.getLatitude());
            cv.put(LONGITUDE, model.getLongitude());
            cv.put(visibilityStatus, model.getVisibilityStatus());
            cv.put(districtid, model.getDistrictId());
            cv.put(stateId, model.getStateID());
            cv.put(position, model.getPosition());
            cv.put(position1, model.getPosition1());
            cv.put(verify_date, model.getDate());
            cv.put(locationRet, model.getLocationRet());
            cv.put(DSR_ID, model.getDsrId());
            cv.put(visible, model.getVisible());
            cv.put(moderntradetypes, model.getModerntradetype());
            cv.put(brandVisible, model.getBrandVisible());
            cv.put(Freezer_Type, model.getFreezertype());
            cv.put(Freezer_Typeprovider, model.getFreezertypeprovider());
            cv.put(Capacity, model.getCapacity());
            cv.put(Freezerbrandid, model.getFreezerbrandid());
            cv.put(cstno, model.getCstno());
            cv.put(idproofno, model.getIdproofno());
            cv.put(encoded2, model.getEncoded2());
            cv.put(encoded3, model.getEncoded3());
            cv.put(listcomp_value, model.getListcomp_value());
            cv.put(marginprice, model.getMarginprice());
            cv.put(distydepositamt, model.getDistydepositamt());
            status = db.update(OFFLINE_RETAILER_TABLE_NAME_UCJOHN, cv, retailerId + "=?",
                    new String[]{model.getRetailerID()});

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
        return status;
    }


    /**
     * Insert City details into table
     */

    public long insertIntoCitiesTable(CityModel model) {
        // Upserts one city by its id, with the same status meaning as the retailer writes: rows
        // updated, else the new row id, else -1.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        long status = -1;
        try {
            cv.put(CITIES_ID, model.getCityId());
            cv.put(CITIES_NAME, model.getCityName());
            // The city id is passed as a string bind argument, so the match compares it as text
            // against cities_id.
            status = db.update(CITIES_TABLE_NAME, cv, CITIES_ID + "=?",
                    new String[]{model.getCityId()});
            // No row with this city id exists yet, so the id and name are inserted as a new row.
            // Saving the same city twice therefore updates the name instead of adding a second
            // row.
            if (status < 1) {
                status = db.insert(CITIES_TABLE_NAME, null, cv);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases the handle whether or not the write succeeded.
            if (db != null) {
                db.close();
            }
        }
        return status;
    }



}
