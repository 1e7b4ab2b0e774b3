/*
 * Exercises banner ads in two ways. First, SummaryBannerAd, which adds an AdView to a given
 * container only after the main looper runs. Second, Home's Call tab, whose banner comes up from a
 * normal app start against a local BackendServer. The second test also checks that AdBannerHelper
 * places nothing for a unit id other than the app's own resource value. SummaryBannerAd is used
 * through static calls, so tearDown destroys it after every test to keep one test's banner from
 * reaching the next.
 */
package com.global.indiatalk.common.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.global.indiatalk.common.ad.helper.AdBannerHelper;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.global.indiatalk.R;
import com.global.indiatalk.call.CallFragment;
import com.global.indiatalk.credit.ScreenTestSupport;
import com.global.indiatalk.home.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

/** Banners on the Google Mobile Ads stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BannerAdTest {

    @After
    public void tearDown() {
        SummaryBannerAd.destroy();
    }

    @Test
    public void summaryBannerLoadsIntoItsContainer() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);

        SummaryBannerAd.show(activity, container);
        // Right after show nothing is attached yet, so the main looper has to be idled before the
        // banner can be checked.
        assertEquals(0, container.getChildCount());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof AdView);
        // The unit id must equal the common module's banner_summary string, which shows the banner
        // was built for this slot and not another.
        assertEquals(activity.getString(global.freecall.common.R.string.banner_summary),
                ((AdView) container.getChildAt(0)).getAdUnitId());
    }

    /**
     * From the application's start alone: Home's Call tab shows its banner, and the shared helper
     * places only units of the app's publisher.
     */
    @Test
    public void callTabShowsItsBannerOfTheAppsPublisher() throws Exception {
        BackendServer server = new BackendServer(RuntimeEnvironment.getApplication());
        server.start();
        try {
            // A visitor login comes first, and settle runs pending work after setup, so the Call
            // fragment's view is in place before it is searched.
            ScreenTestSupport.loginVisitor();
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            ScreenTestSupport.settle();
            // get() throws if Home holds no CallFragment, which fails the test at this line.
            Fragment call = home.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof CallFragment).findFirst().get();
            ViewGroup banner = call.getView().findViewById(R.id.adView_container);
            assertEquals(1, banner.getChildCount());
            // The Call tab's banner must use the home_banner_ad_unit_id resource.
            assertEquals(home.getString(R.string.home_banner_ad_unit_id), ((AdView) banner.getChildAt(0)).getAdUnitId());

            FrameLayout container = new FrameLayout(home);
            // The unit id passed here is not the app's home_banner_ad_unit_id value, so the helper
            // must leave the container empty.
            AdBannerHelper.INSTANCE.loadBanner(new AdView(home), container, AdSize.BANNER,
                    "ca-app-pub-9999999999999999/0000000102", "home_banner_ad_unit_id", "ad_scenes_home");
            assertEquals(0, container.getChildCount());
        } finally {
            // Both calls sit in finally, so the server is stopped even when an assertion above
            // fails.
            ScreenTestSupport.drainRequests();
            server.shutdown();
        }
    }
}
