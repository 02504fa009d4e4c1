/*
 * Checks the second set of report screens by first creating the records they list, and then
 * finding each new record's row in the report. Some records come from the real entry screens.
 * Others are inserted into DBHelper's offline tables and sent with UploadOfflineDataService. Each
 * run appends a base-36 tag from nanoTime to the names it makes, and keeps today's date in
 * dd-MM-yyyy to match the dates the reports show. The @Before step logs in, selects brand 1, sets
 * a colour, enables GPS and fixes the coordinates the forms save. Shared helpers find rows by one
 * child view's text, pick pages of tabbed reports, wait for a form's reply or an image load, and
 * read fields of the latest dialog.
 */
package brasania.lazzaso;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

import brasania.lazzaso.database.DBHelper;
import brasania.lazzaso.eventsExhibitions.Event_Exhibition_Activity;
import brasania.lazzaso.fragments.Freezer_Complaints_Fragment;
import brasania.lazzaso.fragments.Freezer_Tracking_fragment;
import brasania.lazzaso.fragments.POSTrackingReport_Fragment;
import brasania.lazzaso.fragments.POS_installationReport_Fragment;
import brasania.lazzaso.models.DisplayModel;
import brasania.lazzaso.models.RetailerRegistrationDetails;
import brasania.lazzaso.models.VisitModel;
import brasania.lazzaso.reports.Branding_Report_Activity;
import brasania.lazzaso.reports.ConversionOBDetails;
import brasania.lazzaso.reports.ConversionReportActivity;
import brasania.lazzaso.reports.ConverstionDetails;
import brasania.lazzaso.reports.DisplayReport;
import brasania.lazzaso.reports.Event_Exhibiition_Report_Activity;
import brasania.lazzaso.reports.Freezer_Report_Activity;
import brasania.lazzaso.reports.Pos_Requisition_Report;
import brasania.lazzaso.reports.ProposedDetails;
import brasania.lazzaso.services.UploadOfflineDataService;
import brasania.lazzaso.utils.AppPreferences;
import brasania.lazzaso.utils.ConstantsHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Reports, part 2 (display, freezer, POS tracking and installation, events, retailer conversion,
 * POS requisition), each read after the records it lists were made through the app's own screens
 * or its offline tables and upload service. Seed retailer 105 (Andheri Mart, retail, class "1",
 * distributor Western Ice Distributors) is the seed user's retailer of brand 1.
 */
public class Reports2Test extends AppTestBase {

