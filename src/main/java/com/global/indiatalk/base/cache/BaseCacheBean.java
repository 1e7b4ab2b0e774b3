package com.global.indiatalk.base.cache;

/**
 * Common parent of the beans kept in the cache (YoloCache serialises them as JSON).
 */
public class BaseCacheBean {
}
