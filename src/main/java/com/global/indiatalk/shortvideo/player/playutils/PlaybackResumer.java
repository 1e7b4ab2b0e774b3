/*
 * Keeps the last reported video id, position and play state from player callbacks, so the video
 * can be restored after an HTML5 player error. The callbacks fill the fields, and resume reads
 * them and then clears the error.
 */
package com.global.indiatalk.shortvideo.player.playutils;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.global.indiatalk.shortvideo.player.base.PlayerConstants;
import com.global.indiatalk.shortvideo.player.base.YouTubePlayer;

public class PlaybackResumer extends RoundLettersFraction.PlayerListenerAdapter {

    /**
     * Last position in seconds from onCurrentSecond, used as the start point by resume.
     */
    private float currentSecond;
    private String videoId;
    private boolean isPlaying = false;
    /**
     * Set only for HTML_5_PLAYER errors; any other error leaves it as it was, so resume does
     * nothing for those.
     */
    private PlayerConstants.PlayerError error = null;

    public void resume(YouTubePlayer player) {
        // If the video was playing when the error came, loadVideo starts playback again at the
        // saved second; if it was paused or ended, cueVideo only prepares it there.
        if(isPlaying && error == PlayerConstants.PlayerError.HTML_5_PLAYER) {
            player.loadVideo(videoId, currentSecond);
        } else if(!isPlaying && error == PlayerConstants.PlayerError.HTML_5_PLAYER) {
            player.cueVideo(videoId, currentSecond);
        }
        // Clearing the error makes a second call a no-op until another HTML5 error arrives.
        error = null;
    }

    @Override
    public void onError(@NonNull PlayerConstants.PlayerError playerError, String errorType) {
        if(playerError == PlayerConstants.PlayerError.HTML_5_PLAYER) {
            error = playerError;
        }
    }

    @Override
    @SuppressLint("SwitchIntDef")
    public void onStateChange(@NonNull PlayerConstants.PlayerState state) {
        // Other states such as BUFFERING or UNSTARTED keep the previous value, so a stall during
        // buffering still counts as playing.
        switch (state) {
            case PLAYING:
                isPlaying = true;
                break;
            case PAUSED:
            case ENDED:
                isPlaying = false;
                break;

        }
    }

    @Override
    public void onCurrentSecond(float second) {
        currentSecond = second;
    }

    @Override
    public void onVideoId(@NonNull String videoId) {
        this.videoId = videoId;
    }

    @Override
    public void onVideoDuration(float duration) {
        super.onVideoDuration(duration);
    }

    @Override
    public void onVideoLoadedFraction(float loadedFraction) {
        super.onVideoLoadedFraction(loadedFraction);
    }

}
