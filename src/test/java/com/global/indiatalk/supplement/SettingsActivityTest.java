/*
 * Tests SettingsActivity against a local BackendServer. Each test signs out through AuthManager
 * first, and tearDown removes the saved language so a Hindi choice does not carry into later
 * tests. The language test follows the restart intent into a newly built HomeActivity and checks
 * its locale and Hindi strings. The switches test needs a visible activity plus settle() calls so
 * the switch animations finish. The logout test signs in through facebookLogin, builds Home and
 * Settings, and checks that both give way to AuthActivity.
 */
package com.global.indiatalk.supplement;

import static com.global.indiatalk.auth.AuthTestSupport.currentUid;
import static com.global.indiatalk.auth.AuthTestSupport.loginVisitor;
import static com.global.indiatalk.auth.AuthTestSupport.settle;
import static com.global.indiatalk.auth.AuthTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import SyroVex.NotificationHelper;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bribeza.base.cache.YoloCache;
import com.bribeza.base.localization.LanguageConstants;
import com.bribeza.base.task.BaseTaskResult;
import com.global.indiatalk.R;
import com.global.indiatalk.auth.AuthActivity;
import com.global.indiatalk.common.auth.AuthManager;
import com.global.indiatalk.common.auth.LoginResponse;
import com.global.indiatalk.home.HomeActivity;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

/** Settings: a language choice restarts Home in that language; logout signs out to the sign-in screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer(RuntimeEnvironment.getApplication());
        server.start();
        // Every test starts with no user; loginVisitor or facebookLogin then sets the one that
        // test needs.
        AuthManager.getInstance().signOut();
    }

    @After
    public void tearDown() throws Exception {
        // The language choice is persisted under this cache key, so without the delete a later
        // test would start in Hindi.
        YoloCache.delete(LanguageConstants.SAVE_LANGUAGE_KEY);
        server.shutdown();
    }

    @Test
    public void choosingALanguageRestartsHomeInIt() {
        loginVisitor();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();

        settings.findViewById(R.id.rl_switch_language).performClick();
        // The language row opens a dialog, and clicking its Hindi row is expected to start Home at
        // once, without a further confirmation.
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_hi_language).performClick();

        Intent home = shadowOf(settings).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // CLEAR_TASK makes the restarted Home replace the whole task instead of stacking on top of
        // Settings.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // Building Home from the captured intent lets its configuration pick up the language that
        // was just saved.
        HomeActivity restarted = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        assertEquals("hi", restarted.getResources().getConfiguration().locale.getLanguage());
        // Home's words are the Hindi ones: a tab and a drawer row.
        ViewGroup tabs = restarted.findViewById(R.id.bottom_navigation_bar_item_container);
        assertEquals("कॉल", ((TextView) tabs.getChildAt(0).findViewById(R.id.fixed_bottom_navigation_title)).getText().toString());
        RecyclerView drawer = restarted.findViewById(R.id.draw_list);
        // Nothing lays out the drawer in this test, so it is measured and laid out by hand at
        // 1080x1920; without this, getChildAt(0) would have no row to return.
        drawer.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        drawer.layout(0, 0, 1080, 1920);
        assertEquals("सेटिंग्स", ((TextView) drawer.getChildAt(0).findViewById(R.id.text_drawer_item_textView)).getText().toString());
        // The language dialog's title is in Hindi too.
        SettingsActivity hindi = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        hindi.findViewById(R.id.rl_switch_language).performClick();
        assertEquals("भाषा", ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(R.id.tv_setting_language_title)).getText().toString());
    }

    @Test
    public void rowsTurnOffTheKeypadToneAndTheReminders() {
        loginVisitor();
        // Laid out on screen: the switches save their state at the end of their animation.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().visible().get();
        // settle() runs the work queued during setup, so the notification check below reads a
        // settled state.
        settle();
        // Precondition: type 2 starts enabled, so the false read at the end proves the reminder
        // row changed it.
        assertTrue(NotificationHelper.isNotifyEnabled(settings, 2));

        settings.findViewById(R.id.dial_keyboard_tone_switch_Layout).performClick();
        settings.findViewById(R.id.rl_feed_remind).performClick();
        settle();

        // What the dial pad and the feed reminder read before playing or posting.
        assertFalse(YoloCache.getBoolean("sp_key_call_dial_keyboard_tone_switch", true));
        assertFalse(NotificationHelper.isNotifyEnabled(settings, 2));
    }

    @Test
    public void logoutClearsTheUserAndHomeGivesWayToSignIn() {
        AtomicReference<BaseTaskResult<LoginResponse>> done = new AtomicReference<>();
        // Signs in with a fixed token through the server. waitFor polls until both the callback
        // has fired and a current uid exists.
        AuthManager.getInstance().facebookLogin("fb-token-1", done::set);
        assertTrue(waitFor(() -> done.get() != null && currentUid() != null));
        // Home is built before logout so the test can check that logout finishes it as well as
        // Settings.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        View exit = settings.findViewById(R.id.exit_settings_linearLayout);
        assertEquals(View.VISIBLE, exit.getVisibility());

        exit.performClick();

        assertTrue(waitFor(() -> currentUid() == null));
        assertTrue(waitFor(settings::isFinishing));
        // Home is checked without waiting, so it must already be finishing by the time Settings
        // is.
        assertTrue(home.isFinishing());
        // The sign-in screen is started from Home, not from Settings.
        Intent signIn = shadowOf(home).getNextStartedActivity();
        assertNotNull(signIn);
        assertEquals(AuthActivity.class.getName(), signIn.getComponent().getClassName());
    }
}
