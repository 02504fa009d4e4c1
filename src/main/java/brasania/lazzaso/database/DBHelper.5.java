package brasania.lazzaso.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import brasania.lazzaso.models.Branding_Report_Model;
import brasania.lazzaso.models.Daliy_Sale_Model;
import brasania.lazzaso.models.FReezer_Complaining_Model;
import brasania.lazzaso.models.PlanVsActualTodayReportModel;
import brasania.lazzaso.models.StateModel;
import brasania.lazzaso.models.Zero_ob_Visit_Model_daily;
import brasania.lazzaso.models.Zero_ob_visit_monthly_Consolidate_report_Model;
import brasania.lazzaso.models.Zero_ob_visit_monthly_report_Model;

import java.util.ArrayList;

/**
 * Every query here is built by concatenating the static table and column names below, so each name
 * must match the actual column. A wrong name makes rawQuery or getString throw, and the read
 * method's catch turns that into an empty or partial list.
 */
public class DBHelper extends SQLiteOpenHelper {


    /**
     * These names are public, static and not final, so reassigning one anywhere changes the SQL of
     * every method that uses it.
     */
    public static String DISTRIBUTOR_TABLE_NAME = "distributor_table";
    public static String STATES_TABLE_NAME = "states_table";



    public static String PLAN_VS_ACTUAL_NOT_VISITED_MONTHLY = "pla_vs_actual_monthly";
    public static String PLAN_VS_ACTUAL_NOT_VISITED_TODAY = "pla_vs_actual_today";
    public static String DAILY_SALES_OB_VISIT = "daily_sales_ob_vist";
    public static String DAILY_SALES_ZERO_OB_VISIT = "daily_sales_zero_ob_vist";
    public static String DAILY_SALES_COURTESY_VISIT = "daily_sales_courtesy_vist";

    public static String MONTHLY_SALES_OB_VISIT = "monthly_sales_ob_vist";
    public static String MONTHLY_SALES_OB_Consolidate_VISIT = "monthly_sales_ob_consolidate_vist";

    public static String MONTHLY_SALES_ZERO_OB_VISIT = "monthly_sales_zero_ob_vist";
    public static String MONTHLY_SALES_ZERO_OB_Consolidate_VISIT = "monthly_sales_zero_ob_consolidate_vist";
    public static String FREEZER_COMPLAINTS_TABLE = "freezer_complaints_table";
    public static String BRANDING_TABLE = "branding_table";


    public static String distributorId = "distributorId";
    public static String farm_name = "farm_name";
    /**
     * The column name is spelled "commentsss", and the daily zero-OB read depends on that exact
     * spelling.
     */
    public static String comments = "commentsss";
    public static String owner_name = "ownerName";

    /**
     * Read methods use shop_Name ("shopname"), while the insert methods write SHOP_NAME
     * ("shop_name"). These are different columns and cannot be swapped.
     */
    public static String shop_Name = "shopname";

    public static String contact = "contact";

    public static String SHOP_NAME = "shop_name";
    public static String retailerId = "retailerId";
    public static String retailerNumber = "retailerNumber";
    public static String outletType = "outletType";
    public static String category = "category";
    public static String moderntradetypes = "moderntradetype";
    public static String STATE_ID = "state_id";
    public static String STATE_NAME = "state_name";

    public static String retailerName = "retailerName";

    public static String retailer_id = "retailer_id";

    public static String GLOW_SIGN_IMAGE_DATA = "glow_sign";
    public static String WALL_PAINTING_IMAGE_DATA = "wall_painting";
    public static String TYPE_OF_CALSS = "type_of_calss";
    public static String COMPLAINT_ID = "complaint_id";
    public static String COMPLAINT_DATE = "complaint_DATE";
    public static String ISSUES = "issues";
    public static String DISSUSSIONS = "discussion";
    public static String WARRANTY = "warranty";
    public static String FREEZER_BRAND = "freezer_brand";
    public static String MIN_NUMBER = "min_no";

    public static String INSTALLED_DATE = "installed_date";
    public static String OUT_SHOP_IMAGE_DATA = "out_shop";
    public static String IN_SHOP_IMAGE_DATA = "in_shop";
    public static String TRACKING_DATE = "tracked_date";

