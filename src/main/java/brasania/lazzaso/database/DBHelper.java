package brasania.lazzaso.database;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Creates the app's whole local SQLite schema. The public static strings below are table and
 * column names spliced straight into SQL, so every CREATE statement and every query that uses a
 * constant shares one spelling. Changing a value renames that table or column wherever the
 * constant is used, but not in databases already created on a device.
 */
public class DBHelper extends SQLiteOpenHelper {
    /**
     * Table names must stay distinct. Each table is made with a plain CREATE TABLE, so a second
     * table with the same name makes execSQL throw and aborts the whole schema.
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
     * Private, so these two table names can only be reached from inside this class.
     */
    private static String POS_REQ_TABLE = "POS_REQ_TABLE";
    private static String POS_REQ_old__TABLE = "POS_REQ_old__TABLE";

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
     * The stored table name is the upper-case string itself. SQLite matches table names without
     * regard to case.
     */
    public static String POS_TRACKING_TABLE_NAME = "POS_TRACKING_TABLE_NAME";
    public static String ALL_BRANDS_Color = "all_brands_colors";
    public static String START_STOP_WORK_TABLE = "start_stop_work_table";
    public static String FREEZERBRAND_TABLE = "freezerbrand_table";
    public static String PROPOSEDRETAILER_TABLE = "proposedretailer_table";
    public static String PENDINCOMPLAINT_TABLE = "pendingcomplaint_table";
    public static String POS_INSTALLED_OUTLETS = "pos_installed_outlets";
    /**
     * The stored names start with "pla_". Code that writes these table names as literals instead
     * of using the constants must match that spelling.
     */
    public static String PLAN_VS_ACTUAL_NOT_VISITED_MONTHLY = "pla_vs_actual_monthly";
    public static String PLAN_VS_ACTUAL_NOT_VISITED_TODAY = "pla_vs_actual_today";
    /**
     * The daily and monthly sales table names end in "_vist". Go through these constants rather
     * than typing the names by hand.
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
    public static String FREEZER_COMPLAINTS_TABLE = "freezer_complaints_table";
    public static String BRANDING_TABLE = "branding_table";

    public static String city = "city";
    public static String cityName = "cityName";
    public static String districtid = "districtId";
    public static String districtname = "districtName";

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
     * Several column names differ from their field names: dsr_IMAGE stores "user_image" and
     * dsr_Number1 stores "distributorNumber". Raw SQL must use the stored strings.
     */
    public static String dsr_IMAGE = "user_image";
    public static String farm_Image = "farm_Image";
    public static String dsr_Number1 = "distributorNumber";
    public static String dsr_Number2 = "dsr_sec_Number";
    public static String address_one = "address_one";
    public static String address_two = "address_two";
    public static String type_of_business = "type_of_business";

    /**
     * The stored column name is "commentsss". Cursor lookups by name need this constant, not the
     * word "comments".
     */
    public static String comments = "commentsss";

    public static String contact = "contact";

