/*
 * Holds the two jobs that the job library runs for the reminders DateChangedReceiver schedules.
 * StartTask and StopTask each store their context in the shared static mContext, then post a
 * notification through setStartWorkNotification, type 1 for start and 2 for stop. Tapping the
 * notification opens SplashScreen with the type as an extra. printAllPreferences logs every
 * preference except "image" and, like the notification code, depends on a job having already set
 * mContext.
 */
package brasania.lazzaso.reciever;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.evernote.android.job.Job;

import brasania.lazzaso.R;
import brasania.lazzaso.SplashScreen;
import brasania.lazzaso.utils.AppPreferences;

import java.util.Calendar;
import java.util.Map;

public class WorkTriggers {

    /**
     * Assigned only in onRunJob; both static helpers read it, so it holds the context of whichever
     * job ran last.
     */
    static Context mContext;

    public static void printAllPreferences() {
        Map<String, ?> keys = AppPreferences.getInstance(mContext).appSharedPrefs.getAll();

        for (java.util.Map.Entry<String, ?> entry : keys.entrySet()) {
            if (!entry.getKey().equals("image"))
                Log.e("map values", entry.getKey() + ": " +
                        entry.getValue());
        }
    }

    public static class StartTask extends Job {
        public static final String TAG = "start";

        @Override
        @NonNull
        protected Result onRunJob(Params params) {
            mContext = getContext();
            setStartWorkNotification(1);
            return Result.SUCCESS;
        }
    }

    public static class StopTask extends Job {
        public static final String TAG = "stop";

        @Override
        @NonNull
        protected Result onRunJob(Params params) {
            mContext = getContext();
            setStartWorkNotification(2);
            return Result.SUCCESS;
        }
    }


    private static void setStartWorkNotification(int type) {
        String text = null;

        // Any type other than 1 gets the stop text.
        if (type == 1)
            text = "It is time to start work";
        else
            text = "It is time to stop work";

        Intent resultIntent = null;

        android.support.v4.app.NotificationCompat.Builder mBuilder = new android.support.v4.app.NotificationCompat.Builder(mContext)
                .setSmallIcon(R.mipmap.appicon)
                .setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.appicon))
                .setContentTitle("Lazza All Brands")
                .setContentText(text)
                .setAutoCancel(true)
                .setSound(Uri.parse("android.resource://" + mContext.getPackageName() + "/2131165184"));
        // Pattern in milliseconds: no initial delay, vibrate 3000, then pause 3000.
        mBuilder.setVibrate(new long[]{0L, 3000L, 3000L});

        if (type == 1) {
            resultIntent = new Intent(mContext, SplashScreen.class);
            resultIntent.putExtra("type", type);
        }
        if (type == 2) {
            resultIntent = new Intent(mContext, SplashScreen.class);
            resultIntent.putExtra("type", type);
        }

        PendingIntent pi = PendingIntent.getActivity(mContext, 5, resultIntent, PendingIntent.FLAG_ONE_SHOT);
        mBuilder.setContentIntent(pi);

        NotificationManager mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // The id is the current minute, 0 to 59, so a later notification posted at the same minute
        // value replaces an earlier one; jobs firing at 08:45 and 20:45 both use id 45.
        mNotificationManager.notify(Calendar.getInstance().get(Calendar.MINUTE), mBuilder.build());
    }
}
