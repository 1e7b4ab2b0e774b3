/*
 * Broadcast receiver that, on each broadcast, rechecks connectivity through NetworkUtils and tells
 * its single listener whether the network is available or not.
 */
package com.global.indiatalk.shortvideo.player.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NetworkReceiver extends BroadcastReceiver {
    private NetworkListener listener;

    public interface NetworkListener{
        void onNetworkUnavailable();
        void onNetworkAvailable();
    }

    public NetworkReceiver(NetworkListener listener){
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (NetworkUtils.isNetworkConnected(context)){
            listener.onNetworkAvailable();
        }else{
            listener.onNetworkUnavailable();
        }
    }
}
