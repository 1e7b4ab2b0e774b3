/*
 * Bridges the singleton DialPadVisibilityManager into LiveData. The constructor registers two
 * listeners with the manager, and they forward each visibility flag and each (Country, number)
 * pair into their own MutableLiveData. onCleared unregisters both. Because both listeners use
 * postValue, the manager may notify from any thread, and observers still receive values on the
 * main thread.
 */
package com.global.indiatalk.call.vm;

import android.app.Application;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.bribeza.base.task.ValueListener;

import CalreTia.Country;

/**
 * @description:用来接收拨号键盘的显隐变化
 */
public class DialPadVisibilityVM extends AndroidViewModel {

    private MutableLiveData<Boolean> mVisibilityLiveData = new MutableLiveData<>();

    private MutableLiveData<Pair<Country, String>> mDialNumberChangeLiveData = new MutableLiveData<>();

    private DialPadVisibilityListener mDialPadVisibilityListener = new DialPadVisibilityListener() {

        @Override
        public void onVisibilityChanged(boolean visible) {
            // postValue coalesces: if several values arrive before the main thread runs, observers
            // see only the last one.
            mVisibilityLiveData.postValue(visible);
        }
    };

    private ValueListener<Pair<Country, String>> mOnDialNumberChangeListener = new ValueListener<Pair<Country, String>>() {

        @Override
        public void onValue(@NonNull Pair<Country, String> regionStringPair) {
            mDialNumberChangeLiveData.postValue(regionStringPair);
        }
    };

    private DialPadVisibilityManager mManager;

    public MutableLiveData<Pair<Country, String>> getDialNumberChangeLiveData() {
        return mDialNumberChangeLiveData;
    }

    public MutableLiveData<Boolean> getVisibilityLiveData() {
        return mVisibilityLiveData;
    }

    public DialPadVisibilityVM(@NonNull Application application) {
        super(application);

        // The manager is a singleton that outlives this ViewModel, so every listener added here
        // must be removed in onCleared.
        mManager = DialPadVisibilityManager.getInstance();
        mManager.addVisibilityListener(mDialPadVisibilityListener);
        mManager.addDialNumberChangeListener(mOnDialNumberChangeListener);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Without these removals the singleton would keep referencing these listeners, and through
        // them this ViewModel's LiveData, after the ViewModel is cleared.
        mManager.removeVisibilityListener(mDialPadVisibilityListener);
        mManager.removeDialNumberChangeListener(mOnDialNumberChangeListener);
    }
}
