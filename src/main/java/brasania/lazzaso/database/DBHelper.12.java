package brasania.lazzaso.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Helper for the app's local SQLite tables. Rows start out unsynced with is_verified = "0" and are
 * marked with "1" once synced.
 */
public class DBHelper extends SQLiteOpenHelper {
    public static String DISTRIBUTOR_TABLE_NAME = "distributor_table";
    public static String EDIT_DISTRIBUTOR_TABLE_NAME = "edit_distributor_table";
    public static String OFFLINE_RETAILER_TABLE_NAME = "offline_retailer_table";
    public static String OFFLINE_RETAILER_TABLE_NAME_SKEI = "offline_retailer_table_skei";
    public static String OFFLINE_RETAILER_TABLE_NAME_UCJOHN = "offline_retailer_table_ucjohn";
    public static String EDIT_RETAILER_TABLE_NAME = "edit_retailer_table";
    public static String EDIT_RETAILER_TABLE_NAME_SKEI = "edit_retailer_table_skei";

    public static String EDIT_RETAILER_TABLE_NAME_UCJOHN = "edit_retailer_table_ucjohn";
    public static String MARKET_VISIT_TABLE_NAME = "market_visit_table";
    public static String OFFLINE_VISIT_TABLE_NAME = "offline_visit_table";
    public static String COURTESY_VISIT_TABLE_NAME = "courtesy_visit_table";
    public static String Zeroob_VISIT_TABLE_NAME = "zeroob_visit_table";
    public static String POS_TRACKING_TABLE_NAME = "POS_TRACKING_TABLE_NAME";
    public static String START_STOP_WORK_TABLE = "start_stop_work_table";

    /**
     * Column name shared by every table below. Each table queried in getUnsyncedCount1 must have
     * this column, or that query throws.
     */
    public static String is_verified = "is_verified";

    public static String visible = "visible";


    /**
     * Counts rows still marked unsynced across the tables summed below. Returns 0 if any query
     * fails.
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
            db = getInstance().getReadableDatabase();
            // The "0" is bound as an argument, so only rows whose is_verified equals "0" are
            // matched.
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

            // Adds up the row counts of the cursors named here. For example, 2 distributor rows
            // plus 3 market-visit rows gives 5. The count is assigned only after every query
            // succeeds, so a failure in any query leaves the result at 0, not a partial sum.
            unsyncedCount = distycursor.getCount() + editDistributorCursor.getCount() + retailercursor.getCount() +
                    retailercursorskei.getCount() + editreatilercursor.getCount() + editreatilercursorskei.getCount() +
                    editreatilercursorucjohn.getCount() + startStopWorkCursor.getCount()
                    + orderbookingvisitcursor.getCount() + courtesyvisitcursor.getCount() + zeroobvisitcursor.getCount()
                    + marketvisitcursor.getCount() + postrackigcursor.getCount();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Each cursor is null-checked because an exception can stop the queries before the
            // later cursors are assigned.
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

            // The database is closed after every count. Callers cannot reuse a database handle
            // across this call.
            if (db != null) {
                db.close();
            }
        }
        return unsyncedCount;
    }


    /**
     * Sets is_verified to "1" on rows of tableName where columnName equals id. Returns the number
     * of rows changed: 0 if nothing matched or the update failed, and more than 1 if id is not
     * unique. Only id is bound as a parameter. tableName and columnName go into the SQL as
     * written, so they must be real table and column names.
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
            // Closes the database handle after each update, whether or not the update succeeded.
            if (db != null) {
                db.close();
            }
        }
        return result;
    }

    /**
     * Same contract as changeSyncStatus, but sets the visible column to "1" instead of
     * is_verified.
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
