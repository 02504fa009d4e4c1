/*
 * Drives the brand dashboard through Robolectric and checks its results in dialogs, started
 * intents and the local database read through DBHelper. Before each test, loginToBrand logs in,
 * selects a brand, fixes a GPS position and builds the dashboard that every test starts from. The
 * helpers chain screens: each takes the intent the previous activity started and builds the next
 * activity from it. message and pick read and drive whatever ShadowDialog reports as the latest
 * dialog, so each step has to wait for its dialog before the next click. Some values are built
 * from System.nanoTime so that repeated runs do not match rows left by earlier runs.
 */
package brasania.lazzaso;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import brasania.lazzaso.database.DBHelper;
import brasania.lazzaso.models.DatabaseModelBeat;
import brasania.lazzaso.models.RetailerRegistrationDetails;
import brasania.lazzaso.utils.AppPreferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The brand dashboard's tile options and retailer jobs against the backend stand-in, as user 9876500002 of brand 1. */
public class RetailersTest extends AppTestBase {

    /**
     * Built fresh for each test in loginToBrand; every tile click and every started-intent lookup
     * goes through this instance.
     */
    private DashboardActivity dashboard;

    /**
     * Runs before every test. The preference values, static coordinates and GPS flag are all set
     * before setup(), so they are already in place when the dashboard's lifecycle runs.
     */
    @Before
    public void loginToBrand() throws Exception {
        login(USER, PASSWORD);
        AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        prefs.setGeneric("selectedbrand", "1");
        prefs.setGeneric("selectedbrandname", "Lazza");
        prefs.setGeneric("color", "#d6087a");
        prefs.setGeneric("worktrack", "1");
        // LocationActivity's static latitude and longitude are assigned directly; the new-retailer
        // test later expects this latitude on the saved row.
        LocationActivity.latitude = "19.1201";
        LocationActivity.longitude = "72.8461";
        // Marks the GPS provider as enabled on Robolectric's location manager shadow, so any check
        // of that provider sees it switched on.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
    }

    @Test
    public void refreshUpsertsTheBrandsRetailers() throws Exception {
        dashboard.findViewById(R.id.refresh).performClick();
        // Waits through idleUntil for the refresh's dialog text, then scans the synced retailers
        // for one row that matches id, first name and beat id all at once.
        idleUntil(() -> "Retailers Data updated".equals(message()), 20);
        // The |= keeps the flag true once any row matches all three fields; if no row matches, the
        // flag stays false and the assertion fails.
        boolean upserted = false;
        for (RetailerRegistrationDetails r : DBHelper.getInstance().getSyncedRetailers())
            upserted |= "105".equals(r.getRetailerID()) && "Rahul".equals(r.getfName()) && "5".equals(r.getBeatId());
        assertTrue(upserted);
    }

    @Test
    public void viewRetailerSearchesTheListAndFillsTheForm() throws Exception {
        EditRetailerActivity view = openFromSearch(R.id.view_ret);
        assertEquals("Rahul", ((EditText) view.findViewById(R.id.rettname_editText1)).getText().toString());
        assertEquals("Mumbai Suburban", ((EditText) view.findViewById(R.id.districtButton)).getText().toString());
        // The view option leaves submit GONE, unlike the edit option in the next test, where the
        // button stays VISIBLE.
        assertEquals(View.GONE, view.findViewById(R.id.tvSubmit).getVisibility());
    }

