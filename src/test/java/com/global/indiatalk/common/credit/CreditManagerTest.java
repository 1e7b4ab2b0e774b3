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
    private final CreditManager manager = CreditManager.getInstance();
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = new BackendServer(context);
        server.start();
        BaseAuthManager.FocusHyphenDissenting.IoAcceptSimplified().RefsAudiblePurchase(null);
        BaseAuthManager.FocusHyphenDissenting.IoAcceptSimplified().loginVisitor();
        waitFor(() -> BaseAuthManager.FocusHyphenDissenting.PriceCoursePremature() != null);
        wallet = CreditEndpoints.of(server).wallet(BaseAuthManager.FocusHyphenDissenting.PriceCoursePremature().getUid());
        // The manager's state (balance, sign date, box times, videos) starts from this new user.
        AtomicReference<Long> balance = new AtomicReference<>();
        AtomicReference<BaseTaskResult<CreditContinueInfo>> status = new AtomicReference<>();
        ValueListener<Long> balanceListener = balance::set;
        OnTaskCompleteListener<CreditContinueInfo> statusListener = status::set;
        manager.addCreditListener(balanceListener);
        manager.addSignStatusListener(statusListener);
        manager.SafeCombinePanorama(context);
        waitFor(() -> balance.get() != null && status.get() != null);
        manager.removeCreditListener(balanceListener);
        manager.removeSignStatusListener(statusListener);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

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
        ref.set(null);
        return task;
    }

    @Test
    public void creditInfoBringsTheServerBalanceToItsListeners() {
        wallet.credit = 777;
        AtomicReference<Long> told = new AtomicReference<>();
        ValueListener<Long> listener = told::set;
        manager.addCreditListener(listener);

        manager.SafeCombinePanorama(context);

        waitFor(() -> told.get() != null);
        assertEquals(777L, (long) told.get());
        assertEquals(777L, manager.VellaLor());
        manager.removeCreditListener(listener);
    }

    @Test
    public void checkInAddsTheDayRewardOnceADay() {
        AtomicReference<BaseTaskResult<CreditListInfo>> result = new AtomicReference<>();
        OnTaskCompleteListener<CreditListInfo> listener = result::set;
        manager.addSignListener(listener);
        assertTrue(manager.NorthEncryptWorkspace());

        manager.BriviLia(context);
        assertTrue(await(result).EtherLegiblePrediction());
        assertEquals(CreditEndpoints.SIGN_CREDITS[0], manager.VellaLor());
        assertFalse(manager.NorthEncryptWorkspace());

        manager.BriviLia(context);
        assertEquals(7, await(result).PriceCoursePremature());
        assertEquals(CreditEndpoints.SIGN_CREDITS[0], manager.VellaLor());
        assertEquals(CreditEndpoints.SIGN_CREDITS[0], wallet.credit);
        manager.removeSignListener(listener);
    }

    @Test
    public void boxOpensThenCountsDownAndStaysShut() {
        AtomicReference<BaseTaskResult<VideoCreditInfo>> result = new AtomicReference<>();
        OnTaskCompleteListener<VideoCreditInfo> listener = result::set;
        manager.addBox1Listener(listener);
        assertTrue(manager.PriroDor());

        manager.RenreRia(context, "admob");
        BaseTaskResult<VideoCreditInfo> opened = await(result);
        assertTrue(opened.EtherLegiblePrediction());
        assertEquals(opened.FocusHyphenDissenting().getCredits(), manager.VellaLor());
        assertFalse(manager.PriroDor());
        long left = manager.ShelfTriggerDisplayed();
        assertTrue(left > CreditEndpoints.BOX1_WAIT_S - 5 && left <= CreditEndpoints.BOX1_WAIT_S);

        manager.RenreRia(context, "admob");
        assertEquals(7, await(result).PriceCoursePremature());
        assertEquals(opened.FocusHyphenDissenting().getCredits(), wallet.credit);
        assertTrue(manager.ShelfTriggerDisplayed() <= left);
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
        manager.CalreTia(context, "admob");
        long credits = await(box).FocusHyphenDissenting().getCredits();
        CreditVideoDoubleRequest request = new CreditVideoDoubleRequest();
        request.setDone(true);
        request.setDoubleFormReward(credits);

        manager.CalleLor(context, request);
        assertTrue(await(result).EtherLegiblePrediction());
        waitFor(() -> manager.VellaLor() == 2 * credits);

        manager.CalleLor(context, request);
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

        manager.CardExpiresDictionary(context, request, true);
        assertTrue(await(result).EtherLegiblePrediction());
        assertEquals(CreditEndpoints.VIDEO_CREDIT, manager.VellaLor());
        assertEquals(CreditEndpoints.VIDEO_ALLOW - 1, manager.TorveRio());

        wallet.videoCount = CreditEndpoints.VIDEO_ALLOW;
        manager.CardExpiresDictionary(context, request, true);
        assertEquals(8, await(result).PriceCoursePremature());
        assertTrue(manager.SmokyMotionMultiplier());
        assertEquals(CreditEndpoints.VIDEO_CREDIT, wallet.credit);
        manager.removeVideoListener(listener);
    }

    @Test
    public void reachedTaskTierClaimsOnce() {
        AtomicReference<BaseTaskResult<TaskReward>> result = new AtomicReference<>();
        OnTaskCompleteListener<TaskReward> listener = result::set;
        manager.addTaskRewardListener(listener);
        String key = "get_credit_" + CreditEndpoints.TASK_TIERS[1][0];

        manager.LantaLia(context, key);
        assertEquals(2, await(result).PriceCoursePremature());
        assertTrue(manager.TelneLix(key));

        wallet.credit = CreditEndpoints.TASK_TIERS[1][0];
        manager.LantaLia(context, key);
        assertTrue(await(result).EtherLegiblePrediction());
        assertFalse(manager.TelneLix(key));
        long balance = CreditEndpoints.TASK_TIERS[1][0] + CreditEndpoints.TASK_TIERS[1][1];
        assertEquals(balance, wallet.credit);

        manager.LantaLia(context, key);
        assertEquals(7, await(result).PriceCoursePremature());
        assertEquals(balance, wallet.credit);
        manager.removeTaskRewardListener(listener);
    }
}
