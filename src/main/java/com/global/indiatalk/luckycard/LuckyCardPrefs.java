/*
 * Holds the three key strings that lucky card code uses for its ad guide, credit win and play
 * success flags.
 */
package com.global.indiatalk.luckycard;

public class LuckyCardPrefs {
    public static final String AD_GUIDE_KEY = "sp_key_common_lucky_card_ad_guide";
    public static final String WIN_CREDIT_KEY = "sp_key_common_lucky_card_win_credit";
    public static final String PLAY_SUCCESS_KEY = "sp_key_common_lucky_card_play_success";
}
