package brasania.lazzaso.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import brasania.lazzaso.models.PosreqModel;
import brasania.lazzaso.models.PosreqModel2;
import brasania.lazzaso.models.RetailerRegistrationDetails;

import java.util.ArrayList;

/**
 * Helper over the app's local SQLite tables. Each method opens the database, runs one operation
 * and closes it in finally, so no handle stays open between calls. Errors inside the try are
 * caught, so callers get an empty list or false instead of an exception.
 */
public class DBHelper extends SQLiteOpenHelper {

    public static String OFFLINE_RETAILER_TABLE_NAME = "offline_retailer_table";


    private static String POS_REQ_TABLE = "POS_REQ_TABLE";
    private static String POS_REQ_old__TABLE = "POS_REQ_old__TABLE";


    public static String OFFLINE_VISIT_TABLE_NAME = "offline_visit_table";
   public static String PENDINCOMPLAINT_TABLE = "pendingcomplaint_table";
    public static String PLAN_VS_ACTUAL_NOT_VISITED_MONTHLY = "pla_vs_actual_monthly";
    public static String PLAN_VS_ACTUAL_NOT_VISITED_TODAY = "pla_vs_actual_today";

    public static String DAILY_SALES_OB_VISIT = "daily_sales_ob_vist";
    public static String DAILY_SALES_ZERO_OB_VISIT = "daily_sales_zero_ob_vist";
    public static String DAILY_SALES_COURTESY_VISIT = "daily_sales_courtesy_vist";
    public static String DAILY_SALES_NEW_OUTLET_VISIT = "daily_sales_new_outlet_vist";

    public static String MONTHLY_SALES_OB_VISIT = "monthly_sales_ob_vist";
    public static String MONTHLY_SALES_OB_Consolidate_VISIT = "monthly_sales_ob_consolidate_vist";
    public static String MONTHLY_SALES_ZERO_OB_VISIT = "monthly_sales_zero_ob_vist";
    public static String MONTHLY_SALES_ZERO_OB_Consolidate_VISIT = "monthly_sales_zero_ob_consolidate_vist";
    public static String MONTHLY_SALES_COURTESY_VISIT = "monthly_sales_courtesy_vist";
    public static String MONTHLY_SALES_COURTESY_Consolidate_VISIT = "monthly_sales_courtesy_consolidate_vist";
    public static String MONTHLY_SALES_NEW_OUTLET_VISIT= "monthly_sales_new_outlet_vist";

    public static String FREEZER_COMPLAINTS_TABLE = "freezer_complaints_table";
    public static String BRANDING_TABLE = "branding_table";

    public static String city = "city";

    public static String districtid = "districtId";
    public static String is_verified = "is_verified";
    public static String stateId = "stateId";
    public static String PINCODE = "pincode";
    public static String LATITUDE = "latitude";
    public static String LONGITUDE = "longitude";
    public  static String distributorId = "distributorId";

    public static String brandid="brandid";

    public static String Cid="cid";

    public  static  String FIRST_NAME = "first_name";
    public static String LAST_NAME = "last_name";
    public static String USER_IMAGE = "user_image";
    public  static  String SHOP_NAME = "shop_name";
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
    public static String outletClass  = "outletClass";
    public static String visibilityStatus  = "visibilityStatus";
    public static String beatId  = "beatId";

    public  static  String position = "position";
    public  static  String position1 = "position1";

    public  static  String locationRet = "location" ;

    public  static  String DSR_ID = "dsr_id" ;

    public static String  verify_date = "verify_date";

    public static  String visible = "visible";

    public static String moderntradetypes = "moderntradetype";
    public static String brandVisible = "brandVisible";
    public static String Freezer_Type = "freezer_type";
    public static String Freezer_Typeprovider = "Freezer_typeprovider";
    public static String Capacity = "Capacity";
    public static String Freezerbrandid = "freezerbrandid";
    public static String cstno = "cstno";
    public static String idproofno = "idproofno";
    public static String encoded2 = "encoded2";
    public static String encoded3= "encoded3";
    public static String listcomp_value= "listcomp_value";
    public static String marginprice= "marginprice";
    public static String distydepositamt= "distydepositamt";


