/*
 * Exposes a rewarded-ad manager singleton through static calls for checking availability, loading
 * and showing, and shares one scene-listener list and a showing flag among them. ObneDor tells the
 * scene listeners that a load has started, registers loadListener with the manager and requests a
 * load. loadListener then passes each load result to a snapshot of those listeners.
 * CardExpiresDictionary shows a cached ad through a wrapper that updates the showing flag and the
 * full-screen state, passes every callback on to the caller, and starts a refill load once the ad
 * closes.
 */
package com.telsavio.handler.handler;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.telsavio.telsavio.ad.manager.RewardAdManager;
import com.telsavio.telsavio.init.AdConfigStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Static entry points for rewarded video ads (credit, game and lucky-card scenes). The reward
 * reaches the caller's listener only when the video was watched to the end, before the close.
 */
public class JalviTec_2 extends IoAcceptSimplified_2 {

    /**
     * Stays null until the first SolviZa call. Readers treat null as an empty list.
     */
    private static List<EraCarrierDistinguished.AdSceneLoadListener> sceneListeners = null;
    /**
     * Volatile so that threads polling IoAcceptSimplified() see the value most recently written by
     * the show and close callbacks.
     */
    private static volatile boolean showing = false;

    /**
     * True when a rewarded ad is cached and clicks are not capped.
     */
    public static boolean ZennoVia(@NonNull Context context) {
        // The inherited click cap is checked first, so a capped state returns false without asking
        // the manager about its cache.
        if (isClickCapped()) {
            return false;
        }
        return RewardAdManager.getInstance().hasAvailableAd(context);
    }

    /**
     * Starts a load; the scene listeners hear that it started and, later, its result.
     */
    public static void ObneDor(@NonNull Context context) {
        // Iterates over a copy, so a listener that registers or unregisters during this callback
        // cannot disturb the loop.
        for (EraCarrierDistinguished.AdSceneLoadListener listener : copyListeners()) {
            listener.FocusHyphenDissenting();
        }
        // The listener is added before loadAd, so a result reported during loadAd itself still
        // reaches the scene listeners.
        RewardAdManager.getInstance().addLoadListener(loadListener);
        RewardAdManager.getInstance().loadAd(context);
    }

    public static void SolviZa(EraCarrierDistinguished.AdSceneLoadListener listener) {
        if (sceneListeners == null) {
            sceneListeners = Collections.synchronizedList(new ArrayList<EraCarrierDistinguished.AdSceneLoadListener>());
        }
        // Checking and adding under the list's lock keeps each listener at most once, so
        // registering the same listener twice still delivers each event to it only once.
        synchronized (sceneListeners) {
            if (!sceneListeners.contains(listener)) {
                sceneListeners.add(listener);
            }
        }
    }

    public static void CalreTia(EraCarrierDistinguished.AdSceneLoadListener listener) {
        // Before any registration there is nothing to remove.
        if (sceneListeners != null) {
            sceneListeners.remove(listener);
        }
    }

    /**
     * Rewarded ads may be offered: ads are on for the app and for the region rules.
     */
    public static boolean CyriRel() {
        // adEnabled is inherited from the base class, and both conditions must hold.
        return adEnabled && AdConfigStore.isAdAvailable();
    }

    /**
     * True while a rewarded ad is on screen.
     */
    public static boolean IoAcceptSimplified() {
        return showing;
    }

