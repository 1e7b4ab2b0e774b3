/*
 * Connects the shared ReviewCardManager to the UI. The ViewModel registers one listener when it is
 * built and removes it in onCleared, so the singleton stops holding a cleared ViewModel. Each
 * reported uuid is posted to a LiveData that screens observe.
 */
package com.global.indiatalk.call.result.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

public class CallResultVM extends AndroidViewModel {
    private MutableLiveData<String> mHideReviewCardLiveData = new MutableLiveData<>();

    private ReviewCardListener mReviewCardListener = new ReviewCardListener() {
        @Override
        public void onReviewCardHidden(String uuid) {
            // postValue accepts calls from any thread. Several uuids posted before the main thread
            // runs may collapse to the last one.
            mHideReviewCardLiveData.postValue(uuid);
        }
    };

    private ReviewCardManager mManager;

    public CallResultVM(@NonNull Application application) {
        super(application);
        mManager = ReviewCardManager.getInstance();
        mManager.addListener(mReviewCardListener);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        mManager.removeListener(mReviewCardListener);
    }

    public MutableLiveData<String> getHideReviewCardLiveData() {
        return mHideReviewCardLiveData;
    }
}
