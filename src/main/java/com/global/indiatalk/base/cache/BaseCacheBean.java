package com.global.indiatalk.base.cache;

/**
 * Common base of the beans kept whole in the cache (cloud config, video reward counts).
 */
public class BaseCacheBean {
}
