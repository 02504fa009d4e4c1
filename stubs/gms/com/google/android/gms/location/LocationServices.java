// Stand-in for Google Play services (stubs/gms, see README): the location settings check asks the
// platform's LocationManager whether the providers the requests need are on.
package com.google.android.gms.location;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public class LocationServices {

    public static final Object API = "LocationServices.API";

    public static final SettingsApi SettingsApi = new SettingsApi();

    public static class SettingsApi {

        /**
         * SUCCESS when every request can be served (high accuracy needs GPS, any other priority
         * GPS or network); else RESOLUTION_REQUIRED, resolved in the location source settings.
         */
        public PendingResult<LocationSettingsResult> checkLocationSettings(GoogleApiClient client, LocationSettingsRequest request) {
            LocationManager lm = (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
            boolean gps = lm != null && lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean network = lm != null && lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            boolean satisfied = true;
            for (LocationRequest r : request.requests) {
                satisfied &= r.priority == LocationRequest.PRIORITY_HIGH_ACCURACY ? gps : gps || network;
            }
            Status status = satisfied ? new Status(LocationSettingsStatusCodes.SUCCESS, null)
                    : new Status(LocationSettingsStatusCodes.RESOLUTION_REQUIRED, new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            return new PendingResult<>(new LocationSettingsResult(status));
        }
    }
}