    public static String VISIT_COUNT = "visit_count";
    /**
     * The leading underscore is part of the column name.
     */
    public static String TOTAL_VISIT_COUNT = "_total_visit_count";

    public static String REASON ="reason";
    public static String SIGNAGE = "signage";
    public static String DONE_BY = "done_by";

    public static String DONE_BY_USER ="visit_count_user";
    public static String DONE_BY_SUPERVISOR ="visit_count_supervisor";

    public static String INSTALLED_DONE_BY = "installation_done_by";
    public static String TRACKING_DONE_BY = "tracking_done_by";

    /**
     * Each read method stores its handle here and closes it before returning. The insert methods
     * use a local handle instead.
     */
    public SQLiteDatabase db;


    // Updates the state row if it exists, otherwise inserts it; returns the affected count or row id
     public long insertIntoStatesTable(StateModel state){
        SQLiteDatabase db = getWritableDatabase();
        // This stays -1 when an exception is thrown before update, so the caller sees the same
        // value as for a failed insert.
        long i=-1;
        try{
        ContentValues cv = new ContentValues();
        cv.put(STATE_ID,state.getStateId());
        cv.put(STATE_NAME,state.getStateName());
        // Updating first keeps one row per state id when the same state is saved again; a plain
        // insert would add another row.
        i = db.update(STATES_TABLE_NAME, cv,STATE_ID+ "=?", new String[]{state.getStateId()});
        if(i<1) {
            // This runs only when update matched no row. Insert returns the new row id, or -1 on
            // failure.
            i = db.insert(STATES_TABLE_NAME, null, cv);
        }
        }catch (Exception w){
            w.printStackTrace();
        }finally {
            if (db!=null){
                db.close();
            }}

        return i;
    }


    /**
     * Each call appends one row. No lookup on complaint_id is done, so saving the same complaint
     * twice stores it twice.
     */
    public void insert_Into_Freezer_Complaints_Table(FReezer_Complaining_Model complaints){
        SQLiteDatabase db = getWritableDatabase();
        try {
            ContentValues cv = new ContentValues();
            cv.put(COMPLAINT_ID, complaints.getComplaint_id());
            cv.put(retailerId, complaints.getRetailer_id());
            cv.put(SHOP_NAME, complaints.getShop_name());
            // The owner name is stored in the retailerName column, and the contact number in
            // retailerNumber.
            cv.put(retailerName, complaints.getOwner_name());
            cv.put(retailerNumber, complaints.getContact_no());
            cv.put(category, complaints.getCategory());
            cv.put(outletType, complaints.getOutlet_type());
            cv.put(moderntradetypes, complaints.getModern_trade_type());
            cv.put(TYPE_OF_CALSS, complaints.get_class());
            cv.put(COMPLAINT_DATE, complaints.getComplaint_date());
            cv.put(ISSUES, complaints.getIssues());
            cv.put(DISSUSSIONS, complaints.getDiscussion());
            cv.put(WARRANTY, complaints.getWarranty());
            cv.put(FREEZER_BRAND, complaints.getFreezer_brandm());
            cv.put(MIN_NUMBER, complaints.getMin_no());
            cv.put(DONE_BY,complaints.getDone_by());

            // The return value of insert, which is -1 on failure, is not passed back, so the
            // caller cannot tell whether the row was stored. Only SQLiteException is caught here;
            // any other exception reaches the caller after finally closes the database.
            db.insert(FREEZER_COMPLAINTS_TABLE, null, cv);
        } catch (SQLiteException e){
            e.printStackTrace();

        }finally {
            db.close();}

    }



