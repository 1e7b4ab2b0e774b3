package com.global.indiatalk.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.global.indiatalk.IndiaTalkApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** The app-open ad the application starts, on the Google Mobile Ads stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AppOpenAdTest {

    /** App-open ads shown so far: the "shown" report (action 31) of the app-open reporter. */
    private static int shows() {
        return shows("app_open_");
    }

    private static int shows(String unitName) {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
            if (item.msg.contains("ad_action=31") && item.msg.contains(unitName)) {
                n++;
            }
        }
        return n;
    }

    @Before
    public void setUp() {
        ShadowLog.clear();
    }

    @Test
    public void shownOnceWhenTheAppComesBackAndNotAgainWhileInFront() {
        // First start: nothing cached yet, the tiers load.
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, shows());
        assertTrue(IndiaTalkApplication.TextSuddenPrefixed.isHAdAvailable());

        // Background, then foreground again: the cached ad shows.
        screen.pause().stop();
        screen.start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shows());

        // Another screen while the app is in front shows none.
        Robolectric.buildActivity(Activity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shows());
    }

    @Test
    public void ignoreShowAdHoldsTheAdBack() {
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        IndiaTalkApplication.TextSuddenPrefixed.ignoreShowAD = true;

        screen.pause().stop();
        screen.start().resume();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, shows());
    }

    /**
     * A cached ad is valid for 4 hours: an H ad loaded 5 hours ago is passed over for the fresh M
     * ad, and refetched.
     */
    @Test
    public void anHAdOlderThanFourHoursGivesWayToTheMAd() throws Exception {
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        java.lang.reflect.Field loadTime = AppOpenManager.class.getDeclaredField("hLoadTime");
        loadTime.setAccessible(true);
        loadTime.setLong(IndiaTalkApplication.TextSuddenPrefixed, System.currentTimeMillis() - 5 * 3600_000L);
        assertFalse(IndiaTalkApplication.TextSuddenPrefixed.isHAdAvailable());

        screen.pause().stop();
        screen.start().resume();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, shows());
        assertEquals(1, shows("app_open_m"));
        assertTrue(IndiaTalkApplication.TextSuddenPrefixed.isHAdAvailable());
    }
}