    public static String LEAVE_TYPE_ID = "leave_id";
    public static String TIMESTAMP = "timestamp";
    public static String lat = "lat";
    public static String lang = "lang";

    /**
     * These five column names are used by both POS request tables, so renaming one changes the
     * schema that both tables are read and written with.
     */
    public static String Type = "type";
    public static String Width = "width";
    public static String Height = "height";
    public static String TOTSQFT = "totsqft";
    public static String Cost = "cost";

    /**
     * Some methods assign this field instead of using a local, and always close it in finally.
     * Each of those methods calls the helper again before using it.
     */
    public SQLiteDatabase db;

    /**
     * A null where clause removes every row in the table. Returning from the catch still runs
     * finally, so the database is closed on both paths.
     */
    public void deleteplanvsactual_month_Data(){
        SQLiteDatabase db=this.getWritableDatabase();
        try {
            db.delete(PLAN_VS_ACTUAL_NOT_VISITED_MONTHLY,null,null);
        } catch (Exception e){
            return;
        }finally {
            db.close();
        }

    }
    public void deleteplanvsactual_today_Data(){
        SQLiteDatabase db=this.getWritableDatabase();
        try {
            db.delete(PLAN_VS_ACTUAL_NOT_VISITED_TODAY,null,null);
        } catch (Exception e){
            return;
        }finally {
            db.close();
        }

    }


    /**
     * Same clear-all pattern as above, for the daily zero order booking visit table.
     */
    public void delete_Zero_Ob_Visit_daliy_sales(){
        SQLiteDatabase db=this.getWritableDatabase();
        try {
            db.delete(DAILY_SALES_ZERO_OB_VISIT,null,null);
        } catch (Exception e){
            return;
        }finally {
            db.close();
        }

    }

    public void delete_Ob_Visit_daliy_sales(){
        SQLiteDatabase db=this.getWritableDatabase();
        try {
            db.delete(DAILY_SALES_OB_VISIT,null,null);
        } catch (Exception e){
            return;
        }finally {
            db.close();
        }

    }

    public void delete_Courstesy_Visit_daliy_sales(){
        SQLiteDatabase db=this.getWritableDatabase();
        try {
            db.delete(DAILY_SALES_COURTESY_VISIT,null,null);
        } catch (Exception e){
            return;
        }finally {
            db.close();
        }

    }

    public void deleteZero_New_Outlet_Visit_daliy_sales(){
        SQLiteDatabase db=this.getWritableDatabase();
        try {
            db.delete(DAILY_SALES_NEW_OUTLET_VISIT,null,null);
        } catch (Exception e){
            return;
        }finally {
            db.close();
        }

    }

    /**
     * The monthly tables each have a separate clear method, and the consolidate variants are
     * separate tables. Clearing one leaves the other untouched.
     */
    public void delete_Ob_Visit_monthly_sales(){
        SQLiteDatabase db=this.getWritableDatabase();
        try {
            db.delete(MONTHLY_SALES_OB_VISIT,null,null);
        } catch (Exception e){
            return;
        }finally {
            db.close();
        }

    }

    public void delete_Ob_Visit_monthly_consolidate_sales(){
        SQLiteDatabase db=this.getWritableDatabase();
        try {
            db.delete(MONTHLY_SALES_OB_Consolidate_VISIT,null,null);
        } catch (Exception e){
            return;
        }finally {
            db.close();
        }

    }

    public void delete_Courstesy_Visit_monthly_sales(){
        SQLiteDatabase db=this.getWritableDatabase();
        try {
            db.delete(MONTHLY_SALES_COURTESY_VISIT,null,null);
        } catch (Exception e){
            return;
        }finally {
            db.close();
        }

    }
    public void delete_Courstesy_Visit_monthly_consolidate_sales(){
        SQLiteDatabase db=this.getWritableDatabase();
        try {
            db.delete(MONTHLY_SALES_COURTESY_Consolidate_VISIT,null,null);
        } catch (Exception e){
            return;
        }finally {
            db.close();
        }

    }
    public void deleteZero_New_Outlet_Visit_monthly_sales(){
        SQLiteDatabase db=this.getWritableDatabase();
        try {
            db.delete(MONTHLY_SALES_NEW_OUTLET_VISIT,null,null);
        } catch (Exception e){
            return;
        }finally {
            db.close();
        }

    }

