// Stand-in for Google Play services (stubs/gms, see README).
package com.google.android.gms.common.api;

public interface ResultCallback<R> {
    void onResult(R result);
}
