/*
 * Bridges credit-video task results from the shared CreditManager into LiveData, subscribing for
 * this ViewModel's lifetime and posting each completed result to observers.
 */
package com.global.indiatalk.shortvideo.mvvm;

import EvraVex.VideoItem;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.global.indiatalk.common.credit.CreditManager;
import com.bribeza.base.task.OnTaskCompleteListener;

public class CreditShortVideoViewModel extends AndroidViewModel {
    public CreditShortVideoViewModel(Application application) {
        super(application);
        // Field initializers run before this body, so the listener and its LiveData already exist
        // when registration happens.
        CreditManager.getInstance().register(mCreditShowVideoListener);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Stops CreditManager from delivering results into a finished ViewModel.
        CreditManager.getInstance().unregister(mCreditShowVideoListener);
    }

    public MutableLiveData<com.bribeza.base.task.BaseTaskResult<VideoItem>> getCreditShowVideoLiveData() {
        return mCreditShowVideoLiveData;
    }

    OnTaskCompleteListener<VideoItem> mCreditShowVideoListener = new OnTaskCompleteListener<VideoItem>() {
        @Override
        public void onComplete(@NonNull com.bribeza.base.task.BaseTaskResult<VideoItem> result) {
            // postValue works from any thread; results arriving faster than the main thread runs
            // collapse to the latest one.
            mCreditShowVideoLiveData.postValue(result);
        }
    };


    private MutableLiveData<com.bribeza.base.task.BaseTaskResult<VideoItem>> mCreditShowVideoLiveData = new MutableLiveData<>();


}
