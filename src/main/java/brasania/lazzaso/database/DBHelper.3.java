package brasania.lazzaso.database;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import brasania.lazzaso.models.Daliy_Sale_Model;
import brasania.lazzaso.models.DatabaseModelBeat;
import brasania.lazzaso.models.Freezerbrand_Model;
import brasania.lazzaso.models.Moderntrade_Model;
import brasania.lazzaso.models.New_Outlet_visit_Report_Model;
import brasania.lazzaso.models.Outlettype_Model;
import brasania.lazzaso.models.ProposedretailerModel;
import brasania.lazzaso.models.Salescategory_Model;
import brasania.lazzaso.models.Zero_ob_Visit_Model_daily;
import brasania.lazzaso.models.Zero_ob_visit_monthly_Consolidate_report_Model;
import brasania.lazzaso.models.Zero_ob_visit_monthly_report_Model;

// Local SQLite helper: table-name and column-name constants and the methods that
// write visit, beat, sales category, outlet, modern trade, freezer brand and
// proposed retailer records into the local database.
public class DBHelper extends SQLiteOpenHelper {

    public static String SALCAT_ID = "salcatid";
    public static String SALCAT_TYPEID = "salcattypeid";
    public static String SAL_CAT = "salcat";

    public static String OUTLET_ID = "outletid";
    public static String OUTLET_TYPE = "outlettype";
    public static String CAT_TYPE_ID = "categoryTypeId";

    public static String MODERNTRADE_ID = "mid";
    public static String MODERNTRADE_NAME = "moderntradenames";
    /**
     * The stored column is "oulettypeid"; keep the value as written when editing.
     */
    public static String OUTLET_TYPE_ID = "oulettypeid";

    public static String BRAND_ID = "bid";
    public static String BRAND_NAME = "brandname";

    public static String PRET_ID = "pid";

    public static String  owner_name="ownerName";
    public static String  shop_Name ="shopname";
    public static String  contact = "contact";
    public static String  visitdate  ="visitdate";
    public static String  retailerId = "retailerId";
    public static String  outletType= "outletType";
    public static String  category ="category";
    public static String  moderntradetypes = "moderntradetype";
    public static String  lat = "lat";
    public static String  lang ="lang";
    public static String  TYPE_OF_CALSS = "type_of_calss";
    public static String  VISIT_COUNT = "visit_count";
    /**
     * The database uses the string values, not the constant names. This one begins with an
     * underscore, and DONE_BY_USER below is stored as visit_count_user.
     */
    public static String  TOTAL_VISIT_COUNT = "_total_visit_count";
    public static String REASON = "reason";
    public static String DONE_BY = "done_by";
    public static String DONE_BY_USER = "visit_count_user";
    public static String DONE_BY_SUPERVISOR = "visit_count_supervisor";

    // Add daliy data daily sale OB visit
    public void insert_daily_ob_visit_data(Daliy_Sale_Model reg) {
        // Opening the database sits outside the try, so an open failure reaches the caller.
        // Anything after it is only printed. The method returns nothing, so a failed insert
        // (insert returns -1) cannot be seen by the caller. The database is closed after every
        // call, so each insert opens it again.
        SQLiteDatabase db=null;
        db = this.getWritableDatabase();
        ContentValues cv=new ContentValues();

        try {


            cv.put(category, reg.getCategory());
            cv.put(TYPE_OF_CALSS, reg.getRetailerClass());
            cv.put(shop_Name, reg.getBussinessName());
            cv.put(DBHelper.contact, reg.getContact_no());
            cv.put(DONE_BY,reg.getDone_by());

            db.insert(DAILY_SALES_OB_VISIT, null, cv);

        } catch (Exception e) {
            e.printStackTrace();

        } finally
        {
            db.close();
        }
    }

