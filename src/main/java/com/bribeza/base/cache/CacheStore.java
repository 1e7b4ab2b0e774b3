/*
 * Key-based store contract: presence check, typed reads with optional default, deletion, and
 * writes with an encryption flag.
 */
package com.bribeza.base.cache;

public interface CacheStore {

    public boolean contains(String key);

    public <T> T get(String key, Class clazz);

    public <T> T get(String key, T defaultValue, Class clazz);

    public boolean delete(String s);

    public <T> boolean put(String key, T event, boolean encrypt);

}
