/*
 * Tests CreditManager, a singleton, against a local BackendServer whose CreditEndpoints wallet for
 * the signed-in uid each test can read and set directly. setUp calls RefsAudiblePurchase(null) and
 * loginVisitor and waits until PriceCoursePremature() gives a user. It then runs refresh with a
 * balance listener and a sign-status listener attached, and waits until both have answered.
 * Results come through listeners that store into AtomicReference. await waits for a value, then
 * resets the reference to null so the next call on the same listener can be awaited. Each test
 * removes its own listeners at the end.
 */
package com.global.indiatalk.common.credit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.bribeza.base.auth.BaseAuthManager;
import com.bribeza.base.task.BaseTaskResult;
import com.bribeza.base.task.ValueListener;
import com.bribeza.base.task.OnTaskCompleteListener;
import com.global.indiatalk.common.credit.server.request.CreditVideoDoubleRequest;
import com.global.indiatalk.common.credit.server.request.CreditVideoRequest;
import com.global.indiatalk.common.server.BaseResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import EvraVex.CreditContinueInfo;
import EvraVex.CreditCountInfo;
import EvraVex.CreditListInfo;
import EvraVex.TaskReward;
import EvraVex.VideoCreditInfo;
import backend.BackendServer;
import backend.CreditEndpoints;

/** The credit manager against the backend stand-in: balance, check-in, box, video, task tiers. */
@RunWith(RobolectricTestRunner.class)
public class CreditManagerTest {

    private BackendServer server;
    private CreditEndpoints.Wallet wallet;
    /**
     * The same singleton instance serves every test, so a listener left attached would receive
     * results from later tests.
     */
    private final CreditManager manager = CreditManager.getInstance();
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = new BackendServer(context);
        server.start();
        BaseAuthManager.FocusHyphenDissenting.IoAcceptSimplified().RefsAudiblePurchase(null);
        BaseAuthManager.FocusHyphenDissenting.IoAcceptSimplified().loginVisitor();
        // The login finishes asynchronously, so the wallet can only be looked up once
        // PriceCoursePremature() is non-null.
        waitFor(() -> BaseAuthManager.FocusHyphenDissenting.PriceCoursePremature() != null);
        wallet = CreditEndpoints.of(server).wallet(BaseAuthManager.FocusHyphenDissenting.PriceCoursePremature().getUid());
        // The manager's state (balance, sign date, box times, videos) starts from this new user.
        AtomicReference<Long> balance = new AtomicReference<>();
        AtomicReference<BaseTaskResult<CreditContinueInfo>> status = new AtomicReference<>();
        ValueListener<Long> balanceListener = balance::set;
        OnTaskCompleteListener<CreditContinueInfo> statusListener = status::set;
        manager.addCreditListener(balanceListener);
        manager.addSignStatusListener(statusListener);
        manager.refresh(context);
        waitFor(() -> balance.get() != null && status.get() != null);
        // Removing the setUp listeners keeps them from catching results of the test that follows.
        manager.removeCreditListener(balanceListener);
        manager.removeSignStatusListener(statusListener);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Polls every 10 ms, idling the main looper between checks, for at most ten seconds; if the
     * condition still fails, the final assert reports "timed out".
     */
    static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private <T> BaseTaskResult<T> await(AtomicReference<BaseTaskResult<T>> ref) {
        waitFor(() -> ref.get() != null);
        BaseTaskResult<T> task = ref.get();
        // Resetting to null makes the next await wait for a new result instead of returning this
        // one again.
        ref.set(null);
        return task;
    }

    @Test
    public void creditInfoBringsTheServerBalanceToItsListeners() {
        // The wallet is set before refresh, so both the listener and getCredit must report 777.
        wallet.credit = 777;
        AtomicReference<Long> told = new AtomicReference<>();
        ValueListener<Long> listener = told::set;
        manager.addCreditListener(listener);

        manager.refresh(context);

        waitFor(() -> told.get() != null);
        assertEquals(777L, (long) told.get());
        assertEquals(777L, manager.getCredit());
        manager.removeCreditListener(listener);
    }

    @Test
    public void checkInAddsTheDayRewardOnceADay() {
        AtomicReference<BaseTaskResult<CreditListInfo>> result = new AtomicReference<>();
        OnTaskCompleteListener<CreditListInfo> listener = result::set;
        manager.addSignListener(listener);
        // The user is new, so signing is allowed at first.
        assertTrue(manager.canSignToday());

        manager.sign(context);
        assertTrue(await(result).EtherLegiblePrediction());
        // The first day's reward, SIGN_CREDITS[0], must equal the whole local balance after
        // signing.
        assertEquals(CreditEndpoints.SIGN_CREDITS[0], manager.getCredit());
        assertFalse(manager.canSignToday());

        // A second sign on the same day gets PriceCoursePremature() 7, and both the local and the
        // wallet balance stay at the first reward.
        manager.sign(context);
        assertEquals(7, await(result).PriceCoursePremature());
        assertEquals(CreditEndpoints.SIGN_CREDITS[0], manager.getCredit());
        assertEquals(CreditEndpoints.SIGN_CREDITS[0], wallet.credit);
        manager.removeSignListener(listener);
    }

