/*
 * Process-wide map from ad unit id to a cached object, where the first value stored for an id is
 * kept and later puts for that id are ignored.
 */
package com.telsavio.telsavio.ad.platform;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * 按广告位 ID 缓存对象，已存在的不覆盖
 */
public class AdCache<T> {

    private static AdCache instance;

    public static synchronized AdCache getInstance(){
        if (instance == null){
            instance = new AdCache<>();
        }
        return instance;
    }

    private Map<String,T> cache;

    /**
     * The map is created on the first put; a put for a key already present, even one mapped to
     * null, returns without replacing the value.
     */
    public void put(String adUnitId, T t){
        if (cache == null){
            cache = new HashMap<>();
        }
        if (cache.containsKey(adUnitId)) {
            return;
        }
        cache.put(adUnitId, t);
    }

    public T get(Context context, String adUnitId){
        // Returns null both before any put has happened and for ids that were never stored.
        return cache != null && cache.containsKey(adUnitId) ? cache.get(adUnitId) : null;
    }

}
