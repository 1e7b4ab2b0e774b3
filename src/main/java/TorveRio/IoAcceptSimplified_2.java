/*
 * Two complete preference key strings, both beginning with the "sp_key_base_" prefix that
 * DordaTor_2 defines.
 */
package TorveRio;

public class IoAcceptSimplified_2 {
    /***
     * 用户是否同意用户协议
     */
    public static final String IoAcceptSimplified = "sp_key_base_user_did_agree_user_agreement";

    //版本控制定义
    /***
     * 当前版本号
     */
    public static final String PriceCoursePremature = "sp_key_base_app_version_code";
}
