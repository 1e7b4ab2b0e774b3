package com.bribeza.base.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.bribeza.base.R;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Network state | 网络状态.
 */
public class NetworkState {

    /**
     * True when the device has a connected network.
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * True when a VPN interface (tun/ppp) is up.
     */
    public static boolean isVpnUp() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (ni.isUp() && (ni.getName().startsWith("tun") || ni.getName().startsWith("ppp"))) {
                    return true;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Tells the user that there is no network.
     */
    public static void showNoNetworkToast(Context context) {
        Toasts.showShort(context.getString(R.string.fragment_auth_error_network_error_str));
    }
}
