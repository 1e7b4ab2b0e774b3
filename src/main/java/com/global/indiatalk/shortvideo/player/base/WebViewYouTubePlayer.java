/*
 * Runs the IFrame player page inside this WebView and adapts it to the YouTubePlayer interface.
 * initialize must come first: it reads the page from a raw resource, fills in the playerVars and
 * loads it, then hands the player to the init listener once the page reports the API ready.
 * Commands become javascript: URLs that are posted to the main thread. Page events are parsed into
 * PlayerConstants values and posted to the main thread, then passed to a snapshot of the
 * registered listeners and to one optional simple listener. destroy clears both kinds of listener
 * and drops any queued posts.
 */
package com.global.indiatalk.shortvideo.player.base;

import RoundLettersFraction.PlayerOptions;
import RoundLettersFraction.SimpleYtbPlayerListener;
import RoundLettersFraction.YouTubePlayerListener;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.global.indiatalk.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * A WebView that runs the IFrame player page (res/raw/youtube_player.html). Commands go to the
 * page as JavaScript calls; the page reports back through the YouTubePlayerBridge JS interface,
 * whose calls are passed to the listeners on the main thread.
 */
public class WebViewYouTubePlayer extends WebView implements YouTubePlayer {

    /**
     * The name the page calls the bridge by (window.YouTubePlayerBridge).
     */
    public static final String JS_INTERFACE_NAME = "YouTubePlayerBridge";

    /**
     * A set, so adding the same listener twice keeps one entry and addListener returns false; the
     * order in which listeners are notified is not defined.
     */
    private final Set<YouTubePlayerListener> mListeners = new HashSet<>();
    /**
     * Outgoing page calls and incoming bridge events both go through this main-looper handler, so
     * each runs in the order it was posted.
     */
    private final Handler mMainThreadHandler = new Handler(Looper.getMainLooper());
    /**
     * A single listener that gets a reduced set of events (ready, start, buffering, end, pause,
     * error, progress); setting a new one replaces the old one, and null stops these events.
     */
    private SimpleYtbPlayerListener mSimpleYtbPlayerListener;
    /**
     * Held until the page reports the IFrame API ready; it may be null, in which case that signal
     * is dropped.
     */
    private PlayerInitListener mPlayerInitListener;

    public WebViewYouTubePlayer(Context context) {
        super(context);
    }

    /**
     * Loads the player page with the given playerVars. The listener is called once the page has
     * loaded the IFrame API; the player reports onReady after that.
     */
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public void initialize(@NonNull PlayerOptions playerOptions, @Nullable PlayerInitListener listener) {
        mPlayerInitListener = listener;
        WebSettings settings = getSettings();
        // Both the player page and the bridge calls need JavaScript.
        settings.setJavaScriptEnabled(true);
        // Lets loadVideo start playback without a tap on the WebView.
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // The interface is added before the page loads, so the page's script can find the bridge
        // by this name.
        addJavascriptInterface(new YouTubePlayerBridge(), JS_INTERFACE_NAME);
        // The page is read again on each call, and every "<<playerVars>>" in it is replaced with
        // the options' string form.
        String page = readPlayerPage().replace("<<playerVars>>", playerOptions.toString());
        // The IFrame API checks the embedding origin, so the page is given the video host's.
        loadDataWithBaseURL("https://www.youtube.com", page, "text/html", "utf-8", null);
    }

