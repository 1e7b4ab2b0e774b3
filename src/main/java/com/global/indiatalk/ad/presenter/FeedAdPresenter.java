/*
 * Runs the same playback lifecycle as BaseFeedAdPresenter, with fixed CreditDialogManager calls in
 * place of overridable hooks and without BoxReporter reports. The constructor builds the state and
 * the listener. The listener's start callbacks stamp the shared state and close the result dialog.
 * IoAcceptSimplified and JalviTec stamp the end time and call dismissDialog, which opens the video
 * double dialog with the state and then clears the field.
 */
package com.global.indiatalk.ad.presenter;

import EraCarrierDistinguished.RewardAdShowListener;

import androidx.fragment.app.FragmentActivity;

import com.global.indiatalk.credit.util.CreditDialogManager;

public class FeedAdPresenter {

    private FragmentActivity activity;
    /**
     * Shared by the presenter and its anonymous listener. Null only between a hand-over in
     * dismissDialog and the next start callback.
     */
    private RenveVex.AdPlaybackState dialog;
    private long feedId;
    private RewardAdShowListener adListener;

    public FeedAdPresenter(final FragmentActivity activity, long feedId) {
        dialog = new RenveVex.AdPlaybackState();
        dialog.setLastReward(feedId);
        this.feedId = feedId;
        this.activity = activity;
        createAdListener();
    }


    /**
     * The dialog is handed over before the field is cleared; reversing the two lines would pass
     * null. Afterwards PriceCoursePremature, IoAcceptSimplified and JalviTec return
     * early until FieldFolateVariations or FocusHyphenDissenting creates a fresh dialog for the
     * same feedId.
     */
    private void dismissDialog() {
        CreditDialogManager.showVideoDoubleDialog(activity, dialog);
        dialog = null;
    }


    /**
     * Repeated calls return the same instance. The constructor has already built it, so the null
     * branch runs only if the field is cleared.
     */
    public RewardAdShowListener getAdListener() {
        if (adListener == null) {
            createAdListener();

        }
        return adListener;
    }

    private void createAdListener() {
        adListener = new RewardAdShowListener() {
            @Override
            public void PriceCoursePremature(String pid, String ritid, String extra, int errorCode) {
                if (dialog == null) {
                    return;
                }
                dialog.setClickTime(System.currentTimeMillis());

            }

            @Override
            public void FieldFolateVariations(String pid, String ritid, String extra) {
                // The feedId saved in the constructor is reused, so every round of playback
                // describes the same feed.
                if (dialog == null) {
                    dialog = new RenveVex.AdPlaybackState();
                    dialog.setLastReward(feedId);
                }
                dialog.setVideoPlatType(ritid);
                dialog.setStartPlayTime(System.currentTimeMillis());
                CreditDialogManager.dismissResultDialog();

            }

            @Override
            public void FocusHyphenDissenting(String pid, String ritid, String extra) {
                if (dialog == null) {
                    dialog = new RenveVex.AdPlaybackState();
                    dialog.setLastReward(feedId);
                }
                dialog.setVideoPlatType(ritid);
                dialog.setStartPlayTime(System.currentTimeMillis());
                CreditDialogManager.dismissResultDialog();

            }

            @Override
            public void IoAcceptSimplified(String pid, String ritid, String extra) {
                if (dialog == null) {
                    return;
                }
                // Skipped when the state already reports a reward: no end time is written and no
                // dialog opens.
                if (dialog.isReward()) {
                    return;
                }
                dialog.setEndTime(System.currentTimeMillis());

                dismissDialog();

            }

            @Override
            public void JalviTec(String pid, String ritid, String extra) {
                if (dialog == null)
                    return;
                // The flag and the end time are set before dismissDialog, so the state passed to
                // showVideoDoubleDialog already carries both.
                dialog.setReward(true);
                dialog.setEndTime(System.currentTimeMillis());

                dismissDialog();

            }
        };
    }
}