    // Add data monthly OB visit
    public void insert_monthly_OB_VISIT_data(Zero_ob_visit_monthly_report_Model reg) {
        // Same twelve columns and model as the monthly zero OB and monthly courtesy inserts; only
        // the target table differs.
        SQLiteDatabase db=null;
        db = this.getWritableDatabase();
        ContentValues cv=new ContentValues();

        try {

            cv.put(retailerId, reg.getRetailer_id());
            cv.put(owner_name, reg.getOwner_name());
            cv.put(outletType, reg.getOutlet_type());
            cv.put(VISIT_COUNT, reg.getVisit_count());
            cv.put(TOTAL_VISIT_COUNT, reg.getTotal_visits());
            cv.put(moderntradetypes, reg.getModern_trade_type());
            cv.put(category, reg.getCategory());
            cv.put(TYPE_OF_CALSS, reg.get_class());
            cv.put(shop_Name, reg.getShop_name());
            cv.put(DBHelper.contact, reg.getContact_no());
            cv.put(DONE_BY_USER,reg.getDone_by_user());
            cv.put(DONE_BY_SUPERVISOR,reg.getDone_by_supervisor());

            db.insert(MONTHLY_SALES_OB_VISIT, null, cv);

        } catch (Exception e) {
            e.printStackTrace();

        } finally
        {
            db.close();
        }
    }

    // Add data monthly OB Consolidate visit
    public void insert_monthly_OB_Consolidate_VISIT_data(Zero_ob_visit_monthly_Consolidate_report_Model reg) {
        // Consolidated rows hold only category and visit count.
        SQLiteDatabase db=null;
        db = this.getWritableDatabase();
        ContentValues cv=new ContentValues();

        try {



            cv.put(category, reg.getCategory());
            cv.put(VISIT_COUNT, reg.getVisit_count());



            db.insert(MONTHLY_SALES_OB_Consolidate_VISIT, null, cv);

        } catch (Exception e) {
            e.printStackTrace();

        } finally
        {
            db.close();
        }
    }

    // Add daliy data zero ob visit
    public void insert_daily_zero_ob_visit_data(Zero_ob_Visit_Model_daily reg)
    {
        // The only visit insert that writes reason and comments. Like the other daily inserts it
        // records done_by, not the user and supervisor pair.
        SQLiteDatabase db=null;
        db = this.getWritableDatabase();
        ContentValues cv=new ContentValues();

        try {


            cv.put(category, reg.getCategory());
            cv.put(TYPE_OF_CALSS, reg.get_class());
            cv.put(shop_Name, reg.getShop_name());
            cv.put(DBHelper.contact, reg.getContact_no());
            cv.put(DBHelper.comments, reg.getCommentsl());


            cv.put(REASON, reg.getReason());

            cv.put(retailerId, reg.getRetailer_id());
            cv.put(owner_name, reg.getOwner_name());
            cv.put(outletType, reg.getOutlet_type());

            cv.put(moderntradetypes, reg.getModern_trade_type());

            cv.put(DONE_BY,reg.getDone_by());

            db.insert(DAILY_SALES_ZERO_OB_VISIT, null, cv);

        } catch (Exception e) {
            e.printStackTrace();

        } finally
        {
            db.close();
        }
    }
    /**
     * Same columns as the monthly OB insert, written to the monthly zero OB table.
     */
    public void insert_monthly_zero_ob_visit_data(Zero_ob_visit_monthly_report_Model reg) {
        SQLiteDatabase db=null;
        db = this.getWritableDatabase();
        ContentValues cv=new ContentValues();

        try {

            cv.put(retailerId, reg.getRetailer_id());
            cv.put(owner_name, reg.getOwner_name());
            cv.put(outletType, reg.getOutlet_type());
            cv.put(VISIT_COUNT, reg.getVisit_count());
            cv.put(TOTAL_VISIT_COUNT, reg.getTotal_visits());
            cv.put(moderntradetypes, reg.getModern_trade_type());
            cv.put(category, reg.getCategory());
            cv.put(TYPE_OF_CALSS, reg.get_class());
            cv.put(shop_Name, reg.getShop_name());
            cv.put(DBHelper.contact, reg.getContact_no());
            cv.put(DONE_BY_USER,reg.getDone_by_user());
            cv.put(DONE_BY_SUPERVISOR,reg.getDone_by_supervisor());




            db.insert(MONTHLY_SALES_ZERO_OB_VISIT, null, cv);

        } catch (Exception e) {
            e.printStackTrace();

        } finally
        {
            db.close();
        }
    }

