/*
 * Builds SplashScreen under Robolectric and checks its start sequence. With no stored language it
 * shows a language list, and a pick stores the code and restarts the splash. With a language set,
 * startWithLanguage idles the main looper past the wait so the terms dialog is up, and its accept
 * or decline buttons either open LoginActivity or finish the activity. The remaining tests check
 * that destroying the activity during the wait shows nothing and that an outdated stored date
 * clears the saved GUID.
 */
package brasania.lazzaso;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import brasania.lazzaso.utils.AppPreferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's start: language, terms, then the login screen. */
public class SplashScreenTest extends AppTestBase {

    @Test
    public void firstStartAsksForALanguageAndRestarts() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Seven languages are offered, and position 4 is expected to store "mr".
        assertEquals(7, dialog.getListView().getCount());

        shadowOf(dialog.getListView()).performItemClick(4);
        assertEquals("mr", AppPreferences.getInstance(splash).getGeneric("language"));
        Intent restart = shadowOf(splash).getNextStartedActivity();
        assertEquals(SplashScreen.class.getName(), restart.getComponent().getClassName());
        // The current instance finishes after starting a new SplashScreen.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void acceptingTheTermsOpensTheLoginScreen() {
        SplashScreen splash = startWithLanguage();
        Dialog terms = ShadowDialog.getLatestDialog();
        terms.findViewById(R.id.bt_accept).performClick();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // "tandc" set to "1" records the acceptance; the decline test expects it to stay null.
        assertEquals("1", AppPreferences.getInstance(splash).getGeneric("tandc"));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        assertNotNull((EditText) login.findViewById(R.id.et_username));
        assertNotNull((EditText) login.findViewById(R.id.et_password));
        assertNotNull(login.findViewById(R.id.btnSubmit));
    }

    @Test
    public void decliningTheTermsFinishesTheApp() {
        SplashScreen splash = startWithLanguage();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_decline).performClick();
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertNull(AppPreferences.getInstance(splash).getGeneric("tandc"));
    }

    @Test
    public void leavingDuringTheWaitShowsNoTermsAndOpensNothing() {
        AppPreferences.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).setGeneric("language", "en");
        ActivityController<SplashScreen> controller = Robolectric.buildActivity(SplashScreen.class).setup();
        // The activity is destroyed before the idle, so when the clock passes 2600 ms no terms
        // dialog may appear and no activity may start.
        controller.pause().stop().destroy();
        ShadowLooper.idleMainLooper(2600, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void aNewDayWithNothingUnsyncedEndsTheSessionAndKeepsTodaysDate() {
        AppPreferences prefs = AppPreferences.getInstance(org.robolectric.RuntimeEnvironment.getApplication());
        prefs.saveGUID("guid-of-yesterday");
        // A stored date in the past forces the new-day path. The test expects the GUID cleared and
        // the date replaced by today's, formatted yyyy-MM-dd in the US locale.
        prefs.setGeneric("today_date", "2000-01-01");
        startWithLanguage();
        assertNull(prefs.getGUID());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()), prefs.getGeneric("today_date"));
    }

    private SplashScreen startWithLanguage() {
        AppPreferences.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).setGeneric("language", "en");
        ActivityController<SplashScreen> controller = Robolectric.buildActivity(SplashScreen.class).setup();
        // Advances the main looper 2600 ms so the delayed terms step has run before callers read
        // the latest dialog.
        ShadowLooper.idleMainLooper(2600, java.util.concurrent.TimeUnit.MILLISECONDS);
        return controller.get();
    }
}
