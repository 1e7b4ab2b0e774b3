package com.telsavio.telsavio.util;

import android.text.TextUtils;

import com.telsavio.telsavio.init.AdConfigStore;

/**
 * AdMob 发布商 id 与广告位的校验。
 */
public class IoAcceptSimplified_2 {

    /**
     * The publisher part of an AdMob id: "ca-app-pub-123~…" or "ca-app-pub-123/…" gives "pub-123".
     * An id without "pub-" is returned as given.
     */
    public static String PriceCoursePremature(String admobPubId) {
        if (TextUtils.isEmpty(admobPubId)) {
            return admobPubId;
        }
        int start = admobPubId.indexOf("pub-");
        if (start < 0) {
            return admobPubId.trim();
        }
        String pub = admobPubId.substring(start).trim();
        int end = pub.length();
        for (char sep : new char[]{'/', '~'}) {
            int i = pub.indexOf(sep);
            if (i >= 0 && i < end) {
                end = i;
            }
        }
        return pub.substring(0, end);
    }

    /**
     * True when the AdMob unit belongs to the configured publisher (AdConfigStore.setAdConfig).
     */
    public static boolean FocusHyphenDissenting(String adUnitId) {
        if (TextUtils.isEmpty(adUnitId)) {
            return false;
        }
        String pubId = AdConfigStore.getAdmobPubIdValue();
        if (TextUtils.isEmpty(pubId)) {
            return false;
        }
        return pubId.equals(PriceCoursePremature(adUnitId));
    }
}
