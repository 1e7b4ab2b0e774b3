/*
 * Runs Home's Credits tab against a BackendServer whose wallet for the logged-in visitor holds the
 * balance and the box, task and video counters. Each test seeds the wallet, builds HomeActivity
 * with the choreographer paused, selects tab index 2 and waits for the UI. It then clicks views
 * and checks both what the screen shows and what the server recorded. The server's call log shows
 * that a repeat tap sent no second request. setUp and tearDown both call newProcess, and tearDown
 * destroys any built activity before shutting the server down.
 */
package com.global.indiatalk.credit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.global.indiatalk.credit.ScreenTestSupport.*;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.global.indiatalk.R;
import com.global.indiatalk.common.credit.ui.CreditItemView;
import com.global.indiatalk.home.HomeActivity;
import com.telsavio.handler.handler.JalviTec_2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import backend.BackendServer;
import backend.CreditEndpoints;

/** The Credits tab of Home against the backend stand-in's wallet. */
@RunWith(RobolectricTestRunner.class)
public class CreditTabTest {

    private BackendServer server;
    /**
     * The server-side wallet; tests write to it before opening the tab and read it afterwards to
     * see what the app's requests changed.
     */
    private CreditEndpoints.Wallet wallet;
    /**
     * Null until a test builds Home, which is why tearDown checks it before destroying the
     * activity.
     */
    private ActivityController<HomeActivity> controller;
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        newProcess();
        server = new BackendServer(RuntimeEnvironment.getApplication());
        server.start();
        // The wallet is looked up by what loginVisitor returns, so the app and the test work on
        // one account on the server.
        wallet = CreditEndpoints.of(server).wallet(loginVisitor());
    }

    @After
    public void tearDown() throws Exception {
        if (controller != null) {
            // The activity is taken through pause, stop and destroy so its lifecycle ends before
            // the next test.
            controller.pause().stop().destroy();
        }
        newProcess();
        server.shutdown();
    }

    private void openCreditsTab() {
        // Choreographer callbacks are paused so frame callbacks don't run on their own.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        home = controller.get();
        ((BottomNavigationBar) home.findViewById(R.id.home_bottom_navigation_bar)).selectTab(2);
        settle();
    }

    private String toolbarCredit() {
        return ((TextView) home.findViewById(R.id.tv_toolbar_credit)).getText().toString();
    }

    private long calls(String path) {
        // Counts the requests the server received for exactly this path, which shows whether a
        // repeat tap sent anything.
        return server.calls.stream().filter(c -> path.equals(c.path)).count();
    }

    @Test
    public void theTabShowsTheServersBalance() {
        wallet.credit = 4321;
        openCreditsTab();
        // The assertion accepts the balance with or without a thousands separator.
        assertTrue(waitFor(() -> toolbarCredit().contains("4321") || toolbarCredit().contains("4,321")));
        // The boxes and the check-in say what the stand-in's cloud config serves.
        String texts = ((TextView) home.findViewById(R.id.tv_card1)).getText() + "|" + ((TextView) home.findViewById(R.id.tv_card2)).getText()
                + "|" + ((CreditItemView) home.findViewById(R.id.credit_item_check_in)).getTvCreditItemDesc().getText();
        // The box cards and the check-in item must show the values read from the server's cloud
        // config, with the check-in text built from the credit_page_get_credits_message format.
        assertEquals(server.state.cloudConfig.get("credit_play").getAsString() + " credits|" + server.state.cloudConfig.get("credit_clean").getAsString()
                + " credits|" + home.getString(R.string.credit_page_get_credits_message, server.state.cloudConfig.get("credit_feed").getAsString()), texts);
        // Each box card says which box it is.
        for (int[] box : new int[][]{{R.id.fl_card_1, R.string.credit_card_box_1}, {R.id.fl_card_2, R.string.credit_card_box_2}}) {
            java.util.ArrayList<View> titles = new java.util.ArrayList<>();
            // Exactly one view inside the card may show the box's title text, and it must be on
            // screen.
            home.findViewById(box[0]).findViewsWithText(titles, home.getString(box[1]), View.FIND_VIEWS_WITH_TEXT);
            assertTrue(titles.size() == 1 && com.global.indiatalk.auth.AuthTestSupport.onScreen(titles.get(0)));
        }
    }

    @Test
    public void checkInAddsTheDayRewardOnceAndASecondTapIsRefused() {
        openCreditsTab();
        // The click goes to the item's action view, not to the whole item.
        View checkIn = ((CreditItemView) home.findViewById(R.id.credit_item_check_in)).getCtCreditItemAction();

        checkIn.performClick();
        // SIGN_CREDITS[0] is the reward for this check-in; no credit is seeded, so the toolbar
        // must show the reward alone.
        long reward = CreditEndpoints.SIGN_CREDITS[0];
        assertTrue(waitFor(() -> toolbarCredit().equals(String.valueOf(reward))));
        assertEquals(reward, wallet.credit);

        // The second tap must be refused without a request: the server saw one sign call, the
        // balance is unchanged and the credit_cat_wait toast shows.
        checkIn.performClick();
        settle();
        assertEquals(1, calls("sign"));
        assertEquals(reward, wallet.credit);
        assertEquals(home.getString(R.string.credit_cat_wait), toastText());
    }

    @Test
    public void aBoxOpensThenCountsDown() {
        openCreditsTab();
        View box = home.findViewById(R.id.fl_card_1);
        TextView restTime = home.findViewById(R.id.credit_card1_rest_time);

        // Opening box 1 credits the wallet and shows its rest-time countdown; the toolbar must
        // then equal the server balance.
        box.performClick();
        assertTrue(waitFor(() -> wallet.credit > 0 && restTime.getVisibility() == View.VISIBLE));
        assertEquals(String.valueOf(wallet.credit), toolbarCredit());
        String first = restTime.getText().toString();
        // The time left is read from the wall clock, which moves in real time here.
        assertTrue(waitFor(() -> !first.equals(restTime.getText().toString())));

        // A tap while the countdown runs must send no second box/1 request.
        box.performClick();
        settle();
        assertEquals(1, calls("box/1"));
    }

    @Test
    public void aReachedTaskClaimsOnce() {
        // Seeding the balance at the first tier's threshold, TASK_TIERS[0][0], makes that tier
        // claimable, which shows as its finish image becoming visible.
        wallet.credit = CreditEndpoints.TASK_TIERS[0][0];
        openCreditsTab();
        View tier = home.findViewById(R.id.iv_credit_finish_one);
        assertTrue(waitFor(() -> tier.getVisibility() == View.VISIBLE));
        // The tier's square says what a tap claims: the reward as a bare number, with the word
        // "credits" beside it in the same square.
        TextView reward = home.findViewById(R.id.tv_credit_one_finish_reward);
        assertEquals(String.valueOf(CreditEndpoints.TASK_TIERS[0][1]), reward.getText().toString());
        java.util.ArrayList<View> words = new java.util.ArrayList<>();
        ((View) reward.getParent()).findViewsWithText(words, home.getString(R.string.credit_task_tier_credits), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, words.size());

        tier.performClick();
        // The expected balance is the threshold plus the tier's reward, TASK_TIERS[0][1].
        long after = CreditEndpoints.TASK_TIERS[0][0] + CreditEndpoints.TASK_TIERS[0][1];
        assertTrue(waitFor(() -> toolbarCredit().equals(String.valueOf(after))));
        assertEquals(after, wallet.credit);

        // The looper advances one second before the second tap, which must still send no second
        // credit/task request and must leave the balance unchanged.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tier.performClick();
        settle();
        assertEquals(1, calls("credit/task"));
        assertEquals(after, wallet.credit);
    }

    @Test
    public void aWatchedRewardedVideoClaimsItsRewardIntoTheToolbar() throws Exception {
        // the cloud config an earlier start fetched
        fetchCloudConfig(server);
        openCreditsTab();
        // Waits until JalviTec_2.ZennoVia returns true for Home before tapping the video card.
        assertTrue(waitFor(() -> JalviTec_2.ZennoVia(home)));

        home.findViewById(R.id.fl_card_3).performClick();
        // The card tap is followed by watchRewardedVideo, which plays the rewarded video through
        // to its end.
        watchRewardedVideo();

        assertTrue(waitFor(() -> toolbarCredit().equals(String.valueOf(CreditEndpoints.VIDEO_CREDIT))));
        assertEquals(CreditEndpoints.VIDEO_CREDIT, wallet.credit);
        // With no video watched before, one watch raises the server's count to 1.
        assertEquals(1, wallet.videoCount);
        // watched to the end: the normal reward dialog, not the skipped one
        assertTrue(waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null));
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // cl_success visible and cl_ad_fail gone is the dialog's layout for a video watched to the
        // end.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.cl_success).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.cl_ad_fail).getVisibility());
    }

    @Test
    public void theCreditsBadgeAndTheRewardNotificationFollowWhatIsReady() {
        // Today's rewarded videos are used up: no video is ready either.
        wallet.videoDate = java.time.LocalDate.now().toString();
        // With the day's video allowance spent, a visible badge at startup has to come from other
        // rewards that are still ready.
        wallet.videoCount = CreditEndpoints.VIDEO_ALLOW;
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        home = controller.get();
        android.view.ViewGroup tabs = home.findViewById(com.ashokvarma.bottomnavigation.R.id.bottom_navigation_bar_item_container);
        // The badge is found inside the third item of the bottom bar's container, matching tab
        // index 2.
        View badge = tabs.getChildAt(2).findViewById(com.ashokvarma.bottomnavigation.R.id.fixed_bottom_navigation_badge);
        settle();
        assertEquals(View.VISIBLE, badge.getVisibility());

        ((BottomNavigationBar) home.findViewById(R.id.home_bottom_navigation_bar)).selectTab(2);
        settle();
        ((CreditItemView) home.findViewById(R.id.credit_item_check_in)).getCtCreditItemAction().performClick();
        assertTrue(waitFor(() -> toolbarCredit().equals(String.valueOf(wallet.credit)) && wallet.credit > 0));
        home.findViewById(R.id.fl_card_1).performClick();
        assertTrue(waitFor(() -> home.findViewById(R.id.credit_card1_rest_time).getVisibility() == View.VISIBLE));
        // Box 2 is still open, so the badge the tab hid comes back.
        assertEquals(View.VISIBLE, badge.getVisibility());

        // Box 1's countdown ends while Home is in the background and box 2 is still open.
        android.app.NotificationManager notifications = home.getSystemService(android.app.NotificationManager.class);
        // Home is paused, then the looper advances past BOX1_WAIT_S, and a notification tagged
        // credit with id SyroVex.NotificationConstants.ACTION_2 must then have been posted.
        controller.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(CreditEndpoints.BOX1_WAIT_S + 1));
        assertTrue(shadowOf(notifications).getNotification("credit", SyroVex.NotificationConstants.ACTION_2) != null);
        controller.resume();

        // Opening box 2 leaves nothing ready, so the badge must hide and the notification must be
        // gone.
        home.findViewById(R.id.fl_card_2).performClick();
        assertTrue(waitFor(() -> calls("box/2") == 1 && badge.getVisibility() == View.GONE));
        assertEquals(null, shadowOf(notifications).getNotification("credit", SyroVex.NotificationConstants.ACTION_2));
    }

    /**
     * Reads the text of the latest toast's content_toast_textView, or null if no toast was shown.
     */
    private static String toastText() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.content_toast_textView)).getText().toString();
    }
}