    public void delete_Zero_Ob_Visit_monthly_sales(){
        SQLiteDatabase db=this.getWritableDatabase();
        try {
            db.delete(MONTHLY_SALES_ZERO_OB_VISIT,null,null);
        } catch (Exception e){
            return;
        }finally {
            db.close();
        }

    }

    public void delete_Zero_Ob_Visit_monthly_consolidate_sales(){
        SQLiteDatabase db=this.getWritableDatabase();
        try {
            db.delete(MONTHLY_SALES_ZERO_OB_Consolidate_VISIT,null,null);
        } catch (Exception e){
            return;
        }finally {
            db.close();
        }

    }
    /**
     * Removes every row from the freezer complaints table. Errors are absorbed and the database is
     * closed either way.
     */
    public void delete_Freezer_complaints_table(){
        SQLiteDatabase db=this.getWritableDatabase();
        try {
            db.delete(FREEZER_COMPLAINTS_TABLE,null,null);
        } catch (Exception e){
            return;
        }finally {
            db.close();
        }

    }
    public void delete_BRANDING_TABLE_table(){
        SQLiteDatabase db=this.getWritableDatabase();
        try {
            db.delete(BRANDING_TABLE,null,null);
        } catch (Exception e){
            return;
        }finally {
            db.close();
        }

    }

