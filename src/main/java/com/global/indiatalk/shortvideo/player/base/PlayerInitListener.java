package com.global.indiatalk.shortvideo.player.base;

import androidx.annotation.NonNull;

/**
 * Called once the player page has loaded the IFrame API, with the player that can now take
 * commands and listeners.
 */
public interface PlayerInitListener {
    void onInitSuccess(@NonNull YouTubePlayer youTubePlayer);
}
