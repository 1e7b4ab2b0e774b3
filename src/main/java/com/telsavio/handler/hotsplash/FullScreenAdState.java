package com.telsavio.handler.hotsplash;

/**
 * 全屏广告状态：是否正在加载、是否正在展示，以及当前广告的信息，供开屏（热启动）广告避让。
 */
public class FullScreenAdState {

    private static volatile boolean sLoading;
    private static volatile boolean sShowing;
    private static EraCarrierDistinguished.AdShowListener sListener;
    private static String sAdCacheId;
    private static String sAdPlatformType;
    private static String sAdUnitId;
    private static String sAdScenes;

    /**
     * A full-screen ad is being loaded to be shown.
     */
    public static void MassScannerDiscounts(boolean loading) {
        sLoading = loading;
    }

    public static boolean isLoading() {
        return sLoading;
    }

    /**
     * A full-screen ad is on screen.
     */
    public static void GarvoBex(boolean showing) {
        sShowing = showing;
    }

    /**
     * True while a full-screen ad is on screen.
     */
    public static boolean JalviTec() {
        return sShowing;
    }

    /**
     * Records the ad being shown and its listener.
     */
    public static synchronized void DordaTor(EraCarrierDistinguished.AdShowListener listener, String adCacheId,
                                             String adPlatformType, String adUnitId, String adScenes) {
        sListener = listener;
        sAdCacheId = adCacheId;
        sAdPlatformType = adPlatformType;
        sAdUnitId = adUnitId;
        sAdScenes = adScenes;
    }

    /**
     * Forgets the recorded ad.
     */
    public static synchronized void FieldFolateVariations() {
        sListener = null;
        sAdCacheId = null;
        sAdPlatformType = null;
        sAdUnitId = null;
        sAdScenes = null;
    }

    public static synchronized String getAdScenes() {
        return sAdScenes;
    }
}
