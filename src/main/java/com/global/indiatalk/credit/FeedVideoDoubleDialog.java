/*
 * Reuses the double-reward dialog for the check-in reward: the parent's layout, observer and retry
 * flow stay the same, while the LiveData becomes the feed double one and the request becomes a
 * FeedDoubleRequest sent through signDouble. The private constructor leaves
 * showFeedDialogWithDelay as the only way to build one, and it shows the dialog at once.
 */
package com.global.indiatalk.credit;

import RenveVex.AdPlaybackState;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.global.indiatalk.common.credit.server.request.FeedDoubleRequest;
import com.global.indiatalk.credit.mvvm.CreditViewModel;

public class FeedVideoDoubleDialog extends CreditVideoDoubleDialog {
    private FeedVideoDoubleDialog(FragmentActivity context, @NonNull AdPlaybackState builder) {
        super(context, builder);
    }

    public static void showFeedDialogWithDelay(FragmentActivity context, AdPlaybackState builder) {
        new FeedVideoDoubleDialog(context, builder).show();
    }

    @Override
    public void initObserver() {
        CreditViewModel creditViewModel = new ViewModelProvider(mActivity).get(CreditViewModel.class);
        // The parent's observer handles feed results the same way it handles credit results. A
        // value already held from an earlier request is skipped.
        mStaleDoubleResult = creditViewModel.getFeedDoubleCreditLiveData().getValue();
        creditViewModel.getFeedDoubleCreditLiveData().observe(mActivity, mDoubleRequestObserver);
    }

    @Override
    protected void onStop() {
        // super.onStop also removes the observer from the credit LiveData it never joined, which
        // LiveData treats as a no-op.
        super.onStop();
        new ViewModelProvider(mActivity).get(CreditViewModel.class).getFeedDoubleCreditLiveData().removeObserver(mDoubleRequestObserver);
    }

    @Override
    public void requestForDoubleCredit() {
        // Unlike the parent request, no date is set, and the last reward goes in as the sign
        // reward.
        FeedDoubleRequest request = new FeedDoubleRequest();
        request.setStartTime(mVideoShowBuilder.startTimeSeconds());
        request.setEndTime(mVideoShowBuilder.endTimeSeconds());
        request.setClickTime(mVideoShowBuilder.clickTimeSeconds());
        request.setDone(mVideoShowBuilder.isReward());
        request.setPlatType("admob");
        request.setSignReward(mVideoShowBuilder.getLastReward());
        com.global.indiatalk.common.credit.CreditManager.getInstance().signDouble(getContext(), request);
    }

}
