package com.telsavio.telsavio.util;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.telsavio.telsavio.init.AdConfigStore;

import java.io.File;
import java.util.Locale;

/**
 * Device info sent to the ad server.
 */
public class AdDeviceInfo {

    /**
     * Device id (ANDROID_ID).
     */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * Advertising id, as stored by the app.
     */
    public static String getGaid(Context context) {
        return AdConfigStore.getGaid();
    }

    /**
     * Mobile country code of the SIM operator, "" without one.
     */
    public static String getMcc(Context context) {
        String op = simOperator(context);
        return op.length() >= 3 ? op.substring(0, 3) : "";
    }

    /**
     * Mobile network code of the SIM operator, "" without one.
     */
    public static String getMnc(Context context) {
        String op = simOperator(context);
        return op.length() > 3 ? op.substring(3) : "";
    }

    /**
     * Language of the app's configuration.
     */
    public static String getLanguage(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        return locale == null ? "" : locale.getLanguage();
    }

    /**
     * True when an su binary is found on the usual paths.
     */
    public static boolean isRooted(Context context) {
        String[] paths = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk"};
        for (String path : paths) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    private static String simOperator(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String op = tm == null ? null : tm.getSimOperator();
        return TextUtils.isEmpty(op) ? "" : op;
    }
}
