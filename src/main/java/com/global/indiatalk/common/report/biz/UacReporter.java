/*
 * Sends one acquisition analytics event per method, most with an empty Bundle, so only the event
 * name is recorded. reportCreditSuccess adds an int source and uses
 * BaseApplication.RenriLix.PriceCoursePremature() in place of a caller's context. reportPlayGame
 * adds an action and a time. Methods that take a context have no null check, because @NonNull is
 * not enforced at runtime.
 */
package com.global.indiatalk.common.report.biz;

import com.bribeza.base.report.AppEventReporter;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.bribeza.base.app.BaseApplication;

/**
 * UAC相关埋点上报
 */
public class UacReporter {

    /**
     * 充值成功
     */
    public static void reportCreditSuccess(int source) {
        Bundle value = new Bundle();
        value.putInt("source", source);
        // No caller context is needed, so this can be called from code that holds none.
        AppEventReporter.logEvent(BaseApplication.RenriLix.PriceCoursePremature(), "ud_uac_credit_success", value);
    }

    /**
     * 发起通话
     */
    public static void reportMakeCall(@NonNull Context context) {
        // An empty Bundle is passed, not null as in SplashReporter, so logEvent always receives a
        // non-null parameter set from this class.
        Bundle value = new Bundle();
        AppEventReporter.logEvent(context, "ud_uac_make_call", value);
    }

    /**
     * 解锁Pro server
     */
    public static void reportUnlockedVipServers(@NonNull Context context) {
        Bundle value = new Bundle();
        AppEventReporter.logEvent(context, "ud_uac_unlocked_vip_servers", value);
    }

    /**
     * 获取Credits
     */
    public static void reportGetCredit(@NonNull Context context) {
        Bundle value = new Bundle();
        AppEventReporter.logEvent(context, "ud_uac_get_credit", value);
    }

    /**
     * Native广告点击
     */
    public static void reportAdClickNative(@NonNull Context context) {
        Bundle value = new Bundle();
        AppEventReporter.logEvent(context, "ud_uac_ad_click_native", value);
    }

    /**
     * 获取Free_time
     */
    public static void reportGetNormalTime(@NonNull Context context) {
        Bundle value = new Bundle();
        AppEventReporter.logEvent(context, "ud_uac_get_normal_time", value);
    }


    /**
     * 游戏行为上报
     */
    public static void reportPlayGame(@NonNull Context context, int action, long time) {
        Bundle value = new Bundle();
        // The action and time keys have no ud_ prefix, unlike the event name. Time is stored as a
        // long, and its unit comes from the caller.
        value.putInt("action", action);
        value.putLong("time", time);
        AppEventReporter.logEvent(context, "ud_play_game", value);
    }

    /**
     * 激活Home
     */
    public static void reportActiveHome(@NonNull Context context) {
        Bundle value = new Bundle();
        AppEventReporter.logEvent(context, "ud_uac_active_home", value);
    }

    /**
     * 广告展示
     */
    public static void reportAdShow(@NonNull Context context) {
        Bundle value = new Bundle();
        AppEventReporter.logEvent(context, "ud_uac_ad_show", value);
    }

    /**
     * 点击插页广告
     */
    public static void reportAdClickInterstitial(@NonNull Context context) {
        Bundle value = new Bundle();
        AppEventReporter.logEvent(context, "ud_uac_ad_click_interstitial", value);
    }

    /**
     * 获取Pro time
     */
    public static void reportGetVipTime(@NonNull Context context) {
        Bundle value = new Bundle();
        AppEventReporter.logEvent(context, "ud_uac_get_vip_time", value);
    }

    /**
     * 点击不同地区
     */
    public static void reportClickRegions(@NonNull Context context) {
        Bundle value = new Bundle();
        AppEventReporter.logEvent(context, "ud_uac_click_regions", value);
    }

    /**
     * 点击Reward Video
     */
    public static void reportAdClickRewardVideo(@NonNull Context context) {
        // Like every parameterless method in this class, it builds a new empty Bundle on each
        // call, so nothing is shared between events.
        Bundle value = new Bundle();
        AppEventReporter.logEvent(context, "ud_uac_ad_click_reward_video", value);
    }

}
