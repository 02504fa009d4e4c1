/*
 * Keeps the app's local SQLite store. onCreate builds 46 tables from the column-name constants,
 * and the rest of the class writes model objects into those tables and reads them back as models.
 * Most writers copy a model's getters into ContentValues, try an UPDATE keyed on the record's id
 * column, and INSERT only when no row matched, so saving the same id twice replaces the row
 * instead of adding one. Offline rows carry an is_verified flag: getUnsyncedCount1 counts rows
 * still at "0" and changeSyncStatus sets them to "1". The UNION readers over each new table and
 * its edit table only return rows whose visible column is 1, which changeVisibleStatus sets.
 * Report tables are filled by plain inserts and emptied whole by the delete_* methods, and almost
 * every method opens its own handle and closes it in finally.
 */
package brasania.lazzaso.database;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import brasania.lazzaso.MyApplication;
import brasania.lazzaso.models.Appiled_leave_Model;
import brasania.lazzaso.models.Branding_Report_Model;
import brasania.lazzaso.models.ChainName_Model;
import brasania.lazzaso.models.CityModel;
import brasania.lazzaso.models.CourtesyVisitModel;
import brasania.lazzaso.models.Daliy_Sale_Model;
import brasania.lazzaso.models.DatabaseModelBeat;
import brasania.lazzaso.models.DisplayModel;
import brasania.lazzaso.models.DistributorRegistrationModel;
import brasania.lazzaso.models.DistrictModel;
import brasania.lazzaso.models.FReezer_Complaining_Model;
import brasania.lazzaso.models.Freezerbrand_Model;
import brasania.lazzaso.models.Moderntrade_Model;
import brasania.lazzaso.models.New_Outlet_visit_Report_Model;
import brasania.lazzaso.models.Outlettype_Model;
import brasania.lazzaso.models.PendingComplaintModel;
import brasania.lazzaso.models.PlanVsActualTodayReportModel;
import brasania.lazzaso.models.Pos_installed_Model;
import brasania.lazzaso.models.Pos_tracking_Model;
import brasania.lazzaso.models.PosreqModel;
import brasania.lazzaso.models.PosreqModel2;
import brasania.lazzaso.models.ProposedretailerModel;
import brasania.lazzaso.models.RegionModel;
import brasania.lazzaso.models.RetailerRegistrationDetails;
import brasania.lazzaso.models.Salescategory_Model;
import brasania.lazzaso.models.SelectedbrandcolorModel;
import brasania.lazzaso.models.StartStopModel1;
import brasania.lazzaso.models.StateModel;
import brasania.lazzaso.models.VisitModel;
import brasania.lazzaso.models.ZeroOBVisitModel;
import brasania.lazzaso.models.Zero_ob_Visit_Model_daily;
import brasania.lazzaso.models.Zero_ob_visit_monthly_Consolidate_report_Model;
import brasania.lazzaso.models.Zero_ob_visit_monthly_report_Model;
import java.util.ArrayList;

/**
 * Every name constant in this class is public static but not final, and SQL is rebuilt from these
 * strings on each call. Assigning a new value at run time would therefore change which column or
 * table later statements address, while the file on disk keeps the names it was created with. The
 * schema is only rebuilt by onCreate, which runs on a fresh file or through onUpgrade.
 */
public class DBHelper extends SQLiteOpenHelper {
    /**
     * Table names used by CREATE, DROP and every query. Renaming one here makes the code look for
     * a table that an existing database file does not have until onUpgrade rebuilds the schema.
     */
    public static String DISTRIBUTOR_TABLE_NAME = "distributor_table";
    public static String EDIT_DISTRIBUTOR_TABLE_NAME = "edit_distributor_table";
    public static String REGION_TABLE = "region";
    public static String BEAT_TABLE_NAME = "beats";
    public static String OFFLINE_RETAILER_TABLE_NAME = "offline_retailer_table";
    public static String OFFLINE_RETAILER_TABLE_NAME_SKEI = "offline_retailer_table_skei";
    public static String OFFLINE_RETAILER_TABLE_NAME_UCJOHN = "offline_retailer_table_ucjohn";
    public static String EDIT_RETAILER_TABLE_NAME = "edit_retailer_table";
    public static String EDIT_RETAILER_TABLE_NAME_SKEI = "edit_retailer_table_skei";
    public static String EDIT_RETAILER_TABLE_NAME_UCJOHN = "edit_retailer_table_ucjohn";
    public static String CHAIN_NAMES_TABLE = "chain_names_table";
    /**
     * These two names are private, unlike the other table names, so only the POS request methods
     * in this class address these tables.
     */
    private static String POS_REQ_TABLE = "POS_REQ_TABLE";
    private static String POS_REQ_old__TABLE = "POS_REQ_old__TABLE";

    /**
     * Lookup-list tables (cities, states, districts, sales categories, outlet types, modern trade
     * names) and the three retailer visit tables. Each lookup table is written by an
     * update-then-insert method keyed on its own id column.
     */
    public static String CITIES_TABLE_NAME = "cities_table";
    public static String STATES_TABLE_NAME = "states_table";
    public static String DISTRICT_TABLE_NAME = "district_table";
    public static String SALES_CAT_TABLE = "salescat_table";
    public static String OUTLET_TYPE_TABLE = "outlet_table";
    public static String MODERN_TRADE_TABLE = "moderntrade_table";
    public static String MARKET_VISIT_TABLE_NAME = "market_visit_table";
    public static String OFFLINE_VISIT_TABLE_NAME = "offline_visit_table";
    public static String COURTESY_VISIT_TABLE_NAME = "courtesy_visit_table";
    public static String Zeroob_VISIT_TABLE_NAME = "zeroob_visit_table";

    /**
     * The table name string is the same as the constant's name. It is the only table whose upsert
     * is keyed on a date column (pos_date) rather than on an id.
     */
    public static String POS_TRACKING_TABLE_NAME = "POS_TRACKING_TABLE_NAME";
    public static String ALL_BRANDS_Color = "all_brands_colors";
    public static String START_STOP_WORK_TABLE = "start_stop_work_table";
    public static String FREEZERBRAND_TABLE = "freezerbrand_table";
    public static String PROPOSEDRETAILER_TABLE = "proposedretailer_table";
    public static String PENDINCOMPLAINT_TABLE = "pendingcomplaint_table";
    public static String POS_INSTALLED_OUTLETS = "pos_installed_outlets";
    /**
     * Report tables. None of them has a key besides internal_id, so their insert methods only
     * append, and each table is cleared as a whole by its own delete method or by deleteDatabase.
     */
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
    public static String MONTHLY_SALES_NEW_OUTLET_VISIT = "monthly_sales_new_outlet_vist";
    public static String FREEZER_COMPLAINTS_TABLE = "freezer_complaints_table";
    public static String BRANDING_TABLE = "branding_table";

    /**
     * city holds a city id, since every writer puts getCityId into it. districtid and stateId
     * likewise hold ids. These names are reused by the distributor, retailer and market visit
     * tables.
     */
    public static String city = "city";
    public static String cityName = "cityName";
    public static String districtid = "districtId";
    public static String districtname = "districtName";

    /**
     * Sync flag column present in the distributor, retailer, offline visit, courtesy, zero OB,
     * start-stop, market visit and POS tracking tables. The writers store whatever value the model
     * holds, changeSyncStatus writes "1", and the unsynced readers select rows equal to "0".
     */
    public static String is_verified = "is_verified";

    public static String stateId = "stateId";
    /**
     * PINCODE, LATITUDE and LONGITUDE are TEXT columns like everything else, so coordinates go in
     * and come out as strings. No numeric conversion happens in this class.
     */
    public static String PINCODE = "pincode";
    public static String LATITUDE = "latitude";
    public static String LONGITUDE = "longitude";
    /**
     * Upsert key of both distributor tables, and of update_new_disty. The retailer tables also
     * have a column with this name, where the retailer writers store the model's getDistyId.
     */
    public static String distributorId = "distributorId";

    /**
     * brandid is the brand filter used by getAllDistributorData, getregiondata, getAllBeats and
     * getAllRetailersData. Rows stored with a NULL brandid never match those filters, because NULL
     * never equals a bound value.
     */
    public static String brandid = "brandid";
    public static String distributorName = "distributorName";

    /**
     * The distributor writers map the model's shop name into farm_name and its shop image into
     * farm_Image. The owner image goes into dsr_IMAGE, which is the column user_image, and the two
     * numbers go into dsr_Number1 and dsr_Number2, which are the columns distributorNumber and
     * dsr_sec_Number.
     */
    public static String farm_name = "farm_name";
    public static String dsr_IMAGE = "user_image";
    public static String farm_Image = "farm_Image";
    public static String dsr_Number1 = "distributorNumber";
    public static String dsr_Number2 = "dsr_sec_Number";
    public static String address_one = "address_one";
    public static String address_two = "address_two";
    public static String type_of_business = "type_of_business";

    /**
     * Column name as stored. It is used by both distributor tables and the daily zero OB table,
     * and readers reach it through this constant, so the value must match the created column
     * exactly.
     */
    public static String comments = "commentsss";

    /**
     * Phone column of the proposed retailer table and of every report table. The retailer, visit,
     * complaint and branding tables keep phone numbers in retailerNumber instead.
     */
    public static String contact = "contact";

    /**
     * File name and schema version of the local database. Raising the version makes onUpgrade drop
     * every table and build the schema again.
     */
    public static final String DATABASE_NAME = "lazzaso.db";
    public static final int DATABASE_VERSION = 1;

    /**
     * Passing null as the cursor factory gives the platform's default cursors. The file is not
     * opened here. It is opened on the first getReadableDatabase or getWritableDatabase call, and
     * that is also when onCreate or onUpgrade runs.
     */
    public DBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * A helper on the application context. Each call gives a new helper: every method here opens
     * the database and closes it again before returning, so no caller depends on another's handle.
     */
    public static DBHelper getInstance() {
        return new DBHelper(MyApplication.getAppContext());
    }

