package com.bribeza.base.cache.encrypt;

/**
 * Encrypts cached values. The storage key is passed to both directions and binds a value to it.
 */
public interface CacheEncryptor {

    /**
     * Prepares the key material; false when encryption is unavailable.
     */
    boolean init();

    /**
     * Encrypt.
     */
    String encrypt(String key, String plainText) throws Exception;

    /**
     * Decrypt.
     */
    String decrypt(String key, String cipherText) throws Exception;
}
