/*
 * Builds the control overlay inside a VideoPlayerView: it inflates the layout, places a
 * WebViewYouTubePlayer in the container, and registers itself and a PlaybackResumer as player
 * listeners. Player callbacks update the seek bar, time labels, play/pause icon, preview image and
 * the fading of the controls. Panel taps and seek bar drags send commands back to the player. A
 * main-thread Handler hides the controls 3 seconds after they are shown during playback. If the
 * player cannot be created, youTubePlayer stays null, and the methods that command it check for
 * that.
 */
package com.global.indiatalk.shortvideo.player.ui;

import RoundLettersFraction.PlayerOptions;
import RoundLettersFraction.YouTubePlayerListener;

import android.animation.Animator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.global.indiatalk.R;
import com.global.indiatalk.base.image.ImageLoaderUtils;
import com.global.indiatalk.shortvideo.player.VideoPlayerView;
import com.global.indiatalk.shortvideo.player.base.PlayerConstants;
import com.global.indiatalk.shortvideo.player.base.PlayerInitListener;
import com.global.indiatalk.shortvideo.player.base.WebViewYouTubePlayer;
import com.global.indiatalk.shortvideo.player.playutils.PlaybackResumer;
import com.global.indiatalk.shortvideo.player.utils.TimeFormatter;

