/*
 * Launches HomeActivity against a local BackendServer with a signed-in visitor. It checks which
 * fragment fills the content container, how key_extra_action codes and a pending registration
 * reward change the first screen, how the network prompt follows SipRegistrationManager's status,
 * and where each drawer row leads. setUp starts the server, signs out and signs in a visitor
 * through AuthTestSupport before every test, and tearDown shuts the server down. Launches go
 * through launch, which also settles background work. Started activities are read from the
 * Robolectric shadow rather than opened, except the short video screen, which one test builds from
 * its intent.
 */
package com.global.indiatalk.home;

import static com.global.indiatalk.auth.AuthTestSupport.loginVisitor;
import static com.global.indiatalk.auth.AuthTestSupport.settle;
import static com.global.indiatalk.auth.AuthTestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bribeza.base.cache.YoloCache;
import com.global.indiatalk.IndiaTalkApplication;
import com.global.indiatalk.R;
import com.global.indiatalk.browser.BrowserToolbarActivity;
import com.global.indiatalk.call.CallFragment;
import com.global.indiatalk.common.auth.AuthManager;
import com.global.indiatalk.common.credit.CreditManager;
import com.global.indiatalk.contact.fragment.ContactFragment;
import com.global.indiatalk.core.utils.SipRegistrationManager;
import com.global.indiatalk.credit.CreditFragment;
import com.global.indiatalk.game.GameActivity;
import com.global.indiatalk.invite.PromoCodeActivity;
import com.global.indiatalk.shortvideo.VideoDetailActivity;
import com.global.indiatalk.shortvideo.VideoListHolder;
import com.global.indiatalk.shortvideo.request.VideoApi;
import com.global.indiatalk.supplement.AboutActivity;
import com.global.indiatalk.supplement.FeedbackActivity;
import com.global.indiatalk.supplement.SettingsActivity;
import com.global.indiatalk.ui.toolbar.DrawerFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

import backend.BackendServer;

