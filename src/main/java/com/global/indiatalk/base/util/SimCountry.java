package com.global.indiatalk.base.util;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Locale;

/**
 * Reads where the device is from its SIM and network.
 */
public class SimCountry {

    /**
     * Mobile country code of the SIM operator (first three digits of the operator code), or null.
     */
    public static String getMcc(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null) {
            return null;
        }
        String operator = tm.getSimOperator();
        if (TextUtils.isEmpty(operator) || operator.length() < 3) {
            operator = tm.getNetworkOperator();
        }
        if (TextUtils.isEmpty(operator) || operator.length() < 3) {
            return null;
        }
        return operator.substring(0, 3);
    }

    /**
     * Upper-case ISO country of the SIM, else of the network, or null.
     */
    public static String getCountryIso(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null) {
            return null;
        }
        String iso = tm.getSimCountryIso();
        if (TextUtils.isEmpty(iso)) {
            iso = tm.getNetworkCountryIso();
        }
        return TextUtils.isEmpty(iso) ? null : iso.toUpperCase(Locale.US);
    }
}
