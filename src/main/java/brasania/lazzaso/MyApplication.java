package brasania.lazzaso;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobCreator;
import com.evernote.android.job.JobManager;

import brasania.lazzaso.reciever.WorkTriggers;
import brasania.lazzaso.utils.AppPreferences;

import java.io.File;
import java.util.Locale;

/**
 * Holds the application Context for DBHelper.getInstance(), creates the JobManager that runs the
 * start/stop work reminders and applies the saved "language".
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        applyLanguage(this);
        JobManager.create(this).addJobCreator(new JobCreator() {
            @Override
            public Job create(String tag) {
                switch (tag) {
                    case WorkTriggers.StartTask.TAG:
                        return new WorkTriggers.StartTask();
                    case WorkTriggers.StopTask.TAG:
                        return new WorkTriggers.StopTask();
                    default:
                        return null;
                }
            }
        });
    }

    public static Context getAppContext() {
        return instance;
    }

    /**
     * Deletes the cached files (the images written for uploads). The database and the preferences
     * are left in place; their callers clear those themselves.
     */
    public static void clearApplicationData() {
        deleteContents(instance.getCacheDir());
    }

    private static void deleteContents(File dir) {
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory())
                    deleteContents(child);
                child.delete();
            }
        }
    }

    /**
     * Switches the resources of context to the saved "language" code; without one the device
     * language stays.
     */
    static void applyLanguage(Context context) {
        String language = AppPreferences.getInstance(context).getGeneric("language");
        if (language != null) {
            Locale locale = new Locale(language);
            Locale.setDefault(locale);
            Resources resources = context.getResources();
            Configuration config = resources.getConfiguration();
            config.locale = locale;
            resources.updateConfiguration(config, resources.getDisplayMetrics());
        }
    }
}
