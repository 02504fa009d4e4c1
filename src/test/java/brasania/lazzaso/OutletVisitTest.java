/*
 * Walks each offline visit form (order booking, zero order, courtesy, display) from retailer
 * selection to submit, then reads back the row it wrote to the matching SQLite table; it also
 * drives the proposed-outlet form and list, which go through the backend. openFromList logs in,
 * picks brand 1 and selects the seed retailer on the retail tab of SearchListActivity. The Nav
 * extra it passes decides which visit screen that list starts, and the screen is built from the
 * started Intent. GPS is then switched on and LocationActivity's static coordinates are set, which
 * the forms save. submit clicks and advances the main looper 30 seconds, and saved reads back
 * columns of the retailer's row.
 */
package brasania.lazzaso;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import brasania.lazzaso.database.DBHelper;
import brasania.lazzaso.models.RetailerRegistrationDetails;
import brasania.lazzaso.utils.AppPreferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The outlet visit jobs: the offline visits saved to SQLite, and the proposed outlets on the stand-in. */
public class OutletVisitTest extends AppTestBase {

    /** Retailer 105 (Andheri Mart, brand 1, retail) of the seed user. */
    private static final String RETAILER = "105";

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Sets the GPS provider on the shadow LocationManager; the forms consult it at submit, as the
     * GPS-off test shows.
     */
    private static void gps(boolean on) {
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
    }

