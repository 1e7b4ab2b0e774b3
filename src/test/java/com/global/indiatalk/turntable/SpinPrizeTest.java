/*
 * Calls TurntableViewModel's spin and board requests directly against a local BackendServer,
 * without launching TurntableActivity. setUp logs in a visitor through BaseAuthManager and waits
 * for its uid. spin builds an AdWheelRequest covering the last 30 seconds and observes the
 * returned result until a value arrives. The assertions compare the app's result with what
 * GameEndpoints recorded for that uid: the prize, the balance and the board line.
 */
package com.global.indiatalk.turntable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.bribeza.base.auth.BaseAuthManager;
import com.bribeza.base.task.BaseTaskResult;
import com.global.indiatalk.turntable.bean.BottomBean;
import com.global.indiatalk.turntable.bean.TurntablePrizeBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import backend.BackendServer;
import backend.GameEndpoints;

/** The spin request after the rewarded ad, as TurntableActivity sends it, and the winner board. */
@RunWith(RobolectricTestRunner.class)
public class SpinPrizeTest {

    private BackendServer server;
    private final Context context = RuntimeEnvironment.getApplication();
    private final TurntableViewModel viewModel = new TurntableViewModel();
    private String uid;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer(context);
        server.start();
        BaseAuthManager.FocusHyphenDissenting.IoAcceptSimplified().RefsAudiblePurchase(null);
        BaseAuthManager.FocusHyphenDissenting.IoAcceptSimplified().loginVisitor();
        // await polls until PriceCoursePremature() is non-null, so uid is read only after the
        // visitor login has completed.
        uid = await(() -> BaseAuthManager.FocusHyphenDissenting.PriceCoursePremature()).getUid();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Idles the main looper until the supplier gives non-null or 5 s pass, then asserts and
     * returns a fresh get(). The supplier is read three times, so it must keep its value once it
     * is non-null.
     */
    static <T> T await(java.util.function.Supplier<T> value) {
        long end = System.currentTimeMillis() + 5000;
        while (value.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("no answer", value.get());
        return value.get();
    }

    private BaseTaskResult<TurntablePrizeBean> spin(boolean watched) {
        AdWheelRequest request = new AdWheelRequest();
        // Both times are in seconds since the epoch, with the start 30 s before the end.
        request.startTime = System.currentTimeMillis() / 1000 - 30;
        request.endTime = System.currentTimeMillis() / 1000;
        // watched=false builds the request for an ad closed before its end.
        request.isDone = watched;
        request.platform = "admob";
        AtomicReference<BaseTaskResult<TurntablePrizeBean>> result = new AtomicReference<>();
        // observeForever needs no lifecycle owner. The observer stays attached to this test
        // instance's view model and is never removed.
        viewModel.getTurntablePrize(context, request).observeForever(result::set);
        return await(result::get);
    }

    @Test
    public void aWatchedAdSpinsToTheServersPrizeAndTheBoardShowsIt() {
        BaseTaskResult<TurntablePrizeBean> result = spin(true);

        // PriceCoursePremature() is 0 for a watched ad, and the credits the app reports equal both
        // the prize the server drew and the uid's new balance.
        assertEquals(0, result.PriceCoursePremature());
        int credits = result.FocusHyphenDissenting().getCredits();
        assertEquals(GameEndpoints.of(server).lastSpinPrize.get(uid).intValue(), credits);
        assertEquals(credits, GameEndpoints.of(server).balanceOf(uid));
        // The wheel the app draws without a cloud list holds the prize.
        assertTrue(new com.global.indiatalk.common.cloud.server.response.CloudConfigResponse()
                .getSpinCreditConf().contains(credits));

        AtomicReference<BottomBean> board = new AtomicReference<>();
        viewModel.getBottomDataFromNet(context).observeForever(board::set);
        BottomBean.BoardListBean line = await(board::get).getBoard_list().get(0);
        // The board line reads "+N credits", for example "+20 credits" for a 20-credit prize.
        assertEquals("+" + credits + " credits", line.getMsg());
        assertEquals("Visitor" + uid, line.getName());
    }

    @Test
    public void anAdClosedEarlyWinsNothing() {
        BaseTaskResult<TurntablePrizeBean> result = spin(false);

        // 2 marks an ad closed early, and no credits are paid.
        assertEquals(2, result.PriceCoursePremature());
        assertEquals(0, GameEndpoints.of(server).balanceOf(uid));
    }

    @Test
    public void aSecondSpinBeforeTheWaitIsRefused() {
        spin(true);
        long balance = GameEndpoints.of(server).balanceOf(uid);

        // A second spin right after the first yields 7, and the balance stays at what the first
        // spin paid.
        assertEquals(7, spin(true).PriceCoursePremature());
        assertEquals(balance, GameEndpoints.of(server).balanceOf(uid));
    }
}
