package com.bribeza.base.cache.parser;

import com.bribeza.base.cache.CacheRecord;

/**
 * Turns cached values into text and back.
 */
public interface CacheParser {

    /**
     * Value to text.
     */
    String toText(Object value);

    /**
     * Text to an object of clazz.
     */
    <T> T fromText(String content, Class clazz);

    /**
     * Text of a stored record to its value, using the record's type markers for lists, maps and
     * sets.
     */
    <T> T fromRecord(String content, CacheRecord record, Class clazz) throws Exception;
}
