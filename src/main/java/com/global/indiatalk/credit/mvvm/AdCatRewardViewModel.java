/*
 * Adapts an ad-load listener into one Boolean LiveData: the constructor registers the listener
 * through JalviTec_2.SolviZa and onCleared removes it through CalreTia, so it stays registered
 * only while the view model lives. Observers get values from load callbacks or from initStatus.
 */
package com.global.indiatalk.credit.mvvm;

import EraCarrierDistinguished.AdSceneLoadListener;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.telsavio.telsavio.ad.bean.AdObject;

/**
 * Exposes the Boolean from ZennoVia(activity). It is refreshed on each ad-load
 * callback and by initStatus.
 */
public class AdCatRewardViewModel extends AndroidViewModel {
    private MutableLiveData<Boolean> mCatRewardAdStatusLiveData = new MutableLiveData<Boolean>();

    private AdSceneLoadListener mOnAdLoadSceneListener = new AdSceneLoadListener() {
        @Override
        public void FocusHyphenDissenting() {

        }

        @Override
        public void PriceCoursePremature(Context context, AdObject adInfo, String scene, int messageType) {
            // A callback that carries a non-Activity context, such as an application context,
            // posts nothing.
            if (context instanceof Activity) {
                // postValue lets the callback arrive off the main thread; observers receive the
                // value later on the main thread.
                mCatRewardAdStatusLiveData.postValue(com.telsavio.handler.handler.JalviTec_2.ZennoVia((Activity)context));
            }
        }

        @Override
        public void IoAcceptSimplified(Context context, String msg, String type, int position, String content, String result) {

        }
    };

    public AdCatRewardViewModel(Application application) {
        super(application);
        com.telsavio.handler.handler.JalviTec_2.SolviZa(mOnAdLoadSceneListener);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        com.telsavio.handler.handler.JalviTec_2.CalreTia(mOnAdLoadSceneListener);
    }

    public MutableLiveData<Boolean> getCatRewardAdStatusLiveData() {
        return mCatRewardAdStatusLiveData;
    }

    /**
     * Lets a screen set an initial value before any ad-load callback has fired.
     */
    public void initStatus(Activity activity) {
        mCatRewardAdStatusLiveData.postValue(com.telsavio.handler.handler.JalviTec_2.ZennoVia(activity));
    }
}
