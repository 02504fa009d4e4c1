/*
 * Collects the service endpoint strings, a process-wide font override and a once-a-day reset of
 * local data. set(Context) replaces Typeface's static defaults with Roboto fonts from the app's
 * assets through reflection, and only code that reads those fields afterwards gets the new fonts.
 * purgeAllData compares today's date with the "today_date" entry in AppPreferences through
 * CheckDatesEqual. When a later day has begun and DBHelper reports no unsynced rows, it deletes
 * the database, clears app data and removes the session keys. The endpoint strings and four static
 * lists are shared state for the whole process.
 */
package brasania.lazzaso.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.util.Log;

import brasania.lazzaso.MyApplication;
import brasania.lazzaso.database.DBHelper;

import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class FixedUtils {
    /**
     * Base path of the User_Services endpoints; the constants below repeat it in full instead of
     * appending to it, so changing the host means changing every line.
     */
    public static final String BASE_URL = "https://service.example/app_production/services/User_Services/";
    /**
     * The services root one level above BASE_URL, without the User_Services segment.
     */
    public static final String IMAGE_PATH ="https://service.example/app_production/services/";
    public static final String ADD_RETAILER = "https://service.example/app_production/services/User_Services/retailer_add/";
    public static final String VALIDATE_RETAILER = "https://service.example/app_production/services/User_Services/retailer_validation/";
    public static final String LOGIN_URL = "https://service.example/app_production/services/User_Services/userAuth/";
    public static final String DAILY_SALES_REPORT = "https://service.example/app_production/services/User_Services/report_daily_sales/";
    /**
     * ATTENDANCE_LOG and several other report paths are not final, so any class can reassign them
     * at run time and later readers see the new value.
     */
    public static String ATTENDANCE_LOG = "https://service.example/app_production/services/User_Services/report_attendance/";
    public static final String MONTHLY_SALES_REPORT = "https://service.example/app_production/services/User_Services/report_monthly_sales/";
    public static String MONTHLY_SALES_REPORT_ZERO_DETAILES= "https://service.example/app_production/services/User_Services/report_monthly_zero_ob_visits_retailer/";
    public static final String MONTHLY_SALES_REPORT_Consolidate = "https://service.example/app_production/services/User_Services/report_monthly_sales_consolidated/";
    public static final String PLAN_VA_ACTUAL_TODAY_REPORT = "https://service.example/app_production/services/User_Services/report_plan_notvisited/";
    public static final String PLAN_VA_ACTUAL_MONTH_REPORT = "https://service.example/app_production/services/User_Services/report_plan_notvisited_monthly/";
    public static final String DISPLAY = "https://service.example/app_production/services/User_Services/add_pos_display/";
    public static final String POS_TRACKING = "https://service.example/app_production/services/User_Services/add_pos_tracking/";
    public static final String BRANDING_REPORT = "https://service.example/app_production/services/User_Services/report_pos_tracking/";
    public static String DISPLAYREPORTS = "https://service.example/app_production/services/User_Services/report_display_consolidated/";
    public static String NEW_REGISTRATION_TODAY_REPORT= "https://service.example/app_production/services/User_Services/report_retailers_registered_today/";
    public static String NEW_REGISTRATION_MONTH_REPORT = "https://service.example/app_production/services/User_Services/report_retailers_registered_month/";
    public static String POS_REQUISTION ="https://service.example/app_production/services/User_Services/report_pos_requisition/" ;
    public static String CONVERSATION_REPORT = "https://service.example/app_production/services/User_Services/report_retailer_conversion/";
    public static final String START_STOP = "https://service.example/app_production/services/User_Services/worktrack/";
    public static final String FORGOT_PASSWORD = "https://service.example/app_production/services/User_Services/forgot_password/";
    public static final String CHANGE_PASSWORD = "https://service.example/app_production/services/User_Services/change_password/";
    public static final String RESET_PASSWORD = "https://service.example/app_production/services/User_Services/reset_password/";
    public static final String GET_CITY = "https://service.example/app_production/services/User_Services/get_cities_list/";
    public static final String GET_DISTRICT = "https://service.example/app_production/services/User_Services/get_districts_list/";
    public static final String GET_DISTY_DETAILS = "https://service.example/app_production/services/User_Services/get_distributors_list/";
    public static final String GET_Retailer_list = "https://service.example/app_production/services/User_Services/get_retailers_list/";
    public static final String Validate_Disty_DATA = "https://service.example/app_production/services/User_Services/validate_disty_code/";
    public static final String PROPOSED_RETAILER_DATA = "https://service.example/app_production/services/User_Services/new_outlet_visit/";
    public static final String GET_PROPOSED_RETAILER_DATA = "https://service.example/app_production/services/User_Services/get_proposed_outlets/";
    public static final String Disty_Add = "https://service.example/app_production/services/User_Services/distributor_add/";
    public static final String Disty_Edit = "https://service.example/app_production/services/User_Services/distributor_edit/";
    public static final String GET_Disty_DATA = "https://service.example/app_production/services/User_Services/get_distributor_details/";
    public static final String GET_RETAILER_DATA = "https://service.example/app_production/services/User_Services/get_retailer_details/";
    public static final String EDIT_RETAILER = "https://service.example/app_production/services/User_Services/retailer_edit/";
    public static final String COURTESY_VISIT = "https://service.example/app_production/services/User_Services/courtesy_visit/";
    public static final String GET_NOTIFICATIONS = "https://service.example/app_production/services/User_Services/get_notifications_by_date/";
    public static final String APPLY_LEAVE ="https://service.example/app_production/services/User_Services/leave_apply/" ;
    public static final String CANCEL_LEAVE = "https://service.example/app_production/services/User_Services/leave_cancel/";
    public static final String CANCEL_LEAVE_APPILED = "https://service.example/app_production/services/User_Services/leave_to_cancel/";
    public static final String HISTORY_LEAVE = "https://service.example/app_production/services/User_Services/leave_history/";
    public static final String STATUS_LEAVE = "https://service.example/app_production/services/User_Services/leave_status/";
    public static final String SET_PASSWORD = "https://service.example/app_production/services/User_Services/set_password/";
    /**
     * A user-facing message rather than an endpoint, kept among the paths.
     */
    public static final String MSG_NO_CONNECTIVITY = "No internet connectivity";
    public static final String EXHIBITION_POS = "https://service.example/app_production/services/User_Services/add_pos_event/";
    public static final String EVENT_EXHIBITION_REPORT = "https://service.example/app_production/services/User_Services/report_events_exhibitions/";
    public static final String REGISTER_FREEZER = "https://service.example/app_production/services/User_Services/register_freezer/";
    public static final String GET_FREEZER = "https://service.example/app_production/services/User_Services/get_freezers_by_retailer/";
    public static final String FREEZER_TRACKING_REPORT = "https://service.example/app_production/services/User_Services/report_freezer_tracking/";
    public static final String FREEZER_COMPLAINTS_REPORT = "https://service.example/app_production/services/User_Services/report_freezer_complaints/";
    public static String CONVERSION_OB_DETAILS_REPORT = "https://service.example/app_production/services/User_Services/report_retailer_conversion_ob_details/";

    public static final String GET_FREEZERCOMPLAINT = "https://service.example/app_production/services/User_Services/get_pending_freezer_complaints/";
    public static final String RESOLVE_FREEZERCOMPLAINT = "https://service.example/app_production/services/User_Services/resolve_freezer_complaints/";
    public static final String ADD_FREEZERCOMPLAINT = "https://service.example/app_production/services/User_Services/add_freezer_complaint/";
    public static final String POSINSTALLATION = "https://service.example/app_production/services/User_Services/pos_installation/";

    public static String PROPOSED_DETAILS_REPORT = "https://service.example/app_production/services/User_Services/report_retailer_proposed_details/";

    public static final String VISIT ="https://service.example/app_production/services/User_Services/zero_ob_visit/";
    /**
     * BEAT_VIEW and BEAT_VIEW_ACTUAL hold the same path, so both reach one endpoint.
     */
    public static final String BEAT_VIEW = "https://service.example/app_production/services/User_Services/get_beat_plan/";
    public static final String BEAT_VIEW_ACTUAL = "https://service.example/app_production/services/User_Services/get_beat_plan/";
    public static final String ADD_BEAT = "https://service.example/app_production/services/User_Services/add_beat/";
    public static final String ORDER_BOOKING_VISIT = "https://service.example/app_production/services/User_Services/ob_visit/";
    public static final String DAILY_ACTIVITY_REPORT = "https://service.example/app_production/services/User_Services/report_daily_activity/";
    public static final String Frezer_Transfor = "https://service.example/app_production/services/User_Services/transfer_freezer/";
    public static final String Board_order_request = "https://service.example/app_production/services/User_Services/board_order_request/";
    public static final String Auto_MinNo = "https://service.example/app_production/services/User_Services/autosuggest_minno/";
    public static String CONVERSATION_DETAILS_REPORT = "https://service.example/app_production/services/User_Services/report_retailer_conversion_details/";
    /**
     * Mutable lists held for the whole process; nothing in this class fills or clears them, so
     * entries stay until other code removes them.
     */
    public static ArrayList<String> nameOfEvent = new ArrayList<String>();
    public static ArrayList<String> startDates = new ArrayList<String>();
    public static ArrayList<String> endDates = new ArrayList<String>();
    public static ArrayList<String> descriptions = new ArrayList<String>();


    public static void set(Context context) {
        // Any failure, from a missing asset to a field absent on this Android release, is
        // swallowed by the catches below. Fields replaced before the failure keep their new
        // values, so a later failure can leave a mix of old and new fonts.
        try {
            // All five fonts load before any field is touched, so a missing asset throws here and
            // the system fonts stay as they were.
            Typeface bold = Typeface.createFromAsset(context.getAssets(), "roboto.medium.ttf");
            Typeface italic = Typeface.createFromAsset(context.getAssets(), "roboto.thin-italic.ttf");
            Typeface boldItalic = Typeface.createFromAsset(context.getAssets(), "roboto.medium-italic.ttf");
            Typeface regular = Typeface.createFromAsset(context.getAssets(), "roboto.regular.ttf");
            Typeface light = Typeface.createFromAsset(context.getAssets(), "roboto.light.ttf");
            // getDeclaredField with setAccessible reaches Typeface's private static fields;
            // DEFAULT becomes the regular Roboto face.
            Field DEFAULT = Typeface.class.getDeclaredField("DEFAULT");
            DEFAULT.setAccessible(true);
            DEFAULT.set(null, regular);
            // sDefaults is indexed by style constant (NORMAL 0, BOLD 1, ITALIC 2, BOLD_ITALIC 3),
            // so Typeface.defaultFromStyle(Typeface.BOLD) returns the medium face and ITALIC
            // returns the thin-italic one.
            Field sDefaults = Typeface.class.getDeclaredField("sDefaults");
            sDefaults.setAccessible(true);
            sDefaults.set(null, new Typeface[]{
                    regular, bold, italic, boldItalic
            });
            // Monospace requests now get regular Roboto, which is proportional, so column
            // alignment in monospaced text is not kept.
            Field MONOSPACE = Typeface.class.getDeclaredField("MONOSPACE");
            MONOSPACE.setAccessible(true);
            MONOSPACE.set(null, regular);
            Field DEFAULT_BOLD = Typeface.class.getDeclaredField("DEFAULT_BOLD");
            DEFAULT_BOLD.setAccessible(true);
            DEFAULT_BOLD.set(null, bold);
            // From API 21 on, the system font map is replaced with a map holding only three names,
            // so any family name not in newMap is no longer found in it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Map<String, Typeface> newMap = new HashMap<String, Typeface>();
                newMap.put("sans-serif", regular);
                newMap.put("monospace", regular);
                newMap.put("DEFAULT_BOLD", bold);
                final Field staticField = Typeface.class.getDeclaredField("sSystemFontMap");
                staticField.setAccessible(true);
                staticField.set(null, newMap);
            } else {
                // Below API 21 only SANS is replaced, and it gets the light face instead of the
                // regular one used everywhere else.
                Field SANS = Typeface.class.getDeclaredField("SANS");
                SANS.setAccessible(true);
                SANS.set(null, light);
            }
        } catch (NoSuchFieldException e) {
        } catch (IllegalAccessException e) {
        } catch (Throwable e) {
        }
    }

    /**
     * Returns true only when a new day has begun since the stored "today_date" but unsynced rows
     * remain; it returns false both after a purge and when the day has not changed, so the result
     * alone cannot tell those two cases apart.
     */
    @SuppressLint("SimpleDateFormat")
    public static boolean purgeAllData(Context mContext, AppPreferences mAppPreferences) {
        boolean result = true;
        // The "yyy" pattern still prints the full year, because SimpleDateFormat truncates only
        // when there are exactly two letters, so the string parses with the "yyyy-MM-dd" pattern
        // in CheckDatesEqual.
        DateFormat date = new SimpleDateFormat("yyy-MM-dd", Locale.US);
        String mCurrentDate = date.format(new Date());
        // Counted on every call before any decision; a count of 0 or less allows the purge.
        int unSyncedcount = DBHelper.getInstance().getUnsyncedCount1();
        Log.e("FieldApp", "previous-->" + mAppPreferences.getGeneric("today_date"));
        Log.e("FieldApp", "curretn-->" + mCurrentDate);
        Log.e("unsync_count", unSyncedcount + "");
        // On the first run this stores today's date, so the comparison below sees equal dates,
        // nothing is purged and false is returned.
        if (mAppPreferences.getGeneric("today_date") == null)
            mAppPreferences.setGeneric("today_date", mCurrentDate);
        // True only when the current date is strictly later than the stored one, such as the day
        // after it; the same day, an earlier day or an unparsable value gives false.
        if (FixedUtils.CheckDatesEqual(mCurrentDate, mAppPreferences.getGeneric("today_date"))) {
            // With 3 unsynced rows, nothing is deleted and true is returned, so the data stays
            // until every row has synced.
            if (unSyncedcount <= 0) {
               /*delete entire data*/
                mAppPreferences.setGeneric("today_date", mCurrentDate);
                // Deletes the local database first, then the application data.
                DBHelper.getInstance().deleteDatabase();
                MyApplication.clearApplicationData();
                // saveGUID and setGUID write the same key, and null removes a key, so afterwards
                // getGUID, getLoginTime, getLogOutTime and getGeneric("worktrack") all return
                // null.
                mAppPreferences.saveGUID(null);
                mAppPreferences.setGUID(null);
                mAppPreferences.setLoginTime(null);
                mAppPreferences.setLogOutTime(null);
                mAppPreferences.setGeneric("worktrack", null);
                result = false;
            }
        } else result = false;
        return result;
    }

    /**
     * Returns true only when d1 falls on a later day than d2; equal days, an earlier d1 and
     * unparsable input all give false.
     */
    @SuppressLint("SimpleDateFormat")
    public static boolean CheckDatesEqual(String d1, String d2) {
        // Parsing reads from the start of the text and the formatter is lenient by default, so
        // trailing text is ignored and month 13 rolls into January of the next year instead of
        // failing.
        SimpleDateFormat dfDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        boolean result = false;
        try {
            if (dfDate.parse(d1).after(dfDate.parse(d2))) {
                result = true;    // If the first date is after the second
            } else if (dfDate.parse(d1).equals(dfDate.parse(d2))) {
                result = false;    // If two dates are equal
            }
        } catch (ParseException e) {
            // A parse failure is printed and falls through to the default false.
            e.printStackTrace();
        }
        return result;
    }
}
