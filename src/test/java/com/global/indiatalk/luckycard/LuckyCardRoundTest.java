/*
 * Plays lucky card rounds through LuckyCardManager against a BackendServer started for each test.
 * setUp logs in a visitor and waits for the login to appear, then registers start and win
 * listeners that store the first result value in atomic references. tearDown removes the listeners
 * from the singleton manager, so later tests do not receive this test's callbacks. Each test
 * starts a game, waits for the deal and picks a card. It then compares the settlement with the
 * server's open deal and with both balances.
 */
package com.global.indiatalk.luckycard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.bribeza.base.auth.BaseAuthManager;
import com.bribeza.base.task.BaseTaskResult;
import com.bribeza.base.task.ValuesListener;
import com.global.indiatalk.luckycard.ViewModel.LuckyCardManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import TalleNor.CardsCost;
import TalleNor.CostReward;
import backend.BackendServer;
import backend.GameEndpoints;

/** A lucky card round through the app's LuckyCardManager against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LuckyCardRoundTest {

    private BackendServer server;
    private final Context context = RuntimeEnvironment.getApplication();
    private final AtomicReference<BaseTaskResult<CardsCost>> dealt = new AtomicReference<>();
    private final AtomicReference<BaseTaskResult<CostReward>> settled = new AtomicReference<>();
    /**
     * The listeners receive varargs and keep only the first value. The atomic references carry it
     * from the callback to the waiting test.
     */
    private final ValuesListener<BaseTaskResult<CardsCost>> dealListener = v -> dealt.set(v[0]);
    private final ValuesListener<BaseTaskResult<CostReward>> bidListener = v -> settled.set(v[0]);

    @Before
    public void setUp() throws Exception {
        server = new BackendServer(context);
        server.start();
        // RefsAudiblePurchase(null) runs before loginVisitor, then await loops until
        // PriceCoursePremature() returns non-null.
        BaseAuthManager.FocusHyphenDissenting.IoAcceptSimplified().RefsAudiblePurchase(null);
        BaseAuthManager.FocusHyphenDissenting.IoAcceptSimplified().loginVisitor();
        await(() -> BaseAuthManager.FocusHyphenDissenting.PriceCoursePremature());
        LuckyCardManager.getInstance().addStartListener(dealListener);
        LuckyCardManager.getInstance().addWinListener(bidListener);
    }

    @After
    public void tearDown() throws Exception {
        LuckyCardManager.getInstance().removeStartListener(dealListener);
        LuckyCardManager.getInstance().removeWinListener(bidListener);
        server.shutdown();
    }

    /**
     * Idles the main looper until the supplier gives non-null or five seconds pass. It then
     * asserts non-null, so a timeout fails as "no answer" instead of a NullPointerException
     * further on.
     */
    static <T> T await(java.util.function.Supplier<T> value) {
        long end = System.currentTimeMillis() + 5000;
        while (value.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("no answer", value.get());
        return value.get();
    }

    private long appBalance() {
        // The app-side balance, compared before and after a round.
        return com.global.indiatalk.common.credit.CreditManager.getInstance().getCredit();
    }

    @Test
    public void aRoundDealsBidsAndSettlesTheCost() {
        long before = appBalance();
        LuckyCardManager.getInstance().startGame(context);
        CardsCost deal = await(dealt::get).FocusHyphenDissenting();
        String uid = BaseAuthManager.FocusHyphenDissenting.PriceCoursePremature().getUid();
        // The cards are laid out highest first, as the server dealt them.
        int top = LuckyCardManager.getInstance().getCards().get(0).getCredit();
        // The largest value in the server's open deal for this uid must equal the first card's
        // credit, so any reordering in the manager fails here.
        assertEquals(java.util.Collections.max(GameEndpoints.of(server).openDeal.get(uid)).intValue(), top);

        // The card is picked by its credit value, not by its position.
        LuckyCardManager.getInstance().pickCard(context, top);
        CostReward result = await(settled::get).FocusHyphenDissenting();

        assertEquals(top, result.getReward());
        assertEquals(deal.getCost(), result.getCost());
        // The app balance moves by the card less the cost: if top were 100 and CARD_COST 10, it
        // would rise by 90.
        assertEquals(before + top - GameEndpoints.CARD_COST, appBalance());
        // This holds only if the visitor's server-side balance was zero before the round.
        assertEquals(top - GameEndpoints.CARD_COST, GameEndpoints.of(server).balanceOf(uid));
    }

    @Test
    public void aCardNotDealtIsRefusedAndChangesNoBalance() {
        long before = appBalance();
        LuckyCardManager.getInstance().startGame(context);
        await(dealt::get);

        // The test relies on 7 not being among the dealt cards. The settlement then reports 2 from
        // PriceCoursePremature(), and the app balance stays unchanged.
        LuckyCardManager.getInstance().pickCard(context, 7);

        assertEquals(2, await(settled::get).PriceCoursePremature());
        assertEquals(before, appBalance());
    }
}
