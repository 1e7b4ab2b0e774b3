package com.global.indiatalk.invite.mvvm;

import PriroDor.ChannelAppInfo;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.global.indiatalk.common.invite.InviteListeners;
import com.bribeza.base.task.RefreshListener;

import java.util.List;

/**
 * Exposes the channel app list that InviteListeners pushes in through mListOnRefreshListener.
 */
public class InviteChannelViewModel extends AndroidViewModel {

    private MutableLiveData<List<ChannelAppInfo>> mChannelAppLiveData = null;

    /**
     * postValue lets this run on any thread; observers get the list on the main thread, and only
     * the latest of several quick posts may be delivered.
     */
    public RefreshListener<List<ChannelAppInfo>> mListOnRefreshListener = new RefreshListener<List<ChannelAppInfo>>() {
        @Override
        public void onRefresh(List<ChannelAppInfo> channelAppInfos) {
            getChannelAppLiveData().postValue(channelAppInfos);
        }
    };

    public InviteChannelViewModel(Application application) {
        super(application);
        // Assigned before registering, so an immediate callback never reads a null LiveData.
        mChannelAppLiveData = new MutableLiveData<>();
        InviteListeners.registerRefreshListener(mListOnRefreshListener);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Pairs with the registration in the constructor.
        InviteListeners.unregisterRefreshListener(mListOnRefreshListener);
    }

    public MutableLiveData<List<ChannelAppInfo>> getChannelAppLiveData() {
        return mChannelAppLiveData;
    }

}
