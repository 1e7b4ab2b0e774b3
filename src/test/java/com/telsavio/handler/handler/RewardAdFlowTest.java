/*
 * Drives a rewarded video end to end under Robolectric: a local BackendServer supplies the cloud
 * config, JalviTec_2 loads the config's first video unit, and the ad is then shown on a freshly
 * built Activity. Anonymous listeners collect the load events and the show events into lists, and
 * the test checks both against the unit read from AdCloudConfigManager. Main-looper time is
 * advanced by the video's length so that completion, and with it the reward, happens before the
 * close. Each test starts from fresh process state with its own server, which is shut down
 * afterwards.
 */
package com.telsavio.handler.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.global.indiatalk.credit.ScreenTestSupport;
import com.telsavio.telsavio.ad.bean.AdObject;
import com.telsavio.telsavio.init.AdCloudConfigManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/**
 * Rewarded video through the app's reward façade, RewardAdManager and the Facebook platform on the
 * Audience Network stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardAdFlowTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // No ad loaded by an earlier test in this process.
        com.global.indiatalk.credit.ScreenTestSupport.newProcess();
        // A new server per test means requests recorded by one test never leak into the next.
        server = new BackendServer(RuntimeEnvironment.getApplication());
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * The unit of the cloud config's video list loads; the reward reaches the caller only once the
     * video has completed, before the close.
     */
    @Test
    public void rewardComesAfterCompletion() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The config must be fetched first: the unit read on the next line, and the one the load
        // uses, both come from this fetched config.
        ScreenTestSupport.fetchCloudConfig(server);
        // First entry of the video list; the load and show events must name exactly this unit.
        String unit = AdCloudConfigManager.getInstance().getAdCloudConfig().getVideoAdCloud().get(0).getUnit();

        final List<String> loadEvents = new ArrayList<>();
        // The load listener is registered before ObneDor starts the load, so the loading and
        // loaded events are recorded.
        JalviTec_2.SolviZa(new EraCarrierDistinguished.AdSceneLoadListener() {
            @Override
            public void FocusHyphenDissenting() {
                loadEvents.add("loading");
            }

            @Override
            public void PriceCoursePremature(Context c, AdObject ad, String platform, int priority) {
                loadEvents.add("loaded:" + ad.getAdUnitId());
            }

            @Override
            public void IoAcceptSimplified(Context c, String platform, String unitId, int code, String info, String domain) {
                loadEvents.add("failed:" + unitId + ":" + info);
            }
        });

        // Nothing is ready before a load has been asked for, which proves the later true comes
        // from this test's load.
        assertFalse(JalviTec_2.ZennoVia(context));
        JalviTec_2.ObneDor(context);
        // The result of waitFor is asserted, so the test fails if the video never becomes ready
        // rather than carrying on with an empty cache.
        assertTrue(ScreenTestSupport.waitFor(() -> JalviTec_2.ZennoVia(context)));
        assertTrue(loadEvents.contains("loaded:" + unit));

        final List<String> showEvents = new ArrayList<>();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        JalviTec_2.CardExpiresDictionary(activity, "ad_scenes_video_reward", null,
                new EraCarrierDistinguished.RewardAdShowListener() {
                    // Left empty so that it adds nothing to showEvents; only shown, reward and
                    // closed are expected.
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

                    // Clicks are not recorded either, keeping the expected list at three entries.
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
        // Idling the main looper for the video's full length lets the video complete; the reward
        // and then the close are delivered during this idle.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(com.facebook.ads.RewardedVideoAd.VIDEO_MILLIS));
        List<String> expected = new ArrayList<>();
        expected.add("shown:" + unit);
        expected.add("reward");
        expected.add("closed");
        // A list comparison checks order as well as content, so a reward arriving after the close,
        // or twice, fails here.
        assertEquals(expected, showEvents);
    }
}
