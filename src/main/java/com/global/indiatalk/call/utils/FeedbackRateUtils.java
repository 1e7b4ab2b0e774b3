/*
 * Removes the sp_key_feedback_rate entry from YoloCache, so no feedback rate stays stored.
 */
package com.global.indiatalk.call.utils;

import com.bribeza.base.cache.YoloCache;

public class FeedbackRateUtils {

    public static void resetFeedbackRate() {
        YoloCache.delete("sp_key_feedback_rate");
    }
}
