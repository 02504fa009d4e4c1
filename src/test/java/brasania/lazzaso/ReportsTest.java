/*
 * Robolectric tests that drive the app's report screens end to end, from the dashboard tile and
 * report menu down to each report's lists, tabs and detail dialogs. Every test except the menu
 * test first calls records(), which signs in and, only once per JVM, writes a distributor, four
 * retailers, visits and a day of work into the local database, pushes each batch through
 * UploadOfflineDataService, and then reads ids back from local tables for the next batch. The
 * static tag set at the end of records() both marks that work as done and makes every shop and
 * agency name unique to this run, so report rows can be matched by text. Helpers build screens
 * with Robolectric, wait on list adapters through idleUntil, pick rows by contained text, select
 * tabs by position and find pager pages by fragment class.
 */
package brasania.lazzaso;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import brasania.lazzaso.Expand_report.Report_dashboard_new;
import brasania.lazzaso.database.DBHelper;
import brasania.lazzaso.fragments.Courtesy_Visit_Fragment;
import brasania.lazzaso.fragments.New_Outlet_Visit_Fragment;
import brasania.lazzaso.fragments.New_RegistrationMonthReport;
import brasania.lazzaso.fragments.New_RegistrationTodayReport;
import brasania.lazzaso.fragments.OB_Visit_Report_MOnthly_Fragment;
import brasania.lazzaso.fragments.OB_Visit_Report_monthlyconsolidate_Fragment;
import brasania.lazzaso.fragments.Order_booking_Visit_Report_Fragment;
import brasania.lazzaso.fragments.Zero_ob_Visit_Fragment;
import brasania.lazzaso.fragments.Zero_ob_Visit_Monthly_Fragment;
import brasania.lazzaso.fragments.Zero_ob_Visit_Monthly_consolidate_Fragment;
import brasania.lazzaso.models.CourtesyVisitModel;
import brasania.lazzaso.models.DistributorRegistrationModel;
import brasania.lazzaso.models.RetailerRegistrationDetails;
import brasania.lazzaso.models.StartStopModel1;
import brasania.lazzaso.models.VisitModel;
import brasania.lazzaso.models.ZeroOBVisitModel;
import brasania.lazzaso.reports.AttendanceLog_Report;
import brasania.lazzaso.reports.Branding_Report_Activity;
import brasania.lazzaso.reports.ConversionReportActivity;
import brasania.lazzaso.reports.Daily_Activity_Report;
import brasania.lazzaso.reports.Daily_Sales_Report_Actiivty_second;
import brasania.lazzaso.reports.DisplayReport;
import brasania.lazzaso.reports.Event_Exhibiition_Report_Activity;
import brasania.lazzaso.reports.Freezer_Report_Activity;
import brasania.lazzaso.reports.MonthlyZeroVisit_Detailes;
import brasania.lazzaso.reports.Montly_Sales_Report_Activity;
import brasania.lazzaso.reports.Montly_Sales_consolidate_Activity;
import brasania.lazzaso.reports.New_Retailer_Today_Monthly_Report;
import brasania.lazzaso.reports.PlanVsActualMonthReport;
import brasania.lazzaso.reports.PlanVsActualReportActivity;
import brasania.lazzaso.reports.PlanVsActualTodayReport;
import brasania.lazzaso.services.UploadOfflineDataService;
import brasania.lazzaso.utils.AppPreferences;
import brasania.lazzaso.utils.ConstantsHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The report menu and its reports, read after this run's own records went up through the app's
 * upload service: a new distributor with three wholesale retailers planned every day ("Visited"
 * got an order and a courtesy visit, "Zero" a zero order visit, "Unvisited" none), a fourth
 * retailer of another distributor, a new outlet visit and a day of work.
 */
public class ReportsTest extends AppTestBase {

