/*
 * Exercises the freezer features under Robolectric: handing a QR scan to the registration form,
 * validating and submitting a registration, moving a freezer to another retailer, raising a
 * complaint and resolving pending ones. Tests drive the activities and then read the server's rows
 * back through stored() to check what arrived. post() seeds server data directly with the current
 * session GUID. The screens share static fields (QrcodeActivity.qrdata, LocationActivity
 * coordinates, FreezerTracking.retmore, Pendingcomplaint.listOfDates and tvSubmit), so setup
 * resets qrdata and sets the coordinates before each test.
 */
package brasania.lazzaso;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import brasania.lazzaso.database.DBHelper;
import brasania.lazzaso.models.PendingComplaintModel;
import brasania.lazzaso.models.RetailerRegistrationDetails;
import brasania.lazzaso.utils.AppPreferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Freezer registration with a scanned QR code, transfer, complaints, against the backend stand-in. */
public class FreezerTest extends AppTestBase {

    /**
     * Assigned in setup after login, and read by post() for the session GUID.
     */
    AppPreferences prefs;
    /**
     * JUnit makes a new instance for every test, so each test gets its own MIN number, and
     * stored() can find exactly that test's server rows.
     */
    String min = "MIN" + System.nanoTime();

    @Before
    public void loggedInWithGps() throws Exception {
        login(USER, PASSWORD);
        prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        prefs.saveselectedbrandid("1");
        // GPS is enabled and fixed coordinates are set, so the lat value 19.1197 is what later
        // shows up in the registration and resolve rows.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        LocationActivity.latitude = "19.1197";
        LocationActivity.longitude = "72.8468";
        // qrdata is static, so it is cleared to keep a scan from an earlier test from prefilling
        // the form.
        QrcodeActivity.qrdata = null;
    }

