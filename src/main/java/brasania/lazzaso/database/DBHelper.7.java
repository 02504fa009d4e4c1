package brasania.lazzaso.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import brasania.lazzaso.models.Appiled_leave_Model;
import brasania.lazzaso.models.DistrictModel;
import brasania.lazzaso.models.PendingComplaintModel;
import brasania.lazzaso.models.RetailerRegistrationDetails;
import brasania.lazzaso.models.StartStopModel1;
import brasania.lazzaso.models.VisitModel;
import brasania.lazzaso.models.ZeroOBVisitModel;

/**
 * Local store for retailer edits, districts, visits, leave, complaints and work start/stop
 * records. Every public method opens the database, does one job, and closes it again before
 * returning.
 */
public class DBHelper extends SQLiteOpenHelper {

    public static String EDIT_RETAILER_TABLE_NAME = "edit_retailer_table";
    public static String EDIT_RETAILER_TABLE_NAME_SKEI = "edit_retailer_table_skei";
    public static String EDIT_RETAILER_TABLE_NAME_UCJOHN = "edit_retailer_table_ucjohn";
    public static String DISTRICT_TABLE_NAME = "district_table";
    public static String OUTLET_TYPE_TABLE = "outlet_table";
    public static String MODERN_TRADE_TABLE = "moderntrade_table";
    public static String OFFLINE_VISIT_TABLE_NAME = "offline_visit_table";
    public static String Zeroob_VISIT_TABLE_NAME = "zeroob_visit_table";

    public static String START_STOP_WORK_TABLE = "start_stop_work_table";
    public static String FREEZERBRAND_TABLE = "freezerbrand_table";
    public static String PENDINCOMPLAINT_TABLE = "pendingcomplaint_table";


    public static String city = "city";
    public static String districtid = "districtId";
    public static String is_verified = "is_verified";
    public static String stateId = "stateId";
    public static String PINCODE = "pincode";
    public static String LATITUDE = "latitude";
    public static String LONGITUDE = "longitude";
    public static String distributorId = "distributorId";
    /**
     * Also used as the brandid column in the retailer, visit and zero OB visit tables.
     */
    public static String brandid="brandid";
    /**
     * Assigned only by the three name lookups. The write methods declare a local db that shadows
     * this field and leave it unchanged.
     */
    public SQLiteDatabase db;

    public static String OUTLET_ID = "outletid";
    public static String OUTLET_TYPE = "outlettype";
    public static String MODERNTRADE_ID = "mid";
    public static String MODERNTRADE_NAME = "moderntradenames";

    public static String BRAND_ID = "bid";
    public static String BRAND_NAME = "brandname";
    public static String Complaintdate="complaintdate";
    public static String Issues="issues";
    public static String Warranty="warranty";
    public static String Minno="minno";
    public static String Retid="retid";
    /**
     * Same string as brandid, so both constants name one column and can be used interchangeably.
     */
    public static String Brandid="brandid";
    public static String Shopname="shopname";
    public static String Cid="cid";
    /**
     * Same string as BRAND_NAME; the complaint table and the freezer brand table both use a
     * "brandname" column.
     */
    public static String brandname="brandname";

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
    public static String beatDays ="beatDays";
    public static String category ="category";
    public static String brandSold ="brandSold";
    public static String outletClass = "outletClass";
    public static String visibilityStatus = "visibilityStatus";
    public static String beatId= "beatId";
    public static String position= "position";
    public static String position1= "position1";
    public static String locationRet= "location";
    public static String DSR_ID = "dsr_id";
    public static String verify_date = "verify_date";
    public static String visible = "visible";
    public static String moderntradetypes= "moderntradetype";
    public static String brandVisible= "brandVisible";
    public static String Freezer_Type= "freezer_type";
    /**
     * The column string differs in case from the constant name; SQLite column names ignore case,
     * so any casing in queries matches it.
     */
    public static String Freezer_Typeprovider = "Freezer_typeprovider";
    public static String Capacity = "Capacity";
    public static String Freezerbrandid = "freezerbrandid";
    public static String cstno = "cstno";
    public static String idproofno="idproofno";

