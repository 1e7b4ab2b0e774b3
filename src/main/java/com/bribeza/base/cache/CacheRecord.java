/*
 * Immutable parsed header and body of one stored cache entry, carrying the encryption flag, a
 * one-character data type, and the key and value classes.
 */
package com.bribeza.base.cache;

import androidx.annotation.NonNull;

public final class CacheRecord {

    public final static String STRING_TYPE_0 = "0";
    public final static String STRING_TYPE_1 = "1";

    public final static char CHAR_TYPE_0 = '0';
    public final static char CHAR_TYPE_1 = '1';
    public final static char CHAR_TYPE_2 = '2';
    public final static char CHAR_TYPE_3 = '3';

    public final String cipherText;
    public final boolean needEncrypt;
    public final Class keyClass;
    public final Class valueClass;
    public final char dataType;

    public CacheRecord(@NonNull String encryptionType, char dataType, @NonNull String recordValue, Class keyClass, Class valueClass) {
        // Only "0" marks the body as encrypted; any other string, including "1", means cipherText
        // holds plain text.
        if (encryptionType.equals(STRING_TYPE_0)) needEncrypt = true;
        else needEncrypt = false;
        this.cipherText = recordValue;
        this.keyClass = keyClass;
        this.valueClass = valueClass;
        this.dataType = dataType;
    }
}