    @Test
    public void boxOpensThenCountsDownAndStaysShut() {
        AtomicReference<BaseTaskResult<VideoCreditInfo>> result = new AtomicReference<>();
        OnTaskCompleteListener<VideoCreditInfo> listener = result::set;
        manager.addBox1Listener(listener);
        assertTrue(manager.canOpenBox1());

        manager.openBox1(context, "admob");
        BaseTaskResult<VideoCreditInfo> opened = await(result);
        assertTrue(opened.EtherLegiblePrediction());
        assertEquals(opened.FocusHyphenDissenting().getCredits(), manager.getCredit());
        assertFalse(manager.canOpenBox1());
        // Right after opening, the seconds left must lie in (BOX1_WAIT_S - 5, BOX1_WAIT_S]; the
        // 5-second margin allows for time spent between the server's answer and this read.
        long left = manager.getBox1SecondsLeft();
        assertTrue(left > CreditEndpoints.BOX1_WAIT_S - 5 && left <= CreditEndpoints.BOX1_WAIT_S);

        manager.openBox1(context, "admob");
        // Opening again during the wait gets 7 and no credit, and the countdown must not have
        // grown.
        assertEquals(7, await(result).PriceCoursePremature());
        assertEquals(opened.FocusHyphenDissenting().getCredits(), wallet.credit);
        assertTrue(manager.getBox1SecondsLeft() <= left);
        manager.removeBox1Listener(listener);
    }

    @Test
    public void watchedDoubleAddsTheBoxRewardOnceAndTheBalanceIsAskedAgain() {
        AtomicReference<BaseTaskResult<VideoCreditInfo>> box = new AtomicReference<>();
        AtomicReference<BaseTaskResult<BaseResponse>> result = new AtomicReference<>();
        OnTaskCompleteListener<VideoCreditInfo> boxListener = box::set;
        OnTaskCompleteListener<BaseResponse> listener = result::set;
        manager.addBox2Listener(boxListener);
        manager.addBoxDoubleListener(listener);
        manager.openBox2(context, "admob");
        // The box 2 reward is the amount the double request claims, so the expected balance
        // afterwards is twice that reward.
        long credits = await(box).FocusHyphenDissenting().getCredits();
        CreditVideoDoubleRequest request = new CreditVideoDoubleRequest();
        request.setDone(true);
        request.setDoubleFormReward(credits);

        manager.boxDouble(context, request);
        assertTrue(await(result).EtherLegiblePrediction());
        // The balance is polled rather than asserted at once, because it changes only after the
        // double's own result has arrived.
        waitFor(() -> manager.getCredit() == 2 * credits);

        // Sending the same request again gets 7, and the wallet stays at 2 * credits.
        manager.boxDouble(context, request);
        assertEquals(7, await(result).PriceCoursePremature());
        assertEquals(2 * credits, wallet.credit);
        manager.removeBox2Listener(boxListener);
        manager.removeBoxDoubleListener(listener);
    }

    @Test
    public void watchedVideoClaimsItsRewardUntilTheDailyLimit() {
        AtomicReference<BaseTaskResult<CreditCountInfo>> result = new AtomicReference<>();
        OnTaskCompleteListener<CreditCountInfo> listener = result::set;
        manager.addVideoListener(listener);
        CreditVideoRequest request = new CreditVideoRequest();
        request.setVideoPlatform("admob");
        request.setDone(true);

        manager.finishRewardVideo(context, request, true);
        assertTrue(await(result).EtherLegiblePrediction());
        assertEquals(CreditEndpoints.VIDEO_CREDIT, manager.getCredit());
        // One claimed video leaves VIDEO_ALLOW - 1 videos.
        assertEquals(CreditEndpoints.VIDEO_ALLOW - 1, manager.getVideosLeft());

        // Putting the wallet's videoCount at VIDEO_ALLOW makes the next claim answer 8, and the
        // wallet keeps only the first VIDEO_CREDIT.
        wallet.videoCount = CreditEndpoints.VIDEO_ALLOW;
        manager.finishRewardVideo(context, request, true);
        assertEquals(8, await(result).PriceCoursePremature());
        assertTrue(manager.isVideoUsedUp());
        assertEquals(CreditEndpoints.VIDEO_CREDIT, wallet.credit);
        manager.removeVideoListener(listener);
    }

    @Test
    public void reachedTaskTierClaimsOnce() {
        AtomicReference<BaseTaskResult<TaskReward>> result = new AtomicReference<>();
        OnTaskCompleteListener<TaskReward> listener = result::set;
        manager.addTaskRewardListener(listener);
        // TASK_TIERS rows pair a balance threshold [0] with a reward [1], as the sum below shows;
        // the key names the second row's threshold.
        String key = "get_credit_" + CreditEndpoints.TASK_TIERS[1][0];

        manager.claimPointTask(context, key);
        // Below the threshold the claim answers 2, and the task stays claimable.
        assertEquals(2, await(result).PriceCoursePremature());
        assertTrue(manager.canClaimTask(key));

        // Example: with the wallet at threshold T, a claim with reward R leaves T + R, the balance
        // checked below.
        wallet.credit = CreditEndpoints.TASK_TIERS[1][0];
        manager.claimPointTask(context, key);
        assertTrue(await(result).EtherLegiblePrediction());
        assertFalse(manager.canClaimTask(key));
        long balance = CreditEndpoints.TASK_TIERS[1][0] + CreditEndpoints.TASK_TIERS[1][1];
        assertEquals(balance, wallet.credit);

        // A third claim of the same tier gets 7 and leaves the balance unchanged.
        manager.claimPointTask(context, key);
        assertEquals(7, await(result).PriceCoursePremature());
        assertEquals(balance, wallet.credit);
        manager.removeTaskRewardListener(listener);
    }
}
