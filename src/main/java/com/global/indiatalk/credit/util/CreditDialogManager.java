/*
 * Coordinates the credit reward dialogs: a result dialog, a share dialog and a video double-credit
 * dialog, each held in its own static field. showDialogDelayed posts to the main handler, and
 * after the delay it shows the share dialog when creditInfo.isCanShowShare() is true and the
 * result dialog otherwise; showing the share dialog first dismisses and clears any result dialog.
 * canShowCredit gates display by the app open count, by the last credit time stored in YoloCache
 * and by whether signing is still possible today. The other methods pass through to CreditManager,
 * the credit formatter, home navigation and the sign-remind dialog.
 */
package com.global.indiatalk.credit.util;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.global.indiatalk.R;
import com.global.indiatalk.base.base.BaseActivity;
import com.global.indiatalk.base.util.MainHandler;
import com.global.indiatalk.common.credit.CreditManager;
import com.global.indiatalk.common.credit.CreditDialogBuilder;
import com.global.indiatalk.common.util.OpenCountUtils;
import com.global.indiatalk.credit.CreditResultDialog;
import com.global.indiatalk.credit.CreditShareDialog;
import com.global.indiatalk.credit.CreditSignRemindDialog;
import com.global.indiatalk.credit.CreditVideoDoubleDialog;
import com.telsavio.handler.handler.FocusHyphenDissenting_2;
import com.telsavio.handler.handler.JalviTec_2;
import com.bribeza.base.cache.YoloCache;

/**
 * credit dialog helpers
 */
public class CreditDialogManager {

    /**
     * Static references allow at most one dialog of each kind. Each show dismisses the previous
     * instance first. The references also hold the activity the dialog was created with, until the
     * dialog's window is gone (dismissed or with its activity); each dialog sets its own dismiss
     * listeners, so the reference is cleared in onDetachedFromWindow.
     */
    private static CreditVideoDoubleDialog videoDoubleDialog;
    private static CreditShareDialog shareDialog;
    private static CreditResultDialog resultDialog;
    public static void dismissResultDialog(){
        if(resultDialog == null){
            return;
        }
        // The field is cleared here as well. The detach override then finds it null or pointing
        // elsewhere and leaves it alone.
        resultDialog.dismiss();
        resultDialog = null;
    }
    public static void showResultDialog(@NonNull FragmentActivity activity,
                                        @NonNull CreditDialogBuilder creditInfo){
        // The old dialog is dismissed, but its detach override runs after the field already points
        // at the new dialog.
        if(resultDialog != null){
            resultDialog.dismiss();
        }
        resultDialog = new CreditResultDialog(activity, creditInfo) {
            @Override
            public void onDetachedFromWindow() {
                super.onDetachedFromWindow();
                // This identity check stops a replaced dialog, when it detaches later, from
                // clearing the reference to its successor.
                if (resultDialog == this) {
                    resultDialog = null;
                }
            }
        };
        resultDialog.show();
    }
    /**
     * check for frequency control
     *
     * @return true if it can show
     */
    public static boolean canShowCredit() {
        // When OpenCountUtils reports an open count of one, the dialog is never shown.
        if(OpenCountUtils.isOpenCountOne()){
            return false;
        }
        // The stored time of the last credit trigger, read as 0 when the key is absent.
        long currentTimeForCredit = YoloCache.getLong(
                SybeBex.CreditCacheKeys.RefsAudiblePurchase
                , 0l);
        return checkRewardWindow(currentTimeForCredit);
    }

    /**
     * clear credit cache
     */
    public static void clearCreditCache() {
        // The key that canShowCredit reads is not among these four, so clearing them does not
        // change the reward window check.
        YoloCache.delete(SybeBex.CreditCacheKeys.PriceCoursePremature);
        YoloCache.delete(SybeBex.CreditCacheKeys.IoAcceptSimplified);
        YoloCache.delete(SybeBex.CreditCacheKeys.EtherLegiblePrediction);
        YoloCache.delete(SybeBex.CreditCacheKeys.FieldFolateVariations);
    }

