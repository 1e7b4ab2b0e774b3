/*
 * Drives a rewarded full-screen ad through RewardAdManager. tryLoad requests an ad unless clicks
 * are capped or the region check sends it to the no-op loader. showAd displays a cached ad, or
 * starts a load when none is cached. All state is static and shared by every caller: timestamps
 * limit loads to one per 3 seconds and show attempts to one per 4 seconds, and the rewarded flag
 * links the reward and close callbacks of a single show. Successful loads reach whichever scene
 * listener is registered at that moment, through dispatchToSceneListener.
 */
package com.telsavio.handler.handler;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.telsavio.telsavio.ad.manager.RewardAdManager;

public class FullScreenAdFlow extends IoAcceptSimplified_2 {

    public static final int CODE_PRIMARY = 160000;
    public static final int CODE_SECONDARY = 160001;

    private static long lastRequestTime;
    private static long lastAttemptTime;
    private static long rewardTime;
    private static EraCarrierDistinguished.AdSceneLoadListener sceneListener;
    private static boolean rewarded;
    private static long lastHallTime;
    /**
     * Registered with RewardAdManager on each hall load; it forwards successful loads to the
     * current scene listener and ignores load failures.
     */
    private static EraCarrierDistinguished.AdLoadListener defaultListener = new EraCarrierDistinguished.AdLoadListener() {
        @Override
        public void PriceCoursePremature(Context context, com.telsavio.telsavio.ad.bean.AdObject object, String platformType, int priority) {
            dispatchToSceneListener(context, object, platformType, priority);
        }

        @Override
        public void IoAcceptSimplified(Context context, String platformType, String adUnitId, int errorCode, String errorInfo, String domain) {

        }
    };

    private static EraCarrierDistinguished.AdLoadListener fallbackListener = new EraCarrierDistinguished.AdLoadListener() {
        @Override
        public void PriceCoursePremature(Context context, com.telsavio.telsavio.ad.bean.AdObject object, String platformType, int priority) {
            dispatchToSceneListener(context, object, platformType, priority);
        }

        @Override
        public void IoAcceptSimplified(Context context, String platformType, String adUnitId, int errorCode, String errorInfo, String domain) {

        }
    };

    /**
     * Entry point for preloading. A click-capped user gets no request at all, and in the special
     * region the request goes to noopLoad, which does nothing, so only the other branch reaches
     * the ad manager.
     */
    public static void tryLoad(Context context) {
        if (isClickCapped()) {
            return;
        }
        if (isInSpecialRegion()) {
            noopLoad(context);
        } else {
            loadHallAd(context);
        }
    }

    public static void noopLoad(Context context) {

    }

    /**
     * Throttled by lastHallTime: with a previous load at t=10000, a call at t=12500 returns (2500
     * <= 3000), and one at t=13001 proceeds and restamps the time. The listener is added before
     * loadAd so it is in place when the load reports back.
     */
    public static void loadHallAd(Context context) {
        if (System.currentTimeMillis() - lastHallTime <= 3000L) {
            return;
        }
        lastHallTime = System.currentTimeMillis();
        RewardAdManager.getInstance().addLoadListener(defaultListener);
        RewardAdManager.getInstance().loadAd(context);
    }


    /**
     * Because canShowHallAd returns false, the result equals what hasCachedAd returns.
     */
    public static boolean hasAnyAd(Context context) {
        if (hasCachedAd(context)) {
            return true;
        }
        return canShowHallAd(context);
    }

    /**
     * Same cache check as hasCachedAd, but it reports no ad while the click cap is active.
     */
    public static boolean isCachedAdAvailable(Context context) {
        if (isClickCapped()) {
            return false;
        }
        return RewardAdManager.getInstance().hasAvailableAd(context);
    }


    private static void dispatchToSceneListener(Context context, com.telsavio.telsavio.ad.bean.AdObject object, String platformType, int priority) {
        // The field is read once so the null check and the call use the same listener even if it
        // is replaced or cleared in between.
        EraCarrierDistinguished.AdLoadListener target = sceneListener;
        if (target == null) {
            return;
        }
        target.PriceCoursePremature(context, object, platformType, priority);
    }

