/*
 * Turns callbacks from CreditManager and the app's AuthManager into one observable value per
 * result kind for the credit screens. The constructor creates every LiveData first and only then
 * registers ten credit listeners and one profile listener, so no callback can reach a getter that
 * still returns null. Each server listener only casts the delivered BaseTaskResult to ApiResult
 * and posts it. Because postValue is used, results may arrive on any thread and reach observers on
 * the main thread, with only the latest of several quick posts delivered.
 */
package com.global.indiatalk.credit.mvvm;

import EvraVex.CreditContinueInfo;
import EvraVex.CreditCountInfo;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.global.indiatalk.common.credit.CreditManager;
import com.global.indiatalk.common.server.BaseResponse;
import com.bribeza.base.auth.BaseAuthManager;
import com.bribeza.base.auth.bean.UserProfile;
import com.bribeza.base.network.ApiResult;
import com.bribeza.base.task.BaseTaskResult;
import com.bribeza.base.task.ValueListener;
import com.bribeza.base.task.OnTaskCompleteListener;

/**
 * Bridges callbacks from CreditManager and the auth manager into LiveData for the credit
 * screens. Every listener registered in the constructor is handed back in onCleared.
 */
public class CreditViewModel extends AndroidViewModel {


    /**
     * Registered through addCreditListener; the Long is posted as delivered, so a null from the
     * manager reaches observers as null.
     */
    private ValueListener<Long> mGetCreditResponseListener = new ValueListener<Long>() {
        @Override
        public void onValue(Long s) {
            getCreditInfoLiveData().postValue(s);
        }
    };

    private MutableLiveData<Long> mGetCreditInfoLiveData;

    /**
     * Registered through addSignListener, so sign results land in the feed-cat LiveData despite
     * the different naming.
     */
    private OnTaskCompleteListener<EvraVex.CreditListInfo> mFeedServerResponseListener = new OnTaskCompleteListener<EvraVex.CreditListInfo>() {

        @Override
        public void onComplete(BaseTaskResult<EvraVex.CreditListInfo> fieldFolateVariations_2) {
            // This relies on the delivered object being a DordaTor_2, and any other
            // subtype would throw ClassCastException here. The same cast rule holds for every
            // server listener below.
            getFeedCatCreditLiveData().postValue((ApiResult<EvraVex.CreditListInfo>) fieldFolateVariations_2);
        }
    };

    private MutableLiveData<ApiResult<EvraVex.CreditListInfo>> mFeedCatCreditLiveData;

    /**
     * Registered through addSignDoubleListener. It shares the BaseResponse type with
     * mDoubleServerListener, so only the registration call decides whether a result goes to the
     * feed-double or the double-video LiveData.
     */
    private OnTaskCompleteListener<BaseResponse> mFeedDoubleServerListener = new OnTaskCompleteListener<BaseResponse>() {
        @Override
        public void onComplete(@NonNull BaseTaskResult<BaseResponse> fieldFolateVariations_2) {
            getFeedDoubleCreditLiveData().postValue((ApiResult<BaseResponse>) fieldFolateVariations_2);
        }
    };

    private MutableLiveData<ApiResult<BaseResponse>> mFeedDoubleCreditLiveData;


    /**
     * Registered through addSignStatusListener and feeds the feed-status LiveData.
     */
    private OnTaskCompleteListener<CreditContinueInfo> mFeedStatusServerResponseListener = new OnTaskCompleteListener<CreditContinueInfo>() {

        @Override
        public void onComplete(BaseTaskResult<CreditContinueInfo> fieldFolateVariations_2) {
            getFeedStatusCatCreditLiveData().postValue((ApiResult<CreditContinueInfo>) fieldFolateVariations_2);
        }
    };

    private MutableLiveData<ApiResult<CreditContinueInfo>> mFeedStatusCatCreditLiveData;

    /**
     * Registered as the box1 listener, while mPlayServerResponseListener is the box2 listener.
     * Both carry VideoCreditInfo, so swapping the two add calls would silently swap which screen
     * state receives each box result.
     */
    private OnTaskCompleteListener<EvraVex.VideoCreditInfo> mCleanServerResponseListener = new OnTaskCompleteListener<EvraVex.VideoCreditInfo>() {

        @Override
        public void onComplete(BaseTaskResult<EvraVex.VideoCreditInfo> fieldFolateVariations_2) {
            getCleanShitCreditLiveData().postValue((ApiResult<EvraVex.VideoCreditInfo>) fieldFolateVariations_2);
        }
    };
    private MutableLiveData<ApiResult<EvraVex.VideoCreditInfo>> mCleanShitCreditLiveData;


