/*
 * Drives the login screen and the account screens (MPIN, forgotten password, change password)
 * under Robolectric, and checks where each flow leads and what it leaves in AppPreferences,
 * DBHelper and the backend. Each test acts through real views. It then reads the outcome through
 * the static helpers at the bottom: dialog waits for the first showing non-progress dialog,
 * message reads it and dismisses it, ok presses its positive button, and opens turns a login
 * attempt into the started screen's class name or null. Because message dismisses each dialog it
 * reads, several assertions in one test each see the next dialog rather than the one before.
 */
package brasania.lazzaso;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import brasania.lazzaso.database.DBHelper;
import brasania.lazzaso.utils.AppPreferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Logging in and the account jobs (MPIN, forgot and change password) against the backend stand-in. */
public class LoginActivityTest extends AppTestBase {

    @Test
    public void goodCredentialsStoreTheSessionAndOpenTheHomeScreen() throws Exception {
        // login comes from AppTestBase; the Intent it returns must name Dashboarduser for a good
        // account.
        Intent next = login(USER, PASSWORD);
        assertEquals(Dashboarduser.class.getName(), next.getComponent().getClassName());
        AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        assertNotNull(prefs.getGUID());
        // This only proves that the plain password is not a substring of what was stored under
        // USER_PASSWORD.
        assertFalse(prefs.getPassword(AppPreferences.USER_PASSWORD).contains(PASSWORD));
        // The seed user's brands are kept as one comma-joined string of brand ids.
        assertEquals("1,2", prefs.getmultibrands());
        // A successful login also leaves the state table in SQLite non-empty.
        assertFalse(DBHelper.getInstance().getAllState().isEmpty());
    }