    /**
     * Consolidated zero OB rows: category and visit count only.
     */
    public void insert_monthly_zero_ob_visit_consolidate_data(Zero_ob_visit_monthly_Consolidate_report_Model reg) {
        SQLiteDatabase db=null;
        db = this.getWritableDatabase();
        ContentValues cv=new ContentValues();

        try {



            cv.put(category, reg.getCategory());
            cv.put(VISIT_COUNT, reg.getVisit_count());
            db.insert(MONTHLY_SALES_ZERO_OB_Consolidate_VISIT, null, cv);

        } catch (Exception e) {
            e.printStackTrace();

        } finally
        {
            db.close();
        }
    }

    // Add daliy data courtesy visit
    public void insert_daily_zero_courtesy_visit_data(Daliy_Sale_Model reg) {
        // Same model and columns as the daily OB insert; only the table differs.
        SQLiteDatabase db=null;
        db = this.getWritableDatabase();
        ContentValues cv=new ContentValues();

        try {


            cv.put(category, reg.getCategory());
            cv.put(TYPE_OF_CALSS, reg.getRetailerClass());
            cv.put(shop_Name, reg.getBussinessName());
            cv.put(DBHelper.contact, reg.getContact_no());
            cv.put(DONE_BY,reg.getDone_by());

            db.insert(DAILY_SALES_COURTESY_VISIT, null, cv);

        } catch (Exception e) {
            e.printStackTrace();

        } finally
        {
            db.close();
        }
    }

    // Add data monthly courtesy visit
    public void insert_monthly_zero_courtesy_visit_data(Zero_ob_visit_monthly_report_Model reg) {
        // Same columns as the monthly OB insert, written to the monthly courtesy table.
        SQLiteDatabase db=null;
        db = this.getWritableDatabase();
        ContentValues cv=new ContentValues();

        try {

            cv.put(retailerId, reg.getRetailer_id());
            cv.put(owner_name, reg.getOwner_name());
            cv.put(outletType, reg.getOutlet_type());
            cv.put(VISIT_COUNT, reg.getVisit_count());
            cv.put(TOTAL_VISIT_COUNT, reg.getTotal_visits());
            cv.put(moderntradetypes, reg.getModern_trade_type());
            cv.put(category, reg.getCategory());
            cv.put(TYPE_OF_CALSS, reg.get_class());
            cv.put(shop_Name, reg.getShop_name());
            cv.put(DBHelper.contact, reg.getContact_no());
            cv.put(DONE_BY_USER,reg.getDone_by_user());
            cv.put(DONE_BY_SUPERVISOR,reg.getDone_by_supervisor());

            db.insert(MONTHLY_SALES_COURTESY_VISIT, null, cv);

        } catch (Exception e) {
            e.printStackTrace();

        } finally
        {
            db.close();
        }
    }
    /**
     * Consolidated courtesy rows: category and visit count only.
     */
    public void insert_monthly_zero_courtesy_visit_consolidate_data(Zero_ob_visit_monthly_Consolidate_report_Model reg) {
        SQLiteDatabase db=null;
        db = this.getWritableDatabase();
        ContentValues cv=new ContentValues();

        try {



            cv.put(category, reg.getCategory());
            cv.put(VISIT_COUNT, reg.getVisit_count());
            db.insert(MONTHLY_SALES_COURTESY_Consolidate_VISIT, null, cv);

        } catch (Exception e) {
            e.printStackTrace();

        } finally
        {
            db.close();
        }
    }

