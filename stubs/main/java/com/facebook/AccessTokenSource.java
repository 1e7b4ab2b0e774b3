// Stand-in for Facebook Android SDK core/login (com.facebook.android:facebook-core, facebook-login): not served by the Maven registry here; local only, no network.
package com.facebook;

/** Where an access token came from. */
public enum AccessTokenSource {
    NONE,
    TEST_USER
}