    /**
     * Removes the leave_list_table rows whose leave_id equals pos. Returns true only if at least
     * one row matched. An error also yields false.
     */
    public boolean deleteFromAppliedLeavesTable(String pos) {
        boolean deleteSuccessful = false;
        try {
            db = this.getWritableDatabase();

            deleteSuccessful = db.delete("leave_list_table", LEAVE_TYPE_ID + "=?", new String[]{pos}) > 0;

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
        return deleteSuccessful;
    }



    /**
     * Matches on the cid column of the pending complaint table. It returns false when nothing
     * matched as well as on error.
     */
    public boolean deleteFrompendingcomplaint(String pos) {
        boolean deleteSuccessful = false;
        try {
            db = this.getWritableDatabase();

            deleteSuccessful = db.delete(PENDINCOMPLAINT_TABLE, Cid + "=?", new String[]{pos}) > 0;

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
        return deleteSuccessful;
    }

    /**
     * The timestamp is compared as text, so the caller must pass exactly the string that was
     * stored. The same instant in another format matches nothing.
     */
    public boolean deleteRowVisitTable(String currentTimeStamp) {
        boolean deteBool = false;
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            deteBool = db.delete(OFFLINE_VISIT_TABLE_NAME, TIMESTAMP +"=?", new String[]{currentTimeStamp}) > 0;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
        return deteBool;
    }


    //Getting all the Registered retailer details
    public ArrayList<RetailerRegistrationDetails> getRetailersData(String is_verifieda) {
        // Returns only the retailers whose is_verified text equals the argument. No rows or any
        // error gives an empty or partly filled list, never null.
        ArrayList<RetailerRegistrationDetails> model2 = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = null;

        // The value goes in as a bound argument rather than being joined into the SQL, so quotes
        // in it cannot change the query.
        String query = "SELECT * FROM " + OFFLINE_RETAILER_TABLE_NAME + " WHERE " + is_verified + "=?";
        try {
            c = db.rawQuery(query, new String[]{is_verifieda});
            // The count check avoids reading from an empty cursor. With no matching rows the loop
            // never runs.
            if (c.getCount() > 0) {
                c.moveToFirst();
                while (!c.isAfterLast()) {
                    // getColumnIndex gives -1 for a column the table lacks, and getString then
                    // throws. The empty catch ends the loop, so the rows already added are still
                    // returned.
                    String brand_id =  c.getString(c.getColumnIndex(brandid));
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
                    String city1 = c.getString(c.getColumnIndex(city));
                    String beatId1 = c.getString(c.getColumnIndex(beatId));
                    String outType = c.getString(c.getColumnIndex(outletType));
                    String beatDays1 = c.getString(c.getColumnIndex(beatDays));
                    String ctegory1 = c.getString(c.getColumnIndex(category));
                    String brandSold1 = c.getString(c.getColumnIndex(brandSold));
                    String outletClass1 = c.getString(c.getColumnIndex(outletClass));
                    String visibilityStatus1 = c.getString(c.getColumnIndex(visibilityStatus));
                    String isuserVerified = c.getString(c.getColumnIndex(is_verified));

                    // The LATITUDE and LONGITUDE columns are read here, not the separate lat and
                    // lang column constants.
                    String lat = c.getString(c.getColumnIndex(LATITUDE));
                    String lang = c.getString(c.getColumnIndex(LONGITUDE));
                    String districtId = c.getString(c.getColumnIndex(districtid));

                    String stateId1 = c.getString(c.getColumnIndex(stateId));

                    String  posi = c.getString(c.getColumnIndex(position));
                    String posi1 = c.getString(c.getColumnIndex(position1));
                    String verifyDate = c.getString(c.getColumnIndex(verify_date));
                    String location = c.getString(c.getColumnIndex(locationRet));

                    String dsrId = c.getString(c.getColumnIndex(DSR_ID));
                    String visible1 = c.getString(c.getColumnIndex(visible));
                    String moderntradetype = c.getString(c.getColumnIndex(moderntradetypes));
                    String brandVisibles = c.getString(c.getColumnIndex(brandVisible));
                    String freezertype = c.getString(c.getColumnIndex(Freezer_Type));
                    String freezertypeprovider = c.getString(c.getColumnIndex(Freezer_Typeprovider));
                    String capacity = c.getString(c.getColumnIndex(Capacity));
                    String freezerbrandid = c.getString(c.getColumnIndex(Freezerbrandid));
                    String cst_no = c.getString(c.getColumnIndex(cstno));
                    String idproof_no = c.getString(c.getColumnIndex(idproofno));
                    String  encode2 = c.getString(c.getColumnIndex(encoded2));
                    String  encode3 = c.getString(c.getColumnIndex(encoded3));
                    String  listcomp_values = c.getString(c.getColumnIndex(listcomp_value));
                    String  margin_offered = c.getString(c.getColumnIndex(marginprice));
                    String  distydeposit_amt = c.getString(c.getColumnIndex(distydepositamt));


                    // All arguments are Strings passed by position, so the compiler cannot catch a
                    // swap. The order has to match the constructor exactly.
                    RetailerRegistrationDetails registrationModel = new RetailerRegistrationDetails(brand_id,retailerId1, firstName, lastName, userImage, shopName1
                            , shopImage, doorno, streetname, email, retailerNo, address1, address2, pincode, stateId1,
                            districtId, city1, beatId1, outType, beatDays1, outletClass1, ctegory1, visibilityStatus1,
                            outType, brandSold1, isuserVerified, lat,lang, posi, posi1, verifyDate, distyId, location, dsrId
                            ,visible1,moderntradetype,brandVisibles, freezertype, freezertypeprovider, capacity, freezerbrandid,
                            cst_no, idproof_no,encode2,encode3,listcomp_values,margin_offered,distydeposit_amt);
                    model2.add(registrationModel);
                    c.moveToNext();
                }
            }

        } catch (Exception e) {
        } finally {
            // Both are closed even when the query throws. Only the cursor can still be null here.
            if (c != null)
                c.close();
            if (db != null)
                db.close();
        }
        return model2;
    }


    /**
     * Stores one board request row from the getters of the model. insert returns the new row id or
     * -1 on failure, and that result is not passed back.
     */
    public void insertposreqformtable(PosreqModel stock) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        try {


            cv.put(Type, stock.getBoard_type());
            cv.put(Width, stock.getWidth());
            cv.put(Height, stock.getHeight());
            cv.put(TOTSQFT, stock.getTotal_sq_feet());
            cv.put(Cost, stock.getEstimated_cost());

            db.insert(POS_REQ_TABLE, null, cv);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.close();
        }

    }

    /**
     * Same columns as the table above but written to the old POS request table from a
     * PosreqModel2.
     */
    public void insertposreqformoldtable(PosreqModel2 stock) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        try {

            cv.put(Type, stock.getBoard_type());
            cv.put(Width, stock.getWidth());
            cv.put(Height, stock.getHeight());
            cv.put(TOTSQFT, stock.getTotal_sq_feet());
            cv.put(Cost, stock.getEstimated_cost());

            db.insert(POS_REQ_old__TABLE, null, cv);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.close();
        }

    }