    // Add daliy data new outlet visit
    public void insert_daily_new_outlet_visit_data(New_Outlet_visit_Report_Model reg) {
        // Daily new outlet rows have no supervisor column, and no category, class, outlet type or
        // modern trade type.
        SQLiteDatabase db=null;
        db = this.getWritableDatabase();
        ContentValues cv=new ContentValues();

        try {


            cv.put(retailerId, reg.getRetailer_id());
            cv.put(owner_name, reg.getOwner_name());

            cv.put(VISIT_COUNT, reg.getVisit_count());
            cv.put(TOTAL_VISIT_COUNT, reg.getTotal_visits());


            cv.put(shop_Name, reg.getShop_name());
            cv.put(DBHelper.contact, reg.getContact_no());
            cv.put(DONE_BY_USER,reg.getDone_by_user());

            db.insert(DAILY_SALES_NEW_OUTLET_VISIT, null, cv);

        } catch (Exception e) {
            e.printStackTrace();

        } finally
        {
            db.close();
        }
    }
    // Add data monthly new outlet visit
    public void insert_monthly_new_outlet_visit_data(New_Outlet_visit_Report_Model reg) {
        // The monthly new outlet row adds the supervisor column, read from getDone__supervisor.
        SQLiteDatabase db=null;
        db = this.getWritableDatabase();
        ContentValues cv=new ContentValues();

        try {

            cv.put(retailerId, reg.getRetailer_id());
            cv.put(owner_name, reg.getOwner_name());
            cv.put(VISIT_COUNT, reg.getVisit_count());
            cv.put(TOTAL_VISIT_COUNT, reg.getTotal_visits());
            cv.put(shop_Name, reg.getShop_name());
            cv.put(DBHelper.contact, reg.getContact_no());

            cv.put(DONE_BY_USER,reg.getDone_by_user());
            cv.put(DONE_BY_SUPERVISOR,reg.getDone__supervisor());

            db.insert(MONTHLY_SALES_NEW_OUTLET_VISIT, null, cv);

        } catch (Exception e) {
            e.printStackTrace();

        } finally
        {
            db.close();
        }
    }


    /**
     * These strings are the stored table names and must match the schema exactly as spelled,
     * including "vist". Changing a value here sends writes to a different table.
     */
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
    public static String MONTHLY_SALES_NEW_OUTLET_VISIT = "monthly_sales_new_outlet_vist";

    public static String brandid = "brandid";
    /**
     * Column written by the daily zero OB insert. What is stored is this value, not the constant's
     * name.
     */
    public static String comments = "commentsss";

    public static String REGION_ID="region_id";
    public static String  BEAT_NAME ="beat_name";
    public static String BEAT_TABLE_NAME = "beats";
    public static String  BEAT_ID="beat_id";
    public static String SALES_CAT_TABLE = "salescat_table";

    public static String OUTLET_TYPE_TABLE = "outlet_table";

    public static String MODERN_TRADE_TABLE = "moderntrade_table";

    public static String FREEZERBRAND_TABLE = "freezerbrand_table";

