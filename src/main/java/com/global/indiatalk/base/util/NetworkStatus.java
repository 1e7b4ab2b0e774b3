/*
 * Answers network questions through static methods that share no state. isVpnUp scans the device's
 * network interfaces by name. getNetworkType and isConnected both go through activeNetwork, which
 * asks the ConnectivityManager for the active network. A null context or a missing service is
 * treated as no network.
 */
package com.global.indiatalk.base.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Network state: connectivity, connection type and whether a VPN is up.
 */
public class NetworkStatus {
    /**
     * These codes are the app's own values, which getNetworkType maps from the ConnectivityManager
     * types.
     */
    public static final int TYPE_NONE = 0;
    public static final int TYPE_WIFI = 1;
    public static final int TYPE_MOBILE = 2;
    public static final int TYPE_OTHER = 3;

    /**
     * True when a VPN tunnel interface (tun/ppp/ipsec) is up.
     */
    public static boolean isVpnUp() {
        try {
            // Any Throwable raised while listing or querying interfaces is caught below, and the
            // method then reports no VPN.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                String name = ni.getName();
                // Only the name prefix is checked. For example, an interface named tun0 that is up
                // counts, and the same interface while down does not.
                if (ni.isUp() && (name.startsWith("tun") || name.startsWith("ppp") || name.startsWith("ipsec"))) {
                    return true;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * TYPE_NONE, TYPE_WIFI, TYPE_MOBILE or TYPE_OTHER for the active network.
     */
    public static int getNetworkType(Context context) {
        NetworkInfo info = activeNetwork(context);
        // A network that exists but is not connected yet counts as TYPE_NONE.
        if (info == null || !info.isConnected()) {
            return TYPE_NONE;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return TYPE_WIFI;
            case ConnectivityManager.TYPE_MOBILE:
                return TYPE_MOBILE;
            default:
                // Any other transport, such as ethernet, falls into TYPE_OTHER.
                return TYPE_OTHER;
        }
    }

    public static boolean isConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    private static NetworkInfo activeNetwork(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }
}
