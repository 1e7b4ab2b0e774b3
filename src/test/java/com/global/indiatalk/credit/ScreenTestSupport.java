package com.global.indiatalk.credit;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bribeza.base.auth.BaseAuthManager;
import com.global.indiatalk.common.cloud.CloudConfigManager;
import com.global.indiatalk.common.credit.CreditManager;
import com.telsavio.handler.handler.JalviTec_2;
import com.telsavio.telsavio.ad.manager.RewardAdManager;
import com.telsavio.telsavio.ad.platform.telsavio.TelsaVioPushManager;
import com.telsavio.telsavio.init.AdCloudConfigManager;


import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Waiting on the credit and game screens, whose loading animations never end, and their rewarded ads. */
public final class ScreenTestSupport {

    private ScreenTestSupport() {
    }

    /** Idles the main looper frame by frame until done, at most 10 s. */
    public static boolean waitFor(BooleanSupplier done) {
        return waitFor(done, 10000);
    }

    /** Lets the background work of a step finish when nothing visible is expected. */
    public static void settle() {
        com.global.indiatalk.auth.AuthTestSupport.settle();
    }

    private static boolean waitFor(BooleanSupplier done, long millis) {
        return com.global.indiatalk.auth.AuthTestSupport.waitFor(done, millis);
    }

    /** Signs in a new visitor on the stand-in and returns its uid. */
    public static String loginVisitor() {
        BaseAuthManager.FocusHyphenDissenting.setCurrentUser(null);
        BaseAuthManager.FocusHyphenDissenting.IoAcceptSimplified().loginVisitor();
        waitFor(() -> BaseAuthManager.FocusHyphenDissenting.PriceCoursePremature() != null);
        return BaseAuthManager.FocusHyphenDissenting.PriceCoursePremature().getUid();
    }

    /** The credit manager, the cloud config and the ad caches start without an earlier test's state, as in a new process. */
    public static void newProcess() throws Exception {
        drainRequests();
        reset(CreditManager.class, "sInstance", null);
        reset(RewardAdManager.class, "instance", null);
        reset(com.telsavio.telsavio.ad.manager.PrimaryAdManager.class, "instance", null);
        reset(com.telsavio.telsavio.ad.manager.SecondaryAdManager.class, "instance", null);
        reset(com.telsavio.telsavio.ad.manager.InterstitialAdManager.class, "instance", null);
        reset(com.telsavio.telsavio.ad.manager.NativeAdManager.class, "instance", null);
        reset(JalviTec_2.class, "showing", false);
        for (String dialog : new String[]{"videoDoubleDialog", "shareDialog", "resultDialog"}) {
            reset(com.global.indiatalk.credit.util.CreditDialogManager.class, dialog, null);
        }
        for (String time : new String[]{"lastLoadTime", "lastPreloadTime", "lastShowTime"}) {
            reset(com.telsavio.handler.handler.FocusHyphenDissenting_2.class, time, 0L);
        }
        reset(com.telsavio.telsavio.ad.platform.fb.reward.RewardedAdCache.class, "holders", null);
        reset(CloudConfigManager.getInstance(), "config", null);
        reset(CloudConfigManager.getInstance(), "isFetching", false);
        reset(TelsaVioPushManager.getInstance(), "isFetching", false);
        reset(TelsaVioPushManager.getInstance(), "pushBeans", java.util.Collections.synchronizedList(new java.util.ArrayList<>()));
        java.lang.reflect.Field pool = com.telsavio.telsavio.ad.manager.ExpiredAdPool.class.getDeclaredField("expiredAds");
        pool.setAccessible(true);
        ((java.util.List<?>) pool.get(com.telsavio.telsavio.ad.manager.ExpiredAdPool.FocusHyphenDissenting())).clear();
    }

    /**
     * Lets the app's requests still running finish and their answers reach the main looper in this
     * test, so that no toast or callback of theirs lands in the next one.
     */
    public static void drainRequests() throws Exception {
        java.lang.reflect.Field field = IxmeLor.TaskExecutor.class.getDeclaredField("executor");
        field.setAccessible(true);
        java.util.concurrent.ThreadPoolExecutor executor =
                (java.util.concurrent.ThreadPoolExecutor) field.get(null);
        long end = System.currentTimeMillis() + 5000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        } while (executor.getActiveCount() > 0 && System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void reset(Class<?> owner, String field, Object value) throws Exception {
        java.lang.reflect.Field f = owner.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }

    private static void reset(Object owner, String field, Object value) throws Exception {
        java.lang.reflect.Field f = owner.getClass().getDeclaredField(field);
        f.setAccessible(true);
        f.set(owner, value);
    }

    /** Fetches the cloud config as Home does and waits until the ad units it serves reach the ad module. */
    public static void fetchCloudConfig(backend.BackendServer server) {
        CloudConfigManager.getInstance().fetchConfig(org.robolectric.RuntimeEnvironment.getApplication());
        String unit = server.state.cloudConfig.getAsJsonObject("ad_config").getAsJsonArray("video_ad_cloud")
                .get(0).getAsJsonObject().get("unit").getAsString();
        waitFor(() -> {
            java.util.List<GarvaRex.AdItem> video = AdCloudConfigManager.getInstance().getAdCloudConfig().getVideoAdCloud();
            return video != null && !video.isEmpty() && unit.equals(video.get(0).getUnit());
        });
    }

    /** Lets the rewarded video that was just shown play to its end. */
    public static void watchRewardedVideo() throws InterruptedException {
        settle();
        // The screens time the video with the wall clock, in whole seconds.
        Thread.sleep(1100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(com.facebook.ads.RewardedVideoAd.VIDEO_MILLIS));
    }
}
