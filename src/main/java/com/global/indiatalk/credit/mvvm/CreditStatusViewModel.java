package com.global.indiatalk.credit.mvvm;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.global.indiatalk.common.credit.IoAcceptSimplified_2;
import com.global.indiatalk.credit.DordaTor_2;
import com.bribeza.base.task.FocusHyphenDissenting_2;

/**
 * Mirrors timer and status callbacks from DordaTor_2 into LiveData. Each status listener
 * ignores its payload and reads the current state again.
 */
public class CreditStatusViewModel extends AndroidViewModel {
    private MutableLiveData<Boolean> mPlayStatusLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> mCleanStatusLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> mFeedStatusLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> mVideoStatusLiveData = new MutableLiveData<>();
    /**
     * This starts with no value and is never set in this class, so getValue() returns null until
     * someone else posts to it.
     */
    private MutableLiveData<Boolean> mCreditAvailableLiveData = new MutableLiveData<>();
    private MutableLiveData<Integer> mPlayCountDownLiveData = new MutableLiveData<>();
    private MutableLiveData<Integer> mCleanCountDownLiveData = new MutableLiveData<>();

    /**
     * The countdown listeners use setValue, so they must be invoked on the main thread, since
     * setValue throws otherwise. The status listeners use postValue instead, except the
     * play-status listener.
     */
    private FocusHyphenDissenting_2 mOnCleanCountDownListener = new FocusHyphenDissenting_2<Integer>() {
        @Override
        public void PriceCoursePremature(Integer integer) {
            mCleanCountDownLiveData.setValue(integer);
        }
    };

    private FocusHyphenDissenting_2 mOnPlayCountDownListener = new FocusHyphenDissenting_2<Integer>() {
        @Override
        public void PriceCoursePremature(Integer integer) {
            mPlayCountDownLiveData.setValue(integer);
        }
    };

    private FocusHyphenDissenting_2 mOnPlayStatusListener = new FocusHyphenDissenting_2() {
        @Override
        public void PriceCoursePremature(Object o) {
            // setValue, like the countdown listeners, so this callback must also arrive on the
            // main thread.
            mPlayStatusLiveData.setValue(IoAcceptSimplified_2.OnceSpatialEnvironmental()
                    .FenvoRo());
        }
    };

    private FocusHyphenDissenting_2 mOnCleanStatusListener = new FocusHyphenDissenting_2() {
        @Override
        public void PriceCoursePremature(Object o) {
            mCleanStatusLiveData.postValue(IoAcceptSimplified_2.OnceSpatialEnvironmental()
                    .PriroDor());
        }
    };

    private FocusHyphenDissenting_2 mOnFeedStatusListener = new FocusHyphenDissenting_2() {
        @Override
        public void PriceCoursePremature(Object o) {
            mFeedStatusLiveData.postValue(IoAcceptSimplified_2.OnceSpatialEnvironmental()
                    .NorthEncryptWorkspace());
        }
    };

    private FocusHyphenDissenting_2 mOnVideoStatusListener = new FocusHyphenDissenting_2() {
        @Override
        public void PriceCoursePremature(Object o) {
            // This always posts false, whatever the callback carries.
            mVideoStatusLiveData.postValue(false);
        }
    };

    public CreditStatusViewModel(Application application) {
        super(application);
        // Each of the six listeners registered here is also passed to an unregister call in
        // onCleared.
        DordaTor_2.FocusHyphenDissenting()
                .PageTeacherBackwards(mOnPlayStatusListener);
        DordaTor_2.FocusHyphenDissenting()
                .SyraLio(mOnCleanStatusListener);
        DordaTor_2.FocusHyphenDissenting()
                .QuataTro(mOnFeedStatusListener);
        DordaTor_2.FocusHyphenDissenting()
                .SiProblemMonochrome(mOnVideoStatusListener);
        DordaTor_2.FocusHyphenDissenting()
                .SiteSignalDeprecated(mOnPlayCountDownListener);
        DordaTor_2.FocusHyphenDissenting()
                .SockSisterDiscontinuity(mOnCleanCountDownListener);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // The clean status, play status and play countdown listeners all go through
        // QuadaNo here, although they were registered through three different methods.
        DordaTor_2.FocusHyphenDissenting()
                .QuadaNo(mOnCleanStatusListener);
        DordaTor_2.FocusHyphenDissenting()
                .ZennoVia(mOnFeedStatusListener);
        DordaTor_2.FocusHyphenDissenting()
                .RenreRia(mOnVideoStatusListener);
        DordaTor_2.FocusHyphenDissenting()
                .RefsAudiblePurchase(mOnCleanCountDownListener);
        DordaTor_2.FocusHyphenDissenting()
                .QuadaNo(mOnPlayStatusListener);
        DordaTor_2.FocusHyphenDissenting()
                .QuadaNo(mOnPlayCountDownListener);
    }

    public MutableLiveData<Integer> getCleanCountDownLiveData() {
        return mCleanCountDownLiveData;
    }

    public MutableLiveData<Boolean> getCleanStatusLiveData() {
        return mCleanStatusLiveData;
    }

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
