// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics): not served by the Maven registry here; nothing is sent, calls only go to logcat.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/** Analytics entry point; events, user properties and the user id only go to logcat. */
public final class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        Log.d(TAG, "logEvent " + name + " " + params);
    }

    public void setUserProperty(String name, String value) {
        Log.d(TAG, "setUserProperty " + name + "=" + value);
    }

    public void setUserId(String id) {
        Log.d(TAG, "setUserId " + id);
    }

    /** Holder of event names; the app extends it with its own constants. */
    public static class Event {
        protected Event() {
        }
    }

    /** Holder of parameter names; the app extends it with its own constants. */
    public static class Param {
        protected Param() {
        }
    }

    /** Holder of user property names; the app extends it with its own constants. */
    public static class UserProperty {
        protected UserProperty() {
        }
    }
}
