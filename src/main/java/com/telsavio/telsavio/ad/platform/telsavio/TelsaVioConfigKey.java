/*
 * Holds one string key that is set in the package-private constructor and cannot change.
 */
package com.telsavio.telsavio.ad.platform.telsavio;

class TelsaVioConfigKey {
    public final String key;
    TelsaVioConfigKey() {
        key = "";
    }
}
