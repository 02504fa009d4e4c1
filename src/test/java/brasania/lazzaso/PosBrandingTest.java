/*
 * Exercises the branding screens (POS installation, POS tracking, POS requisition, events) as a
 * logged-in brand-1 user. Each test checks the form's refusal messages in the order they appear,
 * then what ends up stored. The @Before step logs in, sets a colour and brand 1, and fixes
 * LocationActivity's static coordinates. submit clicks and, when given a message, asserts the
 * latest dialog's text; a null message means the click should send, and waitForMessage then polls
 * for the reply. Records sent to the server are read back with AppTestBase's stored through
 * lastStored, while POS tracking is checked in its local SQLite table.
 */
package brasania.lazzaso;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.Map;


import brasania.lazzaso.database.DBHelper;
import brasania.lazzaso.eventsExhibitions.Event_Exhibition_Activity;
import brasania.lazzaso.utils.AppPreferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Event/exhibition/branding tile: POS installation, POS tracking, POS requisition, events. */
public class PosBrandingTest extends AppTestBase {

    @Before
    public void loginWithBrandOne() throws Exception {
        login(USER, PASSWORD);
        AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        // The screens read this colour and brand from preferences once they are built.
        prefs.savecolor("#d6087a");
        prefs.saveselectedbrandid("1");
        LocationActivity.latitude = "19.1197";
        LocationActivity.longitude = "72.8468";
    }

    @Test
    public void posInstallationPhotosAreStoredForTheReport() throws Exception {
        // Nav "32" on the retailer list leads to the POS installation screen for the chosen
        // retailer.
        Branding_PosinstallationActivity a = Robolectric.buildActivity(Branding_PosinstallationActivity.class,
                fromRetailerList("32")).setup().get();
        // Submitting with no photo is refused first, with the please_select_image message.
        submit(a, a.getString(R.string.please_select_image));
        // Two photos are supplied, under request codes 1 and 3; the stored row then has paths for
        // glow_sign and signage and an empty wall_painting.
        a.onActivityResult(1, Activity.RESULT_OK, photo());
        a.onActivityResult(3, Activity.RESULT_OK, photo());
        submit(a, null);
        waitForMessage("POS installation saved successfully");

        Map<String, String> row = lastStored("pos_installations");
        assertEquals(USER, row.get("username"));
        assertEquals("105", row.get("retailer_id"));
        assertEquals("19.1197", row.get("lat"));
        // Uploaded images are recorded as paths that start with "uploads/".
        assertTrue(row.get("glow_sign").startsWith("uploads/"));
        assertTrue(row.get("signage").startsWith("uploads/"));
        assertEquals("", row.get("wall_painting"));
    }

    @Test
    public void posTrackingPhotosOfAnInstalledOutletAreSavedForUpload() throws Exception {
        Branding_PosinTrackingActivity a = Robolectric.buildActivity(Branding_PosinTrackingActivity.class).setup().get();
        // Without a chosen outlet the screen refuses with selectRetailer.
        submit(a, a.getString(R.string.selectRetailer));
        // Picks the first installed outlet, which must be retailer 105 for the query below to find
        // its row.
        shadowOf((ListView) a.findViewById(R.id.installed_list)).performItemClick(0);
        a.onActivityResult(1, Activity.RESULT_OK, photo());
        // One photo is not enough; both request codes 1 and 2 are needed before the save goes
        // through.
        submit(a, a.getString(R.string.please_select_image));
        a.onActivityResult(2, Activity.RESULT_OK, photo());
        // The success message is the visitsucess string, shown at once rather than after a server
        // reply.
        submit(a, a.getString(R.string.visitsucess));

        // Only rows for retailer 105 with is_verified "0" are selected, that is rows written by
        // this save and not yet marked otherwise.
        Cursor c = DBHelper.getInstance().getReadableDatabase().rawQuery("SELECT * FROM "
                + DBHelper.POS_TRACKING_TABLE_NAME + " WHERE retailer_id=? AND is_verified=?", new String[]{"105", "0"});
        assertTrue(c.moveToFirst());
        assertFalse(c.getString(c.getColumnIndex("in_shop")).isEmpty());
        assertFalse(c.getString(c.getColumnIndex("out_shop")).isEmpty());
        c.close();
    }