public class YouTubePlayerUIController
        implements YouTubePlayerListener, View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Last second applied by onCurrentSecond; replay and resetUI set it back to 0.
     */
    private float mCurrentPlaySecond;
    /**
     * resetUI does not reset this, so it keeps the previous length until onVideoDuration runs
     * again.
     */
    private float mCurrentVideoDuration;

    private ImageView playPauseButton;
    private TextView videoCurrentTime, videoDuration;
    private SeekBar seekBar;
    private ProgressBar progressBar;
    private View controlsRoot, panel;
    private PlaybackResumer playbackResumer;
    private FrameLayout mFlPlayerContainer;
    private ImageView mImgVideoPreView;

    public WebViewYouTubePlayer getYouTubePlayer() {
        return youTubePlayer;
    }

    private WebViewYouTubePlayer youTubePlayer;

    @NonNull
    private VideoPlayerView youTubePlayerView;
    private boolean isPlaying = false;
    /**
     * Last state that fadeControls was asked for; toggleControlsVisibility picks the opposite of
     * it.
     */
    private boolean isVisible = true;
    /**
     * Gate for fadeControls. It is false until a PLAYING, PAUSED or VIDEO_CUED state arrives, and
     * BUFFERING or UNSTARTED set it false again.
     */
    private boolean canFadeControls = false;
    private boolean showUI = true;
    private boolean showPlayPauseButton = true;
    private boolean showBufferingProgress = true;

    /**
     * Bound to the main looper so that fadeOutRunnable touches views on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable fadeOutRunnable = new Runnable() {
        public void run() {
            fadeControls(0);
        }
    };

    /**
     * Animates controlsRoot over 300 ms. Fading to 1 makes it VISIBLE when the animation starts;
     * fading to 0 sets it GONE when the animation ends. Fading in while playing schedules an
     * automatic hide, and any other fade cancels a pending one.
     */
    private void fadeControls(final float alpha) {
        // When fading is not allowed, isVisible is not updated either, so a panel tap has no
        // effect.
        if (!canFadeControls || !showUI) {
            return;
        }

        isVisible = alpha != 0;
        if (alpha == 1 && isPlaying) {
            startFadeOutViewTimer();
        } else {
            handler.removeCallbacks(fadeOutRunnable);
        }
        controlsRoot.animate().alpha(alpha).setDuration(300).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (alpha == 1) {
                    controlsRoot.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (alpha == 0) {
                    controlsRoot.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        }).start();
    }

    /**
     * Puts a PlaybackResumer on the same player so it receives the id, position and state. This is
     * skipped when the player could not be created, which leaves playbackResumer null.
     */
    private void initListener() {
        if (youTubePlayer == null) {
            return;
        }
        playbackResumer = new PlaybackResumer();
        youTubePlayer.addListener(playbackResumer);
    }

    /**
     * Reloads or cues the last video after an HTML5 player error; with no such error, or no
     * player, it does nothing.
     */
    public void playbackResumer() {
        if (playbackResumer != null) {
            playbackResumer.resume(youTubePlayer);
        }
    }

    public void initialize(final PlayerOptions playerOptions, final PlayerInitListener listener) {
        if (youTubePlayer != null) {
            youTubePlayer.initialize(playerOptions, listener);
        }
    }

    /**
     * Inflating with the player view as root attaches the layout to it. initViews must run before
     * initListener because it is what creates youTubePlayer.
     */
    public YouTubePlayerUIController(@NonNull VideoPlayerView youTubePlayerView) {
        this.youTubePlayerView = youTubePlayerView;
        View controlsView = View.inflate(youTubePlayerView.getContext(), R.layout.video_player_contoller_ui, youTubePlayerView);
        initViews(controlsView);
        initListener();
    }

    private void initViews(View view) {
        panel = view.findViewById(R.id.panel);
        controlsRoot = view.findViewById(R.id.controls_root);
        videoCurrentTime = view.findViewById(R.id.video_current_time);
        videoDuration = view.findViewById(R.id.video_duration);
        progressBar = view.findViewById(R.id.progress);
        playPauseButton = view.findViewById(R.id.play_pause_button);
        seekBar = view.findViewById(R.id.seek_bar);
        mFlPlayerContainer = view.findViewById(R.id.fl_player_container);
        // Any Throwable while creating or attaching the player is logged and leaves youTubePlayer
        // null, so the controls still work without a player.
        try {
            youTubePlayer = new WebViewYouTubePlayer(view.getContext());
            FrameLayout.LayoutParams lpWebView = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            youTubePlayer.setLayoutParams(lpWebView);
            youTubePlayer.addListener(this);
            mFlPlayerContainer.addView(youTubePlayer);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            youTubePlayer = null;
        }
        mImgVideoPreView = view.findViewById(R.id.img_video_preview);

        seekBar.setOnSeekBarChangeListener(this);
        panel.setOnClickListener(this);
    }

    /**
     * The label text is posted to the view's message queue rather than set directly.
     */
    private void replay() {
        seekBar.setProgress(0);
        mCurrentPlaySecond = 0;
        videoCurrentTime.post(() -> videoCurrentTime.setText("00:00"));
        if (youTubePlayer != null) {
            youTubePlayer.replay();
        }
    }

    private void toggleControlsVisibility() {
        float alpha = (isVisible) ? 0f : 1f;
        fadeControls(alpha);
    }

    /**
     * onStateChange calls this first and then sets the icon again for the playing, paused and cued
     * states, so that later call decides the icon in those states. UNSTARTED also clears the seek
     * bar and labels.
     */
    private void updateControlsState(final PlayerConstants.PlayerState state) {
        switch (state) {
            case PLAYING:
                isPlaying = true;
                break;
            case PAUSED:
            case ENDED:
                isPlaying = false;
                break;
            case UNSTARTED:
                resetUI();
                break;
        }
        updatePlayPauseButtonIcon(!isPlaying);
    }

    /**
     * true shows the pause drawable and false the play drawable; an error while setting the image
     * is logged and ignored.
     */
    private void updatePlayPauseButtonIcon(boolean isPlaying) {
        int res = isPlaying ? R.drawable.ic_pause_36dp : R.drawable.ic_play_36dp;
        try {
            playPauseButton.setImageResource(res);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the player WebView and paints the preview black; the preview view itself keeps its
     * visibility.
     */
    public void hideVideoPreView() {
        if (youTubePlayer != null) {
            youTubePlayer.setVisibility(View.GONE);
        }
        if (mImgVideoPreView != null) {
            mImgVideoPreView.setImageResource(R.color.black);
        }
    }

    @Override
    public void onApiChange() {
    }

    @Override
    public void onVideoId(@NonNull String videoId) {
    }

    @Override
    public void onClick(View view) {
        if (view == panel) {
            toggleControlsVisibility();
        } else if (view == playPauseButton) {
            onPlayButtonPressed();
        }
    }

    /**
     * Position updates are dropped while the user drags the seek bar, so the thumb follows the
     * finger.
     */
    @Override
    public void onCurrentSecond(final float second) {
        final int newProgress = (int) second;
        if (seekBarTouchStarted) return;

        // Ignore stale updates until the player has reached the position chosen on the seek bar
        if (newSeekBarProgress > 0 && !TimeFormatter.formatTime(second).equals(TimeFormatter.formatTime(newSeekBarProgress))) {

            return;
        } else {
            newSeekBarProgress = -1;
        }
        // The progress is the second truncated, for example 12.7 gives 12, which matches the
        // whole-second max set in onVideoDuration.
        seekBar.setProgress(newProgress);
        mCurrentPlaySecond = second;
        videoCurrentTime.setText(TimeFormatter.formatTime(second));
        // Replays once within 0.1 s of the end. Until onVideoDuration runs, the duration is 0 and
        // no replay starts.
        if (mCurrentVideoDuration > 0 && mCurrentVideoDuration - second < 0.1) {
            replay();
        }
    }

    /**
     * Chooses pause or play from isPlaying, which follows the state callbacks rather than the
     * icon.
     */
    public void onPlayButtonPressed() {
        if (youTubePlayer == null) {
            return;
        }
        if (isPlaying) {
            youTubePlayer.pause();
        } else {
            youTubePlayer.play();
        }
    }

    @Override
    public void onError(@NonNull PlayerConstants.PlayerError playerError, String errorType) {
    }

    @Override
    public void onPlaybackQualityChange(@NonNull PlayerConstants.PlaybackQuality playbackQuality) {
    }

    @Override
    public void onPlaybackRateChange(@NonNull PlayerConstants.PlaybackRate playbackRate) {
    }

    /**
     * Rewinds to 0 and pauses, then shows the preview image over the player again.
     */
    @Override
    public void onPlayEnd() {
        if (youTubePlayer != null) {
            youTubePlayer.seekTo(0);
            youTubePlayer.pause();
        }

        mImgVideoPreView.setVisibility(View.VISIBLE);
    }


    /**
     * Target second of the last seek made while playing; -1 means none. A target of 0 is treated
     * as none because onCurrentSecond requires a value above 0.
     */
    private int newSeekBarProgress = -1;
    /**
     * True between onStartTrackingTouch and onStopTrackingTouch.
     */
    private boolean seekBarTouchStarted = false;

    @Override
    public void onReady() {
        resetUI();
    }

    @Override
    public void onStateChange(@NonNull PlayerConstants.PlayerState state) {
        // Any state change clears the pending seek target, so position updates after a seek are
        // not held back past the next state event.
        newSeekBarProgress = -1;
        updateControlsState(state);
        if (state == PlayerConstants.PlayerState.PLAYING) {
            mImgVideoPreView.setVisibility(View.GONE);
        }
        // VIDEO_CUED counts, with PLAYING and PAUSED, as a settled state: the spinner is hidden,
        // the button is shown and fading is allowed.
        final boolean playOrPause = (state == PlayerConstants.PlayerState.PLAYING
                || state == PlayerConstants.PlayerState.PAUSED
                || state == PlayerConstants.PlayerState.VIDEO_CUED);
        if (playOrPause) {
            panel.setBackgroundColor(ContextCompat.getColor(youTubePlayerView.getContext(), android.R.color.transparent));
            progressBar.setVisibility(View.GONE);
            if (showPlayPauseButton) {
                playPauseButton.setVisibility(View.VISIBLE);
                controlsRoot.findViewById(R.id.play_pause_word).setVisibility(View.VISIBLE);
            }
            canFadeControls = true;

            // This local shadows the field and only chooses the icon and whether the automatic
            // hide starts.
            boolean isPlaying = state == PlayerConstants.PlayerState.PLAYING;
            updatePlayPauseButtonIcon(isPlaying);

            if (isPlaying) {
                startFadeOutViewTimer();
            } else {
                handler.removeCallbacks(fadeOutRunnable);
            }
        } else {
            // Any other state, such as BUFFERING, UNSTARTED or ENDED, shows the play icon and
            // fades the controls in. fadeControls only acts if an earlier settled state allowed
            // fading.
            updatePlayPauseButtonIcon(false);
            fadeControls(1);

            if (state == PlayerConstants.PlayerState.BUFFERING) {
                panel.setBackgroundColor(ContextCompat.getColor(youTubePlayerView.getContext(), android.R.color.transparent));
                if (showPlayPauseButton) {
                    playPauseButton.setVisibility(View.INVISIBLE);
                    controlsRoot.findViewById(R.id.play_pause_word).setVisibility(View.INVISIBLE);
                }
                canFadeControls = false;
            }

            if (state == PlayerConstants.PlayerState.UNSTARTED) {
                canFadeControls = false;
                progressBar.setVisibility(View.GONE);
                if (showPlayPauseButton) {
                    playPauseButton.setVisibility(View.VISIBLE);
                    controlsRoot.findViewById(R.id.play_pause_word).setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * For example, 30.05 s is labeled as the formatted 29.95 s, while the seek bar max becomes 30.
     */
    @Override
    public void onVideoDuration(float duration) {
        this.mCurrentVideoDuration = duration;
        videoDuration.setText(TimeFormatter.formatTime(duration - 0.1f));
        seekBar.setMax((int) duration);
    }

    @Override
    public void onVideoLoadedFraction(float loadedFraction) {
        // loadedFraction runs from 0 to 1; with a max of 30, a fraction of 0.5 sets the secondary
        // progress to 15. While the max is still 0, it stays 0.
        if (showBufferingProgress) {
            seekBar.setSecondaryProgress((int) (loadedFraction * seekBar.getMax()));
        } else {
            seekBar.setSecondaryProgress(0);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        seekBarTouchStarted = true;
    }


    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The target is only recorded while playing; when paused, the next position update is
        // applied directly.
        if (isPlaying) {
            newSeekBarProgress = seekBar.getProgress();
        }
        if (youTubePlayer != null) {
            // Seek bar progress is an int, so the seek always goes to a whole second.
            youTubePlayer.seekTo(seekBar.getProgress());
        }
        seekBarTouchStarted = false;
    }

    public void pause() {
        if (youTubePlayer != null) {
            youTubePlayer.pause();
        }
    }

    /**
     * resetUI runs after play, setting the seek bar max to 0, so progress shows again only once
     * onVideoDuration sets the max.
     */
    public void play() {
        if (youTubePlayer != null) {
            youTubePlayer.play();
        }
        resetUI();
    }

    /**
     * Removes the WebView's children and destroys it; the player field is not cleared afterwards.
     */
    public void release() {
        if (youTubePlayer != null) {
            youTubePlayer.removeAllViews();
            youTubePlayer.destroy();
        }
    }

    /**
     * Clears progress, max and both labels, but leaves mCurrentVideoDuration unchanged.
     */
    public void resetUI() {
        seekBar.setProgress(0);
        seekBar.setMax(0);
        mCurrentPlaySecond = 0;
        videoCurrentTime.post(() -> videoCurrentTime.setText("00:00"));
        videoDuration.post(() -> videoDuration.setText("00:00"));
    }

    public void showVideoPreView() {
        if (mImgVideoPreView != null) {
            mImgVideoPreView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads the image resized to 630 by 1120 over a black background and makes the player visible
     * again, undoing hideVideoPreView.
     */
    public void showVideoPreViewWithUrl(Context context, String url) {
        mImgVideoPreView.setBackgroundColor(context.getResources().getColor(R.color.black));
        ImageLoaderUtils.loadUrlResized(context, mImgVideoPreView, url, 630,1120);
        mImgVideoPreView.setVisibility(View.VISIBLE);
        if (youTubePlayer != null) {
            youTubePlayer.setVisibility(View.VISIBLE);
        }
    }

    public void stop() {
        if (youTubePlayer != null) {
            youTubePlayer.stop();
        }
        resetUI();
    }

    /**
     * Hides the controls after 3000 ms on the main thread, unless fadeControls or a non-playing
     * settled state removes the callback first.
     */
    private void startFadeOutViewTimer() {
        handler.postDelayed(fadeOutRunnable, 3000);
    }

    /**
     * The listener is attached to panel, the same view whose clicks toggle the controls.
     */
    public void setControlsRootTouchListener(View.OnTouchListener listener) {
        panel.setOnTouchListener(listener);
    }

    public float getCurrentPlaySecond() {
        return mCurrentPlaySecond;
    }

    public float getCurrentVideoDuration() {
        return mCurrentVideoDuration;
    }
}
