/*
 * Drives the distributor screens under Robolectric after a login with a brand already selected. It
 * fills, validates and submits the new-distributor form, and opens an existing distributor from
 * the search list in view or edit mode. It then reads the local database tables back to check what
 * the screens saved. Shared helpers tap views, wait by idling the looper until a non-progress
 * dialog shows, pick list-dialog items by their label and read dialog messages. Each test builds
 * its own activities, and the preferences are written before any screen is created.
 */
package brasania.lazzaso;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import brasania.lazzaso.database.DBHelper;
import brasania.lazzaso.utils.AppPreferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Distributor tile: new distributor, the distributor list, view and edit, against the stand-in. */
public class DistributorTest extends AppTestBase {

    /**
     * Runs before every test, so each screen starts logged in with brand id "1", the theme colour
     * and the brand name already in preferences.
     */
    @Before
    public void loginWithBrandOne() throws Exception {
        login(USER, PASSWORD);
        AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        prefs.savecolor("#d6087a");
        prefs.saveselectedbrandid("1");
        prefs.setGeneric("selectedbrandname", "Lazza");
    }

    @Test
    public void newDistributorIsCheckedAndSavedForUpload() throws Exception {
        DistributorActivity a = Robolectric.buildActivity(DistributorActivity.class).setup().get();
        // System.nanoTime makes the code differ on every run, so the availability check can report
        // it free and row() finds only this run's record.
        String code = "LZ-T-" + System.nanoTime();
        fillNewForm(a, code, "9822011111");
        // Tapping the code field and then the owner field moves focus off the code field, because
        // click() requests focus on focusable EditTexts. The test expects the availability dialog
        // to follow, and waitDialog skips any progress dialog shown before it.
        click(a, R.id.dsr_code);
        click(a, R.id.et_owner_name);
        assertEquals("Distributor code " + code + " is available", message(waitDialog()));
        click(a, R.id.BilledBy);
        choose("Stockist");
        click(a, R.id.fmcg);
        click(a, R.id.owner_pic);
        choose("Take Photo");
        // The camera request started by the photo choice is answered with an 8x8 bitmap in the
        // "data" extra. The check on the image column only requires a stored string longer than 20
        // characters, not particular content.
        ShadowActivity.IntentForResult camera = shadowOf(a).getNextStartedActivityForResult();
        shadowOf(a).receiveResult(camera.intent, android.app.Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        click(a, R.id.tvSubmit);

        assertEquals(a.getString(R.string.registrations_Done), message(ShadowDialog.getLatestDialog()));
        // Matches on Dist_code and fails with the table and the code in the message if the submit
        // wrote nothing.
        Cursor c = row(DBHelper.DISTRIBUTOR_TABLE_NAME, code);
        assertEquals("Mahesh Patil", c.getString(c.getColumnIndex(DBHelper.distributorName)));
        assertEquals("4", c.getString(c.getColumnIndex(DBHelper.REGION_ID)));
        // Choosing "Stockist" stores billed_by "1", while the edit test's "Super Stockist" stores
        // "2".
        assertEquals("1", c.getString(c.getColumnIndex("billed_by")));
        assertEquals("FMCG", c.getString(c.getColumnIndex(DBHelper.type_of_business)));
        assertTrue(c.getString(c.getColumnIndex(DBHelper.dsr_IMAGE)).length() > 20);
        assertEquals("0", c.getString(c.getColumnIndex(DBHelper.is_verified)));
    }

    @Test
    public void newDistributorFormRefusesMissingRegionBadNumberAndTakenCode() throws Exception {
        DistributorActivity a = Robolectric.buildActivity(DistributorActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.et_owner_name)).setText("Mahesh Patil");
        // Only the owner name is set at this point, so the region message must come first and
        // before any phone check.
        click(a, R.id.tvSubmit);
        assertEquals(a.getString(R.string.pleaseselctregion), message(ShadowDialog.getLatestDialog()));

        // "98220" has five digits, so once the region and the other fields are filled the phone
        // check is the one that fails.
        fillNewForm(a, "LZ-MUM-01", "98220");
        click(a, R.id.tvSubmit);
        assertEquals(a.getString(R.string.mobilenumberVAlidation), message(ShadowDialog.getLatestDialog()));

        // LZ-MUM-01 is the code of the distributor that the list tests open, so the check reports
        // it taken and focus goes back to the code field.
        click(a, R.id.dsr_code);
        click(a, R.id.et_owner_name);
        assertEquals("Distributor code LZ-MUM-01 is already taken", message(waitDialog()));
        assertTrue(a.findViewById(R.id.dsr_code).hasFocus());
    }

