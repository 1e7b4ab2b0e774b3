package LantaLia;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import java.io.InputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.lang3.RandomStringUtils;

/**
 * AES/CBC helpers whose key comes from a bundled raw resource (the one set through
 * AdConfigStore.setAppInfo). Every public path reads that
 * resource, so keep calls off the main thread.
 */
public class AdBodyCipher {

    // Builds the key from the lowest bit of every byte of the raw resource, four bits per hex digit.
    @Nullable
    @WorkerThread
    public static byte[] FocusHyphenDissenting(Context context) {
        // An unreadable resource yields null here, and callers get null in turn.
        byte[] bs = JalviTec(context);
        if (bs == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        // Drops the trailing 0 to 3 bytes so each group has four, e.g. 4099 bytes means 4096 are
        // used, giving 1024 hex digits.
        int j = bs.length - bs.length % 4;
        for (int i = 0; i < j; i += 4) {
            // The low bits of one group form a 4-bit number, e.g. bits 1,0,1,1 give 11, written as
            // "b".
            sb.append(Integer.toString(Integer.parseInt("" + (bs[i] & 1) + (bs[i + 1] & 1) + (bs[i + 2] & 1) + (bs[i + 3] & 1), 2), 16));
        }
        // The key bytes use the platform default charset.
        return FloatCheckerInteractive.KeyTransformKt.PriceCoursePremature(sb.toString()).getBytes();
    }

    @Nullable
    @WorkerThread
    public static byte[] encrypt(Context context, @NonNull String key, @NonNull String src) {
        try {
            // AES accepts only 16, 24 or 32 key bytes. A null or wrongly sized key throws, and the
            // catch below turns that into null.
            byte[] bkey = FocusHyphenDissenting(context);
            // CBC needs exactly 16 IV bytes. A key string from newNonce() meets
            // this, and other lengths make init throw.
            IvParameterSpec iv = new IvParameterSpec(key.getBytes());//使用CBC模式，需要一个向量iv，可增加加密算法的强度

            SecretKeySpec skeySpec = new SecretKeySpec(bkey, "AES");

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);

            // Encoding uses the default charset, which must match the one used when decrypting.
            return cipher.doFinal(src.getBytes());
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return null;
    }

    @WorkerThread
    public static String decrypt(Context context, @NonNull String key, @NonNull byte[] encrypted) {
        try {
            byte[] bkey = FocusHyphenDissenting(context);
            IvParameterSpec iv = new IvParameterSpec(key.getBytes());//使用CBC模式，需要一个向量iv，可增加加密算法的强度
            SecretKeySpec skeySpec = new SecretKeySpec(bkey, "AES");

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);
            // A wrong key or corrupt input usually fails the padding check, which ends in the
            // catch and returns null.
            byte[] decrypted = cipher.doFinal(encrypted);
            return new String(decrypted);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return null;
    }

    @Nullable
    private static byte[] JalviTec(Context context) {
        Resources resources = context.getResources();
        InputStream inputStream = null;
        byte[] bu;
        try {
            inputStream = resources.openRawResource(TorchClosestTerminated.AdServerProtocol.keyResource);
            bu = new byte[inputStream.available()];
            inputStream.read(bu);

            return bu;
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases the stream on both the success and the failure path.
            try {
                if (null != inputStream) {
                    inputStream.close();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    /**
     * Returns 16 ASCII alphanumerics, which are 16 bytes in the default charset, so the result
     * fits the CBC IV.
     */
    public static String newNonce() {
        return RandomStringUtils.randomAlphanumeric(16);
    }
}
