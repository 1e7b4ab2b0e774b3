/*
 * Backs the auth fragments with observable state: the selected region, a 60-second countdown,
 * loading and error flags, password visibility and a result flag. Each sign-in method first checks
 * the loading flag, sets it to true, calls AuthManager, and in the callback publishes the
 * error-tip code and clears the flag, so one request runs at a time. The constructor starts an
 * asynchronous default-region lookup, and onCleared cancels the countdown timer.
 */
package com.global.indiatalk.auth.viewmodel;

import CalleLor.GoogleSignInHelper;
import CalreTia.Country;

import android.app.Application;
import android.content.Context;
import android.os.CountDownTimer;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.global.indiatalk.base.i18n.RegionRepository;
import com.global.indiatalk.common.auth.AuthManager;
import com.global.indiatalk.common.auth.LoginResponse;
import com.global.indiatalk.common.report.biz.ErrorToaster;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;

public class AuthFragmentViewModel extends AndroidViewModel {

    /**
     * Set by the default-region lookup if it succeeds, and afterwards by
     * setSelectedRegionLiveData.
     */
    private MutableLiveData<Country> mSelectedRegionLiveData = new MutableLiveData<>();
    /**
     * Seconds left on the countdown, written by TimeCounter on each tick and set to 0 when it
     * finishes.
     */
    private MutableLiveData<Integer> mTimeCountDownLiveData = new MutableLiveData<>();
    private MutableLiveData<Integer> mErrorTipStateLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> mPasswordVisibilityLiveData = new MutableLiveData<>();
    /**
     * Doubles as the duplicate-request lock: while it holds true, every sign-in method returns at
     * once. Null, its state before the first call, counts as not loading.
     */
    private MutableLiveData<Boolean> mLoadingStateLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> mResultLiveData = new MutableLiveData<>();
    /**
     * Field initialisers run after super(application), so getApplication() is already set here.
     */
    private Context mAPPContext = getApplication().getApplicationContext();
    private TimeCounter timeCount;

    public AuthFragmentViewModel(@NonNull Application application) {
        super(application);
        // 60,000 ms in total with a tick every 1,000 ms, so the published value steps down about
        // once a second until onFinish sets 0.
        timeCount = new TimeCounter(60000, 1000);
        RegionRepository.getInstance(getApplication().getApplicationContext()).getDefaultRegionAsync(new com.bribeza.base.task.OnTaskCompleteListener<Country>() {
            @Override
            public void onComplete(@NonNull com.bribeza.base.task.BaseTaskResult<Country> taskResult) {
                // On failure the region LiveData is left unset, so observers get no value until
                // setSelectedRegionLiveData is called.
                if (!taskResult.EtherLegiblePrediction()) {
                    return;
                }
                mSelectedRegionLiveData.setValue(taskResult.FocusHyphenDissenting());
            }
        });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Stops the timer so no more ticks write into this ViewModel after it has been cleared.
        timeCount.cancel();
    }

    /**
     * sign in with facebook account
     */
    public void signInWithFacebook(String token) {
        //重复请求拦截
        if (mLoadingStateLiveData.getValue() != null && mLoadingStateLiveData.getValue()) {
            return;
        }
        // Set before the call so a second tap arriving while the request is pending hits the guard
        // above.
        mLoadingStateLiveData.setValue(true);
        AuthManager.getInstance().facebookLogin(token, new com.bribeza.base.task.OnTaskCompleteListener<LoginResponse>() {
            @Override
            public void onComplete(@NonNull com.bribeza.base.task.BaseTaskResult<LoginResponse> taskResult) {
                // The error-tip code is published before loading is cleared, so an observer
                // reacting to loading=false already sees the new code. LiveData.setValue needs the
                // main thread, so this callback is expected to run there.
                mErrorTipStateLiveData.setValue(taskResult.PriceCoursePremature());
                mLoadingStateLiveData.setValue(false);
            }
        });
    }

