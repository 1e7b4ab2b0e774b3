/*
 * Sends every VPN permission step as the same event, ud_vpn_permission_confirm, told apart by the
 * ud_action value taken from SourceEvents. Only reportVpnConfirmSource adds a second field,
 * ud_source, whose value callers may take from OrganicSources. None of the methods checks its
 * context for null, and none keeps state.
 */
package com.global.indiatalk.common.report.biz;

import com.bribeza.base.report.AppEventReporter;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

/**
 * VPN权限埋点相关
 */
public class VpnPermissionReporter {

    private static class SourceEvents {

        private static String CHECK_SOURCE = "check_source";//检查organic_source的状态
        private static String SHOW_DIALOG = "show_dialog";//弹出授权对话框
        private static String SOURCE_RESULT = "source_result";//对应source结果
        private static String CONNECT_SUCCESS = "connect_success";//对应连接结果
    }

    private static class PermissionKeys {

        private static String SOURCE_KEY = "ud_source";
        /**
         * This is the same string as CallReporter.CallKeys.ACTION, but the values sent with it
         * here come from SourceEvents instead of ActionValues.
         */
        private static String ACTION_KEY = "ud_action";
    }

    public static class OrganicSources {

        /**
         * The source parameter of reportVpnConfirmSource is a plain String and is not checked
         * against these values.
         */
        public static String LOCAL_ORGANIC = "local_organic";//本地有organic_source
        public static String LOCAL_NO_ORGANIC = "local_no_organic";//本地无organic_source
        public static String REMOTE_ORGANIC = "remote_organic";//远端有organic_source
        public static String REMOTE_NO_ORGANIC = "remote_no_organic";//远端无organic_source
    }


    /**
     * 上报检查organic_source状态
     */
    public static void reportCheckSource(@NonNull Context context) {
        Bundle value = new Bundle();
        value.putString(PermissionKeys.ACTION_KEY, SourceEvents.CHECK_SOURCE);
        AppEventReporter.logEvent(context, "ud_vpn_permission_confirm", value);
    }


    public static void reportShowDialog(@NonNull Context context) {
        Bundle value = new Bundle();
        value.putString(PermissionKeys.ACTION_KEY, SourceEvents.SHOW_DIALOG);
        AppEventReporter.logEvent(context, "ud_vpn_permission_confirm", value);
    }

    public static void reportVpnConfirmSource(@NonNull Context context, String source) {
        Bundle value = new Bundle();
        value.putString(PermissionKeys.ACTION_KEY, SourceEvents.SOURCE_RESULT);
        // The caller's source is stored as given, null included, because Bundle accepts null
        // strings.
        value.putString(PermissionKeys.SOURCE_KEY, source);
        AppEventReporter.logEvent(context, "ud_vpn_permission_confirm", value);
    }

    public static void reportConnectSuccess(@NonNull Context context) {
        Bundle value = new Bundle();
        value.putString(PermissionKeys.ACTION_KEY, SourceEvents.CONNECT_SUCCESS);
        AppEventReporter.logEvent(context, "ud_vpn_permission_confirm", value);
    }

}
