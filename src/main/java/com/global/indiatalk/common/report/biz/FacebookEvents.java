/*
 * Sends app events through the Facebook SDK's AppEventsLogger. The four parameterless methods log
 * fixed standard event names, logPurchase adds currency, content type and content JSON with a
 * value, and the two ad methods tag an ad type. Each method creates a new logger from the given
 * context and catches Throwable around the whole call, so any SDK failure, including an Error, is
 * printed and swallowed instead of reaching the caller.
 */
package com.global.indiatalk.common.report.biz;

import android.content.Context;
import android.os.Bundle;

import com.facebook.appevents.AppEventsLogger;

public class FacebookEvents {

    public static void logActivateApp(Context context) {
        // Catching Throwable rather than Exception means the caller gets no signal when the event
        // was not sent.
        try {
            AppEventsLogger logger = AppEventsLogger.newLogger(context);
            logger.logEvent("fb_mobile_activate_app");
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void logSpentCredits(Context context) {
        try {
            AppEventsLogger logger = AppEventsLogger.newLogger(context);
            logger.logEvent("fb_mobile_spent_credits");
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void logAchievementUnlocked(Context context) {
        try {
            AppEventsLogger logger = AppEventsLogger.newLogger(context);
            logger.logEvent("fb_mobile_achievement_unlocked");
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void logLevelAchieved(Context context) {
        try {
            AppEventsLogger logger = AppEventsLogger.newLogger(context);
            logger.logEvent("fb_mobile_level_achieved");
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * value goes to the logger as the event's numeric value to sum. The currency is fixed to USD,
     * and content fills fb_content_type.
     */
    public static void logPurchase(Context context, String content, double value) {
        try {
            AppEventsLogger logger = AppEventsLogger.newLogger(context);
            Bundle params = new Bundle();
            params.putString("fb_currency", "USD");
            params.putString("fb_content_type", content);
            String contentString = "[{\"id\": \"1234\", \"quantity\": 2}, {\"id\": \"5678\", \"quantity\": 1}]";
            params.putString("fb_content", contentString);
            logger.logEvent("fb_mobile_purchase", value, params);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * {"ad_type": value}
     *
     * @param context
     * @param adType  adType
     */
    public static void logAdImpression(Context context, String adType) {
        try {
            AppEventsLogger logger = AppEventsLogger.newLogger(context);
            Bundle params = new Bundle();
            params.putString("ad_type", adType);
            logger.logEvent("AdImpression", params);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * {"ad_type": value}
     *
     * @param context
     * @param adType  adType
     */
    public static void logAdClick(Context context, String adType) {
        // Same shape as logAdImpression; only the event name differs.
        try {
            AppEventsLogger logger = AppEventsLogger.newLogger(context);
            Bundle params = new Bundle();
            params.putString("ad_type", adType);
            logger.logEvent("AdClick", params);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