    /**
     * Like the freezer insert, this appends one row per call and gives the caller no result.
     */
    public void insert_Into_BRANDING_Table(Branding_Report_Model complaints){
        SQLiteDatabase db = getWritableDatabase();
        try {
            ContentValues cv = new ContentValues();
            cv.put(retailerId, complaints.getRetailer_id());
            cv.put(SHOP_NAME, complaints.getShop_name());
            cv.put(retailerName, complaints.getOwner_name());
            cv.put(retailerNumber, complaints.getContact_no());
            cv.put(category, complaints.getCategory());
            cv.put(outletType, complaints.getOutlet_type());
            cv.put(moderntradetypes, complaints.getModern_trade_type());
            cv.put(TYPE_OF_CALSS, complaints.get_class());
            cv.put(GLOW_SIGN_IMAGE_DATA, complaints.getGlow_sign());
            cv.put(WALL_PAINTING_IMAGE_DATA, complaints.getWall_painting());
            cv.put(INSTALLED_DATE, complaints.getInstalled_date());
            cv.put(OUT_SHOP_IMAGE_DATA, complaints.getOut_shop());
            cv.put(IN_SHOP_IMAGE_DATA, complaints.getIn_shop());
            cv.put(TRACKING_DATE, complaints.getTracked_date());
            cv.put(SIGNAGE, complaints.getSignature_picture());
            cv.put(INSTALLED_DONE_BY,complaints.getInstallation_done_by());
            cv.put(TRACKING_DONE_BY,complaints.getTracking_done_by());

            db.insert(BRANDING_TABLE, null, cv);
        } catch (SQLiteException e){
            e.printStackTrace();

        }finally {
            db.close();}

    }


