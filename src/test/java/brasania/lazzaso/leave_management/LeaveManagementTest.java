/*
 * Drives the leave screens as a user would against the backend. The apply helper fills
 * ApplyLeaveActivity's form through its type list and date pickers and submits it, and the other
 * tests then read the cancel, status and history lists for that leave. Each test logs in first and
 * uses its own day offset from TODAY, and rowOf finds the row by its start date. Requests are
 * awaited by watching the progress dialog close, and form errors are read from the newest
 * snackbar.
 */
package brasania.lazzaso.leave_management;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import brasania.lazzaso.AppTestBase;
import brasania.lazzaso.Dashboarduser;
import brasania.lazzaso.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The leave screens against the backend stand-in: apply, cancel, status and history. */
public class LeaveManagementTest extends AppTestBase {

    /**
     * This is read once when the class loads. The tests add different offsets to it (10, 40, 30
     * and 20 days), so their start dates differ.
     */
    private static final LocalDate TODAY = LocalDate.now();

    @Test
    public void theDrawersLeaveMenuOpensEachLeaveScreen() throws Exception {
        login(USER, PASSWORD);
        Dashboarduser home = Robolectric.buildActivity(Dashboarduser.class).setup().get();
        Class<?>[] screens = {ApplyLeaveActivity.class, Cancel_Leave_Activity.class, LeaveStatusActivity.class,
                LeaveList_Activity_History.class};
        for (int i = 0; i < screens.length; i++) {
            // The menu item is selected anew for each entry, and entry i of the list dialog it
            // shows must start screens[i].
            home.onNavigationItemSelected(((NavigationView) home.findViewById(R.id.nav_view)).getMenu().findItem(R.id.applyLeave));
            shadowOf(((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(i);
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void applyStoresTheLeaveAndTheNextApplyStartsAfresh() throws Exception {
        login(USER, PASSWORD);
        ApplyLeaveActivity a = apply(TODAY.plusDays(10), TODAY.plusDays(11), "Family function");
        assertEquals("Leave applied successfully", message());
        // The three texts are joined, so the result is empty only when all three fields were
        // cleared.
        assertEquals("", text(a, R.id.tvFrom) + text(a, R.id.etTypeOfleave) + text(a, R.id.etComments));
        // The old dates are not resent: with a type and comment only, the from-date picker opens.
        a.findViewById(R.id.etTypeOfleave).performClick();
        pickType();
        ((TextView) a.findViewById(R.id.etComments)).setText("Again");
        // Only the from-date is missing here, and the submit opens the date picker with the
        // selectfromdate snackbar instead of sending.
        a.findViewById(R.id.tvSubmit).performClick();
        // Showing a DialogFragment is a queued transaction, so pending transactions are run before
        // the fragment is looked up.
        a.getFragmentManager().executePendingTransactions();
        assertNotNull(a.getFragmentManager().findFragmentByTag("datePicker"));
        assertEquals(a.getString(R.string.selectfromdate), snack(a));
    }

    @Test
    public void applyFormRefusesNoTypeEarlierToDateAndNoComment() throws Exception {
        login(USER, PASSWORD);
        ApplyLeaveActivity a = Robolectric.buildActivity(ApplyLeaveActivity.class).setup().get();
        a.findViewById(R.id.tvSubmit).performClick();
        ShadowLooper.idleMainLooper();
        // An empty form is refused first, for the missing type.
        assertEquals(a.getString(R.string.selectLeaveatype), snack(a));
        pickType();
        pickDate(a, R.id.tvFrom, TODAY.plusDays(5));
        // A to-date one day before the from-date is refused, and the to field is left empty.
        pickDate(a, R.id.tvTo, TODAY.plusDays(4));
        assertEquals(a.getString(R.string.ToDatemustbeafterFromDate), snack(a));
        assertEquals("", text(a, R.id.tvTo));
        // A to-date on the same day as the from-date passes, so only the missing comment stops the
        // next submit.
        pickDate(a, R.id.tvTo, TODAY.plusDays(5));
        a.findViewById(R.id.tvSubmit).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(a.getString(R.string.addcomment), snack(a));
        // No progress dialog means no request went out.
        assertFalse(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
    }

    @Test
    public void cancelRemovesTheCheckedLeaveAndReloads() throws Exception {
        login(USER, PASSWORD);
        LocalDate from = TODAY.plusDays(40);
        // Applies first, so the cancel list has a leave starting 40 days ahead.
        apply(from, from.plusDays(1), "Trip");
        Cancel_Leave_Activity c = Robolectric.buildActivity(Cancel_Leave_Activity.class).setup().get();
        await();
        ListView list = c.findViewById(R.id.listView1);
        int at = rowOf(list.getAdapter(), from.toString());
        ((CheckBox) list.getAdapter().getView(at, null, list).findViewById(R.id.ckCancel)).setChecked(true);
        // The next lines expect checking a row's box to make tvSubmit visible.
        assertEquals(View.VISIBLE, c.findViewById(R.id.tvSubmit).getVisibility());
        c.findViewById(R.id.tvSubmit).performClick();
        // Cancel_Leave_Activity.listOfDates is static; the test waits until it is empty before
        // waiting on the reload.
        idleUntil(() -> Cancel_Leave_Activity.listOfDates.isEmpty(), 20);
        await();
        // An adapter that is gone after the reload counts the same as a list without the row.
        assertEquals(-1, list.getAdapter() == null ? -1 : rowOf(list.getAdapter(), from.toString()));
    }

    @Test
    public void statusShowsDatesDaysAndState() throws Exception {
        login(USER, PASSWORD);
        LocalDate from = TODAY.plusDays(30);
        // From 30 to 32 days ahead covers days 30, 31 and 32, so no_of_days reads 3.
        apply(from, from.plusDays(2), "Wedding");
        LeaveStatusActivity s = Robolectric.buildActivity(LeaveStatusActivity.class).setup().get();
        await();
        ListView list = s.findViewById(R.id.listView1);
        View row = list.getAdapter().getView(rowOf(list.getAdapter(), from.toString()), null, list);
        // The row shows dates as dd-MM-yyyy, while rowOf compares the model's start date in
        // LocalDate.toString form.
        assertEquals(local(from.plusDays(2)), text(row, R.id.to_date));
        assertEquals("3", text(row, R.id.no_of_days));
        assertEquals("Pending..", text(row, R.id.isapproved));
    }

    @Test
    public void historyShowsTheUsersLeavesWithTypeCommentAndState() throws Exception {
        login(USER, PASSWORD);
        LocalDate from = TODAY.plusDays(20);
        apply(from, from, "Doctor visit");
        LeaveList_Activity_History h = Robolectric.buildActivity(LeaveList_Activity_History.class).setup().get();
        await();
        ListView list = h.findViewById(R.id.listView1);
        View row = list.getAdapter().getView(rowOf(list.getAdapter(), from.toString()), null, list);
        // For a one-day leave, the date cell puts the start and end around a To line, and here
        // both are the same date.
        assertEquals(local(from) + "\nTo\n" + local(from), text(row, R.id.date));
        // Casual Leave is the name of the first type, the one pickType chooses.
        assertEquals("Casual Leave", text(row, R.id.leavename));
        assertEquals("Doctor visit", text(row, R.id.comment));
        assertEquals("Pending..", text(row, R.id.isapproved));
    }

    /** Fills and submits the apply form as a user does (first leave type) and waits for the reply. */
    private static ApplyLeaveActivity apply(LocalDate from, LocalDate to, String comment) throws Exception {
        ApplyLeaveActivity a = Robolectric.buildActivity(ApplyLeaveActivity.class).setup().get();
        a.findViewById(R.id.etTypeOfleave).performClick();
        pickType();
        pickDate(a, R.id.tvFrom, from);
        pickDate(a, R.id.tvTo, to);
        ((TextView) a.findViewById(R.id.etComments)).setText(comment);
        a.findViewById(R.id.tvSubmit).performClick();
        // Returns only after the request's progress dialog closes, so callers can read the reply's
        // dialog or the stored leave.
        await();
        return a;
    }

    /**
     * Clicks item 0 of the newest dialog's list with a null view and idles so the choice reaches
     * the form. The newest dialog must be the leave type list.
     */
    private static void pickType() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        ShadowLooper.idleMainLooper();
    }

    /** Taps the date field, sets the date in the picker it opens and presses OK. */
    private static void pickDate(Activity a, int field, LocalDate d) {
        a.findViewById(field).performClick();
        a.getFragmentManager().executePendingTransactions();
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog)
                ((DialogFragment) a.getFragmentManager().findFragmentByTag("datePicker")).getDialog();
        // Picker months start at 0, so a LocalDate month value of 3 is passed as 2.
        picker.updateDate(d.getYear(), d.getMonthValue() - 1, d.getDayOfMonth());
        // After OK, pending transactions and the main looper are run so that the set date, or any
        // refusal snackbar, is in place.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        a.getFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();
    }

    /** Waits until the request's progress dialog has closed. */
    private static void await() throws Exception {
        // True at once when no dialog was ever shown, since null is no ProgressDialog, or when the
        // newest dialog is of another kind.
        idleUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return !(d instanceof ProgressDialog) || !d.isShowing();
        }, 20);
    }

    private static String message() {
        // Reads android.R.id.message of the newest dialog, where the apply reply appears.
        return text(ShadowDialog.getLatestDialog().findViewById(android.R.id.message));
    }

    /** The text of the newest snackbar. */
    private static String snack(Activity a) {
        // Idles first so that a snackbar just shown is attached to the content view.
        ShadowLooper.idleMainLooper();
        ViewGroup content = a.findViewById(android.R.id.content);
        String last = null;
        // Every child of the content view is searched, and the last one holding snackbar_text
        // wins; the result is null when none is found.
        for (int i = 0; i < content.getChildCount(); i++) {
            View t = content.getChildAt(i).findViewById(R.id.snackbar_text);
            if (t != null) last = text(t);
        }
        return last;
    }

    /** Position of the row whose leave starts on the given yyyy-MM-dd date, -1 if none. */
    private static int rowOf(ListAdapter adapter, String from) {
        // Items are LeaveListModel or Appiled_leave_Model, depending on the screen, and any other
        // item type fails the cast. The from value is matched against getLeaveDate exactly.
        for (int i = 0; i < adapter.getCount(); i++) {
            Object m = adapter.getItem(i);
            String d = m instanceof brasania.lazzaso.models.LeaveListModel
                    ? ((brasania.lazzaso.models.LeaveListModel) m).getLeaveDate()
                    : ((brasania.lazzaso.models.Appiled_leave_Model) m).getLeaveDate();
            if (d.equals(from)) return i;
        }
        return -1;
    }

    /**
     * Gives the dd-MM-yyyy form that the status and history rows show.
     */
    private static String local(LocalDate d) {
        return d.format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));
    }

    private static String text(View parent, int id) {
        return text(parent.findViewById(id));
    }

    private static String text(Activity a, int id) {
        return text(a.findViewById(id));
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }
}
