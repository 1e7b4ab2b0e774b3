/*
 * Checks DraneRix.RequestCipher and the request signer. randomKey gives a 16-character IV. The
 * config and install ciphers each round-trip with the same IV, but the config key cannot decrypt
 * install cipher text. Signing the Base64 text with SIGN_KEY gives 64 characters, and appending
 * one character changes the signature.
 */
package com.bribeza.base.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Request bodies: AES with the raw-resource keys and a random IV, then signed over the Base64 text. */
@RunWith(RobolectricTestRunner.class)
public class RequestCipherTest {

    @Test
    public void bodyRoundTripsUnderItsOwnKeyOnly() {
        Context context = RuntimeEnvironment.getApplication();
        DraneRix.RequestCipher cipher = DraneRix.RequestCipher.INSTANCE;
        String iv = cipher.randomKey();
        // The IV from randomKey is always 16 characters long.
        assertEquals(16, iv.length());

        String json = "{\"did\":\"d1\",\"lang\":\"en\"}";
        // The same IV is used to decrypt; decrypting needs both the matching key and that IV.
        byte[] config = cipher.encryptConfig(context, iv, json);
        assertEquals(json, cipher.decryptConfig(context, iv, config));
        byte[] install = cipher.encryptInstall(context, iv, json);
        assertEquals(json, cipher.decryptInstall(context, iv, install));
        // The two keys come from different raw files.
        assertNotEquals(json, cipher.decryptConfig(context, iv, install));

        // The signature covers the Base64 text sent on the wire, not the raw bytes.
        String body = Base64.encodeToString(config, Base64.DEFAULT);
        String sign = FloatCheckerInteractive.RequestSigner.sign(body,
                TorveRio.RequestConfig.SIGN_KEY);
        assertEquals(64, sign.length());
        // Appending "x" to the body must change the signature, so any change to the text is
        // caught.
        assertNotEquals(sign, FloatCheckerInteractive.RequestSigner.sign(body + "x",
                TorveRio.RequestConfig.SIGN_KEY));
    }
}
