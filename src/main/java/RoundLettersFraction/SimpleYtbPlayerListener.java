package RoundLettersFraction;

import androidx.annotation.NonNull;

import com.global.indiatalk.shortvideo.player.base.PlayerConstants;

/**
 * The player's events folded into play, pause, buffering, end, error and progress, as the short
 * video card needs them.
 */
public interface SimpleYtbPlayerListener {
    void onReady();

    /**
     * State PLAYING.
     */
    void onStartPlay();

    /**
     * States PAUSED, UNSTARTED and VIDEO_CUED.
     */
    void onPausePlay();

    void onBuffering();

    void onPlayEnd();

    void onErrorPlay(@NonNull PlayerConstants.PlayerError playerError, String errorType);

    void onProgress(float second);
}
