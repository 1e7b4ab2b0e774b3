/*
 * Gathers four invite and credit streams into LiveData for the UI. InviteManager pushes
 * InviteConfig and InviteStats values through ValuesListener callbacks. CreditManager pushes
 * promo-code and install-reward task results through OnTaskCompleteListener callbacks. Each
 * callback posts into its own LiveData, and observers read these through the getters. All four
 * listeners are added in the constructor and removed in onCleared, so the managers stop calling
 * into this ViewModel once it is cleared.
 */
package com.global.indiatalk.invite.mvvm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.global.indiatalk.common.invite.response.InviteConfig;
import com.global.indiatalk.common.invite.response.InviteCredit;
import com.global.indiatalk.common.invite.response.InviteStats;
import com.global.indiatalk.invite.manager.InviteManager;
import com.bribeza.base.task.OnTaskCompleteListener;
import com.bribeza.base.task.ValuesListener;

public class InviteCreditViewModel extends AndroidViewModel {

    /**
     * Field initializers, including the listeners and LiveData declared further down, run before
     * this constructor body, so every callback target exists before registration.
     */
    public InviteCreditViewModel(@NonNull Application application) {
        super(application);
        InviteManager.getInstance().addConfigListener(mInviteConfigListener);
        InviteManager.getInstance().addCountListener(mInviteStatsListener);
        com.global.indiatalk.common.credit.CreditManager.getInstance().addPromoCodeListener(onPromoCodeListener);
        com.global.indiatalk.common.credit.CreditManager.getInstance().addInstallRewardListener(onInstallRewardByInvitedListener);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        InviteManager.getInstance().removeConfigListener(mInviteConfigListener);
        InviteManager.getInstance().removeCountListener(mInviteStatsListener);
        com.global.indiatalk.common.credit.CreditManager.getInstance().removePromoCodeListener(onPromoCodeListener);
        com.global.indiatalk.common.credit.CreditManager.getInstance().removeInstallRewardListener(onInstallRewardByInvitedListener);
    }

    private ValuesListener<InviteStats> mInviteStatsListener = new ValuesListener<InviteStats>() {
        @Override
        public void onValues(InviteStats... inviteRecordResponses) {
            // Only the first value of the varargs is forwarded. A null array or a null first
            // element leaves the LiveData unchanged, so observers keep the previous stats.
            if (null != inviteRecordResponses && null != inviteRecordResponses[0])
                mInviteStatsLiveData.postValue(inviteRecordResponses[0]);
        }
    };

    private ValuesListener<InviteConfig> mInviteConfigListener = new ValuesListener<InviteConfig>() {
        @Override
        public void onValues(InviteConfig... inviteConfigResponses) {
            // Same rule as the stats listener: only a non-null first config is posted, and a null
            // leaves the last config in place.
            if (null != inviteConfigResponses && null != inviteConfigResponses[0])
                mInviteConfigLiveData.postValue(inviteConfigResponses[0]);
        }
    };

    private OnTaskCompleteListener<InviteCredit> onPromoCodeListener = new OnTaskCompleteListener<InviteCredit>() {
        @Override
        public void onComplete(@NonNull com.bribeza.base.task.BaseTaskResult<InviteCredit> result) {
            // The whole task result is forwarded unchanged, so observers receive every completion
            // from CreditManager and must inspect the result themselves.
            mPromoCodeLiveData.postValue(result);
        }
    };

    private OnTaskCompleteListener<InviteCredit> onInstallRewardByInvitedListener = new OnTaskCompleteListener<InviteCredit>() {
        @Override
        public void onComplete(@NonNull com.bribeza.base.task.BaseTaskResult<InviteCredit> result) {
            // Install-reward results are posted the same way into their own LiveData, kept
            // separate from promo-code results so the two flows never overwrite each other.
            mInstallRewardByInvitedLiveData.postValue(result);
        }
    };

    /**
     * The mutable type is returned, so callers can also post values that observers cannot tell
     * apart from manager callbacks.
     */
    public MutableLiveData<com.bribeza.base.task.BaseTaskResult<InviteCredit>> getInstallRewardByInvitedLiveData() {
        return mInstallRewardByInvitedLiveData;
    }

    private MutableLiveData<com.bribeza.base.task.BaseTaskResult<InviteCredit>> mInstallRewardByInvitedLiveData = new MutableLiveData<>();

    public MutableLiveData<com.bribeza.base.task.BaseTaskResult<InviteCredit>> getPromoCodeLiveData() {
        return mPromoCodeLiveData;
    }

    private MutableLiveData<com.bribeza.base.task.BaseTaskResult<InviteCredit>> mPromoCodeLiveData = new MutableLiveData<>();

    public MutableLiveData<InviteConfig> getInviteConfigResponseLiveData() {
        return mInviteConfigLiveData;
    }

    /**
     * Returns the record LiveData fed by mInviteStatsListener.
     */
    public MutableLiveData<InviteStats> getInviteCountResponseMutableLiveData() {
        return mInviteStatsLiveData;
    }

    private MutableLiveData<InviteStats> mInviteStatsLiveData = new MutableLiveData<>();
    private MutableLiveData<InviteConfig> mInviteConfigLiveData = new MutableLiveData<>();


}
