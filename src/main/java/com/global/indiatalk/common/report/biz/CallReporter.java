/*
 * Sends call analytics events, with one static method for each event shape. Each method builds a
 * new Bundle keyed by the CallKeys strings and hands it to AppEventReporter.logEvent.
 * reportCallDetail logs ud_call_detail, and the other four log ud_call_detail_ext, tagged with an
 * ActionValues string under ud_action. Every method drops the event silently when the context is
 * null. None keeps state, so the methods can be called in any order.
 */
package com.global.indiatalk.common.report.biz;

import com.bribeza.base.report.AppEventReporter;
import android.content.Context;
import android.os.Bundle;

/**
 * 通话相关上报
 */
public class CallReporter {
    // 通话详情专属字段
    public static class CallKeys extends FenvoRo.Analytics.Param {
        public static final String CALL_STATE = "ud_call_state";
        public static final String SIP_SERVER_INFO = "ud_sip_server_info";
        public static final String CALL_DURATION = "ud_call_duration";
        public static final String CALLER_REGION_CODE = "ud_caller_region_code";
        public static final String CALLEE_REGION_CODE = "ud_callee_region_code";
        public static final String CALL_ID = "ud_call_id";
        public static final String CALL_IS_HD = "ud_call_ishd";
        public static final String CALL_STATUS_CODE = "ud_call_status_code";
        public static final String CALL_LAST_REASON = "ud_call_last_reason";
        /**
         * VpnPermissionReporter uses this same string as its action key, but it sends it under a
         * different event name.
         */
        public static final String ACTION = "ud_action";
    }

    // 通话状态取值
    public static class CallStateActions {
        public static final String DISCONNECTED = "ud_call_state_action_disconnected";
        public static final String CONNECTED = "ud_call_state_action_connected";
        public static final String CONFIRM_DISCONNECTED = "ud_call_state_action_confirm_disconnected";
    }

    /**
     * reportHangUp writes HANG_UP and reportKillUi writes KILL_UI. Both reportCallStateWithSip and
     * reportCallState write CALL_STATE, so those two events share an action value and differ only
     * in the fields they carry.
     */
    public static class ActionValues {
        public static final String CALL_STATE = "call_state";
        public static final String HANG_UP = "click_hang_up";
        public static final String KILL_UI = "click_kill_ui";
    }

    /**
     * 上报通话状态
     */
    public static void reportCallDetail(Context context, String callState, long callDuration, String callerCode, String calleeCode, int callIsHD) {
        // A null context ends the call before any Bundle is built, so nothing is logged and no
        // error is raised.
        if (context == null) return;

        Bundle value = new Bundle();
        value.putString(CallKeys.CALL_STATE, callState);
        value.putLong(CallKeys.CALL_DURATION, callDuration);
        value.putString(CallKeys.CALLER_REGION_CODE, callerCode);
        value.putString(CallKeys.CALLEE_REGION_CODE, calleeCode);
        value.putInt(CallKeys.CALL_IS_HD, callIsHD);

        // Unlike the ud_call_detail_ext methods, this event carries no call id and no ud_action
        // entry.
        AppEventReporter.logEvent(context, "ud_call_detail", value);
    }



    /**
     * 挂断埋点
     */
    public static void reportHangUp(Context context, String callId, long callDuration, String callerCode, String calleeCode, int callIsHD) {
        if (context == null) return;

        Bundle value = new Bundle();
        value.putString(CallKeys.CALL_ID, callId);
        value.putLong(CallKeys.CALL_DURATION, callDuration);
        value.putString(CallKeys.CALLER_REGION_CODE, callerCode);
        value.putString(CallKeys.CALLEE_REGION_CODE, calleeCode);
        value.putInt(CallKeys.CALL_IS_HD, callIsHD);
        value.putString(CallKeys.ACTION, ActionValues.HANG_UP);

        AppEventReporter.logEvent(context, "ud_call_detail_ext", value);
    }

    /**
     * 上报通话状态（附带SIP服务器信息）
     */
    public static void reportCallStateWithSip(Context context, String callId, String sipServInfo, long callDuration, String callerCode, String calleeCode, int callIsHD) {
        if (context == null) return;

        Bundle value = new Bundle();
        value.putString(CallKeys.CALL_ID, callId);
        value.putString(CallKeys.SIP_SERVER_INFO, sipServInfo);
        value.putLong(CallKeys.CALL_DURATION, callDuration);
        value.putString(CallKeys.CALLER_REGION_CODE, callerCode);
        value.putString(CallKeys.CALLEE_REGION_CODE, calleeCode);
        value.putInt(CallKeys.CALL_IS_HD, callIsHD);
        // This carries the duration, both region codes and the HD flag along with the SIP server
        // info. reportCallState sends the same action with the state, status code and last reason
        // instead.
        value.putString(CallKeys.ACTION, ActionValues.CALL_STATE);

        AppEventReporter.logEvent(context, "ud_call_detail_ext", value);
    }



    /**
     * Only string fields are sent: no duration, region codes or HD flag. That field set is what
     * separates this event from reportCallStateWithSip, which uses the same action value.
     */
    public static void reportCallState(Context context, String callId, String sipServInfo, String callState, String callStatusCode, String callLastReason) {
        if (context == null) return;

        Bundle value = new Bundle();
        value.putString(CallKeys.CALL_ID, callId);
        value.putString(CallKeys.SIP_SERVER_INFO, sipServInfo);
        value.putString(CallKeys.CALL_STATE, callState);
        value.putString(CallKeys.CALL_STATUS_CODE, callStatusCode);
        value.putString(CallKeys.CALL_LAST_REASON, callLastReason);
        value.putString(CallKeys.ACTION, ActionValues.CALL_STATE);

        AppEventReporter.logEvent(context, "ud_call_detail_ext", value);
    }

    public static void reportKillUi(Context context, String callId, long callDuration, String callerCode, String calleeCode, int callIsHD) {
        if (context == null) return;

        Bundle value = new Bundle();
        value.putString(CallKeys.CALL_ID, callId);
        value.putLong(CallKeys.CALL_DURATION, callDuration);
        value.putString(CallKeys.CALLER_REGION_CODE, callerCode);
        value.putString(CallKeys.CALLEE_REGION_CODE, calleeCode);
        value.putInt(CallKeys.CALL_IS_HD, callIsHD);
        // The fields are the same as in reportHangUp. The ud_action value is the only field that
        // tells a kill-UI event from a hang-up.
        value.putString(CallKeys.ACTION, ActionValues.KILL_UI);

        AppEventReporter.logEvent(context, "ud_call_detail_ext", value);
    }

}
