/*
 * Network checks for the ad module: whether the active network is connected, whether a
 * tunnel-style interface is up, and a short toast for the offline case.
 */
package com.telsavio.telsavio.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Network state.
 */
public class AdNetworkState {

    /**
     * True when a network is connected.
     */
    @SuppressWarnings("deprecation")
    public static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no ConnectivityManager the device counts as offline.
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * True when a VPN interface (tun/ppp/ipsec) is up.
     */
    public static boolean isVpnUp() {
        try {
            // Only interfaces that are up and whose names begin with tun, ppp or ipsec count. Any
            // exception during the scan is printed and treated as no VPN; Collections.list throws
            // if getNetworkInterfaces returns null.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // A configured tunnel that is down is skipped, so it does not count as a VPN.
                if (!ni.isUp()) {
                    continue;
                }
                String name = ni.getName();
                if (name.startsWith("tun") || name.startsWith("ppp") || name.startsWith("ipsec")) {
                    return true;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Tells the user there is no network.
     */
    public static void showNoNetworkToast(Context context) {
        Toast.makeText(context, "No network connection", Toast.LENGTH_SHORT).show();
    }
}
