package EraCarrierDistinguished;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Load listener of an ad platform or manager: one call per loaded ad, one per failed request.
 */
public interface AdLoadListener {

    /**
     * An ad was loaded.
     *
     * @param adPlatform platform type of the ad
     * @param priority   weight of the platform
     */
    void PriceCoursePremature(@NonNull Context context, com.telsavio.telsavio.ad.bean.AdObject adObj,
                              String adPlatform, int priority);

    /**
     * A request failed.
     */
    void IoAcceptSimplified(@NonNull Context context, String adPlatform, String adUnitId, int errorCode,
                            String errorInfo, String domain);
}
