/*
 * Holds fixed values for the short-video feature, plus one mutable limit.
 */
package com.global.indiatalk.shortvideo;

public class ShortVideoConstants {
    public static final int MAX_TIP_COUNT = 2;
    public static final String WATCH_30_VIDEOS_TAG = "watch_30_videos";
    public static final int SHOW_DELAY_MS = 500;
    public static final float PROGRESS_RATIO = 0.1f;
    public static final int MAX_INVITE_COUNT = 30;
    public static final String SP_KEY_INVITE_WATCH_30_VIDEOS = "sp_key_invite_watch_30_videos";

    /**
     * Not final. VideoPlayHelper.updateProgress divides by it to scale the progress bar.
     */
    public static long watchCountLimit = 30;
}
