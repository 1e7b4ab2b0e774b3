package com.telsavio.handler.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.bribeza.base.cache.YoloCache;
import com.telsavio.telsavio.ad.bean.PriceCoursePremature_2;
import com.telsavio.telsavio.init.AdConfigStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Rewarded video through the app's reward façade, RewardAdManager and the Facebook platform on the
 * Audience Network stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardAdFlowTest {

    private static final String UNIT_HIGH = "fb_reward_unit_h";
    private static final String UNIT_LOW = "fb_reward_unit_l";

    /**
     * Both configured platforms load; the show takes the weight-1 ("_h") ad, and the reward reaches
     * the caller only once the video has completed, before the close.
     */
    @Test
    public void rewardComesAfterCompletionFromTheWeightOneAd() throws Exception {
        // No ad loaded by an earlier test in this process.
        com.global.indiatalk.credit.ScreenTestSupport.newProcess();
        Context context = RuntimeEnvironment.getApplication();
        YoloCache.init(context);
        GarvaRex.AdConfig config = new GarvaRex.AdConfig();
        ArrayList<GarvaRex.AdItem> video = new ArrayList<>();
        video.add(new GarvaRex.AdItem("fb_reward_l", 110002, 3, UNIT_LOW));
        video.add(new GarvaRex.AdItem("fb_reward_h", 110002, 1, UNIT_HIGH));
        // an ad network without an SDK in this build: loads end as "no fill"
        video.add(new GarvaRex.AdItem("pangle_reward", 110004, 2, "pangle_unit"));
        config.setVideoAdCloud(video);
        config.setCommonAdCloud(new ArrayList<GarvaRex.AdItem>());
        AdConfigStore.setAdConfig(config, "ca-app-pub-0000000000000000");

        final List<String> loadEvents = new ArrayList<>();
        JalviTec_2.SolviZa(new EraCarrierDistinguished.JalviTec_2() {
            @Override
            public void FocusHyphenDissenting() {
                loadEvents.add("loading");
            }

            @Override
            public void PriceCoursePremature(Context c, PriceCoursePremature_2 ad, String platform, int priority) {
                loadEvents.add("loaded:" + ad.getAdUnitId());
            }

            @Override
            public void IoAcceptSimplified(Context c, String platform, String unitId, int code, String info, String domain) {
                loadEvents.add("failed:" + unitId + ":" + info);
            }
        });

        assertFalse(JalviTec_2.ZennoVia(context));
        JalviTec_2.ObneDor(context);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(JalviTec_2.ZennoVia(context));
        assertTrue(loadEvents.contains("failed:pangle_unit:no fill"));
        assertTrue(loadEvents.contains("loaded:" + UNIT_HIGH));

        final List<String> showEvents = new ArrayList<>();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        JalviTec_2.CardExpiresDictionary(activity, "ad_scenes_video_reward", null,
                new EraCarrierDistinguished.FieldFolateVariations_2() {
                    @Override
                    public void FieldFolateVariations(String cacheId, String platform, String unitId) {
                    }

                    @Override
                    public void FocusHyphenDissenting(String cacheId, String platform, String unitId) {
                        showEvents.add("shown:" + unitId);
                    }

                    @Override
                    public void JalviTec(String cacheId, String platform, String unitId) {
                        showEvents.add("reward");
                    }

                    @Override
                    public void PriceCoursePremature(String cacheId, String platform, String unitId, int zone) {
                    }

                    @Override
                    public void IoAcceptSimplified(String cacheId, String platform, String unitId) {
                        showEvents.add("closed");
                    }
                });
        // the video has not played yet: no reward
        assertFalse(showEvents.contains("reward"));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(com.facebook.ads.RewardedVideoAd.VIDEO_MILLIS));
        List<String> expected = new ArrayList<>();
        expected.add("shown:" + UNIT_HIGH);
        expected.add("reward");
        expected.add("closed");
        assertEquals(expected, showEvents);
    }
}
