/*
 * Exercises the offline path end to end: records go straight into the local DBHelper tables, are
 * shown through SyncActivity and UnsyncedListActivity, and are sent by UploadOfflineDataService to
 * the backend, whose rows stored reads back while local reads the device side. Every test logs in
 * first and builds its records with the distributor, retailer and display helpers, keying them
 * with tag so that a run finds only its own rows. Uploads are driven either by taps on the screens
 * or by uploadOnNetworkChange, which sends the connectivity broadcast, runs the recorded service
 * start and waits until getUnsyncedCount1 falls to zero.
 */
package brasania.lazzaso;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import brasania.lazzaso.database.DBHelper;
import brasania.lazzaso.models.CourtesyVisitModel;
import brasania.lazzaso.models.DisplayModel;
import brasania.lazzaso.models.DistributorRegistrationModel;
import brasania.lazzaso.models.Pos_tracking_Model;
import brasania.lazzaso.models.RetailerRegistrationDetails;
import brasania.lazzaso.models.StartStopModel1;
import brasania.lazzaso.models.VisitModel;
import brasania.lazzaso.models.ZeroOBVisitModel;
import brasania.lazzaso.services.UploadOfflineDataService;
import brasania.lazzaso.utils.ConstantsHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Offline records and their upload: sync overview, unsynced lists, SyncHelper, upload service, NetworkReceiver. */
public class SyncTest extends AppTestBase {

