/*
 * Holds string keys for passing a URL, game id and title through arguments, keys for a stored best
 * score and play counts and date, two request codes, and a constant equal to one.
 */
package com.global.indiatalk.game;

public class GameConstants {
    public final static String EXTRA_URL = "extra_url";
    public final static String EXTRA_GAME_ID = "extra_game_id";
    public final static String EXTRA_TITLE = "extra_title";

    public static final String KEY_PLAY_BEST_SCORE = "sp_key_browser_play_best_score";

    public final static int REQUEST_CODE_PRIMARY = 1001;

    public final static int REQUEST_CODE_SECONDARY = 1002;

    //游戏次数
    public final static String KEY_GAME_PLAY_COUNT = "sp_key_browser_key_game_play_count";
    public final static String KEY_GAME_NOW_DATE = "sp_key_browser_key_game_now_date";
    public final static String KEY_GAME_PLAY_TOTAL_COUNT = "sp_key_browser_key_game_play_total_count";

    public final static int VALUE_ONE = 1;
}
