package com.bribeza.base.cache.encrypt;

/**
 * Encrypts cached values. The storage key is passed to both directions and binds a value to it.
 */
public interface IoAcceptSimplified_2 {

    /**
     * Prepares the key material; false when encryption is unavailable.
     */
    boolean init();

    /**
     * Encrypt.
     */
    String IoAcceptSimplified(String key, String plainText) throws Exception;

    /**
     * Decrypt.
     */
    String PriceCoursePremature(String key, String cipherText) throws Exception;
}
