package brasania.lazzaso.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import brasania.lazzaso.models.DatabaseModelBeat;
import brasania.lazzaso.models.Freezerbrand_Model;
import brasania.lazzaso.models.RegionModel;
import brasania.lazzaso.models.RetailerRegistrationDetails;

import java.util.ArrayList;

/**
 * Read helper over the local SQLite store. Every query method here opens the database, walks a
 * cursor into model objects and closes both cursor and database before returning. On any exception
 * it returns whatever rows it had already collected.
 */
public class DBHelper extends SQLiteOpenHelper {

    /**
     * Table names. The retailer tables come in three parallel sets, the base name plus the _skei
     * and _ucjohn suffixes. Each set is read by its own getSyncedRetailers variant.
     */
    public static String REGION_TABLE = "region";
    public static String BEAT_TABLE_NAME = "beats";


    /**
     * An offline table and its matching edit table are combined with UNION on SELECT *. The two
     * tables must therefore keep the same number and order of columns.
     */
    public static String OFFLINE_RETAILER_TABLE_NAME = "offline_retailer_table";
    public static String OFFLINE_RETAILER_TABLE_NAME_SKEI = "offline_retailer_table_skei";
    public static String OFFLINE_RETAILER_TABLE_NAME_UCJOHN = "offline_retailer_table_ucjohn";

    public static String EDIT_RETAILER_TABLE_NAME = "edit_retailer_table";
    public static String EDIT_RETAILER_TABLE_NAME_SKEI = "edit_retailer_table_skei";
    public static String EDIT_RETAILER_TABLE_NAME_UCJOHN = "edit_retailer_table_ucjohn";
    public static String FREEZERBRAND_TABLE = "freezerbrand_table";

    /**
     * Column names. Several tables share them, so renaming one changes every query that uses it.
     */
    public static String city = "city";
    public static String districtid = "districtId";
    public static String is_verified = "is_verified";
    public static String stateId = "stateId";
    public static String PINCODE = "pincode";
    public static String LATITUDE = "latitude";
    public static String LONGITUDE = "longitude";
    public static String distributorId  = "distributorId";
    public static String brandid = "brandid";

    public static String REGION_ID="region_id";
    public static String REGION_NAME="region_name";
    public static String BEAT_NAME="beat_name";
    public static String BEAT_ID="beat_id";

    /**
     * The freezer brand table keys its brand id as "bid", while the region and beat tables use
     * "brandid" (the brandid constant).
     */
    public static String BRAND_ID = "bid";
    public static String BRAND_NAME = "brandname";
    /**
     * Same column name as BRAND_NAME. Both constants must change together.
     */
    public static String brandname = "brandname";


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
    /**
     * These two are not the columns read for coordinates. The retailer readers read LATITUDE and
     * LONGITUDE and put them in locals that shadow these names.
     */
    public static String lat = "lat";
    public static String lang = "lang";



