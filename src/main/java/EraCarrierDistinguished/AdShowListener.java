package EraCarrierDistinguished;

/**
 * Show listener of a full-screen or native ad. Every call carries the ad's cache id, platform type
 * and unit id.
 */
public abstract class AdShowListener {

    /**
     * The ad is on screen.
     */
    public abstract void FocusHyphenDissenting(String adCacheId, String adPlatformType, String adUnitId);

    /**
     * The ad was closed.
     */
    public abstract void IoAcceptSimplified(String adCacheId, String adPlatformType, String adUnitId);

    /**
     * The ad was clicked.
     */
    public abstract void PriceCoursePremature(String adCacheId, String adPlatformType, String adUnitId, int clickZone);

    /**
     * The ad could not be shown.
     */
    public void EtherLegiblePrediction(String adCacheId, String adPlatformType, String adUnitId, int errorCode, String errorMsg) {
    }
}
