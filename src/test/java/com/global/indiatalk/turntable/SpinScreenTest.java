/*
 * Runs the spin flow through real screens against a local BackendServer. Each test starts from
 * newProcess, logs in a visitor and fetches the cloud config before launching an activity. launch
 * pauses the Choreographer, builds the activity and keeps its controller so tearDown can destroy
 * it before calling newProcess again. After the spin button and watchRewardedVideo,
 * assertLandedOnTheServersPrize waits for the server's prize and advances the clock past the
 * wheel's turn. It then checks the dialog text, the wheel angle, the server balance and
 * CreditManager against one another.
 */
package com.global.indiatalk.turntable;

import static com.global.indiatalk.credit.ScreenTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.global.indiatalk.R;
import com.global.indiatalk.game.SpinFragment;
import com.global.indiatalk.home.HomeActivity;
import com.global.indiatalk.turntable.widget.TurntableView;
import com.telsavio.handler.handler.JalviTec_2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.List;

import backend.BackendServer;
import backend.GameEndpoints;

/** A spin through the screens: rewarded ad, then the wheel stops on the server's prize, which is paid. */
@RunWith(RobolectricTestRunner.class)
public class SpinScreenTest {

    private BackendServer server;
    private String uid;
    private ActivityController<? extends FragmentActivity> controller;

    @Before
    public void setUp() throws Exception {
        newProcess();
        server = new BackendServer(RuntimeEnvironment.getApplication());
        server.start();
        uid = loginVisitor();
        fetchCloudConfig(server);
    }

    @After
    public void tearDown() throws Exception {
        // controller stays null when no activity was launched; otherwise the activity is paused,
        // stopped and destroyed in lifecycle order.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        newProcess();
        server.shutdown();
    }

    private <A extends FragmentActivity> A launch(Class<A> cls, Intent intent) {
        // With frames paused, animations advance only when the looper clock is moved, which keeps
        // the waitFor loops from running frames endlessly.
        ShadowChoreographer.setPaused(true);
        ActivityController<A> c = Robolectric.buildActivity(cls, intent).setup();
        controller = c;
        // The activity is handed out only once JalviTec_2.ZennoVia returns true for it.
        assertTrue(waitFor(() -> JalviTec_2.ZennoVia(c.get())));
        return c.get();
    }

    /** The prize dialog's text once the wheel has stopped. */
    private static String prizeShown(FragmentActivity activity) {
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("dialog");
        // Returns null until a fragment tagged "dialog" exists and has created its Dialog, and
        // also while tv_credit is missing or empty, so waitFor can poll it.
        if (!(dialog instanceof DialogFragment) || ((DialogFragment) dialog).getDialog() == null) {
            return null;
        }
        TextView credit = ((DialogFragment) dialog).getDialog().findViewById(R.id.tv_credit);
        return credit == null || credit.getText().length() == 0 ? null : credit.getText().toString();
    }

    /** The wheel stopped on the slot of the server's prize, which the stand-in paid. */
    private int assertLandedOnTheServersPrize(FragmentActivity activity, TurntableView wheel) {
        // The server records the prize under the uid only after the spin request; waiting here
        // means the answer exists before the clock is moved.
        assertTrue(waitFor(() -> GameEndpoints.of(server).lastSpinPrize.containsKey(uid)));
        // The wheel turns at least 5 s before it stops.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(waitFor(() -> prizeShown(activity) != null));
        int prize = GameEndpoints.of(server).lastSpinPrize.get(uid);
        assertEquals("+" + prize, prizeShown(activity));
        List<Integer> slots = wheel.getData();
        // With n slots each 360/n degrees wide, a prize at index i should leave the wheel at (n -
        // i) * (360 / n) mod 360. With 8 slots and the prize at index 2, that gives 6 * 45 = 270
        // degrees; index 0 gives 360 % 360 = 0.
        assertEquals((slots.size() - slots.indexOf(prize)) * (360 / slots.size()) % 360, wheel.getRotation() % 360, 0.01);
        // The visitor is new, so both the server balance and the app's local credit equal this
        // single prize.
        assertEquals(prize, GameEndpoints.of(server).balanceOf(uid));
        assertEquals(prize, com.global.indiatalk.common.credit.CreditManager.getInstance().getCredit());
        return prize;
    }

    @Test
    public void turntableSpinsAfterTheAdToTheServersPrize() throws Exception {
        TurntableActivity activity = launch(TurntableActivity.class, new Intent(RuntimeEnvironment.getApplication(), TurntableActivity.class));

        activity.findViewById(R.id.btn_rotation).performClick();
        watchRewardedVideo();

        int prize = assertLandedOnTheServersPrize(activity, activity.findViewById(R.id.turntable));
        // The page header shows the bare number, unlike the dialog's "+N".
        assertEquals(String.valueOf(prize), ((TextView) activity.findViewById(R.id.tv_turntable_credit)).getText().toString());
    }

    @Test
    public void aWinnerBoardShorterThanAPageStillEndsItsLoading() throws Exception {
        TurntableActivity activity = launch(TurntableActivity.class, new Intent(RuntimeEnvironment.getApplication(), TurntableActivity.class));

        // Precondition: the server's board is empty, so the winner list gets fewer entries than a
        // page, and its progress view must still become GONE.
        assertTrue(GameEndpoints.of(server).board.isEmpty());
        assertTrue(waitFor(() -> activity.findViewById(R.id.prize_list_progress).getVisibility() == View.GONE));
    }

    @Test
    public void homeAction1007OpensTheSpinPageWhichSpinsToTheServersPrize() throws Exception {
        // Home is launched with key_extra_action 1007 and is expected to show the SpinFragment,
        // found by its simple class name as tag.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("key_extra_action", 1007);
        HomeActivity home = launch(HomeActivity.class, intent);
        Fragment spin = home.getSupportFragmentManager().findFragmentByTag(SpinFragment.class.getSimpleName());
        assertTrue(spin != null && spin.isVisible());

        // Inside the fragment the spin button is ll_btn_rotation, not the activity's btn_rotation.
        spin.getView().findViewById(R.id.ll_btn_rotation).performClick();
        watchRewardedVideo();

        assertLandedOnTheServersPrize(home, spin.getView().findViewById(R.id.turntable));
    }
}