    /**
     * Reads every row of the POS request table into models. An empty table or an error gives an
     * empty list.
     */
    public ArrayList<PosreqModel> getAllreqforms() {
        ArrayList<PosreqModel> model = new ArrayList<>();
        db = this.getReadableDatabase();

        Cursor c = null;
        String query = "SELECT * FROM " + POS_REQ_TABLE;
        try {
            c = db.rawQuery(query, null);
            if (c.getCount() > 0) {
                c.moveToFirst();
                while (!c.isAfterLast()) {

                    String cat_name = c.getString(c.getColumnIndex(Type));
                    String pname = c.getString(c.getColumnIndex(Width));
                    String carton = c.getString(c.getColumnIndex(Height));
                    String pack = c.getString(c.getColumnIndex(TOTSQFT));
                    String pid = c.getString(c.getColumnIndex(Cost));

                    // Arguments are in column order: type, width, height, total square feet, cost.
                    // This matches the getter order used on insert, whatever the local names
                    // suggest.
                    model.add(new PosreqModel(cat_name, pname, carton, pack, pid));
                    c.moveToNext();
                }
            }

        } catch (Exception e) {
        } finally {
            if (c != null)
                c.close();
            if (db != null)
                db.close();
        }
        return model;
    }

    /**
     * Reads from the old POS request table. The column mapping is the same as in getAllreqforms.
     */
    public ArrayList<PosreqModel2> getAllreqformsold() {
        ArrayList<PosreqModel2> model = new ArrayList<>();
        db = this.getReadableDatabase();

        Cursor c = null;
        String query = "SELECT * FROM " + POS_REQ_old__TABLE;
        try {
            c = db.rawQuery(query, null);
            if (c.getCount() > 0) {
                c.moveToFirst();
                while (!c.isAfterLast()) {

                    String cat_name = c.getString(c.getColumnIndex(Type));
                    String pname = c.getString(c.getColumnIndex(Width));
                    String carton = c.getString(c.getColumnIndex(Height));
                    String pack = c.getString(c.getColumnIndex(TOTSQFT));
                    String pid = c.getString(c.getColumnIndex(Cost));

                    model.add(new PosreqModel2(cat_name, pname, carton, pack, pid));
                    c.moveToNext();
                }
            }

        } catch (Exception e) {

        } finally {
            if (c != null)
                c.close();
            if (db != null)
                db.close();
        }
        return model;
    }

    /**
     * The match is on the type column, so every row with that board type is removed, not a single
     * row. Returns true if any row went.
     */
    public boolean deleteboardRow(String proId) {
        boolean deteBool = false;
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            String where = Type + "=?";
            deteBool = db.delete(POS_REQ_TABLE, where, new String[]{proId}) > 0;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
        return deteBool;
    }


    /**
     * Same type-based delete on the old POS request table.
     */
    public boolean deleteboardRowold(String proId) {
        boolean deteBool = false;
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            String where = Type + "=?";
            deteBool = db.delete(POS_REQ_old__TABLE, where, new String[]{proId}) > 0;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
        return deteBool;
    }


    /**
     * Clears the POS request table. Returns false when it was already empty as well as on error.
     */
    public boolean DeleteallboardOrder() {
        boolean deleteSuccessful = false;
        try {
            db = this.getWritableDatabase();

            deleteSuccessful = db.delete(POS_REQ_TABLE, null, null) > 0;

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
        return deleteSuccessful;
    }

    /**
     * Clears the old POS request table. The return value follows the same rule as
     * DeleteallboardOrder.
     */
    public boolean DeleteallboardOrderold() {
        boolean deleteSuccessful = false;
        try {
            db = this.getWritableDatabase();

            deleteSuccessful = db.delete(POS_REQ_old__TABLE, null, null) > 0;

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
        return deleteSuccessful;
    }
}