    public static String encoded2="encoded2";
    public static String encoded3="encoded3";
    public static String listcomp_value="listcomp_value";
    public static String marginprice="marginprice";
    public static String distydepositamt="distydepositamt";

    //leave table
    public static String LEAVE_TYPE = "leave_type";
    /**
     * Used as the upsert key of leave_list_table, so it must identify a row uniquely there.
     */
    public static String LEAVE_TYPE_ID="leave_id";


    //district table columns
    public static String DISTRICT_ID = "district_id";
    public static String DISTRICT_NAME = "district_name";

    //offline visit columns
    public static String retailerName = "retailerName";
    public static String TIMESTAMP = "timestamp";
    public static String VISIT_REASON = "visit_reason";
    public static String VISIT_REMARK = "visit_remark";

    //start stop columns
    public static String STATUS = "status";


    //////get outlet type name by Id
    public String getoutletbyid(String outletid){
        // Stays "" when no row matches, when the column index is not found (getString then throws
        // and is caught), or when the query fails. Callers cannot tell these cases apart.
        String outletnameName = "";
        db = this.getReadableDatabase();
        String query = "SELECT " + OUTLET_TYPE + " FROM " + OUTLET_TYPE_TABLE + " WHERE " + OUTLET_ID + "=?";
        Cursor c = null;
        try{
            c = db.rawQuery(query, new String[]{outletid});
            // Only the first row is read. Without ORDER BY, which row comes first is not fixed if
            // several rows share the id.
            if (c!=null && c.getCount()>0) {
                c.moveToFirst();
                outletnameName = c.getString(c.getColumnIndex(OUTLET_TYPE));
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            // The database is closed after every lookup, so the next call reopens it through
            // getReadableDatabase.
            if (c!=null)
                c.close();
            if (db!= null)
                db.close();
        }
        return outletnameName;
    }


    //////get moderntrade name by Id
    public String getmoderntradebyid(String moderntradeid){
        // Same contract as getoutletbyid: the name for the id, or "" on no match or error.
        String moderntradenameName = "";
        db = this.getReadableDatabase();
        String query = "SELECT " + MODERNTRADE_NAME + " FROM " + MODERN_TRADE_TABLE + " WHERE " + MODERNTRADE_ID + "=?";
        Cursor c = null;
        try{
            c = db.rawQuery(query, new String[]{moderntradeid});
            if (c!=null && c.getCount()>0) {
                c.moveToFirst();
                moderntradenameName = c.getString(c.getColumnIndex(MODERNTRADE_NAME));
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if (c!=null)
                c.close();
            if (db!= null)
                db.close();
        }
        return moderntradenameName;
    }


    //////get freezerbrand name by Id
    public String getfreezerbrandbyid(String freezerbrandid){
        // Same contract as getoutletbyid, reading the brand name column of the freezer brand
        // table.
        String freezerbrandName = "";
        db = this.getReadableDatabase();
        String query = "SELECT " + BRAND_NAME + " FROM " + FREEZERBRAND_TABLE + " WHERE " + BRAND_ID + "=?";
        Cursor c = null;
        try{
            c = db.rawQuery(query, new String[]{freezerbrandid});
            if (c!=null && c.getCount()>0) {
                c.moveToFirst();
                freezerbrandName = c.getString(c.getColumnIndex(BRAND_NAME));
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if (c!=null)
                c.close();
            if (db!= null)
                db.close();
        }
        return freezerbrandName;
    }



    /*! insert or update district table */
    public long insertIntoDistrictsTable(DistrictModel model){
        // Starts at -1 so that an exception before the update or insert finishes is reported as
        // failure.
        long count = -1;
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        try{
            cv.put(DISTRICT_ID, model.getDistrictId());
            cv.put(DISTRICT_NAME, model.getDistrictName());
            // Update runs first, so an existing district keeps its row and only gets its name
            // replaced. Insert runs only when no row matched (count 0). If the id is null, the
            // bound argument makes the update throw, so the catch leaves count at -1 and nothing
            // is inserted.
            count = db.update(DISTRICT_TABLE_NAME, cv, DISTRICT_ID + "=?", new String[]{model.getDistrictId()});
            if (count < 1)
                count = db.insert(DISTRICT_TABLE_NAME, null, cv);
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if (db != null)
                db.close();
        }
        return count;
    }




    /*! insert or update edit retailer table */
    public long insertIntoEditRetailerTable(RetailerRegistrationDetails model){
        long count = -1;
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        try{
            cv.put(brandid, model.getBrandid());
            // The retailer writers store the distributor id, retailer id and brand id as plain
            // columns. Only retailerId takes part in matching existing rows.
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

            // The district id stored with the retailer uses the districtId column, not district_id
            // from the district table, so joins between the two need both names.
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
            // Upsert keyed on retailerId: a row with this id is overwritten in full, otherwise a
            // new row is added. The return is the number of rows updated (for example 1) on that
            // path, or the new row id (for example 57) after an insert, so callers can only rely
            // on it being positive for success. It is -1 when the insert fails or anything throws.
            count = db.update(EDIT_RETAILER_TABLE_NAME, cv, retailerId + "=?", new String[]{model.getRetailerID()});
            if (count < 1)
                count = db.insert(EDIT_RETAILER_TABLE_NAME, null, cv);
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            db.close();
        }
        return count;
    }




    /**
     * Writes the same column set as insertIntoEditRetailerTable, into the skei table. A column
     * added to or removed from one of the three retailer writers has to be mirrored in the other
     * two.
     */
    public long insertIntoEditRetailerTableskei(RetailerRegistrationDetails model){
        long count = -1;
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        try{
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
            count = db.update(EDIT_RETAILER_TABLE_NAME_SKEI, cv, retailerId + "=?", new String[]{model.getRetailerID()});
            if (count < 1)
                count = db.insert(EDIT_RETAILER_TABLE_NAME_SKEI, null, cv);
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            db.close();
        }
        return count;
    }



    /**
     * Writes the same column set as insertIntoEditRetailerTable, into the ucjohn table, with the
     * same upsert on retailerId and the same return values.
     */
    public long insertIntoEditRetailerTablesucjohn(RetailerRegistrationDetails model){
        long count = -1;
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        try{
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
            count = db.update(EDIT_RETAILER_TABLE_NAME_UCJOHN, cv, retailerId + "=?", new String[]{model.getRetailerID()});
            if (count < 1)
                count = db.insert(EDIT_RETAILER_TABLE_NAME_UCJOHN, null, cv);
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            db.close();
        }
        return count;
    }





    /*! insert start stop work data into table */
    public void insertIntoStartStopworkTable(StartStopModel1 model){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        try{
            cv.put(LATITUDE, model.getLatitude());
            cv.put(LONGITUDE, model.getLongitude());
            // Column name given inline; it has no constant in this class, so a rename must be made
            // here by hand.
            cv.put("date", model.getDate());
            cv.put(STATUS, model.getStatus());
            // The sync status is kept in the is_verified column, the same column name the visit
            // and retailer tables use for their own flag.
            cv.put(is_verified, model.getSyncStatus());
            // Plain insert: every call adds a row, so a start and a stop are kept as separate
            // records. The result is not returned, so a failed insert shows only in the log.
            db.insert(START_STOP_WORK_TABLE, null, cv);
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            db.close();
        }
    }


    /*! insert or update leave list table */
    public long insertIntoLeaveListTable(Appiled_leave_Model model){
        long count = -1;
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        try{
            cv.put(LEAVE_TYPE_ID, model.getLeaveTypeId());
            // These leave columns are named inline rather than through constants, so they must
            // match the table schema exactly.
            cv.put("msg", model.getMessage());
            cv.put("leave_date", model.getLeaveDate());
            cv.put("leave_to_date", model.getLeavetoDate());
            cv.put("is_apporved", model.getIsApporved());
            cv.put(LEAVE_TYPE, model.getLeavetype());
            // Keyed on the leave type id, not on a per-application id, so a second leave of the
            // same type replaces the stored one rather than adding a row.
            count = db.update("leave_list_table", cv, LEAVE_TYPE_ID + "=?", new String[]{model.getLeaveTypeId()});
            if (count < 1)
                count = db.insert("leave_list_table", null, cv);
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            db.close();
        }
        return count;
    }

    /////insert pending complaint
    public long insertIntoPendingcomplaint(PendingComplaintModel model) {
        long count = -1;
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        try {

            cv.put(Cid, model.getCid());
            cv.put(Complaintdate, model.getComplaintDate());
            cv.put(Issues, model.getIssues());
            cv.put(Warranty, model.getWarranty());
            cv.put(Minno, model.getMinno());
            cv.put(Retid, model.getRetid());
            cv.put(Brandid,model.getBrandid());
            cv.put(Shopname,model.getShopname());
            cv.put(brandname,model.getBrandname());
            // Plain insert with no update step, so calling this twice for the same cid adds a
            // second row unless the table schema rejects it. In that case count is -1.
            count = db.insert(PENDINCOMPLAINT_TABLE, null, cv);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
        return count;
    }


    /*! insert or update offline visit table with details of retailer */
    public long insertIntoOfflineVisitTable(VisitModel model){
        long count = -1;
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        try{
            // The brand id is stored but not part of the match, so a visit for the same retailer
            // under another brand still replaces the stored row.
            cv.put(brandid, model.getBrandid());
            cv.put(retailerId, model.getRetailerId());
            cv.put(retailerName, model.getRetailerName());
            cv.put(retailerNumber, model.getRetailerNumber());
            cv.put(VISIT_REASON, model.getFeedback());
            cv.put(VISIT_REMARK, model.getRemarks());
            cv.put(TIMESTAMP, model.getVisitDate());
            cv.put(LATITUDE, model.getLatitude());
            cv.put(LONGITUDE, model.getLongitude());
            cv.put(is_verified, model.getIsVerified());
            // Keyed on retailerId alone, so the table holds at most the latest visit per retailer.
            // A newer visit overwrites the reason, remark, timestamp and location of the earlier
            // one.
            count = db.update(OFFLINE_VISIT_TABLE_NAME, cv, retailerId + "=?", new String[]{model.getRetailerId()});
            if (count < 1)
                count = db.insert(OFFLINE_VISIT_TABLE_NAME, null, cv);
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if (db != null)
                db.close();
        }
        return count;
    }




    /*! insert or update zero OB visit table with details of retailer */
    public long insertIntoZeroobVisitTable(ZeroOBVisitModel model){
        long count = -1;
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        try{
            cv.put(brandid, model.getBrandid());
            cv.put(retailerId, model.getRetailerId());
            cv.put(retailerName, model.getRetailerName());
            cv.put(retailerNumber, model.getRetailerNumber());
            cv.put(VISIT_REASON, model.getFeedback());
            cv.put(VISIT_REMARK, model.getRemarks());
            cv.put(TIMESTAMP, model.getVisitDate());
            cv.put(LATITUDE, model.getLatitude());
            cv.put(LONGITUDE, model.getLongitude());
            cv.put(is_verified, model.getIsVerified());
            // Same one-row-per-retailer rule as the offline visit table: a repeat visit to the
            // same retailer replaces the stored one.
            count = db.update(Zeroob_VISIT_TABLE_NAME, cv, retailerId + "=?", new String[]{model.getRetailerId()});
            if (count < 1)
                count = db.insert(Zeroob_VISIT_TABLE_NAME, null, cv);
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if (db != null)
                db.close();
        }
        return count;
    }
}
