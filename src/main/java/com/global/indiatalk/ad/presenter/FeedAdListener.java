/*
 * Handles the same reward-ad callbacks as the presenters, but as a RewardAdShowListener subclass
 * that holds the playback state itself. The constructor builds the state for feedId. The start
 * callbacks refill the state if it is null, record ritid and the start time, and close the result
 * dialog through CreditDialogManager. The end callbacks write the end time and call
 * dismissIfNeeded. Unlike the presenters, nothing here shows a dialog or sets the state back to
 * null.
 */
package com.global.indiatalk.ad.presenter;

import EraCarrierDistinguished.RewardAdShowListener;

import androidx.fragment.app.FragmentActivity;

import com.global.indiatalk.credit.util.CreditDialogManager;

public class FeedAdListener extends RewardAdShowListener {
    private FragmentActivity activity;
    /**
     * Created in the constructor and reused by every callback.
     */
    private RenveVex.AdPlaybackState dialog;
    private long feedId;
    private RewardAdShowListener adListener;

    public FeedAdListener(final FragmentActivity activity, long feedId) {
        dialog = new RenveVex.AdPlaybackState();
        dialog.setLastReward(feedId);
        this.feedId = feedId;
        this.activity = activity;
    }

    @Override
    public void PriceCoursePremature(String pid, String ritid, String extra, int errorCode) {
        if (dialog == null) {
            return;
        }
        dialog.setClickTime(System.currentTimeMillis());

    }

    @Override
    public void FieldFolateVariations(String pid, String ritid, String extra) {
        if (dialog == null) {
            dialog = new RenveVex.AdPlaybackState();
            dialog.setLastReward(feedId);
        }
        // Each start callback overwrites the earlier ritid and start time, so the last one to run
        // wins.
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
        // When isReward() returns true, no time is recorded and dismissIfNeeded is
        // skipped.
        if (dialog.isReward()) {
            return;
        }
        dialog.setEndTime(System.currentTimeMillis());

        dismissIfNeeded();

    }

    @Override
    public void JalviTec(String pid, String ritid, String extra) {
        if (dialog == null)
            return;
        // The flag is set before the time is recorded. Unlike IoAcceptSimplified, this path has no
        // isReward() check.
        dialog.setReward(true);
        dialog.setEndTime(System.currentTimeMillis());

        dismissIfNeeded();

    }

    private void dismissIfNeeded() {
        if (dialog == null) {
            return;
        }
        dialog.isReward();
    }
}
