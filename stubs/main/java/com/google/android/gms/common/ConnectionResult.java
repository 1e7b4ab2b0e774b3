// Stand-in for Google Play services base (com.google.android.gms:play-services-base): not served by the Maven registry here; Play services always report available.
package com.google.android.gms.common;

public final class ConnectionResult {
    public static final int SUCCESS = 0;

    private ConnectionResult() {
    }
}
