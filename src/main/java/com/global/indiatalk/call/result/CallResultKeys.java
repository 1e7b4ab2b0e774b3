/*
 * String keys for preference values that the call result screens read and write, such as feedback
 * flags and the real-call marker.
 */
package com.global.indiatalk.call.result;

public class CallResultKeys {
    public static final String IS_CALL_TIME = "sp_key_call_key_is_call_time";//记录用户是否有真正通话行为
    public static final String CLICK_STARS_NUM = "sp_key_call_key_click_stars_num";
    public static final String FEEDBACK_RATE = "sp_key_feedback_rate";
    public static final String FEEDBACK_REVIEW = "sp_key_feedback_review";
}