    /** Logs in, picks the retailer from SearchListActivity opened with nav, and opens the screen it starts. */
    private static <T extends Activity> T openFromList(String nav, Class<T> screen) throws Exception {
        login(USER, PASSWORD);
        // Brand 1 is selected before the list is built, since the seed retailer belongs to brand
        // 1.
        AppPreferences.getInstance(app()).saveselectedbrandid("1");
        SearchListActivity list = Robolectric.buildActivity(SearchListActivity.class,
                new Intent(app(), SearchListActivity.class).putExtra("Nav", nav)).setup().get();
        // The seed retailer is listed on the retail tab, so that tab is chosen first.
        list.findViewById(R.id.rbretail).performClick();
        ListView lv = (ListView) list.findViewById(R.id.retailers_list_view);
        // The row view is found by its shown name; the position and id passed with it are both 0.
        lv.performItemClick(row(lv, "Andheri Mart"), 0, 0);
        // The item click starts the visit screen; the captured Intent carries the retailer extras
        // that screen reads once it is built.
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, next).setup().get();
        // GPS and the coordinates are set after the screen is built and before submit, so the
        // saved latitude and longitude are 19.1197 and 72.8468.
        gps(true);
        LocationActivity.latitude = "19.1197";
        LocationActivity.longitude = "72.8468";
        return activity;
    }

    private static View row(ListView lv, String text) {
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            // getView with a null convertView inflates a fresh row, so the search works without
            // the ListView being laid out.
            View v = lv.getAdapter().getView(i, null, lv);
            if (((TextView) v.findViewById(R.id.product_name)).getText().toString().contains(text)) return v;
        }
        throw new AssertionError("no row " + text);
    }

    /** Submit, then the 30-second countdown. */
    private static void submit(Activity screen) {
        screen.findViewById(R.id.tvSubmit).performClick();
        // Robolectric's paused looper does not move on by itself; idleFor advances its clock by 30
        // seconds and runs every task falling due in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
    }

    /** The columns of the retailer's row in table, or null when it has none. */
    private static String[] saved(String table, String... columns) {
        // Rows are matched on retailerId alone, and only the first row the cursor returns is read.
        Cursor c = DBHelper.getInstance().getReadableDatabase().query(table, columns, "retailerId=?", new String[]{RETAILER}, null, null, null);
        try {
            // A null result means no row was written, which the GPS-off test relies on.
            if (!c.moveToFirst()) return null;
            String[] v = new String[columns.length];
            // Values come back in the order the columns were requested, read by position.
            for (int i = 0; i < v.length; i++) v[i] = c.getString(i);
            return v;
        } finally {
            c.close();
        }
    }

    private static void pickReason(Activity screen, int which) {
        screen.findViewById(R.id.visit_matter).performClick();
        // Taps the item at that index in the reason list opened from visit_matter; in the tests
        // below, index 4 gives "Pending issues" and index 1 gives "Shop closed".
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(which);
    }

    private static String latestDialogMessage() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // Null only when no alert dialog has been shown; otherwise the CharSequence message
        // becomes a String.
        return d == null ? null : String.valueOf(shadowOf(d).getMessage());
    }

    @Test
    public void orderBookingVisitIsSavedWithTheLocation() throws Exception {
        // Nav "4" on the retailer list opens the order-booking visit.
        Order_Booking_Visit visit = openFromList("4", Order_Booking_Visit.class);
        ((EditText) visit.findViewById(R.id.visit_matter)).setText("Order booked");
        submit(visit);
        String[] row = saved(DBHelper.OFFLINE_VISIT_TABLE_NAME, "retailerName", "latitude", "longitude", "is_verified");
        assertEquals("Andheri Mart", row[0]);
        assertEquals("19.1197", row[1]);
        assertEquals("72.8468", row[2]);
        // A freshly saved offline visit has is_verified set to "0".
        assertEquals("0", row[3]);
        assertEquals(visit.getString(R.string.visitsucess), latestDialogMessage());
    }

    @Test
    public void withGpsOffTheVisitIsRefusedAndNothingSaved() throws Exception {
        Order_Booking_Visit visit = openFromList("4", Order_Booking_Visit.class);
        // GPS is turned off after openFromList turned it on, just before submitting.
        gps(false);
        submit(visit);
        assertEquals(visit.getString(R.string.gps_network_not_enabled), latestDialogMessage());
        // The submit view stays visible and no row exists, so the refusal happens before anything
        // is saved.
        assertEquals(View.VISIBLE, visit.findViewById(R.id.tvSubmit).getVisibility());
        assertNull(saved(DBHelper.OFFLINE_VISIT_TABLE_NAME, "retailerName"));
    }

    @Test
    public void zeroOrderVisitSavesTheReasonAndRemarks() throws Exception {
        VisitActivity visit = openFromList("2", VisitActivity.class);
        pickReason(visit, 4);
        ((EditText) visit.findViewById(R.id.etComments)).setText("Payment dispute");
        submit(visit);
        String[] row = saved(DBHelper.Zeroob_VISIT_TABLE_NAME, "visit_reason", "visit_remark", "latitude");
        assertEquals("Pending issues", row[0]);
        assertEquals("Payment dispute", row[1]);
        assertEquals("19.1197", row[2]);
    }

    @Test
    public void zeroOrderVisitWithoutAReasonIsRefused() {
        // This test builds VisitActivity straight from the extras the list would pass, without a
        // login, after setting a theme colour in preferences.
        AppPreferences.getInstance(app()).setcolor("#d6087a");
        gps(true);
        VisitActivity visit = Robolectric.buildActivity(VisitActivity.class, new Intent(app(), VisitActivity.class)
                .putExtra("shop", "Andheri Mart").putExtra("retId", RETAILER).putExtra("brandid", "1")).setup().get();
        submit(visit);
        // A missing reason is reported as a toast, not a dialog.
        assertEquals(visit.getString(R.string.plsselectreasonofvisit), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, visit.findViewById(R.id.tvSubmit).getVisibility());
    }

    @Test
    public void courtesyVisitSavesTheReasonPickedOnVisitMatter() throws Exception {
        Courtesy_Visit_Activity visit = openFromList("3", Courtesy_Visit_Activity.class);
        pickReason(visit, 1);
        submit(visit);
        String[] row = saved(DBHelper.COURTESY_VISIT_TABLE_NAME, "visit_reason", "brandid");
        assertEquals("Shop closed", row[0]);
        assertEquals("1", row[1]);
    }

    @Test
    public void displaySavesThePhotoAndPaidStatus() throws Exception {
        DisplayActivity display = openFromList("1", DisplayActivity.class);
        // Choosing rbYes1 is what the saved status "Yes" reflects.
        display.findViewById(R.id.rbYes1).performClick();
        // Feeds a camera result directly: request code 1999 with a bitmap under "data", which ends
        // up in image_data.
        display.onActivityResult(1999, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
        submit(display);
        String[] row = saved(DBHelper.MARKET_VISIT_TABLE_NAME, "status", "image_data", "retailerName", "latitude");
        assertEquals("Yes", row[0]);
        // Only non-emptiness of the stored image data is checked.
        assertFalse(row[1].isEmpty());
        assertEquals("Andheri Mart", row[2]);
        assertEquals("19.1197", row[3]);
    }

    /** Opens the proposed outlets list of the selected brand and waits until the stand-in's answer is shown. */
    private static ListView proposedList(String brand) throws Exception {
        // The proposed list reads the selected brand from preferences, so the brand is saved
        // before the screen is built.
        AppPreferences.getInstance(app()).saveselectedbrandid(brand);
        SearchListproposedretailer list = Robolectric.buildActivity(SearchListproposedretailer.class,
                new Intent(app(), SearchListproposedretailer.class).putExtra("Nav", "0")).setup().get();
        final ListView lv = (ListView) list.findViewById(R.id.retailers_list_view);
        // The adapter is set only once the backend's answer arrives, so a non-null adapter marks a
        // loaded list.
        idleUntil(() -> lv.getAdapter() != null, 20);
        return lv;
    }

    @Test
    public void proposedRetailerIsSentAndListed() throws Exception {
        login(USER, PASSWORD);
        AppPreferences.getInstance(app()).saveselectedbrandid("1");
        gps(true);
        LocationActivity.latitude = "19.12";
        LocationActivity.longitude = "72.85";
        ProposdRetailerActivity form = Robolectric.buildActivity(ProposdRetailerActivity.class).setup().get();
        // nanoTime makes the shop name unique for each run, so the row lookup below cannot match
        // an outlet from an earlier run.
        String shop = "Shop " + System.nanoTime();
        ((EditText) form.findViewById(R.id.et_owner_name)).setText("Neha Kulkarni");
        ((EditText) form.findViewById(R.id.et_shop_name)).setText(shop);
        ((EditText) form.findViewById(R.id.et_phone)).setText("9890000299");
        submit(form);
        // The backend's success reply is awaited before the list is opened, so the new outlet is
        // already stored.
        idleUntil(() -> "Proposed outlet added successfully".equals(latestDialogMessage()), 20);
        ListView lv = proposedList("1");
        // The list row shows the phone number and the shop name joined by two spaces, a dash and
        // two spaces.
        assertNotNull(row(lv, "9890000299  -  " + shop));
    }

    @Test
    public void newOutletVisitConversionOpensRegistrationWithTheOutlet() throws Exception {
        login(USER, PASSWORD);
        // The seeded proposed outlet used here belongs to brand 2.
        ListView lv = proposedList("2");
        lv.performItemClick(row(lv, "Juhu Snack Bar"), 0, 0);
        // The ListView's context is the proposed-list activity, whose next started Intent carries
        // the outlet's id as "pretId".
        Intent next = shadowOf((Activity) lv.getContext()).getNextStartedActivity();
        assertEquals("2", next.getStringExtra("pretId"));
        final NewoutletvisitActivity visit = Robolectric.buildActivity(NewoutletvisitActivity.class, next).setup().get();
        gps(true);
        LocationActivity.latitude = "19.10";
        LocationActivity.longitude = "72.83";
        // Marking the outlet as interested and converted makes the submit lead to registration.
        visit.findViewById(R.id.interested).performClick();
        visit.findViewById(R.id.conversion).performClick();
        submit(visit);
        // The visit screen finishes after the backend accepts the conversion, and by then it has
        // started RegistrationActivity.
        idleUntil(visit::isFinishing, 20);
        Intent registration = shadowOf(visit).getNextStartedActivity();
        assertEquals(RegistrationActivity.class.getName(), registration.getComponent().getClassName());
        // The outlet travels as a Parcelable under "data", carrying its shop name, number and the
        // proposed id "2".
        RetailerRegistrationDetails outlet = registration.getParcelableExtra("data");
        assertEquals("Juhu Snack Bar", outlet.getShopName());
        assertEquals("9890000202", outlet.getNumber());
        assertEquals("2", outlet.getRetailerID());
    }
}
