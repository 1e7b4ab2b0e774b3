/*
 * Keeps one RewardedAdHolder per ad unit id in a lazily created static map, so loaders can ask
 * whether a unit already has a ready ad or a running load. While the map has not been created, or
 * a unit has no entry, both queries answer false.
 */
package com.telsavio.telsavio.ad.platform.fb.reward;

import android.content.Context;

import com.facebook.ads.RewardedVideoAd;

import java.util.HashMap;
import java.util.Map;

public class RewardedAdCache {

    private static Map<String, RewardedAdHolder> holders;

    public static boolean isReady(String unitId) {
        RewardedAdHolder holder = getHolder(unitId);
        if (holder == null) return false;
        return holder.isAdReady();
    }

    /**
     * Creates the map on the first call. Each call builds a fresh holder that is not yet loading
     * and replaces any earlier holder for the unit.
     */
    public static RewardedAdHolder createHolder(Context context, String unitId) {
        if (holders == null) {
            holders = new HashMap<>();
        } else {
            holders.remove(unitId);
        }
        RewardedAdHolder holder = newHolder(context, unitId);
        holders.put(unitId, holder);
        return holder;
    }

    private static RewardedAdHolder getHolder(String unitId) {
        if (holders == null) {
            return null;
        }
        return holders.get(unitId);
    }


    private static RewardedAdHolder newHolder(Context context, String unitId) {
        RewardedVideoAd rewardedVideoAd = new RewardedVideoAd(context, unitId);
        return new RewardedAdHolder(rewardedVideoAd, false);
    }

    public static boolean isLoading(String unitId) {
        RewardedAdHolder holder = getHolder(unitId);
        if (holder == null) return false;
        return holder.isLoading();
    }
}
