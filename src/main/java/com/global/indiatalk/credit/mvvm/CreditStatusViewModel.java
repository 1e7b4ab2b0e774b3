/*
 * Holds LiveData for the credit screen's timers and status flags. Tick callbacks for timers one
 * and two copy their Integer straight through. Finish, feed and video callbacks ignore their
 * payload and read CreditManager again. All six listeners are added to CreditTimerHub in the
 * constructor and removed in onCleared. Consumers such as the card two presenter observe the
 * getters and read or write the credit-available flag.
 */
package com.global.indiatalk.credit.mvvm;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.global.indiatalk.common.credit.CreditManager;
import com.global.indiatalk.credit.CreditTimerHub;
import com.bribeza.base.task.ValueListener;

/**
 * Mirrors timer and status callbacks from CreditTimerHub into LiveData. Each status listener
 * ignores its payload and reads the current state again.
 */
public class CreditStatusViewModel extends AndroidViewModel {
    private MutableLiveData<Boolean> mPlayStatusLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> mCleanStatusLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> mFeedStatusLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> mVideoStatusLiveData = new MutableLiveData<>();
    /**
     * No listener here writes this flag; callers set it, and until one does, getValue() returns
     * null.
     */
    private MutableLiveData<Boolean> mCreditAvailableLiveData = new MutableLiveData<>();
    private MutableLiveData<Integer> mPlayCountDownLiveData = new MutableLiveData<>();
    private MutableLiveData<Integer> mCleanCountDownLiveData = new MutableLiveData<>();

    private ValueListener mOnCleanCountDownListener = new ValueListener<Integer>() {
        @Override
        public void onValue(Integer integer) {
            // setValue may only be called on the main thread, so the hub must deliver tick
            // callbacks there.
            mCleanCountDownLiveData.setValue(integer);
        }
    };

    private ValueListener mOnPlayCountDownListener = new ValueListener<Integer>() {
        @Override
        public void onValue(Integer integer) {
            mPlayCountDownLiveData.setValue(integer);
        }
    };

    private ValueListener mOnPlayStatusListener = new ValueListener() {
        @Override
        public void onValue(Object o) {
            // Runs when timer two finishes and stores canOpenBox2(). The card two presenter treats
            // this only as a trigger and queries CreditManager itself.
            mPlayStatusLiveData.setValue(CreditManager.getInstance()
                    .canOpenBox2());
        }
    };

    private ValueListener mOnCleanStatusListener = new ValueListener() {
        @Override
        public void onValue(Object o) {
            // postValue works from any thread; if several posts arrive before the main thread
            // runs, observers see only the last value.
            mCleanStatusLiveData.postValue(CreditManager.getInstance()
                    .canOpenBox1());
        }
    };

    private ValueListener mOnFeedStatusListener = new ValueListener() {
        @Override
        public void onValue(Object o) {
            mFeedStatusLiveData.postValue(CreditManager.getInstance()
                    .canSignToday());
        }
    };

    private ValueListener mOnVideoStatusListener = new ValueListener() {
        @Override
        public void onValue(Object o) {
            // Inverted, so true means video credit is not used up yet.
            mVideoStatusLiveData.postValue(!CreditManager.getInstance()
                    .isVideoUsedUp());
        }
    };

    public CreditStatusViewModel(Application application) {
        // Each listener is registered under its own timer or status channel, and onCleared removes
        // each one from the same channel.
        super(application);
        CreditTimerHub.getInstance()
                .addTimerTwoFinishListener(mOnPlayStatusListener);
        CreditTimerHub.getInstance()
                .addTimerOneFinishListener(mOnCleanStatusListener);
        CreditTimerHub.getInstance()
                .addFeedStatusListener(mOnFeedStatusListener);
        CreditTimerHub.getInstance()
                .addVideoStatusListener(mOnVideoStatusListener);
        CreditTimerHub.getInstance()
                .addTimerTwoTickListener(mOnPlayCountDownListener);
        CreditTimerHub.getInstance()
                .addTimerOneTickListener(mOnCleanCountDownListener);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        CreditTimerHub.getInstance()
                .removeTimerOneFinishListener(mOnCleanStatusListener);
        CreditTimerHub.getInstance()
                .removeFeedStatusListener(mOnFeedStatusListener);
        CreditTimerHub.getInstance()
                .removeVideoStatusListener(mOnVideoStatusListener);
        CreditTimerHub.getInstance()
                .removeTimerOneTickListener(mOnCleanCountDownListener);
        CreditTimerHub.getInstance()
                .removeTimerTwoFinishListener(mOnPlayStatusListener);
        CreditTimerHub.getInstance()
                .removeTimerTwoTickListener(mOnPlayCountDownListener);
    }

    public MutableLiveData<Integer> getCleanCountDownLiveData() {
        return mCleanCountDownLiveData;
    }

    public MutableLiveData<Boolean> getCleanStatusLiveData() {
        return mCleanStatusLiveData;
    }

    /**
     * Returned as MutableLiveData so the card two presenter can post false when a box request
     * starts.
     */
    public MutableLiveData<Boolean> getCreditAvailableLiveData() {
        return mCreditAvailableLiveData;
    }

    public MutableLiveData<Boolean> getFeedStatusLiveData() {
        return mFeedStatusLiveData;
    }

    public MutableLiveData<Integer> getPlayCountDownLiveData() {
        return mPlayCountDownLiveData;
    }

    public MutableLiveData<Boolean> getPlayStatusLiveData() {
        return mPlayStatusLiveData;
    }

    public MutableLiveData<Boolean> getVideoStatusLiveData() {
        return mVideoStatusLiveData;
    }
}
