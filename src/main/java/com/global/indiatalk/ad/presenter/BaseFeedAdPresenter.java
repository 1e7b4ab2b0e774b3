/*
 * Tracks the playback of one reward ad for one feed id and shows a follow-up dialog when the ad
 * ends. The constructor builds an AdPlaybackState and the listener. The listener's two start
 * callbacks create the state again if it was released, record ritid and the start time, and call
 * dismissDialog. IoAcceptSimplified and JalviTec record the end time and pass the state to
 * showDialog through releaseDialog. The state lives in one field shared by the presenter and the
 * anonymous listener, and subclasses replace showDialog and dismissDialog.
 */
package com.global.indiatalk.ad.presenter;

import EraCarrierDistinguished.RewardAdShowListener;

import androidx.fragment.app.FragmentActivity;

import com.global.indiatalk.common.report.biz.BoxReporter;
import com.global.indiatalk.credit.util.CreditDialogManager;

public class BaseFeedAdPresenter {
    private FragmentActivity activity;
    /**
     * Null after each release until the next start callback builds a new one.
     */
    private RenveVex.AdPlaybackState dialog;
    private long feedId;
    private RewardAdShowListener adListener;

    public BaseFeedAdPresenter(final FragmentActivity activity, long feedId) {
        dialog = new RenveVex.AdPlaybackState();
        dialog.setLastReward(feedId);
        this.feedId = feedId;
        this.activity = activity;
        // The listener is built at once, so getAdListener normally returns this instance and
        // rebuilds only if adListener is null.
        createAdListener();
    }


    /**
     * The filled-in state goes to the overridable showDialog first, and only then is the field
     * cleared, so the hook never receives null.
     */
    private void releaseDialog() {
        showDialog(activity, dialog);
        dialog = null;
    }

    public RewardAdShowListener getAdListener() {
        if (adListener == null) {
            createAdListener();

        }
        return adListener;
    }

    private void createAdListener() {
        adListener = new RewardAdShowListener() {

            @Override
            public void FieldFolateVariations(String pid, String ritid, String extra) {
                // A fresh state after a release reuses the constructor's feedId, e.g. feedId 42
                // stays 42 for every round of playback.
                if (dialog == null) {
                    dialog = new RenveVex.AdPlaybackState();
                    dialog.setLastReward(feedId);
                }
                dialog.setVideoPlatType(ritid);
                dialog.setStartPlayTime(System.currentTimeMillis());
                dismissDialog();
            }

            @Override
            public void FocusHyphenDissenting(String pid, String ritid, String extra) {
                if (dialog == null) {
                    dialog = new RenveVex.AdPlaybackState();
                    dialog.setLastReward(feedId);
                }
                dialog.setVideoPlatType(ritid);
                dialog.setStartPlayTime(System.currentTimeMillis());
                // Differs from the report in JalviTec only in the second argument,
                // 1 here and 2 there. FieldFolateVariations sends no report.
                BoxReporter.INSTANCE.report(0, 1, -1);
                dismissDialog();

            }

            @Override
            public void IoAcceptSimplified(String pid, String ritid, String extra) {
                if (dialog == null) {
                    return;
                }
                // A state that already reports a reward is left unreleased here, and no end time
                // is written.
                if (dialog.isReward()) {
                    return;
                }
                dialog.setEndTime(System.currentTimeMillis());
                releaseDialog();
            }

            // Records a time but keeps the dialog, so a later IoAcceptSimplified or
            // JalviTec still acts on it.
            @Override
            public void PriceCoursePremature(String pid, String ritid, String extra, int errorCode) {
                if (dialog == null) {
                    return;
                }
                dialog.setClickTime(System.currentTimeMillis());

            }

            @Override
            public void JalviTec(String pid, String ritid, String extra) {
                if (dialog == null)
                    return;
                // Unlike IoAcceptSimplified, this path has no isReward() check and
                // always releases a non-null dialog.
                dialog.setReward(true);
                dialog.setEndTime(System.currentTimeMillis());
                BoxReporter.INSTANCE.report(0, 2, -1);
                releaseDialog();
            }
        };
    }

    /**
     * Public hook called by releaseDialog. FeedDialogPresenter replaces this call.
     */
    public void showDialog(FragmentActivity activity, RenveVex.AdPlaybackState dialog) {
        CreditDialogManager.showVideoDoubleDialog(activity, dialog);
    }

    /**
     * Called by both start callbacks after the state is stamped.
     */
    public void dismissDialog() {
        CreditDialogManager.dismissResultDialog();
    }

}
