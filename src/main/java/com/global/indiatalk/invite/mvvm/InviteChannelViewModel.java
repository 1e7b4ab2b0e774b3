/*
 * Keeps the latest list of share-channel apps for observers: InviteShareHelper calls
 * mListOnRefreshListener, which posts each list into mChannelAppLiveData. The listener is
 * registered in the constructor and removed in onCleared, so it is attached for exactly the
 * ViewModel's lifetime.
 */
package com.global.indiatalk.invite.mvvm;

import PriroDor.AppInfo;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.global.indiatalk.common.invite.InviteShareHelper;
import com.bribeza.base.task.ValueListener;

import java.util.List;

/**
 * Exposes the channel app list that InviteShareHelper pushes in through mListOnRefreshListener.
 */
public class InviteChannelViewModel extends AndroidViewModel {

    private MutableLiveData<List<AppInfo>> mChannelAppLiveData = null;

    public ValueListener<List<AppInfo>> mListOnRefreshListener = new ValueListener<List<AppInfo>>() {
        @Override
        public void onValue(List<AppInfo> channelAppInfos) {
            // postValue is used so the helper may call this from any thread; if several lists
            // arrive before the main thread runs, observers receive only the last one.
            getChannelAppLiveData().postValue(channelAppInfos);
        }
    };

    public InviteChannelViewModel(Application application) {
        super(application);
        // The LiveData is created before registering, so a callback fired during addListener finds
        // it non-null.
        mChannelAppLiveData = new MutableLiveData<>();
        InviteShareHelper.addListener(mListOnRefreshListener);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        InviteShareHelper.removeListener(mListOnRefreshListener);
    }

    public MutableLiveData<List<AppInfo>> getChannelAppLiveData() {
        return mChannelAppLiveData;
    }

}
