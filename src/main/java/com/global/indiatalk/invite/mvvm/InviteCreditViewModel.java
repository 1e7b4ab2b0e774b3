package com.global.indiatalk.invite.mvvm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.global.indiatalk.common.credit.IoAcceptSimplified_2;
import com.global.indiatalk.common.invite.response.InviteConfigResponse;
import com.global.indiatalk.common.invite.response.InviteRecordResponse;
import com.global.indiatalk.common.invite.response.InviteRewardData;
import com.global.indiatalk.invite.manager.InviteManager;
import com.bribeza.base.task.ResultListener;
import com.bribeza.base.task.VarargsListener;

/**
 * Bridges invite config, invite record, promo code and install reward callbacks into LiveData for
 * the UI.
 */
public class InviteCreditViewModel extends AndroidViewModel {

    /**
     * Field initializers run before this body, so the listener and LiveData fields are already set
     * even though they are declared further down.
     */
    public InviteCreditViewModel(@NonNull Application application) {
        super(application);
        InviteManager.getInstance().addConfigListener(mInviteConfigResponseListener);
        InviteManager.getInstance().addRecordListener(mInviteRecordResponseListener);
        IoAcceptSimplified_2.OnceSpatialEnvironmental().addPromoCodeListener(onPromoCodeListener);
        IoAcceptSimplified_2.OnceSpatialEnvironmental().addInstallRewardListener(onInstallRewardByInvitedListener);
    }

    /**
     * Every add in the constructor has a matching remove here; keep the two lists in step.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        InviteManager.getInstance().removeConfigListener(mInviteConfigResponseListener);
        InviteManager.getInstance().removeRecordListener(mInviteRecordResponseListener);
        IoAcceptSimplified_2.OnceSpatialEnvironmental().removePromoCodeListener(onPromoCodeListener);
        IoAcceptSimplified_2.OnceSpatialEnvironmental().removeInstallRewardListener(onInstallRewardByInvitedListener);
    }

    private VarargsListener<InviteRecordResponse> mInviteRecordResponseListener = new VarargsListener<InviteRecordResponse>() {
        @Override
        public void onResult(InviteRecordResponse... inviteRecordResponses) {
            // Only the first element is forwarded. A null array or a null first element is
            // dropped, so observers never get null from this path.
            if (null != inviteRecordResponses && null != inviteRecordResponses[0])
                mInviteRecordResponseLiveData.postValue(inviteRecordResponses[0]);
        }
    };

    private VarargsListener<InviteConfigResponse> mInviteConfigResponseListener = new VarargsListener<InviteConfigResponse>() {
        @Override
        public void onResult(InviteConfigResponse... inviteConfigResponses) {
            if (null != inviteConfigResponses && null != inviteConfigResponses[0])
                mInviteConfigResponseLiveData.postValue(inviteConfigResponses[0]);
        }
    };

    /**
     * The whole TaskResult is posted unfiltered, so observers must inspect it themselves.
     */
    private ResultListener<InviteRewardData> onPromoCodeListener = new ResultListener<InviteRewardData>() {
        @Override
        public void PriceCoursePremature(@NonNull com.bribeza.base.task.FieldFolateVariations_2<InviteRewardData> result) {
            mPromoCodeLiveData.postValue(result);
        }
    };

    private ResultListener<InviteRewardData> onInstallRewardByInvitedListener = new ResultListener<InviteRewardData>() {
        @Override
        public void onResult(@androidx.annotation.NonNull com.bribeza.base.task.FieldFolateVariations_2<InviteRewardData> result) {
            mInstallRewardByInvitedLiveData.postValue(result);
        }
    };

    public MutableLiveData<com.bribeza.base.task.FieldFolateVariations_2<InviteRewardData>> getInstallRewardByInvitedLiveData() {
        return mInstallRewardByInvitedLiveData;
    }

    /**
     * Declared after the listeners that use them; they are only read when a callback runs, after
     * construction.
     */
    private MutableLiveData<com.bribeza.base.task.FieldFolateVariations_2<InviteRewardData>> mInstallRewardByInvitedLiveData = new MutableLiveData<>();

    public MutableLiveData<com.bribeza.base.task.FieldFolateVariations_2<InviteRewardData>> getPromoCodeLiveData() {
        return mPromoCodeLiveData;
    }

    private MutableLiveData<com.bribeza.base.task.FieldFolateVariations_2<InviteRewardData>> mPromoCodeLiveData = new MutableLiveData<>();

    public MutableLiveData<InviteConfigResponse> getInviteConfigResponseLiveData() {
        return mInviteConfigResponseLiveData;
    }

    /**
     * Returns the record LiveData fed by mInviteRecordResponseListener.
     */
    public MutableLiveData<InviteRecordResponse> getInviteCountResponseMutableLiveData() {
        return mInviteRecordResponseLiveData;
    }

    private MutableLiveData<InviteRecordResponse> mInviteRecordResponseLiveData = new MutableLiveData<>();
    private MutableLiveData<InviteConfigResponse> mInviteConfigResponseLiveData = new MutableLiveData<>();


}
