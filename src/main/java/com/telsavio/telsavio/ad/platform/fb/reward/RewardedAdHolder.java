package com.telsavio.telsavio.ad.platform.fb.reward;

import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;

/**
 * Holds one RewardedVideoAd for a unit id. With a null ad, loadAd does nothing and isAdReady
 * returns false.
 */
public class RewardedAdHolder {
    public static final int VALID_DURATION_MS = 15 * 1000;
    private RewardedVideoAd rewardedVideoAd;
    private boolean loading;
    private long loadedAt = 0;

    public RewardedAdHolder(RewardedVideoAd rewardedVideoAd, boolean loading) {
        this.rewardedVideoAd = rewardedVideoAd;
        this.loading = loading;
    }


    public void loadAd(RewardedVideoAdListener listener) {
        if (rewardedVideoAd == null) return;
        loading = true;
        loadedAt = System.currentTimeMillis();
        rewardedVideoAd
                .loadAd(
                        rewardedVideoAd
                                .buildLoadAdConfig()
                                .withAdListener(listener)
                                .build());
    }


    // the loading flag is only trusted within VALID_DURATION_MS
    public boolean isLoading() {
        return System.currentTimeMillis() - loadedAt > VALID_DURATION_MS ? false : loading;
    }

    /**
     * An ad that is loaded but invalidated is reported as not ready.
     */
    public boolean isAdReady() {
        if (rewardedVideoAd == null) return false;
        if (!rewardedVideoAd.isAdLoaded()) return false;
        return !rewardedVideoAd.isAdInvalidated();
    }
}
