package com.telsavio.telsavio.ad.platform.telsavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.bribeza.base.cache.YoloCache;
import com.telsavio.telsavio.R;
import com.telsavio.telsavio.ad.bean.PriceCoursePremature_2;
import com.telsavio.telsavio.init.ServerInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The own-ad interstitial platform fetches its creatives from the ad server (a local mock server
 * set through ServerInfo), wraps one into an ad object and shows it full screen.
 */
@RunWith(RobolectricTestRunner.class)
public class OwnAdPlatformTest {

    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().startsWith("/creatives")) {
                    return new MockResponse().setBody("{\"error\":0,\"data\":{\"creatives\":[{\"cid\":\"c7\","
                            + "\"pkg\":\"com.example.promoted\",\"logo_url\":\"" + server.url("/logo.png") + "\",\"weight\":1}]}}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        ServerInfo.setServerInfo(server.getHostName(), server.getPort(), "");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * The first load finds no creative and fetches them; the next load gets the server's creative,
     * whose show, click (to the store page of its package) and close reach the listener; once shown
     * the creative is capped.
     */
    @Test
    public void creativeFromTheAdServerIsShownAndThenCapped() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        YoloCache.init(context);
        TelsaVioInterstitialPlatform platform = new TelsaVioInterstitialPlatform();
        platform.setUnitId("own_interstitial");
        platform.setPlatformType("telsavio_interstitial");
        platform.setPlatformId(200005);
        platform.setWeight(1);
        final List<PriceCoursePremature_2> loaded = new ArrayList<>();
        final List<String> failed = new ArrayList<>();
        EraCarrierDistinguished.IoAcceptSimplified_2 loadListener = new EraCarrierDistinguished.IoAcceptSimplified_2() {
            @Override
            public void PriceCoursePremature(Context c, PriceCoursePremature_2 ad, String p, int priority) {
                loaded.add(ad);
            }

            @Override
            public void IoAcceptSimplified(Context c, String p, String unitId, int code, String info, String domain) {
                failed.add(info);
            }
        };

        platform.loadAd(context, loadListener);
        assertEquals(1, failed.size());
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertNotNull(request);
        assertEquals("10", request.getRequestUrl().queryParameter("count"));
        // the answer is delivered on the main thread
        for (int i = 0; i < 50 && TelsaVioPushManager.getInstance().loadBeans(context).isEmpty(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        platform.loadAd(context, loadListener);
        assertEquals(1, loaded.size());
        PriceCoursePremature_2 ad = loaded.get(0);
        assertTrue(ad.isAdAvailable(context));

        final List<String> events = new ArrayList<>();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ad.show(activity, "ad_scenes_call_end", new EraCarrierDistinguished.EtherLegiblePrediction_2() {
            @Override
            public void FocusHyphenDissenting(String cacheId, String p, String unitId) {
                events.add("shown:" + unitId);
            }

            @Override
            public void IoAcceptSimplified(String cacheId, String p, String unitId) {
                events.add("closed");
            }

            @Override
            public void PriceCoursePremature(String cacheId, String p, String unitId, int zone) {
                events.add("clicked");
            }
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.telsavio_push_action).performClick();
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("market://details?id=com.example.promoted", store.getDataString());
        dialog.findViewById(R.id.telsavio_push_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        List<String> expected = new ArrayList<>();
        expected.add("shown:own_interstitial");
        expected.add("clicked");
        expected.add("closed");
        assertEquals(expected, events);
        assertFalse(ad.isAdAvailable(context));
    }
}
