/*
 * Gives every YouTubePlayerListener callback an empty body, so a subclass overrides only the
 * events it handles and the rest are ignored. Because each body is empty, an override does not
 * need to call super.
 */
package RoundLettersFraction;

import androidx.annotation.NonNull;

import com.global.indiatalk.shortvideo.player.base.PlayerConstants;

/**
 * A YouTubePlayerListener that ignores every event: subclasses override only what they need.
 */
public abstract class PlayerListenerAdapter implements YouTubePlayerListener {
    @Override
    public void onReady() {
    }

    @Override
    public void onStateChange(@NonNull PlayerConstants.PlayerState state) {
    }

    @Override
    public void onPlaybackQualityChange(@NonNull PlayerConstants.PlaybackQuality playbackQuality) {
    }

    @Override
    public void onPlaybackRateChange(@NonNull PlayerConstants.PlaybackRate playbackRate) {
    }

    @Override
    public void onError(@NonNull PlayerConstants.PlayerError error, String errorType) {
    }

    @Override
    public void onApiChange() {
    }

    /**
     * Progress arrives here in seconds, so a subclass that reports progress must override this
     * method.
     */
    @Override
    public void onCurrentSecond(float second) {
    }

    @Override
    public void onVideoDuration(float duration) {
    }

    @Override
    public void onVideoLoadedFraction(float loadedFraction) {
    }

    @Override
    public void onVideoId(@NonNull String videoId) {
    }

    @Override
    public void onPlayEnd() {
    }
}
