package com.bribeza.base.util;

import android.os.Build;

/**
 * Phone brand, model and OS version | 手机品牌、型号和系统版本.
 */
public class RefsAudiblePurchase_2 {

    public static String PriceCoursePremature() {
        return Build.BRAND;
    }

    public static String EtherLegiblePrediction() {
        return Build.MODEL;
    }

    public static String JalviTec() {
        return Build.VERSION.RELEASE;
    }
}
