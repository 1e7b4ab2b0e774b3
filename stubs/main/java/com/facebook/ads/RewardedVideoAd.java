// Stand-in for Facebook Audience Network SDK (com.facebook.android:audience-network-sdk): not served by the Maven registry here; plain local placeholder, no network.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Rewarded video ad. loadAd() reports onAdLoaded on the main looper. show() on a loaded ad
 * reports, on the main looper, impression, then after the video's length (VIDEO_MILLIS of the
 * looper's clock) video completed and closed, and leaves the ad no longer loaded. withAdListener() sets the ad's listener right away, so a listener attached
 * without a new load is the one show() reports to.
 */
public class RewardedVideoAd implements Ad {
    /** How long the placeholder video plays. */
    public static final long VIDEO_MILLIS = 30000;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private RewardedVideoAdListener listener;
    private boolean loaded;
    private boolean destroyed;

    public RewardedVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public RewardedVideoAdLoadConfigBuilder buildLoadAdConfig() {
        return new RewardedVideoAdLoadConfigBuilder();
    }

    public void loadAd(RewardedVideoLoadAdConfig config) {
        if (config != null && config.listener != null) {
            listener = config.listener;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    return;
                }
                if (placementId == null || placementId.length() == 0) {
                    if (listener != null) {
                        listener.onError(RewardedVideoAd.this, new AdError(1001, "No fill"));
                    }
                    return;
                }
                loaded = true;
                if (listener != null) {
                    listener.onAdLoaded(RewardedVideoAd.this);
                }
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    @Override
    public boolean isAdInvalidated() {
        return destroyed;
    }

    public boolean show() {
        if (!loaded || destroyed) {
            return false;
        }
        loaded = false;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onLoggingImpression(RewardedVideoAd.this);
                }
            }
        });
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                RewardedVideoAdListener l = listener;
                if (l == null) {
                    return;
                }
                l.onRewardedVideoCompleted();
                l.onRewardedVideoClosed();
            }
        }, VIDEO_MILLIS);
        return true;
    }

    @Override
    public void destroy() {
        destroyed = true;
        loaded = false;
        listener = null;
        mainHandler.removeCallbacksAndMessages(null);
    }

    public class RewardedVideoAdLoadConfigBuilder {
        private RewardedVideoAdListener pending;

        RewardedVideoAdLoadConfigBuilder() {
        }

        public RewardedVideoAdLoadConfigBuilder withAdListener(RewardedVideoAdListener adListener) {
            pending = adListener;
            listener = adListener;
            return this;
        }

        public RewardedVideoLoadAdConfig build() {
            return new RewardedVideoLoadAdConfig(pending);
        }
    }

    public static class RewardedVideoLoadAdConfig {
        final RewardedVideoAdListener listener;

        RewardedVideoLoadAdConfig(RewardedVideoAdListener listener) {
            this.listener = listener;
        }
    }
}
