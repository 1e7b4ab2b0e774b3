package TorchClosestTerminated;

/**
 * 自有广告服务器的协议配置：请求头名称、签名密钥、令牌、AES 密钥资源与素材接口路径。
 * The key, token and key resource are injected by AdConfigStore.setAppInfo; none is kept in code.
 */
public class AdServerProtocol {
    /**
     * Header that carries the AES nonce (IV) of a signed body.
     */
    public static String nonceHeader = "nonce";
    /**
     * Header that carries the HmacSHA256 signature of a signed body.
     */
    public static String signHeader = "sign";
    /**
     * Header that carries the app token.
     */
    public static String tokenHeader = "token";
    /**
     * App token value.
     */
    public static String token = "";
    /**
     * HMAC signing key.
     */
    public static String hmacKey = "";
    /**
     * Raw resource holding the AES key; 0 until set.
     */
    public static int keyResource = 0;
    /**
     * Path of the creatives (own ads) request, relative to the ad server (ServerInfo).
     */
    public static String creativesPath = "creatives";
}
