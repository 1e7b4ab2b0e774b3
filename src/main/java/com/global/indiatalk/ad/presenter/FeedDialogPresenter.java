/*
 * Keeps BaseFeedAdPresenter's callback flow but sends its two hooks to feed dialogs, with a
 * delayed show through FeedVideoDoubleDialog and a dismiss through CreditFeedResultDialog.
 */
package com.global.indiatalk.ad.presenter;

import androidx.fragment.app.FragmentActivity;

import com.global.indiatalk.credit.CreditFeedResultDialog;
import com.global.indiatalk.credit.FeedVideoDoubleDialog;

public class FeedDialogPresenter extends BaseFeedAdPresenter {

    public FeedDialogPresenter(final FragmentActivity activity, long feedId) {
        // The listener built here calls these overrides, because the calls are dispatched on the
        // subclass instance.
        super(activity, feedId);
    }

    @Override
    public void showDialog(FragmentActivity activity, RenveVex.AdPlaybackState dialog) {
        FeedVideoDoubleDialog.showFeedDialogWithDelay(activity, dialog);

    }

    @Override
    public void dismissDialog() {
        CreditFeedResultDialog.dismissFeedDialog();
    }

}
