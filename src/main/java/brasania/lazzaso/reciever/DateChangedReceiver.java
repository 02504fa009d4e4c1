/*
 * Runs on each broadcast it receives to keep the offline upload service on a 30-second repeating
 * alarm and to start a new working day once the calendar date has moved on. The stored
 * "today_date" is compared with the current yyyy-MM-dd string. On a change, pending unsynced
 * records only trigger the SplashScreen exit, while an empty queue wipes the database, app data
 * and session keys, stores the new date and schedules the day's reminders through setJobs. The
 * context is kept in mContext for setJobs, which uses getDifference to turn a clock time into a
 * delay.
 */
package brasania.lazzaso.reciever;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evernote.android.job.JobRequest;

import brasania.lazzaso.MyApplication;
import brasania.lazzaso.SplashScreen;
import brasania.lazzaso.database.DBHelper;
import brasania.lazzaso.services.UploadOfflineDataService;
import brasania.lazzaso.utils.AppPreferences;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class DateChangedReceiver extends BroadcastReceiver {

    Context mContext;
    String today;
    @Override
    public void onReceive(Context context, Intent intent) {
        Calendar cal = new GregorianCalendar();
        cal.setTimeInMillis(System.currentTimeMillis());

        Intent i = new Intent(context, UploadOfflineDataService.class);
        // Request code 0 and flags 0 give an equal PendingIntent on every call, so setRepeating
        // replaces the previous alarm and the cycle restarts from now instead of stacking.
        PendingIntent pintent = PendingIntent.getService(context, 0, i, 0);
        AlarmManager alarm = (AlarmManager) context
                .getSystemService(Context.ALARM_SERVICE);
// Start service every 30 sec
        alarm.setRepeating(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), 30*1000, pintent);
        mContext = context;
        AppPreferences preferences = AppPreferences.getInstance(context);

        // With no GUID or no stored date nothing runs past the alarm setup; this receiver writes
        // today_date only in the wipe branch below.
        if(preferences.getGUID() != null && preferences.getGeneric("today_date") != null) {
            String date = preferences.getGeneric("today_date");
            today = (new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)).format(new Date());
            if(!date.equals(today)) {
                today = (new SimpleDateFormat("yyyy-MM-dd", Locale.US)).format(new Date());
                // today_date stays unchanged in this branch, so every later broadcast repeats the
                // check until the unsynced count reaches zero and the wipe can run.
                int unSyncedcount = DBHelper.getInstance().getUnsyncedCount1();
                if (unSyncedcount > 0) {
                    if(preferences.getinsync().equals("1")) {
                        Intent i1 = new Intent(mContext, SplashScreen.class);
                        // NEW_TASK is needed to start an activity from a receiver's non-activity
                        // context; CLEAR_TASK drops the existing task so SplashScreen starts
                        // alone.
                        i1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                                | Intent.FLAG_ACTIVITY_NEW_TASK);
                        i1.putExtra("EXIT", true);
                        mContext.startActivity(i1);
                        // Resetting insync to "0" stops later broadcasts from relaunching the
                        // splash screen until the flag is "1" again.
                        preferences.saveinsync("0");
                    }
                } else {
                    DBHelper.getInstance().deleteDatabase();
                    MyApplication.clearApplicationData();
                    preferences.saveGUID(null);
                    preferences.setGUID(null);
                    preferences.setLoginTime(null);
                    preferences.setLogOutTime(null);
                    preferences.setGeneric("worktrack", null);
                    preferences.setGeneric("today_date", today);
                    if(preferences.getinsync().equals("1")){
                        Intent i1 = new Intent(mContext, SplashScreen.class);
                        i1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                                | Intent.FLAG_ACTIVITY_NEW_TASK);
                        i1.putExtra("EXIT", true);
                        mContext.startActivity(i1);
                        preferences.saveinsync("0");
                    }
                    setJobs();
                }
            }
        }
    }

    /**
     * Schedules exact one-off jobs for today's 08:45 start and 20:45 stop reminders, skipping
     * Sundays; "jobset" becomes "1" even when a schedule call failed, since each failure is only
     * printed.
     */
    private void setJobs() {
        // No work reminders on Sundays
        if(Calendar.getInstance().get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
            long start = getDifference(8, 45);
            long stop = getDifference(20, 45);
            try {
                new JobRequest.Builder(WorkTriggers.StartTask.TAG)
                        .setExact(start)
                        .build()
                        .schedule();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                new JobRequest.Builder(WorkTriggers.StopTask.TAG)
                        .setExact(stop)
                        .build()
                        .schedule();
            } catch (Exception e) {
                e.printStackTrace();
            }
            AppPreferences.getInstance(mContext).setGeneric("jobset", "1");
        }
    }

    /**
     * Returns milliseconds from now until hour:minute today, keeping the current seconds; at
     * 07:45:10, getDifference(8, 45) is about 3,600,000. Once that time has passed the result is
     * negative.
     */
    private  long getDifference(int hour, int minute) {
        Calendar c = Calendar.getInstance(Locale.US);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        Date now = new Date();
        return c.getTimeInMillis() - now.getTime();
    }
}
