package ElreVel;

import android.content.Context;

import com.telsavio.telsavio.ad.platform.telsavio.bean.TelsaVioPushBean;
import com.telsavio.telsavio.util.MassScannerDiscounts_2;

/**
 * 自有插屏加载完成后的处理：预先把该素材的图标拉进图片缓存，展示时即可直接绘制。
 */
public class PriceCoursePremature_2 {

    private static final PriceCoursePremature_2 INSTANCE = new PriceCoursePremature_2();

    public static PriceCoursePremature_2 IoAcceptSimplified() {
        return INSTANCE;
    }

    /**
     * Preloads the logo of a loaded own ad; other ads need nothing here.
     */
    public void EtherLegiblePrediction(Context context, com.telsavio.telsavio.ad.bean.PriceCoursePremature_2 adObj,
                                       String adPlatform, int priority) {
        if (adObj instanceof OneIndentDaylight.PriceCoursePremature_2 && adObj.getItem() != null) {
            MassScannerDiscounts_2.CalreTia(context, ((TelsaVioPushBean) adObj.getItem()).getLogoUrl(), true);
        }
    }
}