    @Test
    public void editRetailerWithAMapPickIsSavedForUpload() throws Exception {
        EditRetailerActivity edit = openFromSearch(R.id.existing);
        // pickOnMap builds a new activity from the map's returned intent, so the old reference is
        // replaced by the returned one.
        edit = (EditRetailerActivity) pickOnMap(edit, "Near Andheri station");
        edit.findViewById(R.id.rbA).performClick();
        edit.findViewById(R.id.capacity_button).performClick();
        // Choosing "other" capacity makes the free-text field required. The first submit is
        // refused with the please-enter-other message, and the button stays visible for a second
        // try.
        pick("other");
        edit.findViewById(R.id.tvSubmit).performClick();
        assertEquals(edit.getString(R.string.pleaseenterother), message());
        assertEquals(View.VISIBLE, edit.findViewById(R.id.tvSubmit).getVisibility());
        ((EditText) edit.findViewById(R.id.other_editText)).setText("300 lt");
        edit.findViewById(R.id.tvSubmit).performClick();
        // Advances the main looper up to 30 seconds of shadow time so that posted work finishes
        // before the done message is read.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertEquals(edit.getString(R.string.editregistrations_Done), message());
        try (Cursor c = DBHelper.getInstance().getReadableDatabase().rawQuery(
                "SELECT address1, Capacity, is_verified FROM edit_retailer_table WHERE retailerId=?", new String[]{"105"})) {
            // moveToLast takes the newest edit row for retailer 105, since earlier runs can leave
            // several. An is_verified of "0" is what this save is expected to store.
            assertTrue(c.moveToLast());
            assertEquals("Near Andheri station", c.getString(0));
            assertEquals("300 lt", c.getString(1));
            assertEquals("0", c.getString(2));
        }
    }

    @Test
    public void newRetailerIsSavedOfflineAfterTheLocationWait() throws Exception {
        RegistrationActivity form = newRetailerForm();
        form = (RegistrationActivity) pickOnMap(form, "Opposite Juhu beach");
        String contact = fillForm(form);
        // The first tap on the competitor field already opens the brand choice.
        form.findViewById(R.id.competitor_button).performClick();
        // This is a support-library AlertDialog, which pick cannot drive because indexIn accepts
        // only android.app.AlertDialog. Item 1's label is read first so the field can be compared
        // with whatever the list shows.
        android.support.v7.app.AlertDialog brands = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        String brand = String.valueOf(brands.getListView().getAdapter().getItem(1));
        shadowOf(brands.getListView()).performItemClick(1);
        // The choice is confirmed with the positive button, and the looper is idled before the
        // field is read.
        brands.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(brand, ((EditText) form.findViewById(R.id.competitor_button)).getText().toString());
        EditText number = (EditText) form.findViewById(R.id.ret_contact_editText1);
        // Moving focus from the contact field to the pin-code field triggers the contact check.
        // The test waits for a right-hand compound drawable and expects no error, because fillForm
        // generated a number no retailer uses.
        number.requestFocus();
        form.findViewById(R.id.pinCodeEditText).requestFocus();
        idleUntil(() -> number.getCompoundDrawables()[2] != null, 20);
        assertEquals(null, number.getError());

        form.findViewById(R.id.capacity_button).performClick();
        pick("other");
        form.findViewById(R.id.tvSubmit).performClick();
        assertEquals(form.getString(R.string.pleaseenterother), message());
        ((EditText) form.findViewById(R.id.other_editText)).setText("250 lt");
        form.findViewById(R.id.tvSubmit).performClick();
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertEquals(form.getString(R.string.newregistrations_Done), message());

        // Scans the rows returned for "0" and keeps the last one with the generated contact; null
        // means nothing was stored.
        RetailerRegistrationDetails saved = null;
        for (RetailerRegistrationDetails r : DBHelper.getInstance().getRetailersData("0"))
            if (contact.equals(r.getNumber())) saved = r;
        assertNotNull(saved);
        assertEquals("Opposite Juhu beach", saved.getAddress1());
        assertEquals("250 lt", saved.getCapacity());
        // The stored row must carry beat id "5" and the latitude fixed in loginToBrand.
        assertEquals("5", saved.getBeatId());
        assertEquals("19.1201", saved.getLatitude());
    }