    /**
     * SQLiteOpenHelper calls this once for a file with no schema, inside a transaction it manages,
     * and onUpgrade calls it again after dropping everything. The statements are plain CREATE
     * TABLE without IF NOT EXISTS, so each one throws if its table already exists. Every table
     * gets an internal_id AUTOINCREMENT primary key, and every other column is TEXT. Several
     * constants used here are declared further down, but static fields are all set when the class
     * loads, before any helper exists.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

        // Distributor rows. distributorId is the key used by the upserts and by update_new_disty,
        // but it has no UNIQUE constraint, so only the update-then-insert pattern keeps one row
        // per id. uId and billed_by are written inline, and the readers fetch them with the same
        // literal strings.
        String DISTRIBUTOR_TABLE = "CREATE TABLE " + DISTRIBUTOR_TABLE_NAME + "(internal_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                brandid + " TEXT," + distributorId + " TEXT," + city + " TEXT," + cityName + " TEXT," +
                districtid + " TEXT," + stateId + " TEXT," + districtname + " TEXT," +
                dsr_Number1 + " TEXT," + dsr_Number2 + " TEXT," + dsr_IMAGE + " TEXT," + farm_Image + " TEXT," + distributorName + " TEXT," +
                farm_name + " TEXT," + address_one + " TEXT," + address_two + " TEXT," +
                PINCODE + " TEXT," + type_of_business + " TEXT," + comments + " TEXT," +
                no_of_Dsr_Req + " TEXT," + no_of_Dsr_avl + " TEXT," + turn_over + " TEXT," + LATITUDE + " TEXT," + LONGITUDE + " TEXT,billed_by TEXT,uId TEXT," +
                REGION_ID + " TEXT," + Dist_code + " TEXT," + visible + " TEXT," + is_verified + " TEXT);";

        db.execSQL(DISTRIBUTOR_TABLE);

        // Every start or stop action is appended here. The date column is named inline as "date",
        // and is_verified tells getAllUnsyncedStartStopworks and getUnsyncedCount1 which rows are
        // still unsent.
        String START_STOP_WORK_TABLE_SQL = "CREATE TABLE " + START_STOP_WORK_TABLE + "(internal_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                LATITUDE + " TEXT ," + LONGITUDE + " TEXT ,date TEXT ,"+is_verified+" TEXT ," + STATUS + " TEXT);";
        db.execSQL(START_STOP_WORK_TABLE_SQL);

        // All five columns are NOT NULL. insert reports a constraint failure by returning -1
        // instead of throwing, so insertAllbrandcolors stores nothing and returns -1 for a new
        // brand with any null field.
        String ALL_BRANDS_Color_SQL = "CREATE TABLE " + ALL_BRANDS_Color + "(internal_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                selectedbrand + " TEXT NOT NULL," + selectedbrandname + " TEXT NOT NULL," +
                selectedbrandlogo + " TEXT NOT NULL," + selectedappcolor + " TEXT NOT NULL," +
                selectedappbuttoncolor + " TEXT NOT NULL);";

        db.execSQL(ALL_BRANDS_Color_SQL);

        // Column list identical to the distributor table, in the same order.
        // getSyncDistributorData merges the two with SELECT * UNION, which needs both sides to
        // have the same number of columns in matching positions, so any column added to one table
        // must be added to the other.
        String EDIT_DISTRIBUTOR_TABLE = "CREATE TABLE " + EDIT_DISTRIBUTOR_TABLE_NAME + "(internal_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                brandid + " TEXT," + distributorId + " TEXT," + city + " TEXT," + cityName + " TEXT," +
                districtid + " TEXT," + stateId + " TEXT," + districtname + " TEXT," +
                dsr_Number1 + " TEXT," + dsr_Number2 + " TEXT," + dsr_IMAGE + " TEXT," + farm_Image + " TEXT," + distributorName + " TEXT," +
                farm_name + " TEXT," + address_one + " TEXT," + address_two + " TEXT," +
                PINCODE + " TEXT," + type_of_business + " TEXT," + comments + " TEXT," +
                no_of_Dsr_Req + " TEXT," + no_of_Dsr_avl + " TEXT," + turn_over + " TEXT," + LATITUDE + " TEXT," + LONGITUDE + " TEXT,billed_by TEXT,uId TEXT," +
                REGION_ID + " TEXT," + Dist_code + " TEXT," + visible + " TEXT," + is_verified + " TEXT);";

        db.execSQL(EDIT_DISTRIBUTOR_TABLE);

        // The two POS request tables have identical columns. Rows are identified only by
        // internal_id and by the board type stored in type, which is what the delete methods match
        // on.
        String POS_REQ_TABLE_SQL = "CREATE TABLE " + POS_REQ_TABLE + "(internal_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                Type + " TEXT NOT NULL," + Width + " TEXT NOT NULL," + Height + " TEXT NOT NULL," + TOTSQFT + " TEXT NOT NULL," + Cost + " TEXT NOT NULL);";
        db.execSQL(POS_REQ_TABLE_SQL);

        String POS_REQ_old__TABLE_SQL = "CREATE TABLE " + POS_REQ_old__TABLE + "(internal_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                Type + " TEXT NOT NULL," + Width + " TEXT NOT NULL," + Height + " TEXT NOT NULL," + TOTSQFT + " TEXT NOT NULL," + Cost + " TEXT NOT NULL);";
        db.execSQL(POS_REQ_old__TABLE_SQL);

        // region_id is the update key in insertRgion. brandid may be NULL here, and
        // getregiondata's brand filter skips such rows.
        String REGION_TABLE_SQL = "CREATE TABLE " + REGION_TABLE + "(internal_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                brandid + " TEXT," + REGION_ID + " TEXT NOT NULL," + REGION_NAME + " TEXT NOT NULL);";
        db.execSQL(REGION_TABLE_SQL);

        // Every beat column is NOT NULL. A beat with a null brand, name or region id can neither
        // be inserted (insert returns -1) nor update an existing row (update throws and
        // insertIntoBeatTable returns -1).
        String BEAT_TABLE_SQL = "CREATE TABLE " + BEAT_TABLE_NAME + "(internal_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                brandid + " TEXT NOT NULL," + BEAT_ID + " TEXT NOT NULL," + BEAT_NAME + " TEXT NOT NULL," + REGION_ID + " TEXT NOT NULL);";
        db.execSQL(BEAT_TABLE_SQL);

        // Keyed by salcatid in insertIntosalescategoryTable. getcategorybyid reads the salcat text
        // back by that id.
        String SALESCAT_TABLE_SQL = "CREATE TABLE " + SALES_CAT_TABLE + "(internal_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                SALCAT_ID + " TEXT NOT NULL," + SALCAT_TYPEID + " TEXT NOT NULL," + SAL_CAT + " TEXT NOT NULL);";
        db.execSQL(SALESCAT_TABLE_SQL);

        // categoryTypeId ties each outlet type to a sales category type, and getoulets filters on
        // it.
        String OUTLETTYPE_TABLE_SQL = "CREATE TABLE " + OUTLET_TYPE_TABLE + "(internal_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                OUTLET_ID + " TEXT NOT NULL," + OUTLET_TYPE + " TEXT NOT NULL," + CAT_TYPE_ID + " TEXT NOT NULL);";
        db.execSQL(OUTLETTYPE_TABLE_SQL);

        // oulettypeid ties a modern trade name to an outlet type id. getallmoderntrades returns it
        // with each name, and no query filters on it.
        String MODERNTRADE_TABLE_SQL = "CREATE TABLE " + MODERN_TRADE_TABLE + "(internal_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                MODERNTRADE_ID + " TEXT NOT NULL," + MODERNTRADE_NAME + " TEXT NOT NULL," + OUTLET_TYPE_ID + " TEXT NOT NULL);";
        db.execSQL(MODERNTRADE_TABLE_SQL);

        // BRAND_ID is the column bid and is the upsert key. BRAND_NAME is the column brandname,
        // the same string the pending complaint table uses for its brand name.
        String FREEZERBRAND_TABLE_SQL = "CREATE TABLE " + FREEZERBRAND_TABLE + "(internal_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                BRAND_ID + " TEXT NOT NULL," + BRAND_NAME + " TEXT NOT NULL);";
        db.execSQL(FREEZERBRAND_TABLE_SQL);

        // Every column is NOT NULL, including lat and lang. A proposed retailer with a missing
        // location is therefore not stored, and insertIntoproposedretailerTable returns -1 for a
        // new pid.
        String PROPOSEDRETAILER_TABLE_SQL = "CREATE TABLE " + PROPOSEDRETAILER_TABLE + "(internal_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                brandid + " TEXT NOT NULL," + PRET_ID + " TEXT NOT NULL," + owner_name + " TEXT NOT NULL," + shop_Name + " TEXT NOT NULL," + contact + " TEXT NOT NULL," +
                visitdate + " TEXT NOT NULL," + lat + " TEXT NOT NULL," + lang + " TEXT NOT NULL);";
        db.execSQL(PROPOSEDRETAILER_TABLE_SQL);

        // The monthly and today plan-versus-actual tables have the same four columns. Their
        // readers filter on category and type_of_calss and return only shop name and contact.
        String plan_vs_actual_monthly = "CREATE TABLE " + PLAN_VS_ACTUAL_NOT_VISITED_MONTHLY + "(internal_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                category + " TEXT NOT NULL," + TYPE_OF_CALSS + " TEXT NOT NULL," + shop_Name + " TEXT NOT NULL," + contact + " TEXT NOT NULL);";
        db.execSQL(plan_vs_actual_monthly);

        String pla_vs_actual_today = "CREATE TABLE " + PLAN_VS_ACTUAL_NOT_VISITED_TODAY + "(internal_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                category + " TEXT NOT NULL," + TYPE_OF_CALSS + " TEXT NOT NULL," + shop_Name + " TEXT NOT NULL," + contact + " TEXT NOT NULL);";
        db.execSQL(pla_vs_actual_today);

        // The daily OB and daily courtesy tables have the same five NOT NULL columns. Their insert
        // methods have no return value, so a row rejected for a null field is simply missing
        // afterwards.
        String daily_sales_o_vist = "CREATE TABLE " + DAILY_SALES_OB_VISIT + "(internal_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                category + " TEXT NOT NULL," + TYPE_OF_CALSS + " TEXT NOT NULL," + shop_Name + " TEXT NOT NULL," + contact + " TEXT NOT NULL," +
                DONE_BY + " TEXT NOT NULL);";
        db.execSQL(daily_sales_o_vist);

        // All eleven data columns are NOT NULL, including reason and the comments column. A model
        // needs a non-null value in each one or insert returns -1 and nothing is stored.
        String daily_sales_zero_o_vist = "CREATE TABLE " + DAILY_SALES_ZERO_OB_VISIT + "(internal_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                category + " TEXT NOT NULL," + retailerId + " TEXT NOT NULL," + owner_name + " TEXT NOT NULL," + outletType + " TEXT NOT NULL," + moderntradetypes + " TEXT NOT NULL," +
                REASON + " TEXT NOT NULL," + comments + " TEXT NOT NULL," + TYPE_OF_CALSS + " TEXT NOT NULL," + shop_Name + " TEXT NOT NULL," + contact + " TEXT NOT NULL," +
                DONE_BY + " TEXT NOT NULL);";
        db.execSQL(daily_sales_zero_o_vist);

        String daily_sales_courtes_vist = "CREATE TABLE " + DAILY_SALES_COURTESY_VISIT + "(internal_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                category + " TEXT NOT NULL," + TYPE_OF_CALSS + " TEXT NOT NULL," + shop_Name + " TEXT NOT NULL," + contact + " TEXT NOT NULL," +
                DONE_BY + " TEXT NOT NULL);";
        db.execSQL(daily_sales_courtes_vist);

        // No category or class column. Its reader therefore takes no filter and returns every row
        // of the table.
        String daily_sales_new_vist = "CREATE TABLE " + DAILY_SALES_NEW_OUTLET_VISIT + "(internal_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                retailerId + " TEXT NOT NULL," + owner_name + " TEXT NOT NULL," + VISIT_COUNT + " TEXT NOT NULL," + TOTAL_VISIT_COUNT + " TEXT NOT NULL," +
                shop_Name + " TEXT NOT NULL," + contact + " TEXT NOT NULL," + DONE_BY_USER + " TEXT NOT NULL);";
        db.execSQL(daily_sales_new_vist);

        // The monthly tables add visit_count, _total_visit_count and two per-role counts held in
        // the columns named by DONE_BY_USER and DONE_BY_SUPERVISOR. All of these are TEXT, so
        // counts keep whatever string form the model gave them.
        String monthly_sales_ob_vist = "CREATE TABLE " + MONTHLY_SALES_OB_VISIT + "(internal_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                category + " TEXT NOT NULL," + retailerId + " TEXT NOT NULL," + owner_name + " TEXT NOT NULL," + outletType + " TEXT NOT NULL," + moderntradetypes + " TEXT NOT NULL," +
                VISIT_COUNT + " TEXT NOT NULL," + TOTAL_VISIT_COUNT + " TEXT NOT NULL," + TYPE_OF_CALSS + " TEXT NOT NULL," + shop_Name + " TEXT NOT NULL," + contact + " TEXT NOT NULL," +
                DONE_BY_USER + " TEXT NOT NULL," + DONE_BY_SUPERVISOR + " TEXT NOT NULL);";
        db.execSQL(monthly_sales_ob_vist);

        // Consolidate tables hold one category and its visit count per row. Rows are appended, so
        // a category saved twice appears twice.
        String monthly_sales_ob_consolidate_vist = "CREATE TABLE " + MONTHLY_SALES_OB_Consolidate_VISIT + "(internal_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                category + " TEXT NOT NULL," + VISIT_COUNT + " TEXT NOT NULL);";
        db.execSQL(monthly_sales_ob_consolidate_vist);

        String month_sales_zero_o_vist = "CREATE TABLE " + MONTHLY_SALES_ZERO_OB_VISIT + "(internal_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                category + " TEXT NOT NULL," + retailerId + " TEXT NOT NULL," + owner_name + " TEXT NOT NULL," + outletType + " TEXT NOT NULL," + moderntradetypes + " TEXT NOT NULL," +
                VISIT_COUNT + " TEXT NOT NULL," + TOTAL_VISIT_COUNT + " TEXT NOT NULL," + TYPE_OF_CALSS + " TEXT NOT NULL," + shop_Name + " TEXT NOT NULL," + contact + " TEXT NOT NULL," +
                DONE_BY_USER + " TEXT NOT NULL," + DONE_BY_SUPERVISOR + " TEXT NOT NULL);";
        db.execSQL(month_sales_zero_o_vist);

        String month_sales_zero_ob_consolidate_vist = "CREATE TABLE " + MONTHLY_SALES_ZERO_OB_Consolidate_VISIT + "(internal_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                category + " TEXT NOT NULL," + VISIT_COUNT + " TEXT NOT NULL);";
        db.execSQL(month_sales_zero_ob_consolidate_vist);


        String mo_sales_courtes_consolidate_vist = "CREATE TABLE " + MONTHLY_SALES_COURTESY_Consolidate_VISIT + "(internal_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                category + " TEXT NOT NULL," + VISIT_COUNT + " TEXT NOT NULL);";
        db.execSQL(mo_sales_courtes_consolidate_vist);


        String mo_sales_courtes_vist = "CREATE TABLE " + MONTHLY_SALES_COURTESY_VISIT + "(internal_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                category + " TEXT NOT NULL," + retailerId + " TEXT NOT NULL," + owner_name + " TEXT NOT NULL," + outletType + " TEXT NOT NULL," + moderntradetypes + " TEXT NOT NULL," +
                VISIT_COUNT + " TEXT NOT NULL," + TOTAL_VISIT_COUNT + " TEXT NOT NULL," + TYPE_OF_CALSS + " TEXT NOT NULL," + shop_Name + " TEXT NOT NULL," + contact + " TEXT NOT NULL," +
                DONE_BY_USER + " TEXT NOT NULL," + DONE_BY_SUPERVISOR + " TEXT NOT NULL);";
        db.execSQL(mo_sales_courtes_vist);

        // Has a supervisor count but, like the daily new-outlet table, no category or class, so
        // get_AllData_New_Outlet_OB_Visit_Month reads it without a filter.
        String mon_sales_new_vist = "CREATE TABLE " + MONTHLY_SALES_NEW_OUTLET_VISIT + "(internal_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                retailerId + " TEXT NOT NULL," + owner_name + " TEXT NOT NULL," + VISIT_COUNT + " TEXT NOT NULL," + TOTAL_VISIT_COUNT + " TEXT NOT NULL," +
                shop_Name + " TEXT NOT NULL," + contact + " TEXT NOT NULL," + DONE_BY_USER + " TEXT NOT NULL," + DONE_BY_SUPERVISOR + " TEXT NOT NULL);";
        db.execSQL(mon_sales_new_vist);

        // The three new-retailer tables and the three edit-retailer tables below share one column
        // list in one order. getSyncedRetailers and its variants UNION each new table with its
        // edit table using SELECT *, which only lines up while the lists stay identical.
        // USER_IMAGE here is the same string as dsr_IMAGE in the distributor tables.
        String OFFLINE_RETAILER_TABLE = "CREATE TABLE " + OFFLINE_RETAILER_TABLE_NAME + "(internal_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                brandid + " TEXT," + distributorId + " TEXT," + retailerId + " TEXT," + FIRST_NAME + " TEXT," + LAST_NAME + " TEXT," + USER_IMAGE + " TEXT," +
                SHOP_NAME + " TEXT," + SHOP_IMAGE + " TEXT," + DOOR_NO + " TEXT," + STREET_NAME + " TEXT," + EMAIL + " TEXT," + retailerNumber + " TEXT," +
                ADDRESS1 + " TEXT," + ADDRESS2 + " TEXT," + PINCODE + " TEXT," + city + " TEXT," + beatId + " TEXT," + outletType + " TEXT," + beatDays + " TEXT," + outletClass + " TEXT," +
                category + " TEXT," + brandSold + " TEXT," + visibilityStatus + " TEXT," + is_verified + " TEXT," + LATITUDE + " TEXT," + LONGITUDE + " TEXT," + districtid + " TEXT," + stateId + " TEXT," + position + " TEXT," +
                position1 + " TEXT," + locationRet + " TEXT," + DSR_ID + " TEXT," + visible + " TEXT," + moderntradetypes + " TEXT," + brandVisible + " TEXT," +
                Freezer_Type + " TEXT," + Freezer_Typeprovider + " TEXT," + Capacity + " TEXT," + Freezerbrandid + " TEXT," + cstno + " TEXT," + idproofno + " TEXT," +
                encoded2 + " TEXT," + encoded3 + " TEXT," + listcomp_value + " TEXT," + marginprice + " TEXT," + distydepositamt + " TEXT," + verify_date + " TEXT);";

        db.execSQL(OFFLINE_RETAILER_TABLE);

        // Same layout as the table above, under its own name. The _skei writers, readers and
        // update_new_retailerskeiId address it.
        String OFFLINE_RETAILER_TABLE_SKEI = "CREATE TABLE " + OFFLINE_RETAILER_TABLE_NAME_SKEI + "(internal_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                brandid + " TEXT," + distributorId + " TEXT," + retailerId + " TEXT," + FIRST_NAME + " TEXT," + LAST_NAME + " TEXT," + USER_IMAGE + " TEXT," +
                SHOP_NAME + " TEXT," + SHOP_IMAGE + " TEXT," + DOOR_NO + " TEXT," + STREET_NAME + " TEXT," + EMAIL + " TEXT," + retailerNumber + " TEXT," +
                ADDRESS1 + " TEXT," + ADDRESS2 + " TEXT," + PINCODE + " TEXT," + city + " TEXT," + beatId + " TEXT," + outletType + " TEXT," + beatDays + " TEXT," + outletClass + " TEXT," +
                category + " TEXT," + brandSold + " TEXT," + visibilityStatus + " TEXT," + is_verified + " TEXT," + LATITUDE + " TEXT," + LONGITUDE + " TEXT," + districtid + " TEXT," + stateId + " TEXT," + position + " TEXT," +
                position1 + " TEXT," + locationRet + " TEXT," + DSR_ID + " TEXT," + visible + " TEXT," + moderntradetypes + " TEXT," + brandVisible + " TEXT," +
                Freezer_Type + " TEXT," + Freezer_Typeprovider + " TEXT," + Capacity + " TEXT," + Freezerbrandid + " TEXT," + cstno + " TEXT," + idproofno + " TEXT," +
                encoded2 + " TEXT," + encoded3 + " TEXT," + listcomp_value + " TEXT," + marginprice + " TEXT," + distydepositamt + " TEXT," + verify_date + " TEXT);";

        db.execSQL(OFFLINE_RETAILER_TABLE_SKEI);

        // Same layout again, addressed by the _ucjohn methods.
        String OFFLINE_RETAILER_TABLE_UCJOHN = "CREATE TABLE " + OFFLINE_RETAILER_TABLE_NAME_UCJOHN + "(internal_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                brandid + " TEXT," + distributorId + " TEXT," + retailerId + " TEXT," + FIRST_NAME + " TEXT," + LAST_NAME + " TEXT," + USER_IMAGE + " TEXT," +
                SHOP_NAME + " TEXT," + SHOP_IMAGE + " TEXT," + DOOR_NO + " TEXT," + STREET_NAME + " TEXT," + EMAIL + " TEXT," + retailerNumber + " TEXT," +
                ADDRESS1 + " TEXT," + ADDRESS2 + " TEXT," + PINCODE + " TEXT," + city + " TEXT," + beatId + " TEXT," + outletType + " TEXT," + beatDays + " TEXT," + outletClass + " TEXT," +
                category + " TEXT," + brandSold + " TEXT," + visibilityStatus + " TEXT," + is_verified + " TEXT," + LATITUDE + " TEXT," + LONGITUDE + " TEXT," + districtid + " TEXT," + stateId + " TEXT," + position + " TEXT," +
                position1 + " TEXT," + locationRet + " TEXT," + DSR_ID + " TEXT," + visible + " TEXT," + moderntradetypes + " TEXT," + brandVisible + " TEXT," +
                Freezer_Type + " TEXT," + Freezer_Typeprovider + " TEXT," + Capacity + " TEXT," + Freezerbrandid + " TEXT," + cstno + " TEXT," + idproofno + " TEXT," +
                encoded2 + " TEXT," + encoded3 + " TEXT," + listcomp_value + " TEXT," + marginprice + " TEXT," + distydepositamt + " TEXT," + verify_date + " TEXT);";

        db.execSQL(OFFLINE_RETAILER_TABLE_UCJOHN);

        // Edit table paired with the main new-retailer table. insertIntoEditRetailerTable upserts
        // into it by retailerId, and getSyncedRetailers merges it with the main table.
        String EDIT_RETAILER_TABLE = "CREATE TABLE " + EDIT_RETAILER_TABLE_NAME + "(internal_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                brandid + " TEXT," + distributorId + " TEXT," + retailerId + " TEXT," + FIRST_NAME + " TEXT," + LAST_NAME + " TEXT," + USER_IMAGE + " TEXT," +
                SHOP_NAME + " TEXT," + SHOP_IMAGE + " TEXT," + DOOR_NO + " TEXT," + STREET_NAME + " TEXT," + EMAIL + " TEXT," + retailerNumber + " TEXT," +
                ADDRESS1 + " TEXT," + ADDRESS2 + " TEXT," + PINCODE + " TEXT," + city + " TEXT," + beatId + " TEXT," + outletType + " TEXT," + beatDays + " TEXT," + outletClass + " TEXT," +
                category + " TEXT," + brandSold + " TEXT," + visibilityStatus + " TEXT," + is_verified + " TEXT," + LATITUDE + " TEXT," + LONGITUDE + " TEXT," + districtid + " TEXT," + stateId + " TEXT," + position + " TEXT," +
                position1 + " TEXT," + locationRet + " TEXT," + DSR_ID + " TEXT," + visible + " TEXT," + moderntradetypes + " TEXT," + brandVisible + " TEXT," +
                Freezer_Type + " TEXT," + Freezer_Typeprovider + " TEXT," + Capacity + " TEXT," + Freezerbrandid + " TEXT," + cstno + " TEXT," + idproofno + " TEXT," +
                encoded2 + " TEXT," + encoded3 + " TEXT," + listcomp_value + " TEXT," + marginprice + " TEXT," + distydepositamt + " TEXT," + verify_date + " TEXT);";

        db.execSQL(EDIT_RETAILER_TABLE);

        String EDIT_RETAILER_TABLE_SKEI = "CREATE TABLE " + EDIT_RETAILER_TABLE_NAME_SKEI + "(internal_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                brandid + " TEXT," + distributorId + " TEXT," + retailerId + " TEXT," + FIRST_NAME + " TEXT," + LAST_NAME + " TEXT," + USER_IMAGE + " TEXT," +
                SHOP_NAME + " TEXT," + SHOP_IMAGE + " TEXT," + DOOR_NO + " TEXT," + STREET_NAME + " TEXT," + EMAIL + " TEXT," + retailerNumber + " TEXT," +
                ADDRESS1 + " TEXT," + ADDRESS2 + " TEXT," + PINCODE + " TEXT," + city + " TEXT," + beatId + " TEXT," + outletType + " TEXT," + beatDays + " TEXT," + outletClass + " TEXT," +
                category + " TEXT," + brandSold + " TEXT," + visibilityStatus + " TEXT," + is_verified + " TEXT," + LATITUDE + " TEXT," + LONGITUDE + " TEXT," + districtid + " TEXT," + stateId + " TEXT," + position + " TEXT," +
                position1 + " TEXT," + locationRet + " TEXT," + DSR_ID + " TEXT," + visible + " TEXT," + moderntradetypes + " TEXT," + brandVisible + " TEXT," +
                Freezer_Type + " TEXT," + Freezer_Typeprovider + " TEXT," + Capacity + " TEXT," + Freezerbrandid + " TEXT," + cstno + " TEXT," + idproofno + " TEXT," +
                encoded2 + " TEXT," + encoded3 + " TEXT," + listcomp_value + " TEXT," + marginprice + " TEXT," + distydepositamt + " TEXT," + verify_date + " TEXT);";
        db.execSQL(EDIT_RETAILER_TABLE_SKEI);

        String EDIT_RETAILER_TABLE_UCJOHN = "CREATE TABLE " + EDIT_RETAILER_TABLE_NAME_UCJOHN + "(internal_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                brandid + " TEXT," + distributorId + " TEXT," + retailerId + " TEXT," + FIRST_NAME + " TEXT," + LAST_NAME + " TEXT," + USER_IMAGE + " TEXT," +
                SHOP_NAME + " TEXT," + SHOP_IMAGE + " TEXT," + DOOR_NO + " TEXT," + STREET_NAME + " TEXT," + EMAIL + " TEXT," + retailerNumber + " TEXT," +
                ADDRESS1 + " TEXT," + ADDRESS2 + " TEXT," + PINCODE + " TEXT," + city + " TEXT," + beatId + " TEXT," + outletType + " TEXT," + beatDays + " TEXT," + outletClass + " TEXT," +
                category + " TEXT," + brandSold + " TEXT," + visibilityStatus + " TEXT," + is_verified + " TEXT," + LATITUDE + " TEXT," + LONGITUDE + " TEXT," + districtid + " TEXT," + stateId + " TEXT," + position + " TEXT," +
                position1 + " TEXT," + locationRet + " TEXT," + DSR_ID + " TEXT," + visible + " TEXT," + moderntradetypes + " TEXT," + brandVisible + " TEXT," +
                Freezer_Type + " TEXT," + Freezer_Typeprovider + " TEXT," + Capacity + " TEXT," + Freezerbrandid + " TEXT," + cstno + " TEXT," + idproofno + " TEXT," +
                encoded2 + " TEXT," + encoded3 + " TEXT," + listcomp_value + " TEXT," + marginprice + " TEXT," + distydepositamt + " TEXT," + verify_date + " TEXT);";
        db.execSQL(EDIT_RETAILER_TABLE_UCJOHN);

        // The chain tables are looked up both ways: getAllChainId by name and getChainName by id.
        // Neither column is unique, and both lookups keep the last matching row.
        String chainName_table = "CREATE TABLE " + CHAIN_NAMES_TABLE + "(internal_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                CHAIN_ID + " TEXT NOT NULL," + CHAIN_NAME + " TEXT NOT NULL);";
        db.execSQL(chainName_table);

        // The table name and the msg, leave_date, leave_to_date and is_apporved columns are
        // written inline. insertIntoLeaveListTable, getAllLeavesList and
        // deleteFromAppliedLeavesTable repeat these exact strings, so a rename must change all
        // four places.
        String leave_list_table = "CREATE TABLE leave_list_table" + "(internal_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                LEAVE_TYPE_ID + " TEXT ,msg TEXT ," + LEAVE_TYPE + " TEXT ,leave_date TEXT ,leave_to_date TEXT ,is_apporved TEXT);";
        db.execSQL(leave_list_table);

        // Uses its own column constants (cid, complaintdate, minno, retid and so on) and no NOT
        // NULL constraints. insertIntoPendingcomplaint appends without a key check, and
        // deleteFrompendingcomplaint removes every row with a given cid.
        String pending_complaint_table = "CREATE TABLE " + PENDINCOMPLAINT_TABLE + "(internal_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                Cid + " TEXT ," + Complaintdate + " TEXT ," + Issues + " TEXT ," + Warranty + " TEXT ," + Minno + " TEXT ," +
                Retid + " TEXT ," + Brandid + " TEXT ," + Shopname + " TEXT ," + brandname + " TEXT" + ");";
        db.execSQL(pending_complaint_table);


        // Cities, states and districts each hold an id and a name, both NOT NULL. Each is filled
        // by an upsert keyed on its id.
        String cities_table = "CREATE TABLE " + CITIES_TABLE_NAME + "(internal_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                CITIES_ID + " TEXT NOT NULL," + CITIES_NAME + " TEXT NOT NULL);";
        db.execSQL(cities_table);

        String states_table = "CREATE TABLE " + STATES_TABLE_NAME + "(internal_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                STATE_ID + " TEXT NOT NULL," + STATE_NAME + " TEXT NOT NULL);";
        db.execSQL(states_table);

        String district_table = "CREATE TABLE " + DISTRICT_TABLE_NAME + "(internal_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                DISTRICT_ID + " TEXT NOT NULL," + DISTRICT_NAME + " TEXT NOT NULL);";
        db.execSQL(district_table);

        // The offline, courtesy and zero OB visit tables share one layout. Only retailerId is NOT
        // NULL, and each writer uses it as the update key, so a table holds at most one row per
        // retailer as long as rows come only through those writers.
        String offline_visit_table = "CREATE TABLE " + OFFLINE_VISIT_TABLE_NAME + "(internal_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                brandid + " TEXT," + retailerId + "  TEXT NOT NULL," + retailerName + "  TEXT," + retailerNumber + "  TEXT," + TIMESTAMP + "  TEXT," +
                VISIT_REASON + "  TEXT," + VISIT_REMARK + "  TEXT," + is_verified + " TEXT," + LATITUDE + "  TEXT," + LONGITUDE + "  TEXT);";
        db.execSQL(offline_visit_table);

        String courtesy_visit_table = "CREATE TABLE " + COURTESY_VISIT_TABLE_NAME + "(internal_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                brandid + " TEXT," + retailerId + "  TEXT NOT NULL," + retailerName + "  TEXT," + retailerNumber + "  TEXT," + TIMESTAMP + "  TEXT," +
                VISIT_REASON + "  TEXT," + VISIT_REMARK + "  TEXT," + is_verified + " TEXT," + LATITUDE + "  TEXT," + LONGITUDE + "  TEXT);";
        db.execSQL(courtesy_visit_table);

        String zeroob_visit_table = "CREATE TABLE " + Zeroob_VISIT_TABLE_NAME + "(internal_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                brandid + " TEXT," + retailerId + "  TEXT NOT NULL," + retailerName + "  TEXT," + retailerNumber + "  TEXT," + TIMESTAMP + "  TEXT," +
                VISIT_REASON + "  TEXT," + VISIT_REMARK + "  TEXT," + is_verified + " TEXT," + LATITUDE + "  TEXT," + LONGITUDE + "  TEXT);";
        db.execSQL(zeroob_visit_table);

        // Only out_shop is NOT NULL. The writer's update key is pos_date, and retailer_id here is
        // the column retailer_id, not the retailerId used elsewhere.
        String pos_tracking_table = "CREATE TABLE " + POS_TRACKING_TABLE_NAME + "(internal_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                brandid + " TEXT," + out_shop + "  TEXT NOT NULL," + in_shop + "  TEXT," +
                lat + "  TEXT," + lang + "  TEXT," + retailer_id + "  TEXT," + pos_date + "  TEXT,"+is_verified+"  TEXT);";
        db.execSQL(pos_tracking_table);


        // insertIntopos_installed_outletsTable keys on retailerId and stores the install date in
        // the timestamp column.
        String pos_installed_outlets = "CREATE TABLE " + POS_INSTALLED_OUTLETS + "(internal_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                brandid + " TEXT," + retailerId + "  TEXT NOT NULL," + retailerName + "  TEXT," + retailerNumber + "  TEXT," + SHOP_NAME + "  TEXT," +
                TIMESTAMP + "  TEXT," + GLOW_SIGN_IMAGE_DATA + "  TEXT," + WALL_PAINTING_IMAGE_DATA + "  TEXT);";
        db.execSQL(pos_installed_outlets);

        // retailerName is the NOT NULL column, and insertIntoMarketVisitTable fills it from the
        // model's chain name. status holds the model's paid status.
        String market_visit_table = "CREATE TABLE " + MARKET_VISIT_TABLE_NAME + "(internal_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                brandid + " TEXT," + retailerName + "  TEXT NOT NULL," + retailerId + "  TEXT," + TIMESTAMP + "  TEXT," +
                stateId + "  TEXT," + districtid + "  TEXT," + city + "  TEXT," + LOCATION + "  TEXT," + IMAGE_DATA + "  TEXT," +
                is_verified + " TEXT," + LATITUDE + "  TEXT," + STATUS + "  TEXT," + LONGITUDE + "  TEXT);";
        db.execSQL(market_visit_table);


        // complaint_id is NOT NULL. The date column here is complaint_DATE, a different name from
        // the pending complaint table's complaintdate.
        String freezer_table = "CREATE TABLE " + FREEZER_COMPLAINTS_TABLE + "(internal_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                COMPLAINT_ID + "  TEXT NOT NULL," + retailerId + "  TEXT," + SHOP_NAME + "  TEXT," + retailerName + "  TEXT," + retailerNumber + "  TEXT," + category + "  TEXT," +
                outletType + "  TEXT," + moderntradetypes + "  TEXT," + TYPE_OF_CALSS + " TEXT," + COMPLAINT_DATE + "  TEXT," + ISSUES + "  TEXT," + DISSUSSIONS + "  TEXT," + WARRANTY + "  TEXT," +
                FREEZER_BRAND + "  TEXT," + MIN_NUMBER + "  TEXT," + DONE_BY + "  TEXT" + ");";
        db.execSQL(freezer_table);

        // One row carries installation data (glow sign, wall painting, installed date, installer)
        // and tracking data (out shop, in shop, tracked date, tracker).
        // get_ALL_data_branding_tacking selects by tracked_date, and the installation reader does
        // not.
        String branding_table = "CREATE TABLE " + BRANDING_TABLE + "(internal_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                retailerId + "  TEXT," + SHOP_NAME + "  TEXT," + retailerName + "  TEXT," + retailerNumber + "  TEXT," +
                category + "  TEXT," + outletType + "  TEXT," + moderntradetypes + "  TEXT," + TYPE_OF_CALSS + " TEXT," +
                GLOW_SIGN_IMAGE_DATA + "  TEXT," + WALL_PAINTING_IMAGE_DATA + "  TEXT," + INSTALLED_DATE + "  TEXT," +
                OUT_SHOP_IMAGE_DATA + "  TEXT," + IN_SHOP_IMAGE_DATA + "  TEXT," + TRACKING_DATE + "  TEXT," +
                SIGNAGE + "  TEXT," + INSTALLED_DONE_BY + "  TEXT," + TRACKING_DONE_BY + "  TEXT" + ");";
        db.execSQL(branding_table);


    }

    /**
     * Columns of the brand color table. selectedbrand is the key that insertAllbrandcolors updates
     * on and that getbrandcolorid, getbrandselectedid and getBrandName filter by.
     */
    public static String selectedbrand = "selectedbrand";
    public static String selectedbrandname = "selectedbrandname";
    public static String selectedbrandlogo = "selectedbrandlogo";
    public static String selectedappcolor = "selectedappcolor";
    public static String selectedappbuttoncolor = "selectedappbuttoncolor";


