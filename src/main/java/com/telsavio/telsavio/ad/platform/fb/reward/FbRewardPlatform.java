/*
 * Loads Facebook rewarded video ads for one configured unit and hands each loaded ad to the caller
 * as an FbRewardAdObject. loadAd first applies a time gate read from YoloCache. The inner Loader
 * then skips a unit whose RewardedAdCache holder already has a ready ad or a load in progress.
 * Otherwise Loader creates a new holder, starts its load and reports code 10. A success reaches
 * onRewardedLoaded, which wraps the ad with this platform's settings and reports code 11 before
 * calling the listener; a failure notifies the listener and reports code 12.
 */
package com.telsavio.telsavio.ad.platform.fb.reward;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.telsavio.telsavio.ad.report.AdActionReporter;
import com.telsavio.telsavio.cache.AdCacheKeys;
import com.bribeza.base.cache.YoloCache;

import java.util.UUID;

public class FbRewardPlatform extends com.telsavio.telsavio.ad.platform.PlatformAdBase {

    private static final String TAG = "FbRewardPlatform";

    private Loader rewardedLoader = new Loader();


    // a new request is allowed only after the configured interval (in minutes) has passed
    private boolean isRequestAllowed() {

        // Floors the interval at 0.01 minutes (600 ms) and writes it back, so later reads see the
        // same floor.
        if (getShowDelayTime() < 0.01) {
            setShowDelayTime(0.01);
        }
        // The timestamp is stored under the key prefix plus the platform type and defaults to 0,
        // so with no stored time the elapsed value is the whole epoch time and the request passes.
        long firstRequestTime = YoloCache.getLong(AdCacheKeys.LAST_LOAD_TIME_PREFIX + getPlatformType(), 0L);
        long currentTimeMillis = System.currentTimeMillis();
        long consumption = currentTimeMillis - firstRequestTime;
        // Example: a delay of 0.5 minutes gives 30000 ms; 30001 ms elapsed is allowed, while
        // exactly 30000 is refused because the comparison is strict.
        if (consumption > (long) (getShowDelayTime() * 60000.0)) {
            return true;
        }
        return false;
    }


    @Override
    public void loadAd(@NonNull Context context, EraCarrierDistinguished.AdLoadListener loadListener, String positionId) {
        // A refused request returns without calling loadListener, so the caller gets no success or
        // error callback.
        if (!isRequestAllowed()) {
            return;
        }
        if (rewardedLoader != null) {
            rewardedLoader.load(context, positionId, unitId, loadListener);
        }
    }


    @Override
    public String getPlatformType() {
        return platformType;
    }

    @Override
    public String getUnitId() {
        return unitId;
    }


    /**
     * A null ad returns without a report or a callback. The new object gets its own random cache
     * id, so the report with code 11 carries both the load attempt id (adCacheId) and that object
     * id, together with the cache age of the object just created.
     */
    private void onRewardedLoaded(@NonNull Context context, String positionId, final RewardedVideoAd rewardedProgressDialog, String adCacheId, EraCarrierDistinguished.AdLoadListener callback) {

        if (rewardedProgressDialog == null) return;
        FbRewardAdObject rewardedProgressDialogAd = new FbRewardAdObject();
        rewardedProgressDialogAd.setAdObject(rewardedProgressDialog, getUnitId(), getPlatformType(), getWeight());
        rewardedProgressDialogAd.setPlatformCacheType(getPlatformCacheType());
        rewardedProgressDialogAd.setShowDelayTime(getShowDelayTime());
        rewardedProgressDialogAd.setPlatformId(getPlatformId());
        AdActionReporter.FocusHyphenDissenting(context, 11, "rewarded", "telsavio", "facebook",
                getUnitId(), getPlatformType(), adCacheId, rewardedProgressDialogAd.getAdCacheId(),
                String.valueOf(rewardedProgressDialogAd.getCacheTime()), positionId, -9999, "");
        if (callback != null) {
            callback.PriceCoursePremature(context, rewardedProgressDialogAd, getPlatformType(), getWeight());
        }
    }


    private class Loader {

        /**
         * An empty unit id, a unit that already has a ready ad, or a unit with a load in progress
         * all return silently without calling loadListener.
         */
        private void load(final Context context, final String positionId, final String adUnitId, @NonNull final EraCarrierDistinguished.AdLoadListener loadListener) {

            if (TextUtils.isEmpty(adUnitId)) return;


            // The readiness check runs first, so a holder with a valid loaded ad blocks new loads.
            // A loading flag older than RewardedAdHolder.VALID_DURATION_MS no longer blocks.
            if (RewardedAdCache.isReady(adUnitId)) {
                return;
            }
            if (RewardedAdCache.isLoading(adUnitId)) {
                return;
            }



            // One id per load attempt, shared by the request, error and success reports of that
            // attempt.
            final String adCacheId = UUID.randomUUID().toString();
            // Replaces any earlier holder for this unit, so later isReady and isLoading checks see
            // only this newest load.
            RewardedAdHolder rewardedAdHolder = RewardedAdCache.createHolder(context, adUnitId);
            rewardedAdHolder.loadAd(new RewardedVideoAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {

                    if (loadListener != null) {
                        loadListener.IoAcceptSimplified(context, getPlatformType(), getUnitId(), adError.getErrorCode(),adError.getErrorMessage(),"");
                    }

                    AdActionReporter.FocusHyphenDissenting(context, 12, "rewarded", "telsavio", "facebook",
                            getUnitId(), getPlatformType(), adCacheId, adCacheId, "", positionId,
                            adError.getErrorCode(), adError.getErrorMessage());
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // The SDK's Ad is cast to RewardedVideoAd and wrapped together with the load
                    // attempt id.
                    onRewardedLoaded(context, positionId, (RewardedVideoAd) ad, adCacheId, loadListener);
                }

                // Only load results matter to this listener, so the remaining callbacks are left
                // empty.
                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }

                @Override
                public void onRewardedVideoClosed() {
                }

                @Override
                public void onRewardedVideoCompleted() {
                }
            });

            // The request report with code 10 is sent after the load has been started.
            AdActionReporter.FocusHyphenDissenting(context, 10, "rewarded", "telsavio", "facebook",
                    getUnitId(), getPlatformType(), adCacheId, adCacheId, "", positionId, -9999, "");
        }


    }
}
