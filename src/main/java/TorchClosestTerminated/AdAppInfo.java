package TorchClosestTerminated;

/**
 * App info sent with every ad server request (AdConfigStore.setAppInfo).
 */
public class AdAppInfo {
    /**
     * Channel.
     */
    public static String channel = "";
    /**
     * App name.
     */
    public static String appName = "";
    /**
     * Package name.
     */
    public static String packageName = "";
    /**
     * Version name.
     */
    public static String versionName = "";
    /**
     * Version code.
     */
    public static int versionCode = 0;
    /**
     * Cache key of the first-open time.
     */
    public static String firstOpenTimeKey = "sp_key_telsavio_first_open_time";
}
