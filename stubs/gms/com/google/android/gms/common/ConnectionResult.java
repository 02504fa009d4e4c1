// Stand-in for Google Play services (stubs/gms, see README): the result code SplashScreen compares.
package com.google.android.gms.common;

public class ConnectionResult {
    public static final int SUCCESS = 0;
}
