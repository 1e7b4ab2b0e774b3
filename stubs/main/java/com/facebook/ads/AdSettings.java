// Stand-in for Facebook Audience Network SDK (com.facebook.android:audience-network-sdk): not served by the Maven registry here; plain local placeholder, no network.
package com.facebook.ads;

/** Global SDK settings; the stand-in only remembers the chosen error mode. */
public class AdSettings {
    private static IntegrationErrorMode integrationErrorMode = IntegrationErrorMode.INTEGRATION_ERROR_CALLBACK_MODE;

    private AdSettings() {
    }

    public static void setIntegrationErrorMode(IntegrationErrorMode mode) {
        integrationErrorMode = mode;
    }

    public enum IntegrationErrorMode {
        INTEGRATION_ERROR_CRASH_DEBUG_MODE,
        INTEGRATION_ERROR_CALLBACK_MODE
    }
}
