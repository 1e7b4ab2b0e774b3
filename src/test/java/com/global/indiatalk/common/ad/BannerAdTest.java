package com.global.indiatalk.common.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.global.indiatalk.common.ad.helper.AdBannerHelper;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.telsavio.telsavio.init.AdConfigStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
        assertEquals(0, container.getChildCount());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof AdView);
        assertEquals(activity.getString(global.freecall.common.R.string.banner_summary),
                ((AdView) container.getChildAt(0)).getAdUnitId());
    }

    /** The shared helper places only units of the configured publisher. */
    @Test
    public void helperBannerOnlyForTheConfiguredPublisher() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdConfigStore.setAdConfig(new GarvaRex.AdConfig(), "ca-app-pub-0000000000000000");
        FrameLayout container = new FrameLayout(activity);

        AdBannerHelper.INSTANCE.loadBanner(new AdView(activity), container, AdSize.BANNER,
                "ca-app-pub-9999999999999999/0000000102", "home_banner_ad_unit_id", "ad_scenes_home");
        assertEquals(0, container.getChildCount());

        AdBannerHelper.INSTANCE.loadBanner(new AdView(activity), container, AdSize.BANNER,
                "ca-app-pub-0000000000000000/0000000102", "home_banner_ad_unit_id", "ad_scenes_home");
        assertEquals(1, container.getChildCount());
    }
}