    @Test
    public void newRetailerFormRefusesMissingNameAndBadContactNumbers() throws Exception {
        RegistrationActivity form = newRetailerForm();
        form.findViewById(R.id.tv_category).performClick();
        pick("Wholesale");
        form.findViewById(R.id.et_Distributor).performClick();
        pick("Western Ice Distributors");
        // Only the category and distributor are chosen, so submit stops at the first-name check.
        form.findViewById(R.id.tvSubmit).performClick();
        assertEquals(form.getString(R.string.pleaseenterfirstName), message());

        ((EditText) form.findViewById(R.id.rettname_editText1)).setText("Sunil");
        ((EditText) form.findViewById(R.id.retailer_shop_editText1)).setText("Sunil Stores");
        EditText number = (EditText) form.findViewById(R.id.ret_contact_editText1);
        // A five-digit number fails the mobile-number validation.
        number.setText("98900");
        form.findViewById(R.id.tvSubmit).performClick();
        assertEquals(form.getString(R.string.mobilenumberVAlidation), message());

        // This is the contact number the beat map test expects on an existing outlet. The focus
        // change makes the check report it as taken through the field's error.
        number.setText("9890000105");
        number.requestFocus();
        form.findViewById(R.id.pinCodeEditText).requestFocus();
        idleUntil(() -> number.getError() != null, 20);
        assertEquals("A retailer is already registered with this contact number", number.getError().toString());
    }

    @Test
    public void newBeatIsStoredAndAddedToTheBeats() throws Exception {
        Intent next = fromRetailerTile(R.id.tv_BeatCreation);
        BeatCreationActivity beat = Robolectric.buildActivity(BeatCreationActivity.class, next).setup().get();
        // The nanoTime suffix makes the beat name unique per run, so the later scan cannot match a
        // beat stored by an earlier run.
        String name = "Juhu " + System.nanoTime();
        beat.findViewById(R.id.et_region).performClick();
        pick("Mumbai West");
        ((EditText) beat.findViewById(R.id.et_BeatName)).setText(name);
        ((EditText) beat.findViewById(R.id.et_BeatDescription)).setText("Juhu Tara Road");
        beat.findViewById(R.id.tvSubmit).performClick();
        idleUntil(() -> "Beat created successfully".equals(message()), 20);
        boolean stored = false;
        // getAllBeats is queried with "1", the brand chosen in loginToBrand. A match also needs
        // region id "4", which the region pick above is expected to set.
        for (DatabaseModelBeat b : DBHelper.getInstance().getAllBeats("1"))
            stored |= name.equals(b.getBeatName()) && "4".equals(b.getRegionId());
        assertTrue(stored);
    }

    @Test
    public void beatMapTileListsTodaysPlannedOutlets() throws Exception {
        GridView grid = (GridView) dashboard.findViewById(R.id.main_grid);
        // Tile 3 is clicked directly: its click starts BeatMapActivity without a dialog option
        // being tapped.
        grid.performItemClick(grid.getAdapter().getView(3, null, grid), 3, 3);
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        BeatMapActivity map = Robolectric.buildActivity(BeatMapActivity.class, next).setup().get();
        ListView list = (ListView) map.findViewById(R.id.lvBeatPlan);
        // Row 0 is read only after the list gets an adapter, so the test waits for that first.
        idleUntil(() -> list.getAdapter() != null, 20);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Andheri Mart", ((TextView) row.findViewById(R.id.expandedListItem)).getText().toString());
        assertEquals("9890000105", ((TextView) row.findViewById(R.id.contact_number)).getText().toString());
    }

