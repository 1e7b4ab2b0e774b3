// Stand-in for Facebook Android SDK core/login (com.facebook.android:facebook-core, facebook-login): not served by the Maven registry here; local only, no network.
package com.facebook;

import android.content.Intent;

import com.facebook.internal.CallbackManagerImpl;

/** Routes activity results to the login / share callbacks registered on it. */
public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        private Factory() {
        }

        public static CallbackManager create() {
            return new CallbackManagerImpl();
        }
    }
}
