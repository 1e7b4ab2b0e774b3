/*
 * ViewModel that bridges the CallStateManager singleton to LiveData. It registers a listener on
 * construction, republishes each SipCallInfo through mSipCallLiveData, and unregisters when
 * cleared. It also exposes holders for registration state and incoming call parameters.
 */
package com.global.indiatalk.core.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.global.indiatalk.core.utils.SipCallInfo;

import org.pjsip.pjsua2.OnIncomingCallParam;
import org.pjsip.pjsua2.OnRegStateParam;

public class CallVM extends AndroidViewModel {
    private MutableLiveData<SipCallInfo> mSipCallLiveData = new MutableLiveData<>();
    private MutableLiveData<OnRegStateParam> mRegStateParamLiveData = new MutableLiveData<>();
    private MutableLiveData<OnIncomingCallParam> mOnIncomingCallParamMutableLiveData = new MutableLiveData<>();
    private CallStateListener mCallStateListener = new CallStateListener() {
        @Override
        public void onCallStateChanged(SipCallInfo info) {
            // postValue can be called from any thread and hands the value to the main thread; if
            // several arrive before delivery, observers see only the latest.
            mSipCallLiveData.postValue(info);
        }
    };
    private CallStateManager mManager;

    public CallVM(@NonNull Application application) {
        super(application);
        mManager = CallStateManager.getInstance();
        mManager.addListener(mCallStateListener);
    }


    @Override
    protected void onCleared() {
        super.onCleared();
        // Without this the singleton would keep referencing the listener, and through it this
        // ViewModel, after clearing.
        mManager.removeListener(mCallStateListener);
    }

    /**
     * Unlike the other getters, this returns the mutable holder, so callers can set values on it.
     */
    public MutableLiveData<OnIncomingCallParam> getOnIncomingCallParamMutableLiveData() {
        return mOnIncomingCallParamMutableLiveData;
    }

    public LiveData<OnRegStateParam> getRegStateParamLiveData() {
        return mRegStateParamLiveData;
    }


    public LiveData<SipCallInfo> getSipCallLiveData() {
        return mSipCallLiveData;
    }
}
