/*
 * Sends SIP connection and ping analytics. reportSipConnect keeps the time of its previous report
 * in static state and flags a connect as a new session when more than a minute has passed since
 * then. reportSipPing keeps no state and adds a network type read at call time. Both drop the
 * event on a null context.
 */
package com.global.indiatalk.common.report.biz;

import com.bribeza.base.report.AppEventReporter;
import android.content.Context;
import android.os.Bundle;

/**
 * SIP相关上报
 */
public class SipReporter {
    // SIP连接上报专属字段
    public static class SipConnectKeys extends FenvoRo.Analytics.Param {
        public static final String SIP_SERVER_IP = "ud_sip_server_ip";
        public static final String SIP_CONNECTED_STATE = "ud_sip_connected_state";
        public static final String SIP_RETRY_TIME = "ud_sip_retry_time";
        public static final String SIP_REASON = "ud_sip_reason";
        public static final String SIP_IS_FIRST_SESSION = "ud_sip_is_first_session";
    }

    // SIP延迟上报专属字段
    public static class SipPingKeys extends FenvoRo.Analytics.Param {
        public static final String SIP_PING = "ud_sip_ping";
        public static final String SIP_SERVER = "ud_sip_server";
        public static final String API_NET = "ud_api_net";
        public static final String SIP_PING_RATE = "ud_sip_ping_rate";
    }

    private static long sLastConnectTime;
    private static boolean sIsFirstSession;
    // 会话间隔阈值（1分钟，单位：毫秒）
    private static final int SESSION_GAP_MS = 60 * 1000;

    /**
     * 上报SIP连接事件
     */
    public static void reportSipConnect(Context context, int connectedState, String serverIp, int retryTime, String reason) {
        if (context == null) return;

        // 判断伪首次连接（1分钟内重连视为同一会话）
        long currentTime = System.currentTimeMillis();
        // sLastConnectTime starts at 0, so the first call in a process is always flagged. For
        // example, a report at 1,000,000 ms followed by one at 1,030,000 ms gives a gap of 30,000,
        // which is not over 60,000, so the flag is 0. A gap of exactly 60,000 also gives 0.
        sIsFirstSession = currentTime - sLastConnectTime > SESSION_GAP_MS;

        Bundle value = new Bundle();
        value.putInt(SipConnectKeys.SIP_CONNECTED_STATE, connectedState);
        value.putString(SipConnectKeys.SIP_SERVER_IP, serverIp);
        value.putInt(SipConnectKeys.SIP_RETRY_TIME, retryTime);
        value.putString(SipConnectKeys.SIP_REASON, reason);
        value.putInt(SipConnectKeys.SIP_IS_FIRST_SESSION, sIsFirstSession ? 1 : 0);

        AppEventReporter.logEvent(context, "ud_2s_conn_sip", value);
        // The clock is read again after logEvent, so the next gap is measured from the end of this
        // report. Calls with a null context never reach this line and leave the time unchanged.
        sLastConnectTime = System.currentTimeMillis(); // 更新最后连接时间
    }

    /**
     * 上报SIP延迟事件
     */
    public static void reportSipPing(Context context, int pingTime, String sipServer, int sipPingRate) {
        if (context == null) return;

        Bundle value = new Bundle();
        value.putInt(SipPingKeys.SIP_PING, pingTime);
        value.putString(SipPingKeys.SIP_SERVER, sipServer);
        // One is subtracted from the value getNetworkType returns, so a type of 1 is sent as 0.
        value.putInt(SipPingKeys.API_NET, com.global.indiatalk.base.util.NetworkStatus.getNetworkType(context) - 1);
        value.putInt(SipPingKeys.SIP_PING_RATE, sipPingRate);

        AppEventReporter.logEvent(context, "ud_2s_ping_sip", value);
    }
}