/**
 * Home: the bottom tabs, the key_extra_action routing (tabs, a new sign-in's credits), the lost
 * network prompt and the drawer's items.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private BackendServer server;

    /**
     * Signing out before loginVisitor makes every test sign in from a signed-out state, whatever
     * an earlier test left.
     */
    @Before
    public void setUp() throws Exception {
        server = new BackendServer(RuntimeEnvironment.getApplication());
        server.start();
        AuthManager.getInstance().signOut();
        loginVisitor();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * setup() runs create through resume; settle then lets the work Home starts on launch finish
     * before the test inspects it.
     */
    private static ActivityController<HomeActivity> launch(Intent intent) {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, intent).setup();
        settle();
        return controller;
    }

    /**
     * Returns the one added, unhidden fragment in the content container; the assertion fails if
     * two are shown at once, and null means none is.
     */
    private static Fragment shown(HomeActivity home) {
        Fragment visible = null;
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.home_content_container && fragment.isAdded() && !fragment.isHidden()) {
                assertTrue("two tabs shown", visible == null);
                visible = fragment;
            }
        }
        return visible;
    }

    /**
     * Tabs are clicked by index among the bottom bar's children: 0 calls, 1 contacts, 2 credits,
     * as the test below confirms.
     */
    private static void clickTab(HomeActivity home, int position) {
        ViewGroup tabs = home.findViewById(R.id.bottom_navigation_bar_item_container);
        tabs.getChildAt(position).performClick();
    }

    @Test
    public void bottomTabsSwitchBetweenCallContactsAndCredits() {
        HomeActivity home = launch(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)).get();
        // With no action extra, Home opens on the call tab.
        assertTrue(shown(home) instanceof CallFragment);
        // A fresh install has only the bundled config, which is no reason for an update dialog.
        assertNull(home.getSupportFragmentManager().findFragmentByTag("version"));

        clickTab(home, 1);
        assertTrue(shown(home) instanceof ContactFragment);
        clickTab(home, 2);
        assertTrue(shown(home) instanceof CreditFragment);
        clickTab(home, 0);
        assertTrue(shown(home) instanceof CallFragment);
    }

    @Test
    public void aRecreatedHomeKeepsOneOfEachTabAndOneDrawer() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class);
        Bundle state = new Bundle();
        // Saving state and then pausing, stopping and destroying the activity imitates recreation;
        // the new activity is set up from that bundle, so its fragment manager restores the
        // earlier fragments.
        launch(intent).saveInstanceState(state).pause().stop().destroy();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup(state).get();
        settle();
        assertTrue(shown(home) instanceof CallFragment);
        // Counting over every fragment, not only the shown one, reveals a tab or drawer added
        // again on top of a restored one as a count of 2.
        int calls = 0;
        int drawers = 0;
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            calls += fragment instanceof CallFragment ? 1 : 0;
            drawers += fragment instanceof DrawerFragment ? 1 : 0;
        }
        assertEquals(1, calls);
        assertEquals(1, drawers);
    }

    @Test
    public void actionCodesOpenTheirTab() {
        // Action 1005 opens the credits tab, and action 3006 the call tab.
        Intent credits = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("key_extra_action", 1005);
        ActivityController<HomeActivity> controller = launch(credits);
        assertTrue(shown(controller.get()) instanceof CreditFragment);

        // A later intent to the running Home (e.g. the call tab from a notification) switches back.
        controller.newIntent(new Intent(credits).putExtra("key_extra_action", 3006));
        // newIntent delivers the second code to the running activity without recreating it, and
        // the shown tab must switch to calls.
        assertTrue(shown(controller.get()) instanceof CallFragment);
    }

    @Test
    public void aNewSignInOpensHomeWithTheRegistrationCreditsOnce() {
        // What a login answered with registration credits leaves behind.
        CreditManager.getInstance().setCredit(50);
        // A balance of 50 with the reward flag set is what action 1003 acts on.
        CreditManager.getInstance().setShowRegisterReward(true);

        HomeActivity home = launch(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("key_extra_action", 1003)).get();

        // The dialog is looked up by its fragment tag, success; its text is credit_common_title
        // formatted with the balance, 50.
        Fragment success = home.getSupportFragmentManager().findFragmentByTag("success");
        assertEquals(home.getString(R.string.credit_common_title, "50"),
                ((TextView) success.getView().findViewById(R.id.tv_register_credits)).getText().toString());
        // Showing the reward clears the flag, so a later launch does not show it again.
        assertFalse(CreditManager.getInstance().shouldShowRegisterReward());
    }

    @Test
    public void lostNetworkPromptLeadsToTheWifiSettings() {
        HomeActivity home = launch(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)).get();
        View prompt = home.findViewById(R.id.prompt_slide_menu_linearLayout);

        // Status 3001 makes the prompt visible with the disconnected text; setting 1 afterwards
        // hides it.
        SipRegistrationManager.registrationStatus.setValue(3001);
        assertEquals(View.VISIBLE, prompt.getVisibility());
        assertEquals(home.getString(R.string.toolbar_bottom_prompt_network_disconnected),
                ((TextView) home.findViewById(R.id.prompt_slide_menu_textView)).getText().toString());
        prompt.performClick();
        // The tap starts the system Wi-Fi settings action rather than a screen of the app.
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(home).getNextStartedActivity().getAction());

        SipRegistrationManager.registrationStatus.setValue(1);
        assertEquals(View.GONE, prompt.getVisibility());
    }

    @Test
    public void eachDrawerItemOpensItsScreen() {
        HomeActivity home = launch(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)).get();
        RecyclerView list = home.findViewById(R.id.draw_list);
        // The list is measured and laid out by hand at 1080 by 1920, so the RecyclerView binds a
        // holder for every row; findViewHolderForAdapterPosition returns null for rows never laid
        // out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(8, list.getAdapter().getItemCount());
        // The short video list, its position and its paging token are emptied, so the video row
        // starts with nothing loaded.
        VideoListHolder.videoItems = new ArrayList<>();
        VideoListHolder.currentPosition = 0;
        YoloCache.put("sp_key_short_video_videos_last_next_token", "");
        // Drains the activities Home started on its own at launch, so each row's click is matched
        // to its own intent below.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // what Home started on its own
        }
        // The flag is cleared first, so the final assertion shows that the store row set it.
        IndiaTalkApplication.TextSuddenPrefixed.ignoreShowAD = false;

        // Expected targets in row order: a class name for the app's screens and a market URI for
        // the store row.
        String[] expected = {
                SettingsActivity.class.getName(),
                FeedbackActivity.class.getName(),
                BrowserToolbarActivity.class.getName(),
                VideoDetailActivity.class.getName(),
                GameActivity.class.getName(),
                PromoCodeActivity.class.getName(),
                "market://details?id=com.global.free.india.talk",
                AboutActivity.class.getName(),
        };
        for (int row = 0; row < expected.length; row++) {
            list.findViewHolderForAdapterPosition(row).itemView.performClick();
            // The short videos open once their first page has come from the server.
            assertTrue(waitFor(() -> shadowOf(home).peekNextStartedActivity() != null));
            Intent started = shadowOf(home).getNextStartedActivity();
            // Row 3 is the short video screen; it is built from the started intent to check that
            // it holds one page of VideoApi.PAGE_SIZE items headed by the server's first title.
            if (row == 3) {
                VideoDetailActivity videos = Robolectric.buildActivity(VideoDetailActivity.class, started).setup().get();
                RecyclerView page = videos.findViewById(R.id.short_video_recycler);
                assertEquals(VideoApi.PAGE_SIZE, page.getAdapter().getItemCount());
                assertEquals("Short video 0", VideoListHolder.videoItems.get(0).title);
            }
            // Intents to the app's screens carry a component; the store intent carries only data,
            // so its data string is compared instead.
            String target = started.getComponent() != null ? started.getComponent().getClassName()
                    : started.getDataString();
            assertEquals("row " + row, expected[row], target);
        }
        // Leaving for the store skips the app-open ad on return.
        assertTrue(IndiaTalkApplication.TextSuddenPrefixed.ignoreShowAD);
    }
}
