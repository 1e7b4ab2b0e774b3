/*
 * Key strings for home-screen preference entries, each the "sp_key_home_" prefix plus a fixed
 * suffix, joined once at class initialisation; QuataTro reuses the app version key from
 * IoAcceptSimplified_2.
 */
package TorveRio;

public class HomeCacheKeys {
    public static final String PriceCoursePremature = "sp_key_home_";

    /**
     * These keys are not final, so other code may reassign them; SyraLio below is final and always
     * "sp_key_home_key_last_show_five_star".
     */
    public static String JalviTec = PriceCoursePremature + "first_open_date";
    public static String EtherLegiblePrediction = PriceCoursePremature + "rate";
    public static String FieldFolateVariations = PriceCoursePremature + "last_report_date";
    public static String FocusHyphenDissenting = PriceCoursePremature + "open_app_count";
    public static String IoAcceptSimplified = PriceCoursePremature + "key_click_stars_num";

    public static String DorleNo = PriceCoursePremature + "post_back_install_info";
    public static String MassScannerDiscounts = PriceCoursePremature + "has_report_install_info";
    public static String GarvoBex = PriceCoursePremature + "report_install_info_successful";
    public static String SockSisterDiscontinuity = PriceCoursePremature + "install_referrer_info";

    public static String MitaLia = PriceCoursePremature + "first_open_ts";
    public static String DordaTor = PriceCoursePremature + "did_report_24h_retention";

    public static final String SyraLio = PriceCoursePremature + "key_last_show_five_star";



    //通用
    public static final String QuataTro = IoAcceptSimplified_2.PriceCoursePremature;
}
