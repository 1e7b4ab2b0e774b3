/*
 * Owns one Facebook RewardedVideoAd and tracks whether its load is in progress. loadAd sets the
 * loading flag and start time, then starts the SDK load with a wrapper listener. The wrapper
 * clears the flag on error or success and passes every callback on to the caller's listener.
 * isLoading trusts the flag only for a limited time after the load started, and isAdReady asks the
 * SDK whether the ad is loaded and still valid.
 */
package com.telsavio.telsavio.ad.platform.fb.reward;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;

public class RewardedAdHolder {
    /**
     * 15 seconds (15000 ms). Once this much time has passed since the last load started, isLoading
     * reports false.
     */
    public static final int VALID_DURATION_MS = 15 * 1000;
    private RewardedVideoAd rewardedVideoAd;
    private boolean loading;
    /**
     * Set when a load starts, not when it finishes. It stays 0 until the first load, so isLoading
     * returns false before any load.
     */
    private long loadedAt = 0;

    public RewardedAdHolder(RewardedVideoAd rewardedVideoAd, boolean loading) {
        this.rewardedVideoAd = rewardedVideoAd;
        this.loading = loading;
    }


    /**
     * With a null ad this returns without setting the flag or calling the listener.
     */
    public void loadAd(final RewardedVideoAdListener listener) {
        if (rewardedVideoAd == null) return;
        loading = true;
        loadedAt = System.currentTimeMillis();
        rewardedVideoAd
                .loadAd(
                        rewardedVideoAd
                                .buildLoadAdConfig()
                                .withAdListener(new RewardedVideoAdListener() {
                                    @Override
                                    public void onError(Ad ad, AdError adError) {
                                        // The flag is cleared before forwarding, so code running
                                        // inside the listener already sees isLoading as false.
                                        loading = false;
                                        if (listener != null) listener.onError(ad, adError);
                                    }

                                    @Override
                                    public void onAdLoaded(Ad ad) {
                                        loading = false;
                                        if (listener != null) listener.onAdLoaded(ad);
                                    }

                                    @Override
                                    public void onAdClicked(Ad ad) {
                                        if (listener != null) listener.onAdClicked(ad);
                                    }

                                    @Override
                                    public void onLoggingImpression(Ad ad) {
                                        if (listener != null) listener.onLoggingImpression(ad);
                                    }

                                    @Override
                                    public void onRewardedVideoCompleted() {
                                        if (listener != null) listener.onRewardedVideoCompleted();
                                    }

                                    @Override
                                    public void onRewardedVideoClosed() {
                                        if (listener != null) listener.onRewardedVideoClosed();
                                    }
                                })
                                .build());
    }


    // the loading flag is only trusted within VALID_DURATION_MS
    public boolean isLoading() {
        // Example: a load started at t=0 with no callback yet returns the flag (true) at 10000 ms
        // and even at exactly 15000 ms, but false at 15001 ms. After that,
        // RewardedAdCache.isLoading stops blocking a new load for the unit.
        return System.currentTimeMillis() - loadedAt > VALID_DURATION_MS ? false : loading;
    }

    /**
     * Same SDK checks as FbRewardAdObject.isAdAvailable, but without the base class check; a
     * holder with no ad is never ready.
     */
    public boolean isAdReady() {
        if (rewardedVideoAd == null) return false;
        if (!rewardedVideoAd.isAdLoaded()) return false;
        return !rewardedVideoAd.isAdInvalidated();
    }
}