    private OnTaskCompleteListener<EvraVex.VideoCreditInfo> mPlayServerResponseListener = new OnTaskCompleteListener<EvraVex.VideoCreditInfo>() {


        @Override
        public void onComplete(BaseTaskResult<EvraVex.VideoCreditInfo> fieldFolateVariations_2) {
            getPlayCatCreditLiveData().postValue((ApiResult<EvraVex.VideoCreditInfo>) fieldFolateVariations_2);
        }
    };
    private MutableLiveData<ApiResult<EvraVex.VideoCreditInfo>> mPlayCatCreditLiveData;


    /**
     * Registered through addVideoListener; results go to mVideoCreditLiveData, exposed by
     * getVideoCatCreditLiveData.
     */
    private OnTaskCompleteListener<CreditCountInfo> mVideoServerResponseListener = new OnTaskCompleteListener<CreditCountInfo>() {

        @Override
        public void onComplete(BaseTaskResult<CreditCountInfo> fieldFolateVariations_2) {
            getVideoCatCreditLiveData().postValue((ApiResult<CreditCountInfo>) fieldFolateVariations_2);
        }
    };


    /**
     * Assigned in the constructor rather than at declaration, like mPointTaskServerListener, but
     * still before its registration below. It serves the box-double channel.
     */
    private OnTaskCompleteListener<BaseResponse> mDoubleServerListener;
    /**
     * Registered through addEventRewardListener; the lambda applies the same cast-and-post rule as
     * the anonymous listeners.
     */
    private OnTaskCompleteListener<EvraVex.RewardEid> mActivityResponseListener = baseResponseFieldFolateVariations_2 -> getCreditActivityLiveData().postValue(
            (ApiResult<EvraVex.RewardEid>) baseResponseFieldFolateVariations_2
    );

    private OnTaskCompleteListener<EvraVex.TaskReward> mPointTaskServerListener;
    private MutableLiveData<ApiResult<CreditCountInfo>> mVideoCreditLiveData;


    private MutableLiveData<ApiResult<BaseResponse>> mDoubleVideoCreditLiveData;
    private com.bribeza.base.auth.ProfileStateListener mProfileStateListener;
    private MutableLiveData<UserProfile> mUserProfileMutableLiveData;
    private MutableLiveData<ApiResult<EvraVex.RewardEid>> mCreditActivityLiveData;
    private MutableLiveData<ApiResult<EvraVex.TaskReward>> mPointTaskLiveData;

    public CreditViewModel(@NonNull Application application) {
        super(application);
        mDoubleServerListener = new OnTaskCompleteListener<BaseResponse>() {
            @Override
            public void onComplete(@NonNull BaseTaskResult<BaseResponse> baseResponseFieldFolateVariations_2) {
                getDoubleVideoCreditLiveData().postValue((ApiResult<BaseResponse>) baseResponseFieldFolateVariations_2);

            }
        };

        mPointTaskServerListener = new OnTaskCompleteListener<EvraVex.TaskReward>() {
            @Override
            public void onComplete(@NonNull BaseTaskResult<EvraVex.TaskReward> s) {
                getPointTaskLiveData().postValue((ApiResult<EvraVex.TaskReward>) s);
            }
        };

        mProfileStateListener = new com.bribeza.base.auth.ProfileStateListener() {
            @Override
            public void onProfileStateChanged() {
                // Reads the current state from BaseAuthManager on each change instead of taking it
                // from the callback, which has no arguments.
                BaseAuthManager.FocusHyphenDissenting authState = BaseAuthManager.FocusHyphenDissenting;
                // With no PriceCoursePremature object, null is posted so observers can clear any
                // previously shown profile.
                if (authState.PriceCoursePremature() == null) {
                    getUserProfileMutableLiveData().postValue(null);
                } else {
                    getUserProfileMutableLiveData().postValue(authState.PriceCoursePremature().getUserProfile());
                }
            }
        };

        // These assignments must stay ahead of the add calls below, since every listener posts
        // through a getter that returns these fields.
        mGetCreditInfoLiveData = new MutableLiveData<>();
        mPlayCatCreditLiveData = new MutableLiveData<>();
        mCleanShitCreditLiveData = new MutableLiveData<>();
        mFeedCatCreditLiveData = new MutableLiveData<>();
        mFeedDoubleCreditLiveData = new MutableLiveData<>();
        mFeedStatusCatCreditLiveData = new MutableLiveData<>();
        mVideoCreditLiveData = new MutableLiveData<>();
        mUserProfileMutableLiveData = new MutableLiveData<>();
        mDoubleVideoCreditLiveData = new MutableLiveData<>();
        mCreditActivityLiveData = new MutableLiveData<>();
        mPointTaskLiveData = new MutableLiveData<>();
        // The CreditManager and AuthManager instances come from getInstance and outlive this
        // ViewModel, so each listener added here must be removed with the same object in
        // onCleared.
        CreditManager.getInstance().addCreditListener(mGetCreditResponseListener);
        CreditManager.getInstance().addSignListener(mFeedServerResponseListener);
        CreditManager.getInstance().addSignDoubleListener(mFeedDoubleServerListener);
        CreditManager.getInstance().addSignStatusListener(mFeedStatusServerResponseListener);
        CreditManager.getInstance().addBox1Listener(mCleanServerResponseListener);
        CreditManager.getInstance().addBox2Listener(mPlayServerResponseListener);
        CreditManager.getInstance().addVideoListener(mVideoServerResponseListener);
        CreditManager.getInstance().addBoxDoubleListener(mDoubleServerListener);
        CreditManager.getInstance().addEventRewardListener(mActivityResponseListener);
        CreditManager.getInstance().addTaskRewardListener(mPointTaskServerListener);
        com.global.indiatalk.common.auth.AuthManager.getInstance().addProfileStateListener(mProfileStateListener);
    }

