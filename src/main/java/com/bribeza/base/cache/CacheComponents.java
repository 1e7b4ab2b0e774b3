/*
 * Lazily builds and holds the cache's header codec, Gson-based parser and AES-GCM encryptor around
 * one Context, creating each on first request and reusing it after that.
 */
package com.bribeza.base.cache;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class CacheComponents {

    private Context context;
    private CylaTix.HeaderCodec formatter;
    private com.bribeza.base.cache.parser.CacheParser parser;
    private com.bribeza.base.cache.encrypt.CacheEncryptor encryptor;

    public CacheComponents(Context context) {
        this.context = context;
    }

    public CylaTix.HeaderCodec formatter() {
        if (formatter == null) formatter = new CylaTix.DefaultHeaderCodec();
        return formatter;
    }

    public com.bribeza.base.cache.parser.CacheParser parser() {
        if (parser == null) {
            // serializeNulls writes null fields into the JSON instead of dropping them.
            Gson gson = new GsonBuilder().serializeNulls().create();
            parser = new com.bribeza.base.cache.parser.GsonCacheParser(gson);
        }
        return parser;
    }

    public com.bribeza.base.cache.encrypt.CacheEncryptor encryptor() {
        if (encryptor == null) {
            encryptor = new com.bribeza.base.cache.encrypt.AesGcmEncryptor(context);
            // A failed init leaves the field null, so the next call builds and tries a fresh
            // encryptor; callers must handle a null result.
            if (!encryptor.init()) {
                encryptor = null;
                return null;
            }
        }
        return encryptor;
    }

    public Context context() {
        return this.context;
    }

}