    /** Makes this run's records unique in the stand-in, which lives as long as the test JVM. */
    private final String tag = Long.toString(System.nanoTime(), 36);
    /**
     * One string made by ConstantsHelper.toBase64 from an empty 8 by 8 bitmap fills every photo
     * field of the built records; on the backend, the uploaded photos are checked only by their
     * uploads/ prefix.
     */
    private final String photo = ConstantsHelper.toBase64(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
    private DBHelper db;

    /**
     * Runs before each test so every list load and upload happens as USER; the backend rows later
     * carry USER as username or edited_by.
     */
    @Before
    public void loginFirst() throws Exception {
        login(USER, PASSWORD);
        db = DBHelper.getInstance();
    }

    @Test
    public void overviewCountsEachTableAndItsFooterStartsTheUpload() {
        // There is one unsynced offline visit, and the overview's row 9 counts it. Clicking row 9
        // starts an activity with type 9, so list positions match the type numbers the unsynced
        // lists take.
        db.insertIntoOfflineVisitTable(new VisitModel("1", "101", "Sai General Store", "9890000101", "18.5", "73.8", "2024-05-02 10:00:00", "", "", "0"));
        SyncActivity a = Robolectric.buildActivity(SyncActivity.class).setup().get();
        ListView list = a.findViewById(R.id.lvUnsync);
        // Each count is the unsyncedCount string with the number appended: 1 for the visit's row,
        // and 0 for row 0, whose table got nothing in this test.
        assertEquals(a.getString(R.string.unsyncedCount) + "1", text(row(list, 9), R.id.tvCount));
        assertEquals(a.getString(R.string.unsyncedCount) + "0", text(row(list, 0), R.id.tvCount));

        click(list, 9);
        assertEquals(9, shadowOf(a).getNextStartedActivity().getIntExtra("type", -1));
        // Row 14's tvSubmit starts the upload service. Robolectric only records the start, so
        // nothing is uploaded in this test.
        row(list, 14).findViewById(R.id.tvSubmit).performClick();
        assertEquals(UploadOfflineDataService.class.getName(), shadowOf(a).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void tappingARowUploadsItAndTakesTheServerId() throws Exception {
        // The brand argument is empty, yet the backend row is expected to carry brand_id 1. The
        // key d plus tag becomes the backend's disty_uniq, and the local row is found by its
        // farm_name.
        db.insertIntoNewDistributorTable(distributor("", "d" + tag, "Agency " + tag));
        ListView list = unsyncedList(0).findViewById(R.id.lvUnsyncList);
        click(list, 0);
        // The tap uploads row 0. The local is_verified turning to 1 shows that the reply was
        // applied; idleUntil polls for it with a limit of 20.
        idleUntil(() -> "1".equals(local(DBHelper.DISTRIBUTOR_TABLE_NAME, DBHelper.is_verified, DBHelper.farm_name, "Agency " + tag)), 20);

        // The backend assigns distributor_id, and the local row must take the same id in
        // distributorId and have visible set to 1.
        Map<String, String> d = stored("distributors", "disty_uniq", "d" + tag).get(0);
        assertEquals(d.get("distributor_id"), local(DBHelper.DISTRIBUTOR_TABLE_NAME, DBHelper.distributorId, DBHelper.farm_name, "Agency " + tag));
        assertEquals("1", local(DBHelper.DISTRIBUTOR_TABLE_NAME, DBHelper.visible, DBHelper.farm_name, "Agency " + tag));
        assertEquals(USER, d.get("username"));
        assertEquals("1", d.get("brand_id"));
        // The backend keeps a path with the uploads/ prefix rather than the photo string itself.
        assertTrue(d.get("shop_photo").startsWith("uploads/"));
        assertEquals("Distributor registered successfully", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        // The list is reloaded once the answer is in, and the photo written for the post is gone.
        idleUntil(() -> list.getCount() == 0, 5);
        // Only names ending in .png are counted, so any PNG left in the cache directory after the
        // upload fails this check.
        assertEquals(0, RuntimeEnvironment.getApplication().getCacheDir().listFiles((dir, name) -> name.endsWith(".png")).length);
    }

    @Test
    public void deletingADisplayMarksOnlyThatVisitAndTheSyncIconStartsTheUpload() {
        // Two displays for one outlet differ only by timestamp, five minutes apart, so the record
        // that survives the delete can be told by its time; list type 12 shows displays.
        db.insertIntoMarketVisitTable(display("o" + tag, "2024-05-02 10:00:00"));
        db.insertIntoMarketVisitTable(display("o" + tag, "2024-05-02 10:05:00"));
        UnsyncedListActivity a = unsyncedList(12);
        ListView list = a.findViewById(R.id.lvUnsyncList);
        // Row 0 is the 10:00 display. Its delete icon asks for confirmation in a support
        // AlertDialog, which ShadowAlertDialog does not track, so the dialog is fetched through
        // ShadowDialog and cast.
        row(list, 0).findViewById(R.id.imgDelete).performClick();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the work queued by the button press run before the list is counted.
        ShadowLooper.idleMainLooper();
        assertEquals(1, list.getCount());
        // local returns the first matching row, and the first display still at is_verified 0 is
        // the 10:05 one. So only the deleted visit left that set.
        assertEquals("2024-05-02 10:05:00", local(DBHelper.MARKET_VISIT_TABLE_NAME, DBHelper.TIMESTAMP, DBHelper.is_verified, "0"));

        // The remaining row's sync icon starts the same upload service as the overview's submit.
        row(list, 0).findViewById(R.id.imgSync).performClick();
        assertEquals(UploadOfflineDataService.class.getName(), shadowOf(a).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void networkReturningUploadsEveryTableUntilNoneIsLeft() throws Exception {
        // This is the shared base time. Seconds 01 to 08 make each record distinct, and the two
        // start/stop records are later found on the backend by these times.
        String now = "2024-05-03 09:00:";
        db.insertIntoNewDistributorTable(distributor("", "d" + tag, "Agency " + tag));
        // There is one retailer per brand table, brands 1, 2 and 3, keyed r1, r2 and r3 plus tag;
        // the loop below checks them in that order.
        db.insertIntoNewRetailerTable(retailer("1", "r1" + tag, "Lazza shop " + tag));
        db.insertIntoNewRetailerTableskei(retailer("2", "r2" + tag, "Skei shop " + tag));
        db.insertIntoNewRetailerTableucjohn(retailer("3", "r3" + tag, "UJ shop " + tag));
        // Two start/stop records differ in their fourth field and their time, and both must reach
        // the backend's worktrack.
        db.insertIntoStartStopworkTable(new StartStopModel1("19.1", "72.8", now + "01", "1", "0"));
        db.insertIntoStartStopworkTable(new StartStopModel1("19.1", "72.8", now + "02", "0", "0"));
        db.insertIntoOfflineVisitTable(new VisitModel("1", "o" + tag, "Shop", "", "19.1", "72.8", now + "03", "", "", "0"));
        db.insertIntocourtesyVisitTable(new CourtesyVisitModel("1", "o" + tag, "Shop", "", "19.1", "72.8", now + "04", "", "", "0"));
        db.insertIntoZeroobVisitTable(new ZeroOBVisitModel("1", "o" + tag, "Shop", "", "19.1", "72.8", now + "05", "No stock", "Call later", "0"));
        db.insertIntoMarketVisitTable(display("o" + tag, now + "06"));
        db.insertIntoMarketVisitTable(display("o" + tag, now + "07"));
        db.insertIntopostrackingTable(new Pos_tracking_Model("1", photo, photo, "19.1", "72.8", "o" + tag, now + "08", "0"));
        uploadOnNetworkChange();

        assertEquals("Agency " + tag, stored("distributors", "disty_uniq", "d" + tag).get(0).get("business_name"));
        String[] tables = {DBHelper.OFFLINE_RETAILER_TABLE_NAME, DBHelper.OFFLINE_RETAILER_TABLE_NAME_SKEI, DBHelper.OFFLINE_RETAILER_TABLE_NAME_UCJOHN};
        String[] retailerIds = new String[3];
        for (int i = 0; i < 3; i++) {
            // For i = 0, the backend row is found by ret_uniq r1 plus tag and must have brand_id
            // 1. Its retailer_id must equal retailerId on the local row of
            // OFFLINE_RETAILER_TABLE_NAME with the same shop name.
            Map<String, String> r = stored("retailers", "ret_uniq", "r" + (i + 1) + tag).get(0);
            assertEquals(String.valueOf(i + 1), r.get("brand_id"));
            assertTrue(r.get("owner_photo").startsWith("uploads/"));
            // The local ids are kept because the edits below address the registered retailers by
            // them.
            retailerIds[i] = local(tables[i], DBHelper.retailerId, DBHelper.SHOP_NAME, r.get("shop_name"));
            assertEquals(r.get("retailer_id"), retailerIds[i]);
        }
        // Each start/stop record is looked up by its own time, so the sum is 2 only when both went
        // up.
        assertEquals(2, stored("worktrack", "date", now + "01").size() + stored("worktrack", "date", now + "02").size());
        assertEquals(1, stored("ob_visits", "retailer_id", "o" + tag).size());
        assertEquals(1, stored("courtesy_visits", "retailer_id", "o" + tag).size());
        assertEquals("No stock", stored("zero_ob_visits", "retailer_id", "o" + tag).get(0).get("reason"));
        assertEquals(2, stored("displays", "retailer_id", "o" + tag).size());
        assertTrue(stored("pos_tracking", "retailer_id", "o" + tag).get(0).get("in_shop").startsWith("uploads/"));

        // Later the user edits what was registered; the edits go up on the next network change.
        String distyId = local(DBHelper.DISTRIBUTOR_TABLE_NAME, DBHelper.distributorId, DBHelper.farm_name, "Agency " + tag);
        // The edit records put the ids the backend gave into the slot where registration put the
        // unique key, and the backend rows with those ids must then carry the new names.
        db.insertIntoEditDistributorTable(distributor("1", distyId, "Agency two " + tag));
        db.insertIntoEditRetailerTable(retailer("1", retailerIds[0], "Lazza shop two " + tag));
        db.insertIntoEditRetailerTableskei(retailer("2", retailerIds[1], "Skei shop two " + tag));
        db.insertIntoEditRetailerTablesucjohn(retailer("3", retailerIds[2], "UJ shop two " + tag));
        // The first service has already stopped itself, so the edits go up only with this second
        // broadcast.
        uploadOnNetworkChange();
        assertEquals("Agency two " + tag, stored("distributors", "distributor_id", distyId).get(0).get("business_name"));
        assertEquals("Skei shop two " + tag, stored("retailers", "retailer_id", retailerIds[1]).get(0).get("shop_name"));
        // The edit also stamps the backend row with the logged-in user in edited_by.
        assertEquals(USER, stored("retailers", "retailer_id", retailerIds[2]).get(0).get("edited_by"));
    }

    @Test
    public void withoutNetworkNothingIsSentAndTheUserIsTold() throws Exception {
        // With no active network, the broadcast starts no service, and both screens answer with a
        // dialog instead of posting.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        db.insertIntoOfflineVisitTable(new VisitModel("1", "o" + tag, "Shop", "", "19.1", "72.8", "2024-05-04 09:00:00", "", "", "0"));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        // The application is where a startService from the broadcast receiver would be recorded,
        // and nothing is.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        // The service is started by hand anyway and still stops itself, and ob_visits stays empty,
        // as checked at the end.
        UploadOfflineDataService service = Robolectric.buildService(UploadOfflineDataService.class).create().startCommand(0, 1).get();
        assertTrue(shadowOf(service).isStoppedBySelf());

        SyncActivity overview = Robolectric.buildActivity(SyncActivity.class).setup().get();
        // The message of the footer's dialog is read through the dialog's decor view at
        // android.R.id.message.
        row(overview.findViewById(R.id.lvUnsync), 14).findViewById(R.id.tvSubmit).performClick();
        assertEquals("No internet connectivity", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.message));
        // Type 9 is the offline visit list, as the overview's row 9 showed; tapping its only row
        // gives the internetDialog message.
        click(unsyncedList(9).findViewById(R.id.lvUnsyncList), 0);
        AlertDialog told = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.internetDialog), shadowOf(told).getMessage());
        // The visit stays counted locally and is absent from the backend's ob_visits.
        assertEquals(1, db.getUnsyncedCount1());
        assertTrue(stored("ob_visits", "retailer_id", "o" + tag).isEmpty());
    }

    /** Sends the connectivity broadcast, runs the service NetworkReceiver starts, waits until all is uploaded. */
    private void uploadOnNetworkChange() throws Exception {
        // The broadcast is delivered on the main looper, so idling runs the receiver before the
        // recorded start is read.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull(started);
        // Robolectric records service starts without running them, so the service is built from
        // the recorded intent and given one start command here.
        UploadOfflineDataService service = Robolectric.buildService(UploadOfflineDataService.class, started).create().startCommand(0, 1).get();
        // It first waits, with a limit of 30, for the unsynced count to reach 0, then waits, with
        // a limit of 10, for the service to stop itself.
        idleUntil(() -> db.getUnsyncedCount1() == 0, 30);
        idleUntil(() -> shadowOf(service).isStoppedBySelf(), 10);
    }

    /**
     * Opens the unsynced list for the table type given in the type extra; these tests use 0 for
     * distributors, 9 for offline visits and 12 for displays.
     */
    private UnsyncedListActivity unsyncedList(int type) {
        return Robolectric.buildActivity(UnsyncedListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UnsyncedListActivity.class).putExtra("type", type)).setup().get();
    }

    /**
     * The adapter builds a fresh view for the position, not the child the list laid out, so clicks
     * act on the listeners the adapter sets on that view.
     */
    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /**
     * The position is also passed as the row id that the list's item click listener receives.
     */
    private static void click(ListView list, int position) {
        list.performItemClick(row(list, position), position, position);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * The first argument is the brand. Argument 19 is the id: the unique key on a new
     * registration, the backend's distributor_id on an edit. The name becomes the local farm_name
     * and the backend's business_name.
     */
    private DistributorRegistrationModel distributor(String brand, String id, String name) {
        return new DistributorRegistrationModel(brand, photo, photo, "Owner", name, "9822000099", "9822100099", "Road", "Area",
                "400058", "1", "2", "3", "FMCG", "", "", "", "100000", id, "19.1", "72.8", "", "1", "4", "C" + id, "", "0", "0");
    }

    /**
     * Builds the 48-value record from blanks. Slot 0 holds the brand and slot 1 the key (ret_uniq
     * on registration, retailer_id on an edit). Slot 5 holds the shop name and slots 4 and 6 the
     * photo.
     */
    private RetailerRegistrationDetails retailer(String brand, String id, String shop) {
        String[] v = new String[48];
        java.util.Arrays.fill(v, "");
        v[0] = brand;
        v[1] = id;
        v[4] = photo;
        v[5] = shop;
        v[6] = photo;
        v[10] = "9890000999";
        v[17] = "5";
        v[25] = "0";
        return new RetailerRegistrationDetails(v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8], v[9],
                v[10], v[11], v[12], v[13], v[14], v[15], v[16], v[17], v[18], v[19], v[20], v[21], v[22],
                v[23], v[24], v[25], v[26], v[27], v[28], v[29], v[30], v[31], v[32], v[33], v[34], v[35],
                v[36], v[37], v[38], v[39], v[40], v[41], v[42], v[43], v[44], v[45], v[46], v[47]);
    }

    private DisplayModel display(String outlet, String time) {
        // The ninth argument is the timestamp read back through DBHelper.TIMESTAMP, and the
        // eleventh is the outlet, which the backend stores as retailer_id.
        return new DisplayModel("1", "Chain " + tag, "", "", "", photo, "19.1", "72.8", time, "", outlet, "Yes", "0");
    }

    /** One column of the local row whose key column holds the value. */
    private static String local(String table, String column, String key, String value) {
        // Opens a readable database for each lookup and closes it in the finally block; a missing
        // row gives null.
        SQLiteDatabase d = DBHelper.getInstance().getReadableDatabase();
        try (Cursor c = d.query(table, new String[]{column}, key + "=?", new String[]{value}, null, null, null)) {
            return c.moveToFirst() ? c.getString(0) : null;
        } finally {
            d.close();
        }
    }

    /** The stand-in's rows of a table whose key holds the value. */
    private static List<Map<String, String>> stored(String table, String key, String value) throws Exception {
        // Rows that lack the key never match, since value.equals is tried against them; value must
        // not be null.
        return stored(table).stream().filter(r -> value.equals(r.get(key))).collect(Collectors.toList());
    }
}
