package FloatCheckerInteractive;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Request signature | 请求签名: HmacSHA256 of the exact body text, as lowercase hex.
 */
public class RequestSigner {

    /**
     * Returns "" when the key is empty or signing fails, so the request still goes out and the
     * server rejects it.
     */
    public static String sign(String body, String key) {
        if (key == null || key.isEmpty() || body == null) {
            return "";
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] sign = mac.doFinal(body.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : sign) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
