package brasania.lazzaso.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import brasania.lazzaso.models.CourtesyVisitModel;
import brasania.lazzaso.models.DisplayModel;
import brasania.lazzaso.models.DistributorRegistrationModel;
import brasania.lazzaso.models.Pos_installed_Model;
import brasania.lazzaso.models.Pos_tracking_Model;
import brasania.lazzaso.models.RetailerRegistrationDetails;
import brasania.lazzaso.models.StartStopModel1;

import java.util.ArrayList;

/**
 * SQLiteOpenHelper subclass holding the column names and the read and write paths for the offline
 * tables. Each method opens the database and closes it in finally, except getRegisteredRetailer,
 * which keeps it open unless isSyncingOffline is set.
 */
public class DBHelper extends SQLiteOpenHelper {

    //table names
    public static String DISTRIBUTOR_TABLE_NAME = "distributor_table";
    /**
     * These names are public static and not final. Assigning one from elsewhere changes every
     * query and insert built after that point.
     */
    public static String OFFLINE_RETAILER_TABLE_NAME = "offline_retailer_table";
    public static String MARKET_VISIT_TABLE_NAME = "market_visit_table";
    public static String COURTESY_VISIT_TABLE_NAME = "courtesy_visit_table";
    /**
     * The stored table name is this uppercase string itself. Existing databases depend on it
     * staying exactly as written.
     */
    public static String POS_TRACKING_TABLE_NAME = "POS_TRACKING_TABLE_NAME";
    public static String START_STOP_WORK_TABLE = "start_stop_work_table";
    public static String POS_INSTALLED_OUTLETS = "pos_installed_outlets";

    //column names
    public static String city = "city";
    public static String districtid = "districtId";
    public static String is_verified = "is_verified";
    public static String stateId = "stateId";
    public static String PINCODE = "pincode";
    public static String LATITUDE = "latitude";
    public static String LONGITUDE = "longitude";
    public static String distributorId = "distributorId";
    public static String brandid = "brandid";
    public static String distributorName = "distributorName";
    public static String farm_name = "farm_name";
    /**
     * Same value as USER_IMAGE, so both constants point at one column.
     */
    public static String dsr_IMAGE = "user_image";
    public static String farm_Image = "farm_Image";
    public static String dsr_Number1 = "distributorNumber";
    public static String dsr_Number2 = "dsr_sec_Number";
    public static String address_one = "address_one";
    public static String address_two = "address_two";
    public static String type_of_business = "type_of_business";
    /**
     * The spelling must match the column as stored, or reads of it throw.
     */
    public static String comments = "commentsss";
    public static String no_of_Dsr_Req = "no_of_Dsr_Req";
    public static String no_of_Dsr_avl = "no_of_Dsr_avl";
    public static String turn_over = "turn_over";
    public static String Dist_code = "code";
    /**
     * Same column name as visible. Either constant selects that column.
     */
    public static String isvisible = "visible";
    public static String REGION_ID = "region_id";
    public static String owner_name = "ownerName";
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
     * Same value as LOCATION, so both constants refer to one column.
     */
    public static String locationRet = "location";
    public static String DSR_ID = "dsr_id";
    public static String verify_date = "verify_date";
    public static String visible = "visible";
    public static String moderntradetypes = "moderntradetype";
    public static String brandVisible = "brandVisible";
    public static String RETAILER_ID = "retailer_id";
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
    public static String retailerName = "retailerName";
    public static String TIMESTAMP = "timestamp";
    public static String VISIT_REASON = "visit_reason";
    public static String VISIT_REMARK = "visit_remark";
    public static String IMAGE_DATA = "image_data";
    public static String STATUS = "status";
    public static String out_shop = "out_shop";
    public static String in_shop = "in_shop";
    public static String lat = "lat";
    public static String lang = "lang";
    /**
     * Same value as RETAILER_ID. Both refer to the "retailer_id" column.
     */
    public static String retailer_id = "retailer_id";
    public static String pos_date = "pos_date";
    public static String GLOW_SIGN_IMAGE_DATA = "glow_sign";
    public static String WALL_PAINTING_IMAGE_DATA = "wall_painting";
    public static String LOCATION = "location";
    /**
     * Shared handle used only by getRegisteredRetailer. The other methods open and close their
     * own.
     */
    public SQLiteDatabase db;

