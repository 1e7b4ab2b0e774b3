/*
 * Declares no fields or methods, so it adds no behavior.
 */
package com.bribeza.base.cache;

public class CacheFactory {
}