    @Test
    public void eachTileOptionOpensItsScreen() {
        // Each row holds {tile index, option view id, expected activity class, expected "Nav"
        // extra, optional second option id}. A null fourth entry expects no "Nav" extra, since
        // getStringExtra then returns null.
        Object[][] options = {{0, R.id.proposed, ProposdRetailerActivity.class, null},
                {1, R.id.btOrderbooking, SearchListActivity.class, "4"}, {1, R.id.bt_Visit, SearchListActivity.class, "2"},
                {1, R.id.tv_courtesyVisit, SearchListActivity.class, "3"}, {1, R.id.btDisplay, SearchListActivity.class, "1"},
                {1, R.id.freezer_tracking, SearchListActivity.class, "60"}, {1, R.id.tv_freezer_complaint, SearchListActivity.class, "61"},
                {1, R.id.tv_freezer_transfer, SearchListActivity.class, "62"}, {1, R.id._NewOutletVisit, SearchListproposedretailer.class, "0"},
                {2, R.id.tv_event, brasania.lazzaso.eventsExhibitions.Event_Exhibition_Activity.class, null},
                {2, R.id.tv_brand, SearchListActivity.class, "32"}, {2, R.id.tv_brandpos, Branding_PosinTrackingActivity.class, null},
                {2, R.id.tv_brandposreq, SearchListActivity.class, "33", R.id.tv_existret},
                {2, R.id.tv_brandposreq, SearchListproposedretailer.class, "39", R.id.tv_newret},
                {4, R.id.dsr_registration, SearchListOfDSRActivity.class, "editdist"},
                {4, R.id.dsr_reg_view, SearchListOfDSRActivity.class, "viewdist"}, {4, R.id.new_distributor, DistributorActivity.class, null}};
        GridView grid = (GridView) dashboard.findViewById(R.id.main_grid);
        for (Object[] o : options) {
            int tile = (Integer) o[0];
            grid.performItemClick(grid.getAdapter().getView(tile, null, grid), tile, tile);
            // Every row clicks its tile again and takes the option from the latest dialog. Rows
            // with a fifth entry then tap that view in whichever dialog is latest after the first
            // tap.
            ShadowDialog.getLatestDialog().findViewById((Integer) o[1]).performClick();
            if (o.length > 4) ShadowDialog.getLatestDialog().findViewById((Integer) o[4]).performClick();
            // getNextStartedActivity removes the intent it returns, so the next row does not see
            // this row's intent.
            Intent next = shadowOf(dashboard).getNextStartedActivity();
            assertEquals(((Class<?>) o[2]).getName(), next.getComponent().getClassName());
            assertEquals(o[3], next.getStringExtra("Nav"));
        }
    }

    /** Opens the Retailer tile's dialog and taps the option; returns the screen it started. */
    private Intent fromRetailerTile(int option) {
        GridView grid = (GridView) dashboard.findViewById(R.id.main_grid);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        // Only the latest dialog is searched, so the tile click must already have shown the option
        // dialog.
        ShadowDialog.getLatestDialog().findViewById(option).performClick();
        return shadowOf(dashboard).getNextStartedActivity();
    }

    /** Finds retailer 105 in the search list that the option opens and taps it. */
    private EditRetailerActivity openFromSearch(int option) throws Exception {
        SearchListActivity search = Robolectric.buildActivity(SearchListActivity.class, fromRetailerTile(option)).setup().get();
        // The retail option is chosen before typing the filter text. The count of exactly one then
        // requires the filter to leave only retailer 105.
        search.findViewById(R.id.rbretail).performClick();
        ((EditText) search.findViewById(R.id.inputSearch)).setText("andheri");
        ListView list = (ListView) search.findViewById(R.id.retailers_list_view);
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        ComponentName edit = new ComponentName(search, EditRetailerActivity.class);
        // peekNextStartedActivity leaves the intent queued until it names EditRetailerActivity;
        // the getNextStartedActivity that follows removes it.
        idleUntil(() -> edit.equals(shadowOf(search).peekNextStartedActivity().getComponent()), 20);
        return Robolectric.buildActivity(EditRetailerActivity.class, shadowOf(search).getNextStartedActivity()).setup().get();
    }

    private RegistrationActivity newRetailerForm() {
        return Robolectric.buildActivity(RegistrationActivity.class, fromRetailerTile(R.id.new_retrailer)).setup().get();
    }

