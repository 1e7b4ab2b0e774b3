/*
 * Holds two mutable string key names, one for a token and one for a local token.
 */
package TorveRio;

public class FcmTokenKeys {
    public static String token = "token";
    public static String localToken = "local_token";
}