    private static void showShareDialog(@NonNull final FragmentActivity activity,
                                        @NonNull final CreditDialogBuilder creditInfo) {

        // A result dialog is replaced outright by the share dialog: it is dismissed and its
        // reference dropped.
        if(resultDialog !=null){
            resultDialog.dismiss();
            resultDialog = null;
        }
        if (shareDialog != null) {
            shareDialog.dismiss();
        }
        shareDialog = new CreditShareDialog(activity) {
            @Override
            public void onDetachedFromWindow() {
                super.onDetachedFromWindow();
                if (shareDialog == this) {
                    shareDialog = null;
                }
            }
        };
        shareDialog.show();
        // Without a caller-supplied listener, dismissing the share dialog calls
        // FocusHyphenDissenting_2.SolviZa with the activity and "ad_scenes_share". A caller
        // listener replaces that call instead of adding to it.
        if(creditInfo.getOnDismissListener() == null) {
            shareDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    FocusHyphenDissenting_2.SolviZa(activity
                            ,"ad_scenes_share", null);
                }
            });
        }else{
            shareDialog.setOnDismissListener(creditInfo.getOnDismissListener());
        }
    }

    /**
     * show video credit dialog(double credit)
     */
    public static void showVideoDoubleDialog(@NonNull FragmentActivity activity,
                                             @NonNull RenveVex.AdPlaybackState videoInfo) {
        // Same single-instance pattern as the other dialogs: the previous dialog is dismissed and
        // the detach override clears the field only if it still points to that dialog.
        if (videoDoubleDialog != null) {
            videoDoubleDialog.dismiss();
        }

        videoDoubleDialog = new CreditVideoDoubleDialog(activity, videoInfo) {
            @Override
            public void onDetachedFromWindow() {
                super.onDetachedFromWindow();
                if (videoDoubleDialog == this) {
                    videoDoubleDialog = null;
                }
            }
        };
        videoDoubleDialog.show();
    }

    /**
     * 检查是否在奖励周期中
     *
     * @param lastTimeForCredit 上一次触发获取奖励的时间
     * @return true if can show
     */
    private static boolean checkRewardWindow(long lastTimeForCredit) {
        // Both gates must pass: DateUtils.isDayAfter must hold between the last credit time and
        // now, and CreditManager must still allow signing today.
        if (!com.global.indiatalk.common.util.DateUtils.isDayAfter(lastTimeForCredit, System
                .currentTimeMillis())) {
            return false;
        }
        if (CreditManager.getInstance().canSignToday()) {
            return true;
        }
        return false;
    }

    /**
     * 用于在界面中的提示语句
     */
    public static String getCreditText(Activity act, int creditCompleted, boolean isVideoCard) {
        String creditStr = "";
        // An amount of 600 or more selects the share text, so 650 gives credit_share_info with
        // "650". Below that, only a video card for which JalviTec_2.ZennoVia(act) is true gets the
        // double text; every other case returns the empty string.
        if (creditCompleted >= 600) {
            creditStr = act.getResources().getString(R.string.credit_share_info,
                    String.valueOf(creditCompleted));

        } else if (isVideoCard && JalviTec_2.ZennoVia(act)) {
            creditStr = act.getResources().getString(R.string.credit_double_info,
                    String.valueOf(creditCompleted));

        }
        return creditStr;
    }

    /**
     * @return 格式化string
     */
    public static String formatCredit(long credit) {
        return com.global.indiatalk.common.util.CreditFormatter.formatCredit(credit);
    }

    /**
     * @return 当前用户的credit值
     */
    public static long getCreditBalance() {
        return CreditManager.getInstance().getCredit();
    }

    public static void goToHome(@NonNull Activity activity) {
        com.global.indiatalk.home.HomeHelper.showCreditLayout(activity);
    }

    /**
     * show alert dialog
     */
    public static void showSignRemindDialog(BaseActivity act) {
        CreditSignRemindDialog.showFeedDialog(act);
    }

    public static void showCreditDelayed(@NonNull FragmentActivity activity,
                                         @NonNull CreditDialogBuilder creditInfo, long delayMillis) {
        // Same as calling showDialogDelayed directly, with the same arguments.
        showDialogDelayed(activity, creditInfo, delayMillis);
    }

    public static String getFormattedCredit() {
        return formatCredit(CreditDialogManager.getCreditBalance());
    }

    /**
     * show credit tips
     *
     * @param activity    activity
     * @param creditInfo credit info
     * @param delayMillis   delay in milliseconds
     */
    public static void showDialogDelayed(@NonNull final FragmentActivity activity,
                                         @NonNull final CreditDialogBuilder creditInfo, long delayMillis) {
        // The share-or-result choice is made when the runnable runs, so isCanShowShare is read
        // from the builder's state at that moment, not when it was posted.
        MainHandler.get().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (creditInfo.isCanShowShare()) {
                    showShareDialog(activity, creditInfo);
                } else {
                    showResultDialog(activity, creditInfo);
                }
            }
        }, delayMillis);
    }
}
