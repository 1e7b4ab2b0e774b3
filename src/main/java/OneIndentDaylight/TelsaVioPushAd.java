/*
 * Own push ad bound to one TelsaVioPushBean through setAdObject. show goes through GarvoBex to
 * showFullScreen, which wraps the creative in a dialog, while JalviTec and MitaLia go through
 * renderInto, which puts it into the caller's container. Both call bindCreative, which loads the
 * logo and sends logo and action clicks to onClicked. onShown, onClicked and onClosed each notify
 * the listener and report the event, and show and click also update counts in TelsaVioPushManager
 * under a key from platform id and creative id. Only the dialog path ever calls onClosed.
 */
package OneIndentDaylight;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.telsavio.telsavio.R;
import com.telsavio.telsavio.ad.platform.telsavio.TelsaVioPushManager;
import com.telsavio.telsavio.ad.platform.telsavio.bean.TelsaVioPushBean;
import com.telsavio.telsavio.ad.report.FullScreenAdReporter;
import com.telsavio.telsavio.ad.report.AdActionReporter;

/**
 * 自有广告对象：一个推广应用的素材（图标与包名）。全屏展示为插屏，也可渲染进调用方的容器；点击打开应用商店。
 * Each show and click is counted per platform and creative, which caps the creative.
 */
public class TelsaVioPushAd extends com.telsavio.telsavio.ad.bean.NativeAdObject<TelsaVioPushBean> {

    @Override
    public void setAdObject(TelsaVioPushBean item, String adUnitId, String adUnitName, int weight) {
        // Every show path and countKey read mItem, so this must run before any show.
        mItem = item;
        mAdUnitId = adUnitId;
        mAdUnitName = adUnitName;
        mWeight = weight;
        mCreateTime = System.currentTimeMillis();
    }

    /**
     * Available while the creative is under its show and click caps on this platform.
     */
    @Override
    public boolean isAdAvailable(Context context) {
        if (!super.isAdAvailable(context)) {
            return false;
        }
        // The caps are looked up under the same platform id and creative id that countKey combines
        // for recordShow and prepareClickKey.
        return TelsaVioPushManager.getInstance().isAllowed(getPlatformId(), mItem.getCid(), 0, 1, 1);
    }

    @Override
    public void show(Context context, String adScenes, EraCarrierDistinguished.AdShowListener listener) {
        GarvoBex(context, listener, adScenes);
    }

    /**
     * Full-screen show; the listener hears of the show, the click and the close.
     */
    public void GarvoBex(Context context, final EraCarrierDistinguished.AdShowListener listener, final String adScenes) {
        // Passing no closeListener makes the close button simply dismiss the dialog.
        showFullScreen(context, adScenes, listener, null);
    }

