// Stand-in for an ad SDK start-up call (NearFitnessNanosecond.PriceCoursePremature_2.PriceCoursePremature(context,
// appId, appKey)) made by HomeActivity and AdManager: the SDK is not identified and not served here, so
// starting it does nothing.
package NearFitnessNanosecond;

import android.content.Context;

public class PriceCoursePremature_2 {

    public static void PriceCoursePremature(Context context, String appId, String appKey) {
    }
}