    /** Taps the form's map pin, names the place on MapActivity and returns the form it reopens. */
    private Activity pickOnMap(Activity form, String landmark) {
        form.findViewById(R.id.pastePin).performClick();
        // The map is built from the intent the pin tap started, and the form is built again from
        // the intent the map's submit starts.
        MapActivity map = Robolectric.buildActivity(MapActivity.class, shadowOf(form).getNextStartedActivity()).setup().get();
        ((EditText) map.findViewById(R.id.etLandmark)).setText(landmark);
        map.findViewById(R.id.tvSubmit).performClick();
        Intent back = shadowOf(map).getNextStartedActivity();
        Activity again = Robolectric.buildActivity(form.getClass(), back).setup().get();
        // The rebuilt form must show the landmark typed on the map, or the helper fails the
        // calling test.
        assertEquals(landmark, ((EditText) again.findViewById(R.id.googlelandmark_editText)).getText().toString());
        return again;
    }

    /** Fills every required field of the new retailer form; returns the (new) contact number. */
    private String fillForm(RegistrationActivity form) throws Exception {
        // "7" plus the first nine digits of nanoTime gives a ten-digit number that differs between
        // runs: for example, nanoTime 1234567890123 gives 7123456789.
        String contact = "7" + String.valueOf(System.nanoTime()).substring(0, 9);
        form.findViewById(R.id.tv_category).performClick();
        pick("Wholesale");
        form.findViewById(R.id.et_Distributor).performClick();
        pick("Western Ice Distributors");
        ((EditText) form.findViewById(R.id.rettname_editText1)).setText("Sunil");
        ((EditText) form.findViewById(R.id.retailer_shop_editText1)).setText("Sunil Stores");
        ((EditText) form.findViewById(R.id.ret_contact_editText1)).setText(contact);
        ((EditText) form.findViewById(R.id.pinCodeEditText)).setText("400049");
        // State, district, city, beat and days are picked in this order. Each pick waits until its
        // list holds the label, which covers lists that fill only after the previous choice.
        form.findViewById(R.id.stateButton).performClick();
        pick("Maharashtra");
        form.findViewById(R.id.districtButton).performClick();
        pick("Mumbai Suburban");
        form.findViewById(R.id.city_button).performClick();
        pick("Andheri");
        form.findViewById(R.id.beat_button).performClick();
        pick("Andheri");
        form.findViewById(R.id.beat_days_button).performClick();
        pick("Everyday");
        return contact;
    }

    /** The message of the latest dialog, or null. */
    static String message() {
        Dialog d = ShadowDialog.getLatestDialog();
        // A missing dialog, or a dialog without the standard message view, both give null, so
        // callers can compare with equals without checking first.
        TextView t = d == null ? null : (TextView) d.findViewById(android.R.id.message);
        return t == null ? null : t.getText().toString();
    }

    /** Waits for a list dialog holding the label and picks it. */
    static void pick(String label) throws Exception {
        // Waits until the latest dialog is a showing list dialog that holds the label, then looks
        // up the index again and clicks that item.
        idleUntil(() -> indexIn(ShadowDialog.getLatestDialog(), label) >= 0, 20);
        ListView l = ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        shadowOf(l).performItemClick(indexIn(ShadowDialog.getLatestDialog(), label));
    }

    private static int indexIn(Dialog d, String label) {
        // Returns -1 for anything but a showing android.app.AlertDialog with a list, so the wait
        // in pick keeps going; support-library dialogs never match.
        if (!(d instanceof android.app.AlertDialog) || !d.isShowing() || ((android.app.AlertDialog) d).getListView() == null) return -1;
        ListView l = ((android.app.AlertDialog) d).getListView();
        for (int i = 0; i < l.getAdapter().getCount(); i++)
            if (label.equals(String.valueOf(l.getAdapter().getItem(i)))) return i;
        return -1;
    }
}