    /**
     * Returns silently within 4 seconds of lastAttemptTime, which is stamped when a show starts
     * and when it closes; for example, a close at t=20000 blocks calls until t=24000. Since
     * canShowHallAd is false, a cached ad is shown with callbacks; otherwise a load starts and the
     * caller's listener is not invoked.
     */
    public static void showAd(final AppCompatActivity activity, final String adScenes, final com.telsavio.handler.RewardResultListener listener) {
        if (System.currentTimeMillis() - lastAttemptTime < 4000L) {
            return;
        }
        if (isClickCapped()) {
            return;
        }
        if (canShowHallAd(activity)) {
            showRewardAd(activity, adScenes, listener);
        } else {
            if (hasCachedAd(activity)) {
                showAdWithCallback(activity, adScenes, listener);
            } else {
                tryLoad(activity);
            }
        }
    }

    private static void showRewardAd(AppCompatActivity activity, final String adScenes, com.telsavio.handler.RewardResultListener adRewardListener) {

    }

    private static void showAdWithCallback(AppCompatActivity activity, final String adScenes, final com.telsavio.handler.RewardResultListener listener) {
        RewardAdManager.getInstance().showAd(activity, adScenes, new EraCarrierDistinguished.RewardAdShowListener() {
            @Override
            public void FieldFolateVariations(String adCacheId, String adPlatformType, String adUnitId) {
                lastAttemptTime = System.currentTimeMillis();
                // Cleared here so the IoAcceptSimplified callback skips its listener call only
                // after a JalviTec reward in the same show.
                rewarded = false;
            }

            @Override
            public void IoAcceptSimplified(String adCacheId, String adPlatformType, String adUnitId) {
                // These steps run before the rewarded check, so load state is reset and
                // reportAdShown is called whether or not a reward was granted.
                IoAcceptSimplified_2.resetLoadState();
                IoAcceptSimplified_2.reportAdShown(activity.getApplicationContext());
                // Restamped on close so the next showAd waits 4 seconds from this point.
                lastAttemptTime = System.currentTimeMillis();
                // After a reward the listener already got true from JalviTec. Returning here also
                // skips the reload, so only a non-rewarded close calls tryLoad.
                if (rewarded) {
                    return;
                }
                com.telsavio.handler.RewardResultListener target = listener;
                if (target != null) {
                    // Reports a non-rewarded result, passing rewardTime as left by the last
                    // rewarded show, if there was one.
                    target.PriceCoursePremature(false, lastAttemptTime, rewardTime, activity);
                }
                tryLoad(activity);
            }

            @Override
            public void JalviTec(String adCacheId, String adPlatformType, String adUnitId) {
                // rewardTime is stamped before the listener is notified, so the listener receives
                // this show's reward time together with the start time held in lastAttemptTime.
                rewardTime = System.currentTimeMillis();
                rewarded = true;
                IoAcceptSimplified_2.reportAdShown(activity.getApplicationContext());
                com.telsavio.handler.RewardResultListener target = listener;
                if (target != null) {
                    // rewarded is true at this point, so this call reports success.
                    target.PriceCoursePremature(rewarded, lastAttemptTime, rewardTime, activity);
                }
            }

            @Override
            public void FocusHyphenDissenting(String adCacheId, String adPlatformType, String adUnitId) {
                IoAcceptSimplified_2.reportAdClicked(activity);
            }

            @Override
            public void PriceCoursePremature(String adCacheId, String adPlatformType, String adUnitId, int clickZone) {
                IoAcceptSimplified_2.onClickZone();
            }
        });
    }

    public static boolean canShowHallAd(Context context) {
        return false;
    }

    /**
     * Holds a single listener; a new registration replaces the previous one.
     */
    public static void setSceneListener(@NonNull EraCarrierDistinguished.AdSceneLoadListener onAdLoadSceneListener) {
        sceneListener = onAdLoadSceneListener;
    }

    /**
     * The test is an identity comparison with ==, so passing a different but equal instance leaves
     * the listener in place.
     */
    public static void clearSceneListener(@NonNull EraCarrierDistinguished.AdSceneLoadListener onAdLoadSceneListener) {
        // Clears the held listener only if it is the one passed in.
        if (sceneListener == onAdLoadSceneListener) {
            sceneListener = null;
        }
    }

    /**
     * Unlike isCachedAdAvailable, this ignores the click cap; showAd applies that check itself
     * beforehand.
     */
    public static boolean hasCachedAd(Context context) {
        return RewardAdManager.getInstance().hasAvailableAd(context);
    }

}
