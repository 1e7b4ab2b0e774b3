package com.global.indiatalk.ad;

import static org.junit.Assert.assertEquals;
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
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
            if (item.msg.contains("ad_action=31") && item.msg.contains("app_open_")) {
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
}
