/*
 * Holds one self-run splash creative with a skip delay and a countdown length, which
 * SiteSignalDeprecated sets before RefsAudiblePurchase shows it. Showing opens a full-screen
 * dialog through the superclass's showFullScreen. A wrapper listener passes each show event to
 * whatever listener PreloadAdManager holds at that moment. An AdCountdownTimer ticks once a
 * second: it updates the countdown text, enables the close view once skipTime seconds have passed,
 * and dismisses the dialog when it finishes.
 */
package OneIndentDaylight;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telsavio.telsavio.R;
import com.telsavio.telsavio.ad.manager.PreloadAdManager;
import com.telsavio.telsavio.ad.platform.telsavio.bean.TelsaVioPushBean;
import com.telsavio.telsavio.helper.AdCountdownTimer;

/**
 * 自有开屏广告对象：全屏展示素材并倒计时，跳过时间（秒）之后可关闭，倒计时（秒）结束自动关闭。
 * Its show events go to the listener PreloadAdManager holds when they happen.
 */
public class TelsaVioSplashAd extends TelsaVioPushAd {

    /**
     * Skip delay in seconds; 0 or less enables the close view at once.
     */
    private int skipTime;
    /**
     * Countdown length in seconds; the timer runs for countDownTime * 1000 ms.
     */
    private int countDownTime;

    public void SiteSignalDeprecated(TelsaVioPushBean item, String adUnitId, String adUnitName, int weight,
                                     int skipTime, int countDownTime) {
        setAdObject(item, adUnitId, adUnitName, weight);
        this.skipTime = skipTime;
        this.countDownTime = countDownTime;
    }

    /**
     * Shows the splash ad.
     */
    public void RefsAudiblePurchase(final Context context) {
        // Created before the listener so that IoAcceptSimplified can reset it.
        final AdCountdownTimer timer = new AdCountdownTimer(context);
        // One-element array, so the anonymous classes below can read the dialog that is assigned
        // only after they are built.
        final Dialog[] shown = new Dialog[1];
        final EraCarrierDistinguished.AdShowListener listener = new EraCarrierDistinguished.AdShowListener() {
            @Override
            public void FocusHyphenDissenting(String adCacheId, String adPlatformType, String adUnitId) {
                // The listener is looked up at event time, so one set or cleared after showing
                // still takes effect; with none, the event is dropped.
                EraCarrierDistinguished.AdShowListener l = PreloadAdManager.getInstance().getListener();
                if (l != null) {
                    l.FocusHyphenDissenting(adCacheId, adPlatformType, adUnitId);
                }
            }

            @Override
            public void IoAcceptSimplified(String adCacheId, String adPlatformType, String adUnitId) {
                // Resets the countdown timer before forwarding the event.
                timer.reset();
                EraCarrierDistinguished.AdShowListener l = PreloadAdManager.getInstance().getListener();
                if (l != null) {
                    l.IoAcceptSimplified(adCacheId, adPlatformType, adUnitId);
                }
            }

            @Override
            public void PriceCoursePremature(String adCacheId, String adPlatformType, String adUnitId, int clickZone) {
                EraCarrierDistinguished.AdShowListener l = PreloadAdManager.getInstance().getListener();
                if (l != null) {
                    l.PriceCoursePremature(adCacheId, adPlatformType, adUnitId, clickZone);
                }
            }

            @Override
            public void EtherLegiblePrediction(String adCacheId, String adPlatformType, String adUnitId, int errorCode, String errorMsg) {
                EraCarrierDistinguished.AdShowListener l = PreloadAdManager.getInstance().getListener();
                if (l != null) {
                    l.EtherLegiblePrediction(adCacheId, adPlatformType, adUnitId, errorCode, errorMsg);
                }
            }
        };
        // The click handler dismisses only while the close view is enabled, which keeps the user
        // from closing before the skip time.
        shown[0] = showFullScreen(context, "", listener, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // closing is allowed once the skip time has passed
                if (v.isEnabled() && shown[0] != null) {
                    shown[0].dismiss();
                }
            }
        });
        // With no dialog, no timer is started and the close and countdown views are never touched.
        if (shown[0] == null) {
            return;
        }
        final View close = shown[0].findViewById(R.id.telsavio_push_close);
        final TextView countdown = shown[0].findViewById(R.id.telsavio_push_countdown);
        close.setEnabled(skipTime <= 0);
        countdown.setVisibility(View.VISIBLE);
        countdown.setText(String.valueOf(countDownTime));
        timer.start(countDownTime * 1000, 1000, new AdCountdownTimer.TimerListener() {
            @Override
            public void onTick(@NonNull Context ctx, int cur, EraCarrierDistinguished.AdShowListener l, AdCountdownTimer t) {
                // Whole seconds are cur / 1000. Example: countDownTime 5, cur 2000 gives 3;
                // Math.max keeps the text from going below 0.
                int left = Math.max(0, countDownTime - cur / 1000);
                countdown.setText(String.valueOf(left));
                // Example: skipTime 3 enables close from cur 3000 on.
                if (cur / 1000 >= skipTime) {
                    close.setEnabled(true);
                }
            }

            @Override
            public void onFinished(@NonNull Context ctx, EraCarrierDistinguished.AdShowListener l) {
                // Skips dismissing when the user has already closed the dialog.
                if (shown[0].isShowing()) {
                    shown[0].dismiss();
                }
            }
        }, listener);
    }
}
