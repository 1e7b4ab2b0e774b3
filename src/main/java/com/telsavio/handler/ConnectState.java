package com.telsavio.handler;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 地区配置：云端下发的特殊地区列表（大写国家码）与当前国家。
 */
public class ConnectState {

    private static final List<String> sSpecialRegions = new ArrayList<>();

    /**
     * Country of the device locale, upper case ("" when unknown).
     */
    public static String PriceCoursePremature() {
        return Locale.getDefault().getCountry().toUpperCase(Locale.US);
    }

    /**
     * The special regions from the cloud config.
     */
    public static List<String> IoAcceptSimplified() {
        synchronized (sSpecialRegions) {
            return new ArrayList<>(sSpecialRegions);
        }
    }

    /**
     * The region rules apply once a list has been set.
     */
    public static boolean FocusHyphenDissenting() {
        synchronized (sSpecialRegions) {
            return !sSpecialRegions.isEmpty();
        }
    }

    /**
     * Replaces the special regions; null clears them.
     */
    public static void EtherLegiblePrediction(List<String> regions) {
        synchronized (sSpecialRegions) {
            sSpecialRegions.clear();
            if (regions != null) {
                for (String region : regions) {
                    if (region != null) {
                        sSpecialRegions.add(region.toUpperCase(Locale.US));
                    }
                }
            }
        }
    }
}