    /**
     * Reads the whole raw page into memory in 4096-byte chunks. An IOException becomes a
     * RuntimeException, so initialize fails instead of loading an empty page. The stream is closed
     * in finally, and a failure to close is ignored.
     */
    private String readPlayerPage() {
        InputStream in = getResources().openRawResource(R.raw.youtube_player);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            // Decoding happens only after all bytes are collected, so a multi-byte UTF-8 character
            // split across two chunks still decodes correctly.
            return out.toString("utf-8");
        } catch (IOException e) {
            throw new RuntimeException("Can't read the player page", e);
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Posting lets callers on any thread send a command while the WebView is touched only on the
     * main thread; the javascript: scheme runs the script inside the loaded page.
     */
    private void callPage(final String script) {
        mMainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                loadUrl("javascript:" + script);
            }
        });
    }

    @Override
    public void loadVideo(@NonNull String videoId, float startTime) {
        // Locale.US keeps the decimal point a dot, and %f gives six decimals: "abc" at 12.5
        // becomes loadVideo('abc', 12.500000). The id is placed between single quotes unchanged.
        callPage(String.format(Locale.US, "loadVideo('%s', %f)", videoId, startTime));
        // Listeners get onVideoId right away on the calling thread, before the posted command runs
        // in the page.
        for (YouTubePlayerListener listener : getListeners()) {
            listener.onVideoId(videoId);
        }
    }

    @Override
    public void cueVideo(@NonNull String videoId, float startTime) {
        // Same formatting and notification as loadVideo, but the page only cues the video.
        callPage(String.format(Locale.US, "cueVideo('%s', %f)", videoId, startTime));
        for (YouTubePlayerListener listener : getListeners()) {
            listener.onVideoId(videoId);
        }
    }

    @Override
    public void play() {
        callPage("playVideo()");
    }

    @Override
    public void pause() {
        callPage("pauseVideo()");
    }

    public void stop() {
        callPage("stopVideo()");
    }

    /**
     * Back to the start and playing again.
     */
    public void replay() {
        // Two posts on one handler keep their order, so the seek to 0 reaches the page before
        // playVideo.
        callPage("seekTo(0)");
        callPage("playVideo()");
    }

    @Override
    public void seekTo(float time) {
        // For example, 30 becomes seekTo(30.000000).
        callPage(String.format(Locale.US, "seekTo(%f)", time));
    }

    @Override
    public void setVolume(int volumePercent) {
        // The percentage is put into the script as given; no range check happens here.
        callPage("setVolume(" + volumePercent + ")");
    }

    @Override
    public boolean addListener(@NonNull YouTubePlayerListener listener) {
        return mListeners.add(listener);
    }

    @Override
    public boolean removeListener(@NonNull YouTubePlayerListener listener) {
        return mListeners.remove(listener);
    }

    @Override
    public void setSimpleYtbPlayerListener(SimpleYtbPlayerListener listener) {
        mSimpleYtbPlayerListener = listener;
    }

    @Override
    public Collection<YouTubePlayerListener> getListeners() {
        // Loops iterate over a copy, so a listener may add or remove listeners while events are
        // being passed on without breaking the loop; the unmodifiable wrapper keeps callers from
        // changing the copy.
        return Collections.unmodifiableCollection(new HashSet<>(mListeners));
    }

    @Override
    public void destroy() {
        // Listeners are cleared and queued posts are dropped before the WebView is destroyed, so
        // commands and events queued earlier never run against a destroyed view or a stale
        // listener.
        mListeners.clear();
        mSimpleYtbPlayerListener = null;
        mMainThreadHandler.removeCallbacksAndMessages(null);
        super.destroy();
    }

    /**
     * IFrame API state codes: -1 unstarted, 0 ended, 1 playing, 2 paused, 3 buffering, 5 cued.
     */
    static PlayerConstants.PlayerState parseState(String state) {
        // The page sends codes as strings; a code not listed, such as "4", maps to UNKNOWN, and a
        // null string makes the switch throw a NullPointerException.
        switch (state) {
            case "-1":
                return PlayerConstants.PlayerState.UNSTARTED;
            case "0":
                return PlayerConstants.PlayerState.ENDED;
            case "1":
                return PlayerConstants.PlayerState.PLAYING;
            case "2":
                return PlayerConstants.PlayerState.PAUSED;
            case "3":
                return PlayerConstants.PlayerState.BUFFERING;
            case "5":
                return PlayerConstants.PlayerState.VIDEO_CUED;
            default:
                return PlayerConstants.PlayerState.UNKNOWN;
        }
    }

    /**
     * IFrame API error codes: 2 bad parameter, 5 HTML5 player error, 100 not found, 101 and 150
     * not playable when embedded.
     */
    static PlayerConstants.PlayerError parseError(String error) {
        // For example, "150" maps to VIDEO_NOT_PLAYABLE_IN_EMBEDDED_PLAYER, and "-1" maps to
        // UNKNOWN.
        switch (error) {
            case "2":
                return PlayerConstants.PlayerError.INVALID_PARAMETER_IN_REQUEST;
            case "5":
                return PlayerConstants.PlayerError.HTML_5_PLAYER;
            case "100":
                return PlayerConstants.PlayerError.VIDEO_NOT_FOUND;
            case "101":
            case "150":
                return PlayerConstants.PlayerError.VIDEO_NOT_PLAYABLE_IN_EMBEDDED_PLAYER;
            default:
                return PlayerConstants.PlayerError.UNKNOWN;
        }
    }

    static PlayerConstants.PlaybackQuality parseQuality(String quality) {
        // Matching is exact and case-sensitive, so "HD720" maps to UNKNOWN.
        switch (quality) {
            case "small":
                return PlayerConstants.PlaybackQuality.SMALL;
            case "medium":
                return PlayerConstants.PlaybackQuality.MEDIUM;
            case "large":
                return PlayerConstants.PlaybackQuality.LARGE;
            case "hd720":
                return PlayerConstants.PlaybackQuality.HD720;
            case "hd1080":
                return PlayerConstants.PlaybackQuality.HD1080;
            case "highres":
                return PlayerConstants.PlaybackQuality.HIGH_RES;
            case "default":
                return PlayerConstants.PlaybackQuality.DEFAULT;
            default:
                return PlayerConstants.PlaybackQuality.UNKNOWN;
        }
    }

    static PlayerConstants.PlaybackRate parseRate(String rate) {
        // These are string comparisons, not numeric ones, so "1.0" maps to UNKNOWN even though it
        // equals "1".
        switch (rate) {
            case "0.25":
                return PlayerConstants.PlaybackRate.RATE_0_25;
            case "0.5":
                return PlayerConstants.PlaybackRate.RATE_0_5;
            case "1":
                return PlayerConstants.PlaybackRate.RATE_1;
            case "1.5":
                return PlayerConstants.PlaybackRate.RATE_1_5;
            case "2":
                return PlayerConstants.PlaybackRate.RATE_2;
            default:
                return PlayerConstants.PlaybackRate.UNKNOWN;
        }
    }

    /**
     * Text that is not a number, or null, becomes 0f, so "abc" reports 0 seconds; "NaN" still
     * parses as NaN.
     */
    private static float parseFloat(String value) {
        try {
            return Float.parseFloat(value);
        } catch (NumberFormatException | NullPointerException e) {
            return 0f;
        }
    }

    /**
     * What the player page calls. The WebView calls these on its own thread, so each one moves
     * to the main thread before it reaches a listener.
     */
    public class YouTubePlayerBridge {

        private void onMain(Runnable runnable) {
            mMainThreadHandler.post(runnable);
        }

        @JavascriptInterface
        public void sendYouTubeIFrameAPIReady() {
            // The listener is read when the post runs, not when the page calls.
            onMain(() -> {
                if (mPlayerInitListener != null) {
                    mPlayerInitListener.onInitSuccess(WebViewYouTubePlayer.this);
                }
            });
        }

        @JavascriptInterface
        public void sendReady() {
            onMain(() -> {
                // Registered listeners are told first, then the simple listener.
                for (YouTubePlayerListener listener : getListeners()) {
                    listener.onReady();
                }
                if (mSimpleYtbPlayerListener != null) {
                    mSimpleYtbPlayerListener.onReady();
                }
            });
        }

        @JavascriptInterface
        public void sendStateChange(final String state) {
            // Parsing happens on the bridge thread, and only the resulting enum value crosses to
            // the main thread.
            final PlayerConstants.PlayerState playerState = parseState(state);
            onMain(() -> {
                for (YouTubePlayerListener listener : getListeners()) {
                    listener.onStateChange(playerState);
                    // For ENDED, each listener gets onStateChange and then onPlayEnd.
                    if (playerState == PlayerConstants.PlayerState.ENDED) {
                        listener.onPlayEnd();
                    }
                }
                // Read once into a local, so the null check and the calls below use the same
                // listener.
                SimpleYtbPlayerListener simple = mSimpleYtbPlayerListener;
                if (simple == null) {
                    return;
                }
                // Only PLAYING, BUFFERING and ENDED have their own callbacks. Every other state,
                // including PAUSED, UNSTARTED, VIDEO_CUED and UNKNOWN, goes to onPausePlay; for
                // example, "5" (cued) gives onPausePlay.
                switch (playerState) {
                    case PLAYING:
                        simple.onStartPlay();
                        break;
                    case BUFFERING:
                        simple.onBuffering();
                        break;
                    case ENDED:
                        simple.onPlayEnd();
                        break;
                    default:
                        simple.onPausePlay();
                        break;
                }
            });
        }

        @JavascriptInterface
        public void sendPlaybackQualityChange(final String quality) {
            final PlayerConstants.PlaybackQuality playbackQuality = parseQuality(quality);
            onMain(() -> {
                for (YouTubePlayerListener listener : getListeners()) {
                    listener.onPlaybackQualityChange(playbackQuality);
                }
            });
        }

        @JavascriptInterface
        public void sendPlaybackRateChange(final String rate) {
            final PlayerConstants.PlaybackRate playbackRate = parseRate(rate);
            onMain(() -> {
                for (YouTubePlayerListener listener : getListeners()) {
                    listener.onPlaybackRateChange(playbackRate);
                }
            });
        }

        @JavascriptInterface
        public void sendError(final String error) {
            final PlayerConstants.PlayerError playerError = parseError(error);
            onMain(() -> {
                for (YouTubePlayerListener listener : getListeners()) {
                    // The raw code is passed along with the enum, so an unmapped code is still
                    // visible to listeners.
                    listener.onError(playerError, error);
                }
                if (mSimpleYtbPlayerListener != null) {
                    mSimpleYtbPlayerListener.onErrorPlay(playerError, error);
                }
            });
        }

        @JavascriptInterface
        public void sendApiChange() {
            onMain(() -> {
                for (YouTubePlayerListener listener : getListeners()) {
                    listener.onApiChange();
                }
            });
        }

        @JavascriptInterface
        public void sendVideoCurrentTime(final String seconds) {
            // The current time also feeds the simple listener's onProgress.
            final float second = parseFloat(seconds);
            onMain(() -> {
                for (YouTubePlayerListener listener : getListeners()) {
                    listener.onCurrentSecond(second);
                }
                if (mSimpleYtbPlayerListener != null) {
                    mSimpleYtbPlayerListener.onProgress(second);
                }
            });
        }

        @JavascriptInterface
        public void sendVideoDuration(final String seconds) {
            // A duration that is not a number is reported as 0.
            final float duration = parseFloat(seconds);
            onMain(() -> {
                for (YouTubePlayerListener listener : getListeners()) {
                    listener.onVideoDuration(duration);
                }
            });
        }

        @JavascriptInterface
        public void sendVideoLoadedFraction(final String fraction) {
            // A loaded fraction that is not a number is reported as 0.
            final float loadedFraction = parseFloat(fraction);
            onMain(() -> {
                for (YouTubePlayerListener listener : getListeners()) {
                    listener.onVideoLoadedFraction(loadedFraction);
                }
            });
        }
    }
}