    @Test
    public void wrongPasswordShowsTheServersErrorAndEmptyFieldsTheCodesMessage() throws Exception {
        // The wrong password's dialog carries the server's wording, while the two empty-field
        // cases show the app's own string resources.
        assertNull(opens(USER, "wrong-password"));
        assertEquals("Invalid username or password", message(dialog()));
        assertNull(opens(USER, ""));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.passwordValidationlogin), message(dialog()));
        assertNull(opens("", PASSWORD));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.userNameValidation), message(dialog()));
    }

    @Test
    public void firstLoginSetsTheMpinWhichThenLogsIn() throws Exception {
        // This seed account has no MPIN yet, so login routes it to MpinActivity instead of the
        // dashboard.
        Intent next = login("9876500004", "first123");
        assertEquals(MpinActivity.class.getName(), next.getComponent().getClassName());
        // The MpinActivity is built from the Intent that login produced, so it receives that
        // Intent's extras, including the username asserted next.
        MpinActivity mpin = Robolectric.buildActivity(MpinActivity.class, next).setup().get();
        assertEquals("9876500004", text(mpin, R.id.et_username));
        ((EditText) mpin.findViewById(R.id.setpin)).setText("4321");
        ((EditText) mpin.findViewById(R.id.confirmpin)).setText("4321");
        mpin.findViewById(R.id.resetpassbtn).performClick();
        // The success dialog's positive button is clicked and the looper idled before the started
        // activity is read.
        ok(dialog());

        assertEquals(LoginActivity.class.getName(), shadowOf(mpin).getNextStartedActivity().getComponent().getClassName());
        // The four-digit MPIN now works in the password field for this account.
        assertEquals(Dashboarduser.class.getName(), opens("9876500004", "4321"));
    }

    @Test
    public void forgotPasswordSendsAnOtpThatResetsThePassword() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The forgot-password link opens a dialog that asks for the account number.
        login.findViewById(R.id.tv_forgot_password).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        ((EditText) ask.findViewById(R.id.mailidpwd)).setText("9876500005");
        ask.findViewById(R.id.resetpassbtn).performClick();
        NotificationManager nm = (NotificationManager) login.getSystemService(Context.NOTIFICATION_SERVICE);
        // The OTP arrives as a notification, so the looper is run until exactly one notification
        // has been posted.
        idleUntil(() -> shadowOf(nm).size() == 1, 20);
        Notification otpNotification = shadowOf(nm).getAllNotifications().get(0);
        // The notification's PendingIntent holds the Intent that opens the reset screen with the
        // OTP under the "otp" extra, and the notification's text must equal that OTP.
        Intent open = shadowOf(otpNotification.contentIntent).getSavedIntent();
        String otp = open.getStringExtra("otp");
        assertEquals(otp, shadowOf(otpNotification).getContentText().toString());

        ForgotpasswordActivity reset = Robolectric.buildActivity(ForgotpasswordActivity.class, open).setup().get();
        // The reset screen prefills the OTP field from the extra, so the test overwrites it with a
        // wrong code (the OTP with a 9 appended) to see the rejection first.
        assertEquals(otp, text(reset, R.id.otptext));
        ((EditText) reset.findViewById(R.id.otptext)).setText(otp + "9");
        ((EditText) reset.findViewById(R.id.mailidpwdnew)).setText("newpass5");
        reset.findViewById(R.id.otpbtn).performClick();
        assertEquals("Invalid OTP", message(dialog()));

        ((EditText) reset.findViewById(R.id.otptext)).setText(otp);
        reset.findViewById(R.id.otpbtn).performClick();
        // After the correct OTP, confirming the success dialog returns the user to the login
        // screen.
        ok(dialog());
        assertEquals(LoginActivity.class.getName(), shadowOf(reset).getNextStartedActivity().getComponent().getClassName());
        // The old password no longer logs in; only the new one does.
        assertNull(opens("9876500005", "forgot123"));
        assertEquals(Dashboarduser.class.getName(), opens("9876500005", "newpass5"));
    }

    @Test
    public void changePasswordChecksTheOldOneAtTheServer() throws Exception {
        // Changing the password needs a logged-in session, so this account logs in first.
        login("9876500006", "change123");
        PreferencesActivity change = Robolectric.buildActivity(PreferencesActivity.class).setup().get();
        ((EditText) change.findViewById(R.id.oldpassword)).setText("not-my-password");
        ((EditText) change.findViewById(R.id.newpassword)).setText("new6");
        ((EditText) change.findViewById(R.id.conformpassword)).setText("new6");
        change.findViewById(R.id.submitbutton).performClick();
        // "new6" has four characters, so the length rule fires even though the old password is
        // also wrong; this rule and the match rule answer with dialogs, while the old password's
        // result comes back as a snackbar.
        assertEquals("The new password must have at least 5 characters.", message(dialog()));
        ((EditText) change.findViewById(R.id.newpassword)).setText("newpass6");
        ((EditText) change.findViewById(R.id.conformpassword)).setText("newpass7");
        change.findViewById(R.id.submitbutton).performClick();
        assertEquals("The new password and the confirmation do not match.", message(dialog()));
        ((EditText) change.findViewById(R.id.conformpassword)).setText("newpass6");
        change.findViewById(R.id.submitbutton).performClick();
        // The snackbar appears only after the server answers, so the looper is run until its text
        // view exists.
        idleUntil(() -> change.findViewById(android.support.design.R.id.snackbar_text) != null, 20);
        assertEquals("Old password is incorrect", text(change, android.support.design.R.id.snackbar_text));

        ((EditText) change.findViewById(R.id.oldpassword)).setText("change123");
        change.findViewById(R.id.submitbutton).performClick();
        // With the right old password the success comes back as a dialog, and afterwards only the
        // new password logs in.
        assertEquals("Password changed successfully", message(dialog()));
        assertNull(opens("9876500006", "change123"));
        assertEquals(Dashboarduser.class.getName(), opens("9876500006", "newpass6"));
    }

    /** Runs the main looper until a dialog other than a progress dialog shows, and returns it. */
    static Dialog dialog() throws Exception {
        // A showing ProgressDialog is skipped, so the helper keeps waiting for the alert that
        // follows it instead of returning the spinner.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog), 20);
        return ShadowDialog.getLatestDialog();
    }

    /** The message of a shown alert dialog, which is then dismissed. */
    static String message(Dialog dialog) {
        String text = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        // Dismissing leaves this dialog not showing, which lets the next dialog() call wait for a
        // new one instead of returning this one again.
        dialog.dismiss();
        return text;
    }

    /** Clicks the positive button of a shown dialog and runs the click. */
    static void ok(Dialog dialog) {
        dialog.findViewById(android.R.id.button1).performClick();
        // Idling the main looper runs any work the click posted before the caller asserts on its
        // effects.
        ShadowLooper.idleMainLooper();
    }

    /** The screen a login opens; null when it stays on the login screen. */
    static String opens(String user, String password) throws Exception {
        Intent next = login(user, password);
        // A null Intent and an Intent without a component both count as staying on the login
        // screen, so callers can use a single assertEquals or assertNull.
        return next == null || next.getComponent() == null ? null : next.getComponent().getClassName();
    }

    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