    /**
     * sign in with google account
     */
    public void signInWithGoogle(String token) {
        //重复请求拦截
        if (mLoadingStateLiveData.getValue() != null && mLoadingStateLiveData.getValue()) {
            return;
        }
        mLoadingStateLiveData.setValue(true);
        AuthManager.getInstance().googleLogin(mAPPContext.getApplicationContext(), token, new com.bribeza.base.task.OnTaskCompleteListener<LoginResponse>() {
            @Override
            public void onComplete(@NonNull com.bribeza.base.task.BaseTaskResult<LoginResponse> taskResult) {
                mErrorTipStateLiveData.setValue(taskResult.PriceCoursePremature());
                mLoadingStateLiveData.setValue(false);
                //sign out the  google client
                if (!taskResult.EtherLegiblePrediction()) {
                    GoogleSignInClient client = GoogleSignInHelper.getGoogleSignInClient(mAPPContext);
                    if (client != null) {
                        client.signOut();
                    }
                }
            }
        });
    }

    /**
     * sign in as a visitor
     */
    public void visitorSignIn(com.bribeza.base.task.OnTaskCompleteListener<LoginResponse> listener) {
        //重复请求拦截
        if (mLoadingStateLiveData.getValue() != null && mLoadingStateLiveData.getValue()) {
            return;
        }
        mLoadingStateLiveData.setValue(true);
        AuthManager.getInstance().visitorLogin(new com.bribeza.base.task.OnTaskCompleteListener<LoginResponse>() {
            @Override
            public void onComplete(@NonNull com.bribeza.base.task.BaseTaskResult<LoginResponse> taskResult) {
                mErrorTipStateLiveData.setValue(taskResult.PriceCoursePremature());
                mLoadingStateLiveData.setValue(false);
                // The caller's listener is optional and, when given, runs after this ViewModel has
                // updated its own state.
                if(listener != null){
                    listener.onComplete(taskResult);
                }
            }
        });
    }

    public void visitorSignInForWel(Context context) {
        //重复请求拦截
        if (mLoadingStateLiveData.getValue() != null && mLoadingStateLiveData.getValue()) {
            return;
        }
        mLoadingStateLiveData.setValue(true);
        AuthManager.getInstance().visitorLogin(new com.bribeza.base.task.OnTaskCompleteListener<LoginResponse>() {
            @Override
            public void onComplete(@NonNull com.bribeza.base.task.BaseTaskResult<LoginResponse> taskResult) {
                // Unlike visitorSignIn, this variant also shows a toast for the result code
                // through ErrorToaster and takes no listener.
                ErrorToaster.showToast(mAPPContext,taskResult.PriceCoursePremature());
                mErrorTipStateLiveData.setValue(taskResult.PriceCoursePremature());
                mLoadingStateLiveData.setValue(false);
            }
        });
    }

    public LiveData<Integer> getErrorTipStateLiveData() {
        return mErrorTipStateLiveData;
    }

    public LiveData<Boolean> getLoadingStateLiveData() {
        return mLoadingStateLiveData;
    }

    public LiveData<Boolean> getPasswordVisibilityLiveData() {
        return mPasswordVisibilityLiveData;
    }

    public LiveData<Boolean> getResultLiveData() {
        return mResultLiveData;
    }

    public LiveData<Country> getSelectedRegionLiveData() {
        return mSelectedRegionLiveData;
    }

    public LiveData<Integer> getTimeCountDownLiveData() {
        return mTimeCountDownLiveData;
    }

    public void setErrorTipStateLiveData(int errorTipState) {
        mErrorTipStateLiveData.setValue(errorTipState);
    }

    public void setLoadingStateLiveData(boolean loading) {
        mLoadingStateLiveData.setValue(loading);
    }

    public void setPasswordVisibilityLiveData(Boolean visible) {
        mPasswordVisibilityLiveData.setValue(visible);
    }

    public void setResultLiveData(boolean result) {
        mResultLiveData.setValue(result);
    }

    public void setSelectedRegionLiveData(Country region) {
        mSelectedRegionLiveData.setValue(region);
    }

    /**
     * Starts the single timer created in the constructor; each call reuses that instance.
     */
    public void startCountDown() {
        timeCount.start();
    }

    /**
     * Inner class so its callbacks can write straight to this ViewModel's countdown LiveData.
     */
    public class TimeCounter extends CountDownTimer {

        TimeCounter(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            mTimeCountDownLiveData.setValue(0);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds left, rounded down: 59,400 ms gives 59 and 999 ms gives 0. The int
            // cast cannot overflow since the timer is built with 60,000 ms.
            int value = ((int) millisUntilFinished) / 1000;
            mTimeCountDownLiveData.setValue(value);
        }
    }
}