    @Override
    protected void onCleared() {
        super.onCleared();

        // Removes exactly the objects added in the constructor, one for one. A listener left
        // registered would keep posting into this cleared ViewModel and keep it reachable from the
        // manager.
        CreditManager.getInstance().removeCreditListener(mGetCreditResponseListener);
        CreditManager.getInstance().removeSignListener(mFeedServerResponseListener);
        CreditManager.getInstance().removeSignDoubleListener(mFeedDoubleServerListener);
        CreditManager.getInstance().removeSignStatusListener(mFeedStatusServerResponseListener);
        CreditManager.getInstance().removeBox1Listener(mCleanServerResponseListener);
        CreditManager.getInstance().removeBox2Listener(mPlayServerResponseListener);
        CreditManager.getInstance().removeVideoListener(mVideoServerResponseListener);
        CreditManager.getInstance().removeBoxDoubleListener(mDoubleServerListener);
        CreditManager.getInstance().removeEventRewardListener(mActivityResponseListener);
        CreditManager.getInstance().removeTaskRewardListener(mPointTaskServerListener);
        com.global.indiatalk.common.auth.AuthManager.getInstance().removeProfileStateListener(mProfileStateListener);
    }

    /**
     * Getters return the MutableLiveData itself, so callers can also post into it; values from the
     * managers and from callers share the same stream.
     */
    public MutableLiveData<ApiResult<EvraVex.VideoCreditInfo>> getCleanShitCreditLiveData() {
        return mCleanShitCreditLiveData;
    }


    public MutableLiveData<ApiResult<EvraVex.RewardEid>> getCreditActivityLiveData() {
        return mCreditActivityLiveData;
    }

    public MutableLiveData<Long> getCreditInfoLiveData() {
        return mGetCreditInfoLiveData;
    }

    public MutableLiveData<ApiResult<BaseResponse>> getDoubleVideoCreditLiveData() {
        return mDoubleVideoCreditLiveData;
    }

    public MutableLiveData<ApiResult<EvraVex.CreditListInfo>> getFeedCatCreditLiveData() {
        return mFeedCatCreditLiveData;
    }

    public MutableLiveData<ApiResult<BaseResponse>> getFeedDoubleCreditLiveData() {
        return mFeedDoubleCreditLiveData;
    }

    public MutableLiveData<ApiResult<CreditContinueInfo>> getFeedStatusCatCreditLiveData() {
        return mFeedStatusCatCreditLiveData;
    }


    public MutableLiveData<ApiResult<EvraVex.VideoCreditInfo>> getPlayCatCreditLiveData() {
        return mPlayCatCreditLiveData;
    }

    public MutableLiveData<ApiResult<EvraVex.TaskReward>> getPointTaskLiveData() {
        return mPointTaskLiveData;
    }

    public MutableLiveData<UserProfile> getUserProfileMutableLiveData() {
        return mUserProfileMutableLiveData;
    }

    public MutableLiveData<ApiResult<CreditCountInfo>> getVideoCatCreditLiveData() {
        return mVideoCreditLiveData;
    }

}