    @Test
    public void viewListsSearchesAndOpensTheDistributorReadOnly() throws Exception {
        // In "viewdist" mode the started intent carries the extra "viewdist" = "1", and the edit
        // screen then shows the record read-only with its submit view GONE.
        Intent next = pickFromList("viewdist");
        assertEquals("1", next.getStringExtra("viewdist"));
        Edit_Distributor_Activity e = Robolectric.buildActivity(Edit_Distributor_Activity.class, next).setup().get();
        assertEquals("Neha Kulkarni", text(e, R.id.et_owner_name));
        assertEquals("Mumbai West", text(e, R.id.et_region));
        assertEquals("Mumbai Suburban", text(e, R.id.dsr_district));
        assertEquals("Stockist", text(e, R.id.BilledBy));
        assertEquals(View.GONE, e.findViewById(R.id.tvSubmit).getVisibility());
    }

    @Test
    public void editIsSavedForUploadAfterTheLocationWait() throws Exception {
        Intent next = pickFromList("editdist");
        Edit_Distributor_Activity e = Robolectric.buildActivity(Edit_Distributor_Activity.class, next).setup().get();
        // Both GPS and fixed static coordinates are set before submit because the edit submit
        // waits for a location. idleMainLooper(30, SECONDS) advances the looper clock by 30
        // seconds so that the wait can finish.
        shadowOf((LocationManager) e.getSystemService(android.content.Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        LocationActivity.latitude = "19.1197";
        LocationActivity.longitude = "72.8468";
        ((EditText) e.findViewById(R.id.et_owner_name)).setText("Neha K. Joshi");
        // Switching the business type leaves the new one checked and the old one not.
        click(e, R.id.other);
        assertTrue(((RadioButton) e.findViewById(R.id.other)).isChecked());
        assertFalse(((RadioButton) e.findViewById(R.id.fmcg)).isChecked());
        click(e, R.id.BilledBy);
        choose("Super Stockist");
        click(e, R.id.tvSubmit);
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);

        assertEquals(e.getString(R.string.editdistyregistrations_Done), message(ShadowDialog.getLatestDialog()));
        Cursor c = row(DBHelper.EDIT_DISTRIBUTOR_TABLE_NAME, "LZ-MUM-01");
        assertEquals("Neha K. Joshi", c.getString(c.getColumnIndex(DBHelper.distributorName)));
        // The edit row is keyed by the distributor code, and it carries the existing distributor's
        // id "4" next to the changed fields.
        assertEquals("4", c.getString(c.getColumnIndex(DBHelper.distributorId)));
        assertEquals("2", c.getString(c.getColumnIndex("billed_by")));
        assertEquals("Other", c.getString(c.getColumnIndex(DBHelper.type_of_business)));
        assertEquals("0", c.getString(c.getColumnIndex(DBHelper.is_verified)));
    }

    /** Opens the list in the given mode, searches for the Mumbai distributor and taps it. */
    private Intent pickFromList(String nav) throws Exception {
        // The "Nav" extra chooses the mode, and the list passes it on in the intent it starts.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SearchListOfDSRActivity.class).putExtra("Nav", nav);
        SearchListOfDSRActivity s = Robolectric.buildActivity(SearchListOfDSRActivity.class, start).setup().get();
        ListView list = s.findViewById(R.id.dsr_list_view);
        // The adapter is filled asynchronously, so the test polls until it holds at least one
        // entry before filtering.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0, 20);
        ((EditText) s.findViewById(R.id.inputSearchdsr)).setText("neha");
        // The lowercase search text must leave exactly one entry, whose label joins the phone
        // number and the shop name with "  -  ".
        assertEquals(1, list.getAdapter().getCount());
        View item = list.getAdapter().getView(0, null, list);
        assertEquals("9822000004  -  Western Ice Distributors", ((TextView) item.findViewById(R.id.product_name)).getText().toString());
        while (shadowOf(s).getNextStartedActivity() != null) ;
        list.getOnItemClickListener().onItemClick(list, item, 0, 0);
        // peek waits without consuming the intent, and the next line then takes it.
        idleUntil(() -> shadowOf(s).peekNextStartedActivity() != null, 20);
        Intent next = shadowOf(s).getNextStartedActivity();
        assertEquals(Edit_Distributor_Activity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Owner, region (two taps, as the picker loads first), code, shop, phone, pincode, state, district, city. */
    private void fillNewForm(DistributorActivity a, String code, String phone) throws Exception {
        ((EditText) a.findViewById(R.id.et_owner_name)).setText("Mahesh Patil");
        click(a, R.id.et_region);
        click(a, R.id.et_region);
        Dialog regions = ShadowDialog.getLatestDialog();
        // The region is chosen by its label rather than by its position, and the positive button
        // then confirms the choice.
        shadowOf(list(regions)).performItemClick(index(regions, "Mumbai West"));
        ((android.support.v7.app.AlertDialog) regions).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ((EditText) a.findViewById(R.id.dsr_code)).setText(code);
        ((EditText) a.findViewById(R.id.dsr_shop_name)).setText("Patil Cold Chain");
        ((EditText) a.findViewById(R.id.dsr_phone)).setText(phone);
        ((EditText) a.findViewById(R.id.dsr_pincode)).setText("400058");
        click(a, R.id.dsr_state);
        choose("Maharashtra");
        click(a, R.id.dsr_district);
        choose("Mumbai Suburban");
        click(a, R.id.dsr_city);
        choose("Andheri");
    }

    /**
     * performClick alone does not move focus. Requesting focus first lets focus-change listeners
     * on the form's fields fire the way a real tap would.
     */
    private static void click(android.app.Activity a, int id) {
        View v = a.findViewById(id);
        if (v instanceof EditText && v.isFocusable()) v.requestFocus();
        v.performClick();
    }

    /** Waits for a list dialog (the server's, when one is fetched) and taps the item with that text. */
    private static void choose(String item) throws Exception {
        Dialog d = waitDialog();
        shadowOf(list(d)).performItemClick(index(d, item));
    }

    /** Waits until the latest dialog is a shown one that is no progress dialog. */
    private static Dialog waitDialog() throws Exception {
        // Progress dialogs are skipped so that a loading spinner shown while a list is fetched is
        // not taken as the answer. The wait has a limit of 20.
        idleUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && !(d instanceof ProgressDialog);
        }, 20);
        return ShadowDialog.getLatestDialog();
    }

    private static ListView list(Dialog d) {
        // Dialogs come as either framework or support AlertDialogs. Any other Dialog type fails
        // this cast with a ClassCastException.
        return d instanceof android.app.AlertDialog ? ((android.app.AlertDialog) d).getListView()
                : ((android.support.v7.app.AlertDialog) d).getListView();
    }

    private static int index(Dialog d, String item) {
        ListView l = list(d);
        // Compares String.valueOf of each adapter item with the label and returns the first match.
        // With no match the test fails and names the missing label.
        for (int i = 0; i < l.getAdapter().getCount(); i++)
            if (String.valueOf(l.getAdapter().getItem(i)).equals(item)) return i;
        throw new AssertionError(item + " not offered");
    }

    private static String message(Dialog d) {
        // Reads the standard message view, so it works only for dialogs that show a plain message.
        return ((TextView) d.findViewById(android.R.id.message)).getText().toString();
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static Cursor row(String table, String code) {
        // The table name is concatenated into the SQL, while the code is bound as a query
        // argument.
        Cursor c = DBHelper.getInstance().getReadableDatabase()
                .rawQuery("SELECT * FROM " + table + " WHERE " + DBHelper.Dist_code + "=?", new String[]{code});
        // moveToFirst is false on an empty result. On success the cursor is returned on its first
        // row, ready for getString.
        assertTrue(table + " has no row for " + code, c.moveToFirst());
        return c;
    }
}
