package com.global.indiatalk.call.result;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.bribeza.base.auth.BaseAuthManager;
import com.bribeza.base.auth.bean.User;
import com.bribeza.base.cache.YoloCache;
import com.global.indiatalk.call.CallingInfo;
import com.global.indiatalk.common.call.Callee;
import com.global.indiatalk.common.call.CalleeInfo;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Which cards the call result shows, from the call's seconds, the credits left and the profile. */
@RunWith(RobolectricTestRunner.class)
public class CallResultConditionsTest {

    @Test
    public void cardsFollowTheCallLengthCreditsAndProfile() {
        Context context = RuntimeEnvironment.getApplication();
        YoloCache.init(context);
        BaseAuthManager.FocusHyphenDissenting.setCurrentUser(new Gson().fromJson(
                "{\"uid\":\"100001\",\"profile\":{\"is_visible_reward_invite\":true}}", User.class));

        // Like from 5 seconds, invite from 10, and then no share while the invite reward shows.
        assertFalse(CallResultConditions.shouldShowLike(new CallingInfo("c", 4, 0)));
        assertTrue(CallResultConditions.shouldShowLike(new CallingInfo("c", 5, 10)));
        assertFalse(CallResultConditions.shouldShowInvite(new CallingInfo("c", 9, 10), context));
        assertTrue(CallResultConditions.shouldShowInvite(new CallingInfo("c", 10, 10), context));
        assertFalse(CallResultConditions.shouldShowShare(new CallingInfo("c", 10, 10), context));
        // Once rated, no like card.
        YoloCache.put(CallResultKeys.FEEDBACK_RATE, true);
        assertFalse(CallResultConditions.shouldShowLike(new CallingInfo("c", 60, 10)));

        // The credit card shows below two minutes at the line's rate.
        Callee callee = new Callee();
        callee.info = new Gson().fromJson("{\"credit_rate\":10,\"high_credit_rate\":20}", CalleeInfo.class);
        assertTrue(CallResultConditions.shouldShowCreditCard(callee, 19));
        assertFalse(CallResultConditions.shouldShowCreditCard(callee, 20));
        BaseAuthManager.FocusHyphenDissenting.setCurrentUser(null);
    }
}
