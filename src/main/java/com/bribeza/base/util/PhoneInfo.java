package com.bribeza.base.util;

import android.os.Build;

/**
 * Phone brand, model and OS version | 手机品牌、型号和系统版本.
 */
public class PhoneInfo {

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }
}
