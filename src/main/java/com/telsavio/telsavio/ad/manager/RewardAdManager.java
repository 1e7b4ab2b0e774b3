/*
 * Singleton manager for scene code 110000, which the base switch maps to the video cloud list,
 * built on BaseRewardAdManager. createAdPlatform maps five platform ids to loader classes. The
 * AdMob loader for 110001 is built only when FocusHyphenDissenting accepts the meta's unit. Each
 * built loader gets its unit id, type, id, load delay, weight, show delay and cache type copied
 * from the meta.
 */
package com.telsavio.telsavio.ad.manager;

public class RewardAdManager extends BaseRewardAdManager {
    public RewardAdManager() {
        super(110000);
    }

    private static RewardAdManager instance;

    /**
     * Synchronized, so concurrent first calls still create a single instance.
     */
    public synchronized static RewardAdManager getInstance() {
        if (instance == null) {
            instance = new RewardAdManager();
        }
        return instance;
    }


    @Override
    public com.telsavio.telsavio.ad.platform.PlatformAdBase createAdPlatform(GarvaRex.AdItem adPlatformMeta) {
        com.telsavio.telsavio.ad.platform.PlatformAdBase rewardAdPlatform = null;
        switch (adPlatformMeta.getId()) {
            case 110001:
                // When this check fails, the result stays null and the list builders skip this
                // meta.
                if(com.telsavio.telsavio.util.IoAcceptSimplified_2.FocusHyphenDissenting(adPlatformMeta.getUnit())) {
                    rewardAdPlatform = new com.telsavio.telsavio.ad.platform.admob.reward.reward.AdmobRewardPlatform();
                }
                break;
            case 110002:
                rewardAdPlatform = new com.telsavio.telsavio.ad.platform.fb.reward.FbRewardPlatform();
                break;
            case 110004:
                rewardAdPlatform = new com.telsavio.telsavio.ad.platform.pangle.reward.PangleRewardPlatform();
                break;
            case 110006:
                rewardAdPlatform = new com.telsavio.telsavio.ad.platform.is.reward.IsRewardPlatform();
                break;
            case 110009:
                rewardAdPlatform = new com.telsavio.telsavio.ad.platform.adx.reward.AdxRewardPlatform();
                break;
            default:
                break;
        }
        // Unlisted ids, and a 110001 meta that failed its check, return null here.
        if (rewardAdPlatform == null) {
            return null;
        }

        // Unlike PreloadAdManager, no skip or countdown time is copied for these platforms.
        rewardAdPlatform.setUnitId(adPlatformMeta.getUnit());
        rewardAdPlatform.setPlatformType(adPlatformMeta.getName());

        rewardAdPlatform.setPlatformId(adPlatformMeta.getId());
        rewardAdPlatform.setLoadAdDelayTime(adPlatformMeta.getLoadDelaySec());
        rewardAdPlatform.setWeight(adPlatformMeta.getWeight());
        rewardAdPlatform.setShowDelayTime(adPlatformMeta.getShowDelayMinute());

        rewardAdPlatform.setPlatformCacheType(adPlatformMeta.getPlatformCacheType());
        return rewardAdPlatform;
    }

}