    public static String PROPOSEDRETAILER_TABLE = "proposedretailer_table";
    /**
     * Update-then-insert keyed on beat_id. The result can mean three things. When a row matches,
     * it is the number of rows updated. When none matches, it is the new rowid from insert. It is
     * -1 when the insert fails or anything throws. For example, the first call for beat id "7" may
     * return rowid 12, and a second call with the same id returns 1.
     */
    public long insertIntoBeatTable(DatabaseModelBeat beat){
        SQLiteDatabase db=null;
        long retId = -1;

        db = this.getWritableDatabase();
        ContentValues cv=new ContentValues();


        try {
            cv.put(brandid, beat.getbrandid());
            cv.put(BEAT_ID, beat.getBeatID());
            cv.put(BEAT_NAME, beat.getBeatName());
            cv.put(REGION_ID, beat.getRegionId());


            // The id column is written back with its own value, so the match key does not change.
            // If several rows share the id, all of them are overwritten and the count returned is
            // above 1. A null id cannot be bound as a where argument; the exception lands in the
            // catch and -1 is returned.
            retId = db.update(BEAT_TABLE_NAME, cv, BEAT_ID+"=?", new String[]{beat.getBeatID()});
            // Zero rows updated means the id is new. Only then is a row added, so syncing the same
            // beat again does not create a duplicate.
            if(retId < 1) {
                retId = db.insert(BEAT_TABLE_NAME, null, cv);
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
        finally
        {
            // db is assigned before the try, so this check always passes here. A failure inside
            // getWritableDatabase happens before the try and reaches the caller instead.
            if(db != null){
                db.close();
            }
        }
        return retId;
    }

    /**
     * Same update-then-insert as the beat table, keyed on salcatid, with the same mixed return
     * value.
     */
    public long insertIntosalescategoryTable(Salescategory_Model salcat){
        SQLiteDatabase db=null;
        long retId = -1;

        db = this.getWritableDatabase();
        ContentValues cv=new ContentValues();


        try {
            cv.put(SALCAT_ID, salcat.getSalcatid());
            cv.put(SALCAT_TYPEID, salcat.getSalcattypeid());
            cv.put(SAL_CAT, salcat.getSalcat());


            retId = db.update(SALES_CAT_TABLE, cv, SALCAT_ID+"=?", new String[]{salcat.getSalcatid()});
            if(retId < 1) {
                retId = db.insert(SALES_CAT_TABLE, null, cv);
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
        finally
        {
            if(db != null){
                db.close();
            }
        }
        return retId;
    }

    /**
     * Same update-then-insert, keyed on outletid; categoryTypeId is overwritten on a match.
     */
    public long insertIntooutletTable(Outlettype_Model outletcat){
        SQLiteDatabase db=null;
        long retId = -1;

        db = this.getWritableDatabase();
        ContentValues cv=new ContentValues();


        try {
            cv.put(OUTLET_ID, outletcat.getOutletid());
            cv.put(OUTLET_TYPE, outletcat.getOutlettype());
            cv.put(CAT_TYPE_ID, outletcat.getCategoryTypeId());


            retId = db.update(OUTLET_TYPE_TABLE, cv, OUTLET_ID+"=?", new String[]{outletcat.getOutletid()});
            if(retId < 1) {
                retId = db.insert(OUTLET_TYPE_TABLE, null, cv);
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
        finally
        {
            if(db != null){
                db.close();
            }
        }
        return retId;
    }

    /**
     * Same update-then-insert, keyed on mid; the name and outlet type id are overwritten on a
     * match.
     */
    public long insertIntmoderntradeTable(Moderntrade_Model moderncat){
        SQLiteDatabase db=null;
        long retId = -1;

        db = this.getWritableDatabase();
        ContentValues cv=new ContentValues();


        try {
            cv.put(MODERNTRADE_ID, moderncat.getMid());
            cv.put(MODERNTRADE_NAME, moderncat.getModerntradenames());
            cv.put(OUTLET_TYPE_ID, moderncat.getOulettypeid());


            retId = db.update(MODERN_TRADE_TABLE, cv, MODERNTRADE_ID+"=?", new String[]{moderncat.getMid()});
            if(retId < 1) {
                retId = db.insert(MODERN_TRADE_TABLE, null, cv);
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
        finally
        {
            if(db != null){
                db.close();
            }
        }
        return retId;
    }

    /**
     * Same update-then-insert, keyed on bid.
     */
    public long insertIntfreezerbrandTable(Freezerbrand_Model fzcat){
        SQLiteDatabase db=null;
        long retId = -1;

        db = this.getWritableDatabase();
        ContentValues cv=new ContentValues();


        try {
            cv.put(BRAND_ID, fzcat.getBrandid());
            cv.put(BRAND_NAME, fzcat.getBrandname());


            retId = db.update(FREEZERBRAND_TABLE, cv, BRAND_ID+"=?", new String[]{fzcat.getBrandid()});
            if(retId < 1) {
                retId = db.insert(FREEZERBRAND_TABLE, null, cv);
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
        finally
        {
            if(db != null){
                db.close();
            }
        }
        return retId;
    }

    /**
     * Same update-then-insert, keyed on pid. On a match, brandid, owner, shop, contact, visit date
     * and coordinates are all overwritten.
     */
    public long insertIntoproposedretailerTable(ProposedretailerModel pret){
        SQLiteDatabase db=null;
        long retId = -1;

        db = this.getWritableDatabase();
        ContentValues cv=new ContentValues();


        try {
            cv.put(brandid, pret.getBrandid());
            cv.put(PRET_ID, pret.getPretid());
            cv.put(owner_name, pret.getOwnerName());
            cv.put(shop_Name, pret.getShopName());
            cv.put(contact, pret.getContact());
            cv.put(visitdate, pret.getVisitdate());
            cv.put(lat, pret.getLat());
            cv.put(lang, pret.getLang());


            retId = db.update(PROPOSEDRETAILER_TABLE, cv, PRET_ID+"=?", new String[]{pret.getPretid()});
            if(retId < 1) {
                retId = db.insert(PROPOSEDRETAILER_TABLE, null, cv);
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
        finally
        {
            if(db != null){
                db.close();
            }
        }
        return retId;
    }
}
