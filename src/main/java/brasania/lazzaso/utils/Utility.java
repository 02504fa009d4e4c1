package brasania.lazzaso.utils;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

public class Utility {

    /**
     * The most recent last known fix of the enabled providers, or null when there is none or the
     * location permission is not granted.
     */
    public static Location getLastKnownLocation(Context context) {
        LocationManager locationManager = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        try {
            for (String provider : locationManager.getProviders(true)) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime()))
                    best = location;
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        return best;
    }

    public static boolean isNetworkAvailable(Context context) {
        return Networking.isNetworkAvailable(context);
    }
}