    /**
     * Returns "" when no distributor matches or the query fails. With several matches, only the
     * first row's farm_name is used. A NULL in that column comes back as null, not "".
     */
    public String getDistyShopNameById(String id){
        String distyShopName ="";
        db = getReadableDatabase();
        Cursor c = null;
        String query = "SELECT " + farm_name + " FROM " +DISTRIBUTOR_TABLE_NAME + " WHERE " + distributorId + "=?";
        try {
            // The id is bound as a parameter rather than spliced into the SQL text.
            c = db.rawQuery(query, new String[]{id});
            if(c!=null && c.getCount()>0){
                c.moveToFirst();
                distyShopName = c.getString(c.getColumnIndex(farm_name));
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if(c!=null){
                c.close();
            }

            if(db!=null){
                db.close();
            }
        }
        return distyShopName;
    }
    /**
     * Returns an empty list when nothing matches or the query fails. If an error occurs partway
     * through, the rows read so far are still returned.
     */
    public ArrayList<PlanVsActualTodayReportModel> get_plan_vs_actual_montly(String _category , String type){
        ArrayList<PlanVsActualTodayReportModel> model = new ArrayList<>();
        db =getReadableDatabase();
        Cursor c = null;
        // Only shop name and contact are selected, so the model's second and third fields are
        // always "".
        String query = "SELECT " + shop_Name +" , " + contact + " FROM " + PLAN_VS_ACTUAL_NOT_VISITED_MONTHLY + " WHERE " + category + " = ? " +" AND " + TYPE_OF_CALSS +" = ? " ;
        try {
            c = db.rawQuery(query, new String[]{_category,type});
            if(c != null && c.getCount()> 0){
                // getCount()>0 guarantees a first row, so the do-while can read before it calls
                // moveToNext.
                c.moveToFirst();
                do {
                    String shopName =c.getString(c.getColumnIndex(shop_Name));



                    String cont_number =c.getString(c.getColumnIndex(contact));


                    PlanVsActualTodayReportModel dbmodel = new PlanVsActualTodayReportModel(shopName,"","",cont_number);
                    model.add(dbmodel);
                }while (c.moveToNext());
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if(c != null)
                c.close();

            if(db != null)
                db.close();
        }
        return model;
    }

    /**
     * Works the same as the monthly version but reads the today table, with the same empty-list
     * and partial-list behaviour.
     */
    public ArrayList<PlanVsActualTodayReportModel> get_plan_vs_actual_today(String _category , String type){
        ArrayList<PlanVsActualTodayReportModel> model = new ArrayList<>();
        db =getReadableDatabase();
        Cursor c = null;
        String query = "SELECT " + shop_Name +" , " + contact + " FROM " + PLAN_VS_ACTUAL_NOT_VISITED_TODAY +" WHERE " + category + " = ? " +" AND " + TYPE_OF_CALSS +" = ? " ;
        try {
            c = db.rawQuery(query, new String[]{_category,type});
            if(c != null && c.getCount()> 0){
                c.moveToFirst();
                do {
                    String shopName =c.getString(c.getColumnIndex(shop_Name));

                    String cont_number =c.getString(c.getColumnIndex(contact));

                    PlanVsActualTodayReportModel dbmodel = new PlanVsActualTodayReportModel(shopName,"","",cont_number);
                    model.add(dbmodel);
                }while (c.moveToNext());
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if(c != null)
                c.close();

            if(db != null)
                db.close();
        }
        return model;
    }

    public ArrayList<Daliy_Sale_Model> get_AllData_OB_Visit(String _category , String type){
        ArrayList<Daliy_Sale_Model> model = new ArrayList<>();
        db =getReadableDatabase();
        Cursor c = null;
        // Selects every column but uses only shop name, done_by and contact. The model's second
        // and third fields are "".
        String query = "SELECT " + " * " +" FROM " + DAILY_SALES_OB_VISIT +" WHERE " + category + " = ? " +" AND " + TYPE_OF_CALSS +" = ? " ;
        try {
            c = db.rawQuery(query, new String[]{_category,type});
            if(c != null && c.getCount()> 0){
                c.moveToFirst();
                do {
                    String shopName =c.getString(c.getColumnIndex(shop_Name));
                    String done_by =c.getString(c.getColumnIndex(DONE_BY));
                    String cont_number =c.getString(c.getColumnIndex(contact));
                    Daliy_Sale_Model dbmodel = new Daliy_Sale_Model(shopName,"","",cont_number,done_by);
                    model.add(dbmodel);
                }while (c.moveToNext());
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if(c != null)
                c.close();

            if(db != null)
                db.close();
        }
        return model;
    }

    /**
     * All twelve columns read below must exist in the monthly table. If one is missing, getString
     * throws on the first row and the method returns an empty list.
     */
    public ArrayList<Zero_ob_visit_monthly_report_Model> get_AllData_OB_Visit_Monthly(String _category , String type){
        ArrayList<Zero_ob_visit_monthly_report_Model> model = new ArrayList<>();
        db =getReadableDatabase();
        Cursor c = null;
        String query = "SELECT " + " * "+ " FROM " + MONTHLY_SALES_OB_VISIT + " WHERE " + category + " = ? " +" AND " + TYPE_OF_CALSS +" = ? " ;
        try {
            c = db.rawQuery(query, new String[]{_category,type});
            if(c != null && c.getCount()> 0){
                c.moveToFirst();
                do {
                    String _class =c.getString(c.getColumnIndex(TYPE_OF_CALSS));

                    String ss_category =c.getString(c.getColumnIndex(category));
                    String cont_number =c.getString(c.getColumnIndex(contact));

                    String modern_trade_type =c.getString(c.getColumnIndex(moderntradetypes));
                    String outlet_type =c.getString(c.getColumnIndex(outletType));

                    String _owner_name =c.getString(c.getColumnIndex(owner_name));


                    String retailer_id =c.getString(c.getColumnIndex(retailerId));

                    String shopName =c.getString(c.getColumnIndex(shop_Name));

                    // Visit counts are read as strings. SQLite converts a stored integer to text,
                    // so 12 comes back as "12".
                    String total_visits =c.getString(c.getColumnIndex(TOTAL_VISIT_COUNT));

                    String visit_count =c.getString(c.getColumnIndex(VISIT_COUNT));

                    String user =c.getString(c.getColumnIndex(DONE_BY_USER));
                    String supervisor =c.getString(c.getColumnIndex(DONE_BY_SUPERVISOR));
                    Zero_ob_visit_monthly_report_Model model_visit = new Zero_ob_visit_monthly_report_Model(_class,ss_category,cont_number,modern_trade_type,outlet_type,_owner_name,retailer_id,shopName,total_visits,visit_count,user,supervisor);
                    model.add(model_visit);
                }while (c.moveToNext());
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if(c != null)
                c.close();

            if(db != null)
                db.close();
        }
        return model;
    }

    /**
     * There is no filter: every row of the consolidate table becomes one entry holding a category
     * and a visit count.
     */
    public ArrayList<Zero_ob_visit_monthly_Consolidate_report_Model> get_AllData_OB_Visit_Monthly_consolidate(){
        ArrayList<Zero_ob_visit_monthly_Consolidate_report_Model> model = new ArrayList<>();
        db =getReadableDatabase();
        Cursor c = null;
        String query = "SELECT " + " * "+ " FROM " + MONTHLY_SALES_OB_Consolidate_VISIT;
        try {
            // Null selection arguments are fine here because the query has no placeholders.
            c = db.rawQuery(query, null);
            if(c != null && c.getCount()> 0){
                c.moveToFirst();
                do {


                    String ss_category =c.getString(c.getColumnIndex(category));


                    String visit_count =c.getString(c.getColumnIndex(VISIT_COUNT));


                    Zero_ob_visit_monthly_Consolidate_report_Model model_visit = new Zero_ob_visit_monthly_Consolidate_report_Model(ss_category,visit_count);
                    model.add(model_visit);
                }while (c.moveToNext());
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if(c != null)
                c.close();

            if(db != null)
                db.close();
        }
        return model;
    }




    /**
     * Reads the daily zero-OB rows for one category and class. Eleven columns are required,
     * including comments and reason, and a missing one yields an empty list.
     */
    public ArrayList<Zero_ob_Visit_Model_daily> get_AllData_ZERO_OB_Visit(String _category , String type){
        ArrayList<Zero_ob_Visit_Model_daily> model = new ArrayList<>();
        db =getReadableDatabase();
        Cursor c = null;
        String query = "SELECT " + " * "+ " FROM " + DAILY_SALES_ZERO_OB_VISIT + " WHERE " + category + " = ? " +" AND " + TYPE_OF_CALSS +" = ? " ;
        try {
            c = db.rawQuery(query, new String[]{_category,type});
            if(c != null && c.getCount()> 0){
                c.moveToFirst();
                do {
                    String retClass =c.getString(c.getColumnIndex(TYPE_OF_CALSS));
                    String ss_category =c.getString(c.getColumnIndex(category));
                    String cont_number =c.getString(c.getColumnIndex(contact));

                    String modern_trade_type =c.getString(c.getColumnIndex(moderntradetypes));
                    String outlet_type =c.getString(c.getColumnIndex(outletType));

                    String _owner_name =c.getString(c.getColumnIndex(owner_name));


                    String retailer_id =c.getString(c.getColumnIndex(retailerId));

                    String shopName =c.getString(c.getColumnIndex(shop_Name));

                    String comments_s =c.getString(c.getColumnIndex(comments));

                    String reason =c.getString(c.getColumnIndex(REASON));
                    String done_by =c.getString(c.getColumnIndex(DONE_BY));

                    // The constructor takes its arguments in a different order from the reads
                    // above: class, category, comments, contact, trade type, outlet type, owner,
                    // reason, retailer id, shop, done_by. Keep this order when adding fields.
                    Zero_ob_Visit_Model_daily model_visit = new Zero_ob_Visit_Model_daily(retClass,ss_category,comments_s,cont_number,modern_trade_type,outlet_type,_owner_name,reason,retailer_id,shopName,done_by);
                    model.add(model_visit);
                }while (c.moveToNext());
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if(c != null)
                c.close();

            if(db != null)
                db.close();
        }
        return model;
    }

    /**
     * Needs the same twelve columns and fails the same way as get_AllData_OB_Visit_Monthly, but
     * reads the zero-OB monthly table.
     */
    public ArrayList<Zero_ob_visit_monthly_report_Model> get_AllData_ZERO_OB_Visit_Monthly(String _category , String type){
        ArrayList<Zero_ob_visit_monthly_report_Model> model = new ArrayList<>();
        db =getReadableDatabase();
        Cursor c = null;
        String query = "SELECT " + " * " +" FROM "+ MONTHLY_SALES_ZERO_OB_VISIT + " WHERE " + category + " = ? "+" AND " + TYPE_OF_CALSS +" = ? " ;
        try {
            c = db.rawQuery(query, new String[]{_category,type});
            if(c != null && c.getCount()> 0){
                c.moveToFirst();
                do {
                    String _class =c.getString(c.getColumnIndex(TYPE_OF_CALSS));

                    String ss_category =c.getString(c.getColumnIndex(category));
                    String cont_number =c.getString(c.getColumnIndex(contact));

                    String modern_trade_type =c.getString(c.getColumnIndex(moderntradetypes));
                    String outlet_type =c.getString(c.getColumnIndex(outletType));

                    String _owner_name =c.getString(c.getColumnIndex(owner_name));


                    String retailer_id =c.getString(c.getColumnIndex(retailerId));

                    String shopName =c.getString(c.getColumnIndex(shop_Name));

                    String total_visits =c.getString(c.getColumnIndex(TOTAL_VISIT_COUNT));

                    String visit_count =c.getString(c.getColumnIndex(VISIT_COUNT));

                    String user =c.getString(c.getColumnIndex(DONE_BY_USER));
                    String supervisor =c.getString(c.getColumnIndex(DONE_BY_SUPERVISOR));

                    Zero_ob_visit_monthly_report_Model model_visit = new Zero_ob_visit_monthly_report_Model(_class,ss_category,cont_number,modern_trade_type,outlet_type,_owner_name,retailer_id,shopName,total_visits,visit_count,user,supervisor);
                    model.add(model_visit);
                }while (c.moveToNext());
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if(c != null)
                c.close();

            if(db != null)
                db.close();
        }
        return model;
    }

    /**
     * Mirrors get_AllData_OB_Visit_Monthly_consolidate, reading the zero-OB consolidate table.
     */
    public ArrayList<Zero_ob_visit_monthly_Consolidate_report_Model> get_AllData_ZERO_OB_Visit_Monthly_consolidate(){
        ArrayList<Zero_ob_visit_monthly_Consolidate_report_Model> model = new ArrayList<>();
        db =getReadableDatabase();
        Cursor c = null;
        String query = "SELECT " + " * "+ " FROM " + MONTHLY_SALES_ZERO_OB_Consolidate_VISIT;
        try {
            c = db.rawQuery(query, null);
            if(c != null && c.getCount()> 0){
                c.moveToFirst();
                do {


                    String ss_category =c.getString(c.getColumnIndex(category));


                    String visit_count =c.getString(c.getColumnIndex(VISIT_COUNT));


                    Zero_ob_visit_monthly_Consolidate_report_Model model_visit = new Zero_ob_visit_monthly_Consolidate_report_Model(ss_category,visit_count);

                    model.add(model_visit);
                }while (c.moveToNext());
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if(c != null)
                c.close();

            if(db != null)
                db.close();
        }
        return model;
    }

    /**
     * Returns the same result shape as get_AllData_OB_Visit, read from the courtesy table; the
     * second and third model fields are "".
     */
    public ArrayList<Daliy_Sale_Model> get_AllData_coutsery_OB_Visit(String _category , String type){
        ArrayList<Daliy_Sale_Model> model = new ArrayList<>();
        db =getReadableDatabase();
        Cursor c = null;
        String query = "SELECT " + " * "+ " FROM " + DAILY_SALES_COURTESY_VISIT + " WHERE " + category + " = ? " +" AND " + TYPE_OF_CALSS +" = ? " ;
        try {
            c = db.rawQuery(query, new String[]{_category,type});
            if(c != null && c.getCount()> 0){
                c.moveToFirst();
                do {
                    String shopName =c.getString(c.getColumnIndex(shop_Name));
                    String cont_number =c.getString(c.getColumnIndex(contact));
                    String done_by =c.getString(c.getColumnIndex(DONE_BY));
                    Daliy_Sale_Model dbmodel = new Daliy_Sale_Model(shopName,"","",cont_number,done_by);
                    model.add(dbmodel);
                }while (c.moveToNext());
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if(c != null)
                c.close();

            if(db != null)
                db.close();
        }
        return model;
    }

}
