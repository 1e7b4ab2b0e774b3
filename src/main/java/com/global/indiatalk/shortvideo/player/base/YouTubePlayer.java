package com.global.indiatalk.shortvideo.player.base;

import RoundLettersFraction.SimpleYtbPlayerListener;
import RoundLettersFraction.YouTubePlayerListener;

import androidx.annotation.NonNull;

import java.util.Collection;

/**
 * A YouTubePlayer can load and play YouTube videos.
 */
public interface YouTubePlayer {

    /**
     * Loads the specified video.
     * @param videoId   the YouTube video ID
     * @param startTime the time to start playback
     */
    void loadVideo(@NonNull String videoId, float startTime);

    /**
     * Cues the specified video.
     * @param videoId   the YouTube video ID
     * @param startTime the time to start playback
     */
    void cueVideo(@NonNull String videoId, float startTime);

    /**
     * Starts or resumes playback.
     */
    void play();

    /**
     * Pauses playback.
     */
    void pause();

    /**
     * Seek to specified time
     * @param time the time to resume playback
     */
    void seekTo(float time);

    /**
     * Sets the playback volume, given as a percentage.
     */
    void setVolume(int volumePercent);
    /**
     * @param listener to add to the YouTubePlayer
     * @return true if listener was added, false otherwise.
     */
    boolean addListener(@NonNull YouTubePlayerListener listener);

    /**
     * @param listener to be removed from the YouTubePlayer
     * @return true if listener was removed
     */
    boolean removeListener(@NonNull YouTubePlayerListener listener);

    /**
     * Sets a single SimpleYtbPlayerListener. This is a different listener type from those managed
     * by addListener and removeListener.
     */
    void setSimpleYtbPlayerListener(SimpleYtbPlayerListener listener);

    /**
     * @return the listeners that are attached to the YouTubePlayer
     */
    Collection<YouTubePlayerListener> getListeners();
}
