/*
 * Receives connectivity broadcasts, publishes a connected flag as LiveData, and tells
 * SipEndpointManager when the active network's extra info changes. The constructor seeds the flag.
 * Each broadcast first refreshes the flag, then compares the network's extra info with the value
 * remembered in lastExtraInfo.
 */
package com.global.indiatalk.core.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.global.indiatalk.base.util.NetworkStatus;

public class NetworkChangeReceiver extends BroadcastReceiver {

    private MutableLiveData<Boolean> connectivityLiveData;
    private String lastExtraInfo = "";

    public NetworkChangeReceiver(@NonNull Context context) {
        connectivityLiveData = new MutableLiveData<>();
        updateConnectivity(context);
    }

    private void updateConnectivity(@NonNull Context context) {
        boolean connected = NetworkStatus.isConnected(context);
        // Posts only on the first value or on a change, so observers are not woken by repeated
        // broadcasts with the same state; postValue also allows calls off the main thread.
        if(connectivityLiveData.getValue() == null || connectivityLiveData.getValue()!= connected){
            connectivityLiveData.postValue(connected);
        }
    }
    private boolean extraInfoChanged(Context context) {
        boolean changed = false;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            // The first connected network only seeds lastExtraInfo and reports no change. After
            // that, a non-null value that differs ignoring case, e.g. "A" then "B", returns true
            // and becomes the new baseline.
            if(activeNetwork != null && activeNetwork.isConnectedOrConnecting() && !"".equalsIgnoreCase(lastExtraInfo)){
                String newExtraInfo = activeNetwork.getExtraInfo();
                changed = newExtraInfo != null && !newExtraInfo.equalsIgnoreCase(lastExtraInfo);
                lastExtraInfo = newExtraInfo != null ? newExtraInfo : "";
            }else{
                if("".equalsIgnoreCase(lastExtraInfo) && activeNetwork != null){
                    lastExtraInfo = activeNetwork.getExtraInfo();
                }
            }
        } catch (Throwable t) {
            // Failures are printed and report no change.
            t.printStackTrace();
        }
        return changed;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        updateConnectivity(context);
        if(extraInfoChanged(context)){
            SipEndpointManager.getInstance().onNetworkChanged();
        }
    }

    public LiveData<Boolean> getConnectivityLiveData() {
        return connectivityLiveData;
    }
}
