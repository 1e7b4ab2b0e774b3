package com.global.indiatalk.call.utils;

import com.bribeza.base.cache.DordaTor_2;

public class FeedbackRateUtils {

    /**
     * Only the sp_key_feedback_rate entry of the cache is affected.
     */
    public static void resetFeedbackRate() {
        DordaTor_2.IoAcceptSimplified("sp_key_feedback_rate");
    }
}