    /**
     * Display name the reports are expected to show for the signed-in user, in "done by" cells,
     * the attendance row and the visit details.
     */
    private static final String NAME = "Anita Desai";
    /** This run's mark, set once the records are on the stand-in (it lives as long as the test JVM). */
    private static String tag;
    /**
     * Id of the "Spare" retailer, read in records(); it is registered under distributor "4", so
     * visits the attendance test adds to it stay out of lists filtered by this run's distributor.
     */
    private static String spare;

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Logs in and picks brand 1, with work started. */
    private static void signIn() throws Exception {
        // login comes from AppTestBase; the preferences below are written after it, so they are in
        // place before any screen is built.
        login(USER, PASSWORD);
        AppPreferences p = AppPreferences.getInstance(app());
        p.saveselectedbrandid("1");
        p.setcolor("#d6087a");
        p.setGeneric("worktrack", "1");
    }

    /** Signs in and, the first time, makes and uploads the records. */
    private static void records() throws Exception {
        signIn();
        // Every test signs in again, but once tag is set the records are not rebuilt; tag is only
        // assigned as the last step, so a run that throws part way leaves it null and the next
        // test starts over with a new suffix.
        if (tag != null) return;
        // Base-36 form of nanoTime as a run suffix, for example 1296 becomes "100".
        String t = Long.toString(System.nanoTime(), 36);
        // One 8x8 bitmap, Base64 encoded, fills every photo field of the distributor and
        // retailers.
        String photo = ConstantsHelper.toBase64(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        DBHelper db = DBHelper.getInstance();
        db.insertIntoNewDistributorTable(new DistributorRegistrationModel("", photo, photo, "Owner", "Agency " + t, "9822000098",
                "9822100098", "Road", "Area", "400058", "1", "2", "3", "FMCG", "", "", "", "100000", "d" + t, "19.1", "72.8", "",
                "1", "4", "C" + t, "", "0", "0"));
        // The distributor must be uploaded and then looked up by its farm name before the
        // retailers are written, because each retailer carries that distributorId; if the lookup
        // finds nothing, disty is null.
        upload();
        String disty = local(DBHelper.DISTRIBUTOR_TABLE_NAME, DBHelper.distributorId, DBHelper.farm_name, "Agency " + t);
        // "Spare" is tied to distributor "4"; the other three belong to this run's distributor.
        for (String shop : new String[]{"Visited", "Zero", "Unvisited", "Spare"})
            db.insertIntoNewRetailerTable(retailer(shop + " " + t, shop.equals("Spare") ? "4" : disty, photo));
        // Uploaded before the visits, which reference the retailers by the ids read back just
        // below.
        upload();
        String visited = retailerId("Visited " + t), zero = retailerId("Zero " + t), now = now();
        spare = retailerId("Spare " + t);
        // "Visited" gets both an order visit and a courtesy visit; "Zero" gets only a zero order
        // visit whose reason and comment are asserted later; "Unvisited" gets none.
        db.insertIntoOfflineVisitTable(new VisitModel("1", visited, "Visited " + t, "", "19.1", "72.8", now, "", "", "0"));
        db.insertIntocourtesyVisitTable(new CourtesyVisitModel("1", visited, "Visited " + t, "", "19.1", "72.8", now, "", "", "0"));
        db.insertIntoZeroobVisitTable(new ZeroOBVisitModel("1", zero, "Zero " + t, "", "19.1", "72.8", now, "No stock", "Call later", "0"));
        // now.substring(0, 8) keeps "yyyy-MM-", so appending "01 09:00:07" dates the start row to
        // the first of the current month; the stop row below uses "0" where this one uses "1".
        db.insertIntoStartStopworkTable(new StartStopModel1("19.1", "72.8", now.substring(0, 8) + "01 09:00:07", "1", "0"));
        db.insertIntoStartStopworkTable(new StartStopModel1("19.1", "72.8", now.substring(0, 8) + "01 18:30:07", "0", "0"));
        upload();
        // Runs through the real screens after the uploads, so the proposed outlet goes through the
        // app's own form path.
        newOutletVisit("Proposal " + t);
        tag = t;
    }

    /**
     * Locale.US keeps the digits ASCII whatever the default locale is.
     */
    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    private static RetailerRegistrationDetails retailer(String shop, String disty, String photo) {
        // All 48 constructor fields start as "" and only the slots below are set; v[5] is the shop
        // name, v[10] the phone shown in the registration list, v[28] the days 1 to 7 on which the
        // retailer is planned and v[31] its distributor.
        String[] v = new String[48];
        java.util.Arrays.fill(v, "");
        v[0] = "1";
        v[1] = "r" + shop;
        v[4] = photo;
        v[5] = shop;
        v[6] = photo;
        v[10] = "9890000998";
        v[17] = "5";
        v[21] = "1";
        v[25] = "0";
        v[28] = "1,2,3,4,5,6,7";
        v[29] = "1";
        v[31] = disty;
        return new RetailerRegistrationDetails(v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8], v[9],
                v[10], v[11], v[12], v[13], v[14], v[15], v[16], v[17], v[18], v[19], v[20], v[21], v[22],
                v[23], v[24], v[25], v[26], v[27], v[28], v[29], v[30], v[31], v[32], v[33], v[34], v[35],
                v[36], v[37], v[38], v[39], v[40], v[41], v[42], v[43], v[44], v[45], v[46], v[47]);
    }

