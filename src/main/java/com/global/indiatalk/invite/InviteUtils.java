/*
 * Static helpers for the invite feature: they open the share screen directly, open the
 * invite-friends screen only after BindAccountGuard reports a bound account, and read or delete
 * invite values kept in YoloCache under "sp_key_invite_" keys. Both open and openInviteFriends
 * funnel into startInviteFriends, so any change to how the invite screen is launched belongs
 * there.
 */
package com.global.indiatalk.invite;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.global.indiatalk.auth.BindAccountGuard;
import com.bribeza.base.cache.YoloCache;

public class InviteUtils {
    /**
     * Intent extra keys for the invite-friends screen; ShareActivity writes the same
     * "share_utm_campaign" string as a literal instead of using this constant.
     */
    public static final String SHARE_UTM_CAMPAIGN = "share_utm_campaign";
    public static final String SHARE_IMG = "share_img";
    public static final String SHARE_TEXT = "share_text";
    public static final String SHARE_CREDIT = "share_credit";

    /**
     * Deletes four cached invite values; the install-reward finished flag read by
     * isInstallRewardInvited is not among them, so it survives this call.
     */
    public static void clearInviteCache() {
        YoloCache.delete("sp_key_invite_current_count_credits");
        YoloCache.delete("sp_key_invite_current_count_users");
        YoloCache.delete("sp_key_invite_install_by_invite_code");
        YoloCache.delete("sp_key_invite_invite_remain_last_show_ts");
    }

    public static void open(@NonNull Context context, String utmCampaign) {
        openInviteFriends(context, utmCampaign, 0, 0);
    }

    public static void openShare(@NonNull Context context, String utmCampaign) {
        ShareActivity.open(context, utmCampaign);
    }

    public static void openInviteFriends(@NonNull Context context, String utmCampaign, int shareUtmImg, int credits) {
        startInviteFriends(context, utmCampaign, shareUtmImg, credits);
    }

    public static void startInviteFriends(@NonNull Context context, String utmCampaign, int shareUtmImg, int credits) {
        // The invite screen is started only from the onBound callback;
        // onBindRequired does nothing.
        BindAccountGuard.checkBindAccount(context, new BindAccountGuard.Callback() {
            @Override
            public void onBound() {
                // The anonymous callback captures context and the three arguments, so the Intent
                // carries the values passed to startInviteFriends.
                Intent intent = new Intent(context, com.global.indiatalk.invite.InviteFriendsActivity.class);
                intent.putExtra(SHARE_UTM_CAMPAIGN, utmCampaign);
                intent.putExtra(SHARE_IMG, shareUtmImg);
                intent.putExtra(SHARE_CREDIT, credits);
                com.global.indiatalk.base.util.ActivityLauncher.start(context, intent);
            }

            @Override
            public void onBindRequired() {

            }
        });
    }

    /**
     * judge Is Over A Week Or Longer
     */
    public static boolean isOverAWeek(long time) {
        // The threshold is 604,800,000 ms, which fits in an int, so the int product does not
        // overflow; a time in the future gives a negative difference and returns false, and
        // exactly seven days ago also returns false because the test is strict.
        return (System.currentTimeMillis() - time) > 1000 * 60 * 60 * 24 * 7;
    }

    public static boolean isInstallRewardInvited() {
        return YoloCache.getBoolean("sp_key_invite_install_reward_invited_finish", false);
    }
}
