package com.telsavio.handler.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.global.indiatalk.credit.ScreenTestSupport;
import com.telsavio.telsavio.init.AdCloudConfigManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import backend.AdEndpoints;
import backend.BackendServer;

/**
 * Interstitial through the app's interstitial façade, SecondaryAdManager and the AdMob platform on
 * the Google Mobile Ads stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class InterstitialAdFlowTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // No ad loaded by an earlier test in this process.
        ScreenTestSupport.newProcess();
        server = new BackendServer(RuntimeEnvironment.getApplication());
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * In India (not a special region) the preload fills the cache with the cloud config's
     * interstitial unit, the show reports shown then closed (and to the ad server), and a second
     * show within the 5 s spacing is turned down without a callback.
     */
    @Test
    @Config(qualifiers = "en-rIN")
    public void preloadThenShowThenSpacingHoldsTheNextShow() {
        Context context = RuntimeEnvironment.getApplication();
        ScreenTestSupport.fetchCloudConfig(server);
        String unit = AdCloudConfigManager.getInstance().getAdCloudConfig().getExtraAdCloud().get(0).getUnit();

        assertFalse(FocusHyphenDissenting_2.SiteSignalDeprecated(context));
        FocusHyphenDissenting_2.CyriRel(context, "ad_scenes_call_end");
        assertTrue(ScreenTestSupport.waitFor(() -> FocusHyphenDissenting_2.SiteSignalDeprecated(context)));

        final List<String> events = new ArrayList<>();
        EraCarrierDistinguished.AdShowListener listener = new EraCarrierDistinguished.AdShowListener() {
            @Override
            public void FocusHyphenDissenting(String cacheId, String platform, String unitId) {
                events.add("shown:" + unitId);
            }

            @Override
            public void IoAcceptSimplified(String cacheId, String platform, String unitId) {
                events.add("closed");
            }

            @Override
            public void PriceCoursePremature(String cacheId, String platform, String unitId, int zone) {
                events.add("clicked");
            }
        };
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FocusHyphenDissenting_2.SolviZa(activity, "ad_scenes_call_end", listener);
        ScreenTestSupport.waitFor(() -> events.size() == 2);
        List<String> expected = new ArrayList<>();
        expected.add("shown:" + unit);
        expected.add("closed");
        assertEquals(expected, events);
        assertTrue(ScreenTestSupport.waitFor(() -> AdEndpoints.of(server).reports.values().stream()
                .anyMatch(r -> r.contains("admob " + unit + " show ad_scenes_call_end"))));

        // within 5 s of the show: turned down before any cache is asked
        FocusHyphenDissenting_2.SolviZa(activity, "ad_scenes_call_end", listener);
        ScreenTestSupport.settle();
        assertEquals(expected, events);
    }
}