    @Test
    public void posRequisitionBoardsAreAddedDeletedAndSent() throws Exception {
        PosreqformActivity a = Robolectric.buildActivity(PosreqformActivity.class, fromRetailerList("33")).setup().get();
        // The refusals come in a fixed order: retailer type, board type, new board details, other
        // board, and then existing or other board details.
        submit(a, "Please select Retailer type");
        a.findViewById(R.id.newtype).performClick();
        ((EditText) a.findViewById(R.id.expsales_editText)).setText("25000");
        submit(a, "Please select Board type");
        a.findViewById(R.id.paint).performClick();
        submit(a, "Please enter New board details");
        // Two new boards are added; the second ("Flex") is deleted below.
        addBoard(a, R.id.fab1, "Glow sign");
        addBoard(a, R.id.fab1, "Flex");
        ListView boards = (ListView) a.findViewById(R.id.list_view_status);
        // Tapping row 1 opens a confirm dialog; its positive button removes that board from the
        // local table, leaving one row.
        boards.performItemClick(boards.getAdapter().getView(1, null, boards), 1, 1);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Boards wait in the local requisition table until the request is sent.
        assertEquals(1, DBHelper.getInstance().getAllreqforms().size());
        submit(a, "Please select Other board");
        // rbyes says there are other boards, which makes existing-board details required.
        a.findViewById(R.id.rbyes).performClick();
        submit(a, "Please enter Existing or other board details");
        addBoard(a, R.id.fab2, "Tin board");
        submit(a, null);
        waitForMessage("Board order request sent successfully");

        Map<String, String> row = lastStored("board_orders");
        assertEquals(USER, row.get("username"));
        assertEquals("105", row.get("existing_retialer_id"));
        // The request is stored under distributor id "4".
        assertEquals("4", row.get("distributor_id"));
        assertEquals("Paint", row.get("board_request_type"));
        assertEquals("25000", row.get("sales"));
        // new_boards is a JSON string; it must contain the Glow sign board and nothing of the
        // deleted Flex board.
        assertTrue(row.get("new_boards").contains("\"board_type\":\"Glow sign\"") && !row.get("new_boards").contains("Flex"));
        assertTrue(row.get("existing_boards").contains("Tin board"));
        // Sending the request clears the local requisition table.
        assertTrue(DBHelper.getInstance().getAllreqforms().isEmpty());
    }

    @Test
    public void eventIsStoredForTheEventsReport() throws Exception {
        Event_Exhibition_Activity a = Robolectric.buildActivity(Event_Exhibition_Activity.class).setup().get();
        // The event form refuses, in order, a missing shop name, a missing event name or type, and
        // a missing image.
        submit(a, a.getString(R.string.pleaseentershopName));
        ((EditText) a.findViewById(R.id.et_shop_name)).setText("Andheri Mart");
        submit(a, "Please enter the event name and type");
        ((EditText) a.findViewById(R.id.et_event_name)).setText("Summer sampling");
        ((EditText) a.findViewById(R.id.et_type)).setText("Sampling");
        submit(a, a.getString(R.string.please_select_image));
        // Only request code 2 is given, so activity_image2 gets a path and activity_image1 stays
        // empty.
        a.onActivityResult(2, Activity.RESULT_OK, photo());
        submit(a, null);
        waitForMessage("Event saved successfully");

        Map<String, String> row = lastStored("events");
        assertEquals(USER, row.get("username"));
        // The brand id comes from the @Before step.
        assertEquals("1", row.get("brand_id"));
        assertEquals("Summer sampling", row.get("activity_name"));
        assertEquals("", row.get("activity_image1"));
        assertTrue(row.get("activity_image2").startsWith("uploads/"));
    }

    /** Picks the seed retailer 105 (retail tab) in SearchListActivity with the given Nav. */
    private static Intent fromRetailerList(String nav) {
        // Row 0 of the retail tab is clicked; the assertions on retailer_id "105" rely on that row
        // being the seed retailer.
        SearchListActivity list = Robolectric.buildActivity(SearchListActivity.class, new Intent().putExtra("Nav", nav)).setup().get();
        list.findViewById(R.id.rbretail).performClick();
        ListView lv = (ListView) list.findViewById(R.id.retailers_list_view);
        lv.performItemClick(lv.getAdapter().getView(0, null, lv), 0, 0);
        return shadowOf(list).getNextStartedActivity();
    }

    private static void addBoard(Activity a, int fab, String type) {
        a.findViewById(fab).performClick();
        // The latest dialog is the add-board dialog opened by the fab.
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.edit_boardtype)).setText(type);
        ((EditText) d.findViewById(R.id.edit_totsqft)).setText("18");
        // btn_stock saves the board with 18 square feet into the local requisition table.
        d.findViewById(R.id.btn_stock).performClick();
    }

    private static Intent photo() {
        return new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
    }

    /** Clicks submit; with a message, the refusal (or result) dialog must show it. */
    private static void submit(Activity a, String expected) {
        a.findViewById(R.id.tvSubmit).performClick();
        // With a null message nothing is checked here, and the caller waits for the reply
        // separately.
        if (expected != null) assertEquals(expected, message());
    }

    private static String message() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Yields null when no dialog exists yet or the dialog has no message view, so polling
        // stays safe while waiting.
        TextView m = d == null ? null : (TextView) d.findViewById(android.R.id.message);
        return m == null ? null : m.getText().toString();
    }

    private static void waitForMessage(String expected) throws Exception {
        // Polls until the latest dialog's message equals the expected reply.
        idleUntil(() -> expected.equals(message()), 20);
    }

    /** The last row the backend stand-in stored in a table. */
    private static Map<String, String> lastStored(String table) throws Exception {
        List<Map<String, String>> rows = stored(table);
        // The last element of stored(table) is taken; an empty list makes get(-1) throw
        // IndexOutOfBoundsException.
        return rows.get(rows.size() - 1);
    }
}