    /**
     * The seed user's display name, expected in the done_by fields of the reports.
     */
    private static final String NAME = "Anita Desai";
    /**
     * nanoTime written in base 36, giving a short lowercase alphanumeric string that keeps names
     * made by this run apart from rows made elsewhere.
     */
    private final String tag = Long.toString(System.nanoTime(), 36);
    /**
     * Used for comparing with the dates the reports show, such as the first 10 characters of the
     * installed field.
     */
    private final String today = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date());

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    @Before
    public void loggedInOnBrandOne() throws Exception {
        login(USER, PASSWORD);
        AppPreferences.getInstance(app()).saveselectedbrandid("1");
        AppPreferences.getInstance(app()).setcolor("#d6087a");
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        LocationActivity.latitude = "19.1197";
        LocationActivity.longitude = "72.8468";
    }

    @Test
    public void displayReportListsTheShopWithItsPaidDisplayDays() throws Exception {
        // The record's timestamp is in yyyy-MM-dd HH:mm:ss, the form the offline tables are given
        // here.
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        // Writes a display record for retailer 105, with a Base64 photo and the timestamp above,
        // straight into the market visit table; upload then sends it so the report can list it.
        DBHelper.getInstance().insertIntoMarketVisitTable(new DisplayModel("1", "Chain " + tag, "", "", "",
                ConstantsHelper.toBase64(photo()), "19.1", "72.8", now, "", "105", "Yes", "0"));
        upload();
        DisplayReport report = Robolectric.buildActivity(DisplayReport.class).setup().get();
        ListView shops = report.findViewById(R.id.listView1);
        // The shop list is ready only once its adapter has been set.
        idleUntil(() -> shops.getAdapter() != null, 20);
        // The seed retailer is on the retail tab, chosen after the list has loaded.
        report.findViewById(R.id.rbretail).performClick();
        View shop = row(shops, R.id.tvDate, "Andheri Mart");
        assertEquals("9890000105", text(shop, R.id.tvStartTime));
        // Tapping tvEndTime opens the dialog that lists the shop's days.
        shop.findViewById(R.id.tvEndTime).performClick();
        // Finds today's row in the dialog's day list and takes its start-time view, whose left
        // compound drawable marks the day.
        TextView day = row(ShadowDialog.getLatestDialog().findViewById(R.id.lvAttendance), R.id.tvDate, today)
                .findViewById(R.id.tvStartTime);
        // getCreatedFromResId identifies the drawable by its resource, which must be the check
        // icon for a paid display day.
        assertEquals(R.drawable.ic_check_black_24dp, shadowOf(day.getCompoundDrawables()[0]).getCreatedFromResId());
        // Picking the month again reloads it under the retail tab still checked.
        shops.setAdapter(null);
        // The month picker is opened from a view in the action bar's custom view.
        report.getSupportActionBar().getCustomView().findViewById(R.id.tvCalender).performClick();
        // Calendar.MONTH is 0-based, so clicking that index picks the current month; in March, for
        // example, it is item 2.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(java.util.Calendar.getInstance().get(java.util.Calendar.MONTH));
        // The adapter was cleared above, so a non-null adapter now proves the list was reloaded.
        idleUntil(() -> shops.getAdapter() != null, 20);
        assertEquals("9890000105", text(row(shops, R.id.tvDate, "Andheri Mart"), R.id.tvStartTime));
    }

    @Test
    public void freezerReportShowsTheRetailersFreezerAndItsComplaint() throws Exception {
        // The freezer's MIN number carries the tag so that the picker and the report rows can be
        // found uniquely.
        String min = "MIN" + tag;
        // The freezer form gets retailer 105's synced record under "data" and "retmore" set to
        // "0".
        FreezerTracking form = Robolectric.buildActivity(FreezerTracking.class, new Intent()
                .putExtra("retId", "105").putExtra("data", retailer105()).putExtra("retmore", "0")).setup().get();
        form.findViewById(R.id.brand_button).performClick();
        // Item 1 of the brand list is chosen; its name is read back from the report below.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ((EditText) form.findViewById(R.id.minno)).setText(min);
        submit(form, R.id.submit, "Freezer registered successfully");
        FreezercomplaintActivity complaint = Robolectric.buildActivity(FreezercomplaintActivity.class,
                new Intent().putExtra("retId", "105").putExtra("brandid", "1")).setup().get();
        // Waits until the latest dialog exists and is no longer showing, so the complaint screen's
        // opening work is done before its views are used.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing(), 20);
        complaint.findViewById(R.id.notcooling).performClick();
        complaint.findViewById(R.id.waranty).performClick();
        complaint.findViewById(R.id.minno).performClick();
        android.app.AlertDialog pick = ShadowAlertDialog.getLatestAlertDialog();
        // Only the picker entry that joins the brand, " - " and this run's MIN number is clicked.
        for (int i = 0; i < pick.getListView().getCount(); i++)
            if (pick.getListView().getItemAtPosition(i).equals("Bluestar - " + min)) shadowOf(pick).clickOnItem(i);
        ((EditText) complaint.findViewById(R.id.discuss)).setText("Checked the thermostat");
        ((EditText) complaint.findViewById(R.id.issue)).setText("Not cooling " + tag);
        submit(complaint, R.id.tvSubmit, "Complaint registered successfully");

        Freezer_Report_Activity report = Robolectric.buildActivity(Freezer_Report_Activity.class).setup().get();
        // The report's pages are fragments; page returns the root view of the first one of that
        // class.
        View tracking = page(report, Freezer_Tracking_fragment.class);
        tracking.findViewById(R.id.rbretail).performClick();
        ListView shops = tracking.findViewById(R.id.retailers_list_view);
        click(shops, R.id.et_retailer_name, "Andheri Mart");
        // Tapping the shop fetches its freezer, so the looper runs until the detail dialog
        // contains the MIN field.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.et_min_name) != null, 20);
        // The three fields are joined with "|" so that a single assertEquals covers brand, MIN and
        // done_by.
        assertEquals("Bluestar|" + min + "|" + NAME, dialogText(R.id.brand_name) + "|" + dialogText(R.id.et_min_name)
                + "|" + dialogText(R.id.done_by));

        // Polls DBHelper's complaint query with the arguments "2" and "1" until it returns rows,
        // before switching to the complaints tab.
        idleUntil(() -> !DBHelper.getInstance().get_FReezer_Complaining("2", "1").isEmpty(), 20);
        tab(report, 1);
        View complaints = page(report, Freezer_Complaints_Fragment.class);
        complaints.findViewById(R.id.rbretail_button).performClick();
        // The complaint row is found by this run's issue text and must belong to the seed
        // retailer.
        View row = row(complaints.findViewById(R.id.lvPendingList), R.id.issuesitem, "Not cooling " + tag);
        assertEquals("Andheri Mart", text(row, R.id.name));
        row.findViewById(R.id.view_detailes).performClick();
        // Warranty reads "Yes" because the waranty option was chosen on the complaint form.
        assertEquals(min + "|Yes|" + NAME, dialogText(R.id.et_min_name) + "|" + dialogText(R.id.et_Warranty) + "|" + dialogText(R.id.done_by));
    }

    @Test
    public void posReportsShowTheInstallationAndItsTrackingWithTheirPhotos() throws Exception {
        // Nav "32" opens the installation form for the seed retailer.
        Branding_PosinstallationActivity install = Robolectric.buildActivity(Branding_PosinstallationActivity.class,
                fromRetailerList("32")).setup().get();
        // Two photos are given to the installation, under request codes 1 and 3.
        install.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("data", photo()));
        install.onActivityResult(3, Activity.RESULT_OK, new Intent().putExtra("data", photo()));
        submit(install, R.id.tvSubmit, "POS installation saved successfully");
        Branding_PosinTrackingActivity track = Robolectric.buildActivity(Branding_PosinTrackingActivity.class).setup().get();
        shadowOf((ListView) track.findViewById(R.id.installed_list)).performItemClick(0);
        track.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("data", photo()));
        track.onActivityResult(2, Activity.RESULT_OK, new Intent().putExtra("data", photo()));
        // The tracking is submitted without waiting for a reply; upload then sends what it saved.
        track.findViewById(R.id.tvSubmit).performClick();
        upload();

        Branding_Report_Activity report = Robolectric.buildActivity(Branding_Report_Activity.class).setup().get();
        // The tracking report's data is ready once DBHelper's branding-tracking query with "2" and
        // "1" returns rows.
        idleUntil(() -> !DBHelper.getInstance().get_ALL_data_branding_tacking("2", "1").isEmpty(), 20);
        View tracked = page(report, POSTrackingReport_Fragment.class);
        tracked.findViewById(R.id.rbretail_button).performClick();
        // The newest tracking row for the seed shop opens its detail dialog.
        Dialog d = lastRow(tracked.findViewById(R.id.lvPendingList), "Andheri Mart", NAME);
        // The installed text begins with a dd-MM-yyyy date, so its first 10 characters are
        // compared with today.
        assertEquals(today, dialogText(R.id.installed).substring(0, 10));
        loaded(d, R.id.activity_image_one);
        loaded(d, R.id.activity_image_two);

        tab(report, 1);
        View installed = page(report, POS_installationReport_Fragment.class);
        installed.findViewById(R.id.rbretail_button).performClick();
        d = lastRow(installed.findViewById(R.id.lvPendingList), "Andheri Mart", NAME);
        assertEquals(today, dialogText(R.id.installed).substring(0, 10));
        loaded(d, R.id.signage_11);
        loaded(d, R.id.activity_image_one);
        // The installation dialog's activity_image_two stays without a drawable, while its other
        // two images load.
        assertNull(((ImageView) d.findViewById(R.id.activity_image_two)).getDrawable());
    }

    @Test
    public void eventsReportListsTheMonthsEventWithItsDetails() throws Exception {
        Event_Exhibition_Activity event = Robolectric.buildActivity(Event_Exhibition_Activity.class).setup().get();
        ((EditText) event.findViewById(R.id.et_shop_name)).setText("Andheri Mart");
        ((EditText) event.findViewById(R.id.et_shop_address)).setText("5 SV Road");
        ((EditText) event.findViewById(R.id.et_event_name)).setText("Sampling " + tag);
        ((EditText) event.findViewById(R.id.et_type)).setText("Sampling");
        // Request code 1 supplies the event photo that the report later shows as owner_pic and
        // activity_image_one.
        event.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("data", photo()));
        submit(event, R.id.tvSubmit, "Event saved successfully");

        Event_Exhibiition_Report_Activity report = Robolectric.buildActivity(Event_Exhibiition_Report_Activity.class).setup().get();
        ListView events = report.findViewById(R.id.list_even);
        idleUntil(() -> events.getAdapter() != null, 20);
        // The event row is tapped by this run's event name, which also opens its detail dialog.
        View row = click(events, R.id.myImageViewText, "Sampling " + tag);
        assertEquals(NAME, text(row, R.id.done_by));
        loaded(row, R.id.owner_pic);
        assertEquals("Andheri Mart|5 SV Road|Sampling", dialogText(R.id.ret_shopname) + "|" + dialogText(R.id.shop_address)
                + "|" + dialogText(R.id.type_of_activity));
        loaded(ShadowDialog.getLatestDialog(), R.id.activity_image_one);
    }

    @Test
    public void conversionCountsAndListsFollowTheProposalConversionAndFirstOrder() throws Exception {
        // The five counts are read before anything is created, so the check below holds whatever
        // other records exist.
        int[] before = conversionCounts();
        // The contact is "97" followed by nanoTime modulo 100000000 padded to eight digits; for
        // example 1234567 gives 9701234567.
        String shop = "Outlet " + tag, contact = "97" + String.format("%08d", System.nanoTime() % 100000000L);
        ProposdRetailerActivity form = Robolectric.buildActivity(ProposdRetailerActivity.class).setup().get();
        ((EditText) form.findViewById(R.id.et_owner_name)).setText("Kiran");
        ((EditText) form.findViewById(R.id.et_shop_name)).setText(shop);
        ((EditText) form.findViewById(R.id.et_phone)).setText(contact);
        submit(form, R.id.tvSubmit, "Proposed outlet added successfully");
        // Nav "0" on the proposed list starts the new-outlet visit for the tapped outlet.
        SearchListproposedretailer outlets = proposedList("0");
        ListView lv = outlets.findViewById(R.id.retailers_list_view);
        click(lv, R.id.product_name, shop);
        NewoutletvisitActivity visit = Robolectric.buildActivity(NewoutletvisitActivity.class,
                shadowOf(outlets).getNextStartedActivity()).setup().get();
        visit.findViewById(R.id.interested).performClick();
        visit.findViewById(R.id.conversion).performClick();
        visit.findViewById(R.id.tvSubmit).performClick();
        // Advances the clock 30 seconds for the location countdown before waiting for the screen
        // to finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        idleUntil(visit::isFinishing, 20);

        // The converted outlet is then registered offline with the same shop name and contact and
        // uploaded; local reads the id stored for it afterwards.
        DBHelper.getInstance().insertIntoNewRetailerTable(retailer(shop, contact));
        upload();
        String id = local(shop);
        // An offline visit for that id is the outlet's first order, and the second upload sends
        // it.
        DBHelper.getInstance().insertIntoOfflineVisitTable(new VisitModel("1", id, shop, contact, "19.1", "72.8",
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()), "", "", "0"));
        upload();
        int[] after = conversionCounts();
        // Each of the five counts must rise by exactly one; for example before {3,1,2,1,0}
        // requires after {4,2,3,2,1}.
        for (int i = 0; i < 5; i++) assertEquals(before[i] + 1, after[i]);

        // The three count views map by position to the three detail screens they start.
        int[] counts = {R.id.ob_count, R.id.ob_count1, R.id.tot_count1};
        Class<?>[] details = {ProposedDetails.class, ConverstionDetails.class, ConversionOBDetails.class};
        for (int i = 0; i < 3; i++) {
            // A fresh summary screen is built for each count, and that count's click starts one
            // detail screen.
            ConversionReportActivity summary = Robolectric.buildActivity(ConversionReportActivity.class).setup().get();
            summary.findViewById(counts[i]).performClick();
            Intent next = shadowOf(summary).getNextStartedActivity();
            assertEquals(details[i].getName(), next.getComponent().getClassName());
            @SuppressWarnings("unchecked")
            Activity detail = Robolectric.buildActivity((Class<Activity>) details[i], next).setup().get();
            ListView list = detail.findViewById(R.id.conversionList);
            idleUntil(() -> list.getAdapter() != null, 20);
            // The new outlet's row must show this run's contact in every detail list.
            assertEquals(contact, text(row(list, R.id.outlet, shop), R.id.contact));
        }
    }

    @Test
    public void posRequisitionReportListsTheBoardsAskedForAnExistingOrAProposedRetailer() throws Exception {
        // Nav "33" opens the requisition form for the seed retailer, and a board tagged with this
        // run is sent.
        requestBoard(Robolectric.buildActivity(PosreqformActivity.class, fromRetailerList("33")).setup().get(), "Glow " + tag);
        // Nav "11" opens the requisition report for the same retailer.
        Pos_Requisition_Report existing = Robolectric.buildActivity(Pos_Requisition_Report.class, fromRetailerList("11")).setup().get();
        View board = board(existing, "Glow " + tag);
        // The report row shows the distributor, the shop, its number, the 25000 expected sales and
        // the 18 square feet, joined for one comparison.
        assertEquals("Western Ice Distributors|Andheri Mart|9890000105|25000|18", text(board, R.id.dist_name) + "|"
                + text(board, R.id.retailer) + "|" + text(board, R.id.ret_no) + "|" + text(board, R.id.expect_sales)
                + "|" + text(board, R.id.total_sqt));

        // The seeded proposed outlet belongs to brand 2.
        AppPreferences.getInstance(app()).saveselectedbrandid("2");
        // Nav "39" on the proposed list leads to the requisition form for the tapped outlet, and
        // Nav "12" below leads to its requisition report.
        SearchListproposedretailer outlets = proposedList("39");
        ListView lv = outlets.findViewById(R.id.retailers_list_view);
        click(lv, R.id.product_name, "Juhu Snack Bar");
        requestBoard(Robolectric.buildActivity(PosreqformActivity.class, shadowOf(outlets).getNextStartedActivity()).setup().get(),
                "Flex " + tag);
        outlets = proposedList("12");
        lv = outlets.findViewById(R.id.retailers_list_view);
        click(lv, R.id.product_name, "Juhu Snack Bar");
        Pos_Requisition_Report proposed = Robolectric.buildActivity(Pos_Requisition_Report.class,
                shadowOf(outlets).getNextStartedActivity()).setup().get();
        board = board(proposed, "Flex " + tag);
        assertEquals("Juhu Snack Bar|9890000202", text(board, R.id.retailer) + "|" + text(board, R.id.ret_no));
        // A proposed outlet's board row hides the distributor name.
        assertEquals(View.GONE, board.findViewById(R.id.dist_name).getVisibility());
    }

    /** Fills the requisition form with one new board of that type and sends it. */
    private static void requestBoard(PosreqformActivity form, String type) throws Exception {
        // Answers the form's checks in order: new retailer type, expected sales, paint board type,
        // one new board of 18 square feet.
        form.findViewById(R.id.newtype).performClick();
        ((EditText) form.findViewById(R.id.expsales_editText)).setText("25000");
        form.findViewById(R.id.paint).performClick();
        form.findViewById(R.id.fab1).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.edit_boardtype)).setText(type);
        ((EditText) d.findViewById(R.id.edit_totsqft)).setText("18");
        d.findViewById(R.id.btn_stock).performClick();
        // rbno says there are no other boards, so no existing-board details are needed before
        // sending.
        form.findViewById(R.id.rbno).performClick();
        submit(form, R.id.tvSubmit, "Board order request sent successfully");
    }

    private static View board(Activity report, String type) throws Exception {
        ListView lv = report.findViewById(R.id.listView1);
        // The board list is usable only once its adapter is set.
        idleUntil(() -> lv.getAdapter() != null, 20);
        return row(lv, R.id.board_type, type);
    }

    /** Proposed, proposed this month, converted, converted this month, converted this month that ordered. */
    private static int[] conversionCounts() throws Exception {
        // Waits for tot_count1, the last of the five counts, to be filled; Integer.parseInt would
        // throw on an empty view.
        ConversionReportActivity a = Robolectric.buildActivity(ConversionReportActivity.class).setup().get();
        idleUntil(() -> text(a.getWindow().getDecorView(), R.id.tot_count1).length() > 0, 20);
        int[] ids = {R.id.conversion_count, R.id.ob_count, R.id.conversion_count1, R.id.ob_count1, R.id.tot_count1};
        int[] n = new int[ids.length];
        // The counts are read through the window's decor view and parsed in the order of ids.
        for (int i = 0; i < ids.length; i++) n[i] = Integer.parseInt(text(a.getWindow().getDecorView(), ids[i]));
        return n;
    }

    /** A wholesale retailer of brand 1 with that contact number, registered offline. */
    private static RetailerRegistrationDetails retailer(String shop, String contact) {
        // Builds the 48 constructor arguments as an array of empty strings except the indexes set
        // below, among them the shop at 5 and the contact at 10.
        String[] v = new String[48];
        java.util.Arrays.fill(v, "");
        v[0] = "1";
        v[1] = "r" + shop;
        v[5] = shop;
        v[10] = contact;
        v[17] = "5";
        v[21] = "1";
        v[25] = "0";
        v[31] = "4";
        return new RetailerRegistrationDetails(v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8], v[9],
                v[10], v[11], v[12], v[13], v[14], v[15], v[16], v[17], v[18], v[19], v[20], v[21], v[22],
                v[23], v[24], v[25], v[26], v[27], v[28], v[29], v[30], v[31], v[32], v[33], v[34], v[35],
                v[36], v[37], v[38], v[39], v[40], v[41], v[42], v[43], v[44], v[45], v[46], v[47]);
    }

    private static String local(String shop) {
        // The cursor is closed by try-with-resources; null means no row has that shop name.
        try (Cursor c = DBHelper.getInstance().getReadableDatabase().query(DBHelper.OFFLINE_RETAILER_TABLE_NAME,
                new String[]{DBHelper.retailerId}, DBHelper.SHOP_NAME + "=?", new String[]{shop}, null, null, null)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    private static RetailerRegistrationDetails retailer105() {
        // Retailer 105 must be among the retailers synced at login, otherwise the test fails here.
        for (RetailerRegistrationDetails r : DBHelper.getInstance().getSyncedRetailers())
            if (r.getRetailerID().equals("105")) return r;
        throw new AssertionError("retailer 105 not synced at login");
    }

    /** Picks Andheri Mart (retail tab) in SearchListActivity with the given Nav; returns what it starts. */
    private static Intent fromRetailerList(String nav) {
        SearchListActivity list = Robolectric.buildActivity(SearchListActivity.class, new Intent().putExtra("Nav", nav)).setup().get();
        list.findViewById(R.id.rbretail).performClick();
        ListView lv = list.findViewById(R.id.retailers_list_view);
        // The seed retailer is picked by its shown name, not by position.
        click(lv, R.id.product_name, "Andheri Mart");
        return shadowOf(list).getNextStartedActivity();
    }

    private static SearchListproposedretailer proposedList(String nav) throws Exception {
        SearchListproposedretailer list = Robolectric.buildActivity(SearchListproposedretailer.class,
                new Intent(app(), SearchListproposedretailer.class).putExtra("Nav", nav)).setup().get();
        ListView lv = list.findViewById(R.id.retailers_list_view);
        // Returns the screen once its list has its adapter, so callers can search its rows at
        // once.
        idleUntil(() -> lv.getAdapter() != null, 20);
        return list;
    }

    /** Runs the upload service until every unsynced record is sent. */
    private static void upload() throws Exception {
        // startCommand(0, 1) delivers one start with flags 0 and startId 1.
        UploadOfflineDataService s = Robolectric.buildService(UploadOfflineDataService.class).create().startCommand(0, 1).get();
        // Done only when DBHelper reports no unsynced records left and the service has stopped
        // itself.
        idleUntil(() -> DBHelper.getInstance().getUnsyncedCount1() == 0 && shadowOf(s).isStoppedBySelf(), 30);
    }

    /** Clicks submit, lets the location countdown run and waits for the stand-in's answer. */
    private static void submit(Activity a, int id, String reply) throws Exception {
        a.findViewById(id).performClick();
        // Lets the location countdown run for 30 seconds of looper time before the reply is
        // awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        // Polls until the latest dialog's message equals the expected reply; a missing dialog or
        // message view counts as not yet.
        idleUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            TextView m = d == null ? null : d.findViewById(android.R.id.message);
            return m != null && reply.equals(m.getText().toString());
        }, 20);
    }

    /** Taps the last row of the shop (the newest record), which must show done_by; returns the dialog it opens. */
    private static Dialog lastRow(ListView lv, String shop, String doneBy) {
        // Keeps the last index whose row shows the shop, so the newest record is tapped; no match
        // leaves -1, which is passed on to getView.
        int last = -1;
        for (int i = 0; i < lv.getAdapter().getCount(); i++)
            if (text(lv.getAdapter().getView(i, null, lv), R.id.expandedListItem).equals(shop)) last = i;
        View v = lv.getAdapter().getView(last, null, lv);
        assertEquals(doneBy, text(v, R.id.done_by));
        lv.performItemClick(v, last, last);
        return ShadowDialog.getLatestDialog();
    }

    /** Waits until the image fetched from the stand-in is shown. */
    private static void loaded(Object parent, int id) throws Exception {
        // Dialogs and views both provide findViewById, so the parent is cast to whichever it is.
        ImageView image = parent instanceof Dialog ? ((Dialog) parent).findViewById(id) : ((View) parent).findViewById(id);
        idleUntil(() -> image.getDrawable() != null, 20);
    }

    private static View page(FragmentActivity a, Class<? extends Fragment> page) throws Exception {
        // Returns the root view of the first fragment of that class in the activity's support
        // fragment manager.
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (page.isInstance(f)) return f.getView();
        throw new AssertionError("no page " + page.getSimpleName());
    }

    private static void tab(FragmentActivity a, int position) {
        ((TabLayout) a.findViewById(R.id.tabLayout)).getTabAt(position).select();
        // Selecting a tab posts work, so the looper is idled before the new page is read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View row(ListView lv, int id, String text) {
        // Inflates a fresh view for the matching row rather than reusing an on-screen one.
        return lv.getAdapter().getView(index(lv, id, text), null, lv);
    }

    /** Taps the first row whose view id shows the text; returns the row. */
    private static View click(ListView lv, int id, String text) {
        int i = index(lv, id, text);
        View v = lv.getAdapter().getView(i, null, lv);
        lv.performItemClick(v, i, i);
        return v;
    }

    private static int index(ListView lv, int id, String text) {
        // The list must have its adapter; callers wait for it first.
        assertNotNull(lv.getAdapter());
        for (int i = 0; i < lv.getAdapter().getCount(); i++)
            if (text(lv.getAdapter().getView(i, null, lv), id).contains(text)) return i;
        throw new AssertionError("no row " + text);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static String dialogText(int id) {
        // Reads a field of the latest dialog, whichever dialog that is.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    private static Bitmap photo() {
        // An 8 by 8 ARGB_8888 bitmap serves as the photo for every camera result.
        return Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
    }
}
