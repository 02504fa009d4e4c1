/*
 * Keeps two static coordinate strings updated while a subclass screen is resumed, and offers a
 * permission request and the scheduling of daily reminder jobs. onResume seeds the strings from
 * the last known location given by Utility and then registers one listener on each enabled
 * provider; onPause removes it, so updates only arrive while such a screen is in front. The
 * strings are shared by all screens and keep their last value after a pause, so a screen opened
 * later starts with the previous position until a new fix arrives.
 */
package brasania.lazzaso;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.evernote.android.job.JobRequest;

import brasania.lazzaso.models.CityModel;
import brasania.lazzaso.models.DistrictModel;
import brasania.lazzaso.models.StateModel;
import brasania.lazzaso.reciever.WorkTriggers;
import brasania.lazzaso.utils.Utility;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Base of the screens that need the device position: latitude and longitude follow the location
 * updates while one of them is in front ("" until the first fix).
 */
public class LocationActivity extends BaseActivity {

    /**
     * Written as text by String.valueOf, so a latitude of 12.5 is stored as 12.5 in string form.
     */
    public static String latitude = "";
    public static String longitude = "";

    protected List<StateModel> stateList;
    protected List<CityModel> cityList;
    protected List<DistrictModel> districtList;

    private static final int PERMISSIONS_REQUEST = 100;

    private static final String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE};

    private LocationManager locationManager;

    /**
     * One listener instance, so the single removeUpdates call in onPause drops every registration
     * made in onResume.
     */
    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            setLocation(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Location last = Utility.getLastKnownLocation(this);
        if (last != null)
            setLocation(last);
        try {
            // Only enabled providers are used, with a minimum interval of 10000 ms and a minimum
            // distance of 0; all share the listener, so whichever provider reports last sets the
            // values.
            for (String provider : locationManager.getProviders(true)) {
                locationManager.requestLocationUpdates(provider, 10000, 0, locationListener);
            }
        } catch (SecurityException e) {
            // No location permission yet; checkPermissionsMarsh asks for it and the screen
            // resumes once it is answered.
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        locationManager.removeUpdates(locationListener);
    }

    /**
     * Static because the fields it writes are static; the listener and onResume both go through
     * it.
     */
    private static void setLocation(Location location) {
        latitude = String.valueOf(location.getLatitude());
        longitude = String.valueOf(location.getLongitude());
    }

    /**
     * Asks for the location, camera, storage and phone permissions that are not granted yet.
     */
    public void checkPermissionsMarsh() {
        // Stops at the first permission not granted and requests the whole array in one call; when
        // all are granted nothing is asked.
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSIONS_REQUEST);
                return;
            }
        }
    }

    /**
     * Schedules today's start (08:45) and stop (20:45) work reminders, except on Sundays, as
     * DateChangedReceiver does.
     */
    public void setJobs() {
        if(Calendar.getInstance().get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
            // Example: at 10:00 start is minus 75 minutes, -4500000 ms, and stop is 10 h 45 min,
            // 38700000 ms.
            long start = getDifference(8, 45);
            long stop = getDifference(20, 45);
            // Each job has its own try, so a failure scheduling the start job still lets the stop
            // job be scheduled.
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
            // The jobset flag is written after both attempts, whether or not they succeeded.
            getMyPreferences().setGeneric("jobset", "1");
        }
    }

    /**
     * Milliseconds from now until hour:minute today; negative once that time has passed.
     */
    private long getDifference(int hour, int minute) {
        Calendar c = Calendar.getInstance(Locale.US);
        // Only hour and minute change; seconds and milliseconds stay those of now, so the result
        // is whole minutes apart from the few milliseconds between the two clock reads.
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        Date now = new Date();
        return c.getTimeInMillis() - now.getTime();
    }
}
