package RoundLettersFraction;

import androidx.annotation.NonNull;

import com.global.indiatalk.shortvideo.player.base.PlayerConstants;

/**
 * Events of the IFrame player, delivered on the main thread.
 */
public interface YouTubePlayerListener {
    void onReady();

    void onStateChange(@NonNull PlayerConstants.PlayerState state);

    void onPlaybackQualityChange(@NonNull PlayerConstants.PlaybackQuality playbackQuality);

    void onPlaybackRateChange(@NonNull PlayerConstants.PlaybackRate playbackRate);

    void onError(@NonNull PlayerConstants.PlayerError error, String errorType);

    void onApiChange();

    void onCurrentSecond(float second);

    void onVideoDuration(float duration);

    void onVideoLoadedFraction(float loadedFraction);

    /**
     * The player was asked to load or cue this video.
     */
    void onVideoId(@NonNull String videoId);

    /**
     * The video reached its end (state ENDED).
     */
    void onPlayEnd();
}
