package ShapeLyricsSentinel;

import RenriLix.ApiUrlBuilder;
import TorveRio.ApiConstants;

/**
 * Names and fixed values of the backend request protocol | 后端请求协议的头部名称和固定值.
 * Not final, so a run or a test may point them elsewhere; the URLs follow ApiConstants.API_HOST
 * as it is when this class is first used.
 */
public class BackendProtocol {
    /**
     * Header carrying the 16-character AES IV of an encrypted body, in requests and responses.
     */
    public static String ivHeader = "X-Iv";
    /**
     * Header carrying the signature of the encoded body.
     */
    public static String signHeader = "X-Sign";
    /**
     * Header carrying the app id.
     */
    public static String appHeader = "X-App";
    /**
     * App id sent by requests made before the app's own config is in use.
     */
    public static String defaultAppId = "default";

    /**
     * Server-side first open.
     */
    public static String firstOpenUrl = ApiUrlBuilder.buildUrl(ApiConstants.API_HOST, "report/first_open");
    /**
     * Install report (install key).
     */
    public static String installCallUrl = ApiUrlBuilder.buildUrl(ApiConstants.API_HOST, "install/call");
    /**
     * 24 h retention report.
     */
    public static String retentionUrl = ApiUrlBuilder.buildUrl(ApiConstants.API_HOST, "install/retention");
}
