/*
 * Binds a video item to a player view, and drives a shared play timer and circular progress bar
 * from player events. bindVideo shows the cover container and calls initPlayer. initPlayer
 * registers the player as a lifecycle observer, initializes it and draws the bar. Once
 * initialization calls back, setPlayerListener installs the event listener. That listener loads or
 * cues on ready and pauses the timer on pause, error, buffering, start and end. It restarts the
 * timer only while playCountMap shows a video has not been started from the beginning more than
 * once. playCountMap is static and shared by every bound video.
 */
package com.global.indiatalk.shortvideo;

import RoundLettersFraction.SimpleYtbPlayerListener;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

import com.blankj.utilcode.util.LogUtils;
import com.global.indiatalk.base.timer.CountDownHelper;
import com.global.indiatalk.base.widget.CircleProgressBar;
import com.global.indiatalk.shortvideo.player.base.PlayerConstants;
import com.global.indiatalk.shortvideo.player.base.YouTubePlayer;
import com.global.indiatalk.shortvideo.response.VideoItemDO;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VideoPlayHelper {
    public static List< String > playedIds;
    public static final String TAG = "DordaTor";
    /**
     * Keyed by video id. It counts starts that begin below one second of play, and lives for the
     * whole process.
     */
    public static HashMap< String, Integer > playCountMap;
    /**
     * Divides by 1000, 1,000,000 or 1,000,000,000 and formats to at most one decimal. For example,
     * 999 gives "999", 1500 gives "1.5K", 2,340,000 gives "2.3M" and 1,000,000,000 gives "1B".
     */
    static String formatCount(BigDecimal param) {
        param.setScale(1);
        BigDecimal localBigDecimal2 = new BigDecimal(1000);
        BigDecimal localBigDecimal3 = new BigDecimal(1000000);
        BigDecimal localBigDecimal1 = new BigDecimal(1000000000);
        if (param.compareTo(localBigDecimal2) < 0) return param.toString();
        if (param.compareTo(localBigDecimal3) < 0)
            return new DecimalFormat("#.#").format(param.divide(localBigDecimal2)) + "K";
        if (param.compareTo(localBigDecimal1) < 0)
            return new DecimalFormat("#.#").format(param.divide(localBigDecimal3)) + "M";
        return new DecimalFormat("#.#").format(param.divide(localBigDecimal1)) + "B";
    }
    private static void updateProgress(CircleProgressBar paramExoPlayView, float paramFloat) {
        // The long limit is promoted to float before dividing. With the limit at 30 and a value of
        // 15, this gives 15 / 30 * 100 = 50.
        paramExoPlayView.setProgress((int)(paramFloat / ShortVideoConstants.watchCountLimit * 100.0F));
    }

    private static void loadOrCue(Lifecycle paramLifecycle, YouTubePlayer paramVideoPlayer, String paramString) {
        // Only a resumed lifecycle gets loadVideo. In any other state the video is only cued.
        if (paramLifecycle.getCurrentState() == Lifecycle.State.RESUMED) {
            paramVideoPlayer.loadVideo(paramString, 0.0F);
            return;
        }
        paramVideoPlayer.cueVideo(paramString, 0.0F);
    }

    public static void bindVideo(Context paramContext, Lifecycle paramLifecycle, VideoItemDO paramVideoItemDO, CircleProgressBar paramExoPlayView, VideoItemViewHolder.ViewHolder paramViews, CountDownHelper paramPlayTimer,VideoPlayCallbacks.OnNewVideoListener paramOnNewVideoListener) {
        // paramExoPlayView is not checked here. It is used later by updateProgress.
        if ((paramLifecycle == null) || (paramViews == null) || (paramVideoItemDO == null)) {
            return;
        }
        // 0 is View.VISIBLE. The container is hidden again in onStartPlay.
        paramViews.container.setVisibility(0);
        initPlayer(paramLifecycle, paramExoPlayView, paramViews, paramVideoItemDO.videoId, paramPlayTimer, paramOnNewVideoListener);
        if (!TextUtils.isEmpty(paramVideoItemDO.thumbnails)) {
            paramViews.videoPlayer.showVideoPreView(paramContext, paramVideoItemDO.thumbnails);
        }
    }

    private static void initPlayer(Lifecycle paramLifecycle, CircleProgressBar paramExoPlayView, VideoItemViewHolder.ViewHolder paramViews, String paramString,CountDownHelper paramPlayTimer, VideoPlayCallbacks.OnNewVideoListener paramOnNewVideoListener) {
        if ((paramLifecycle == null) || (paramViews == null) || (TextUtils.isEmpty(paramString))) {
            return;
        }
        paramLifecycle.addObserver(paramViews.videoPlayer);
        paramViews.videoPlayer.initialize(
                videoPlayer -> setPlayerListener(paramLifecycle,paramString,paramPlayTimer, paramViews, paramOnNewVideoListener,paramExoPlayView ,videoPlayer), true);
        // The bar starts from the shared CountDownHelper.currentCount, not from this video's position.
        updateProgress(paramExoPlayView, CountDownHelper.currentCount);
    }

    private static void setPlayerListener(Lifecycle lifecycle, String videoId, CountDownHelper playTimer, VideoItemViewHolder.ViewHolder views, VideoPlayCallbacks.OnNewVideoListener onNewVideoListener, CircleProgressBar progressBar, YouTubePlayer player) {
        player.setSimpleYtbPlayerListener(new SimpleYtbPlayerListener() {
            @Override
            public void onReady() {
                LogUtils.d(VideoPlayHelper.TAG, "PlayerView onReady", "onReady");
                VideoPlayHelper.loadOrCue(lifecycle, player, videoId);
            }

            @Override public void onPausePlay() {
                LogUtils.d("PlayerView onPausePlay", "onPausePlay");
                playTimer.pause();
            }

            @Override public void onErrorPlay(@NonNull PlayerConstants.PlayerError paramPlayerError , String paramString) {
                LogUtils.d("PlayerView onErrorPlay", "error ==" + paramPlayerError);
                playTimer.pause();
            }

            @Override public void onBuffering() {
                LogUtils.d("PlayerView onBuffering", "onBuffering");
                playTimer.pause();
            }

            @Override public void onStartPlay() {
                LogUtils.d("PlayerView onStartPlay", "onStartPlay");
                // The timer is paused first, so the early return below leaves it paused.
                playTimer.pause();
                views.container.setVisibility(View.GONE);
                views.rootView.setSelected(true);
                int i = 0;
                // i is this video's start count. It is bumped only when playback is under one
                // second. For example, the first start at 0s gives i=1, which notifies and starts
                // the timer. A later restart from 0s gives i=2 and returns with the timer paused.
                // A resume at 12s keeps i=1, so it notifies again and starts the timer.
                if ((playCountMap.containsKey(videoId)) && (playCountMap.get(videoId) != null)) {
                    i = playCountMap.get(videoId);
                }
                if (views.videoPlayer.getCurrentPlaySecond() < 1.0F) {
                    i++;
                    playCountMap.put(videoId, i);
                }
                if (i > 1) {
                    return;
                }
                if (onNewVideoListener != null) {
                    onNewVideoListener.onStartPlayNewVideo(videoId);
                }
                playTimer.start();
            }

            @Override public void onProgress(float paramFloat) {
                // Logs only during the first second of play.
                if (paramFloat < 1.0F) {
                    LogUtils.d("PlayerView Progress", "second ==" + paramFloat);
                }
                // The bar tracks the shared CountDownHelper.currentCount, not the playback second passed in.
                VideoPlayHelper.updateProgress(progressBar, CountDownHelper.currentCount);
            }

            @Override public void onPlayEnd() {
                LogUtils.d("PlayerView onEndPlay", "onEndPlay");
                playTimer.pause();
            }
        });
    }

    static {
        // Created once at class load. Both collections are shared by all listeners and never
        // cleared here.
        playCountMap = new HashMap<>();
        playedIds = new ArrayList<>();
    }
}
