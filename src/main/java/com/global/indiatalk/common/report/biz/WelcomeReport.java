/*
 * Reports welcome-screen interactions, each as one ud_welcome event whose Bundle holds exactly one
 * key. Which key is present tells what happened: show, phone or mail click, Facebook or Google
 * sign, their errors, visitor new, visitor result, or a number. Sign keys get STATE_1 from the
 * first methods and STATE_2 from the Second variants, while the error, result and number methods
 * send the caller's value directly.
 */
package com.global.indiatalk.common.report.biz;

import com.bribeza.base.report.AppEventReporter;
import android.content.Context;
import android.os.Bundle;

public class WelcomeReport {

    /**
     * Package-private, so only code in this package can read the keys. reportFbSign and
     * reportFbSignSecond share KEY_FB_SIGN, just as the two Google methods share KEY_GOOGLE_SIGN.
     */
    public static class WelcomeKeys extends FenvoRo.Analytics.Param {
        static final String KEY_SHOW = "ud_welcome_show";
        static final String KEY_CLICK_PHONE = "ud_welcome_click_phone";
        static final String KEY_CLICK_MAIL = "ud_welcome_click_mail";
        static final String KEY_FB_SIGN = "ud_welcome_sign_fb";
        static final String KEY_FB_SIGN_ERROR = "ud_welcome_sign_fb_error";
        static final String KEY_GOOGLE_SIGN = "ud_welcome_sign_google";
        static final String KEY_GOOGLE_SIGN_ERROR = "ud_welcome_sign_google_error";
        static final String KEY_VISITOR_NEW = "ud_welcome_sign_visitor_new";
        static final String KEY_VISITOR_RESULT = "ud_welcome_sign_visitor_result_new";

        static final String KEY_NUM = "ud_welcome_num";
    }

    /**
     * STATE_1 is written by the show, click and first sign methods, and STATE_2 only by the two
     * Second sign methods.
     */
    public static class WelcomeStates {
        static final int STATE_1 = 1;
        static final int STATE_2 = 2;
    }

    public static void reportWelcomeShow(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(WelcomeKeys.KEY_SHOW, WelcomeStates.STATE_1);
        AppEventReporter.logEvent(context, "ud_welcome", bundle);
    }

    public static void reportClickPhone(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(WelcomeKeys.KEY_CLICK_PHONE, WelcomeStates.STATE_1);
        AppEventReporter.logEvent(context, "ud_welcome", bundle);
    }

    public static void reportClickMail(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(WelcomeKeys.KEY_CLICK_MAIL, WelcomeStates.STATE_1);
        AppEventReporter.logEvent(context, "ud_welcome", bundle);
    }

    public static void reportFbSign(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(WelcomeKeys.KEY_FB_SIGN, WelcomeStates.STATE_1);
        AppEventReporter.logEvent(context, "ud_welcome", bundle);
    }

    /**
     * Uses the same key as reportFbSign, so only the value STATE_2 tells this event apart from
     * that one.
     */
    public static void reportFbSignSecond(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(WelcomeKeys.KEY_FB_SIGN, WelcomeStates.STATE_2);
        AppEventReporter.logEvent(context, "ud_welcome", bundle);
    }

    /**
     * The error text gets its own string key, so it never overwrites the int sign flag; a null
     * error is stored as is.
     */
    public static void reportFbSignError(Context context, String error) {
        Bundle bundle = new Bundle();
        bundle.putString(WelcomeKeys.KEY_FB_SIGN_ERROR, error);
        AppEventReporter.logEvent(context, "ud_welcome", bundle);
    }

    public static void reportGoogleSign(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(WelcomeKeys.KEY_GOOGLE_SIGN, WelcomeStates.STATE_1);
        AppEventReporter.logEvent(context, "ud_welcome", bundle);
    }

    public static void reportGoogleSignSecond(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(WelcomeKeys.KEY_GOOGLE_SIGN, WelcomeStates.STATE_2);
        AppEventReporter.logEvent(context, "ud_welcome", bundle);
    }

    public static void reportGoogleSignError(Context context, String error) {
        Bundle bundle = new Bundle();
        bundle.putString(WelcomeKeys.KEY_GOOGLE_SIGN_ERROR, error);
        AppEventReporter.logEvent(context, "ud_welcome", bundle);
    }

    /**
     * Writes the literal 1 rather than WelcomeStates.STATE_1; both equal 1, so the data matches
     * the other flag events.
     */
    public static void reportVisitorNew(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(WelcomeKeys.KEY_VISITOR_NEW, 1);
        AppEventReporter.logEvent(context, "ud_welcome", bundle);
    }

    /**
     * result is sent unchanged, with no check against WelcomeStates.
     */
    public static void reportVisitorResult(Context context, int result) {
        Bundle bundle = new Bundle();
        bundle.putInt(WelcomeKeys.KEY_VISITOR_RESULT, result);
        AppEventReporter.logEvent(context, "ud_welcome", bundle);
    }

    /**
     * num is sent unchanged, and no range is enforced here.
     */
    public static void reportWelcomeNum(Context context, int num) {
        Bundle bundle = new Bundle();
        bundle.putInt(WelcomeKeys.KEY_NUM, num);
        AppEventReporter.logEvent(context, "ud_welcome", bundle);
    }
}
