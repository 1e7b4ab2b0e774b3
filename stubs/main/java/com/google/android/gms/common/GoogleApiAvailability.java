// Stand-in for Google Play services base (com.google.android.gms:play-services-base): not served by the Maven registry here; Play services always report available.
package com.google.android.gms.common;

import android.content.Context;

public class GoogleApiAvailability {
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    GoogleApiAvailability() {
    }

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    /** Always ConnectionResult.SUCCESS: the local sign-in stand-in needs no Play services. */
    public int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }
}
