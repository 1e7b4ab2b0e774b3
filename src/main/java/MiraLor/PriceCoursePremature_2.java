package MiraLor;

import android.content.Context;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;

public class PriceCoursePremature_2 implements AudienceNetworkAds.InitListener {

    public static void PriceCoursePremature(Context context) {
        // Any Throwable from the SDK calls is caught and printed, so the caller continues.
        try {

            // This error mode is set on every call, before the initialized check.
            AdSettings.setIntegrationErrorMode(
                    AdSettings.IntegrationErrorMode.INTEGRATION_ERROR_CRASH_DEBUG_MODE);

            // Initialize the Audience Network SDK
            if (!AudienceNetworkAds.isInitialized(context)) {
                AudienceNetworkAds
                        .buildInitSettings(context)
                        .withInitListener(new PriceCoursePremature_2())
                        .initialize();
                // Initialization is not complete at this point; onInitialized reports when it is.
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onInitialized(AudienceNetworkAds.InitResult initResult) {
        // Initialization has finished
        initResult.getMessage();
    }
}
