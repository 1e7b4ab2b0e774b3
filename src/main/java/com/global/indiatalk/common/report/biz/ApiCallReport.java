/*
 * Builds the "ud_2s_api" analytics event for API calls and API errors. Both public methods pass
 * different arguments into sendApiCall, which packs path, action, time, current network type,
 * error code, message and HTTP status into a new Bundle and hands it to AppEventReporter.logEvent.
 */
package com.global.indiatalk.common.report.biz;

import com.bribeza.base.report.AppEventReporter;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.global.indiatalk.base.util.NetworkStatus;

public class ApiCallReport {

    /**
     * KEY_CALL_TIME is the same string that CallTimeReport uses, so both classes fill the same
     * parameter of the same event name.
     */
    public static class ApiCallKeys extends FenvoRo.Analytics.Param {
        public static final String KEY_CALL_PATH = "ud_api_call_path";
        public static final String KEY_CALL_ACTION = "ud_api_call_action";
        public static final String KEY_CALL_TIME = "ud_api_call_time";
        public static final String KEY_NET = "ud_api_net";
        public static final String KEY_ERROR = "ud_api_error";
        public static final String KEY_ERROR_MSG = "ud_api_error_msg";
        public static final String KEY_HTTP_STATUS = "ud_api_http_status";

        public static final String KEY_CONNECT_STATE = "ud_api_connect_state";
        public static final String KEY_CONNECT_IP = "ud_api_connect_ip";
        public static final String KEY_CONNECT_PORT = "ud_api_connect_port";
        public static final String KEY_CONNECT_REGION = "ud_api_connect_region";
    }

    public static class CallAction {
        public static final int VALUE_0 = 0; // api 调用
        public static final int VALUE_1 = 1; // api 错误
    }

    /**
     * Every key is written even when the caller has nothing for it, so plain call events carry
     * zeros and an empty message instead of missing keys. The network type is read from
     * NetworkStatus here, when the event is sent, rather than passed in.
     */
    private static void sendApiCall(@NonNull Context context, String path, long callTime, int callType, int errorCode, String errorMsg, int httpStatus) {
        Bundle bundle = new Bundle();
        bundle.putString(ApiCallKeys.KEY_CALL_PATH, path);
        bundle.putInt(ApiCallKeys.KEY_CALL_ACTION, callType);
        bundle.putLong(ApiCallKeys.KEY_CALL_TIME, callTime);

        bundle.putInt(ApiCallKeys.KEY_NET, NetworkStatus.getNetworkType(context));
        bundle.putInt(ApiCallKeys.KEY_ERROR, errorCode);
        bundle.putString(ApiCallKeys.KEY_ERROR_MSG, errorMsg);
        bundle.putInt(ApiCallKeys.KEY_HTTP_STATUS, httpStatus);
        AppEventReporter.logEvent(context, "ud_2s_api", bundle);
    }

    /**
     * 报告 api 错误
     */
    public static void reportApiError(@NonNull Context context, String path, long callTime, int errorCode, String errorMsg) {
        // The HTTP status is fixed to 0, so error events sent from this method carry no real
        // status.
        sendApiCall(context, path, callTime, CallAction.VALUE_1,errorCode , errorMsg, 0);
    }

    /**
     * 报告 api 调用
     */
    public static void reportApiCall(@NonNull Context context, String path) {
        // Call events get time 0, error code 0 and an empty message, so only the path varies
        // between them.
        sendApiCall(context, path, 0, CallAction.VALUE_0, 0, "", 0);
    }

}
