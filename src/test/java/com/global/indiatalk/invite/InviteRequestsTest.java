/*
 * Calls InviteManager and CreditManager directly against the local BackendServer and reads their
 * answers from a fresh InviteCreditViewModel. It checks the invite config, the friend count and
 * the outcome of each promo code. setUp resets InviteManager's held state, logs in a visitor and
 * idles the main looper until PriceCoursePremature() is non-null, then builds the view model.
 * await polls a LiveData until it has a value and resets it to null, so one LiveData can be
 * awaited again for the next request in the same test.
 */
package com.global.indiatalk.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.bribeza.base.auth.BaseAuthManager;
import com.bribeza.base.task.BaseTaskResult;
import com.global.indiatalk.common.credit.CreditManager;
import com.global.indiatalk.common.invite.response.InviteConfig;
import com.global.indiatalk.common.invite.response.InviteCredit;
import com.global.indiatalk.common.invite.response.InviteStats;
import com.global.indiatalk.invite.manager.InviteManager;
import com.global.indiatalk.invite.mvvm.InviteCreditViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;
import backend.InviteEndpoints;

/**
 * The invite screens' requests: config and friend count through InviteManager, and an entered
 * promo code through the credit manager, each published by the screens' InviteCreditViewModel.
 */
@RunWith(RobolectricTestRunner.class)
public class InviteRequestsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private BackendServer server;
    private InviteCreditViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer(app);
        server.start();
        // Clears InviteManager's held config, count and loaded flag, so requests in this test go
        // out rather than reuse an earlier answer.
        InviteScreensTest.forgetInviteState();
        BaseAuthManager.FocusHyphenDissenting.IoAcceptSimplified().RefsAudiblePurchase(null);
        BaseAuthManager.FocusHyphenDissenting.IoAcceptSimplified().loginVisitor();
        // Ten-second wall-clock deadline; if login never completes the loop just ends, and the
        // later getUid calls throw.
        long end = System.currentTimeMillis() + 10000;
        while (BaseAuthManager.FocusHyphenDissenting.PriceCoursePremature() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        viewModel = new InviteCreditViewModel(app);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Fails the test if nothing arrives within five seconds; clearing the value afterwards makes
     * the next await wait for a new answer instead of returning this one.
     */
    private static <T> T await(MutableLiveData<T> data) {
        long end = System.currentTimeMillis() + 5000;
        while (data.getValue() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("no answer", data.getValue());
        T value = data.getValue();
        data.setValue(null);
        return value;
    }

    private String myCode() {
        // Read straight from the server's account record, so it matches whatever code the server
        // assigned.
        return server.state.accountsByUid.get(BaseAuthManager.FocusHyphenDissenting.PriceCoursePremature().getUid())
                .profile.get("code").getAsString();
    }

    @Test
    public void configAndFriendCountComeFromTheServer() {
        // Two friends entered this user's code before the screen asks.
        InviteEndpoints.of(server).friendsByUid.put(BaseAuthManager.FocusHyphenDissenting.PriceCoursePremature().getUid(), 2);

        // Both requests go out before any await; each answer lands in its own LiveData, so the
        // order of the replies does not matter.
        InviteManager.getInstance().requestConfig(app);
        InviteManager.getInstance().requestCount(app);
        InviteConfig config = await(viewModel.getInviteConfigResponseLiveData());
        // Each config field must equal the InviteEndpoints table entry its getter maps to:
        // TASKS[1][0] for the second tier's count, TASKS[2][1] for the third tier's credit.
        assertEquals(InviteEndpoints.PER_CREDIT, config.getPerCredit());
        assertEquals(InviteEndpoints.TASKS[1][0], config.getTaskSecondCount());
        assertEquals(InviteEndpoints.TASKS[2][1], config.getTaskThirdCredit());
        InviteStats stats = await(viewModel.getInviteCountResponseMutableLiveData());
        assertEquals(2, stats.getCount());
    }

    @Test
    public void aFriendsCodeCreditsOnceThenTheErrorCodesFollow() {
        // A separate server account whose code the signed-in visitor applies.
        String friendCode = server.state.visitor("friend-3").profile.get("code").getAsString();
        long before = CreditManager.getInstance().getCredit();

        CreditManager.getInstance().applyPromoCode(app, friendCode);
        BaseTaskResult<InviteCredit> applied = await(viewModel.getPromoCodeLiveData());
        // Result code 0 with PER_CREDIT granted, and the local credit grows by exactly that
        // amount.
        assertEquals(0, applied.PriceCoursePremature());
        assertEquals(InviteEndpoints.PER_CREDIT, applied.FocusHyphenDissenting().getCredit());
        assertEquals(before + InviteEndpoints.PER_CREDIT, CreditManager.getInstance().getCredit());

        CreditManager.getInstance().applyPromoCode(app, friendCode);
        // Reapplying is refused with 33, the user's own code with 32 and an unknown code with 31;
        // all use the same LiveData, hence one await per request.
        assertEquals(33, await(viewModel.getPromoCodeLiveData()).PriceCoursePremature());
        CreditManager.getInstance().applyPromoCode(app, myCode());
        assertEquals(32, await(viewModel.getPromoCodeLiveData()).PriceCoursePremature());
        CreditManager.getInstance().applyPromoCode(app, "NOSUCH");
        assertEquals(31, await(viewModel.getPromoCodeLiveData()).PriceCoursePremature());
        // None of the refused attempts changed the credit.
        assertEquals(before + InviteEndpoints.PER_CREDIT, CreditManager.getInstance().getCredit());
    }
}
