/*
 * Holds the string keys under which credit state is stored: play and clean credit timestamps,
 * sign-in list and streak, totals, remaining and daily counts, reward and dialog markers, feed
 * date and video cache state. The fields are public static but not final, so any code can reassign
 * a key at runtime, and a writer and a reader only reach the same stored value while they see the
 * same key string.
 */
package SybeBex;

public class CreditCacheKeys {
    /**
     * 用于记录play 总 积分 credit
     */
    public static String FocusHyphenDissenting =
            "sp_key_credit_total_play_credit_ts";
    /**
     * 用于记录clean 下一次 积分的时间戳 credit
     */
    public static String EtherLegiblePrediction =
            "sp_key_credit_next_clean_credit_ts";
    /**
     * 用于记录签到积分列表
     */
    public static String SockSisterDiscontinuity =
            "sp_key_credit_sign_credit_list";
    /**
     * 用于记录是否已添加积分
     */
    public static String GarvoBex =
            "sp_key_credit_key_is_add_credit";
    /**
     * 用于记录总的积分数值
     */
    public static String PriceCoursePremature =
            "sp_key_credit_credit_info";
    /**
     * 用于记录上次弹出圣诞
     */
    public static String MassScannerDiscounts =
            "sp_key_credit_last_show_christmas_dialog_ts";
    /**
     * 用于记录圣诞奖励状态
     */
    public static String DorleNo =
            "sp_key_credit_christmas_reward_status";

    /**
     * 用于记录剩余的分数
     */
    public static String RefsAudiblePurchase =
            "sp_key_credit_credit_remain";

    /**
     * 用于记录今日积分
     */
    public static String SiteSignalDeprecated =
            "sp_key_credit_today_earn_credit_count";

    /**
     * 用于记录将要积分发放的时间
     */
    public static String IoAcceptSimplified =
            "sp_key_credit_next_play_credit_ts";

    /**
     * 用于记录最后一次发放此数的时间戳
     */
    public static String PageTeacherBackwards =
            "sp_key_credit_last_reward_ts_";

    /**
     * Key for whether check-in falls on the second day; unlike the others it uses the common
     * prefix rather than the credit prefix.
     */
    public static String SiProblemMonochrome =
            "sp_key_common_check_in_is_second_day ";

    /**
     * Key for whether the new registration page has been shown.
     */
    public static String DordaTor =
            "sp_key_credit_new_show_register_page";

    // 连续签到
    public static String SyraLio =
            "sp_key_credit_sign_continue";

    // 开始积分的时间戳
    public static String QuataTro =
            "sp_key_credit_start_count_earn_credit_ts";

    // clean 总共 积分 credit
    public static String JalviTec =
            "sp_key_credit_total_clean_credit_ts";

    // 当前 feed 的时间戳
    public static String FieldFolateVariations =
            "sp_key_credit_current_feed_date_ts";

    // 记录 是当前视频的缓存状态
    public static String MitaLia =
            "sp_key_credit_current_video_cache";
}