    /**
     * Returns one entry per retailerId from the base offline and edit tables, counting only rows
     * with visible = 1. An empty result or a failed query gives an empty or partial list, never
     * null.
     */
    public ArrayList<RetailerRegistrationDetails> getSyncedRetailers() {

        ArrayList<RetailerRegistrationDetails> model = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = null;
        // UNION drops rows that are identical in every column. GROUP BY then collapses what is
        // left to one row per retailerId. With no aggregate, SQLite takes the other columns from
        // one row of the group with no defined choice. So when a retailer differs between the
        // offline and edit tables, either version may come back. Column names come from the first
        // SELECT.
        String INTERSECT_Q = "SELECT t.* FROM (SELECT * FROM " + OFFLINE_RETAILER_TABLE_NAME+" WHERE  "+visible+" =1 " +
                " UNION SELECT * FROM " + EDIT_RETAILER_TABLE_NAME+" WHERE  "+visible+" =1" +
                ") AS t  GROUP BY t."+retailerId;
        try {
            // Inside the try, so a bad query or a missing table ends in the catch with an empty
            // list.
            c = db.rawQuery(INTERSECT_Q, null);

            // Guards moveToFirst on an empty result, which leaves the list empty.
            if (c.getCount() > 0) {
                c.moveToFirst();
                while (!c.isAfterLast()) {

                    // getColumnIndex gives -1 for a column the result lacks. getString(-1) then
                    // throws, and the catch returns only the retailers read so far.
                    String brand_id = c.getString(c.getColumnIndex(brandid));
                    String distyId = c.getString(c.getColumnIndex(distributorId));
                    String retailerId1 = c.getString(c.getColumnIndex(retailerId));
                    String firstName = c.getString(c.getColumnIndex(FIRST_NAME));
                    String lastName = c.getString(c.getColumnIndex(LAST_NAME));
                    String userImage = c.getString(c.getColumnIndex(USER_IMAGE));
                    String shopName1 = c.getString(c.getColumnIndex(SHOP_NAME));
                    String shopImage = c.getString(c.getColumnIndex(SHOP_IMAGE));
                    String doorno = c.getString(c.getColumnIndex(DOOR_NO));
                    String streetname = c.getString(c.getColumnIndex(STREET_NAME));
                    String email = c.getString(c.getColumnIndex(EMAIL));
                    String retailerNo = c.getString(c.getColumnIndex(retailerNumber));
                    String address1 = c.getString(c.getColumnIndex(ADDRESS1));
                    String address2 = c.getString(c.getColumnIndex(ADDRESS2));
                    String pincode = c.getString(c.getColumnIndex(PINCODE));

                    String city1 = c.getString(c.getColumnIndex(DBHelper.city));
                    String beatId1 = c.getString(c.getColumnIndex(DBHelper.beatId));
                    String outType = c.getString(c.getColumnIndex(DBHelper.outletType));
                    String beatDays1 = c.getString(c.getColumnIndex(DBHelper.beatDays));
                    String ctegory1 = c.getString(c.getColumnIndex(DBHelper.category));
                    String brandSold1 = c.getString(c.getColumnIndex(DBHelper.brandSold));
                    String outletClass1 = c.getString(c.getColumnIndex(DBHelper.outletClass));
                    String visibilityStatus1 = c.getString(c.getColumnIndex(DBHelper.visibilityStatus));
                    String isVerified = c.getString(c.getColumnIndex(is_verified));
                    // These locals shadow the static lat and lang fields for the rest of the loop
                    // body.
                    String lat = c.getString(c.getColumnIndex(LATITUDE));
                    String lang = c.getString(c.getColumnIndex(LONGITUDE));
                    String districtId = c.getString(c.getColumnIndex(districtid));
                    String stateId1 = c.getString(c.getColumnIndex(DBHelper.stateId));
                    String posi = c.getString(c.getColumnIndex(position));
                    String posi1 = c.getString(c.getColumnIndex(position1));
                    String verifyDate = c.getString(c.getColumnIndex(DBHelper.verify_date));
                    String location = c.getString(c.getColumnIndex(DBHelper.locationRet));
                    String dsrId = c.getString(c.getColumnIndex(DBHelper.DSR_ID));
                    String visible1 = c.getString(c.getColumnIndex(DBHelper.visible));
                    String moderntradetype=c.getString(c.getColumnIndex(DBHelper.moderntradetypes));
                    String brandVisibles=c.getString(c.getColumnIndex(DBHelper.brandVisible));
                    String freezertype=c.getString(c.getColumnIndex(DBHelper.Freezer_Type));
                    String freezertypeprovider=c.getString(c.getColumnIndex(DBHelper.Freezer_Typeprovider));
                    String capacity=c.getString(c.getColumnIndex(DBHelper.Capacity));
                  String freezerbrandid=c.getString(c.getColumnIndex(DBHelper.Freezerbrandid));
                    String cst_no=c.getString(c.getColumnIndex(DBHelper.cstno));
                    String id_proofno=c.getString(c.getColumnIndex(DBHelper.idproofno));
                    String encode2=c.getString(c.getColumnIndex(DBHelper.encoded2));
                    String encode3=c.getString(c.getColumnIndex(DBHelper.encoded3));
                    String listcomp_values=c.getString(c.getColumnIndex(DBHelper.listcomp_value));
                    String margin_offered=c.getString(c.getColumnIndex(DBHelper.marginprice));
                   String distydeposit_amt=c.getString(c.getColumnIndex(DBHelper.distydepositamt));




                    // The arguments are positional and all Strings, so a swap still compiles and
                    // silently stores a value under the wrong field. The order must match the
                    // RetailerRegistrationDetails constructor exactly.
                    RetailerRegistrationDetails registrationModel = new RetailerRegistrationDetails(brand_id,retailerId1, firstName, lastName, userImage, shopName1, shopImage, doorno, streetname, email, retailerNo, address1, address2, pincode, stateId1, districtId, city1, beatId1, outType, beatDays1, outletClass1, ctegory1, visibilityStatus1, outType, brandSold1, isVerified, lat, lang, posi, posi1, verifyDate, distyId, location, dsrId, visible1,moderntradetype,brandVisibles,freezertype,freezertypeprovider,capacity,freezerbrandid,cst_no,id_proofno,
                            encode2,encode3,listcomp_values,margin_offered,distydeposit_amt);

                    model.add(registrationModel);
                    c.moveToNext();
                }
            }
        } catch (Exception e) {
            // The finally block still runs before this return, so the cursor and database get
            // closed on the error path too.
            return model;
        } finally {
            if (c != null) {
                c.close();
            }
            // SQLiteOpenHelper hands out one cached database object. Closing it here closes it for
            // every holder of that object, and the next getReadableDatabase reopens it.
            if (db != null) {
                db.close();
            }
        }
        return model;
    }
    /**
     * Same as getSyncedRetailers, but reads the _skei offline and edit tables.
     */
    public ArrayList<RetailerRegistrationDetails> getSyncedRetailersskei() {

        ArrayList<RetailerRegistrationDetails> model = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = null;
        // The same UNION and GROUP BY rules apply: one row per retailerId, and no defined choice
        // between the two tables' versions.
        String INTERSECT_Q = "SELECT t.* FROM (SELECT * FROM " + OFFLINE_RETAILER_TABLE_NAME_SKEI+" WHERE  "+visible+" =1 " +
                " UNION SELECT * FROM " + EDIT_RETAILER_TABLE_NAME_SKEI+" WHERE  "+visible+" =1" +
                ") AS t  GROUP BY t."+retailerId;
        try {
            c = db.rawQuery(INTERSECT_Q, null);

            if (c.getCount() > 0) {
                c.moveToFirst();
                while (!c.isAfterLast()) {

                    String brand_id = c.getString(c.getColumnIndex(brandid));
                    String distyId = c.getString(c.getColumnIndex(distributorId));
                    String retailerId1 = c.getString(c.getColumnIndex(retailerId));
                    String firstName = c.getString(c.getColumnIndex(FIRST_NAME));
                    String lastName = c.getString(c.getColumnIndex(LAST_NAME));
                    String userImage = c.getString(c.getColumnIndex(USER_IMAGE));
                    String shopName1 = c.getString(c.getColumnIndex(SHOP_NAME));
                    String shopImage = c.getString(c.getColumnIndex(SHOP_IMAGE));
                    String doorno = c.getString(c.getColumnIndex(DOOR_NO));
                    String streetname = c.getString(c.getColumnIndex(STREET_NAME));
                    String email = c.getString(c.getColumnIndex(EMAIL));
                    String retailerNo = c.getString(c.getColumnIndex(retailerNumber));
                    String address1 = c.getString(c.getColumnIndex(ADDRESS1));
                    String address2 = c.getString(c.getColumnIndex(ADDRESS2));
                    String pincode = c.getString(c.getColumnIndex(PINCODE));

                    String city1 = c.getString(c.getColumnIndex(DBHelper.city));
                    String beatId1 = c.getString(c.getColumnIndex(DBHelper.beatId));
                    String outType = c.getString(c.getColumnIndex(DBHelper.outletType));
                    String beatDays1 = c.getString(c.getColumnIndex(DBHelper.beatDays));
                    String ctegory1 = c.getString(c.getColumnIndex(DBHelper.category));
                    String brandSold1 = c.getString(c.getColumnIndex(DBHelper.brandSold));
                    String outletClass1 = c.getString(c.getColumnIndex(DBHelper.outletClass));
                    String visibilityStatus1 = c.getString(c.getColumnIndex(DBHelper.visibilityStatus));
                    String isVerified = c.getString(c.getColumnIndex(is_verified));
                    String lat = c.getString(c.getColumnIndex(LATITUDE));
                    String lang = c.getString(c.getColumnIndex(LONGITUDE));
                    String districtId = c.getString(c.getColumnIndex(districtid));
                    String stateId1 = c.getString(c.getColumnIndex(DBHelper.stateId));
                    String posi = c.getString(c.getColumnIndex(position));
                    String posi1 = c.getString(c.getColumnIndex(position1));
                    String verifyDate = c.getString(c.getColumnIndex(DBHelper.verify_date));
                    String location = c.getString(c.getColumnIndex(DBHelper.locationRet));
                    String dsrId = c.getString(c.getColumnIndex(DBHelper.DSR_ID));
                    String visible1 = c.getString(c.getColumnIndex(DBHelper.visible));
                    String moderntradetype=c.getString(c.getColumnIndex(DBHelper.moderntradetypes));
                    String brandVisibles=c.getString(c.getColumnIndex(DBHelper.brandVisible));
                    String freezertype=c.getString(c.getColumnIndex(DBHelper.Freezer_Type));
                    String freezertypeprovider=c.getString(c.getColumnIndex(DBHelper.Freezer_Typeprovider));
                    String capacity=c.getString(c.getColumnIndex(DBHelper.Capacity));
                    String freezerbrandid=c.getString(c.getColumnIndex(DBHelper.Freezerbrandid));
                    String cst_no=c.getString(c.getColumnIndex(DBHelper.cstno));
                    String id_proofno=c.getString(c.getColumnIndex(DBHelper.idproofno));
                    String encode2=c.getString(c.getColumnIndex(DBHelper.encoded2));
                    String encode3=c.getString(c.getColumnIndex(DBHelper.encoded3));
                    String listcomp_values=c.getString(c.getColumnIndex(DBHelper.listcomp_value));
                    String margin_offered=c.getString(c.getColumnIndex(DBHelper.marginprice));
                    String distydeposit_amt=c.getString(c.getColumnIndex(DBHelper.distydepositamt));





                    RetailerRegistrationDetails registrationModel = new RetailerRegistrationDetails(brand_id,retailerId1, firstName, lastName, userImage, shopName1, shopImage, doorno, streetname, email, retailerNo, address1, address2, pincode, stateId1, districtId, city1, beatId1, outType, beatDays1, outletClass1, ctegory1, visibilityStatus1, outType, brandSold1, isVerified, lat, lang, posi, posi1, verifyDate, distyId, location, dsrId, visible1,moderntradetype,brandVisibles,freezertype,freezertypeprovider,capacity,freezerbrandid,cst_no,id_proofno,
                            encode2,encode3,listcomp_values,margin_offered,distydeposit_amt);

                    model.add(registrationModel);
                    c.moveToNext();
                }
            }
        } catch (Exception e) {
            return model;
        } finally {
            if (c != null) {
                c.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return model;
    }
    /**
     * Same as getSyncedRetailers, but reads the _ucjohn offline and edit tables.
     */
    public ArrayList<RetailerRegistrationDetails> getSyncedRetailersucjohn() {

        ArrayList<RetailerRegistrationDetails> model = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = null;
        // The same UNION and GROUP BY rules apply: one row per retailerId, and no defined choice
        // between the two tables' versions.
        String INTERSECT_Q = "SELECT t.* FROM (SELECT * FROM " + OFFLINE_RETAILER_TABLE_NAME_UCJOHN+" WHERE  "+visible+" =1 " +
                " UNION SELECT * FROM " + EDIT_RETAILER_TABLE_NAME_UCJOHN+" WHERE  "+visible+" =1" +
                ") AS t  GROUP BY t."+retailerId;
        try {
            c = db.rawQuery(INTERSECT_Q, null);

            if (c.getCount() > 0) {
                c.moveToFirst();
                while (!c.isAfterLast()) {

                    String brand_id = c.getString(c.getColumnIndex(brandid));
                    String distyId = c.getString(c.getColumnIndex(distributorId));
                    String retailerId1 = c.getString(c.getColumnIndex(retailerId));
                    String firstName = c.getString(c.getColumnIndex(FIRST_NAME));
                    String lastName = c.getString(c.getColumnIndex(LAST_NAME));
                    String userImage = c.getString(c.getColumnIndex(USER_IMAGE));
                    String shopName1 = c.getString(c.getColumnIndex(SHOP_NAME));
                    String shopImage = c.getString(c.getColumnIndex(SHOP_IMAGE));
                    String doorno = c.getString(c.getColumnIndex(DOOR_NO));
                    String streetname = c.getString(c.getColumnIndex(STREET_NAME));
                    String email = c.getString(c.getColumnIndex(EMAIL));
                    String retailerNo = c.getString(c.getColumnIndex(retailerNumber));
                    String address1 = c.getString(c.getColumnIndex(ADDRESS1));
                    String address2 = c.getString(c.getColumnIndex(ADDRESS2));
                    String pincode = c.getString(c.getColumnIndex(PINCODE));

                    String city1 = c.getString(c.getColumnIndex(DBHelper.city));
                    String beatId1 = c.getString(c.getColumnIndex(DBHelper.beatId));
                    String outType = c.getString(c.getColumnIndex(DBHelper.outletType));
                    String beatDays1 = c.getString(c.getColumnIndex(DBHelper.beatDays));
                    String ctegory1 = c.getString(c.getColumnIndex(DBHelper.category));
                    String brandSold1 = c.getString(c.getColumnIndex(DBHelper.brandSold));
                    String outletClass1 = c.getString(c.getColumnIndex(DBHelper.outletClass));
                    String visibilityStatus1 = c.getString(c.getColumnIndex(DBHelper.visibilityStatus));
                    String isVerified = c.getString(c.getColumnIndex(is_verified));
                    String lat = c.getString(c.getColumnIndex(LATITUDE));
                    String lang = c.getString(c.getColumnIndex(LONGITUDE));
                    String districtId = c.getString(c.getColumnIndex(districtid));
                    String stateId1 = c.getString(c.getColumnIndex(DBHelper.stateId));
                    String posi = c.getString(c.getColumnIndex(position));
                    String posi1 = c.getString(c.getColumnIndex(position1));
                    String verifyDate = c.getString(c.getColumnIndex(DBHelper.verify_date));
                    String location = c.getString(c.getColumnIndex(DBHelper.locationRet));
                    String dsrId = c.getString(c.getColumnIndex(DBHelper.DSR_ID));
                    String visible1 = c.getString(c.getColumnIndex(DBHelper.visible));
                    String moderntradetype=c.getString(c.getColumnIndex(DBHelper.moderntradetypes));
                    String brandVisibles=c.getString(c.getColumnIndex(DBHelper.brandVisible));
                    String freezertype=c.getString(c.getColumnIndex(DBHelper.Freezer_Type));
                    String freezertypeprovider=c.getString(c.getColumnIndex(DBHelper.Freezer_Typeprovider));
                    String capacity=c.getString(c.getColumnIndex(DBHelper.Capacity));
                    String freezerbrandid=c.getString(c.getColumnIndex(DBHelper.Freezerbrandid));
                    String cst_no=c.getString(c.getColumnIndex(DBHelper.cstno));
                    String id_proofno=c.getString(c.getColumnIndex(DBHelper.idproofno));
                    String encode2=c.getString(c.getColumnIndex(DBHelper.encoded2));
                    String encode3=c.getString(c.getColumnIndex(DBHelper.encoded3));
                    String listcomp_values=c.getString(c.getColumnIndex(DBHelper.listcomp_value));
                    String margin_offered=c.getString(c.getColumnIndex(DBHelper.marginprice));
                    String distydeposit_amt=c.getString(c.getColumnIndex(DBHelper.distydepositamt));






                    RetailerRegistrationDetails registrationModel = new RetailerRegistrationDetails(brand_id,retailerId1, firstName, lastName, userImage, shopName1, shopImage, doorno, streetname, email, retailerNo, address1, address2, pincode, stateId1, districtId, city1, beatId1, outType, beatDays1, outletClass1, ctegory1, visibilityStatus1, outType, brandSold1, isVerified, lat, lang, posi, posi1, verifyDate, distyId, location, dsrId, visible1,moderntradetype,brandVisibles,freezertype,freezertypeprovider,capacity,freezerbrandid,cst_no,id_proofno,
                            encode2,encode3,listcomp_values,margin_offered,distydeposit_amt);

                    model.add(registrationModel);
                    c.moveToNext();
                }
            }
        } catch (Exception e) {
            return model;
        } finally {
            if (c != null) {
                c.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return model;
    }

    /**
     * Returns the regions whose brandid equals brandiduser. The match is on text, since the value
     * is bound as a string parameter.
     */
    public ArrayList<RegionModel> getregiondata(String brandiduser)
    {

        ArrayList<RegionModel> model = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        Cursor c = null;

        String query = "SELECT * FROM " + REGION_TABLE + " WHERE " + brandid + "=?";

        try {
            // The id is bound through "?" rather than concatenated into the SQL. A null id makes
            // the bind throw inside the try, and the method returns an empty list.
            c = db.rawQuery(query, new String[]{brandiduser});

            if (c.getCount() > 0) {
                c.moveToFirst();
                while (!c.isAfterLast()) {

                    String brand_id = c.getString(c.getColumnIndex(brandid));
                    String reg_id = c.getString(c.getColumnIndex(REGION_ID));
                    String reg_name = c.getString(c.getColumnIndex(REGION_NAME));

                    RegionModel dbModel = new RegionModel(brand_id, reg_id, reg_name);
                    model.add(dbModel);
                    c.moveToNext();
                }
            }
        } catch (Exception e) {
            return model;
        } finally {
            if (c != null) {
                c.close();
            }
            if (db != null) {
                db.close();
            }
        }

        return model;
    }

    /**
     * Returns every row of the freezer brand table, with no filter.
     */
    public ArrayList<Freezerbrand_Model> getallfreezerbrands()
    {
        ArrayList<Freezerbrand_Model> model = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        Cursor c = null;

        String query = "SELECT * FROM " + FREEZERBRAND_TABLE;

        try {
            c = db.rawQuery(query, null);

            if (c.getCount() > 0) {
                c.moveToFirst();
                while (!c.isAfterLast()) {

                    // From here to the end of the loop body, brandid and brandname name these
                    // local values, not the static column-name fields. Use DBHelper.brandid to
                    // reach the column name.
                    String brandid = c.getString(c.getColumnIndex(BRAND_ID));
                    String brandname = c.getString(c.getColumnIndex(BRAND_NAME));

                    Freezerbrand_Model dbModel = new Freezerbrand_Model(brandid, brandname);
                    model.add(dbModel);
                    c.moveToNext();
                }
            }
        } catch (Exception e) {
            return model;
        } finally {
            if (c != null) {
                c.close();
            }
            if (db != null) {
                db.close();
            }
        }



        return model;
    }


    /**
     * Returns the beats whose brandid equals brandidret, each with its region id. An empty list
     * means no match or a failed query.
     */
    public ArrayList<DatabaseModelBeat> getAllBeats(String brandidret) {

        ArrayList<DatabaseModelBeat> BeatList = new ArrayList<>();

        Cursor c = null;

        // Opened writable although this method only reads. It is closed in the finally block like
        // the others.
        SQLiteDatabase db = this.getWritableDatabase();

        String query="SELECT * FROM "+ BEAT_TABLE_NAME+" WHERE "+brandid+"=?";

        try {

            c = db.rawQuery(query,new String[]{brandidret});

            if (c.getCount() > 0) {
                // Already true whenever getCount() > 0, so an empty result skips the loop either
                // way.
                if (c.moveToFirst()) {
                    while (!c.isAfterLast()) {

                        DatabaseModelBeat beatN = new DatabaseModelBeat();
                        beatN.setbrandid(c.getString(c.getColumnIndex(brandid)));
                        beatN.setBeatID(c.getString(c.getColumnIndex(BEAT_ID)));
                        beatN.setBeatName(c.getString(c.getColumnIndex(BEAT_NAME)));
                        beatN.setRegionId(c.getString(c.getColumnIndex(REGION_ID)));
                        BeatList.add(beatN);
                        c.moveToNext();
                    }
                }
            }
        } catch (Exception e) {
            // This is the only reader here that prints the exception. The others drop it silently.
            e.printStackTrace();
            return BeatList;
        } finally {
            if (c != null) {
                c.close();
            }
            if (db != null) {
                db.close();
            }
        }

        return BeatList;
    }

}
