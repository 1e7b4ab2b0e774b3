/*
 * Checks the own-ad interstitial from fetch to cap. After the cloud config comes from a local
 * BackendServer, a first SecondaryAdManager load triggers a creatives request, and a second load
 * wraps a stored creative into an AdObject, which is found by its platform id. The ad is then
 * shown on a fresh Activity and its dialog's action and close views are clicked. The listener must
 * see shown, clicked and closed in that order, and the store intent must point at the creative's
 * package. Waiting is done by idling through AuthTestSupport until a condition holds.
 */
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

import com.telsavio.telsavio.R;
import com.telsavio.telsavio.ad.bean.AdObject;
import com.telsavio.telsavio.ad.manager.SecondaryAdManager;
import com.telsavio.telsavio.ad.platform.telsavio.bean.TelsaVioPushBean;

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

import backend.BackendServer;

/**
 * The own-ad interstitial that the cloud config lists among the interstitial units fetches its
 * creatives from the ad server (the backend stand-in, where the application's start points
 * ServerInfo), wraps one into an ad object and shows it full screen.
 */
@RunWith(RobolectricTestRunner.class)
public class OwnAdPlatformTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        com.global.indiatalk.credit.ScreenTestSupport.newProcess();
        server = new BackendServer(RuntimeEnvironment.getApplication());
        server.start();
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
        // The own interstitial is only loaded once the fetched config lists it among the
        // interstitial units.
        com.global.indiatalk.credit.ScreenTestSupport.fetchCloudConfig(server);
        SecondaryAdManager manager = SecondaryAdManager.getInstance();
        // With no creative stored yet, this first load only starts the fetch; the ad cache gets no
        // own ad from it.
        manager.loadAd(context);
        // Passes once stored creatives can be read back through TelsaVioPushManager.
        assertTrue(waitFor(() -> !TelsaVioPushManager.getInstance().loadBeans(context).isEmpty()));
        // The first recorded creatives request must have asked for 10; findFirst().get() throws if
        // no such request reached the server.
        assertEquals("10", server.calls.stream().filter(c -> c.path.equals("creatives")).findFirst().get().field("count"));
        Thread.sleep(600);
        // This second load finds the stored creatives and can build the own ad from one of them.
        manager.loadAd(context);
        assertTrue(waitFor(() -> ownAd(manager) != null));
        AdObject ad = ownAd(manager);
        assertTrue(ad.isAdAvailable(context));
        // mItem holds the creative bean; its package is needed for the store link checked below.
        String pkg = ((TelsaVioPushBean) ad.mItem).getPkg();

        final List<String> events = new ArrayList<>();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ad.show(activity, "ad_scenes_call_end", new EraCarrierDistinguished.AdShowListener() {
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
        // Showing the own ad opens a Dialog, so the latest dialog is the ad's full-screen view.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The action view starts an activity whose data is the market details page for the
        // package.
        dialog.findViewById(R.id.telsavio_push_action).performClick();
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("market://details?id=" + pkg, store.getDataString());
        dialog.findViewById(R.id.telsavio_push_close).performClick();
        // The result is not asserted here; missing events show up in the assertEquals below
        // instead.
        waitFor(() -> events.size() == 3);

        List<String> expected = new ArrayList<>();
        expected.add("shown:own_interstitial");
        expected.add("clicked");
        expected.add("closed");
        assertEquals(expected, events);
        // Once shown, the same creative no longer counts as available, which is the cap.
        assertFalse(ad.isAdAvailable(context));
    }

    private static boolean waitFor(java.util.function.BooleanSupplier condition) {
        // Delegates to AuthTestSupport.idleUntil with a limit of 10000 and returns its result,
        // true only if the condition held in time.
        return com.global.indiatalk.auth.AuthTestSupport.idleUntil(condition, 10000);
    }

    private static AdObject ownAd(SecondaryAdManager manager) {
        // Before any load, cachedAds may be null; that is treated the same as no own ad.
        if (manager.cachedAds == null) {
            return null;
        }
        for (AdObject ad : manager.cachedAds) {
            // The first cached ad with platform id 200005 is taken as the own ad.
            if (ad.getPlatformId() == 200005) {
                return ad;
            }
        }
        return null;
    }
}

