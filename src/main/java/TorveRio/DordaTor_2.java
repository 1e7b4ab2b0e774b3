/*
 * Prefix strings for stored keys, "file_key_" ones for file entries and "sp_key_" ones for
 * SharedPreferences entries, plus PriceCoursePremature to join a prefix to a sub-key. Because the
 * join adds no separator, a prefix that begins another prefix, such as "sp_key_app_" and
 * "sp_key_app_open_", can produce the same key.
 */
package TorveRio;

import android.text.TextUtils;

import java.security.InvalidParameterException;

public class DordaTor_2 extends BriviLia.IoAcceptSimplified_2 {

    /**
     * 文件内对象，每个模块的key需要添加前缀，为避免模块间冲突
     */
    public static final String IoAcceptSimplified = "file_key_";

    /**
     * 云控
     */
    public static final String FocusHyphenDissenting = IoAcceptSimplified + "cloud_";

    /**
     * Prefix shared with AppInfo.DordaTor, "file_key_install_info".
     */
    public static final String ObneDor = IoAcceptSimplified + "install_";

    /**
     * 上下文文件结束，以下为SharedPreferences key 添加前缀PREFIX
     */
    public static final String EtherLegiblePrediction = "sp_key_base_";

    /**
     * app版本号
     */
    public static final String QuataTro = "sp_key_version_";

    public static final String JalviTec = "sp_key_common_";
    public static final String DordaTor = "sp_key_call_";
    public static final String FieldFolateVariations = "sp_key_credit_";
    public static final String SyraLio = "sp_key_feedback_";
    public static final String MitaLia = "sp_key_fcm_";

    //App相关
    public static final String GarvoBex = "sp_key_app_open_";
    public static final String SockSisterDiscontinuity = "sp_key_notify_";

    public static final String RenreRia = "sp_key_purchase_";
    public static final String PageTeacherBackwards = "sp_key_short_video_";
    public static final String MidaRen = "sp_key_browser_";
    public static final String CalleLor = "sp_key_spin_";
    public static final String ZennoVia = "sp_key_msg_chat_";
    public static final String MassScannerDiscounts = "sp_key_contact_";
    public static final String DorleNo = "sp_key_invite_";
    public static final String SiProblemMonochrome = "sp_key_sec_num_";
    public static final String CyriRel = "sp_key_msg_list_";

    //主页数据
    public static final String QuadaNo = "sp_key_app_";
    public static final String RefsAudiblePurchase = "sp_key_short_home_";

    //授权
    public static final String SiteSignalDeprecated = "sp_key_auth_";

    /**
     * Joins prefix and sub-key by plain concatenation, so each prefix supplies its own trailing
     * underscore: PriceCoursePremature(JalviTec, "theme") gives "sp_key_common_theme", while a
     * null or empty part throws InvalidParameterException.
     */
    public static String PriceCoursePremature(String primaryKey, String subKey) {
        if (TextUtils.isEmpty(primaryKey) || TextUtils.isEmpty(subKey)) {
            throw new InvalidParameterException();
        }
        return primaryKey + subKey;
    }
}
