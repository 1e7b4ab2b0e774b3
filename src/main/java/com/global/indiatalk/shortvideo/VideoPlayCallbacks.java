package com.global.indiatalk.shortvideo;

/**
 * Callbacks of the short-video card's player.
 */
public class VideoPlayCallbacks {

    /**
     * A video starts its first counted play (see VideoPlayHelper's onStartPlay).
     */
    public interface OnNewVideoListener {
        void onStartPlayNewVideo(String vid);
    }
}
