/*
 * Drives CallResultActivity through Robolectric with a Callee and a CallingInfo packed in the
 * launch Intent, then checks which result card fragment is attached and what the add-contact and
 * call-again buttons open. Each test initialises Utils and pauses the shadow Choreographer, sets
 * the signed-in user with signIn, and only then builds screens with showResult, because the card
 * choice reads the profile. Every controller showResult builds is kept in mShown, so tearDown can
 * run each one down to destroyed and clear the user.
 */
package com.global.indiatalk.call.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.Utils;
import com.bribeza.base.auth.BaseAuthManager;
import com.bribeza.base.auth.bean.User;
import com.global.indiatalk.R;
import com.global.indiatalk.base.i18n.phonenumber.PhoneNumber;
import com.global.indiatalk.call.CallingInfo;
import com.global.indiatalk.call.CallHelper;
import com.global.indiatalk.call.confirm.CallConfirmDialogFragment;
import com.global.indiatalk.call.result.fragment.ResultInviteFragment;
import com.global.indiatalk.call.result.fragment.ResultShareFragment;
import com.global.indiatalk.common.call.Callee;
import com.global.indiatalk.common.call.CalleeInfo;
import com.global.indiatalk.common.contact.ContactData;
import com.global.indiatalk.contact.AddContactActivity;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The result screen: its invite or share card as the call's seconds and the profile decide, and
 * adding the number to the contacts or calling it again.
 */
@RunWith(RobolectricTestRunner.class)
public class CallResultActivityTest {

    /**
     * Controllers in the order showResult built them, including ones whose setup failed, because
     * they are added before setup runs.
     */
    private final List<ActivityController<CallResultActivity>> mShown = new ArrayList<>();

    @After
    public void tearDown() {
        // screens left open would go on observing the credit singleton in later tests
        for (ActivityController<CallResultActivity> controller : mShown) {
            // The steps run in lifecycle order, backwards from the resumed state that setup()
            // leaves the activity in.
            controller.pause().stop().destroy();
        }
        // Runs after the loop, so no screen is still alive when the user becomes null.
        BaseAuthManager.FocusHyphenDissenting.setCurrentUser(null);
    }

    @After
    public void closeDatabase() throws Exception {
        // JUnit gives no order between two @After methods in one class, so this must not rely on
        // tearDown having run first.
        com.global.indiatalk.common.db.DatabaseManagerTest.closeSingleton();
    }

    /**
     * The same 12-second call shows ResultInviteFragment when the profile's reward invite is
     * visible and ResultShareFragment when it is hidden, and each time the other container stays
     * empty.
     */
    @Test
    public void longCallShowsTheInviteCardOrElseTheShareCard() {
        Utils.init(RuntimeEnvironment.getApplication());
        // Set before any activity is built, so every screen in this test is created while it is
        // paused.
        ShadowChoreographer.setPaused(true);

        signIn(true);
        CallResultActivity invite = showResult(12);
        assertTrue(invite.getSupportFragmentManager().findFragmentById(R.id.invite_call_result_layout) instanceof ResultInviteFragment);
        assertNull(invite.getSupportFragmentManager().findFragmentById(R.id.share_call_result_layout));

        signIn(false);
        CallResultActivity share = showResult(12);
        assertTrue(share.getSupportFragmentManager().findFragmentById(R.id.share_call_result_layout) instanceof ResultShareFragment);
        assertNull(share.getSupportFragmentManager().findFragmentById(R.id.invite_call_result_layout));

        // The profile is still the one from signIn(false), so only the call length differs from
        // the share case above.
        CallResultActivity shortCall = showResult(3);
        assertNull(shortCall.getSupportFragmentManager().findFragmentById(R.id.share_call_result_layout));
    }

    @Test
    public void aNumberNotInContactsCanBeAddedOrCalledAgain() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        ShadowChoreographer.setPaused(true);
        signIn(false);

        // No card is needed here, so the 3-second call keeps the screen to its contact buttons.
        CallResultActivity result = showResult(3);
        View addContact = result.findViewById(R.id.iv_add_contact_call_result);
        // the contacts lookup answers on the main thread
        waitFor(addContact::hasOnClickListeners);
        // A click made before the listener is attached would do nothing, which is why the test
        // waits for hasOnClickListeners first.
        addContact.performClick();
        Intent add = shadowOf(result).getNextStartedActivity();
        assertEquals(AddContactActivity.class.getName(), add.getComponent().getClassName());
        // Both extras come from the PhoneNumber that showResult builds, so region "IN" and
        // 9876543210 must match it.
        assertEquals("IN", add.getStringExtra("RegionCode"));
        assertEquals(9876543210L, add.getLongExtra("NationalNumber", 0));
        assertTrue(result.isFinishing());

        // A fresh screen is built because the previous one is already finishing.
        CallResultActivity again = showResult(3);
        again.findViewById(R.id.iv_call_contact_call_result).performClick();
        // The dialog is polled with waitFor instead of being looked up right after the click.
        assertTrue(waitFor(() -> again.getSupportFragmentManager()
                .findFragmentByTag("call_confirm_dialog_show_tag") instanceof CallConfirmDialogFragment));
    }

    /**
     * Hands the condition and the 5000 limit to AuthTestSupport.idleUntil and returns its answer,
     * so a caller can assert on it or ignore it.
     */
    private static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        return com.global.indiatalk.auth.AuthTestSupport.idleUntil(condition, 5000);
    }

    /**
     * The flag is joined into the JSON as a bare true or false literal, so Gson reads it as a
     * boolean.
     */
    private static void signIn(boolean rewardInviteVisible) {
        BaseAuthManager.FocusHyphenDissenting.setCurrentUser(new Gson().fromJson(
                "{\"uid\":\"100001\",\"profile\":{\"is_visible_reward_invite\":" + rewardInviteVisible + "}}", User.class));
    }

    /**
     * Every screen gets the same callee: Ravi at IN, dial code 91, number 9876543210, with rates
     * 10 and 20. Only the call's seconds vary, and the last CallingInfo argument is always 10.
     */
    private CallResultActivity showResult(long seconds) {
        Callee callee = new Callee();
        callee.contact = new ContactData("Ravi", new PhoneNumber("IN", 91, 9876543210L), "");
        callee.info = new Gson().fromJson("{\"credit_rate\":10,\"high_credit_rate\":20}", CalleeInfo.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CallResultActivity.class);
        intent.putExtra(CallHelper.EXTRA_CALLEE, callee);
        intent.putExtra(CallHelper.EXTRA_CALLING_INFO, new CallingInfo("call-1", seconds, 10));
        ActivityController<CallResultActivity> controller = Robolectric.buildActivity(CallResultActivity.class, intent);
        mShown.add(controller);
        // setup() drives the activity through create, start and resume before it is returned.
        return controller.setup().get();
    }
}
