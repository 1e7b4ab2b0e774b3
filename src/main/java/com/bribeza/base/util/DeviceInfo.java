package com.bribeza.base.util;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.bribeza.base.cache.CacheKeys;
import com.bribeza.base.cache.YoloCache;

import java.io.File;
import java.util.Locale;
import java.util.UUID;

/**
 * Device and SIM values sent with every request | 每个请求携带的设备和 SIM 信息.
 */
public class DeviceInfo {

    private static final String DEVICE_ID_KEY = "sp_key_common_device_id";

    /**
     * Device id: the Android id, or a random id kept in the cache when the system gives none.
     */
    public static String getDeviceId(Context context) {
        String did = YoloCache.getString(DEVICE_ID_KEY, "");
        if (!TextUtils.isEmpty(did)) {
            return did;
        }
        did = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(did)) {
            did = UUID.randomUUID().toString().replace("-", "");
        }
        YoloCache.put(DEVICE_ID_KEY, did);
        return did;
    }

    /**
     * Advertising id as stored by the ad module; empty until one is known.
     */
    public static String getGaid(Context context) {
        return YoloCache.getString(CacheKeys.BASE_STORAGE_GAID, "");
    }

    /**
     * Mobile country code of the SIM operator, "" without a SIM.
     */
    public static String getMcc(Context context) {
        String operator = simOperator(context);
        return operator.length() >= 3 ? operator.substring(0, 3) : "";
    }

    /**
     * Mobile network code of the SIM operator, "" without a SIM.
     */
    public static String getMnc(Context context) {
        String operator = simOperator(context);
        return operator.length() > 3 ? operator.substring(3) : "";
    }

    /**
     * Language of the app's current configuration, e.g. "en".
     */
    public static String getLanguage(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        return locale == null ? Locale.getDefault().getLanguage() : locale.getLanguage();
    }

    /**
     * Request time stamp in milliseconds.
     */
    public static long getTimestamp() {
        return System.currentTimeMillis();
    }

    /**
     * True on a test-keys build or when an su binary is present.
     */
    public static boolean isRooted(Context context) {
        String tags = android.os.Build.TAGS;
        if (tags != null && tags.contains("test-keys")) {
            return true;
        }
        for (String path : new String[]{"/system/bin/su", "/system/xbin/su", "/sbin/su"}) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    private static String simOperator(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = tm == null ? null : tm.getSimOperator();
        return operator == null ? "" : operator;
    }
}