    @Test
    public void scanHandsTheCodeBackToTheRegistrationForm() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), QrcodeActivity.class)
                .putExtra("retId", "105").putExtra("data", retailer105()).putExtra("retmore", "0");
        ShadowActivity scan = shadowOf(Robolectric.buildActivity(QrcodeActivity.class, open).setup().get());
        // The scan screen first starts the barcode capture activity for a result. The scanned text
        // is returned in the SCAN_RESULT extra.
        Intent camera = scan.getNextStartedActivityForResult().intent;
        assertEquals("com.journeyapps.barcodescanner.CaptureActivity", camera.getComponent().getClassName());
        scan.receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "QR-" + min));

        // After the result, the scan screen starts the registration form carrying the code and the
        // retailer data it was opened with.
        Intent back = scan.getNextStartedActivity();
        assertEquals(FreezerTracking.class.getName(), back.getComponent().getClassName());
        FreezerTracking form = Robolectric.buildActivity(FreezerTracking.class, back).setup().get();
        assertEquals("QR-" + min, text(form, R.id.qrtext));
        assertEquals("Andheri Mart", text(form, R.id.retailerName));
    }

    @Test
    public void registerFreezerRefusesAnEmptyOtherCapacityAndClearsTheCodeForTheNext() throws Exception {
        // Sets the static code directly instead of scanning, and the form reads it as the scanned
        // value.
        QrcodeActivity.qrdata = "QR-" + min;
        FreezerTracking form = Robolectric.buildActivity(FreezerTracking.class, new Intent()
                .putExtra("retId", "105").putExtra("data", retailer105()).putExtra("retmore", "0")).setup().get();
        // Each submit shows the first check that fails, in this order: brand, MIN number, freezer
        // brand, then other capacity. The test satisfies one check at a time and reads the next
        // message.
        form.findViewById(R.id.submit).performClick();
        assertEquals("please select brand", dialogText());
        form.findViewById(R.id.brand_button).performClick();
        // List position 1 is the brand that is stored as brand_id "1".
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        form.findViewById(R.id.submit).performClick();
        assertEquals(form.getString(R.string.pleaseenterminno), dialogText());
        // These choices are stored as the freezer type "HT(Hard top)" and the provider
        // "Competitive Provided".
        form.findViewById(R.id.ht1).performClick();
        form.findViewById(R.id.competitive).performClick();
        form.findViewById(R.id.submit).performClick();
        assertEquals(form.getString(R.string.selectfreezerbrands), dialogText());
        form.findViewById(R.id.kerala_button).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        form.findViewById(R.id.capacity_button).performClick();
        // Position 4 is the option that needs the other-capacity text, as the next submit shows.
        // The typed "250 lt" is then stored as freezer_capacity.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(4);
        ((EditText) form.findViewById(R.id.minno)).setText(min);
        form.findViewById(R.id.submit).performClick();
        assertEquals(form.getString(R.string.pleaseenterother), dialogText());

        ((EditText) form.findViewById(R.id.other_editText)).setText("250 lt");
        ((EditText) form.findViewById(R.id.freezerdeposit)).setText("5000");
        submitAndWait(form.findViewById(R.id.submit), "Freezer registered successfully");
        Map<String, String> f = stored("freezers", "min_no", min);
        // The stored fields are joined with "|" so that a single failure shows every field at
        // once. The MIN is sent as min_no, the scanned code as model_no, and the latitude comes
        // from setup.
        assertEquals("105|1|QR-" + min + "|Bluestar|HT(Hard top)|Competitive Provided|2|250 lt|5000|19.1197|" + USER + "|active",
                f.get("retailer_id") + "|" + f.get("brand_id") + "|" + f.get("model_no") + "|" + f.get("freezer_brand")
                        + "|" + f.get("freezer_type") + "|" + f.get("freezer_provided_by") + "|" + f.get("freezer_provider")
                        + "|" + f.get("freezer_capacity") + "|" + f.get("freezer_deposit") + "|" + f.get("lat")
                        + "|" + f.get("user_id") + "|" + f.get("status"));

        // Two confirmations follow the save, first a framework dialog and then a support dialog.
        // The looper is idled after each click so that its handler runs.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Concatenating the three values gives "" only if every one is empty. A qrdata of null
        // would add "null", so the static must be reset to an empty string.
        assertEquals("", text(form, R.id.qrtext) + text(form, R.id.minno) + QrcodeActivity.qrdata);
        // After one registration the static retmore becomes "1".
        assertEquals("1", FreezerTracking.retmore);
        EditText typed = (EditText) form.findViewById(R.id.minno);
        typed.requestFocus();
        // Typing the MIN without its "MIN" prefix into the focused field starts a suggestion
        // lookup. The first suggestion must be the full MIN of this test.
        typed.setText(min.substring(3));
        idleUntil(() -> form.myAdapter.getCount() > 0 && form.myAdapter.getItem(0).equals(min), 20);

        // Replacing the session GUID makes the next lookup fail. The toast is expected to show the
        // session message twice, joined by a newline.
        AppPreferences.getInstance(form).saveGUID("ended-session");
        typed.setText(min.substring(4));
        idleUntil(() -> "Invalid session, please login again\nInvalid session, please login again".equals(ShadowToast.getTextOfLatestToast()), 20);
    }

    @Test
    public void transferMovesTheChosenFreezerToTheChosenRetailer() throws Exception {
        // Seeds a freezer for retailer 101 on the server before the screen opens, so it appears
        // among that retailer's MIN numbers.
        post("register_freezer", "retailer_id", "101", "brand_id", "1", "min_no", min, "freezer_brand", "Voltas");
        Frezeer_Transfermation_Activity screen = Robolectric.buildActivity(Frezeer_Transfermation_Activity.class,
                new Intent().putExtra("retId", "101")).setup().get();
        // min_no is filled asynchronously once the screen has fetched the list.
        idleUntil(() -> screen.min_no != null, 20);
        screen.findViewById(R.id.submit_tv).performClick();
        assertEquals("Please Select The Min Number", dialogText());
        screen.findViewById(R.id.minno_spinner).performClick();
        // MIN numbers appear in a custom dialog list. The matching position is clicked with a null
        // view, and the spinner then shows it.
        ListView mins = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.retname_dialog_list);
        for (int i = 0; i < mins.getCount(); i++)
            if (mins.getItemAtPosition(i).equals(min)) mins.performItemClick(null, i, i);
        assertEquals(min, text(screen, R.id.minno_spinner));
        screen.findViewById(R.id.submit_tv).performClick();
        assertEquals("Please Select The Retailer ", dialogText());

        ((Spinner) screen.findViewById(R.id.spinner2)).setSelection(1);
        // Lets the retailer list that follows the selection in spinner2 finish loading before the
        // picker opens.
        ShadowLooper.idleMainLooper();
        screen.findViewById(R.id.retname_spinner).performClick();
        ListView shops = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.retname_dialog_list);
        assertEquals("Andheri Mart", shops.getItemAtPosition(0));
        shops.performItemClick(null, 0, 0);
        submitAndWait(screen.findViewById(R.id.submit_tv), "Freezer transferred successfully");
        Map<String, String> f = stored("freezers", "min_no", min);
        // The freezer now belongs to retailer 105. Its transfer row, found by the freezer's _id,
        // records 101 as the source and the current user.
        assertEquals("105", f.get("retailer_id"));
        Map<String, String> t = stored("freezer_transfers", "freezer_id", f.get("_id"));
        assertEquals("101|" + USER, t.get("from_ret") + "|" + t.get("user_id"));
    }

    @Test
    public void newComplaintIsSentForAFreezerOfTheRetailer() throws Exception {
        post("register_freezer", "retailer_id", "105", "brand_id", "1", "min_no", min, "freezer_brand", "Voltas");
        FreezercomplaintActivity host = Robolectric.buildActivity(FreezercomplaintActivity.class,
                new Intent().putExtra("retId", "105").putExtra("brandid", "1")).setup().get();
        // Waits until a dialog exists and has been dismissed, which is the loading dialog closing
        // once the screen has its data.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing(), 20);
        host.findViewById(R.id.tvSubmit).performClick();
        assertEquals(host.getString(R.string.pleaseselectcomplainttype), dialogText());
        host.findViewById(R.id.notcooling).performClick();
        host.findViewById(R.id.tvSubmit).performClick();
        assertEquals(host.getString(R.string.pleaseselectwaranty), dialogText());
        host.findViewById(R.id.waranty).performClick();
        host.findViewById(R.id.minno).performClick();
        // Picker entries join the freezer brand and the MIN with " - ", so the entry for this
        // test's MIN is clicked.
        AlertDialog pick = ShadowAlertDialog.getLatestAlertDialog();
        for (int i = 0; i < pick.getListView().getCount(); i++)
            if (pick.getListView().getItemAtPosition(i).equals("Voltas - " + min)) shadowOf(pick).clickOnItem(i);
        host.findViewById(R.id.tvSubmit).performClick();
        assertEquals(host.getString(R.string.please_enter_discussion), dialogText());
        ((EditText) host.findViewById(R.id.discuss)).setText("Owner says it stopped cooling");
        ((EditText) host.findViewById(R.id.issue)).setText("Compressor noise " + min);
        submitAndWait(host.findViewById(R.id.tvSubmit), "Complaint registered successfully");
        Map<String, String> c = stored("freezer_complaints", "min_no", min);
        // The notcooling and waranty choices are stored as "Not Cooling" and "Yes", and a new
        // complaint is stored with status "pending".
        assertEquals("105|1|Not Cooling|Yes|Compressor noise " + min + "|" + USER + "|pending",
                c.get("retailer_id") + "|" + c.get("brand_id") + "|" + c.get("complaint_type") + "|" + c.get("warranty")
                        + "|" + c.get("issues") + "|" + c.get("user_id") + "|" + c.get("status"));
    }

    @Test
    public void checkedPendingComplaintsAreResolved() throws Exception {
        // Seeds a freezer and a "Damaged" complaint directly, so the pending list has a complaint
        // from this test.
        post("register_freezer", "retailer_id", "105", "brand_id", "1", "min_no", min, "freezer_brand", "Voltas");
        post("add_freezer_complaint", "retailer_id", "105", "brand_id", "1", "min_no", min, "complaint_type", "Damaged",
                "warranty", "No", "issues", "Door hinge " + min, "complaint_date", "2024-05-02 10:00:00");
        FreezercomplaintActivity host = Robolectric.buildActivity(FreezercomplaintActivity.class,
                new Intent().putExtra("retId", "105").putExtra("brandid", "1")).setup().get();
        ((ViewPager) host.findViewById(R.id.pager)).setCurrentItem(1);
        final ListView list = (ListView) host.findViewById(R.id.listView1);
        // Page 1 of the pager holds the pending list, whose adapter is set asynchronously.
        idleUntil(() -> list.getAdapter() != null, 20);
        ListAdapter rows = list.getAdapter();
        for (int i = 0; i < rows.getCount(); i++)
            if (((PendingComplaintModel) rows.getItem(i)).getIssues().equals("Door hinge " + min)) {
                View row = rows.getView(i, null, list);
                assertEquals("Andheri Mart", ((TextView) row.findViewById(R.id.name)).getText().toString());
                ((CheckBox) row.findViewById(R.id.ckCancel)).performClick();
            }
        // Checking one row adds exactly one entry to the static listOfDates.
        assertEquals(1, Pendingcomplaint.listOfDates.size());
        View submit = Pendingcomplaint.tvSubmit;
        submit.performClick();
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        Map<String, String> c = stored("freezer_complaints", "min_no", min);
        idleUntil(() -> c.get("status").equals("resolved") && Pendingcomplaint.listOfDates.isEmpty(), 20);
        // The resolve records the current user and the latitude set in setup.
        assertEquals(USER + "|19.1197", c.get("resolved_by") + "|" + c.get("resolved_lat"));

        // With nothing left checked, a second submit shows the select-complaint message.
        submit.performClick();
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertEquals(host.getString(R.string.selsectcomplaint), dialogText());
    }

    /**
     * Retailer 105 comes from the retailers synced at login. The test fails here if that sync did
     * not include it.
     */
    private RetailerRegistrationDetails retailer105() {
        for (RetailerRegistrationDetails r : DBHelper.getInstance().getSyncedRetailers())
            if (r.getRetailerID().equals("105")) return r;
        throw new AssertionError("retailer 105 not synced at login");
    }

    /**
     * Idles the looper for 30 seconds of clock time, then polls until the latest dialog shows
     * exactly the expected reply.
     */
    private void submitAndWait(View submit, String reply) throws Exception {
        submit.performClick();
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        idleUntil(() -> reply.equals(dialogText()), 20);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Returns null when there is no dialog or the dialog has no message view, so idleUntil
        // keeps polling instead of throwing.
        TextView t = d == null ? null : (TextView) d.findViewById(android.R.id.message);
        return t == null ? null : t.getText().toString();
    }

    /** Posts to the stand-in as the app does, with this user's session. */
    private void post(String endpoint, String... kv) throws Exception {
        // The body is form-encoded: keys are appended as given and values are URL-encoded as
        // UTF-8. kv must alternate key and value, since an odd count overruns the array.
        StringBuilder body = new StringBuilder("guid=" + prefs.getGUID());
        for (int k = 0; k < kv.length; k += 2)
            body.append('&').append(kv[k]).append('=').append(URLEncoder.encode(kv[k + 1], "UTF-8"));
        HttpURLConnection c = (HttpURLConnection) new URL(
                "http://backend.example/app_production/services/User_Services/" + endpoint + "/").openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes("UTF-8"));
        }
        // The reply must contain the quoted token "success".
        assertTrue(new String(c.getInputStream().readAllBytes(), "UTF-8").contains("\"success\""));
    }

    /** The stand-in's row of a table where key equals value. */
    private static Map<String, String> stored(String table, String key, String value) throws Exception {
        // Returns the first row whose key equals value. Rows without that key are skipped because
        // the comparison starts from value.
        for (Map<String, String> row : stored(table))
            if (value.equals(row.get(key))) return row;
        throw new AssertionError("no " + table + " row with " + key + "=" + value);
    }
}
