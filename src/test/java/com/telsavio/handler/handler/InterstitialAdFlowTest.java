package com.telsavio.handler.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.bribeza.base.cache.YoloCache;
import com.telsavio.telsavio.init.AdConfigStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Interstitial through the app's interstitial façade, SecondaryAdManager and the AdMob platform on
 * the Google Mobile Ads stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class InterstitialAdFlowTest {

    private static final String UNIT = "ca-app-pub-0000000000000000/1111111111";

    /**
     * The preload fills the cache, the show reports shown then closed, and a second show within the
     * 5 s spacing is turned down without a callback.
     */
    @Test
    public void preloadThenShowThenSpacingHoldsTheNextShow() {
        Context context = RuntimeEnvironment.getApplication();
        YoloCache.init(context);
        GarvaRex.AdConfig config = new GarvaRex.AdConfig();
        ArrayList<GarvaRex.AdItem> extra = new ArrayList<>();
        extra.add(new GarvaRex.AdItem("admob_inter", 200001, 1, UNIT));
        config.setExtraAdCloud(extra);
        config.setCommonAdCloud(new ArrayList<GarvaRex.AdItem>());
        AdConfigStore.setAdConfig(config, "ca-app-pub-0000000000000000~2222222222");

        assertFalse(FocusHyphenDissenting_2.SiteSignalDeprecated(context));
        FocusHyphenDissenting_2.CyriRel(context, "ad_scenes_call_end");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(FocusHyphenDissenting_2.SiteSignalDeprecated(context));

        final List<String> events = new ArrayList<>();
        EraCarrierDistinguished.EtherLegiblePrediction_2 listener = new EraCarrierDistinguished.EtherLegiblePrediction_2() {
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
        shadowOf(Looper.getMainLooper()).idle();
        List<String> expected = new ArrayList<>();
        expected.add("shown:" + UNIT);
        expected.add("closed");
        assertEquals(expected, events);

        // within 5 s of the show: turned down before any cache is asked
        FocusHyphenDissenting_2.SolviZa(activity, "ad_scenes_call_end", listener);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(expected, events);
    }
}
