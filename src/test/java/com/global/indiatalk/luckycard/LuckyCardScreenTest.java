/*
 * Drives a lucky card round through LuckyCardActivity using helpers from ScreenTestSupport.
 * newProcess resets state before and after each test, a BackendServer answers the requests, and
 * the visitor's wallet is set directly. The test waits for the start button, clicks it, and clicks
 * the first card once it is clickable. It then reads the credit shown in the result dialog and
 * checks that the wallet and CreditManager both hold the new balance.
 */
package com.global.indiatalk.luckycard;

import static com.global.indiatalk.credit.ScreenTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.global.indiatalk.R;
import com.global.indiatalk.common.credit.CreditManager;
import com.global.indiatalk.luckycard.ViewModel.LuckyCardManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import backend.BackendServer;
import backend.CreditEndpoints;
import backend.GameEndpoints;

/** A lucky card round through the screen: deal, start, pick a card, the result is paid. */
@RunWith(RobolectricTestRunner.class)
public class LuckyCardScreenTest {

    private BackendServer server;
    private CreditEndpoints.Wallet wallet;
    private ActivityController<LuckyCardActivity> controller;

    @Before
    public void setUp() throws Exception {
        newProcess();
        server = new BackendServer(RuntimeEnvironment.getApplication());
        server.start();
        wallet = CreditEndpoints.of(server).wallet(loginVisitor());
    }

    @After
    public void tearDown() throws Exception {
        // Null when the test failed before building the activity. The full pause, stop and destroy
        // sequence runs the screen's teardown before newProcess resets state.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        newProcess();
        server.shutdown();
    }

    /**
     * Returns null while the tagged fragment is missing, is not a DialogFragment with a Dialog, or
     * lacks the credit view, so waitFor can poll it safely.
     */
    private String resultShown(LuckyCardActivity activity) {
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("luckyCardDialogFragment");
        if (!(dialog instanceof DialogFragment) || ((DialogFragment) dialog).getDialog() == null) {
            return null;
        }
        TextView credit = ((DialogFragment) dialog).getDialog().findViewById(R.id.tv_lucky_card_dialog_credit);
        return credit == null ? null : credit.getText().toString();
    }

    @Test
    public void aRoundDealsBidsAndPaysTheCardLessTheCost() {
        // Writing the wallet directly sets the server balance that the refresh below reads.
        wallet.credit = 500;
        // Opened from the credits page, whose balance is known.
        CreditManager.getInstance().refresh(RuntimeEnvironment.getApplication());
        assertTrue(waitFor(() -> CreditManager.getInstance().getCredit() == 500));
        // Frame callbacks stay paused, so looping animations do not keep the looper busy.
        ShadowChoreographer.setPaused(true);
        controller = Robolectric.buildActivity(LuckyCardActivity.class).setup();
        LuckyCardActivity activity = controller.get();
        View start = activity.findViewById(R.id.ll_lucky_card_start_btn);
        assertTrue(waitFor(() -> start.getVisibility() == View.VISIBLE));

        settle();
        start.performClick();
        View first = activity.findViewById(R.id.tv_lucky_card_first_card);
        assertTrue(waitFor(first::isClickable));
        // Read before the click, so the expected amount is the card the manager placed first.
        int card = LuckyCardManager.getInstance().getCards().get(0).getCredit();
        first.performClick();

        assertTrue(waitFor(() -> resultShown(activity) != null));
        assertTrue(resultShown(activity).contains(String.valueOf(card)));
        // For example, a card of 100 with a CARD_COST of 20 turns 500 into 580.
        long balance = 500 - GameEndpoints.CARD_COST + card;
        assertEquals(balance, wallet.credit);
        assertEquals(balance, CreditManager.getInstance().getCredit());
    }
}