    private static String retailerId(String shop) {
        // Shop names carry the run suffix, so the first row matching the name is this run's
        // retailer.
        return local(DBHelper.OFFLINE_RETAILER_TABLE_NAME, DBHelper.retailerId, DBHelper.SHOP_NAME, shop);
    }

    /**
     * Returns the column of the first row whose key equals value, or null when none matches; the
     * cursor is closed by try-with-resources.
     */
    private static String local(String table, String column, String key, String value) {
        try (Cursor c = DBHelper.getInstance().getReadableDatabase().query(table, new String[]{column}, key + "=?",
                new String[]{value}, null, null, null)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    /** Runs the upload service until every unsynced record is sent. */
    private static void upload() throws Exception {
        // Starts the service with flags 0 and start id 1.
        UploadOfflineDataService s = Robolectric.buildService(UploadOfflineDataService.class).create().startCommand(0, 1).get();
        // Waits until nothing is left unsynced and the service has stopped itself; both are
        // needed, since the count can reach zero while the service is still running.
        idleUntil(() -> DBHelper.getInstance().getUnsyncedCount1() == 0 && shadowOf(s).isStoppedBySelf(), 30);
    }

    /** Proposes an outlet and visits it for a follow-up, through their screens. */
    private static void newOutletVisit(String shop) throws Exception {
        // GPS is marked enabled and the static coordinates on LocationActivity are set before
        // either screen is built.
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        LocationActivity.latitude = "19.12";
        LocationActivity.longitude = "72.85";
        ProposdRetailerActivity form = Robolectric.buildActivity(ProposdRetailerActivity.class).setup().get();
        ((EditText) form.findViewById(R.id.et_owner_name)).setText("Neha");
        ((EditText) form.findViewById(R.id.et_shop_name)).setText(shop);
        ((EditText) form.findViewById(R.id.et_phone)).setText("9890000297");
        submit(form);
        // The form reports success through an AlertDialog; alert() returns "" until one exists, so
        // this keeps polling.
        idleUntil(() -> alert().startsWith("Proposed outlet added"), 20);
        // Nav "0" is the extra this list is opened with here.
        SearchListproposedretailer list = Robolectric.buildActivity(SearchListproposedretailer.class,
                new Intent(app(), SearchListproposedretailer.class).putExtra("Nav", "0")).setup().get();
        ListView lv = list.findViewById(R.id.retailers_list_view);
        idleUntil(() -> lv.getAdapter() != null, 20);
        // Position 0 is passed whatever the row's real index; the row is found by its product_name
        // text.
        lv.performItemClick(row(lv, R.id.product_name, shop), 0, 0);
        // The visit screen is built from the intent the list tried to start, so it receives
        // whatever extras the list put on it.
        NewoutletvisitActivity visit = Robolectric.buildActivity(NewoutletvisitActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        // Both choices are tapped before submitting.
        visit.findViewById(R.id.interested).performClick();
        visit.findViewById(R.id.followup).performClick();
        submit(visit);
        idleUntil(() -> alert().startsWith("Visit saved"), 20);
    }

    private static void submit(android.app.Activity screen) {
        screen.findViewById(R.id.tvSubmit).performClick();
        // Advances the main looper through 30 seconds of virtual time so posted and delayed work
        // after the tap runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
    }

    private static String alert() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // The message is passed through String.valueOf, so a dialog with no message gives "null"
        // rather than a null value.
        return d == null ? "" : String.valueOf(shadowOf(d).getMessage());
    }

    /**
     * Each row is rebuilt with getView and no convertView; the first row whose text contains the
     * given text wins, and an AssertionError is thrown when none matches.
     */
    private static View row(ListView lv, int id, String text) {
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            View v = lv.getAdapter().getView(i, null, lv);
            if (((TextView) v.findViewById(id)).getText().toString().contains(text)) return v;
        }
        throw new AssertionError("no row " + text);
    }

    /** The text of view id in every row of the list (none while it has no adapter). */
    private static List<String> texts(ListView lv, int id) {
        List<String> l = new ArrayList<>();
        // The adapter is checked on each pass, so a list still without an adapter gives an empty
        // list instead of throwing.
        for (int i = 0; lv.getAdapter() != null && i < lv.getAdapter().getCount(); i++)
            l.add(((TextView) lv.getAdapter().getView(i, null, lv).findViewById(id)).getText().toString());
        return l;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The view of the pager's page of that class, once its list has rows. */
    private static View page(FragmentActivity a, Class<? extends Fragment> page, int list) throws Exception {
        // Only fragments currently attached to the activity are searched, so the page must have
        // been created, for example by selecting its tab first.
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (page.isInstance(f)) {
                // Waits until the page's list has an adapter, which the report sets once its data
                // is loaded.
                idleUntil(() -> ((ListView) f.getView().findViewById(list)).getAdapter() != null, 20);
                return f.getView();
            }
        throw new AssertionError("no page " + page.getSimpleName());
    }

    private static ListView list(FragmentActivity a, Class<? extends Fragment> page, int list) throws Exception {
        return page(a, page, list).findViewById(list);
    }

    /** The text of view id in the latest dialog. */
    private static String dialogText(int id) {
        // Reads from the newest dialog shown, so it must be called right after the tap that opens
        // it.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    /** Taps the tab; the pager must follow it. */
    private static void tab(FragmentActivity a, int position) {
        ((TabLayout) a.findViewById(R.id.tabLayout)).getTabAt(position).select();
        // Idling lets the tab selection reach the pager before its position is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(position, ((ViewPager) a.findViewById(R.id.pager)).getCurrentItem());
    }

    private static <T extends FragmentActivity> T open(Class<T> screen, Intent intent) {
        // Confirms the intent targets the expected screen, so a wrong navigation fails here
        // instead of building the wrong activity.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Opens the distributor list of the report and taps this run's distributor. */
    private static Intent fromDistributorList(String nav) throws Exception {
        // The Nav value picks which report the distributor list leads to, for example "dailysales"
        // or "monthlysales".
        SearchListOfDSRActivity list = Robolectric.buildActivity(SearchListOfDSRActivity.class,
                new Intent(app(), SearchListOfDSRActivity.class).putExtra("Nav", nav)).setup().get();
        ListView lv = list.findViewById(R.id.dsr_list_view);
        idleUntil(() -> lv.getAdapter() != null, 20);
        lv.performItemClick(row(lv, R.id.product_name, "Agency " + tag), 0, 0);
        // The report is not started by Robolectric; its intent is returned for open() to check and
        // build.
        return shadowOf(list).getNextStartedActivity();
    }

    @Test
    public void theReportsTileOpensTheMenuWhoseReportsOpenTheirScreens() throws Exception {
        // Only signs in, because this test checks navigation and needs no records.
        signIn();
        DashboardActivity brand = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        GridView grid = brand.findViewById(R.id.main_grid);
        // The reports tile is at grid position 5.
        grid.performItemClick(grid.getAdapter().getView(5, null, grid), 5, 5);
        Report_dashboard_new menu = open(Report_dashboard_new.class, shadowOf(brand).getNextStartedActivity());
        ExpandableListView list = menu.findViewById(R.id.expandableListView);
        // Each row holds group, child, expected screen and expected Nav extra, plus, when the
        // child opens a chooser dialog, the view to tap in it; child 9 of group 1 appears twice,
        // tv_existret leading to SearchListActivity with Nav "11" and tv_newret to
        // SearchListproposedretailer with Nav "12".
        Object[][] children = {{0, 0, BeatMapActivity.class, null}, {0, 1, PlanVsActualReportActivity.class, null},
                {1, 0, Daily_Activity_Report.class, null}, {1, 1, New_Retailer_Today_Monthly_Report.class, null},
                {1, 2, SearchListOfDSRActivity.class, "dailysales"}, {1, 3, SearchListOfDSRActivity.class, "monthlysales"},
                {1, 4, DisplayReport.class, null}, {1, 5, Freezer_Report_Activity.class, null},
                {1, 6, Branding_Report_Activity.class, null}, {1, 7, Event_Exhibiition_Report_Activity.class, null},
                {1, 8, ConversionReportActivity.class, null}, {1, 9, SearchListActivity.class, "11", R.id.tv_existret},
                {1, 9, SearchListproposedretailer.class, "12", R.id.tv_newret}, {2, 0, AttendanceLog_Report.class, null}};
        for (Object[] c : children) {
            int group = (Integer) c[0], child = (Integer) c[1];
            // The group must be expanded first, since a child of a collapsed group has no flat
            // list position.
            list.expandGroup(group);
            int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child));
            list.performItemClick(list.getExpandableListAdapter().getChildView(group, child, false, null, list), flat, child);
            if (c.length > 4) ShadowDialog.getLatestDialog().findViewById((Integer) c[4]).performClick();
            Intent next = shadowOf(menu).getNextStartedActivity();
            assertEquals(((Class<?>) c[2]).getName(), next.getComponent().getClassName());
            // A null in the table asserts that the started intent has no Nav extra.
            assertEquals(c[3], next.getStringExtra("Nav"));
        }
    }

    @Test
    public void dailySalesListsTodaysVisitsOfTheDistributorPerTab() throws Exception {
        records();
        Daily_Sales_Report_Actiivty_second report = open(Daily_Sales_Report_Actiivty_second.class, fromDistributorList("dailysales"));
        ListView ob = list(report, Order_booking_Visit_Report_Fragment.class, R.id.lvPendingList);
        // An exact single-item list, so any other shop in today's order visits for this
        // distributor fails the test.
        assertEquals(List.of("Visited " + tag), texts(ob, R.id.expandedListItem));
        assertEquals(List.of(NAME), texts(ob, R.id.done_by));

        tab(report, 1);
        ListView zero = list(report, Zero_ob_Visit_Fragment.class, R.id.lvPendingList);
        // Tapping a zero order row opens a dialog holding the reason and comment that records()
        // wrote.
        zero.performItemClick(row(zero, R.id.expandedListItem, "Zero " + tag), 0, 0);
        assertEquals("No stock", dialogText(R.id.tv_reason));
        assertEquals("Call later", dialogText(R.id.tv_comment));

        tab(report, 2);
        assertEquals(List.of("Visited " + tag), texts(list(report, Courtesy_Visit_Fragment.class, R.id.lvPendingList), R.id.expandedListItem));
        tab(report, 3);
        // Checked with contains, since the new outlet page may also hold proposals from other
        // runs.
        assertTrue(texts(list(report, New_Outlet_Visit_Fragment.class, R.id.list_view_new_monthly), R.id.expandedListItem)
                .contains("Proposal " + tag));
    }

    @Test
    public void monthlyOrderBookingCountsPerCategoryThenPerRetailer() throws Exception {
        records();
        Montly_Sales_consolidate_Activity consolidated = open(Montly_Sales_consolidate_Activity.class, fromDistributorList("monthlysales"));
        View obPage = page(consolidated, OB_Visit_Report_monthlyconsolidate_Fragment.class, R.id.lvPendingList);
        ListView ob = obPage.findViewById(R.id.lvPendingList);
        // The category row counts this distributor's order visits for the month: only "Visited"
        // has one, giving "1" for Wholesale.
        assertEquals("1", text(row(ob, R.id.expandedListItem, "Wholesale"), R.id.no_of_viist));
        assertEquals("Total OB Visits Count :1", text(obPage, R.id.tot));
        tab(consolidated, 1);
        ListView zero = list(consolidated, Zero_ob_Visit_Monthly_consolidate_Fragment.class, R.id.lvPendingList);
        assertEquals(List.of("1"), texts(zero, R.id.no_of_viist));
        // Tapping the category row starts the per-retailer report opened below.
        zero.performItemClick(row(zero, R.id.expandedListItem, "Wholesale"), 0, 0);

        Montly_Sales_Report_Activity monthly = open(Montly_Sales_Report_Activity.class, shadowOf(consolidated).getNextStartedActivity());
        ListView obRows = list(monthly, OB_Visit_Report_MOnthly_Fragment.class, R.id.lvPendingList);
        assertEquals("1", text(row(obRows, R.id.expandedListItem, "Visited " + tag), R.id.no_of_viist));
        tab(monthly, 1);
        ListView zeroRows = list(monthly, Zero_ob_Visit_Monthly_Fragment.class, R.id.lvPendingList);
        zeroRows.performItemClick(row(zeroRows, R.id.expandedListItem, "Zero " + tag), 0, 0);

        Intent details = shadowOf(monthly).getNextStartedActivity();
        MonthlyZeroVisit_Detailes visits = open(MonthlyZeroVisit_Detailes.class, details);
        ListView lv = visits.findViewById(R.id.zero_visit_listView);
        idleUntil(() -> lv.getAdapter() != null, 20);
        assertEquals(List.of(NAME), texts(lv, R.id.visit_count));
        // Today's date in dd-MM-yyyy, in the US locale, must match the first visit row.
        assertEquals(new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date()), texts(lv, R.id.visit_date).get(0));
        lv.performItemClick(lv.getAdapter().getView(0, null, lv), 0, 0);
        assertEquals("No stock", dialogText(R.id.tv_reason));
    }

    @Test
    public void planVsActualListsThePlannedOutletsNotVisited() throws Exception {
        records();
        PlanVsActualReportActivity report = Robolectric.buildActivity(PlanVsActualReportActivity.class).setup().get();
        List<String> today = texts(list(report, PlanVsActualTodayReport.class, R.id.planned_list), R.id.expandedListItem);
        // "Unvisited" is planned and has no visit, so it is listed; "Visited" and "Zero" both had
        // a visit today, so neither is.
        assertTrue(today.contains("Unvisited " + tag));
        assertFalse(today.contains("Visited " + tag));
        assertFalse(today.contains("Zero " + tag));
        tab(report, 1);
        List<String> month = texts(list(report, PlanVsActualMonthReport.class, R.id.planned_list), R.id.expandedListItem);
        assertTrue(month.contains("Unvisited " + tag));
        assertFalse(month.contains("Visited " + tag));

        // Clearing the active network before building a second report makes it take its offline
        // path, which must still list "Unvisited".
        shadowOf((ConnectivityManager) report.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        PlanVsActualReportActivity offline = Robolectric.buildActivity(PlanVsActualReportActivity.class).setup().get();
        assertTrue(texts(list(offline, PlanVsActualTodayReport.class, R.id.planned_list), R.id.expandedListItem).contains("Unvisited " + tag));
    }

    @Test
    public void newRegistrationsListTheRetailersRegisteredTodayAndThisMonth() throws Exception {
        records();
        New_Retailer_Today_Monthly_Report report = Robolectric.buildActivity(New_Retailer_Today_Monthly_Report.class).setup().get();
        Class<?>[] pages = {New_RegistrationTodayReport.class, New_RegistrationMonthReport.class};
        for (int i = 0; i < 2; i++) {
            tab(report, i);
            @SuppressWarnings("unchecked")
            View page = page(report, (Class<? extends Fragment>) pages[i], R.id.dsr_list_view);
            ((EditText) page.findViewById(R.id.inputSearchdsr)).setText(tag);
            ListView lv = page.findViewById(R.id.dsr_list_view);
            assertEquals(4, lv.getAdapter().getCount());
            // Each row shows the phone from v[10], two spaces, a dash, two spaces and the shop
            // name.
            assertTrue(texts(lv, R.id.product_name).contains("9890000998  -  Unvisited " + tag));
        }
    }

    @Test
    public void attendanceShowsTheDayOfWorkAndDailyActivityCountsEachNewVisit() throws Exception {
        records();
        AttendanceLog_Report attendance = Robolectric.buildActivity(AttendanceLog_Report.class).setup().get();
        ListView people = attendance.findViewById(R.id.listView1);
        idleUntil(() -> people.getAdapter() != null, 20);
        // In this layout tvStartTime holds the user and tvDate the name, so the row is matched on
        // those ids.
        View me = row(people, R.id.tvStartTime, USER);
        assertEquals(NAME, text(me, R.id.tvDate));
        me.findViewById(R.id.tvEndTime).performClick();
        ListView days = ShadowDialog.getLatestDialog().findViewById(R.id.lvAttendance);
        // The pattern quotes "01" as a fixed day, giving the first of the current month, the day
        // records() wrote.
        View first = row(days, R.id.tvDate, new SimpleDateFormat("01-MM-yyyy", Locale.US).format(new Date()));
        assertEquals("09:00:07", text(first, R.id.tvStartTime));
        assertEquals("18:30:07", text(first, R.id.tvEndTime));

        // Counts are compared before and after one new order visit and one new zero order visit
        // for "Spare", so records from earlier runs do not matter; if before is {3, 2, 5, 8, 3},
        // after must be {4, 3, 7, at least 4, 4}.
        int[] before = activity();
        String now = now();
        DBHelper.getInstance().insertIntoOfflineVisitTable(new VisitModel("1", spare, "Spare", "", "19.1", "72.8", now, "", "", "0"));
        DBHelper.getInstance().insertIntoZeroobVisitTable(new ZeroOBVisitModel("1", spare, "Spare", "", "19.1", "72.8", now, "Closed", "", "0"));
        upload();
        int[] after = activity();
        assertEquals(before[0] + 1, after[0]);
        assertEquals(before[1] + 1, after[1]);
        assertEquals(before[2] + 2, after[2]);
        // At least the four retailers of this run are planned every day, so the planned count is
        // four or more.
        assertTrue(after[3] >= 4);
        assertEquals(before[4] + 1, after[4]);
    }

    /** Daily activity's order visits, zero order visits, all visits, planned outlets and the user's order visits. */
    private static int[] activity() throws Exception {
        // A fresh report is built on every call so the counts reflect the latest upload.
        Daily_Activity_Report report = Robolectric.buildActivity(Daily_Activity_Report.class).setup().get();
        ListView lv = report.findViewById(R.id.daily_activity_report_list);
        idleUntil(() -> lv.getAdapter() != null, 20);
        View row = lv.getAdapter().getView(0, null, lv);
        // The first four counts come from the row itself; tapping it opens the dialog that holds
        // the user's own order visits.
        lv.performItemClick(row, 0, 0);
        int[] n = new int[5];
        int[] ids = {R.id.tv_OB_Visits, R.id.tv_ToatalOB, R.id.tv_Total_Visits_Actual, R.id.tv_Total_Visits_planned};
        // parseInt throws if a cell holds anything but a plain number.
        for (int i = 0; i < ids.length; i++) n[i] = Integer.parseInt(text(row, ids[i]));
        n[4] = Integer.parseInt(dialogText(R.id.ob_visit_user));
        return n;
    }
}
