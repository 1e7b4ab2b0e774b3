/*
 * Builds in-memory lists of GarvaRex.AdItem entries that AdManager uses when no cloud ad config is
 * present. Each getter returns the list the instance holds rather than a copy. The reward, extra
 * reward and interstitial getters add three items on every call, ranked 1 to 3 alongside the _h,
 * _m and _l name suffixes and sharing one group number per list. The secondary interstitial getter
 * adds nothing, so its list stays empty unless changed through the returned reference.
 */
package com.global.indiatalk.common.ad;

import java.util.ArrayList;

public class AdUnitCatalog {

    private ArrayList<GarvaRex.AdItem> interstitialUnits = new ArrayList<>();
    private ArrayList<GarvaRex.AdItem> secondaryInterstitialUnits = new ArrayList<>();
    private ArrayList<GarvaRex.AdItem> rewardUnits = new ArrayList<>();
    private ArrayList<GarvaRex.AdItem> extraRewardUnits = new ArrayList<>();

    /**
     * AdManager creates a new catalog and calls this and getInterstitialUnits once each, so the
     * lists it receives hold three items each.
     */
    public ArrayList<GarvaRex.AdItem> getRewardUnits() {
        rewardUnits.add(new GarvaRex.AdItem("nor_reward_h", 300001, 1, "ca-app-pub-0000000000000000/0000000001"));
        rewardUnits.add(new GarvaRex.AdItem("nor_reward_m", 300001, 2, "ca-app-pub-0000000000000000/0000000002"));
        rewardUnits.add(new GarvaRex.AdItem("nor_reward_l", 300001, 3, "ca-app-pub-0000000000000000/0000000003"));
        return rewardUnits;
    }

    public ArrayList<GarvaRex.AdItem> getExtraRewardUnits() {
        extraRewardUnits.add(new GarvaRex.AdItem("extra_reward_adb_h", 110001, 1, "ca-app-pub-0000000000000000/0000000004"));
        extraRewardUnits.add(new GarvaRex.AdItem("extra_reward_adb_m", 110001, 2, "ca-app-pub-0000000000000000/0000000005"));
        extraRewardUnits.add(new GarvaRex.AdItem("extra_reward_adb_l", 110001, 3, "ca-app-pub-0000000000000000/0000000006"));
        return extraRewardUnits;
    }

    public ArrayList<GarvaRex.AdItem> getInterstitialUnits() {
        interstitialUnits.add(new GarvaRex.AdItem("nor_i_h", 100001, 1, "ca-app-pub-0000000000000000/0000000007"));
        interstitialUnits.add(new GarvaRex.AdItem("nor_i_m", 100001, 2, "ca-app-pub-0000000000000000/0000000008"));
        interstitialUnits.add(new GarvaRex.AdItem("nor_i_l", 100001, 3, "ca-app-pub-0000000000000000/0000000003"));
        return interstitialUnits;
    }

    public ArrayList<GarvaRex.AdItem> getSecondaryInterstitialUnits() {
        return secondaryInterstitialUnits;
    }
}
