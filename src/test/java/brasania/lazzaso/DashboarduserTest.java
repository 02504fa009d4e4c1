package brasania.lazzaso;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AlertDialog;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.evernote.android.job.JobApi;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.v14.PlatformAlarmServiceExact;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import brasania.lazzaso.database.DBHelper;
import brasania.lazzaso.models.StartStopModel1;
import brasania.lazzaso.reciever.MyBroadcastReceiver;
import brasania.lazzaso.reciever.WorkTriggers;
import brasania.lazzaso.services.UploadOfflineDataService;
import brasania.lazzaso.utils.AppPreferences;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import static brasania.lazzaso.LoginActivityTest.dialog;
import static brasania.lazzaso.LoginActivityTest.message;
import static brasania.lazzaso.LoginActivityTest.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen's jobs and the background jobs of the working day. */
public class DashboarduserTest extends AppTestBase {

    private Application app;
    private AppPreferences prefs;

    @Before
    public void application() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // android-job keeps its manager and proxies from the first test's application: made again.
        setStatic(JobManager.class, "instance", null);
        for (JobApi api : JobApi.values())
            api.invalidateCachedProxy();
        // The application's onCreate runs again only after the cached manager and proxies are
        // cleared.
        app.onCreate();
        prefs = AppPreferences.getInstance(app);
    }

    @Test
    public void workStartsAfterTheCountdownAndStopsNoSoonerThanFiveMinutesLater() throws Exception {
        Dashboarduser home = home();
        Button button = home.findViewById(R.id.startorstopwork);
        // Pressing start begins a countdown; idling the looper 66 seconds lets it finish, after
        // which the button reads stop, worktrack is "1" and one unsynced row of status "1" exists.
        button.performClick();
        ShadowLooper.idleMainLooper(66, TimeUnit.SECONDS);
        assertEquals(home.getString(R.string.stopWork), button.getText().toString());
        assertEquals("1", prefs.getGeneric("worktrack"));
        assertEquals(Arrays.asList("1"), workRows());
        // The 08:45 and 20:45 reminders still ahead today (none on Sundays) are scheduled.
        Calendar now = Calendar.getInstance();
        // Minutes since midnight: 525 is 08:45 and 1245 is 20:45. At 10:00 on a weekday (minute
        // 600) only the evening reminder remains, so one job is expected; before 08:45 two, after
        // 20:45 or on Sunday none.
        int minute = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        int due = now.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY ? 0 : minute < 525 ? 2 : minute < 1245 ? 1 : 0;
        assertEquals(due, JobManager.instance().getAllJobRequests().size());
        // The alarm aimed at MyBroadcastReceiver must fall in the 21:00 hour, and firing it by
        // hand should set the alarm preference to "1".
        ScheduledAlarm alarm = alarmFor(MyBroadcastReceiver.class.getName());
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(21, at.get(Calendar.HOUR_OF_DAY));
        shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).fireAlarm(alarm);
        ShadowLooper.idleMainLooper();
        assertEquals("1", prefs.getGeneric("alarm"));

        button.performClick();
        assertEquals("You can't stop the work before 5mins after starting the work....,Please try after 5mins.", message(dialog()));
        // Moving the stored start time back 360000 ms, six minutes, in the same yyyy-MM-dd
        // HH:mm:ss form, passes the five minute rule, so the next press stops work.
        prefs.setloginstarttime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(new Date().getTime() - 360000)));
        button.performClick();
        ShadowLooper.idleMainLooper(66, TimeUnit.SECONDS);
        assertEquals(home.getString(R.string.startWork), button.getText().toString());
        assertEquals("0", prefs.getGeneric("worktrack"));
        // Both rows stay unsynced in order, start then stop, and every reminder job is cancelled.
        assertEquals(Arrays.asList("1", "0"), workRows());
        assertTrue(JobManager.instance().getAllJobRequests().isEmpty());
    }

    @Test
    public void aBrandOpensItsDashboardWithItsNameColourAndTiles() throws Exception {
        Dashboarduser home = home();
        // The unclejohn tile is hidden for this user, and skei refuses to open until work has
        // started.
        assertEquals(android.view.View.GONE, home.findViewById(R.id.unclejohn).getVisibility());
        home.findViewById(R.id.skei).performClick();
        assertEquals(home.getString(R.string.do_start), message(dialog()));

        // With worktrack "1" the skei tile opens DashboardActivity and saves the brand colour
        // #1565c0.
        prefs.setGeneric("worktrack", "1");
        home.findViewById(R.id.skei).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("#1565c0", prefs.getcolor());
        DashboardActivity brand = Robolectric.buildActivity(DashboardActivity.class, next).setup().get();
        assertEquals("Skei", brand.getSupportActionBar().getTitle());
        GridView grid = brand.findViewById(R.id.main_grid);
        assertEquals(6, grid.getAdapter().getCount());
        // View 0 is passed back as the convertView for position 5, so the adapter must rebind a
        // recycled view with the new label.
        android.view.View recycled = grid.getAdapter().getView(0, null, grid);
        assertEquals(brand.getString(R.string.reports), ((TextView) grid.getAdapter().getView(5, recycled, grid).findViewById(R.id.grid_text)).getText().toString());
        // Tiles 0, 1, 2 and 4 each show an options dialog, dismissed before the next click.
        for (int tile : new int[]{0, 1, 2, 4}) {
            grid.performItemClick(grid.getAdapter().getView(tile, null, grid), tile, tile);
            Dialog options = ShadowDialog.getLatestDialog();
            assertTrue(options.isShowing());
            options.dismiss();
        }
    }

    @Test
    public void notificationsOfTheUsersBrandsAreListedAndATapShowsTheMessage() throws Exception {
        Dashboarduser home = home();
        prefs.setGeneric("worktrack", "1");
        home.findViewById(R.id.Notification).performClick();
        NotificationsviewActivity screen = Robolectric.buildActivity(NotificationsviewActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        ListView list = screen.findViewById(R.id.notificationsListView);
        // The adapter appears only once the notification request returns, so the looper runs until
        // it exists, for up to 20 seconds.
        idleUntil(() -> list.getAdapter() != null, 20);
        List<String> messages = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            messages.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.dialog_comment)).getText().toString());
        // Only the user's brands' messages are listed: the skei one is present, the other brand's
        // absent.
        assertTrue(messages.contains("Skei freezer audit this week: please check every freezer in your beat."));
        assertFalse(messages.contains("Uncle John combo offer for cafes starts Monday."));
        shadowOf(list).performItemClick(0);
        assertEquals(messages.get(0), message(dialog()));
    }

    @Test
    public void aChosenLanguageIsSavedAndApplied() throws Exception {
        Locale before = Locale.getDefault();
        try {
            Dashboarduser home = home();
            select(home, R.id.changeLanguage);
            // Item 4 of the language list is Marathi, saved as "mr" and applied to the screen's
            // configuration.
            shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(4);
            ShadowLooper.idleMainLooper();
            assertEquals("mr", prefs.getGeneric("language"));
            assertEquals("mr", home.getResources().getConfiguration().locale.getLanguage());
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void theCallCentreIsCalled() throws Exception {
        Dashboarduser home = home();
        // With CALL_PHONE granted, confirming the dialog starts ACTION_CALL to the call centre
        // number.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        select(home, R.id.tv_callCenter);
        ok(dialog());
        Intent call = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:000-00000000", call.getDataString());
    }

    @Test
    public void logoutIsRefusedWhileRowsAreUnsyncedElseItClearsTheSession() throws Exception {
        Dashboarduser home = home();
        // One unsynced start row is enough to refuse logout and keep the GUID.
        DBHelper.getInstance().insertIntoStartStopworkTable(new StartStopModel1("19.1", "72.8", "2024-06-01 10:00:00", "1", "0"));
        select(home, R.id.tv_logout);
        assertEquals(home.getString(R.string.syncdata), message(dialog()));
        assertNotNull(prefs.getGUID());

        // Marking that row synced by its date lets logout proceed: GUID, brands and stored states
        // are cleared and SplashScreen opens with FLAG_ACTIVITY_CLEAR_TASK.
        DBHelper.getInstance().changeSyncStatus(DBHelper.START_STOP_WORK_TABLE, "date", "2024-06-01 10:00:00");
        select(home, R.id.tv_logout);
        ok(dialog());
        assertNull(prefs.getGUID());
        assertNull(prefs.getmultibrands());
        assertTrue(DBHelper.getInstance().getAllState().isEmpty());
        Intent restart = shadowOf(home).getNextStartedActivity();
        assertEquals(SplashScreen.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void aDeviceDateOtherThanTheServerDateSendsTheUserBackToTheStart() throws Exception {
        Dashboarduser home = home();
        // A server date unlike the device date makes start show the chkdates message; OK returns
        // to SplashScreen and no work row is written.
        prefs.saveserverdate("2000-01-01");
        home.findViewById(R.id.startorstopwork).performClick();
        Dialog refused = dialog();
        assertEquals(home.getString(R.string.chkdates), ((TextView) refused.findViewById(android.R.id.message)).getText().toString());
        ok(refused);
        assertEquals(SplashScreen.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(workRows().isEmpty());
    }

    @Test
    public void aNewDayForcesASyncOfUnsyncedRowsElseResetsTheSession() throws Exception {
        Locale before = Locale.getDefault();
        try {
            // Marathi's digits are not ASCII: the day is still stored in ASCII, so a same-day
            // TIME_SET changes nothing.
            prefs.setGeneric("language", "mr");
            home().findViewById(R.id.startorstopwork).performClick();
            ShadowLooper.idleMainLooper(66, TimeUnit.SECONDS);
            String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
            assertEquals(today, prefs.getGeneric("today_date"));
            String insync = prefs.getinsync();
            // A TIME_CHANGED broadcast within the same day leaves insync, today_date and the work
            // rows unchanged.
            app.sendBroadcast(new Intent(Intent.ACTION_TIME_CHANGED));
            ShadowLooper.idleMainLooper();
            assertEquals(insync, prefs.getinsync());
            assertEquals(today, prefs.getGeneric("today_date"));
            assertEquals(Arrays.asList("1"), workRows());

            // An earlier stored day makes DATE_CHANGED count as a new day; with the start row
            // unsynced the session is kept, insync becomes "0", and SplashScreen starts with EXIT,
            // which opens SyncActivity with toSync.
            prefs.setGeneric("today_date", "2000-01-01");
            app.sendBroadcast(new Intent(Intent.ACTION_DATE_CHANGED));
            ShadowLooper.idleMainLooper();
            assertNotNull(prefs.getGUID());
            assertEquals("0", prefs.getinsync());
            Intent splash = shadowOf(app).getNextStartedActivity();
            assertTrue(splash.getBooleanExtra("EXIT", false));
            SplashScreen start = Robolectric.buildActivity(SplashScreen.class, splash).setup().get();
            Intent sync = shadowOf(start).getNextStartedActivity();
            assertEquals(SyncActivity.class.getName(), sync.getComponent().getClassName());
            assertTrue(sync.getBooleanExtra("toSync", false));

            // Once the start row, found by the start preference's date, is synced, the next
            // DATE_CHANGED resets the session: GUID and states cleared, today_date set to today,
            // and the upload service alarm repeating every 30000 ms.
            DBHelper.getInstance().changeSyncStatus(DBHelper.START_STOP_WORK_TABLE, "date", prefs.getGeneric("start"));
            app.sendBroadcast(new Intent(Intent.ACTION_DATE_CHANGED));
            ShadowLooper.idleMainLooper();
            assertNull(prefs.getGUID());
            assertEquals(today, prefs.getGeneric("today_date"));
            assertTrue(DBHelper.getInstance().getAllState().isEmpty());
            assertEquals(30000, alarmFor(UploadOfflineDataService.class.getName()).getIntervalMs());
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void workRemindersArePostedAsNotifications() throws Exception {
        // A StopTask job is scheduled exactly 60000 ms ahead; firing its alarm and starting the
        // exact-alarm service runs it, posting one notification whose tap opens SplashScreen.
        new JobRequest.Builder(WorkTriggers.StopTask.TAG).setExact(60000).build().schedule();
        ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms().get(0);
        shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).fireAlarm(alarm);
        ShadowLooper.idleMainLooper();
        Robolectric.buildService(PlatformAlarmServiceExact.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification arrives asynchronously, so the test polls up to 20 seconds for it.
        idleUntil(() -> shadowOf(nm).size() == 1, 20);
        Notification reminder = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("It is time to stop work", shadowOf(reminder).getContentText().toString());
        assertEquals(SplashScreen.class.getName(), shadowOf(reminder.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    /** Logs in and opens the home screen with a location fix and GPS on. */
    private Dashboarduser home() throws Exception {
        // Login comes first so the session and preferences are filled; the static coordinates are
        // set before the activity is built.
        login(USER, PASSWORD);
        LocationActivity.latitude = "19.1197";
        LocationActivity.longitude = "72.8468";
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        return Robolectric.buildActivity(Dashboarduser.class).setup().get();
    }

    private static void select(Dashboarduser home, int item) {
        // Drawer items are triggered by calling onNavigationItemSelected with the menu item,
        // without opening the drawer.
        home.onNavigationItemSelected(((NavigationView) home.findViewById(R.id.nav_view)).getMenu().findItem(item));
    }

    private static List<String> workRows() {
        List<String> statuses = new ArrayList<>();
        // Statuses of the rows still unsynced, in DBHelper's order: "1" for start, "0" for stop.
        for (StartStopModel1 row : DBHelper.getInstance().getAllUnsyncedStartStopworks())
            statuses.add(row.getStatus());
        return statuses;
    }

    /**
     * Finds the first scheduled alarm whose PendingIntent targets the named class, failing the
     * test if none does.
     */
    private ScheduledAlarm alarmFor(String target) {
        for (ScheduledAlarm alarm : shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms())
            if (target.equals(shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName()))
                return alarm;
        throw new AssertionError("no alarm for " + target);
    }
}