    //insert data into courtesy visit table
    public long insertIntocourtesyVisitTable(CourtesyVisitModel courtesyVisitModel) {
        // Stays -1 when an exception is thrown before update or insert assigns a value.
        long mInsertId = -1;

        // Opened outside the try, so a failure to open propagates to the caller instead of
        // returning -1.
        SQLiteDatabase mDatabase = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        try {

            contentValues.put(brandid, courtesyVisitModel.getBrandid());
            contentValues.put(retailerId, courtesyVisitModel.getRetailerId());
            contentValues.put(retailerName, courtesyVisitModel.getRetailerName());
            contentValues.put(retailerNumber, courtesyVisitModel.getRetailerNumber());
            contentValues.put(VISIT_REASON, courtesyVisitModel.getFeedback());
            contentValues.put(VISIT_REMARK, courtesyVisitModel.getRemarks());
            contentValues.put(TIMESTAMP, courtesyVisitModel.getVisitDate());
            contentValues.put(LATITUDE, courtesyVisitModel.getLatitude());
            contentValues.put(LONGITUDE, courtesyVisitModel.getLongitude());
            contentValues.put(is_verified, courtesyVisitModel.getIsVerified());
            // Update-then-insert keyed on retailerId. update returns a count of rows and insert
            // returns a row id, so the result mixes both. If 1 existing row matches, the result is
            // 1. If none match and the insert lands as row 7, the result is 7. If the insert
            // fails, the result is -1.
            mInsertId = mDatabase.update(COURTESY_VISIT_TABLE_NAME, contentValues, retailerId + "=?", new String[]{courtesyVisitModel.getRetailerId()});
            if (mInsertId < 1) {
                mInsertId = mDatabase.insert(COURTESY_VISIT_TABLE_NAME, null, contentValues);
            }
        } catch (Exception e) {
            e.printStackTrace();


        } finally {
            // Closing in finally releases the database on both the success and the exception path.
            if (mDatabase != null) {
                mDatabase.close();
            }

        }
        return mInsertId;
    }


    //insert data into market visit table
    public long insertIntoMarketVisitTable(DisplayModel marketinsideModel) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();