    /**
     * Column name shared by the retailer, visit, report, complaint, branding and POS installed
     * tables. getRegisteredRetailer's parameter has the same name and shadows this field, which is
     * why that method writes DBHelper.retailerId when it means the column.
     */
    public static String retailerId = "retailerId";


    /**
     * The drop list must name every table onCreate builds: one left out would survive, and
     * onCreate's CREATE TABLE for it would throw. Every row is lost here, including rows whose
     * is_verified is still "0".
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + DISTRIBUTOR_TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + EDIT_DISTRIBUTOR_TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + ALL_BRANDS_Color);
        db.execSQL("DROP TABLE IF EXISTS " + REGION_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + BEAT_TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + CITIES_TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + STATES_TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + DISTRICT_TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + OUTLET_TYPE_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + MODERN_TRADE_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + FREEZERBRAND_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + PROPOSEDRETAILER_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + START_STOP_WORK_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + SALES_CAT_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + OFFLINE_RETAILER_TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + OFFLINE_RETAILER_TABLE_NAME_SKEI);
        db.execSQL("DROP TABLE IF EXISTS " + OFFLINE_RETAILER_TABLE_NAME_UCJOHN);
        db.execSQL("DROP TABLE IF EXISTS " + EDIT_RETAILER_TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + EDIT_RETAILER_TABLE_NAME_SKEI);
        db.execSQL("DROP TABLE IF EXISTS " + EDIT_RETAILER_TABLE_NAME_UCJOHN);
        db.execSQL("DROP TABLE IF EXISTS " + OFFLINE_VISIT_TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + COURTESY_VISIT_TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + Zeroob_VISIT_TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + POS_TRACKING_TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + MARKET_VISIT_TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + POS_INSTALLED_OUTLETS);
        db.execSQL("DROP TABLE IF EXISTS " + PLAN_VS_ACTUAL_NOT_VISITED_MONTHLY);
        db.execSQL("DROP TABLE IF EXISTS " + PLAN_VS_ACTUAL_NOT_VISITED_TODAY);
        db.execSQL("DROP TABLE IF EXISTS " + DAILY_SALES_OB_VISIT);
        db.execSQL("DROP TABLE IF EXISTS " + DAILY_SALES_ZERO_OB_VISIT);
        db.execSQL("DROP TABLE IF EXISTS " + DAILY_SALES_COURTESY_VISIT);
        db.execSQL("DROP TABLE IF EXISTS " + DAILY_SALES_NEW_OUTLET_VISIT);
        db.execSQL("DROP TABLE IF EXISTS " + MONTHLY_SALES_OB_VISIT);
        db.execSQL("DROP TABLE IF EXISTS " + MONTHLY_SALES_OB_Consolidate_VISIT);
        db.execSQL("DROP TABLE IF EXISTS " + MONTHLY_SALES_COURTESY_VISIT);
        db.execSQL("DROP TABLE IF EXISTS " + MONTHLY_SALES_COURTESY_Consolidate_VISIT);
        db.execSQL("DROP TABLE IF EXISTS " + MONTHLY_SALES_ZERO_OB_VISIT);
        db.execSQL("DROP TABLE IF EXISTS " + MONTHLY_SALES_ZERO_OB_Consolidate_VISIT);
        db.execSQL("DROP TABLE IF EXISTS " + MONTHLY_SALES_NEW_OUTLET_VISIT);
        db.execSQL("DROP TABLE IF EXISTS " + FREEZER_COMPLAINTS_TABLE);

        db.execSQL("DROP TABLE IF EXISTS " + BRANDING_TABLE);

        db.execSQL("DROP TABLE IF EXISTS " + POS_REQ_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + POS_REQ_old__TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + CHAIN_NAMES_TABLE);

        db.execSQL("DROP TABLE IF EXISTS leave_list_table");

        db.execSQL("DROP TABLE IF EXISTS " + PENDINCOMPLAINT_TABLE);


        // Rebuilds the schema on the same handle, inside the transaction SQLiteOpenHelper opened
        // for the upgrade.
        onCreate(db);
    }


    /**
     * Upserts one brand's display settings keyed on selectedbrand. The result is the number of
     * rows the update changed, or the row id from insert when nothing matched, or -1 when the
     * insert fails or an exception is caught. A positive number therefore means the row is stored,
     * and -1 means it is not.
     */
    public long insertAllbrandcolors(SelectedbrandcolorModel br) {
        SQLiteDatabase db = getWritableDatabase();
        long count = -1;
        ContentValues cv = new ContentValues();
        try {
            cv.put(selectedbrand, br.getSelectedbrand());
            cv.put(selectedbrandname, br.getSelectedbrandname());
            cv.put(selectedbrandlogo, br.getSelectedbrandlogo());
            cv.put(selectedappcolor, br.getSelectedappcolor());
            cv.put(selectedappbuttoncolor, br.getSelectedappbuttoncolor());
            // If rows with this brand already exist, all of them are overwritten and count is how
            // many changed. If none matched, count is 0 and the insert below adds the row.
            count = db.update(ALL_BRANDS_Color, cv, selectedbrand + "=?", new String[]{br.getSelectedbrand()});
            if (count < 1) {
                count = db.insert(ALL_BRANDS_Color, null, cv);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {


            // The handle opened at the top is closed on every path, including after a caught
            // exception. The next call opens the file again through getWritableDatabase.
            db.close();
        }
        return count;

    }


    /**
     * Returns every stored brand setting in table order, one model per row, or an empty list when
     * the table is empty or the query fails. Cursor and handle are both closed in finally.
     */
    public ArrayList<SelectedbrandcolorModel> getAllbrandcolordata() {
        ArrayList<SelectedbrandcolorModel> model = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        Cursor c = null;
        String query = "SELECT * FROM " + ALL_BRANDS_Color;
        try {

            c = db.rawQuery(query, null);
            // getCount runs the query, and checking it first keeps moveToFirst and the loop off an
            // empty cursor.
            if (c.getCount() > 0) {
                c.moveToFirst();

                while (!c.isAfterLast()) {

                    // Columns are found by name in the SELECT * result, so these reads depend on
                    // the names created in onCreate. A misspelled name gives index -1, and
                    // getString on it throws.
                    String brand = c.getString(c.getColumnIndex(selectedbrand));
                    String brandname = c.getString(c.getColumnIndex(selectedbrandname));
                    String logo = c.getString(c.getColumnIndex(selectedbrandlogo));
                    String appcolor = c.getString(c.getColumnIndex(selectedappcolor));
                    String appbuttoncolor = c.getString(c.getColumnIndex(selectedappbuttoncolor));


                    SelectedbrandcolorModel dbModel = new SelectedbrandcolorModel(brand, brandname, logo, appcolor, appbuttoncolor);
                    model.add(dbModel);
                    c.moveToNext();
                }

            }
        } catch (Exception e) {
            // errors are ignored; the rows read so far are returned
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
     * Returns the app color stored for one brand id. The result is "" when no row matches or the
     * read throws, and only the first matching row is read. The handle is kept in the shared db
     * field, not a local.
     */
    public String getbrandcolorid(String id) {
        String colorcode = "";
        db = getReadableDatabase();

        Cursor c = null;
        // The id is bound as a parameter, so any string can be passed without changing the SQL
        // text.
        String query = "SELECT " + selectedappcolor + " FROM " + ALL_BRANDS_Color + " WHERE " + selectedbrand + "=?";

        try {
            c = db.rawQuery(query, new String[]{id});
            if (c != null && c.getCount() > 0) {
                c.moveToFirst();
                colorcode = c.getString(c.getColumnIndex(selectedappcolor));

            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return colorcode;
    }


    /**
     * Returns the id itself when a row for that brand exists, and "" otherwise, so callers can use
     * it as an existence check. Example: after insertAllbrandcolors stored brand "5",
     * getbrandselectedid("5") gives "5" and getbrandselectedid("6") gives "".
     */
    public String getbrandselectedid(String id) {
        String brid = "";
        db = getReadableDatabase();

        Cursor c = null;
        String query = "SELECT " + selectedbrand + " FROM " + ALL_BRANDS_Color + " WHERE " + selectedbrand + "=?";

        try {
            c = db.rawQuery(query, new String[]{id});
            if (c != null && c.getCount() > 0) {
                c.moveToFirst();
                brid = c.getString(c.getColumnIndex(selectedbrand));

            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return brid;
    }


    /**
     * Reads selectedbrandname for the first row with this brand id. Returns "" when no row matches
     * or the read throws.
     */
    public String getBrandName(String id) {
        String colorcode = "";
        db = getReadableDatabase();

        Cursor c = null;
        String query = "SELECT " + selectedbrandname + " FROM " + ALL_BRANDS_Color + " WHERE " + selectedbrand + "=?";

        try {
            c = db.rawQuery(query, new String[]{id});
            if (c != null && c.getCount() > 0) {
                c.moveToFirst();
                colorcode = c.getString(c.getColumnIndex(selectedbrandname));

            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return colorcode;
    }


    /**
     * Rewrites distributorId from unique to distId in every distributor row that has the value
     * unique. execSQL reports no row count, so true only means the statement ran: a unique that
     * matches nothing still returns true. Only the main distributor table changes, so a copy in
     * the edit distributor table keeps the old id.
     */
    public boolean update_new_disty(String distId, String unique) {
        try {
            db = getWritableDatabase();
            // Both values are bound, so the ids are passed as data and never become part of the
            // SQL text.
            db.execSQL("UPDATE " + DISTRIBUTOR_TABLE_NAME + " SET " + distributorId + "=? WHERE " + distributorId + "=?", new Object[]{distId, unique});
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
        return false;
    }


    /**
     * Same id rewrite for the main new-retailer table. The edit-retailer tables and the visit
     * tables, which also store retailerId, keep the old value. True means the statement ran, not
     * that a row changed.
     */
    public boolean update_new_retailerId(String retId, String unique) {
        try {
            db = getWritableDatabase();
            db.execSQL("UPDATE " + OFFLINE_RETAILER_TABLE_NAME + " SET " + retailerId + "=? WHERE " + retailerId + "=?", new Object[]{retId, unique});
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
        return false;
    }

    /**
     * Id rewrite limited to the _skei new-retailer table. It returns true whether or not any row
     * carried the old id.
     */
    public boolean update_new_retailerskeiId(String retId, String unique) {
        try {
            db = getWritableDatabase();
            db.execSQL("UPDATE " + OFFLINE_RETAILER_TABLE_NAME_SKEI + " SET " + retailerId + "=? WHERE " + retailerId + "=?", new Object[]{retId, unique});
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
        return false;
    }

    /**
     * Id rewrite limited to the _ucjohn new-retailer table, with the same true-on-no-error result.
     */
    public boolean update_new_retailerucjohnId(String retId, String unique) {
        try {
            db = getWritableDatabase();
            db.execSQL("UPDATE " + OFFLINE_RETAILER_TABLE_NAME_UCJOHN + " SET " + retailerId + "=? WHERE " + retailerId + "=?", new Object[]{retId, unique});
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
        return false;
    }


    /**
     * Upserts a distributor keyed on distributorId and returns the update count, the new row id,
     * or -1. visible is not written: a new row starts with NULL there and stays out of
     * getSyncDistributorData until changeVisibleStatus sets it to "1". On an update the earlier
     * visible value is kept.
     */
    public long insertIntoNewDistributorTable(DistributorRegistrationModel model) {
        long count = -1;
        SQLiteDatabase db = getWritableDatabase();
        ContentValues cv = new ContentValues();
        try {
            cv.put(brandid, model.getBrandid());
            cv.put(distributorId, model.getDistributorid());
            cv.put(farm_Image, model.getShopImage());
            cv.put(dsr_IMAGE, model.getOwnerImage());
            cv.put(distributorName, model.getOwnerName());
            cv.put(farm_name, model.getShopName());
            cv.put(dsr_Number1, model.getNumber1());
            cv.put(dsr_Number2, model.getNumber2());
            cv.put(address_one, model.getAddress1());
            cv.put(address_two, model.getAddress2());
            cv.put(PINCODE, model.getPinCode());
            cv.put(city, model.getCityId());
            cv.put(districtid, model.getDistrictId());
            cv.put(stateId, model.getStateID());
            cv.put(type_of_business, model.getType_of_business());
            cv.put(comments, model.getComments());
            cv.put(no_of_Dsr_Req, model.getNo_of_dsr_req());
            cv.put(no_of_Dsr_avl, model.getNo_of_dsr_avb());
            cv.put(turn_over, model.getTurn_over());
            cv.put(LATITUDE, model.getLat());
            cv.put(LONGITUDE, model.getLang());
            // uId and billed_by match the inline column names in onCreate, and
            // getSyncDistributorData and getAllDistributorData read them with the same literals.
            cv.put("uId", model.getUid());
            cv.put("billed_by", model.getBilled_by());

            cv.put(REGION_ID, model.getRegid());
            cv.put(Dist_code, model.getCode());

            cv.put(is_verified, model.getIs_verified());


            // An update only changes the columns present in cv, so visible keeps its stored value.
            // On the insert path, columns absent from cv become NULL.
            count = db.update(DISTRIBUTOR_TABLE_NAME, cv, distributorId + "=?", new String[]{model.getDistributorid()});
            if (count < 1) {
                count = db.insert(DISTRIBUTOR_TABLE_NAME, null, cv);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
        return count;
    }


    /**
     * Same field list as insertIntoNewDistributorTable plus visible, taken from the model. Rows
     * whose visible column compares equal to 1 are merged with the new-distributor rows by
     * getSyncDistributorData.
     */
    public long insertIntoEditDistributorTable(DistributorRegistrationModel model) {
        long count = -1;
        SQLiteDatabase db = getWritableDatabase();
        ContentValues cv = new ContentValues();
        try {
            cv.put(brandid, model.getBrandid());
            cv.put(distributorId, model.getDistributorid());
            cv.put(farm_Image, model.getShopImage());
            cv.put(dsr_IMAGE, model.getOwnerImage());
            cv.put(distributorName, model.getOwnerName());
            cv.put(farm_name, model.getShopName());
            cv.put(dsr_Number1, model.getNumber1());
            cv.put(dsr_Number2, model.getNumber2());
            cv.put(address_one, model.getAddress1());
            cv.put(address_two, model.getAddress2());
            cv.put(PINCODE, model.getPinCode());
            cv.put(city, model.getCityId());
            cv.put(districtid, model.getDistrictId());
            cv.put(stateId, model.getStateID());
            cv.put(type_of_business, model.getType_of_business());
            cv.put(comments, model.getComments());
            cv.put(no_of_Dsr_Req, model.getNo_of_dsr_req());
            cv.put(no_of_Dsr_avl, model.getNo_of_dsr_avb());
            cv.put(turn_over, model.getTurn_over());
            cv.put(LATITUDE, model.getLat());
            cv.put(LONGITUDE, model.getLang());
            cv.put("uId", model.getUid());
            cv.put("billed_by", model.getBilled_by());


            cv.put(REGION_ID, model.getRegid());
            cv.put(Dist_code, model.getCode());
            cv.put(is_verified, model.getIs_verified());
            // This put is the only difference from the new-distributor writer. The model decides
            // here whether the edited row counts as visible.
            cv.put(visible, model.getVisible());


            count = db.update(EDIT_DISTRIBUTOR_TABLE_NAME, cv, distributorId + "=?", new String[]{model.getDistributorid()});
            if (count < 1) {
                count = db.insert(EDIT_DISTRIBUTOR_TABLE_NAME, null, cv);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
        return count;
    }



    /**
     * Upserts a region keyed on region_id alone, not on brand plus region. If two brands use the
     * same region id they share one row, and the later save replaces its brandid.
     */
    public long insertRgion(RegionModel reg) {
        long count = -1;
        SQLiteDatabase db = getWritableDatabase();
        ContentValues cv = new ContentValues();
        try {
            cv.put(brandid, reg.getBrandid());
            cv.put(REGION_ID, reg.getRegion_id());
            cv.put(REGION_NAME, reg.getRegioname());

            count = db.update(REGION_TABLE, cv, REGION_ID + "=?", new String[]{reg.getRegion_id()});
            if (count < 1) {
                count = db.insert(REGION_TABLE, null, cv);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

            db.close();
        }
        return count;
    }

    /**
     * Appends one not-visited row with no key check, so the same model saved twice gives two rows.
     * Every column is NOT NULL: a null getter makes insert return -1 and no row is stored, with no
     * exception and no return value to show it.
     */
    public void insertPlan_vs_actual_month(PlanVsActualTodayReportModel reg) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues cv = new ContentValues();
        try {
            cv.put(category, reg.getCategory());
            cv.put(TYPE_OF_CALSS, reg.getRetailerClass());
            cv.put(shop_Name, reg.getBussinessName());
            cv.put(contact, reg.getContact_no());
            db.insert(PLAN_VS_ACTUAL_NOT_VISITED_MONTHLY, null, cv);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
    }


    /**
     * Same mapping as the monthly variant, written to the today table.
     * deleteplanvsactual_today_Data and deleteDatabase are the only methods that empty it.
     */
    public void insertPlan_vs_actual_today(PlanVsActualTodayReportModel reg) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues cv = new ContentValues();
        try {
            cv.put(category, reg.getCategory());
            cv.put(TYPE_OF_CALSS, reg.getRetailerClass());
            cv.put(shop_Name, reg.getBussinessName());
            cv.put(contact, reg.getContact_no());
            db.insert(PLAN_VS_ACTUAL_NOT_VISITED_TODAY, null, cv);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
    }

    // Local SQLite helper: table-name and column-name constants and the methods that
    // write visit, beat, sales category, outlet, modern trade, freezer brand and
    // proposed retailer records into the local database.
    public static String SALCAT_ID = "salcatid";
    public static String SALCAT_TYPEID = "salcattypeid";
    public static String SAL_CAT = "salcat";

    public static String OUTLET_ID = "outletid";
    public static String OUTLET_TYPE = "outlettype";
    public static String CAT_TYPE_ID = "categoryTypeId";

    /**
     * MODERNTRADE_ID maps to the column mid and is the upsert key of the modern trade table.
     */
    public static String MODERNTRADE_ID = "mid";
    public static String MODERNTRADE_NAME = "moderntradenames";
    public static String OUTLET_TYPE_ID = "oulettypeid";

    /**
     * BRAND_NAME is the same string as the pending complaint table's brandname constant. They name
     * columns in different tables.
     */
    public static String BRAND_NAME = "brandname";

    /**
     * The proposed retailer table's id column and upsert key.
     */
    public static String PRET_ID = "pid";

    /**
     * Columns shared by the daily and monthly report tables. category and TYPE_OF_CALSS are also
     * in the freezer complaint and branding tables, and every filtered report reader takes its two
     * arguments in that order: category first, class second.
     */
    public static String  owner_name="ownerName";
    public static String  visitdate  ="visitdate";
    public static String  outletType= "outletType";
    public static String  category ="category";
    public static String  moderntradetypes = "moderntradetype";
    public static String  TYPE_OF_CALSS = "type_of_calss";
    public static String  VISIT_COUNT = "visit_count";
    public static String  TOTAL_VISIT_COUNT = "_total_visit_count";
    public static String REASON = "reason";
    public static String DONE_BY = "done_by";
    /**
     * DONE_BY_USER and DONE_BY_SUPERVISOR name columns called visit_count_user and
     * visit_count_supervisor, which hold per-role counts. DONE_BY is the single done_by column of
     * the daily and freezer complaint tables.
     */
    public static String DONE_BY_USER = "visit_count_user";
    public static String DONE_BY_SUPERVISOR = "visit_count_supervisor";

    // Add daliy data daily sale OB visit
    public void insert_daily_ob_visit_data(Daliy_Sale_Model reg) {
        SQLiteDatabase db=null;
        db = this.getWritableDatabase();
        ContentValues cv=new ContentValues();

        try {


            // getRetailerClass feeds the type_of_calss column that get_AllData_OB_Visit filters
            // on, and getBussinessName feeds shopname.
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
     * Same twelve fields as insert_monthly_OB_VISIT_data, written to the monthly zero OB table.
     * One model type, Zero_ob_visit_monthly_report_Model, serves the monthly OB, zero OB and
     * courtesy tables.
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
     * Appends one category total to the monthly zero OB consolidate table, which
     * get_AllData_ZERO_OB_Visit_Monthly_consolidate reads back unfiltered.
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
     * Appends one category total to the monthly courtesy consolidate table.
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
     * REGION_ID is a column of the region table, the beat table and both distributor tables.
     * BEAT_ID is the beat table's upsert key.
     */
    public static String REGION_ID="region_id";
    public static String  BEAT_NAME ="beat_name";
    public static String  BEAT_ID="beat_id";

    /**
     * Upserts a beat keyed on beat_id and returns the update count, the new row id, or -1.
     * Example: the first save of beat "B1" finds no row, so it inserts and returns a new row id;
     * saving "B1" again returns 1, one row updated.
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


            // update throws on a NOT NULL violation where insert would return -1, so for an
            // existing beat a null field lands in the catch and the result stays -1.
            retId = db.update(BEAT_TABLE_NAME, cv, BEAT_ID+"=?", new String[]{beat.getBeatID()});
            if(retId < 1) {
                retId = db.insert(BEAT_TABLE_NAME, null, cv);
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
     * Upserts a sales category keyed on salcatid. All three columns are NOT NULL, so a null id,
     * type id or name means nothing is stored and -1 is returned.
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
     * Upserts an outlet type keyed on outletid and records which category type it belongs to.
     * getoulets later filters on that category type.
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
     * Upserts a modern trade entry keyed on mid, storing its name and outlet type id.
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
     * Upserts a freezer brand keyed on the bid column. getfreezerbrandbyid and getallfreezerbrands
     * read the table back.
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
     * Upserts a proposed retailer keyed on pid. Every column is NOT NULL, so all eight values must
     * be present, including the visit date and the lat and lang coordinates.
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

    /**
     * Column names of the six retailer tables. USER_IMAGE holds the same string as dsr_IMAGE, and
     * the two sit in different tables.
     */
    public static String FIRST_NAME = "first_name";
    public static String LAST_NAME = "last_name";
    public static String USER_IMAGE = "user_image";
    public static String SHOP_NAME = "shop_name";
    public static String SHOP_IMAGE = "shop_image";
    public static String DOOR_NO = "door_no";
    public static String STREET_NAME = "street_name";
    public static String EMAIL = "email";
    public static String ADDRESS1 = "address1";
    public static String ADDRESS2 = "address2";
    /**
     * retailerNumber is the phone column of the retailer, visit, freezer complaint, branding and
     * POS installed tables.
     */
    public static String retailerNumber = "retailerNumber";
    public static String beatDays = "beatDays";
    public static String brandSold = "brandSold";
    public static String outletClass = "outletClass";
    public static String visibilityStatus = "visibilityStatus";
    public static String beatId = "beatId";
    public static String position = "position";
    public static String position1 = "position1";
    public static String locationRet = "location";
    public static String DSR_ID = "dsr_id";
    public static String verify_date = "verify_date";
    public static String brandVisible = "brandVisible";
    /**
     * Freezer_Type, together with Freezer_Typeprovider declared further down, Capacity and
     * Freezerbrandid, make up the freezer fields every retailer writer and reader carries.
     */
    public static String Freezer_Type = "freezer_type";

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
    public static String CITIES_NAME = "cities_name";


    /**
     * Inserting offline Retailer details
     */
    public long insertIntoNewRetailerTable(RetailerRegistrationDetails model) {
        // An upsert keyed on retailerId. An existing row for that retailer is overwritten with
        // every field of the model, including is_verified and visible, so the caller sets the sync
        // and visibility state on each save. Returns the update count, the new row id, or -1.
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
            // is_verified and visible come from the model. Saving a retailer whose model still
            // holds "0" therefore puts it back among the rows that getUnsyncedCount1 counts.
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

            // The retailer id selects the row and is also one of the values written, so it stays
            // unchanged by the update.
            status = db.update(OFFLINE_RETAILER_TABLE_NAME, cv, retailerId + "=?",
                    new String[]{model.getRetailerID()});
            if (status < 1) {
                status = db.insert(OFFLINE_RETAILER_TABLE_NAME, null, cv);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
        return status;
    }


    /**
     * Same field mapping and upsert as insertIntoNewRetailerTable, targeting the _skei table. The
     * three new-retailer writers differ only in the table name, so a column added to one has to be
     * added to all three and to their CREATE statements.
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
     * Same upsert for the _ucjohn new-retailer table.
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
     * Update only. If the retailer id is not present nothing is inserted and the result is 0; -1
     * means an exception was caught. Every column is overwritten from the model, so a model with
     * unset fields writes NULL into them.
     */
    public long updateRetailerTable(RetailerRegistrationDetails model) {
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

            // The single row count from update is the result. It can exceed 1 when several rows
            // share the retailer id.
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
     * Update-only variant for the _skei new-retailer table. It returns 0 when no row has the id.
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
     * Update-only variant for the _ucjohn new-retailer table. It returns 0 when no row has the id.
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
        // Upserts a city keyed on cities_id and returns the update count, the new row id, or -1.
        // Both columns are NOT NULL.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        long status = -1;
        try {
            cv.put(CITIES_ID, model.getCityId());
            cv.put(CITIES_NAME, model.getCityName());
            status = db.update(CITIES_TABLE_NAME, cv, CITIES_ID + "=?",
                    new String[]{model.getCityId()});
            if (status < 1) {
                status = db.insert(CITIES_TABLE_NAME, null, cv);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.close();
            }
        }
        return status;
    }

    /**
     * shop_Name is the column shopname, used by the report and proposed retailer tables.
     * SHOP_NAME, the column shop_name, belongs to the retailer, freezer, branding and POS
     * installed tables. The two are different columns.
     */
    public static String shop_Name = "shopname";

    /**
     * STATE_ID and STATE_NAME belong to the states table only. The retailer and distributor tables
     * use stateId instead.
     */
    public static String STATE_ID = "state_id";
    public static String STATE_NAME = "state_name";

    /**
     * retailerName is the owner or chain name column of the visit, market visit, freezer
     * complaint, branding and POS installed tables.
     */
    public static String retailerName = "retailerName";

    /**
     * Freezer complaint columns. ISSUES and WARRANTY hold the same strings as Issues and Warranty
     * of the pending complaint table.
     */
    public static String COMPLAINT_ID = "complaint_id";
    public static String COMPLAINT_DATE = "complaint_DATE";
    public static String ISSUES = "issues";
    public static String DISSUSSIONS = "discussion";
    public static String WARRANTY = "warranty";
    public static String FREEZER_BRAND = "freezer_brand";
    public static String MIN_NUMBER = "min_no";

    public static String INSTALLED_DATE = "installed_date";
    public static String TRACKING_DATE = "tracked_date";

    /**
     * SIGNAGE stores the branding model's signature picture.
     */
    public static String SIGNAGE = "signage";

    public static String INSTALLED_DONE_BY = "installation_done_by";
    public static String TRACKING_DONE_BY = "tracking_done_by";

    /**
     * Shared handle slot. The lookup, delete, update_new_* and report-reader methods assign to it
     * instead of using a local, and close what it holds when they finish. Calls on one DBHelper
     * instance that use this field must therefore not overlap across threads, or one call can
     * close a handle another is still reading. Methods that declare a local db shadow this field
     * and leave it alone.
     */
    public SQLiteDatabase db;


    // Updates the state row if it exists, otherwise inserts it; returns the affected count or row id
     public long insertIntoStatesTable(StateModel state){
        SQLiteDatabase db = getWritableDatabase();
        long i=-1;
        try{
        ContentValues cv = new ContentValues();
        cv.put(STATE_ID,state.getStateId());
        cv.put(STATE_NAME,state.getStateName());
        i = db.update(STATES_TABLE_NAME, cv,STATE_ID+ "=?", new String[]{state.getStateId()});
        if(i<1) {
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
     * Appends one complaint with no key check. Only SQLiteException is caught, and insert already
     * turns its own SQL failures into a -1 that is discarded here. A null complaints argument, by
     * contrast, throws NullPointerException out of the method after finally has closed the handle.
     */
    public void insert_Into_Freezer_Complaints_Table(FReezer_Complaining_Model complaints){
        SQLiteDatabase db = getWritableDatabase();
        try {
            ContentValues cv = new ContentValues();
            cv.put(COMPLAINT_ID, complaints.getComplaint_id());
            cv.put(retailerId, complaints.getRetailer_id());
            cv.put(SHOP_NAME, complaints.getShop_name());
            // The owner name goes into retailerName and the contact number into retailerNumber.
            // get_FReezer_Complaining reads them back from those same columns.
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

            db.insert(FREEZER_COMPLAINTS_TABLE, null, cv);
        } catch (SQLiteException e){
            e.printStackTrace();

        }finally {
            db.close();}

    }



    /**
     * Appends one branding row with both installation and tracking fields.
     * get_ALL_data_branding_tacking later returns the row only when its tracked date is non-empty.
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
     * Returns farm_name for the first distributor row with this id, or "" when none. Only the main
     * distributor table is read, so a distributor present only in the edit table yields "".
     */
    public String getDistyShopNameById(String id){
        String distyShopName ="";
        db = getReadableDatabase();
        Cursor c = null;
        String query = "SELECT " + farm_name + " FROM " +DISTRIBUTOR_TABLE_NAME + " WHERE " + distributorId + "=?";
        try {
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
     * Returns shop name and contact of every monthly not-visited row that matches both the
     * category and the class. Example: with rows (cat A, class 1, shop X) and (cat A, class 2,
     * shop Y), ("A", "1") returns one model for shop X. The model's two middle arguments are
     * always "".
     */
    public ArrayList<PlanVsActualTodayReportModel> get_plan_vs_actual_montly(String _category , String type){
        ArrayList<PlanVsActualTodayReportModel> model = new ArrayList<>();
        db =getReadableDatabase();
        Cursor c = null;
        // Only these two columns are selected, so they are the only ones the loop can read. Asking
        // the cursor for category here would give index -1.
        String query = "SELECT " + shop_Name +" , " + contact + " FROM " + PLAN_VS_ACTUAL_NOT_VISITED_MONTHLY + " WHERE " + category + " = ? " +" AND " + TYPE_OF_CALSS +" = ? " ;
        try {
            c = db.rawQuery(query, new String[]{_category,type});
            if(c != null && c.getCount()> 0){
                c.moveToFirst();
                // The do/while reads the row moveToFirst positioned before advancing. The getCount
                // check above keeps it from running on an empty result.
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
     * Same filtered read over the today table, returning shop name and contact with "" in the two
     * middle fields.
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

    /**
     * Reads daily OB rows for one category and class into Daliy_Sale_Model with shop name, contact
     * and done_by. Category and class only filter the query and are passed to the model as "".
     */
    public ArrayList<Daliy_Sale_Model> get_AllData_OB_Visit(String _category , String type){
        ArrayList<Daliy_Sale_Model> model = new ArrayList<>();
        db =getReadableDatabase();
        Cursor c = null;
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
     * Reads all twelve stored fields of each matching monthly OB row. The constructor order
     * (class, category, contact, modern trade type, outlet type, owner, retailer id, shop, total
     * visits, visit count, user, supervisor) differs from the column order, so changing either
     * side means keeping the argument list in step.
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
     * Returns every stored monthly OB category total, unfiltered and in table order. A category
     * saved twice appears as two models.
     */
    public ArrayList<Zero_ob_visit_monthly_Consolidate_report_Model> get_AllData_OB_Visit_Monthly_consolidate(){
        ArrayList<Zero_ob_visit_monthly_Consolidate_report_Model> model = new ArrayList<>();
        db =getReadableDatabase();
        Cursor c = null;
        String query = "SELECT " + " * "+ " FROM " + MONTHLY_SALES_OB_Consolidate_VISIT;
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
     * Reads daily zero OB rows for one category and class, including comments and reason. The
     * constructor takes comments third and reason eighth, so the argument positions matter.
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
     * Same twelve-field read as the monthly OB reader, over the monthly zero OB table.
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
     * Returns all monthly zero OB category totals, unfiltered.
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
     * Same shape as get_AllData_OB_Visit, over the daily courtesy table: shop name, contact and
     * done_by, with "" for the two filtered fields.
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

    /**
     * Read-only report queries over the local SQLite tables. Every method opens the database, reads
     * all matching rows into model objects and closes both cursor and database before returning. Every
     * method returns an empty list or empty string rather than null when nothing matches.
     */
    //dsr
    public static String no_of_Dsr_Req = "no_of_Dsr_Req";
    /**
     * Distributor table columns. isvisible and visible hold the same string, so both name the one
     * visible column, and Dist_code is the column code.
     */
    public static String no_of_Dsr_avl = "no_of_Dsr_avl";
    public static String turn_over = "turn_over";
    public static String Dist_code= "code";
    public static String isvisible= "visible";

    public static String visible = "visible";

    /**
     * out_shop and in_shop name the POS tracking image columns. OUT_SHOP_IMAGE_DATA and
     * IN_SHOP_IMAGE_DATA below hold the same strings for the branding table's columns.
     */
    public static String out_shop = "out_shop";
    public static String in_shop = "in_shop";


    public static String OUT_SHOP_IMAGE_DATA = "out_shop";
    public static String IN_SHOP_IMAGE_DATA="in_shop";

    /**
     * Same filtered twelve-field read over the monthly courtesy table.
     */
    public ArrayList<Zero_ob_visit_monthly_report_Model> get_AllData_coutsery_OB_Visit_Monthly(String _category, String type) {
        ArrayList<Zero_ob_visit_monthly_report_Model> model = new ArrayList<>();

        db = this.getReadableDatabase();
        Cursor c = null;
        // Both filter values are bound. Two spaces before AND change nothing in the SQL.
        String query = "SELECT * FROM " + MONTHLY_SALES_COURTESY_VISIT + " WHERE " + category + " = ?  AND "
                + TYPE_OF_CALSS + " = ? ";
        try {
            c = db.rawQuery(query, new String[]{_category, type});
            if (c != null && c.getCount() > 0) {
                c.moveToFirst();
                do {
                    String _class = c.getString(c.getColumnIndex(TYPE_OF_CALSS));
                    String ss_category = c.getString(c.getColumnIndex(category));
                    String cont_number = c.getString(c.getColumnIndex(contact));
                    String modern_trade_type = c.getString(c.getColumnIndex(moderntradetypes));
                    String outlet_type = c.getString(c.getColumnIndex(outletType));
                    String _owner_name = c.getString(c.getColumnIndex(owner_name));
                    String retailer_id = c.getString(c.getColumnIndex(retailerId));
                    String shopName = c.getString(c.getColumnIndex(shop_Name));
                    String total_visits = c.getString(c.getColumnIndex(TOTAL_VISIT_COUNT));
                    String visit_count = c.getString(c.getColumnIndex(VISIT_COUNT));
                    String user = c.getString(c.getColumnIndex(DONE_BY_USER));
                    String supervisor = c.getString(c.getColumnIndex(DONE_BY_SUPERVISOR));

                    Zero_ob_visit_monthly_report_Model model_visit = new Zero_ob_visit_monthly_report_Model(_class,
                            ss_category,cont_number,modern_trade_type,outlet_type
                            ,_owner_name,retailer_id,shopName,total_visits,visit_count,user,supervisor);
                    model.add(model_visit);

                } while (c.moveToNext());

            }
        } catch (Exception e) {
            e.printStackTrace();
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
     * Returns all monthly courtesy category totals, unfiltered.
     */
    public ArrayList<Zero_ob_visit_monthly_Consolidate_report_Model> get_AllData_coutsery_OB_Visit_consolidate_Monthly() {
        ArrayList<Zero_ob_visit_monthly_Consolidate_report_Model> model = new ArrayList<>();

        db = this.getReadableDatabase();
        Cursor c = null;
        String query = "SELECT  * FROM " + MONTHLY_SALES_COURTESY_Consolidate_VISIT ;
        try {
            c = db.rawQuery(query, null);

            if (c != null && c.getCount() > 0) {
                c.moveToFirst();
                do {

                    String ss_category = c.getString(c.getColumnIndex(category));
                    String visit_count = c.getString(c.getColumnIndex(VISIT_COUNT));

                    Zero_ob_visit_monthly_Consolidate_report_Model model_visit = new Zero_ob_visit_monthly_Consolidate_report_Model(ss_category,visit_count);
                    model.add(model_visit);

                } while (c.moveToNext());

            }
        } catch (Exception e) {
            e.printStackTrace();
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
     * Reads every monthly new-outlet row with no filter, because that table has no category or
     * class. The constructor receives contact first and the supervisor count last.
     */
    public ArrayList<New_Outlet_visit_Report_Model> get_AllData_New_Outlet_OB_Visit_Month() {
        ArrayList<New_Outlet_visit_Report_Model> model = new ArrayList<>();

        db = this.getReadableDatabase();
        Cursor c = null;
        String query = "SELECT  * FROM " + MONTHLY_SALES_NEW_OUTLET_VISIT;
        try {
            c = db.rawQuery(query, null);
            if (c != null && c.getCount() > 0) {
                c.moveToFirst();
                do {


                    String cont_number = c.getString(c.getColumnIndex(contact));
                    String _owner_name = c.getString(c.getColumnIndex(owner_name));
                    String retailer_id = c.getString(c.getColumnIndex(retailerId));
                    String shopName = c.getString(c.getColumnIndex(shop_Name));
                    String total_visits = c.getString(c.getColumnIndex(TOTAL_VISIT_COUNT));
                    String visit_count = c.getString(c.getColumnIndex(VISIT_COUNT));
                    String user = c.getString(c.getColumnIndex(DONE_BY_USER));

                            String supervisor = c.getString(c.getColumnIndex(DONE_BY_SUPERVISOR));

                    New_Outlet_visit_Report_Model dbmodel = new New_Outlet_visit_Report_Model(cont_number,_owner_name,retailer_id,shopName,total_visits,visit_count,user,supervisor);
                    model.add(dbmodel);
                } while (c.moveToNext());
            }


        } catch (Exception e) {
            e.printStackTrace();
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
     * Reads every daily new-outlet row. The supervisor slot is passed "" because the daily table
     * has no supervisor column.
     */
    public ArrayList<New_Outlet_visit_Report_Model> get_AllData_New_Outlet_OB_Visit_Daily() {
        ArrayList<New_Outlet_visit_Report_Model> model = new ArrayList<>();

        db = this.getReadableDatabase();
        Cursor c = null;
        String query = "SELECT  * FROM " + DAILY_SALES_NEW_OUTLET_VISIT;
        try {
            c = db.rawQuery(query, null);
            if (c != null && c.getCount() > 0) {
                c.moveToFirst();
                do {


                    String cont_number = c.getString(c.getColumnIndex(contact));
                    String _owner_name = c.getString(c.getColumnIndex(owner_name));
                    String retailer_id = c.getString(c.getColumnIndex(retailerId));
                    String shopName = c.getString(c.getColumnIndex(shop_Name));
                    String total_visits = c.getString(c.getColumnIndex(TOTAL_VISIT_COUNT));
                    String visit_count = c.getString(c.getColumnIndex(VISIT_COUNT));
                    String done = c.getString(c.getColumnIndex(DONE_BY_USER));

                    New_Outlet_visit_Report_Model dbmodel = new New_Outlet_visit_Report_Model(cont_number,_owner_name,retailer_id,shopName,total_visits,visit_count,done,"");
                    model.add(dbmodel);
                } while (c.moveToNext());
            }


        } catch (Exception e) {
            e.printStackTrace();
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
     * Returns the sales category text for one salcatid, or "" when the id is unknown or the read
     * throws.
     */
    public String getcategorybyid(String id) //from sqlite database
    {
        String catName = "";
        db = this.getReadableDatabase();
        Cursor c = null;
        String query = "SELECT " + SAL_CAT + " FROM " + SALES_CAT_TABLE + " WHERE " + SALCAT_ID + "=?";
        try {

            c = db.rawQuery(query, new String[]{id});
            if (c != null && c.getCount() > 0) {
                c.moveToFirst();

                catName = c.getString(c.getColumnIndex(SAL_CAT));


            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return catName;

    }


    /**
     * Reads freezer complaints for one category and class. Owner name and contact come from the
     * retailerName and retailerNumber columns, where insert_Into_Freezer_Complaints_Table put
     * them. The constructor takes freezer brand before min number, the reverse of the order the
     * two are read just above.
     */
    public ArrayList<FReezer_Complaining_Model> get_FReezer_Complaining(String _category, String type) {
        ArrayList<FReezer_Complaining_Model> model = new ArrayList<>();

        db = this.getReadableDatabase();
        Cursor c = null;
        String query = "SELECT * FROM " + FREEZER_COMPLAINTS_TABLE + " WHERE " + category + " = ?  AND " + TYPE_OF_CALSS + " = ? ";
        try {
            c = db.rawQuery(query, new String[]{_category, type});

            if (c != null && c.getCount() > 0) {
                c.moveToFirst();
                do {


                    String complaint_id = c.getString(c.getColumnIndex(COMPLAINT_ID));
                    String retailer_id = c.getString(c.getColumnIndex(retailerId));
                    String shop_name = c.getString(c.getColumnIndex(SHOP_NAME));
                    String _owner_name = c.getString(c.getColumnIndex(retailerName));
                    String retClass = c.getString(c.getColumnIndex(TYPE_OF_CALSS));
                    String s_category = c.getString(c.getColumnIndex(category));
                    String contact_no = c.getString(c.getColumnIndex(retailerNumber));
                    String outlet_type = c.getString(c.getColumnIndex(outletType));
                    String modern_trade_type = c.getString(c.getColumnIndex(moderntradetypes));
                    String complaint_date = c.getString(c.getColumnIndex(COMPLAINT_DATE));
                    String issues = c.getString(c.getColumnIndex(ISSUES));
                    String discussion = c.getString(c.getColumnIndex(DISSUSSIONS));
                    String warranty = c.getString(c.getColumnIndex(WARRANTY));
                    String min_no = c.getString(c.getColumnIndex(MIN_NUMBER));
                    String freezer_brandm = c.getString(c.getColumnIndex(FREEZER_BRAND));
                    String done = c.getString(c.getColumnIndex(DONE_BY));


                    FReezer_Complaining_Model dbmodel = new FReezer_Complaining_Model(complaint_id, retailer_id, shop_name, _owner_name, contact_no, s_category, outlet_type, modern_trade_type, retClass, complaint_date, issues, discussion, warranty, freezer_brandm, min_no,done);
                    model.add(dbmodel);
                } while (c.moveToNext());
            }


        } catch (Exception e) {
            e.printStackTrace();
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




    // Filter data for branding

    public ArrayList<Branding_Report_Model> get_ALL_data_branding_Installation(String _category, String type) {
        ArrayList<Branding_Report_Model> model = new ArrayList<>();

        db = this.getReadableDatabase();
        Cursor c = null;
        String query = "SELECT * FROM " + BRANDING_TABLE + " WHERE " + category + " = ?  AND " + TYPE_OF_CALSS + " = ? ";
        try {
            c = db.rawQuery(query, new String[]{_category, type});

            if (c != null && c.getCount() > 0) {
                c.moveToFirst();
                do {
                    String retailer_id = c.getString(c.getColumnIndex(retailerId));
                    String shop_name = c.getString(c.getColumnIndex(SHOP_NAME));
                    String _owner_name = c.getString(c.getColumnIndex(retailerName));
                    String retClass = c.getString(c.getColumnIndex(TYPE_OF_CALSS));
                    String s_category = c.getString(c.getColumnIndex(category));
                    String contact_no = c.getString(c.getColumnIndex(retailerNumber));
                    String outlet_type = c.getString(c.getColumnIndex(outletType));
                    String modern_trade_type = c.getString(c.getColumnIndex(moderntradetypes));
                    String glow_sign = c.getString(c.getColumnIndex(GLOW_SIGN_IMAGE_DATA));
                    String wall_painting = c.getString(c.getColumnIndex(WALL_PAINTING_IMAGE_DATA));
                    String installed_date = c.getString(c.getColumnIndex(INSTALLED_DATE));
                    String out_shop = c.getString(c.getColumnIndex(OUT_SHOP_IMAGE_DATA));
                    String in_shop = c.getString(c.getColumnIndex(IN_SHOP_IMAGE_DATA));
                    String tracking_date = c.getString(c.getColumnIndex(TRACKING_DATE));
                    String signage = c.getString(c.getColumnIndex(SIGNAGE));
                    String installation_done_by = c.getString(c.getColumnIndex(INSTALLED_DONE_BY));
                    String tracking_done_by =c.getString(c.getColumnIndex(TRACKING_DONE_BY));



                    // The constructor takes seventeen values in the writer's order: retailer and
                    // contact fields, category and types, then installation images and date,
                    // tracking images and date, signage, and the two done-by names.
                    Branding_Report_Model dbmodel=new Branding_Report_Model(retailer_id,shop_name,_owner_name,contact_no,s_category
                            ,outlet_type,modern_trade_type,retClass,glow_sign,wall_painting,installed_date,out_shop,in_shop,tracking_date,signage,installation_done_by,tracking_done_by);
                    model.add(dbmodel);
                } while (c.moveToNext());
            }


        } catch (Exception e) {
            e.printStackTrace();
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
     * Same mapping as the installation reader, limited to rows that have a tracked date.
     */
    public ArrayList<Branding_Report_Model> get_ALL_data_branding_tacking(String _category, String type) {
        ArrayList<Branding_Report_Model> model = new ArrayList<>();

        db = this.getReadableDatabase();
        Cursor c = null;
        // tracked_date != '' drops rows whose tracked date is an empty string, and also rows where
        // it is NULL, because a comparison with NULL is never true in SQL.
        String query = "SELECT * FROM " + BRANDING_TABLE + " WHERE " + TRACKING_DATE + " != '' AND "+category+" = ?  AND " + TYPE_OF_CALSS + " = ? ";
        try {
            c = db.rawQuery(query, new String[]{_category, type});

            if (c != null && c.getCount() > 0) {
                c.moveToFirst();
                do {
                    String retailer_id = c.getString(c.getColumnIndex(retailerId));
                    String shop_name = c.getString(c.getColumnIndex(SHOP_NAME));
                    String _owner_name = c.getString(c.getColumnIndex(retailerName));
                    String retClass = c.getString(c.getColumnIndex(TYPE_OF_CALSS));
                    String s_category = c.getString(c.getColumnIndex(category));
                    String contact_no = c.getString(c.getColumnIndex(retailerNumber));
                    String outlet_type = c.getString(c.getColumnIndex(outletType));
                    String modern_trade_type = c.getString(c.getColumnIndex(moderntradetypes));
                    String glow_sign = c.getString(c.getColumnIndex(GLOW_SIGN_IMAGE_DATA));
                    String wall_painting = c.getString(c.getColumnIndex(WALL_PAINTING_IMAGE_DATA));
                    String installed_date = c.getString(c.getColumnIndex(INSTALLED_DATE));
                    String out_shop = c.getString(c.getColumnIndex(OUT_SHOP_IMAGE_DATA));
                    String in_shop = c.getString(c.getColumnIndex(IN_SHOP_IMAGE_DATA));
                    String tracking_date = c.getString(c.getColumnIndex(TRACKING_DATE));
                    String signage = c.getString(c.getColumnIndex(SIGNAGE));
                    String installation_done_by = c.getString(c.getColumnIndex(INSTALLED_DONE_BY));
                    String tracking_done_by =c.getString(c.getColumnIndex(TRACKING_DONE_BY));



                    Branding_Report_Model dbmodel=new Branding_Report_Model(retailer_id,shop_name,_owner_name,contact_no,s_category
                            ,outlet_type,modern_trade_type,retClass,glow_sign,wall_painting,installed_date,out_shop,in_shop,tracking_date,signage,installation_done_by,tracking_done_by);
                    model.add(dbmodel);
                } while (c.moveToNext());
            }


        } catch (Exception e) {
            e.printStackTrace();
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
     * Merges distributors whose visible column is 1 from the new and edit distributor tables, one
     * row per distributorId. Returns an empty list when neither table has a visible row.
     */
    public ArrayList<DistributorRegistrationModel> getSyncDistributorData() {

        ArrayList<DistributorRegistrationModel> model = new ArrayList<>();

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = null;
        // visible is a TEXT column, so the literal 1 is compared as text and matches the "1" that
        // changeVisibleStatus stores. UNION only drops rows identical in every column, internal_id
        // included, so a distributor present in both tables usually comes through twice, and GROUP
        // BY then keeps one of the two with no fixed rule for which.
        String query = "SELECT t.* FROM ("
                + "SELECT * FROM " + DISTRIBUTOR_TABLE_NAME + " WHERE  visible =1 "
                + " UNION "
                + "SELECT * FROM " + EDIT_DISTRIBUTOR_TABLE_NAME + " WHERE  visible =1" + ")" + " AS t "
                + " GROUP BY t.distributorId";

        try {
            c = db.rawQuery(query, null);

            if (c.getCount() > 0) {
                c.moveToFirst();
                while (!c.isAfterLast()) {
                    String brand_id = c.getString(c.getColumnIndex(brandid));
                    String dsr_Id = c.getString(c.getColumnIndex(distributorId));
                    String owner_image = c.getString(c.getColumnIndex(dsr_IMAGE));
                    String farm_imagee = c.getString(c.getColumnIndex(farm_Image));
                    String owner_name = c.getString(c.getColumnIndex(distributorName));
                    String farm_namee = c.getString(c.getColumnIndex(farm_name));
                    String phone_one = c.getString(c.getColumnIndex(dsr_Number1));
                    String phone_sec = c.getString(c.getColumnIndex(dsr_Number2));
                    String address_1 = c.getString(c.getColumnIndex(address_one));
                    String address_2 = c.getString(c.getColumnIndex(address_two));
                    String pincode = c.getString(c.getColumnIndex(PINCODE));
                    String city2 = c.getString(c.getColumnIndex(city));
                    String business = c.getString(c.getColumnIndex(type_of_business));
                    String remark = c.getString(c.getColumnIndex(comments));
                    String no_rq_dsr = c.getString(c.getColumnIndex(no_of_Dsr_Req));
                    String no_aavl_dsr = c.getString(c.getColumnIndex(no_of_Dsr_avl));
                    String turn_overr = c.getString(c.getColumnIndex(turn_over));

                    String districtId = c.getString(c.getColumnIndex(districtid));
                    String stateId1 = c.getString(c.getColumnIndex(stateId));
                    String lat = c.getString(c.getColumnIndex(LATITUDE));
                    String lang = c.getString(c.getColumnIndex(LONGITUDE));
                    String uid = c.getString(c.getColumnIndex("uId"));
                    String billed_by = c.getString(c.getColumnIndex("billed_by"));

                    String regid = c.getString(c.getColumnIndex(REGION_ID));
                    String code = c.getString(c.getColumnIndex(Dist_code));
                    String isvisible = c.getString(c.getColumnIndex(visible));
                    String is_verify = c.getString(c.getColumnIndex(is_verified));
                    // The argument after code is passed as "" and is not read from any column. The
                    // cityName and districtName columns are not read either.
                    DistributorRegistrationModel dbModel = new DistributorRegistrationModel(brand_id,
                            owner_image, farm_imagee, owner_name, farm_namee, phone_one, phone_sec, address_1,
                            address_2, pincode, stateId1, districtId, city2, business, remark, no_rq_dsr, no_aavl_dsr
                            , turn_overr, dsr_Id, lat, lang, uid, billed_by, regid, code,"",is_verify,isvisible);
                    model.add(dbModel);
                    c.moveToNext();
                }
            }
        } catch (Exception e) {
            // On an exception the rows built so far are returned. The finally block still closes
            // the cursor and the database before the method returns.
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
     * Pending complaint columns. Brandid holds the same string as brandid, Shopname the same as
     * shop_Name, and brandname the same as BRAND_NAME, so these names are reused as pending
     * complaint columns.
     */
    public static String Complaintdate="complaintdate";
    public static String Issues="issues";
    public static String Warranty="warranty";
    public static String Minno="minno";
    public static String Retid="retid";
    public static String Brandid="brandid";
    public static String Shopname="shopname";
    public static String Cid="cid";
    public static String brandname="brandname";

    /**
     * Declared this far down but, being static, set at class load, before onCreate builds the
     * retailer tables that use it.
     */
    public static String Freezer_Typeprovider = "Freezer_typeprovider";

    //leave table
    public static String LEAVE_TYPE = "leave_type";
    public static String LEAVE_TYPE_ID="leave_id";


    //district table columns
    public static String DISTRICT_ID = "district_id";
    public static String DISTRICT_NAME = "district_name";

    //offline visit columns
    public static String TIMESTAMP = "timestamp";
    public static String VISIT_REASON = "visit_reason";
    public static String VISIT_REMARK = "visit_remark";

    //start stop columns
    public static String STATUS = "status";


    //////get outlet type name by Id
    public String getoutletbyid(String outletid){
        String outletnameName = "";
        db = this.getReadableDatabase();
        String query = "SELECT " + OUTLET_TYPE + " FROM " + OUTLET_TYPE_TABLE + " WHERE " + OUTLET_ID + "=?";
        Cursor c = null;
        try{
            c = db.rawQuery(query, new String[]{outletid});
            if (c!=null && c.getCount()>0) {
                c.moveToFirst();
                outletnameName = c.getString(c.getColumnIndex(OUTLET_TYPE));
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if (c!=null)
                c.close();
            if (db!= null)
                db.close();
        }
        return outletnameName;
    }


    //////get moderntrade name by Id
    public String getmoderntradebyid(String moderntradeid){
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
        // Upserts a district keyed on district_id and returns the update count, the new row id, or
        // -1.
        long count = -1;
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        try{
            cv.put(DISTRICT_ID, model.getDistrictId());
            cv.put(DISTRICT_NAME, model.getDistrictName());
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
        // Upserts into the edit-retailer table keyed on retailerId. The field list matches
        // insertIntoNewRetailerTable column for column, which getSyncedRetailers relies on when it
        // UNIONs the two tables.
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
            // When the retailer already has an edit row, it is overwritten. Otherwise a new edit
            // row is added, and the main new-retailer row is left untouched either way.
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
     * Edit-table upsert for the _skei tables, paired with getSyncedRetailersskei.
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
     * Edit-table upsert for the _ucjohn tables, paired with getSyncedRetailersucjohn.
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
        // Appends a row on every call, with no key. The model's sync status goes into is_verified,
        // which getAllUnsyncedStartStopworks and getUnsyncedCount1 compare with "0".
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        try{
            cv.put(LATITUDE, model.getLatitude());
            cv.put(LONGITUDE, model.getLongitude());
            cv.put("date", model.getDate());
            cv.put(STATUS, model.getStatus());
            cv.put(is_verified, model.getSyncStatus());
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
            cv.put("msg", model.getMessage());
            cv.put("leave_date", model.getLeaveDate());
            cv.put("leave_to_date", model.getLeavetoDate());
            cv.put("is_apporved", model.getIsApporved());
            cv.put(LEAVE_TYPE, model.getLeavetype());
            // Keyed on leave_id, so saving a leave whose id is already stored replaces its
            // message, dates, type and approval state instead of adding a row.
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
        // Plain insert with no key check. The same complaint id saved twice gives two rows, and
        // deleteFrompendingcomplaint later removes both because it deletes by cid.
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
        // Because the update key is retailerId, a second visit to the same retailer replaces the
        // first row, including its timestamp and sync flag, instead of adding one. The feedback
        // goes into visit_reason and the remarks into visit_remark.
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
            // The result is the update count, the new row id, or -1. deleteRowVisitTable later
            // removes rows by the timestamp stored here.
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
        // Same keyed upsert as the offline visit writer, into the zero OB visit table. One row per
        // retailer, replaced on each new visit.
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

    /**
     * RETAILER_ID and retailer_id hold the same string and name the POS tracking table's retailer
     * column. The other tables use retailerId.
     */
    public static String RETAILER_ID = "retailer_id";
    public static String IMAGE_DATA = "image_data";
    public static String retailer_id = "retailer_id";
    public static String pos_date = "pos_date";
    /**
     * GLOW_SIGN_IMAGE_DATA and WALL_PAINTING_IMAGE_DATA are image columns of both the POS
     * installed and the branding tables. LOCATION and IMAGE_DATA belong to the market visit table.
     */
    public static String GLOW_SIGN_IMAGE_DATA = "glow_sign";
    public static String WALL_PAINTING_IMAGE_DATA = "wall_painting";
    public static String LOCATION = "location";

    //insert data into courtesy visit table
    public long insertIntocourtesyVisitTable(CourtesyVisitModel courtesyVisitModel) {
        // Upserts a courtesy visit keyed on retailerId, so each retailer keeps only its latest
        // courtesy visit. Returns the update count, the new row id, or -1.
        long mInsertId = -1;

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
            mInsertId = mDatabase.update(COURTESY_VISIT_TABLE_NAME, contentValues, retailerId + "=?", new String[]{courtesyVisitModel.getRetailerId()});
            if (mInsertId < 1) {
                mInsertId = mDatabase.insert(COURTESY_VISIT_TABLE_NAME, null, contentValues);
            }
        } catch (Exception e) {
            e.printStackTrace();


        } finally {
            if (mDatabase != null) {
                mDatabase.close();
            }

        }
        return mInsertId;
    }


    //insert data into market visit table
    public long insertIntoMarketVisitTable(DisplayModel marketinsideModel) {
        // Always appends, with no update-by-key step, so every call adds a row. retailerName
        // receives the chain name and retailerId the outlet id, and the status column holds the
        // model's paid status.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();

        try {
            contentValues.put(brandid, marketinsideModel.getBrandid());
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
            contentValues.put(LONGITUDE, marketinsideModel.getLongitude());
            contentValues.put(STATUS, marketinsideModel.getPaid_status());
            contentValues.put(is_verified, marketinsideModel.getIsVerified());


            // insert reports failure as -1 instead of throwing, and this check turns that into the
            // -1 result. finally still closes the handle on the early return.
            if (db.insert(MARKET_VISIT_TABLE_NAME, null, contentValues) == -1) {
                return -1;
            }

        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        } finally {
            db.close();
        }
        // 1 means the row was stored; -1 means the insert failed or an exception was caught.
        return 1;
    }

    //insert data into pos tracking table
    public long insertIntopostrackingTable(Pos_tracking_Model pos_tracking_model) {
        // Keyed on pos_date rather than on the retailer. Two tracking records with the same date
        // string replace each other even for different retailers, while different dates for one
        // retailer add separate rows.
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
        // Upserts POS installation data keyed on retailerId. The model's date goes into the
        // timestamp column and its owner name into retailerName.
        long mInsertId = -1;
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        try {
            contentValues.put(brandid, pos_installed_model.getBrandid());
            contentValues.put(retailerId, pos_installed_model.getRetailer_id());
            contentValues.put(retailerName, pos_installed_model.getOwner_name());
            contentValues.put(retailerNumber, pos_installed_model.getContact_no());
            contentValues.put(GLOW_SIGN_IMAGE_DATA, pos_installed_model.getGlow_sign());
            contentValues.put(WALL_PAINTING_IMAGE_DATA, pos_installed_model.getWall_painting());
            contentValues.put(TIMESTAMP, pos_installed_model.getPos_date());
            contentValues.put(TIMESTAMP, pos_installed_model.getPos_date());
            contentValues.put(SHOP_NAME, pos_installed_model.getShop_name());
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
        // Reads only the main distributor table, filtered by brand, and ignores the visible flag.
        // This is unlike getSyncDistributorData, which merges the edit table and needs visible to
        // be 1.
        Cursor cursor = null;
        ArrayList<DistributorRegistrationModel> getDistributor = new ArrayList<DistributorRegistrationModel>();
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT * FROM " + DISTRIBUTOR_TABLE_NAME + " WHERE " + brandid + "=?";
        try {
            cursor = db.rawQuery(selectQuery, new String[]{brid});
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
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
                    String uid = cursor.getString(cursor.getColumnIndex("uId"));
                    String billed_by = cursor.getString(cursor.getColumnIndex("billed_by"));
                    String regid = cursor.getString(cursor.getColumnIndex(REGION_ID));
                    String code = cursor.getString(cursor.getColumnIndex(Dist_code));
                    String isvisible = cursor.getString(cursor.getColumnIndex(visible));
                    String is_verify = cursor.getString(cursor.getColumnIndex(is_verified));


                    // Same constructor layout as in getSyncDistributorData, with "" in the slot
                    // after code.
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
        // Returns start-stop rows whose is_verified is "0", in table order. The date column is
        // read by its inline name.
        Cursor cursor = null;
        ArrayList<StartStopModel1> startStopModels = new ArrayList<StartStopModel1>();
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT * FROM " + START_STOP_WORK_TABLE + " WHERE " + is_verified + "=?";
        try {
            cursor = db.rawQuery(selectQuery, new String[]{"0"});
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    String lat = cursor.getString(cursor.getColumnIndex(LATITUDE));
                    String lang = cursor.getString(cursor.getColumnIndex(LONGITUDE));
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
        // The constructor takes brand, shop, owner name, contact, glow sign, wall painting, date
        // and retailer id, in that order, with the retailer id last.
        ArrayList<Pos_installed_Model> getallInstalledModels = new ArrayList<Pos_installed_Model>();
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT * FROM " + POS_INSTALLED_OUTLETS + " WHERE " + brandid + "=?";
        try {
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
        // Returns null when no row has this id or the read throws, and otherwise builds the model
        // from the first matching row. The handle comes from getWritableDatabase and is kept in
        // the shared db field.
        Cursor cursor = null;
        RetailerRegistrationDetails mRegistrationModel = null;
        // DBHelper.retailerId is needed because the parameter named retailerId shadows the column
        // constant inside this method.
        String query = "SELECT * FROM " + OFFLINE_RETAILER_TABLE_NAME + " WHERE " + DBHelper.retailerId + "=?";
        try {
            db = this.getWritableDatabase();
            cursor = db.rawQuery(query, new String[]{retailerId});

            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                String brand_id = cursor.getString(cursor.getColumnIndex(brandid));
                String distyId = cursor.getString(cursor.getColumnIndex(distributorId));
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

                // outType is passed twice, in the outlet type slot and again after the visibility
                // status, the same way the other retailer readers call this constructor.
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

    public static String REGION_NAME="region_name";

    public static String BRAND_ID = "bid";


    public static String lat = "lat";
    public static String lang = "lang";



    /**
     * Merges visible retailers from the main new and edit retailer tables, one row per retailerId.
     * The text comparison of visible with 1 and the way GROUP BY picks one of two copies work as
     * in getSyncDistributorData.
     */
    public ArrayList<RetailerRegistrationDetails> getSyncedRetailers() {

        ArrayList<RetailerRegistrationDetails> model = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = null;
        // visible is matched in both halves of the UNION, so an edit row only takes part when its
        // own visible is 1, whatever the main row holds.
        String INTERSECT_Q = "SELECT t.* FROM (SELECT * FROM " + OFFLINE_RETAILER_TABLE_NAME+" WHERE  "+visible+" =1 " +
                " UNION SELECT * FROM " + EDIT_RETAILER_TABLE_NAME+" WHERE  "+visible+" =1" +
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
            // An exception returns the retailers read so far. finally still closes the cursor and
            // the handle.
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
     * Same merge over the _skei new and edit retailer tables.
     */
    public ArrayList<RetailerRegistrationDetails> getSyncedRetailersskei() {

        ArrayList<RetailerRegistrationDetails> model = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = null;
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
     * Same merge over the _ucjohn new and edit retailer tables.
     */
    public ArrayList<RetailerRegistrationDetails> getSyncedRetailersucjohn() {

        ArrayList<RetailerRegistrationDetails> model = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = null;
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
     * Returns the regions stored for one brand, in table order. Rows stored with a NULL brandid
     * never match.
     */
    public ArrayList<RegionModel> getregiondata(String brandiduser)
    {

        ArrayList<RegionModel> model = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        Cursor c = null;

        String query = "SELECT * FROM " + REGION_TABLE + " WHERE " + brandid + "=?";

        try {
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
     * Returns every freezer brand. The loop's local brandid and brandname shadow the static column
     * constants, but the reads use BRAND_ID and BRAND_NAME, so the columns read are unaffected.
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
     * Returns the beats stored for one brand, filling each model through its setters with brand,
     * beat id, beat name and region id.
     */
    public ArrayList<DatabaseModelBeat> getAllBeats(String brandidret) {

        ArrayList<DatabaseModelBeat> BeatList = new ArrayList<>();

        Cursor c = null;

        SQLiteDatabase db = this.getWritableDatabase();

        String query="SELECT * FROM "+ BEAT_TABLE_NAME+" WHERE "+brandid+"=?";

        try {

            c = db.rawQuery(query,new String[]{brandidret});

            if (c.getCount() > 0) {
                // moveToFirst returns false on an empty cursor. Together with the count check, the
                // loop only starts on a positioned row.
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

	public static String CHAIN_ID = "chain_id";
	public static String CHAIN_NAME = "chain_name";

	/**
	 * Returns every sales category. The condition checks the count and moveToFirst together, so
	 * the loop starts only when the cursor sits on a row.
	 */
	public ArrayList<Salescategory_Model> getallsaleacat()
	{
		ArrayList<Salescategory_Model> SalesList = new ArrayList<>();

		Cursor c = null;
		SQLiteDatabase db = getWritableDatabase();

		String query = "SELECT * FROM " + SALES_CAT_TABLE;
		try
		{
			c = db.rawQuery(query,null);
			if (c.getCount() > 0 && c.moveToFirst())
			{
				while (!c.isAfterLast())
				{
					Salescategory_Model salN = new Salescategory_Model();
					salN.setSalcatid(c.getString(c.getColumnIndex(SALCAT_ID)));
					salN.setSalcattypeid(c.getString(c.getColumnIndex(SALCAT_TYPEID)));
					salN.setSalcat(c.getString(c.getColumnIndex(SAL_CAT)));
					SalesList.add(salN);
					c.moveToNext();
				}
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			if (c != null)
				c.close();
			if (db != null)
				db.close();
		}
		return SalesList;
	}
	/**
	 * Returns every modern trade entry with its id, name and outlet type id. Exceptions are
	 * printed and the entries read so far are returned.
	 */
	public ArrayList<Moderntrade_Model> getallmoderntrades()
	{
		ArrayList<Moderntrade_Model> Modernlist = new ArrayList<>();

		Cursor c = null;
		SQLiteDatabase db = getWritableDatabase();

		String query = "SELECT * FROM " + MODERN_TRADE_TABLE;
		try
		{
			c = db.rawQuery(query,null);
			if (c.getCount() > 0 && c.moveToFirst())
			{
				while (!c.isAfterLast())
				{
					Moderntrade_Model modernN = new Moderntrade_Model();
					modernN.setMid(c.getString(c.getColumnIndex(MODERNTRADE_ID)));
					modernN.setModerntradenames(c.getString(c.getColumnIndex(MODERNTRADE_NAME)));
					modernN.setOulettypeid(c.getString(c.getColumnIndex(OUTLET_TYPE_ID)));
					Modernlist.add(modernN);
					c.moveToNext();
				}
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			if (c != null)
				c.close();
			if (db != null)
				db.close();
		}
		return Modernlist;
	}
	/**
	 * Returns the outlet types whose categoryTypeId equals id. An id with no linked types gives an
	 * empty list.
	 */
	public ArrayList<Outlettype_Model> getoulets(String id)
	{
		ArrayList<Outlettype_Model> outletlist = new ArrayList<>();

		Cursor c = null;
		SQLiteDatabase db = getWritableDatabase();

		String query = "SELECT * FROM " + OUTLET_TYPE_TABLE+ " WHERE "+ CAT_TYPE_ID + " =?";
		try
		{
			c = db.rawQuery(query, new String[]{id});
			if (c.getCount() > 0 && c.moveToFirst())
			{
				while (!c.isAfterLast())
				{
					Outlettype_Model outletN = new Outlettype_Model();
					outletN.setOutletid(c.getString(c.getColumnIndex(OUTLET_ID)));
					outletN.setOutlettype(c.getString(c.getColumnIndex(OUTLET_TYPE)));
					outletN.setCategoryTypeId(c.getString(c.getColumnIndex(CAT_TYPE_ID)));
					outletlist.add(outletN);
					c.moveToNext();
				}
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			if (c != null)
				c.close();
			if (db != null)
				db.close();
		}
		return outletlist;
	}

	/**
	 * Returns every stored city. getCitybyId below resolves a single id to its name.
	 */
	public ArrayList<CityModel> getAllCity()
	{
		ArrayList<CityModel> cityList = new ArrayList<>();

		Cursor c = null;
		SQLiteDatabase db = getWritableDatabase();

		String query = "SELECT * FROM " + CITIES_TABLE_NAME;
		try
		{
			c = db.rawQuery(query,null);
			if (c.getCount() > 0 && c.moveToFirst())
			{
				while (!c.isAfterLast())
				{
					CityModel cityn = new CityModel();
					cityn.setCityId(c.getString(c.getColumnIndex(CITIES_ID)));
					cityn.setCityName(c.getString(c.getColumnIndex(CITIES_NAME)));
					cityList.add(cityn);
					c.moveToNext();
				}
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			if (c != null)
				c.close();
			if (db != null)
				db.close();
		}
		return cityList;
	}

	/**
	 * Resolves a city id to its name, or "" when the id is not stored. This one uses the shared db
	 * field.
	 */
	public String getCitybyId( String id)
	{
		String citynames = "";
		db =  this.getReadableDatabase();
		Cursor c = null;

		final String query = "SELECT " + CITIES_NAME + " FROM " + CITIES_TABLE_NAME
				+ " WHERE " + CITIES_ID + "=?";

		try
		{
			c = db.rawQuery(query, new String[]{id});

			if (c != null && c.getCount() > 0)
			{
					c.moveToFirst();
					citynames = c.getString(c.getColumnIndex(CITIES_NAME));
			}

		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			if (c != null)
				c.close();
			if (db != null)
				db.close();
		}

		return citynames;
	}

	/**
	 * Returns every stored state with its id and name.
	 */
	public ArrayList<StateModel> getAllState()
	{
		ArrayList<StateModel> stateList = new ArrayList<>();

		Cursor c = null;
		SQLiteDatabase db = getWritableDatabase();

		String query = "SELECT * FROM " + STATES_TABLE_NAME;
		try
		{
			c = db.rawQuery(query,null);
			if (c.getCount() > 0 && c.moveToFirst())
			{
				while (!c.isAfterLast())
				{
					StateModel staten = new StateModel();
					staten.setStateId(c.getString(c.getColumnIndex(STATE_ID)));
					staten.setStateName(c.getString(c.getColumnIndex(STATE_NAME)));
					stateList.add(staten);
					c.moveToNext();
				}
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			if (c != null)
				c.close();
			if (db != null)
				db.close();
		}
		return stateList;
	}

	/**
	 * Resolves a state id to its name, or "" when the id is unknown or the read throws.
	 */
	public String getStatebyId( String id)
	{
		String statenames = "";
		db =  this.getReadableDatabase();
		Cursor c = null;

		final String query = "SELECT " + STATE_NAME + " FROM " + STATES_TABLE_NAME
				+ " WHERE " + STATE_ID + "=?";

		try
		{
			c = db.rawQuery(query, new String[]{id});

			if (c != null && c.getCount() > 0)
			{
				c.moveToFirst();
				statenames = c.getString(c.getColumnIndex(STATE_NAME));
			}

		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			if (c != null)
				c.close();
			if (db != null)
				db.close();
		}

		return statenames;
	}

	/**
	 * Returns every stored district with its id and name.
	 */
	public ArrayList<DistrictModel> getdistrict()
	{
		ArrayList<DistrictModel> districtList = new ArrayList<>();

		Cursor c = null;
		SQLiteDatabase db = getWritableDatabase();

		String query = "SELECT * FROM " + DISTRICT_TABLE_NAME;
		try
		{
			c = db.rawQuery(query,null);
			if (c.getCount() > 0 && c.moveToFirst())
			{
				while (!c.isAfterLast())
				{
					DistrictModel districtn = new DistrictModel();
					districtn.setDistrictId(c.getString(c.getColumnIndex(DISTRICT_ID)));
					districtn.setDistrictName(c.getString(c.getColumnIndex(DISTRICT_NAME)));
					districtList.add(districtn);
					c.moveToNext();
				}
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			if (c != null)
				c.close();
			if (db != null)
				db.close();
		}
		return districtList;
	}

	/**
	 * Resolves a district id to its name, or "" when none matches.
	 */
	public String getdistrictbyId( String id)
	{
		String districtnames = "";
		db =  this.getReadableDatabase();
		Cursor c = null;

		final String query = "SELECT " + DISTRICT_NAME + " FROM " + DISTRICT_TABLE_NAME
				+ " WHERE " + DISTRICT_ID + "=?";

		try
		{
			c = db.rawQuery(query, new String[]{id});

			if (c != null && c.getCount() > 0)
			{
				c.moveToFirst();
				districtnames = c.getString(c.getColumnIndex(DISTRICT_NAME));
			}

		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			if (c != null)
				c.close();
			if (db != null)
				db.close();
		}

		return districtnames;
	}

	/**
	 * paramName and required are written into the SQL text as column names, so they must be beat
	 * table columns such as BEAT_ID or BEAT_NAME; only paramValue is bound. Example:
	 * getBeatData(BEAT_ID, "12", BEAT_NAME) returns the name of beat 12, or "" when there is none.
	 */
	public String getBeatData(String paramName, String paramValue, String required)
	{
		String value = "";
		SQLiteDatabase db = getWritableDatabase();
		Cursor c = null;

		String query = "SELECT " + required + " FROM " + BEAT_TABLE_NAME + " WHERE " + paramName + " =?";

		try
		{
			c = db.rawQuery(query, new String[]{paramValue});
			if (c.getCount() > 0)
			{
				c.moveToFirst();
				value = c.getString(c.getColumnIndex(required));
			}
		} catch (Exception ex)
		{
			ex.printStackTrace();
		}
		finally
		{
			// This finally closes the cursor and then the database.
			if (c != null)
				c.close();
			db.close();
		}
		return value;
	}

	/**
	 * Returns every chain id and name pair, in table order.
	 */
	public ArrayList<ChainName_Model> getAllChain()
	{
		ArrayList<ChainName_Model> ChainameList = new ArrayList<>();

		Cursor c = null;
		SQLiteDatabase db = getWritableDatabase();

		String query = "SELECT * FROM " + CHAIN_NAMES_TABLE;
		try
		{
			c = db.rawQuery(query,null);
			if (c.getCount() > 0 && c.moveToFirst())
			{
				while (!c.isAfterLast())
				{
					ChainName_Model chainN = new ChainName_Model();
					chainN.setChain_Id(c.getString(c.getColumnIndex(CHAIN_ID)));
					chainN.setChain_Name(c.getString(c.getColumnIndex(CHAIN_NAME)));
					ChainameList.add(chainN);
					c.moveToNext();
				}
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			if (c != null)
				c.close();
			if (db != null)
				db.close();
		}
		return ChainameList;
	}

	/**
	 * Walks every row with this chain name and keeps the last id, so with duplicate names the most
	 * recently stored row's id is returned when rows come back in insertion order. Returns "" when
	 * the name is unknown.
	 */
	public String getAllChainId(String name)
	{
       String id = "";
		SQLiteDatabase db = getReadableDatabase();
		Cursor c = null;

		final String query = "SELECT " + CHAIN_ID + " FROM " + CHAIN_NAMES_TABLE+ " WHERE "+CHAIN_NAME + " = ?";
		final String[] params = new String[] { name  };

		try{

			c = db.rawQuery(query, params);
			if (c.getCount() > 0){
				c.moveToFirst();
				while (!c.isAfterLast()){
					id = c.getString(c.getColumnIndex(CHAIN_ID));
					c.moveToNext();
				}
			}
		}catch (final Exception e){
			return id;
		} finally{
			if (c != null)
				c.close();

			if (db != null)
				db.close();
		}
		return id;
	}

	/**
	 * Returns every stored leave with its id, message, type, start and end dates and approval
	 * state. An exception ends the read with the leaves built so far.
	 */
	public ArrayList<Appiled_leave_Model> getAllLeavesList()
	{
		ArrayList<Appiled_leave_Model> model = new ArrayList<Appiled_leave_Model>();

		final SQLiteDatabase db = this.getReadableDatabase();
		Cursor c = null;

		final String query = "SELECT * FROM leave_list_table";
		ArrayList<String> arrayList = new ArrayList<>();
		try {

			c = db.rawQuery(query, null);
			if (c.getCount() > 0) {
				c.moveToFirst();
				while (!c.isAfterLast()) {

					final String detailid = c.getString(c.getColumnIndex(LEAVE_TYPE_ID));
					final String msg  = c.getString(c.getColumnIndex("msg"));
					final String leave_Type  = c.getString(c.getColumnIndex(LEAVE_TYPE));
					final String leave_date   = c.getString(c.getColumnIndex("leave_date"));
					final String leave_todate   = c.getString(c.getColumnIndex("leave_to_date"));
					final String is_Apporved   = c.getString(c.getColumnIndex("is_apporved"));

					final Appiled_leave_Model dbModel =new  Appiled_leave_Model(detailid,msg,leave_Type,leave_date,leave_todate,is_Apporved);
					model.add(dbModel);

					c.moveToNext();
				}
			}

		} catch (final Exception e) {

		} finally {
			if (c != null)
				c.close();

			if (db != null)
				db.close();
		}
		return model;
	}


	/**
	 * Returns every pending complaint in table order. The constructor takes cid, date, issues,
	 * warranty, minno, retid, brandid, shop name and brand name in that order.
	 */
	public ArrayList<PendingComplaintModel> getAllpendingcomplaintList()
	{
		ArrayList<PendingComplaintModel> model = new ArrayList<PendingComplaintModel>();

		final SQLiteDatabase db = this.getReadableDatabase();
		Cursor c = null;

		final String query = "SELECT * FROM "+ PENDINCOMPLAINT_TABLE;
		ArrayList<String> arrayList = new ArrayList<>();
		try {

			c = db.rawQuery(query, null);
			if (c.getCount() > 0) {
				c.moveToFirst();
				while (!c.isAfterLast()) {

					final String cid = c.getString(c.getColumnIndex(Cid));
					final String complaintdate= c.getString(c.getColumnIndex(Complaintdate));
					final String issues= c.getString(c.getColumnIndex(Issues));
					final String warranty= c.getString(c.getColumnIndex(Warranty));
					final String minno= c.getString(c.getColumnIndex(Minno));
					final String retid= c.getString(c.getColumnIndex(Retid));
					final String brandid= c.getString(c.getColumnIndex(Brandid));
					final String shopname= c.getString(c.getColumnIndex(Shopname));
					final String brand_name= c.getString(c.getColumnIndex(brandname));
					final PendingComplaintModel dbModel =new  PendingComplaintModel(cid,complaintdate,issues,warranty,minno,retid,brandid,shopname,brand_name);
					model.add(dbModel);

					c.moveToNext();
				}
			}

		} catch (final Exception e) {

		} finally {
			if (c != null)
				c.close();

			if (db != null)
				db.close();
		}
		return model;
	}



	/**
	 * Resolves a chain id to its name. If several rows share the id, the last one read wins; if
	 * none does, the result is "".
	 */
	public String getChainName(String _id)
	{

		String _name = "";
		SQLiteDatabase db = getReadableDatabase();
		Cursor c = null;

		final String query = "SELECT " + CHAIN_NAME + " FROM " + CHAIN_NAMES_TABLE+ " WHERE "+CHAIN_ID
				+ " = ?";
		final String[] params = new String[] { _id };

		try{

			c = db.rawQuery(query, params);
			if (c.getCount() > 0){
				c.moveToFirst();
				while (!c.isAfterLast()){
					_name = c.getString(c.getColumnIndex(CHAIN_NAME));
					c.moveToNext();
				}
			}

		}catch (final Exception e){
			return _name;
		} finally{
			if (c != null)
				c.close();

			if (db != null)
				db.close();
		}
		return _name;

	}




	/**
	 * Empties the listed tables and keeps their schema. The start-stop, pending complaint, leave,
	 * POS request, POS installed, proposed retailer, sales category, outlet type, modern trade and
	 * freezer brand tables are not cleared. All deletes share one try without a transaction, so an
	 * exception stops the remaining deletes while those already done stay done, and the exception
	 * is swallowed.
	 */
	public void deleteDatabase()
	{
		SQLiteDatabase db = getWritableDatabase();

		try
		{
			// delete with a null where clause removes every row of the table.
			db.delete(DISTRIBUTOR_TABLE_NAME, null, null);

			db.delete(EDIT_DISTRIBUTOR_TABLE_NAME, null, null);

			db.delete(OFFLINE_RETAILER_TABLE_NAME, null, null);

			db.delete(OFFLINE_RETAILER_TABLE_NAME_SKEI, null, null);

			db.delete(OFFLINE_RETAILER_TABLE_NAME_UCJOHN, null, null);

			db.delete(EDIT_RETAILER_TABLE_NAME, null, null);

			db.delete(EDIT_RETAILER_TABLE_NAME_SKEI, null, null);

			db.delete(EDIT_RETAILER_TABLE_NAME_UCJOHN, null, null);

			db.delete(ALL_BRANDS_Color, null, null);

			db.delete(REGION_TABLE, null, null);

			db.delete(BEAT_TABLE_NAME, null, null);

			db.delete(STATES_TABLE_NAME, null, null);

			db.delete(DISTRICT_TABLE_NAME, null, null);

			db.delete(CITIES_TABLE_NAME, null, null);

			db.delete(OFFLINE_VISIT_TABLE_NAME, null, null);

			db.delete(COURTESY_VISIT_TABLE_NAME, null, null);

			db.delete(Zeroob_VISIT_TABLE_NAME, null, null);

			db.delete(POS_TRACKING_TABLE_NAME, null, null);

			db.delete(MARKET_VISIT_TABLE_NAME, null, null);

			db.delete(PLAN_VS_ACTUAL_NOT_VISITED_MONTHLY, null, null);

			db.delete(PLAN_VS_ACTUAL_NOT_VISITED_TODAY, null, null);

			db.delete(FREEZER_COMPLAINTS_TABLE, null, null);

			db.delete(MONTHLY_SALES_COURTESY_VISIT, null, null);
			db.delete(MONTHLY_SALES_COURTESY_Consolidate_VISIT, null, null);
			db.delete(MONTHLY_SALES_ZERO_OB_VISIT, null, null);
			db.delete(MONTHLY_SALES_ZERO_OB_Consolidate_VISIT, null, null);
			db.delete(MONTHLY_SALES_NEW_OUTLET_VISIT, null, null);
			db.delete(MONTHLY_SALES_OB_VISIT, null, null);
			db.delete(MONTHLY_SALES_OB_Consolidate_VISIT, null, null);

			db.delete(DAILY_SALES_OB_VISIT, null, null);
			db.delete(DAILY_SALES_ZERO_OB_VISIT, null, null);
			db.delete(DAILY_SALES_NEW_OUTLET_VISIT, null, null);
			db.delete(DAILY_SALES_COURTESY_VISIT, null, null);

			db.delete(BRANDING_TABLE, null, null);
			db.delete(CHAIN_NAMES_TABLE,null,null);
		}
		catch (Exception ex)
		{

		}
		finally
		{
			db.close();
		}

	}

    /**
     * Columns of both POS request tables. Type holds the board type that the delete methods match
     * on.
     */
    public static String Type = "type";
    public static String Width = "width";
    public static String Height = "height";
    public static String TOTSQFT = "totsqft";
    public static String Cost = "cost";

    /**
     * Clears the whole monthly plan-versus-actual table. An exception is swallowed, and finally
     * still closes the handle on that early return.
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
    /**
     * Clears the whole today plan-versus-actual table, with the same swallow-and-close handling.
     */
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
     * Removes every row of the daily zero OB table.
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

    /**
     * Removes every row of the daily OB table.
     */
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

    /**
     * Removes every row of the daily courtesy table.
     */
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

    /**
     * Removes every row of the daily new-outlet table.
     */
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
     * Removes every row of the monthly OB table. The consolidate table has its own delete method
     * below.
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

    /**
     * Removes every row of the monthly OB consolidate table.
     */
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

    /**
     * Removes every row of the monthly courtesy table.
     */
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
    /**
     * Removes every row of the monthly courtesy consolidate table.
     */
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
    /**
     * Removes every row of the monthly new-outlet table.
     */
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

    /**
     * Removes every row of the monthly zero OB table.
     */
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

    /**
     * Removes every row of the monthly zero OB consolidate table.
     */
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
     * Removes every stored freezer complaint. Nothing is returned, so callers cannot tell how many
     * rows went.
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
    /**
     * Removes every branding row, covering both installation and tracking data.
     */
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
     * Removes every leave with this leave id. Returns true only when at least one row was deleted,
     * and false when none matched or an exception was caught.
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
     * Removes every pending complaint with this cid, including duplicates left by repeated
     * inserts. Returns true when at least one row went.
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
     * Deletes offline visit rows whose timestamp equals the given string exactly. Every row with
     * that timestamp goes, and the result is true when at least one did.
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
        // Reads rows of the main new-retailer table whose is_verified equals the given value, for
        // example "0" for rows not yet sent. The _skei, _ucjohn and edit tables are not read here.
        ArrayList<RetailerRegistrationDetails> model2 = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = null;

        String query = "SELECT * FROM " + OFFLINE_RETAILER_TABLE_NAME + " WHERE " + is_verified + "=?";
        try {
            c = db.rawQuery(query, new String[]{is_verifieda});
            if (c.getCount() > 0) {
                c.moveToFirst();
                while (!c.isAfterLast()) {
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


                    // Same constructor layout as the other retailer readers, with outType passed
                    // twice.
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
            if (c != null)
                c.close();
            if (db != null)
                db.close();
        }
        return model2;
    }


    /**
     * Appends a board line to the POS request table. All five columns are NOT NULL, so a null
     * field means nothing is stored, and nothing is returned.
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
     * Appends a board line to the second POS request table, from a PosreqModel2.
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
     * The locals cat_name, pname, carton, pack and pid hold type, width, height, total square feet
     * and cost, in the order the constructor expects them. An exception ends the read with the
     * lines built so far.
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
     * Same read over the second POS request table, building PosreqModel2 objects.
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
     * Matches on the type column, so every line with that board type is removed, not just one.
     * Returns true when at least one row went.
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
     * Type-based delete on the second POS request table, removing all lines of that board type.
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
     * Clears the first POS request table. Returns false when the table was already empty or an
     * exception was caught.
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
     * Clears the second POS request table, with the same boolean rule.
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

    /**
     * Adds up the rows with is_verified "0" across fourteen tables: both distributor tables, the
     * six retailer tables, start-stop work, the offline, courtesy and zero OB visit tables, market
     * visits and POS tracking. Example: 2 unsent distributors, 1 edited retailer and 3 start-stop
     * rows give 6.
     */
    public int  getUnsyncedCount1() {
        int unsyncedCount = 0;
        Cursor distycursor = null;
        Cursor editDistributorCursor = null;
        Cursor retailercursor = null;
        Cursor retailercursorskei = null;
        Cursor retailercursorucjohn = null;
        Cursor editreatilercursor = null;
        Cursor editreatilercursorskei = null;
        Cursor editreatilercursorucjohn = null;
        Cursor startStopWorkCursor = null;
        Cursor orderbookingvisitcursor = null;
        Cursor courtesyvisitcursor = null;
        Cursor zeroobvisitcursor = null;
        Cursor marketvisitcursor = null;
        Cursor postrackigcursor = null;

        String distyQuery = "SELECT * FROM " + DISTRIBUTOR_TABLE_NAME + " WHERE " + is_verified + "=?";
        String newRetailerQuery = "SELECT * FROM " + OFFLINE_RETAILER_TABLE_NAME + " WHERE " + is_verified + "=?";
        String newRetailerQueryskei = "SELECT * FROM " + OFFLINE_RETAILER_TABLE_NAME_SKEI + " WHERE " + is_verified + "=?";
        String newRetailerQueryucjohn = "SELECT * FROM " + OFFLINE_RETAILER_TABLE_NAME_UCJOHN + " WHERE " + is_verified + "=?";
        String editDistributorQuery = "SELECT * FROM " + EDIT_DISTRIBUTOR_TABLE_NAME + " WHERE " + is_verified + "=?";
        String editretailerQuery = "SELECT * FROM " + EDIT_RETAILER_TABLE_NAME + " WHERE " + is_verified + "=?";
        String editretailerQueryskei = "SELECT * FROM " + EDIT_RETAILER_TABLE_NAME_SKEI + " WHERE " + is_verified + "=?";

        String editretailerQueryucjohn = "SELECT * FROM " + EDIT_RETAILER_TABLE_NAME_UCJOHN + " WHERE " + is_verified + "=?";
        String startStopWorkQuery = "SELECT * FROM " + START_STOP_WORK_TABLE + " WHERE " + is_verified + "=?";
        String orderbookingvisitquery = "SELECT * FROM " + OFFLINE_VISIT_TABLE_NAME + " WHERE " + is_verified + "=?";
        String courtesyvisitquery = "SELECT * FROM " + COURTESY_VISIT_TABLE_NAME + " WHERE " + is_verified + "=?";
        String zeroobvisitquery = "SELECT * FROM " + Zeroob_VISIT_TABLE_NAME + " WHERE " + is_verified + "=?";
        String marketvisitquery = "SELECT * FROM " + MARKET_VISIT_TABLE_NAME + " WHERE " + is_verified + "=?";
        String postrackingquery = "SELECT * FROM " + POS_TRACKING_TABLE_NAME + " WHERE " + is_verified + "=?";

        SQLiteDatabase db = null;

        try {
            // getInstance builds a separate helper on the application context, so this handle does
            // not come from this instance. It is closed in finally like the cursors.
            db = getInstance().getReadableDatabase();
            distycursor = db.rawQuery(distyQuery, new String[]{"0"});
            retailercursor = db.rawQuery(newRetailerQuery, new String[]{"0"});
            retailercursorskei = db.rawQuery(newRetailerQueryskei, new String[]{"0"});
            retailercursorucjohn = db.rawQuery(newRetailerQueryucjohn, new String[]{"0"});
            editreatilercursor = db.rawQuery(editretailerQuery, new String[]{"0"});
            editreatilercursorskei = db.rawQuery(editretailerQueryskei, new String[]{"0"});
            editreatilercursorucjohn = db.rawQuery(editretailerQueryucjohn, new String[]{"0"});
            editDistributorCursor = db.rawQuery(editDistributorQuery, new String[]{"0"});
            startStopWorkCursor = db.rawQuery(startStopWorkQuery, new String[]{"0"});
            orderbookingvisitcursor = db.rawQuery(orderbookingvisitquery, new String[]{"0"});
            courtesyvisitcursor = db.rawQuery(courtesyvisitquery, new String[]{"0"});
            zeroobvisitcursor = db.rawQuery(zeroobvisitquery, new String[]{"0"});
            marketvisitcursor = db.rawQuery(marketvisitquery, new String[]{"0"});
            postrackigcursor = db.rawQuery(postrackingquery, new String[]{"0"});

            // The sum is assigned in one expression after all fourteen queries have run. A failure
            // in any query leaves the result at 0, not a partial count.
            unsyncedCount = distycursor.getCount() + editDistributorCursor.getCount() + retailercursor.getCount() +
                    retailercursorskei.getCount() + retailercursorucjohn.getCount() + editreatilercursor.getCount() + editreatilercursorskei.getCount() +
                    editreatilercursorucjohn.getCount() + startStopWorkCursor.getCount()
                    + orderbookingvisitcursor.getCount() + courtesyvisitcursor.getCount() + zeroobvisitcursor.getCount()
                    + marketvisitcursor.getCount() + postrackigcursor.getCount();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (distycursor != null) {
                distycursor.close();
            }
            if (editDistributorCursor != null) {
                editDistributorCursor.close();
            }
            if (retailercursor != null) {
                retailercursor.close();
            }
            if (retailercursorskei != null) {
                retailercursorskei.close();
            }
            if (retailercursorucjohn != null) {
                retailercursorucjohn.close();
            }
            if (editreatilercursor != null) {
                editreatilercursor.close();
            }
            if (editreatilercursorskei != null) {
                editreatilercursorskei.close();
            }
            if (editreatilercursorucjohn != null) {
                editreatilercursorucjohn.close();
            }
            if (startStopWorkCursor != null) {
                startStopWorkCursor.close();
            }
            if (orderbookingvisitcursor != null) {
                orderbookingvisitcursor.close();
            }
            if (courtesyvisitcursor != null) {
                courtesyvisitcursor.close();
            }
            if (zeroobvisitcursor != null) {
                zeroobvisitcursor.close();
            }
            if (marketvisitcursor != null) {
                marketvisitcursor.close();
            }

            if (postrackigcursor != null) {
                postrackigcursor.close();
            }

            if (db != null) {
                db.close();
            }
        }
        return unsyncedCount;
    }


    /**
     * Sets is_verified to "1" on the rows of tableName whose columnName equals id, and returns how
     * many changed, or 0 on error. Table and column are written into the SQL text, so they must be
     * real names such as DISTRIBUTOR_TABLE_NAME and distributorId; only id is bound. Example:
     * (OFFLINE_VISIT_TABLE_NAME, retailerId, "R1") marks that retailer's visit as sent, and
     * getUnsyncedCount1 drops by one.
     */
    public int changeSyncStatus(String tableName, String columnName, String id) {

        int result = 0;
        SQLiteDatabase db = getReadableDatabase();
        try {
            db = getWritableDatabase();
            ContentValues cv = new ContentValues();
            cv.put(is_verified, "1");
            result = db.update(tableName, cv, columnName + " = ?", new String[]{id});
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.close();
            }
        }
        return result;
    }

    /**
     * Sets visible to "1" on the matching rows, which is the condition getSyncDistributorData and
     * the getSyncedRetailers methods filter on. A row written by insertIntoNewDistributorTable,
     * which leaves visible empty, only appears in that merge after this call.
     */
    public int changeVisibleStatus(String tableName, String columnName, String id) {

        int result = 0;
        SQLiteDatabase db = getReadableDatabase();
        try {
            db = getWritableDatabase();
            ContentValues cv = new ContentValues();
            cv.put(visible, "1");
            result = db.update(tableName, cv, columnName + " = ?", new String[]{id});
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.close();
            }
        }
        return result;
    }

}
