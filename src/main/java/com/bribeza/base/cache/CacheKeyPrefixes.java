/*
 * Key prefixes for cached entries, each starting with "sp" or "file", the two prefixes
 * DefaultCacheStore routes on.
 */
package com.bribeza.base.cache;

import android.text.TextUtils;

import java.security.InvalidParameterException;

public class CacheKeyPrefixes extends CacheKeys {

    public static final String SP_CORE_PREFIX = "sp_key_core_";
    public static final String SP_AUTH_PREFIX = "sp_key_auth_";
    public static final String SP_AUTH_USER_KEY = SP_AUTH_PREFIX + "user";
    public static final String SP_CREDIT_PREFIX = "sp_key_credit_";
    public static final String SP_INSTALL_PREFIX = "sp_key_install_";
    public static final String SP_INVITE_PREFIX = "sp_key_invite_";
    public static final String SP_COMMON_PREFIX = "sp_key_common_";
    public static final String SP_APP_PREFIX = "sp_key_app_";
    /**
     * Copied from the non-final IMG_CACHE_KEY when the class initialises, so a later reassignment
     * of that field does not reach this one.
     */
    public static final String SP_COMMON_IMG_CACHE_KEY = IMG_CACHE_KEY;
    public static final String FILE_CLOUD_PREFIX = "file_key_cloud_";
    public final static String FILE_INSTALL_PREFIX = "file_key_install_";
    public final static String FILE_PREFIX = "file_key_";

    /**
     * Both parts must be non-null and non-empty, else InvalidParameterException is thrown. For
     * example, (SP_AUTH_PREFIX, "user") gives "sp_key_auth_user", equal to SP_AUTH_USER_KEY.
     */
    public static String concatKey(String prefix, String key) {
        if (!TextUtils.isEmpty(prefix) && !TextUtils.isEmpty(key)) {
            return prefix + key;
        } else {
            throw new InvalidParameterException();
        }
    }
}
