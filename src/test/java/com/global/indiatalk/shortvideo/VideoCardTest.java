/*
 * Robolectric tests on a short-video card and on the list adapter's pages, run inside a plain
 * resumed AppCompatActivity. A card is created with VideoItemViewHolder.create and wired up by
 * VideoPlayHelper.bindVideo. Its player web view is taken as the first child of
 * fl_player_container, and the JS bridge is fetched from the web view's shadow, so the tests can
 * call the page callbacks by hand and idle the main looper to run the UI work they post. The
 * adapter test fills the static VideoListHolder.videoItems before building VideoDetailListAdapter.
 * The count format is checked by calling formatCount directly.
 */
package com.global.indiatalk.shortvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.global.indiatalk.R;
import com.global.indiatalk.base.timer.CountDownHelper;
import com.global.indiatalk.base.widget.CircleProgressBar;
import com.global.indiatalk.shortvideo.player.base.WebViewYouTubePlayer;
import com.global.indiatalk.shortvideo.response.VideoItemDO;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** A short-video page: the adapter's ad pages, and a bound card's player on the page's callbacks. */
@RunWith(RobolectricTestRunner.class)
public class VideoCardTest {

    /**
     * Rebuilt before each test; setup() drives it through to resumed, which decides whether a
     * bound card loads or cues its video.
     */
    private AppCompatActivity mActivity;
    /**
     * Set as the content view, so holders added to it sit in a real window.
     */
    private FrameLayout mParent;

    @Before
    public void setUp() {
        mActivity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        mParent = new FrameLayout(mActivity);
        mActivity.setContentView(mParent);
    }

    @Test
    public void boundCardLoadsOnReadyAndReportsOnlyItsFirstPlay() {
        VideoItemViewHolder.ViewHolder holder = VideoItemViewHolder.create(mParent);
        mParent.addView(holder.itemView);
        List<String> started = new ArrayList<>();
        // Passed to bindVideo and stopped in the finally block, so it is stopped even when an
        // assertion fails.
        CountDownHelper timer = new CountDownHelper(null);
        // The JSON gives only a vid; started::add records every id the helper reports as a first
        // play.
        VideoPlayHelper.bindVideo(mActivity, mActivity.getLifecycle(), item("{\"vid\":\"card1\"}"),
                new CircleProgressBar(mActivity), holder, timer, started::add);
        WebViewYouTubePlayer webView = (WebViewYouTubePlayer) ((ViewGroup) holder.videoPlayer
                .findViewById(R.id.fl_player_container)).getChildAt(0);
        WebViewYouTubePlayer.YouTubePlayerBridge page = (WebViewYouTubePlayer.YouTubePlayerBridge)
                shadowOf(webView).getJavascriptInterface(WebViewYouTubePlayer.JS_INTERFACE_NAME);
        try {
            // The API-ready call comes before ready, as on the page, and the looper is idled only
            // after both, so the posted load runs once.
            page.sendYouTubeIFrameAPIReady();
            page.sendReady();
            shadowOf(Looper.getMainLooper()).idle();
            // The activity is resumed, so the video is loaded rather than cued.
            assertEquals("javascript:loadVideo('card1', 0.000000)", shadowOf(webView).getLastLoadedUrl());
            assertEquals(View.VISIBLE, holder.container.getVisibility());

            // "1" is the YouTube IFrame API's PLAYING state: the cover container hides and the
            // card root becomes selected.
            page.sendStateChange("1");
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(View.GONE, holder.container.getVisibility());
            assertTrue(holder.rootView.isSelected());

            // Played again from the start (a replay): not a new video.
            page.sendStateChange("2");
            page.sendStateChange("1");
            shadowOf(Looper.getMainLooper()).idle();
            // After a pause ("2") and a second play ("1"), the list still holds card1 once, so
            // only the first play is reported.
            assertEquals(Collections.singletonList("card1"), started);
        } finally {
            timer.stop();
        }
    }

    @Test
    public void everyFifthPageIsAnAdPage() {
        // Five videos v0 to v4, each with 1500 views, so position 4 is the fifth page.
        List<VideoItemDO> items = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            items.add(item("{\"vid\":\"v" + i + "\",\"title\":\"Title " + i + "\",\"view_count\":1500}"));
        }
        // The adapter reads this static list, so it must be filled before the adapter is built and
        // bound.
        VideoListHolder.videoItems = items;
        VideoDetailListAdapter adapter = new VideoDetailListAdapter(0);
        // Both holders are created with view type 0; whether a page shows a video or an ad is
        // decided only when it is bound, from its position.
        VideoItemViewHolder.ViewHolder video = adapter.onCreateViewHolder(mParent, 0);
        VideoItemViewHolder.ViewHolder ad = adapter.onCreateViewHolder(mParent, 0);
        adapter.onBindViewHolder(video, 0);
        adapter.onBindViewHolder(ad, 4);

        assertEquals(View.VISIBLE, video.binding.videoContentContainer.getVisibility());
        assertEquals(View.GONE, video.binding.videoFlNativeContainer.getVisibility());
        assertEquals("Title 0", video.binding.tvVideoVideoTitle.getText().toString());
        // 1500 views show as "1.5K".
        assertEquals("1.5K", video.binding.tvVideoViewCount.getText().toString());
        assertEquals(View.GONE, ad.binding.videoContentContainer.getVisibility());
        assertEquals(View.VISIBLE, ad.binding.videoFlNativeContainer.getVisibility());
    }

    @Test
    public void countsShortenToThousandsMillionsAndBillions() {
        // 999 stays as it is; 2340000 becomes "2.3M"; 1250 becomes "1.2K"; 3000000000 becomes "3B"
        // with no ".0". The last one is built from a string because it is too large for an int.
        assertEquals(Arrays.asList("999", "2.3M", "1.2K", "3B"), Arrays.asList(
                VideoPlayHelper.formatCount(new BigDecimal(999)),
                VideoPlayHelper.formatCount(new BigDecimal(2340000)),
                VideoPlayHelper.formatCount(new BigDecimal(1250)),
                VideoPlayHelper.formatCount(new BigDecimal("3000000000"))));
    }

    /**
     * Gson fills only the fields named in the JSON; all other fields keep their defaults.
     */
    private static VideoItemDO item(String json) {
        return new Gson().fromJson(json, VideoItemDO.class);
    }
}