        try {
            contentValues.put(brandid, marketinsideModel.getBrandid());
            // The chain name goes into retailerName and the outlet id into retailerId, so reads by
            // those columns return these values.
            contentValues.put(retailerName, marketinsideModel.getChainName());
            contentValues.put(retailerId, marketinsideModel.getOutlet_id());
            contentValues.put(stateId, marketinsideModel.getState());
            contentValues.put(districtid, marketinsideModel.getDistrict());
            contentValues.put(city, marketinsideModel.getCity());
            contentValues.put(LOCATION, marketinsideModel.getLocation());
            contentValues.put(IMAGE_DATA, marketinsideModel.getImageData());
            contentValues.put(TIMESTAMP, marketinsideModel.getTimeStamp());
            contentValues.put(LATITUDE, marketinsideModel.getLatitude());
            contentValues.put(LONGITUDE, marketinsideModel.getLongitude());
            // Writing the same key twice leaves a single longitude value.
            contentValues.put(LONGITUDE, marketinsideModel.getLongitude());
            contentValues.put(STATUS, marketinsideModel.getPaid_status());
            contentValues.put(is_verified, marketinsideModel.getIsVerified());


            // Every call appends a new row. Nothing here looks up or replaces an earlier visit for
            // the same outlet.
            db.insert(MARKET_VISIT_TABLE_NAME, null, contentValues);

        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        } finally {
            db.close();
        }
        // 1 means no exception was thrown during building or inserting; -1 means one was caught.
        return 1;
    }

    //insert data into pos tracking table
    public long insertIntopostrackingTable(Pos_tracking_Model pos_tracking_model) {
        long mInsertId = -1;
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        try {
            contentValues.put(brandid, pos_tracking_model.getBrandid());
            contentValues.put(out_shop, pos_tracking_model.getOut_shop());
            contentValues.put(in_shop, pos_tracking_model.getIn_shop());
            contentValues.put(lat, pos_tracking_model.getLat());
            contentValues.put(lang, pos_tracking_model.getLang());
            contentValues.put(retailer_id, pos_tracking_model.getRetailer_id());
            contentValues.put(pos_date, pos_tracking_model.getPos_date());
            contentValues.put(is_verified, pos_tracking_model.getIsVerified());
            // Keyed on pos_date alone, so a second record with the same pos_date overwrites the
            // first even when retailer_id differs.
            mInsertId = db.update(POS_TRACKING_TABLE_NAME, contentValues, pos_date + "=?", new String[]{pos_tracking_model.getPos_date()});
            if (mInsertId < 1) {
                mInsertId = db.insert(POS_TRACKING_TABLE_NAME, null, contentValues);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.close();
            }

        }
        return mInsertId;
    }

    //insert data into pos installed outlets table
    public long insertIntopos_installed_outletsTable(Pos_installed_Model pos_installed_model) {
        long mInsertId = -1;
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        try {
            contentValues.put(brandid, pos_installed_model.getBrandid());
            contentValues.put(retailerId, pos_installed_model.getRetailer_id());
            // Owner name and contact number are stored under the retailer name and number columns.
            // getAllRetailersData reads them back from those same columns.
            contentValues.put(retailerName, pos_installed_model.getOwner_name());
            contentValues.put(retailerNumber, pos_installed_model.getContact_no());
            contentValues.put(GLOW_SIGN_IMAGE_DATA, pos_installed_model.getGlow_sign());
            contentValues.put(WALL_PAINTING_IMAGE_DATA, pos_installed_model.getWall_painting());
            contentValues.put(TIMESTAMP, pos_installed_model.getPos_date());
            // A repeated put of the same key keeps one timestamp value.
            contentValues.put(TIMESTAMP, pos_installed_model.getPos_date());
            contentValues.put(SHOP_NAME, pos_installed_model.getShop_name());
            // Keyed on retailerId, so each outlet keeps one row. A later call replaces the images
            // and date rather than adding history.
            mInsertId = db.update(POS_INSTALLED_OUTLETS, contentValues, retailerId + "=?", new String[]{pos_installed_model.getRetailer_id()});
            if (mInsertId < 1) {
                mInsertId = db.insert(POS_INSTALLED_OUTLETS, null, contentValues);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.close();
            }

        }
        return mInsertId;
    }

    //get all data from distributor table for the given brand
    public ArrayList<DistributorRegistrationModel> getAllDistributorData(String brid) {
        Cursor cursor = null;
        ArrayList<DistributorRegistrationModel> getDistributor = new ArrayList<DistributorRegistrationModel>();
        // Closed in finally even when the query or a column read throws.
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT * FROM " + DISTRIBUTOR_TABLE_NAME + " WHERE " + brandid + "=?";
        try {
            cursor = db.rawQuery(selectQuery, new String[]{brid});
            // The count check keeps moveToFirst off an empty cursor. With no rows the method
            // returns an empty list, never null.
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    // getColumnIndex gives -1 for a column absent from the table, and
                    // getString(-1) throws. The catch then ends the loop, and only the rows built
                    // so far are returned.
                    String brand_Id = cursor.getString(cursor.getColumnIndex(brandid));
                    String dsr_Id = cursor.getString(cursor.getColumnIndex(distributorId));
                    String owner_image = cursor.getString(cursor.getColumnIndex(dsr_IMAGE));
                    String farm_imagee = cursor.getString(cursor.getColumnIndex(farm_Image));
                    String owner_name = cursor.getString(cursor.getColumnIndex(distributorName));
                    String farm_namee = cursor.getString(cursor.getColumnIndex(farm_name));
                    String phone_one = cursor.getString(cursor.getColumnIndex(dsr_Number1));
                    String phone_sec = cursor.getString(cursor.getColumnIndex(dsr_Number2));
                    String address_1 = cursor.getString(cursor.getColumnIndex(address_one));
                    String address_2 = cursor.getString(cursor.getColumnIndex(address_two));
                    String pincode = cursor.getString(cursor.getColumnIndex(PINCODE));
                    String city2 = cursor.getString(cursor.getColumnIndex(city));
                    String business = cursor.getString(cursor.getColumnIndex(type_of_business));
                    String remark = cursor.getString(cursor.getColumnIndex(comments));
                    String no_rq_dsr = cursor.getString(cursor.getColumnIndex(no_of_Dsr_Req));
                    String no_aavl_dsr = cursor.getString(cursor.getColumnIndex(no_of_Dsr_avl));
                    String turn_overr = cursor.getString(cursor.getColumnIndex(turn_over));
                    String districtId = cursor.getString(cursor.getColumnIndex(districtid));
                    String stateId1 = cursor.getString(cursor.getColumnIndex(stateId));
                    String lat = cursor.getString(cursor.getColumnIndex(LATITUDE));
                    String lang = cursor.getString(cursor.getColumnIndex(LONGITUDE));
                    // "uId" and "billed_by" are written as literals, with no constant above. A
                    // column rename must be matched here by hand.
                    String uid = cursor.getString(cursor.getColumnIndex("uId"));
                    String billed_by = cursor.getString(cursor.getColumnIndex("billed_by"));
                    String regid = cursor.getString(cursor.getColumnIndex(REGION_ID));
                    String code = cursor.getString(cursor.getColumnIndex(Dist_code));
                    String isvisible = cursor.getString(cursor.getColumnIndex(visible));
                    String is_verify = cursor.getString(cursor.getColumnIndex(is_verified));


                    // The empty string fills one constructor position for which no column is read.
                    DistributorRegistrationModel mRegistrationModel = new DistributorRegistrationModel(brand_Id, owner_image, farm_imagee, owner_name, farm_namee, phone_one, phone_sec, address_1, address_2, pincode, stateId1, districtId,
                            city2, business, remark, no_rq_dsr, no_aavl_dsr, turn_overr,
                            dsr_Id, lat, lang, uid, billed_by, regid, code,
                            "", is_verify, isvisible);
                    getDistributor.add(mRegistrationModel);
                    cursor.moveToNext();
                }

            }

        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null)
                db.close();
        }
        return getDistributor;
    }

    //get all unsynced data from start stop work table
    public ArrayList<StartStopModel1> getAllUnsyncedStartStopworks() {
        Cursor cursor = null;
        ArrayList<StartStopModel1> startStopModels = new ArrayList<StartStopModel1>();
        SQLiteDatabase db = this.getReadableDatabase();
        // A row counts as unsynced only when is_verified equals the bound value "0"; rows with any
        // other value or NULL are skipped.
        String selectQuery = "SELECT * FROM " + START_STOP_WORK_TABLE + " WHERE " + is_verified + "=?";
        try {
            // The "0" is bound as a string parameter rather than placed into the SQL text.
            cursor = db.rawQuery(selectQuery, new String[]{"0"});
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    String lat = cursor.getString(cursor.getColumnIndex(LATITUDE));
                    String lang = cursor.getString(cursor.getColumnIndex(LONGITUDE));
                    // "date" is a literal column name with no constant above.
                    String date = cursor.getString(cursor.getColumnIndex("date"));
                    String status = cursor.getString(cursor.getColumnIndex(STATUS));
                    String syncStatus = cursor.getString(cursor.getColumnIndex(is_verified));

                    StartStopModel1 startStopModel = new StartStopModel1(lat, lang, date, status, syncStatus);

                    startStopModels.add(startStopModel);
                    cursor.moveToNext();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return startStopModels;
    }

    //get all data from pos_installed_outlets table for the given brand
    public ArrayList<Pos_installed_Model> getAllRetailersData(String brandiduser) {
        Cursor cursor = null;
        ArrayList<Pos_installed_Model> getallInstalledModels = new ArrayList<Pos_installed_Model>();
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT * FROM " + POS_INSTALLED_OUTLETS + " WHERE " + brandid + "=?";
        try {
            // Only rows whose brandid equals the given value are returned. An unmatched brand
            // yields an empty list.
            cursor = db.rawQuery(selectQuery, new String[]{brandiduser});
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    String brand_id = cursor.getString(cursor.getColumnIndex(brandid));
                    String _ID = cursor.getString(cursor.getColumnIndex(retailerId));
                    String mName = cursor.getString(cursor.getColumnIndex(retailerName));
                    String mContact = cursor.getString(cursor.getColumnIndex(retailerNumber));
                    String glow_image = cursor.getString(cursor.getColumnIndex(GLOW_SIGN_IMAGE_DATA));
                    String wall_painting_image = cursor.getString(cursor.getColumnIndex(WALL_PAINTING_IMAGE_DATA));
                    String date = cursor.getString(cursor.getColumnIndex(TIMESTAMP));
                    String shop_name = cursor.getString(cursor.getColumnIndex(SHOP_NAME));
                    // The constructor takes shop_name second and the retailer id last, which is
                    // not the order the columns are read in.
                    Pos_installed_Model model = new Pos_installed_Model(brand_id, shop_name, mName, mContact, glow_image, wall_painting_image, date, _ID);
                    getallInstalledModels.add(model);
                    cursor.moveToNext();
                }

            }

        } catch (Exception e) {

        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null)
                db.close();
        }
        return getallInstalledModels;
    }

    //get one registered retailer from offline_retailer table; the database is closed only when isSyncingOffline is set
    public RetailerRegistrationDetails getRegisteredRetailer(String retailerId, boolean isSyncingOffline) {
        Cursor cursor = null;
        RetailerRegistrationDetails mRegistrationModel = null;
        // Rows are matched on the "retailer_id" column, while the id put into the result is read
        // from the separate "retailerId" column.
        String query = "SELECT * FROM " + OFFLINE_RETAILER_TABLE_NAME + " WHERE " + RETAILER_ID + "=?";
        try {
            // Assigns the shared db field rather than a local, so when isSyncingOffline is false
            // the handle stays open in that field for later use by this helper.
            db = this.getWritableDatabase();
            cursor = db.rawQuery(query, new String[]{retailerId});

            // Only the first matching row is read. The result stays null when nothing matches or
            // when reading a column throws.
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                String brand_id = cursor.getString(cursor.getColumnIndex(brandid));
                String distyId = cursor.getString(cursor.getColumnIndex(distributorId));
                // Qualified with DBHelper because the parameter retailerId hides the static
                // column-name field; the bare name would be the caller's id value, not the column
                // "retailerId".
                String retailerId1 = cursor.getString(cursor.getColumnIndex(DBHelper.retailerId));
                String firstName = cursor.getString(cursor.getColumnIndex(FIRST_NAME));
                String lastName = cursor.getString(cursor.getColumnIndex(LAST_NAME));
                String userImage = cursor.getString(cursor.getColumnIndex(USER_IMAGE));
                String shopName = cursor.getString(cursor.getColumnIndex(SHOP_NAME));
                String shopImage = cursor.getString(cursor.getColumnIndex(SHOP_IMAGE));
                String doorno = cursor.getString(cursor.getColumnIndex(DOOR_NO));
                String streetname = cursor.getString(cursor.getColumnIndex(STREET_NAME));
                String email = cursor.getString(cursor.getColumnIndex(EMAIL));
                String retailerNo = cursor.getString(cursor.getColumnIndex(retailerNumber));
                String address1 = cursor.getString(cursor.getColumnIndex(ADDRESS1));
                String address2 = cursor.getString(cursor.getColumnIndex(ADDRESS2));
                String pincode = cursor.getString(cursor.getColumnIndex(PINCODE));
                String city1 = cursor.getString(cursor.getColumnIndex(city));
                String beatId1 = cursor.getString(cursor.getColumnIndex(beatId));
                String outType = cursor.getString(cursor.getColumnIndex(outletType));
                String beatDays1 = cursor.getString(cursor.getColumnIndex(beatDays));
                String ctegory = cursor.getString(cursor.getColumnIndex(category));
                String brandSold1 = cursor.getString(cursor.getColumnIndex(brandSold));
                String outletClass1 = cursor.getString(cursor.getColumnIndex(outletClass));
                String visibilityStatus1 = cursor.getString(cursor.getColumnIndex(visibilityStatus));
                String isVerified = cursor.getString(cursor.getColumnIndex(is_verified));
                String lat = cursor.getString(cursor.getColumnIndex(LATITUDE));
                String lang = cursor.getString(cursor.getColumnIndex(LONGITUDE));
                String districtId = cursor.getString(cursor.getColumnIndex(districtid));
                String stateId1 = cursor.getString(cursor.getColumnIndex(stateId));
                String posi = cursor.getString(cursor.getColumnIndex(position));
                String posi1 = cursor.getString(cursor.getColumnIndex(position1));
                String verifyDate = cursor.getString(cursor.getColumnIndex(verify_date));
                String location = cursor.getString(cursor.getColumnIndex(locationRet));
                String dsrId = cursor.getString(cursor.getColumnIndex(DSR_ID));
                String visible1 = cursor.getString(cursor.getColumnIndex(visible));
                String moderntradetype = cursor.getString(cursor.getColumnIndex(moderntradetypes));
                String brandVisibles = cursor.getString(cursor.getColumnIndex(brandVisible));
                String freezertype = cursor.getString(cursor.getColumnIndex(Freezer_Type));
                String freezertypeprovider = cursor.getString(cursor.getColumnIndex(Freezer_Typeprovider));
                String capacity = cursor.getString(cursor.getColumnIndex(Capacity));
                String freezerbrandid = cursor.getString(cursor.getColumnIndex(Freezerbrandid));
                String cst_no = cursor.getString(cursor.getColumnIndex(cstno));
                String idproof_no = cursor.getString(cursor.getColumnIndex(idproofno));
                String encodede2 = cursor.getString(cursor.getColumnIndex(encoded2));
                String encodede3 = cursor.getString(cursor.getColumnIndex(encoded3));
                String listcomp_values = cursor.getString(cursor.getColumnIndex(listcomp_value));
                String margin_offered = cursor.getString(cursor.getColumnIndex(marginprice));
                String distydeposit_amt = cursor.getString(cursor.getColumnIndex(distydepositamt));

                // Argument order follows the constructor, not the read order above. Keep both
                // lists aligned when adding a column.
                mRegistrationModel = new RetailerRegistrationDetails(brand_id, retailerId1, firstName, lastName, userImage, shopName, shopImage, doorno, streetname, email, retailerNo, address1, address2, pincode, stateId1, districtId, city1, beatId1, outType, beatDays1,
                        outletClass1, ctegory, visibilityStatus1, outType, brandSold1, isVerified, lat, lang, posi, posi1, verifyDate, distyId
                        , location, dsrId, visible1, moderntradetype, brandVisibles, freezertype, freezertypeprovider, capacity, freezerbrandid, cst_no, idproof_no, encodede2, encodede3, listcomp_values, margin_offered, distydeposit_amt);


            }
        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (isSyncingOffline)
                db.close();
        }
        return mRegistrationModel;
    }
}
