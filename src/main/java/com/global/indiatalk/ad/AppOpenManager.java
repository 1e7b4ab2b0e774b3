/*
 * Keeps up to three app-open ads cached, one per ad unit slot (H, M and L), and shows one when the
 * app comes back to the foreground. Activity lifecycle callbacks count started activities. When
 * that count goes from zero to one, showOpenAd applies its page and state gates, then
 * showAdIfAvailable shows the first fresh slot in H, M, L order. Each fetch method loads its slot
 * only when the slot is empty or stale, guarded by a static loading flag, and reports each
 * request, load and failure. A shown ad, or one that fails to show, clears its slot and calls
 * fetchAd, so the cache refills after each use.
 */
package com.global.indiatalk.ad;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.global.indiatalk.call.CallingActivity;
import com.global.indiatalk.welcome.SplashActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.telsavio.handler.hotsplash.FullScreenAdState;
import com.telsavio.telsavio.ad.report.AdRevenueReporter;
import com.telsavio.telsavio.ad.report.SceneAdReporter;
import com.telsavio.telsavio.ad.report.AdActionReporter;
import com.telsavio.telsavio.init.AdConfigStore;

import java.util.Date;
import java.util.UUID;

import org.jetbrains.annotations.NotNull;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks{
    private static final String APP_OPEN_H = "YOUR_APP_OPEN_H_AD_UNIT_ID";
    private static final String APP_OPEN_L = "YOUR_APP_OPEN_L_AD_UNIT_ID";
    private static final String APP_OPEN_M = "YOUR_APP_OPEN_M_AD_UNIT_ID";
    private static final String LOG_TAG = "AppOpenManager";
    private final Application mApplication;
    private Activity currentActivity;
    private AppOpenAd openAdH = null;
    private AppOpenAd openAdM = null;
    private AppOpenAd openAdL = null;
    public static long mLstReportHiTime = 0;
    /**
     * The loading flags are static, so they are shared by every instance; set to true just before
     * a load and reset by that load's callbacks, they stop a second request for the same slot
     * while one is in flight.
     */
    private static boolean hAdIsLoading = false;private static boolean mAdIsLoading = false;private static boolean lAdIsLoading = false;
    /**
     * Static; set only once an ad reports it is on screen and cleared on dismissal, so
     * showAdIfAvailable refuses a second show while one is visible.
     */
    private static boolean isShowingAd = false;
    /**
     * Stays true until the first pass through showAdIfAvailable; reportShowFail uses it to tell a
     * first-launch cache miss (10012) from a later one (10011).
     */
    private boolean isFirstShow = true;
    /**
     * Wall-clock times of the last successful load per slot, compared against the four-hour window
     * in the isXAdAvailable checks.
     */
    private long hLoadTime = 0;private long mLoadTime = 0;private long lLoadTime = 0;
    /**
     * Public and never set here; when true, showOpenAd reports the skip and only prefetches.
     */
    public boolean ignoreShowAD = false;

    // Clears the loading flags if the high-tier load has not reported back in time.
    private static CountDownTimer timer = new CountDownTimer(100000,1000) {
        @Override
        public void onTick(long l) {
        }
        @Override
        public void onFinish() {
            // The timer is 100000 ms with 1000 ms ticks, so about 100 s after an H request starts
            // this clears all three flags if H has still not answered, which lets the next fetchAd
            // request again; M and L flags are cleared even if their own loads are still running.
            if(hAdIsLoading) {hAdIsLoading = false; mAdIsLoading = false; lAdIsLoading = false;}
        }
    };

    /**
     * MobileAds initialization is started with an empty completion listener, so ad loads do not
     * wait for it.
     */
    public AppOpenManager(Application myApplication) {
        MobileAds.initialize(
                myApplication,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {}
                });
        this.mApplication = myApplication;
        // Registration makes the activity callbacks below the only trigger for showing; the
        // process-lifecycle observer added next only reaches the empty onStart.
        this.mApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Each slot is fetched independently in H, M, L order, and each call returns early on its own
     * guards, so calling this repeatedly is harmless while loads are pending.
     */
    private void fetchAd() {
        fetchHAd();
        fetchMAd();
        fetchLAd();
    }

    /**
     * The guards run in order: the AdConfigStore.isAdAvailable() gate, then
     * freshness, then in-flight. Only after all three pass is a request id made.
     */
    private void fetchHAd() {
        if(!AdConfigStore.isAdAvailable()) return ;
        if (isHAdAvailable()) return;
        if (hAdIsLoading) return;
        // Qstart is captured in the closure so the load callbacks can report elapsed milliseconds,
        // for example a load finishing 850 ms later reports "850".
        long Qstart = System.currentTimeMillis();
        // The same id is passed twice to the reporter and ties the request report to its later
        // load or failure report.
        String adRequestId = UUID.randomUUID().toString();

        AppOpenAd.AppOpenAdLoadCallback loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                // Clearing the flag and cancelling the timer on either outcome keeps the timeout
                // from later clearing flags that a newer request may have set.
                hAdIsLoading = false;
                timer.cancel();
                openAdH = ad;
                hLoadTime = (new Date()).getTime();long Qend = System.currentTimeMillis();
                AdActionReporter.FocusHyphenDissenting(mApplication, 11, "app_open", "telsavio", "admob", APP_OPEN_H, "app_open_h", adRequestId, adRequestId, String.valueOf(Qend-Qstart), "ad_scenes_app_open", -9999, "");
            }
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                hAdIsLoading = false;
                timer.cancel();
                AdActionReporter.FocusHyphenDissenting(mApplication, 12, "app_open", "telsavio", "admob", APP_OPEN_H, "app_open_h", adRequestId, adRequestId, String.valueOf(System.currentTimeMillis()-Qstart), "ad_scenes_app_open", loadAdError.getCode(), loadAdError.getMessage() + "_" + loadAdError.getDomain());
            }
        };

        AdRequest request = getAdRequest();
        // The flag is set before AppOpenAd.load so that any fetchAd call arriving before the
        // callback skips this slot.
        hAdIsLoading = true;
        timer.start();
        AppOpenAd.load(mApplication, APP_OPEN_H, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);

        // Reported after the load call with an empty duration; type 10 marks the request, while
        // the callbacks send 11 on load and 12 on failure.
        AdActionReporter.FocusHyphenDissenting(mApplication, 10, "app_open", "telsavio", "admob", APP_OPEN_H, "app_open_h", adRequestId, adRequestId, "", "ad_scenes_app_open", -9999, "");
    }

    /**
     * Same flow as fetchHAd but without the timeout timer, so only its own callbacks clear
     * mAdIsLoading.
     */
    private void fetchMAd() {
        if(!AdConfigStore.isAdAvailable()) return ;
        if (isMAdAvailable()) return;
        if (mAdIsLoading) return;
        long Qstart = System.currentTimeMillis();
        String adRequestId = UUID.randomUUID().toString();
        AppOpenAd.AppOpenAdLoadCallback loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                mAdIsLoading = false;
                openAdM = ad;
                mLoadTime = (new Date()).getTime();long Qend = System.currentTimeMillis();
                AdActionReporter.FocusHyphenDissenting(mApplication, 11, "app_open", "telsavio", "admob", APP_OPEN_M, "app_open_m", adRequestId, adRequestId, String.valueOf(Qend-Qstart), "ad_scenes_app_open", -9999, "");
            }
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                mAdIsLoading = false;
                AdActionReporter.FocusHyphenDissenting(mApplication, 12, "app_open", "telsavio", "admob", APP_OPEN_M, "app_open_m", adRequestId, adRequestId, String.valueOf(System.currentTimeMillis()-Qstart), "ad_scenes_app_open", loadAdError.getCode(), loadAdError.getMessage() + "_" + loadAdError.getDomain());
            }
        };
        AdRequest request = getAdRequest();
        mAdIsLoading = true;
        AppOpenAd.load(mApplication, APP_OPEN_M, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
        AdActionReporter.FocusHyphenDissenting(mApplication, 10, "app_open", "telsavio", "admob", APP_OPEN_M, "app_open_m", adRequestId, adRequestId, "", "ad_scenes_app_open", -9999, "");
    }

    /**
     * Same flow as fetchMAd for the L slot; the flag is cleared only by this slot's callbacks or
     * by the shared timer.
     */
    private void fetchLAd() {
        if(!AdConfigStore.isAdAvailable()) return ;
        if (isLAdAvailable()) return;
        if (lAdIsLoading) return;
        long Qstart = System.currentTimeMillis();
        String adRequestId = UUID.randomUUID().toString();
        AppOpenAd.AppOpenAdLoadCallback loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                lAdIsLoading = false;
                openAdL = ad;
                lLoadTime = (new Date()).getTime();long Qend = System.currentTimeMillis();
                AdActionReporter.FocusHyphenDissenting(mApplication, 11, "app_open", "telsavio", "admob", APP_OPEN_L, "app_open_l", adRequestId, adRequestId, String.valueOf(Qend-Qstart), "ad_scenes_app_open", -9999, "");
            }
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                lAdIsLoading = false;
                AdActionReporter.FocusHyphenDissenting(mApplication, 12, "app_open", "telsavio", "admob", APP_OPEN_L, "app_open_l", adRequestId, adRequestId, String.valueOf(System.currentTimeMillis()-Qstart), "ad_scenes_app_open", loadAdError.getCode(), loadAdError.getMessage() + "_" + loadAdError.getDomain());
            }
        };
        AdRequest request = getAdRequest();
        lAdIsLoading = true;
        AppOpenAd.load(mApplication, APP_OPEN_L, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);

        AdActionReporter.FocusHyphenDissenting(mApplication, 10, "app_open", "telsavio", "admob", APP_OPEN_L, "app_open_l", adRequestId, adRequestId, "", "ad_scenes_app_open", -9999, "");
    }

    private void reportIgnoreShowAD() {
        String msg = "Special pages-0";
        // The message switches to "Special pages-1" when all three slots hold an ad, whatever
        // their age.
        if (openAdH != null && openAdM != null && openAdL != null) {msg = "Special pages-1";}
        SceneAdReporter.PageTeacherBackwards(mApplication, "app_open", currentActivity != null?currentActivity.getLocalClassName():"ad_scenes_app_open", msg, 10005);
    }

    private void reportShowFail() {
        // Reached only from showAdIfAvailable, either because an ad is already on screen or
        // because no slot passed its availability check.
        if (isShowingAd) {
            SceneAdReporter.PageTeacherBackwards(mApplication, "app_open", currentActivity != null?currentActivity.getLocalClassName():"ad_scenes_app_open", "A fullscreen ad is already showing", 10004);
        }
        else {
            int errorCode = 10011;
            String msg = "No cache";
            // If all three slots are non-null yet none was available, all three are older than
            // four hours, hence "ad expired"; on the very first foreground with nothing cached the
            // code is 10012, otherwise 10011.
            if (openAdH != null && openAdM != null && openAdL != null) {errorCode = 10013;msg = "ad expired";}
            else if (this.isFirstShow) {errorCode = 10012;msg = "No cache when opening the app for the first time";}
            SceneAdReporter.SiProblemMonochrome(mApplication, "app_open", currentActivity != null?currentActivity.getLocalClassName():"ad_scenes_app_open", msg, errorCode);
        }
    }

    /**
     * Only the fall-through path reaches the failure report. Both a successful show and the
     * fall-through path clear isFirstShow.
     */
    private void showAdIfAvailable() {
        // When an ad is already showing, no fetch is started and control drops straight to the
        // failure report.
        if (!isShowingAd) {
            if (isHAdAvailable()) {this.isFirstShow = false;showHAd();return;}
            if (isMAdAvailable()) {this.isFirstShow = false;showMAd();return;}
            if (isLAdAvailable()) {this.isFirstShow = false;showLAd();return;}
            // With no fresh ad in any slot, loads are started for the next foreground event rather
            // than waited for.
            fetchAd();
        }
        reportShowFail();
        this.isFirstShow = false;
    }

    /**
     * Called only after isHAdAvailable returned true, so openAdH is non-null; currentActivity was
     * just set by onActivityStarted.
     */
    private void showHAd() {
        FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // The dismissal frees the show gate and refetches; a fetch already started in
                // onAdShowedFullScreenContent keeps its loading flag, so no duplicate request goes
                // out.
                AppOpenManager.isShowingAd = false;
                SceneAdReporter.IoAcceptSimplified(mApplication, APP_OPEN_H, "app_open_h", currentActivity != null?currentActivity.getLocalClassName():"ad_scenes_app_open");
                fetchAd();
            }
            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                SceneAdReporter.EtherLegiblePrediction(mApplication, APP_OPEN_H, "app_open_h", currentActivity != null?currentActivity.getLocalClassName():"ad_scenes_app_open", adError.getMessage(), adError.getCode());
                // A failed show leaves isShowingAd untouched and empties the slot so fetchHAd can
                // load a replacement.
                openAdH = null;
                fetchAd();
            }
            @Override
            public void onAdShowedFullScreenContent() {
                AppOpenManager.isShowingAd = true;
                SceneAdReporter.JalviTec(mApplication, APP_OPEN_H, "app_open_h", currentActivity != null?currentActivity.getLocalClassName():"ad_scenes_app_open");
                // The slot is cleared as soon as the ad is on screen, so the refetch can start
                // while the user is still looking at it.
                openAdH = null;
                fetchAd();
            }
        };

        // Revenue is tagged with the activity current when the paid event arrives, not when show
        // was called.
        openAdH.setOnPaidEventListener(new OnPaidEventListener() {
            @Override
            public void onPaidEvent(@NonNull @NotNull AdValue adValue) {
                AdRevenueReporter.reportAppOpenRevenue("admob", mApplication, APP_OPEN_H, currentActivity != null?currentActivity.getLocalClassName():"ad_scenes_app_open", "app_open_h", adValue, null, "");
            }
        });

        openAdH.setFullScreenContentCallback(fullScreenContentCallback);
        openAdH.show(currentActivity);
    }

    /**
     * Mirrors showHAd for the M slot; openAdM is non-null because isMAdAvailable passed.
     */
    private void showMAd() {
        FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                AppOpenManager.isShowingAd = false;
                SceneAdReporter.IoAcceptSimplified(mApplication, APP_OPEN_M, "app_open_m", currentActivity != null?currentActivity.getLocalClassName():"ad_scenes_app_open");
                fetchAd();
            }
            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                SceneAdReporter.EtherLegiblePrediction(mApplication, APP_OPEN_M, "app_open_m", currentActivity != null?currentActivity.getLocalClassName():"ad_scenes_app_open", adError.getMessage(), adError.getCode());
                openAdM = null;
                fetchAd();
            }
            @Override
            public void onAdShowedFullScreenContent() {
                AppOpenManager.isShowingAd = true;
                SceneAdReporter.JalviTec(mApplication, APP_OPEN_M, "app_open_m", currentActivity != null?currentActivity.getLocalClassName():"ad_scenes_app_open");
                openAdM = null;
                fetchAd();
            }
        };

        openAdM.setOnPaidEventListener(new OnPaidEventListener() {
            @Override
            public void onPaidEvent(@NonNull @NotNull AdValue adValue) {
                AdRevenueReporter.reportAppOpenRevenue("admob", mApplication, APP_OPEN_M, currentActivity != null?currentActivity.getLocalClassName():"ad_scenes_app_open", "app_open_m", adValue, null, "");
            }
        });

        openAdM.setFullScreenContentCallback(fullScreenContentCallback);
        openAdM.show(currentActivity);
    }

    /**
     * Mirrors showHAd for the L slot; openAdL is non-null because isLAdAvailable passed.
     */
    private void showLAd() {
        FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                AppOpenManager.isShowingAd = false;
                SceneAdReporter.IoAcceptSimplified(mApplication, APP_OPEN_L, "app_open_l", currentActivity != null?currentActivity.getLocalClassName():"ad_scenes_app_open");
                fetchAd();
            }
            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                SceneAdReporter.EtherLegiblePrediction(mApplication, APP_OPEN_L, "app_open_l", currentActivity != null?currentActivity.getLocalClassName():"ad_scenes_app_open", adError.getMessage(), adError.getCode());
                openAdL = null;
                fetchAd();
            }
            @Override
            public void onAdShowedFullScreenContent() {
                AppOpenManager.isShowingAd = true;
                SceneAdReporter.JalviTec(mApplication, APP_OPEN_L, "app_open_l", currentActivity != null?currentActivity.getLocalClassName():"ad_scenes_app_open");
                openAdL = null;
                fetchAd();
            }
        };

        openAdL.setOnPaidEventListener(new OnPaidEventListener() {
            @Override
            public void onPaidEvent(@NonNull @NotNull AdValue adValue) {
                AdRevenueReporter.reportAppOpenRevenue("admob", mApplication, APP_OPEN_L, currentActivity != null?currentActivity.getLocalClassName():"ad_scenes_app_open", "app_open_l", adValue, null, "");
            }
        });

        openAdL.setFullScreenContentCallback(fullScreenContentCallback);
        openAdL.show(currentActivity);
    }

    /**
     * Gate order: the DorleNo check, a page report, the activity-type exclusions, the
     * external full-screen check, then ignoreShowAD. Every skip except the first still prefetches.
     */
    private void showOpenAd() {
        if(!AdConfigStore.isAdAvailable()) return ;
        // This page report is sent for every foreground event that passes the config gate,
        // including those skipped below.
        SceneAdReporter.FocusHyphenDissenting(mApplication, currentActivity != null?currentActivity.getLocalClassName():"ad_scenes_app_open");
        if(currentActivity!=null){
            if (currentActivity instanceof SplashActivity) {
                // On SplashActivity, showing goes ahead only while mUserAgreementFragment is set;
                // otherwise the splash page is skipped like CallingActivity.
                if (((SplashActivity) currentActivity).mUserAgreementFragment != null) {

                } else {
                    reportIgnoreShowAD();
                    fetchAd();
                    return;
                }
            }else if(currentActivity instanceof CallingActivity)
            {reportIgnoreShowAD();fetchAd();return;}
        }
        // The check covers full-screen ads outside this class and reports them with the same 10004
        // code that reportShowFail uses.
        if (FullScreenAdState.JalviTec()) {
            SceneAdReporter.PageTeacherBackwards(mApplication, "app_open", currentActivity != null?currentActivity.getLocalClassName():"ad_scenes_app_open", "A fullscreen ad is already showing", 10004);
            fetchAd();
            return;
        }
        if(ignoreShowAD){reportIgnoreShowAD(); fetchAd(); return;}
        showAdIfAvailable();
    }

    @Override
    public void onActivityCreated(@NonNull @NotNull Activity activity, @Nullable @org.jetbrains.annotations.Nullable Bundle bundle) {}

    /**
     * Counts started minus stopped activities, so it is zero only while no activity of the app is
     * visible.
     */
    private int activityStartCount = 0;

    @Override
    public void onActivityStarted(@NonNull @NotNull Activity activity) {
        activityStartCount++;
        currentActivity = activity;
        // Only the move from 0 to 1 shows an ad: if A starts (1, ad shown), B starts (2) and A
        // stops (1), nothing is shown until every activity has stopped and one starts again.
        if (activityStartCount == 1) {
            showOpenAd();
        }
    }

    /**
     * Keeps currentActivity on the foreground activity so reports name the right page and show
     * uses a live activity.
     */
    @Override
    public void onActivityResumed(@NonNull @NotNull Activity activity) {currentActivity = activity;}

    @Override
    public void onActivityPaused(@NonNull @NotNull Activity activity) {}

    @Override
    public void onActivityStopped(@NonNull @NotNull Activity activity) {
        activityStartCount--;
        if (activityStartCount == 0) {
            // Once the last activity stops the app is in the background, and loads start so an ad
            // may be ready on return.
            fetchAd();
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull @NotNull Activity activity, @NonNull @NotNull Bundle bundle) {}

    /**
     * Only the current activity's destroy clears this. Reports then fall back to
     * "ad_scenes_app_open" until the next start or resume.
     */
    @Override
    public void onActivityDestroyed(@NonNull @NotNull Activity activity) {if (currentActivity == activity) currentActivity = null;}

    /**
     * A fresh default request with no extras is built for every load.
     */
    private AdRequest getAdRequest() { return new AdRequest.Builder().build();}

    /**
     * Process-level ON_START does nothing, so showing depends entirely on activityStartCount.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {}

    /**
     * The parameter shadows the field of the same name. For four hours the limit is 3600000 × 4 =
     * 14400000 ms, so an ad loaded 3 h 59 min ago passes and one loaded 4 h ago does not.
     */
    private boolean wasLoadTimeLessThanNHoursAgo(long numHours, long mLoadTime) {
        long dateDifference = (new Date()).getTime() - mLoadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    /**
     * A null slot is unavailable whatever its load time, so the initial load time of 0 never makes
     * an empty slot look stale or fresh.
     */
    public boolean isHAdAvailable() {return openAdH != null && wasLoadTimeLessThanNHoursAgo(4, hLoadTime);}
    public boolean isMAdAvailable() {return openAdM != null && wasLoadTimeLessThanNHoursAgo(4, mLoadTime);}
    public boolean isLAdAvailable() {return openAdL != null && wasLoadTimeLessThanNHoursAgo(4, lLoadTime);}
}
