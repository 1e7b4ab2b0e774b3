/*
 * Reacts to an ad-load event by handing the logo URL of a loaded TelsaVioPushAd to ImagePreloader;
 * ads of any other type, or with no item, pass through untouched.
 */
package ElreVel;

import android.content.Context;

import com.telsavio.telsavio.ad.platform.telsavio.bean.TelsaVioPushBean;
import com.telsavio.telsavio.util.ImagePreloader;

/**
 * 自有插屏加载完成后的处理：预先把该素材的图标拉进图片缓存，展示时即可直接绘制。
 */
public class OwnInterstitialLoadHandler {

    private static final OwnInterstitialLoadHandler INSTANCE = new OwnInterstitialLoadHandler();

    public static OwnInterstitialLoadHandler getInstance() {
        return INSTANCE;
    }

    /**
     * Preloads the logo of a loaded own ad; other ads need nothing here.
     */
    public void onAdLoaded(Context context, com.telsavio.telsavio.ad.bean.AdObject adObj,
                                       String adPlatform, int priority) {
        // instanceof is false for a null adObj, so a null ad never reaches getItem().
        if (adObj instanceof OneIndentDaylight.TelsaVioPushAd && adObj.getItem() != null) {
            ImagePreloader.preload(context, ((TelsaVioPushBean) adObj.getItem()).getLogoUrl(), true);
        }
    }
}
