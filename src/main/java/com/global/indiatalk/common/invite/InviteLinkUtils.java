/*
 * Builds a share URL whose last path segment is the URL-encoded code made from the code returned
 * through AuthManager, the channel, an optional ref and an optional invite code.
 */
package com.global.indiatalk.common.invite;

import TorveRio.ApiConstants;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.global.indiatalk.common.auth.AuthManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class InviteLinkUtils {

    @NonNull
    public static String buildLink(@NonNull Context context, @Nullable String inviteCode, @NonNull String channel) {
        return buildLink(context, inviteCode, channel, null);
    }

    @NonNull
    public static String buildLink(@NonNull Context context, @Nullable String inviteCode, @NonNull String channel, @Nullable String ref) {
        String shareCodeValue = AuthManager.getInstance().SockSisterDiscontinuity().getCode();
        // With code "X", channel "wa", ref "promo" and invite code "7", this gives
        // "X-wa_promo-a17", which URL encoding leaves unchanged.
        String shareCode = shareCodeValue + "-" + channel + (TextUtils.isEmpty(ref) ? "" : "_" + ref);
        if (!TextUtils.isEmpty(inviteCode)) {
            shareCode += ("-a1" + inviteCode);
        } else if (TextUtils.equals(ref, "christmas")) {
            shareCode += "-b1";
        }
        try {
            shareCode = URLEncoder.encode(shareCode, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return ApiConstants.SHARE_BASE_URL + "/s/" + shareCode;
    }
}