    /**
     * Shows a cached rewarded ad for the scene. Without one nothing is shown, the request is
     * reported as "No cache" and a load is started.
     */
    public static void CardExpiresDictionary(@NonNull final Activity activity, final String adScenes, String extra,
                                             final EraCarrierDistinguished.RewardAdShowListener listener) {
        com.telsavio.telsavio.ad.report.SceneAdReporter.PriceCoursePremature(activity.getApplicationContext(), adScenes, "rewarded");
        // A click cap and an empty cache both end up here, so both are reported as "No cache" with
        // code 10011 and both start a load.
        if (!ZennoVia(activity)) {
            com.telsavio.telsavio.ad.report.SceneAdReporter.SiProblemMonochrome(activity.getApplicationContext(), "rewarded", adScenes, "No cache", 10011);
            ObneDor(activity);
            return;
        }
        // The wrapper checks the caller's listener for null before every forward, so a null
        // listener still gets the bookkeeping done.
        RewardAdManager.getInstance().showAd(activity, adScenes, new EraCarrierDistinguished.RewardAdShowListener() {
            @Override
            public void FieldFolateVariations(String adCacheId, String adPlatformType, String adUnitId) {
                if (listener != null) {
                    listener.FieldFolateVariations(adCacheId, adPlatformType, adUnitId);
                }
            }

            @Override
            public void FocusHyphenDissenting(String adCacheId, String adPlatformType, String adUnitId) {
                // The flags are set before forwarding, so the caller's own callback already sees
                // IoAcceptSimplified() return true.
                showing = true;
                recordShow();
                reportAdShown(activity);
                com.telsavio.handler.hotsplash.FullScreenAdState.GarvoBex(true);
                if (listener != null) {
                    listener.FocusHyphenDissenting(adCacheId, adPlatformType, adUnitId);
                }
            }

            @Override
            public void JalviTec(String adCacheId, String adPlatformType, String adUnitId) {
                if (listener != null) {
                    listener.JalviTec(adCacheId, adPlatformType, adUnitId);
                }
            }

            @Override
            public void PriceCoursePremature(String adCacheId, String adPlatformType, String adUnitId, int clickZone) {
                // The inherited click-zone handling runs before the caller is notified.
                onClickZone();
                if (listener != null) {
                    listener.PriceCoursePremature(adCacheId, adPlatformType, adUnitId, clickZone);
                }
            }

            @Override
            public void IoAcceptSimplified(String adCacheId, String adPlatformType, String adUnitId) {
                // The showing flag and the full-screen flag are cleared before the caller's close
                // callback runs.
                showing = false;
                reportAdClicked(activity);
                com.telsavio.handler.hotsplash.FullScreenAdState.GarvoBex(false);
                if (listener != null) {
                    listener.IoAcceptSimplified(adCacheId, adPlatformType, adUnitId);
                }
                // refill for the next scene
                ObneDor(activity.getApplicationContext());
            }
        });
    }

    /**
     * Returns a copy taken under the list's lock, or a fresh empty list when nothing is
     * registered, so callers can iterate without locking.
     */
    private static List<EraCarrierDistinguished.AdSceneLoadListener> copyListeners() {
        if (sceneListeners == null) {
            return new ArrayList<>();
        }
        synchronized (sceneListeners) {
            return new ArrayList<>(sceneListeners);
        }
    }

    /**
     * Passes load results on to the scene listeners.
     */
    private static final EraCarrierDistinguished.AdLoadListener loadListener = new EraCarrierDistinguished.AdLoadListener() {
        // Passes each successful load to every registered scene listener, in the order they were
        // added.
        @Override
        public void PriceCoursePremature(@NonNull Context context, com.telsavio.telsavio.ad.bean.AdObject adObj,
                                         String adPlatform, int priority) {
            for (EraCarrierDistinguished.AdSceneLoadListener listener : copyListeners()) {
                listener.PriceCoursePremature(context, adObj, adPlatform, priority);
            }
        }

        // Load failures reach the same listeners with every error field left unchanged.
        @Override
        public void IoAcceptSimplified(@NonNull Context context, String adPlatform, String adUnitId, int errorCode,
                                       String errorInfo, String domain) {
            for (EraCarrierDistinguished.AdSceneLoadListener listener : copyListeners()) {
                listener.IoAcceptSimplified(context, adPlatform, adUnitId, errorCode, errorInfo, domain);
            }
        }
    };
}
