/*
 * init must return true before encrypt or decrypt is called, because it sets mKey, which otherwise
 * stays null and makes Cipher.init throw. Each call builds its own Cipher, so only the key and the
 * SecureRandom are shared across calls.
 */
package com.bribeza.base.cache.encrypt;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-GCM with a random 256-bit key made on first use and kept in the app's private preferences.
 * The storage key is the associated data, so a value copied under another key does not decrypt.
 * Output is Base64 (no line breaks) of the 12-byte nonce followed by the cipher text.
 */
public class AesGcmEncryptor implements CacheEncryptor {

    private static final String PREFS_NAME = "base_storage_crypto";
    private static final String PREFS_KEY = "cache_key";
    private static final String TRANSFORMATION = "AES/GCM/NoPadding";
    private static final int NONCE_LENGTH = 12;
    private static final int TAG_BITS = 128;

    private final Context mContext;
    private final SecureRandom mRandom = new SecureRandom();
    private SecretKeySpec mKey;

    public AesGcmEncryptor(Context context) {
        mContext = context;
    }

    @Override
    public boolean init() {
        try {
            SharedPreferences prefs = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            String stored = prefs.getString(PREFS_KEY, null);
            byte[] raw;
            // A missing or empty stored value means there is no key yet, so 32 random bytes become
            // a new AES-256 key.
            if (TextUtils.isEmpty(stored)) {
                raw = new byte[32];
                mRandom.nextBytes(raw);
                // commit writes synchronously and reports failure. init then returns false rather
                // than use an unsaved key, because values encrypted with it could not be decrypted
                // after a restart.
                if (!prefs.edit().putString(PREFS_KEY, Base64.encodeToString(raw, Base64.NO_WRAP)).commit()) {
                    return false;
                }
            } else {
                raw = Base64.decode(stored, Base64.NO_WRAP);
            }
            mKey = new SecretKeySpec(raw, "AES");
            return true;
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public String encrypt(String key, String plainText) throws Exception {
        byte[] nonce = new byte[NONCE_LENGTH];
        // Each call gets a fresh random nonce, because GCM must never reuse a nonce with the same
        // key.
        mRandom.nextBytes(nonce);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, mKey, new GCMParameterSpec(TAG_BITS, nonce));
        cipher.updateAAD(key.getBytes(StandardCharsets.UTF_8));
        // doFinal appends the 16-byte tag. A 5-byte UTF-8 text gives 21 bytes here, 33 bytes with
        // the nonce, and 44 Base64 characters.
        byte[] body = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
        byte[] out = new byte[NONCE_LENGTH + body.length];
        System.arraycopy(nonce, 0, out, 0, NONCE_LENGTH);
        System.arraycopy(body, 0, out, NONCE_LENGTH, body.length);
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    @Override
    public String decrypt(String key, String cipherText) throws Exception {
        byte[] in = Base64.decode(cipherText, Base64.NO_WRAP);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, mKey, new GCMParameterSpec(TAG_BITS, in, 0, NONCE_LENGTH));
        // The storage key must match the one given at encryption. Any other key, or altered bytes,
        // makes doFinal throw AEADBadTagException.
        cipher.updateAAD(key.getBytes(StandardCharsets.UTF_8));
        return new String(cipher.doFinal(in, NONCE_LENGTH, in.length - NONCE_LENGTH), StandardCharsets.UTF_8);
    }
}
