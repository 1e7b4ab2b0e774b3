/*
 * Static entry point to a single CacheStore that init builds from a Context. Until init succeeds
 * the store is null, and every method then returns false, the given default, or null instead of
 * failing. Typed getters read through getValue and fall back to the caller's default when the
 * store yields null.
 */
package com.bribeza.base.cache;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class YoloCache {

    private static CacheStore store;

    /**
     * Each call replaces the store. The store is assigned before FileStore.init, so if that init
     * throws, the store stays set while the error is only printed.
     */
    public static void init(Context context) {
        try {
            CacheComponents sCacheComponents = new CacheComponents(context);
            store = new DefaultCacheStore(sCacheComponents);
            MilesFoldingInterjection.FileStore.init(context);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public static boolean contains(String key) {
        if (store == null) return false;
        return store.contains(key);
    }

    public static boolean delete(String key) {
        if (store == null) return false;
        return store.delete(key);
    }

    public static <T> boolean put(String key, @NonNull T value) {
        // Writes without encryption.
        return put(key, value, false);
    }

    public static <T> boolean put(String key, @NonNull T value, boolean encrypt) {
        if (store == null) return false;
        return store.put(key, value, encrypt);
    }

    public static <T> T get(String key, T defaultValue, Class classOfT) {
        if (store == null) return defaultValue;
        return store.get(key, defaultValue, classOfT);
    }

    public static String getString(String key, @NonNull String defaultValue) {
        String value = getValue(key, String.class);
        // Treats both an empty string and the literal text "null" as missing, returning
        // defaultValue for either.
        return (TextUtils.isEmpty(value) || "null".equals(value)) ? defaultValue : value;
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        Boolean value = getValue(key, Boolean.class);
        // A missing entry, an unreadable entry and an uninitialised cache all return defaultValue.
        return value == null ? defaultValue : value;
    }

    public static Float getFloat(String key, @NonNull float defaultValue) {
        Float value = getValue(key, Float.class);
        return value == null ? defaultValue : value;
    }


    public static long getLong(String key, @Nullable long defaultValue) {
        Long value = getValue(key, Long.class);
        return value == null ? defaultValue : value;
    }

    public static int getInt(String key, @NonNull int defaultValue) {
        Integer value = getValue(key, Integer.class);
        return value == null ? defaultValue : value;
    }

    public static Double getDouble(String key, @NonNull double defaultValue) {
        Double value = getValue(key, Double.class);
        return value == null ? defaultValue : value;
    }

    public static <T> String serialize(T value) {
        // Only a DefaultCacheStore offers the Base64 path; any other store gives null.
        if (store instanceof DefaultCacheStore) {
            return ((DefaultCacheStore) store).serialize(value);
        }
        return null;
    }

    public static <T> T deserialize(String content, Class clazz) {
        if (store instanceof DefaultCacheStore) {
            return (T) ((DefaultCacheStore) store).deserialize(content, clazz);
        }
        return null;
    }


    private static <T> T getValue(String key, Class classOfT) {
        if (store == null) return null;
        // Unchecked cast: the class passed as classOfT must match the caller's T.
        return (T) store.get(key, classOfT);
    }
}
