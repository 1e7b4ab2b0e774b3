package com.global.indiatalk.shortvideo.player;

import RoundLettersFraction.PlayerOptions;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.global.indiatalk.shortvideo.player.base.PlayerInitListener;
import com.global.indiatalk.shortvideo.player.ui.YouTubePlayerUIController;
import com.global.indiatalk.shortvideo.player.utils.NetworkReceiver;

/**
 * The short-video player's view: YouTubePlayerUIController inflates the player controls into it.
 * It follows the lifecycle it is added to: pauses on stop and releases the player on destroy.
 */
public class VideoPlayerView extends FrameLayout implements LifecycleObserver, NetworkReceiver.NetworkListener {

    private final YouTubePlayerUIController mPlayerUIController;
    private final NetworkReceiver mNetworkReceiver;
    private boolean mNetworkReceiverRegistered;

    public VideoPlayerView(Context context) {
        this(context, null);
    }

    public VideoPlayerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoPlayerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPlayerUIController = new YouTubePlayerUIController(this);
        mNetworkReceiver = new NetworkReceiver(this);
    }

    /**
     * Loads the player page; the listener gets the player once the page is up. With
     * handleNetworkEvents, a playback broken by a lost connection resumes when it comes back.
     */
    public void initialize(@NonNull PlayerInitListener listener, boolean handleNetworkEvents) {
        if (handleNetworkEvents && !mNetworkReceiverRegistered) {
            getContext().registerReceiver(mNetworkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            mNetworkReceiverRegistered = true;
        }
        mPlayerUIController.initialize(PlayerOptions.getDefault(), listener);
    }

    public void showVideoPreView(Context context, String url) {
        mPlayerUIController.showVideoPreViewWithUrl(context, url);
    }

    public void setControlRootTouchListener(OnTouchListener listener) {
        mPlayerUIController.setControlsRootTouchListener(listener);
    }

    /**
     * A press on the video: play if paused, pause if playing.
     */
    public void onControlRootPressed() {
        mPlayerUIController.onPlayButtonPressed();
    }

    public float getCurrentPlaySecond() {
        return mPlayerUIController.getCurrentPlaySecond();
    }

    public void resetUI() {
        mPlayerUIController.resetUI();
    }

    public void stop() {
        mPlayerUIController.stop();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void pause() {
        mPlayerUIController.pause();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void release() {
        if (mNetworkReceiverRegistered) {
            getContext().unregisterReceiver(mNetworkReceiver);
            mNetworkReceiverRegistered = false;
        }
        mPlayerUIController.release();
    }

    @Override
    public void onNetworkAvailable() {
        mPlayerUIController.playbackResumer();
    }

    @Override
    public void onNetworkUnavailable() {
    }
}
