/*
 * Robolectric tests of VideoPlayerView inside a resumed activity. setUp initializes the view,
 * keeps the player passed to its callback, and takes the WebViewYouTubePlayer and its JS bridge
 * from fl_player_container. Each test calls the bridge with the string arguments the page would
 * send, then idles the main looper so the posted UI updates run. It then checks the controls and
 * the last javascript: URL the player loaded into the web view. TimeFormatter is checked on its
 * own.
 */
package com.global.indiatalk.shortvideo.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.global.indiatalk.R;
import com.global.indiatalk.shortvideo.player.base.WebViewYouTubePlayer;
import com.global.indiatalk.shortvideo.player.base.YouTubePlayer;
import com.global.indiatalk.shortvideo.player.utils.TimeFormatter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/** The player page's JS callbacks, driven as the page would call them, reach the player's controls. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerViewTest {

    private VideoPlayerView mPlayerView;
    private WebViewYouTubePlayer mWebView;
    private WebViewYouTubePlayer.YouTubePlayerBridge mPage;
    /**
     * Set by the initialize callback; the first test expects it to be the web view itself.
     */
    private YouTubePlayer mInitialized;

    @Before
    public void setUp() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        mPlayerView = new VideoPlayerView(activity);
        activity.setContentView(mPlayerView);
        mPlayerView.initialize(player -> mInitialized = player, false);
        mWebView = (WebViewYouTubePlayer) ((ViewGroup) mPlayerView.findViewById(R.id.fl_player_container)).getChildAt(0);
        mPage = (WebViewYouTubePlayer.YouTubePlayerBridge) shadowOf(mWebView)
                .getJavascriptInterface(WebViewYouTubePlayer.JS_INTERFACE_NAME);
    }

    @Test
    public void pageCallbacksDriveTheControls() {
        // The player page is loaded with loadDataWithBaseURL. Its HTML must pull in the IFrame API
        // script and set "controls":0, which hides YouTube's own controls so the view's controls
        // are the ones used.
        ShadowWebView.LoadDataWithBaseURL page = shadowOf(mWebView).getLastLoadDataWithBaseURL();
        assertTrue(page.data.contains("https://www.youtube.com/iframe_api"));
        assertTrue(page.data.contains("\"controls\":0"));

        mPage.sendYouTubeIFrameAPIReady();
        mPage.sendReady();
        shadowOf(Looper.getMainLooper()).idle();
        // Duration "65.5" shows as "01:05". Current time "12.3" shows as "00:12" and moves the
        // seek bar to 12, while getCurrentPlaySecond keeps the full 12.3.
        mPage.sendVideoDuration("65.5");
        mPage.sendStateChange("1");
        mPage.sendVideoCurrentTime("12.3");
        shadowOf(Looper.getMainLooper()).idle();

        assertSame(mWebView, mInitialized);
        assertEquals("01:05", text(R.id.video_duration));
        assertEquals("00:12", text(R.id.video_current_time));
        assertEquals(12, ((SeekBar) mPlayerView.findViewById(R.id.seek_bar)).getProgress());
        // The preview image hides once the video is playing.
        assertEquals(View.GONE, mPlayerView.findViewById(R.id.img_video_preview).getVisibility());
        assertEquals(12.3f, mPlayerView.getCurrentPlaySecond(), 0.001f);

        // A press while playing pauses; once the page reports PAUSED, the next press plays.
        mPlayerView.onControlRootPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:pauseVideo()", shadowOf(mWebView).getLastLoadedUrl());
        mPage.sendStateChange("2");
        shadowOf(Looper.getMainLooper()).idle();
        mPlayerView.onControlRootPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:playVideo()", shadowOf(mWebView).getLastLoadedUrl());
    }

    @Test
    public void endedStateRewindsAndShowsThePreviewAgain() {
        mPage.sendVideoDuration("30");
        mPage.sendStateChange("1");
        // "0" is the ENDED state; it is sent after playing, and the preview comes back while the
        // last command sent to the page is pauseVideo.
        mPage.sendStateChange("0");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, mPlayerView.findViewById(R.id.img_video_preview).getVisibility());
        assertEquals("javascript:pauseVideo()", shadowOf(mWebView).getLastLoadedUrl());
    }

    /** Back on the network after a player error, the same video loads again where it stopped. */
    @Test
    public void theNetworkBackAfterAPlayerErrorReloadsTheSameVideo() {
        mPage.sendYouTubeIFrameAPIReady();
        mPage.sendReady();
        shadowOf(Looper.getMainLooper()).idle();
        // Loads through the player captured from initialize, then plays to 12.5 s and fails with
        // error "5".
        mInitialized.loadVideo("abc123", 0f);
        mPage.sendStateChange("1");
        mPage.sendVideoCurrentTime("12.5");
        mPage.sendError("5");
        shadowOf(Looper.getMainLooper()).idle();

        mPlayerView.onNetworkAvailable();
        shadowOf(Looper.getMainLooper()).idle();

        // The reload uses the same id and the last reported time, written with six decimals as
        // 12.500000.
        assertEquals("javascript:loadVideo('abc123', 12.500000)", shadowOf(mWebView).getLastLoadedUrl());
    }

    @Test
    public void timesShowAsMinutesAndSeconds() {
        // 65.9 s gives "01:05", not "01:06": the fraction is dropped rather than rounded.
        assertEquals("01:05", TimeFormatter.formatTime(65.9f));
        assertEquals("10:00", TimeFormatter.formatTime(600f));
        // The duration is shown 0.1 s short, so an unknown (0) duration must not go negative.
        assertEquals("00:00", TimeFormatter.formatTime(-0.1f));
    }

    private String text(int id) {
        return ((TextView) mPlayerView.findViewById(id)).getText().toString();
    }
}