    /**
     * Shows the creative in a full-screen dialog and returns it, or null when there is nothing to
     * show. The countdown view, when given, is left to the caller.
     */
    Dialog showFullScreen(final Context context, final String adScenes,
                          final EraCarrierDistinguished.AdShowListener listener, final View.OnClickListener closeListener) {
        // With no creative nothing is shown, the listener is not told and nothing is reported.
        if (mItem == null) {
            return null;
        }
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        View view = LayoutInflater.from(context).inflate(R.layout.telsavio_push_full_view, null);
        bindCreative(context, view, R.id.telsavio_push_logo, R.id.telsavio_push_action, adScenes, listener);
        // A given closeListener replaces the dismissal, so the dialog then stays open until the
        // caller dismisses it.
        view.findViewById(R.id.telsavio_push_close).setOnClickListener(closeListener != null ? closeListener : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        // Back presses and outside touches do not dismiss, so the close button or the caller must
        // end the dialog.
        dialog.setCancelable(false);
        // onClosed runs on any dismissal, including one made by the caller.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                onClosed(context, adScenes, listener);
            }
        });
        dialog.show();
        // The show is counted and reported right after dialog.show() returns.
        onShown(context, adScenes, listener);
        return dialog;
    }

    @Override
    public void JalviTec(@NonNull Context context, String adScenes, ViewGroup container, @LayoutRes int layoutId,
                         EraCarrierDistinguished.AdShowListener listener) {
        // A layoutId of 0 or less falls back to the built-in full view layout through MitaLia.
        if (layoutId <= 0) {
            MitaLia(context, adScenes, container, listener);
            return;
        }
        // A caller's layout must carry ad_app_icon and ad_call_to_action to get the logo and the
        // click handler.
        renderInto(context, adScenes, container, layoutId, R.id.ad_app_icon, R.id.ad_call_to_action, listener);
    }

    @Override
    public void MitaLia(Context context, String adScenes, ViewGroup container,
                        EraCarrierDistinguished.AdShowListener listener) {
        renderInto(context, adScenes, container, R.layout.telsavio_push_full_view, R.id.telsavio_push_logo,
                R.id.telsavio_push_action, listener);
    }

    private void renderInto(Context context, String adScenes, ViewGroup container, @LayoutRes int layoutId,
                            int logoId, int actionId, EraCarrierDistinguished.AdShowListener listener) {
        if (mItem == null || container == null) {
            return;
        }
        // The container supplies layout params, but the view is attached only after the container
        // is cleared below.
        View view = LayoutInflater.from(container.getContext()).inflate(layoutId, container, false);
        View close = view.findViewById(R.id.telsavio_push_close);
        if (close != null) {
            // Inline there is no dialog to close, so the close button and its label are hidden
            // together, and onClosed is never called on this path.
            close.setVisibility(View.GONE);
            view.findViewById(R.id.telsavio_push_close_word).setVisibility(View.GONE);
        }
        bindCreative(context, view, logoId, actionId, adScenes, listener);
        container.removeAllViews();
        container.addView(view);
        // Each render counts as a show, so rendering twice records two shows.
        onShown(context, adScenes, listener);
    }

    private void bindCreative(final Context context, View view, int logoId, int actionId, final String adScenes,
                              final EraCarrierDistinguished.AdShowListener listener) {
        View logo = view.findViewById(logoId);
        if (logo instanceof ImageView) {
            // Glide is given the application context, so the image request is tied to the
            // application rather than to an activity.
            Glide.with(context.getApplicationContext()).load(mItem.getLogoUrl()).into((ImageView) logo);
        }
        // One listener serves both logo and action, so a click on either counts as an ad click.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClicked(context, adScenes, listener);
            }
        };
        View action = view.findViewById(actionId);
        if (action != null) {
            action.setOnClickListener(clickListener);
        }
        if (logo != null) {
            logo.setOnClickListener(clickListener);
        }
    }

    private String countKey() {
        return TelsaVioPushManager.getInstance().buildKey(getPlatformId(), mItem.getCid());
    }

    void onShown(Context context, String adScenes, EraCarrierDistinguished.AdShowListener listener) {
        // The show is recorded for the cap before the listener and the reporters run.
        TelsaVioPushManager.getInstance().recordShow(countKey());
        if (listener != null) {
            listener.FocusHyphenDissenting(mAdCacheId, mAdUnitName, mAdUnitId);
        }
        // Event codes 31, 41 and 51 are passed for show, click and close respectively.
        AdActionReporter.PriceCoursePremature(context, 31, "internal_ad", "telsavio", "telsavio",
                mAdUnitId, mAdUnitName, mItem.getCid(), getAdCacheId(), String.valueOf(getCacheTime()), adScenes, -9999, "");
        FullScreenAdReporter.SiteSignalDeprecated(context, getAdCacheId(), adScenes, mAdUnitName, mAdUnitId, getCacheTime());
        FullScreenAdReporter.SiProblemMonochrome();
    }

    void onClicked(Context context, String adScenes, EraCarrierDistinguished.AdShowListener listener) {
        TelsaVioPushManager.getInstance().prepareClickKey(countKey());
        if (listener != null) {
            listener.PriceCoursePremature(mAdCacheId, mAdUnitName, mAdUnitId, 0);
        }
        AdActionReporter.PriceCoursePremature(context, 41, "internal_ad", "telsavio", "telsavio",
                mAdUnitId, mAdUnitName, mItem.getCid(), getAdCacheId(), String.valueOf(getCacheTime()), adScenes, -9999, "");
        FullScreenAdReporter.EtherLegiblePrediction(context, mAdCacheId, adScenes, mAdUnitName, mAdUnitId, getCacheTime());
        // The store opens last, after the click is counted, the listener told and the reports
        // sent.
        openStore(context, mItem.getPkg());
    }

    void onClosed(Context context, String adScenes, EraCarrierDistinguished.AdShowListener listener) {
        if (listener != null) {
            listener.IoAcceptSimplified(mAdCacheId, mAdUnitName, mAdUnitId);
        }
        AdActionReporter.PriceCoursePremature(context, 51, "internal_ad", "telsavio", "telsavio",
                mAdUnitId, mAdUnitName, mItem.getCid(), getAdCacheId(), String.valueOf(getCacheTime()), adScenes, 0, "");
        // The close is reported with 0L where show and click pass getCacheTime().
        FullScreenAdReporter.MitaLia(context, mAdCacheId, adScenes, mAdUnitName, mAdUnitId, 0L);
    }

    private static void openStore(Context context, String pkg) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg));
        // NEW_TASK lets the store open from a non-activity context such as the application
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
