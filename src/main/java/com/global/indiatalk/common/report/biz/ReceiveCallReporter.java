/*
 * Sends the ud_receive_call_detail analytics event with an int state, both region codes and a long
 * duration, dropping it when the context is null.
 */
package com.global.indiatalk.common.report.biz;

import com.bribeza.base.report.AppEventReporter;
import android.content.Context;
import android.os.Bundle;

public class ReceiveCallReporter {


    /**
     * 上报状态
     */
    public static class ReceiveCallStates {
        /**
         * reportReceiveCall takes callState as a plain int and does not check it against these
         * constants.
         */
        public static final int STATE_0 = 0;
        public static final int STATE_1 = 1;
        public static final int STATE_2 = 2;
    }

    // 来电详情专属字段
    public static class ReceiveCallKeys extends FenvoRo.Analytics.Param {
        public static final String RECEIVE_CALL_STATE = "ud_receive_call_state";
        /**
         * Both region keys are the same strings as in CallReporter.CallKeys, so region fields have
         * the same names in ud_call_detail and ud_receive_call_detail.
         */
        public static final String CALLER_REGION_CODE = "ud_caller_region_code";
        public static final String CALLEE_REGION_CODE = "ud_callee_region_code";
        public static final String RECEIVE_CALL_DURATION = "ud_receive_call_duration";
    }

    /**
     * 上报来电状态
     */
    public static void reportReceiveCall(Context context, int callState, String callRegion, String calleeRegion, long receiveCallDuration) {
        if (context == null) return;

        Bundle value = new Bundle();
        value.putInt(ReceiveCallKeys.RECEIVE_CALL_STATE, callState);
        value.putString(ReceiveCallKeys.CALLER_REGION_CODE, callRegion);
        value.putString(ReceiveCallKeys.CALLEE_REGION_CODE, calleeRegion);
        value.putLong(ReceiveCallKeys.RECEIVE_CALL_DURATION, receiveCallDuration);

        AppEventReporter.logEvent(context, "ud_receive_call_detail", value);
    }



}
