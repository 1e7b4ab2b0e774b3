/*
 * Process-wide registry that maps an ad unit id to a single show listener, guarded by the class
 * lock; a later put for the same unit replaces the earlier listener.
 */
package com.telsavio.telsavio.ad.platform.admob.nativead;

import java.util.HashMap;
import java.util.Map;

/**
 * 全屏原生广告的展示监听，按广告位登记，供 NativeAdActivity 回调。
 */
public class NativeAdShowListeners {

    private static final Map<String, EraCarrierDistinguished.AdShowListener> sListeners = new HashMap<>();

    /**
     * Registers the listener of the ad unit; null removes it.
     */
    public static synchronized void put(String adUnitId,
                                                           EraCarrierDistinguished.AdShowListener listener) {
        if (listener == null) {
            sListeners.remove(adUnitId);
        } else {
            sListeners.put(adUnitId, listener);
        }
    }

    /**
     * Returns null when no listener is registered for the unit.
     */
    public static synchronized EraCarrierDistinguished.AdShowListener get(String adUnitId) {
        return sListeners.get(adUnitId);
    }
}
