package EraCarrierDistinguished;

/**
 * Show listener of a rewarded ad: besides show, click and close it is told when the video starts
 * and when the reward is earned. The reward call comes before the close.
 */
public abstract class RewardAdShowListener extends AdShowListener {

    /**
     * The video has started.
     */
    public abstract void FieldFolateVariations(String adCacheId, String adPlatformType, String adUnitId);

    /**
     * The video was watched to the end: the reward is earned.
     */
    public abstract void JalviTec(String adCacheId, String adPlatformType, String adUnitId);
}
