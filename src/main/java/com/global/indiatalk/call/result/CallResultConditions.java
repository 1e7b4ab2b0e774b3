/*
 * Decides which optional sections the call result screen shows, from the call duration, cached
 * feedback flags, the signed-in user's profile and the remaining credit. Invite and share split on
 * the reward-invite flag, so at most one of them applies to any call. The credit card rule
 * compares credit left against twice a per-unit value.
 */
package com.global.indiatalk.call.result;

import android.content.Context;

import com.global.indiatalk.call.CallingInfo;
import com.global.indiatalk.common.call.Callee;
import com.bribeza.base.auth.BaseAuthManager;
import com.bribeza.base.auth.bean.User;
import com.bribeza.base.cache.YoloCache;

/**
 * Thresholds compare against the call duration and include the threshold; a null CallingInfo
 * never qualifies.
 */
public class CallResultConditions {

    /**
     * Public because the result screen also uses it to gate the stars dialog; with 10, a call of
     * duration 10 qualifies and 9 does not.
     */
    public static int inviteThreshold = 10;
    private static int shareThreshold = 5;
    private static int creditMultiplier = 2;

    public static boolean shouldShowInvite(CallingInfo callingInfo, Context context) {
        if (!meetsInviteThreshold(callingInfo)) {
            return false;
        }

        return isRewardInviteVisible(context);
    }

    public static boolean shouldShowLike(CallingInfo callingInfo) {

        // Once the rate flag is cached as true, the like section never shows again, whatever the
        // duration.
        if (((boolean) YoloCache.getBoolean(CallResultKeys.FEEDBACK_RATE, false))) {
            return false;
        }

        return meetsShareThreshold(callingInfo);
    }

    /**
     * A missing user or profile counts as not visible, which hides invite and leaves share open.
     */
    private static boolean isRewardInviteVisible(Context context) {
        User user = BaseAuthManager.FocusHyphenDissenting.PriceCoursePremature();
        if (user == null) {
            return false;
        }

        if (user.getUserProfile() == null) {
            return false;
        }

        return user.getUserProfile().isVisibleRewardInvite();
    }

    private static boolean meetsInviteThreshold(final CallingInfo callingInfo) {
        if (null == callingInfo) {
            return false;
        }
        return callingInfo.duration >= inviteThreshold;
    }

    private static boolean meetsShareThreshold(final CallingInfo callingInfo) {
        if (null == callingInfo) {
            return false;
        }
        return callingInfo.duration >= shareThreshold;
    }

    public static boolean shouldShowReview(CallingInfo callingInfo) {

        // Same shape as shouldShowLike, but keyed on the separate review flag.
        if (((boolean) YoloCache.getBoolean(CallResultKeys.FEEDBACK_REVIEW, false))) {
            return false;
        }

        return meetsShareThreshold(callingInfo);
    }

    public static boolean shouldShowShare(CallingInfo callingInfo,
                                          Context context) {
        if (!meetsShareThreshold(callingInfo)) {
            return false;
        }

        return !isRewardInviteVisible(context);
    }

    public static boolean shouldShowCreditCard(Callee callee, long remainCredit) {
        if (callee == null) {
            return false;
        }

        if (callee.info != null) {
            // Example: a per-unit value of 5 gives a cutoff of 10, so 9 credits show the card and
            // 10 do not.
            return remainCredit < creditMultiplier * (Long) com.global.indiatalk.call.utils.CallKeyUtils.getHdLineKey(callee.info).first;
        } else {
            // Same rule on callId, e.g. 3 means below 6.
            return remainCredit < creditMultiplier * callee.callId;
        }
    }

}
