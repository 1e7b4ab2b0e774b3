/*
 * Collects the string and int constants for ad events: action event names, ad format labels, SDK
 * and platform names, click zones, data and splash keys, and report parameter names. The nested
 * classes only hold constants and have no behaviour. Changing a value changes every string or code
 * that refers to that constant.
 */
package PelraTro;

public class AdEventNames {

    /**
     * All three action names share the ud_ad_action_ prefix.
     */
    public static final String ACTION_REQUEST = "ud_ad_action_request";
    public static final String ACTION_IMPRESSION = "ud_ad_action_impression";
    public static final String ACTION_INFO = "ud_ad_action_info";

    /**
     * These are lower-case snake_case labels, and no two share a value.
     */
    public static class AdFormats {
        public static final String NATIVE_ADVANCED = "native_advanced";
        public static final String REWARDED_INTERSTITIAL = "rewarded_interstitial";
        public static final String INTERSTITIAL = "interstitial";
        public static final String APP_OPEN = "app_open";
        public static final String INTERNAL_AD = "internal_ad";
        public static final String BANNER = "banner";
        public static final String REWARDED = "rewarded";
        public static final String NATIVE_EXPRESS = "native_express";
    }

    public static class AdStatusCodes {
        /**
         * Each value equals the number in its name. The codes come in groups of tens: 10–12,
         * 25–29, 30–35, 41, 51 and 60–62. The names carry no meaning of their own, so read the
         * code where it is used.
         */
        public static final int CODE_10 = 10;
        public static final int CODE_11 = 11;
        public static final int CODE_12 = 12;

        public static final int CODE_25 = 25;
        public static final int CODE_26 = 26;
        public static final int CODE_27 = 27;
        public static final int CODE_28 = 28;
        public static final int CODE_29 = 29;

        public static final int CODE_30 = 30;
        public static final int CODE_31 = 31;
        public static final int CODE_32 = 32;
        public static final int CODE_33 = 33;
        public static final int CODE_34 = 34;
        public static final int CODE_35 = 35;

        public static final int CODE_41 = 41;

        public static final int CODE_51 = 51;

        public static final int CODE_60 = 60;
        public static final int CODE_61 = 61;
        public static final int CODE_62 = 62;
    }

    /**
     * IRONSOURCE and TELSAVIO hold the same strings as the constants in AdPlatforms. Changing one set
     * does not change the other.
     */
    public static class AdSdkNames {
        public static final String TELSAVIO = "telsavio";
        public static final String MOPUB = "mopub";
        public static final String IRONSOURCE = "ironsource";
    }

    /**
     * IRONSOURCE and TELSAVIO duplicate the AdSdkNames strings. PANGLE, FACEBOOK, ADMOB and ADX
     * appear only in this class.
     */
    public static class AdPlatforms {
        public static final String PANGLE = "pangle";
        public static final String IRONSOURCE = "ironsource";
        public static final String FACEBOOK = "facebook";
        public static final String ADMOB = "admob";
        public static final String TELSAVIO = "telsavio";
        public static final String ADX = "adx";
    }

    public static class AdClickZones {
        /**
         * The key is a string, while the zones are the ints 0, 1 and 2.
         */
        public static final String CLICK_ZONE_KEY = "key_ad_click_zone";

        public static final int ZONE_0 = 0;
        public static final int ZONE_1 = 1;
        public static final int ZONE_2 = 2;
    }

    public static class AdDataKeys {
        /**
         * Codes 1 to 7 overlap SplashKeys codes 1 to 5 in value, so a bare int does not show which
         * class it came from.
         */
        public static final int CODE_1 = 1;
        public static final int CODE_2 = 2;
        public static final int CODE_3 = 3;
        public static final int CODE_4 = 4;
        public static final int CODE_5 = 5;
        public static final int CODE_6 = 6;
        public static final int CODE_7 = 7;

        public static final String KEY_PLATFORM_TYPE = "key_platform_type";
        public static final String KEY_PLATFORM_ID = "key_platform_id";
        public static final String KEY_AD_ACTION = "key_ad_action";
        public static final String KEY_AD_ID = "key_ad_id";

        public static final String KEY_AD_REWARD = "key_ad_reward";
        public static final String KEY_AD_SHOW_TIME = "key_ad_show_time";

        public static final String EVENT_AD_TELSAVIO_UNIT = "event_ad_telsavio_unit";

        public static final String KEY_AD_SKIP_TIME = "key_ad_skip_time";
    }

    /**
     * SplashKeys repeats five of the AdDataKeys key strings as separate constants. It lacks
     * KEY_AD_ID and KEY_AD_SHOW_TIME and has only codes 1 to 5.
     */
    public static class SplashKeys {
        public static final String EVENT_AD_SPLASH_UNIT = "event_ad_splash_unit";

        public static final int CODE_1 = 1;
        public static final int CODE_2 = 2;
        public static final int CODE_3 = 3;
        public static final int CODE_4 = 4;
        public static final int CODE_5 = 5;

        public static final String KEY_PLATFORM_TYPE = "key_platform_type";
        public static final String KEY_PLATFORM_ID = "key_platform_id";
        public static final String KEY_AD_ACTION = "key_ad_action";

        public static final String KEY_AD_REWARD = "key_ad_reward";

        public static final String KEY_AD_SKIP_TIME = "key_ad_skip_time";
    }

    /**
     * The cnl and utm_ keys match keys that the attribution parsers write into referrer URLs. The
     * exception is UTM_CREATIVE, which is utm_creative rather than utm_creative_id.
     */
    public static class ReportKeys {

        public static final String UTM_SOURCE = "utm_source";
        public static final String CURRENCY = "currency";
        public static final String VALUE = "value";
        public static final String AD_PLATFORM = "ad_platform";
        public static final String UTM_CONTENT = "utm_content";
        public static final String AD_ID = "ad_id";
        public static final String UTM_MEDIUM = "utm_medium";
        public static final String AD_CACHE_ID = "ad_cache_id";
        public static final String CNL = "cnl";
        /**
         * The UD_ and AD_ error message and code keys are different strings, so one pair cannot
         * stand in for the other.
         */
        public static final String UD_ERROR_MSG = "ud_error_msg";
        public static final String UD_ERROR_CODE = "ud_error_code";
        public static final String UD_AD_ERROR = "ud_ad_error";
        public static final String UTM_COUNTRY = "utm_country";
        public static final String UTM_CAMPAIGN = "utm_campaign";
        public static final String UTM_CREATIVE = "utm_creative";
        public static final String AD_ACTION = "ad_action";
        public static final String AD_SOURCE = "ad_source";
        public static final String AD_ERROR_MSG = "ad_error_msg";
        public static final String AD_ERROR_CODE = "ad_error_code";
        public static final String AD_CACHE_TIME = "ad_cache_time";
        public static final String AD_UNIT_ID = "ad_unit_id";
        public static final String AD_FORMAT = "ad_format";
        public static final String AD_ADAPTER = "ad_adapter";
        public static final String AD_UNIT_NAME = "ad_unit_name";
        public static final String AD_SCENES = "ad_scenes";
        public static final String PRECISION = "precision";
        public static final String AD_SHOW_TIME = "ad_show_time";
    }
}
