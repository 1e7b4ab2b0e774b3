/*
 * Stores typed values under string keys and picks the backend from the key's prefix: "file" keys
 * go to MilesFoldingInterjection.FileStore and "sp" keys to PelvaLor.PrefsStore. A write turns the
 * value into text with the parser, optionally encrypts it with the key, wraps it in a header from
 * the formatter, then stores it. A read reverses these steps through parseHeader, decrypt and
 * fromRecord. Reads report every failure as null and writes report failure as false. serialize and
 * deserialize form a separate Base64 path that touches no storage.
 */
package com.bribeza.base.cache;

import android.text.TextUtils;
import android.util.Base64;

public class DefaultCacheStore implements CacheStore {

    private CacheComponents components;
    private CylaTix.HeaderCodec formatter;
    private com.bribeza.base.cache.parser.CacheParser parser;
    private com.bribeza.base.cache.encrypt.CacheEncryptor encryptor;

    DefaultCacheStore(CacheComponents components) {
        this.components = components;
        this.parser = components.parser();
        this.formatter = components.formatter();
        // Fetched once: if encryptor init failed here, the field stays null for this store's
        // lifetime and every encrypted read or write fails.
        this.encryptor = components.encryptor();
    }

    @Override
    public <T> T get(String key, Class clazz) {

        if (TextUtils.isEmpty(key)) return null;

        String recordValue = null;

        // "file" is tested before "sp"; a key with neither prefix leaves recordValue null, so the
        // read returns null.
        if (key.startsWith("file")) {
            recordValue = MilesFoldingInterjection.FileStore.read(key);
        } else if (key.startsWith("sp")) {
            recordValue = (String) PelvaLor.PrefsStore.get(components.context(), key);
        }

        if (TextUtils.isEmpty(recordValue)) return null;

        CacheRecord record = formatter.parseHeader(recordValue);

        if (record == null) return null;

        String body;

        if (record.needEncrypt) {
            // Encrypted records cannot be read without an encryptor, so they read as absent.
            if (encryptor == null) return null;
            try {
                // The key is passed to decrypt just as put passes it to encrypt.
                body = encryptor.decrypt(key, record.cipherText);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        } else {
            body = record.cipherText;
        }

        try {
            return parser.fromRecord(body, record, clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public <T> String serialize(T value) {

        String json = parser.toText(value);

        try {
            // Base64.DEFAULT wraps lines in its output, and deserialize decodes with the same
            // flag.
            return Base64.encodeToString(json.getBytes(), Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    @Override
    public <T> boolean put(String key, T value, boolean encrypt) {

        // The key is checked before any work, so a bad key throws instead of returning false like
        // the other failures.
        if (TextUtils.isEmpty(key) || !(key.startsWith("file") || key.startsWith("sp"))) {
            throw new IllegalArgumentException("key cannot be empty, and must start with \"sp\" or \"file\". Please check the notes in YoloCacheConstants.java");
        }

        String out = parser.toText(value);

        if (TextUtils.isEmpty(out)) return false;

        if (encrypt) {
            if (encryptor == null) return false;
            try {
                out = encryptor.encrypt(key, out);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }

        String recordValue = formatter.buildHeader(encrypt, out, value);
        if (TextUtils.isEmpty(recordValue)) return false;

        boolean putValueToDisk = false;

        if (key.startsWith("file")) {
            putValueToDisk = MilesFoldingInterjection.FileStore.write(key, recordValue);
        } else if (key.startsWith("sp")) {
            putValueToDisk = PelvaLor.PrefsStore.put(components.context(), key, recordValue);
        }

        return putValueToDisk;
    }

    @Override
    public boolean contains(String key) {
        if (TextUtils.isEmpty(key)) return false;
        if (key.startsWith("file")) {
            return MilesFoldingInterjection.FileStore.contains(key);
        } else if (key.startsWith("sp")) {
            return PelvaLor.PrefsStore.contains(components.context(), key);
        }
        return false;
    }

    /**
     * Reverses serialize by Base64-decoding, then parsing. Returns null on any decode or parse
     * error.
     */
    public <T> T deserialize(String body, Class clazz) {
        String json = null;
        try {
            // A null body throws here and is caught, so this case also returns null.
            json = new String(Base64.decode(body.getBytes(), Base64.DEFAULT));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        try {
            return parser.fromText(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public boolean delete(String key) {
        if (TextUtils.isEmpty(key)) return false;
        if (key.startsWith("file")) {
            return MilesFoldingInterjection.FileStore.delete(key);
        } else if (key.startsWith("sp")) {
            return PelvaLor.PrefsStore.delete(components.context(), key);
        }
        return false;
    }

    @Override
    public <T> T get(String key, T defaultValue, Class clazz) {
        // A missing entry or any failure yields defaultValue, so a returned default cannot be told
        // apart from an unreadable record.
        Object o = get(key, clazz);
        return o != null ? (T) o : defaultValue;
    }
}
