package com.telsavio.telsavio.ad.manager;

/**
 * Reward ads for scene 110000. Unlike the other managers, getInstance is synchronized.
 */
public class RewardAdManager extends GarvoBex_2 {
    public RewardAdManager() {
        super(110000);
    }

    private static RewardAdManager instance;

    public synchronized static RewardAdManager getInstance() {
        if (instance == null) {
            instance = new RewardAdManager();
        }
        return instance;
    }


    @Override
    public com.telsavio.telsavio.ad.platform.PriceCoursePremature_2 createAdPlatform(GarvaRex.IoAcceptSimplified_2 adPlatformMeta) {
        com.telsavio.telsavio.ad.platform.PriceCoursePremature_2 rewardAdPlatform = null;
        switch (adPlatformMeta.IoAcceptSimplified()) {
            case 110001:
                if(com.telsavio.telsavio.util.IoAcceptSimplified_2.FocusHyphenDissenting(adPlatformMeta.FieldFolateVariations())) {
                    rewardAdPlatform = new com.telsavio.telsavio.ad.platform.admob.reward.reward.FocusHyphenDissenting_2();
                }
                break;
            case 110002:
                rewardAdPlatform = new com.telsavio.telsavio.ad.platform.fb.reward.PriceCoursePremature_2();
                break;
            case 110004:
                rewardAdPlatform = new com.telsavio.telsavio.ad.platform.pangle.reward.IoAcceptSimplified_2();
                break;
            case 110006:
                rewardAdPlatform = new com.telsavio.telsavio.ad.platform.is.reward.FocusHyphenDissenting_2();
                break;
            case 110009:
                rewardAdPlatform = new com.telsavio.telsavio.ad.platform.adx.reward.FocusHyphenDissenting_2();
                break;
            default:
                break;
        }
        if (rewardAdPlatform == null) {
            return null;
        }

        rewardAdPlatform.SiteSignalDeprecated(adPlatformMeta.FieldFolateVariations());
        rewardAdPlatform.SyraLio(adPlatformMeta.EtherLegiblePrediction());

        rewardAdPlatform.SockSisterDiscontinuity(adPlatformMeta.IoAcceptSimplified());
        rewardAdPlatform.QuataTro(adPlatformMeta.MitaLia());
        rewardAdPlatform.PageTeacherBackwards(adPlatformMeta.FocusHyphenDissenting());
        rewardAdPlatform.QuadaNo(adPlatformMeta.JalviTec());

        rewardAdPlatform.SiProblemMonochrome(adPlatformMeta.PriceCoursePremature());
        return rewardAdPlatform;
    }

}
