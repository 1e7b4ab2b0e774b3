package com.bribeza.base.cache.parser;

import com.bribeza.base.cache.CacheRecord;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Gson parser of the cache.
 */
public class GsonCacheParser implements CacheParser {

    private final Gson gson;

    public GsonCacheParser(Gson gson) {
        this.gson = gson;
    }

    @Override
    public String toText(Object value) {
        return gson.toJson(value);
    }

    @Override
    public <T> T fromText(String content, Class clazz) {
        return (T) gson.fromJson(content, clazz);
    }

    @Override
    public <T> T fromRecord(String content, CacheRecord record, Class clazz) throws Exception {
        Type type;
        switch (record.dataType) {
            case CacheRecord.CHAR_TYPE_1:
                // List: keyClass is the element class, null for an empty list.
                type = record.keyClass == null ? List.class
                        : TypeToken.getParameterized(List.class, record.keyClass).getType();
                break;
            case CacheRecord.CHAR_TYPE_2:
                type = record.keyClass == null || record.valueClass == null ? Map.class
                        : TypeToken.getParameterized(Map.class, record.keyClass, record.valueClass).getType();
                break;
            case CacheRecord.CHAR_TYPE_3:
                type = record.keyClass == null ? Set.class
                        : TypeToken.getParameterized(Set.class, record.keyClass).getType();
                break;
            default:
                // A plain object is read as the class it was stored as, unless the caller asks for
                // a class that class does not fit (an int stored, a long asked for).
                type = record.keyClass != null && (clazz == null || clazz.isAssignableFrom(record.keyClass))
                        ? record.keyClass : clazz;
                break;
        }
        return gson.fromJson(content, type);
    }
}