    /**
     * SQLiteOpenHelper calls this only when the database has no schema version yet, i.e. on first
     * open after install or after app data is cleared. The helper runs it inside a transaction, so
     * if any execSQL below throws, every table created before it is rolled back and creation is
     * tried again on the next open. Edits here reach only new databases.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

        // Every table gets internal_id as an AUTOINCREMENT key. Ids only grow, and a deleted row's
        // id is never handed out again, because SQLite records the highest id used in
        // sqlite_sequence. Every other distributor column is nullable TEXT, so an insert may leave
        // any of them out.
        String DISTRIBUTOR_TABLE = "CREATE TABLE " + DISTRIBUTOR_TABLE_NAME + "(internal_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                brandid + " TEXT," + distributorId + " TEXT," + city + " TEXT," + cityName + " TEXT," +
                districtid + " TEXT," + stateId + " TEXT," + districtname + " TEXT," +
                dsr_Number1 + " TEXT," + dsr_Number2 + " TEXT," + dsr_IMAGE + " TEXT," + farm_Image + " TEXT," + distributorName + " TEXT," +
                farm_name + " TEXT," + address_one + " TEXT," + address_two + " TEXT," +
                PINCODE + " TEXT," + type_of_business + " TEXT," + comments + " TEXT," +
                no_of_Dsr_Req + " TEXT," + no_of_Dsr_avl + " TEXT," + turn_over + " TEXT," + LATITUDE + " TEXT," + LONGITUDE + " TEXT,billed_by TEXT,uId TEXT," +
                REGION_ID + " TEXT," + Dist_code + " TEXT," + visible + " TEXT," + is_verified + " TEXT);";

        // No table here declares a foreign key, so the tables can be created in any order.
        db.execSQL(DISTRIBUTOR_TABLE);

        // "date" is a literal column name rather than a constant, so queries must spell it the
        // same way.
        String START_STOP_WORK_TABLE_SQL = "CREATE TABLE " + START_STOP_WORK_TABLE + "(internal_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                LATITUDE + " TEXT ," + LONGITUDE + " TEXT ,date TEXT ,"+is_verified+" TEXT ," + STATUS + " TEXT);";
        db.execSQL(START_STOP_WORK_TABLE_SQL);

        // All five brand columns are NOT NULL. An insert that leaves one out or passes null is
        // rejected by SQLite: insert() returns -1 and insertOrThrow() throws.
        String ALL_BRANDS_Color_SQL = "CREATE TABLE " + ALL_BRANDS_Color + "(internal_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                selectedbrand + " TEXT NOT NULL," + selectedbrandname + " TEXT NOT NULL," +
                selectedbrandlogo + " TEXT NOT NULL," + selectedappcolor + " TEXT NOT NULL," +
                selectedappbuttoncolor + " TEXT NOT NULL);";

        db.execSQL(ALL_BRANDS_Color_SQL);

        // Same columns, in the same order, as the distributor table above. The two definitions are
        // separate strings, so they stay identical only if both are edited together.
        String EDIT_DISTRIBUTOR_TABLE = "CREATE TABLE " + EDIT_DISTRIBUTOR_TABLE_NAME + "(internal_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                brandid + " TEXT," + distributorId + " TEXT," + city + " TEXT," + cityName + " TEXT," +
                districtid + " TEXT," + stateId + " TEXT," + districtname + " TEXT," +
                dsr_Number1 + " TEXT," + dsr_Number2 + " TEXT," + dsr_IMAGE + " TEXT," + farm_Image + " TEXT," + distributorName + " TEXT," +
                farm_name + " TEXT," + address_one + " TEXT," + address_two + " TEXT," +
                PINCODE + " TEXT," + type_of_business + " TEXT," + comments + " TEXT," +
                no_of_Dsr_Req + " TEXT," + no_of_Dsr_avl + " TEXT," + turn_over + " TEXT," + LATITUDE + " TEXT," + LONGITUDE + " TEXT,billed_by TEXT,uId TEXT," +
                REGION_ID + " TEXT," + Dist_code + " TEXT," + visible + " TEXT," + is_verified + " TEXT);";

        db.execSQL(EDIT_DISTRIBUTOR_TABLE);

        // POS_REQ_TABLE and POS_REQ_old__TABLE share this five-column shape. Every column is NOT
        // NULL, so a partial POS request row cannot be stored.
        String POS_REQ_TABLE_SQL = "CREATE TABLE " + POS_REQ_TABLE + "(internal_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                Type + " TEXT NOT NULL," + Width + " TEXT NOT NULL," + Height + " TEXT NOT NULL," + TOTSQFT + " TEXT NOT NULL," + Cost + " TEXT NOT NULL);";
        db.execSQL(POS_REQ_TABLE_SQL);

        String POS_REQ_old__TABLE_SQL = "CREATE TABLE " + POS_REQ_old__TABLE + "(internal_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                Type + " TEXT NOT NULL," + Width + " TEXT NOT NULL," + Height + " TEXT NOT NULL," + TOTSQFT + " TEXT NOT NULL," + Cost + " TEXT NOT NULL);";
        db.execSQL(POS_REQ_old__TABLE_SQL);

        // brandid may be null here, while the beats table below requires it.
        String REGION_TABLE_SQL = "CREATE TABLE " + REGION_TABLE + "(internal_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                brandid + " TEXT," + REGION_ID + " TEXT NOT NULL," + REGION_NAME + " TEXT NOT NULL);";
        db.execSQL(REGION_TABLE_SQL);

        // Every beat row must carry a REGION_ID. The link is by value only: nothing checks that a
        // matching region row exists.
        String BEAT_TABLE_SQL = "CREATE TABLE " + BEAT_TABLE_NAME + "(internal_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                brandid + " TEXT NOT NULL," + BEAT_ID + " TEXT NOT NULL," + BEAT_NAME + " TEXT NOT NULL," + REGION_ID + " TEXT NOT NULL);";
        db.execSQL(BEAT_TABLE_SQL);

        String SALESCAT_TABLE_SQL = "CREATE TABLE " + SALES_CAT_TABLE + "(internal_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                SALCAT_ID + " TEXT NOT NULL," + SALCAT_TYPEID + " TEXT NOT NULL," + SAL_CAT + " TEXT NOT NULL);";
        db.execSQL(SALESCAT_TABLE_SQL);

        String OUTLETTYPE_TABLE_SQL = "CREATE TABLE " + OUTLET_TYPE_TABLE + "(internal_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                OUTLET_ID + " TEXT NOT NULL," + OUTLET_TYPE + " TEXT NOT NULL," + CAT_TYPE_ID + " TEXT NOT NULL);";
        db.execSQL(OUTLETTYPE_TABLE_SQL);

        String MODERNTRADE_TABLE_SQL = "CREATE TABLE " + MODERN_TRADE_TABLE + "(internal_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                MODERNTRADE_ID + " TEXT NOT NULL," + MODERNTRADE_NAME + " TEXT NOT NULL," + OUTLET_TYPE_ID + " TEXT NOT NULL);";
        db.execSQL(MODERNTRADE_TABLE_SQL);

        String FREEZERBRAND_TABLE_SQL = "CREATE TABLE " + FREEZERBRAND_TABLE + "(internal_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                BRAND_ID + " TEXT NOT NULL," + BRAND_NAME + " TEXT NOT NULL);";
        db.execSQL(FREEZERBRAND_TABLE_SQL);

        // Proposed-retailer rows use the lat and lang columns rather than LATITUDE and LONGITUDE,
        // and every column is NOT NULL.
        String PROPOSEDRETAILER_TABLE_SQL = "CREATE TABLE " + PROPOSEDRETAILER_TABLE + "(internal_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                brandid + " TEXT NOT NULL," + PRET_ID + " TEXT NOT NULL," + owner_name + " TEXT NOT NULL," + shop_Name + " TEXT NOT NULL," + contact + " TEXT NOT NULL," +
                visitdate + " TEXT NOT NULL," + lat + " TEXT NOT NULL," + lang + " TEXT NOT NULL);";
        db.execSQL(PROPOSEDRETAILER_TABLE_SQL);

        // The monthly and today plan-vs-actual tables have identical columns and differ only by
        // name.
        String plan_vs_actual_monthly = "CREATE TABLE " + PLAN_VS_ACTUAL_NOT_VISITED_MONTHLY + "(internal_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                category + " TEXT NOT NULL," + TYPE_OF_CALSS + " TEXT NOT NULL," + shop_Name + " TEXT NOT NULL," + contact + " TEXT NOT NULL);";
        db.execSQL(plan_vs_actual_monthly);

        String pla_vs_actual_today = "CREATE TABLE " + PLAN_VS_ACTUAL_NOT_VISITED_TODAY + "(internal_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                category + " TEXT NOT NULL," + TYPE_OF_CALSS + " TEXT NOT NULL," + shop_Name + " TEXT NOT NULL," + contact + " TEXT NOT NULL);";
        db.execSQL(pla_vs_actual_today);

        // The daily tables carry a single DONE_BY or DONE_BY_USER column. The monthly ones below
        // add DONE_BY_SUPERVISOR.
        String daily_sales_o_vist = "CREATE TABLE " + DAILY_SALES_OB_VISIT + "(internal_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                category + " TEXT NOT NULL," + TYPE_OF_CALSS + " TEXT NOT NULL," + shop_Name + " TEXT NOT NULL," + contact + " TEXT NOT NULL," +
                DONE_BY + " TEXT NOT NULL);";
        db.execSQL(daily_sales_o_vist);

        // Every column is NOT NULL, including comments and REASON. Callers must supply a value for
        // each one or the insert is rejected.
        String daily_sales_zero_o_vist = "CREATE TABLE " + DAILY_SALES_ZERO_OB_VISIT + "(internal_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                category + " TEXT NOT NULL," + retailerId + " TEXT NOT NULL," + owner_name + " TEXT NOT NULL," + outletType + " TEXT NOT NULL," + moderntradetypes + " TEXT NOT NULL," +
                REASON + " TEXT NOT NULL," + comments + " TEXT NOT NULL," + TYPE_OF_CALSS + " TEXT NOT NULL," + shop_Name + " TEXT NOT NULL," + contact + " TEXT NOT NULL," +
                DONE_BY + " TEXT NOT NULL);";
        db.execSQL(daily_sales_zero_o_vist);

        String daily_sales_courtes_vist = "CREATE TABLE " + DAILY_SALES_COURTESY_VISIT + "(internal_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                category + " TEXT NOT NULL," + TYPE_OF_CALSS + " TEXT NOT NULL," + shop_Name + " TEXT NOT NULL," + contact + " TEXT NOT NULL," +
                DONE_BY + " TEXT NOT NULL);";
        db.execSQL(daily_sales_courtes_vist);

        String daily_sales_new_vist = "CREATE TABLE " + DAILY_SALES_NEW_OUTLET_VISIT + "(internal_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                retailerId + " TEXT NOT NULL," + owner_name + " TEXT NOT NULL," + VISIT_COUNT + " TEXT NOT NULL," + TOTAL_VISIT_COUNT + " TEXT NOT NULL," +
                shop_Name + " TEXT NOT NULL," + contact + " TEXT NOT NULL," + DONE_BY_USER + " TEXT NOT NULL);";
        db.execSQL(daily_sales_new_vist);

        // Counts are TEXT like every other column here. SQL comparisons and ORDER BY on
        // VISIT_COUNT therefore work on strings ("10" sorts before "9") unless the query casts
        // them to INTEGER.
        String monthly_sales_ob_vist = "CREATE TABLE " + MONTHLY_SALES_OB_VISIT + "(internal_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                category + " TEXT NOT NULL," + retailerId + " TEXT NOT NULL," + owner_name + " TEXT NOT NULL," + outletType + " TEXT NOT NULL," + moderntradetypes + " TEXT NOT NULL," +
                VISIT_COUNT + " TEXT NOT NULL," + TOTAL_VISIT_COUNT + " TEXT NOT NULL," + TYPE_OF_CALSS + " TEXT NOT NULL," + shop_Name + " TEXT NOT NULL," + contact + " TEXT NOT NULL," +
                DONE_BY_USER + " TEXT NOT NULL," + DONE_BY_SUPERVISOR + " TEXT NOT NULL);";
        db.execSQL(monthly_sales_ob_vist);

        // The consolidate tables keep only a category and its VISIT_COUNT, one pair per row.
        // Nothing makes category unique, so repeated inserts add duplicate rows.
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

        String mon_sales_new_vist = "CREATE TABLE " + MONTHLY_SALES_NEW_OUTLET_VISIT + "(internal_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                retailerId + " TEXT NOT NULL," + owner_name + " TEXT NOT NULL," + VISIT_COUNT + " TEXT NOT NULL," + TOTAL_VISIT_COUNT + " TEXT NOT NULL," +
                shop_Name + " TEXT NOT NULL," + contact + " TEXT NOT NULL," + DONE_BY_USER + " TEXT NOT NULL," + DONE_BY_SUPERVISOR + " TEXT NOT NULL);";
        db.execSQL(mon_sales_new_vist);

        // The six retailer tables (offline and edit, each with a base, _SKEI and _UCJOHN name)
        // share this column list and order. Each copy is written out separately, so a change must
        // be repeated in all six to keep them alike. Code that reads columns by index, or inserts
        // without a column list, depends on this order. If two constants in one list hold the same
        // string, CREATE TABLE fails with a duplicate column error.
        String OFFLINE_RETAILER_TABLE = "CREATE TABLE " + OFFLINE_RETAILER_TABLE_NAME + "(internal_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                brandid + " TEXT," + distributorId + " TEXT," + retailerId + " TEXT," + FIRST_NAME + " TEXT," + LAST_NAME + " TEXT," + USER_IMAGE + " TEXT," +
                SHOP_NAME + " TEXT," + SHOP_IMAGE + " TEXT," + DOOR_NO + " TEXT," + STREET_NAME + " TEXT," + EMAIL + " TEXT," + retailerNumber + " TEXT," +
                ADDRESS1 + " TEXT," + ADDRESS2 + " TEXT," + PINCODE + " TEXT," + city + " TEXT," + beatId + " TEXT," + outletType + " TEXT," + beatDays + " TEXT," + outletClass + " TEXT," +
                category + " TEXT," + brandSold + " TEXT," + visibilityStatus + " TEXT," + is_verified + " TEXT," + LATITUDE + " TEXT," + LONGITUDE + " TEXT," + districtid + " TEXT," + stateId + " TEXT," + position + " TEXT," +
                position1 + " TEXT," + locationRet + " TEXT," + DSR_ID + " TEXT," + visible + " TEXT," + moderntradetypes + " TEXT," + brandVisible + " TEXT," +
                Freezer_Type + " TEXT," + Freezer_Typeprovider + " TEXT," + Capacity + " TEXT," + Freezerbrandid + " TEXT," + cstno + " TEXT," + idproofno + " TEXT," +
                encoded2 + " TEXT," + encoded3 + " TEXT," + listcomp_value + " TEXT," + marginprice + " TEXT," + distydepositamt + " TEXT," + verify_date + " TEXT);";

        db.execSQL(OFFLINE_RETAILER_TABLE);

        String OFFLINE_RETAILER_TABLE_SKEI = "CREATE TABLE " + OFFLINE_RETAILER_TABLE_NAME_SKEI + "(internal_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                brandid + " TEXT," + distributorId + " TEXT," + retailerId + " TEXT," + FIRST_NAME + " TEXT," + LAST_NAME + " TEXT," + USER_IMAGE + " TEXT," +
                SHOP_NAME + " TEXT," + SHOP_IMAGE + " TEXT," + DOOR_NO + " TEXT," + STREET_NAME + " TEXT," + EMAIL + " TEXT," + retailerNumber + " TEXT," +
                ADDRESS1 + " TEXT," + ADDRESS2 + " TEXT," + PINCODE + " TEXT," + city + " TEXT," + beatId + " TEXT," + outletType + " TEXT," + beatDays + " TEXT," + outletClass + " TEXT," +
                category + " TEXT," + brandSold + " TEXT," + visibilityStatus + " TEXT," + is_verified + " TEXT," + LATITUDE + " TEXT," + LONGITUDE + " TEXT," + districtid + " TEXT," + stateId + " TEXT," + position + " TEXT," +
                position1 + " TEXT," + locationRet + " TEXT," + DSR_ID + " TEXT," + visible + " TEXT," + moderntradetypes + " TEXT," + brandVisible + " TEXT," +
                Freezer_Type + " TEXT," + Freezer_Typeprovider + " TEXT," + Capacity + " TEXT," + Freezerbrandid + " TEXT," + cstno + " TEXT," + idproofno + " TEXT," +
                encoded2 + " TEXT," + encoded3 + " TEXT," + listcomp_value + " TEXT," + marginprice + " TEXT," + distydepositamt + " TEXT," + verify_date + " TEXT);";

        db.execSQL(OFFLINE_RETAILER_TABLE_SKEI);

        String OFFLINE_RETAILER_TABLE_UCJOHN = "CREATE TABLE " + OFFLINE_RETAILER_TABLE_NAME_UCJOHN + "(internal_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                brandid + " TEXT," + distributorId + " TEXT," + retailerId + " TEXT," + FIRST_NAME + " TEXT," + LAST_NAME + " TEXT," + USER_IMAGE + " TEXT," +
                SHOP_NAME + " TEXT," + SHOP_IMAGE + " TEXT," + DOOR_NO + " TEXT," + STREET_NAME + " TEXT," + EMAIL + " TEXT," + retailerNumber + " TEXT," +
                ADDRESS1 + " TEXT," + ADDRESS2 + " TEXT," + PINCODE + " TEXT," + city + " TEXT," + beatId + " TEXT," + outletType + " TEXT," + beatDays + " TEXT," + outletClass + " TEXT," +
                category + " TEXT," + brandSold + " TEXT," + visibilityStatus + " TEXT," + is_verified + " TEXT," + LATITUDE + " TEXT," + LONGITUDE + " TEXT," + districtid + " TEXT," + stateId + " TEXT," + position + " TEXT," +
                position1 + " TEXT," + locationRet + " TEXT," + DSR_ID + " TEXT," + visible + " TEXT," + moderntradetypes + " TEXT," + brandVisible + " TEXT," +
                Freezer_Type + " TEXT," + Freezer_Typeprovider + " TEXT," + Capacity + " TEXT," + Freezerbrandid + " TEXT," + cstno + " TEXT," + idproofno + " TEXT," +
                encoded2 + " TEXT," + encoded3 + " TEXT," + listcomp_value + " TEXT," + marginprice + " TEXT," + distydepositamt + " TEXT," + verify_date + " TEXT);";

        db.execSQL(OFFLINE_RETAILER_TABLE_UCJOHN);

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

        String chainName_table = "CREATE TABLE " + CHAIN_NAMES_TABLE + "(internal_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                CHAIN_ID + " TEXT NOT NULL," + CHAIN_NAME + " TEXT NOT NULL);";
        db.execSQL(chainName_table);

        // This table's name and its msg, leave_date, leave_to_date and is_apporved columns are
        // literals, not constants. Queries must repeat these exact spellings.
        String leave_list_table = "CREATE TABLE leave_list_table" + "(internal_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                LEAVE_TYPE_ID + " TEXT ,msg TEXT ," + LEAVE_TYPE + " TEXT ,leave_date TEXT ,leave_to_date TEXT ,is_apporved TEXT);";
        db.execSQL(leave_list_table);

        String pending_complaint_table = "CREATE TABLE " + PENDINCOMPLAINT_TABLE + "(internal_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                Cid + " TEXT ," + Complaintdate + " TEXT ," + Issues + " TEXT ," + Warranty + " TEXT ," + Minno + " TEXT ," +
                Retid + " TEXT ," + Brandid + " TEXT ," + Shopname + " TEXT ," + brandname + " TEXT" + ");";
        db.execSQL(pending_complaint_table);


        String cities_table = "CREATE TABLE " + CITIES_TABLE_NAME + "(internal_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                CITIES_ID + " TEXT NOT NULL," + CITIES_NAME + " TEXT NOT NULL);";
        db.execSQL(cities_table);

        String states_table = "CREATE TABLE " + STATES_TABLE_NAME + "(internal_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                STATE_ID + " TEXT NOT NULL," + STATE_NAME + " TEXT NOT NULL);";
        db.execSQL(states_table);

        String district_table = "CREATE TABLE " + DISTRICT_TABLE_NAME + "(internal_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                DISTRICT_ID + " TEXT NOT NULL," + DISTRICT_NAME + " TEXT NOT NULL);";
        db.execSQL(district_table);

        // The offline, courtesy and zero-order visit tables share one layout. Only retailerId is
        // NOT NULL, so every other field may be left out.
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

        // out_shop is the only required column in this table.
        String pos_tracking_table = "CREATE TABLE " + POS_TRACKING_TABLE_NAME + "(internal_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                brandid + " TEXT," + out_shop + "  TEXT NOT NULL," + in_shop + "  TEXT," +
                lat + "  TEXT," + lang + "  TEXT," + retailer_id + "  TEXT," + pos_date + "  TEXT,"+is_verified+"  TEXT);";
        db.execSQL(pos_tracking_table);


        String pos_installed_outlets = "CREATE TABLE " + POS_INSTALLED_OUTLETS + "(internal_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                brandid + " TEXT," + retailerId + "  TEXT NOT NULL," + retailerName + "  TEXT," + retailerNumber + "  TEXT," + SHOP_NAME + "  TEXT," +
                TIMESTAMP + "  TEXT," + GLOW_SIGN_IMAGE_DATA + "  TEXT," + WALL_PAINTING_IMAGE_DATA + "  TEXT);";
        db.execSQL(pos_installed_outlets);

        // retailerName is required while retailerId may be null. STATUS sits between LATITUDE and
        // LONGITUDE, which matters only to code that reads columns by index.
        String market_visit_table = "CREATE TABLE " + MARKET_VISIT_TABLE_NAME + "(internal_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                brandid + " TEXT," + retailerName + "  TEXT NOT NULL," + retailerId + "  TEXT," + TIMESTAMP + "  TEXT," +
                stateId + "  TEXT," + districtid + "  TEXT," + city + "  TEXT," + LOCATION + "  TEXT," + IMAGE_DATA + "  TEXT," +
                is_verified + " TEXT," + LATITUDE + "  TEXT," + STATUS + "  TEXT," + LONGITUDE + "  TEXT);";
        db.execSQL(market_visit_table);


        // COMPLAINT_ID is the only required column. It has no UNIQUE constraint, so the same
        // complaint can be stored more than once.
        String freezer_table = "CREATE TABLE " + FREEZER_COMPLAINTS_TABLE + "(internal_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                COMPLAINT_ID + "  TEXT NOT NULL," + retailerId + "  TEXT," + SHOP_NAME + "  TEXT," + retailerName + "  TEXT," + retailerNumber + "  TEXT," + category + "  TEXT," +
                outletType + "  TEXT," + moderntradetypes + "  TEXT," + TYPE_OF_CALSS + " TEXT," + COMPLAINT_DATE + "  TEXT," + ISSUES + "  TEXT," + DISSUSSIONS + "  TEXT," + WARRANTY + "  TEXT," +
                FREEZER_BRAND + "  TEXT," + MIN_NUMBER + "  TEXT," + DONE_BY + "  TEXT" + ");";
        db.execSQL(freezer_table);

        // Every branding column is nullable. A row can therefore be inserted with only the
        // installation fields, leaving the tracking fields null.
        String branding_table = "CREATE TABLE " + BRANDING_TABLE + "(internal_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                retailerId + "  TEXT," + SHOP_NAME + "  TEXT," + retailerName + "  TEXT," + retailerNumber + "  TEXT," +
                category + "  TEXT," + outletType + "  TEXT," + moderntradetypes + "  TEXT," + TYPE_OF_CALSS + " TEXT," +
                GLOW_SIGN_IMAGE_DATA + "  TEXT," + WALL_PAINTING_IMAGE_DATA + "  TEXT," + INSTALLED_DATE + "  TEXT," +
                OUT_SHOP_IMAGE_DATA + "  TEXT," + IN_SHOP_IMAGE_DATA + "  TEXT," + TRACKING_DATE + "  TEXT," +
                SIGNAGE + "  TEXT," + INSTALLED_DONE_BY + "  TEXT," + TRACKING_DONE_BY + "  TEXT" + ");";
        db.execSQL(branding_table);


    }

}
