/*
 * End-to-end Robolectric tests of VideoDetailActivity against an in-process BackendServer. Before
 * each test, setUp starts the server, logs in a visitor through BaseAuthManager and resets the
 * static short-video state and two YoloCache keys. It then loads the first page through VideoApi
 * into VideoListHolder and opens the screen from the intent that openShortVideoActivity starts.
 * The tests tap controls or drive the player's JS bridge, then poll with waitFor, which idles the
 * main looper until a condition holds or time runs out. Results are read from the views, the
 * server's call log and the CreditEndpoints wallet, and tearDown destroys the activity before
 * shutting the server down.
 */
package com.global.indiatalk.shortvideo;

import static com.global.indiatalk.auth.AuthTestSupport.assertOnScreenApart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bribeza.base.auth.BaseAuthManager;
import com.bribeza.base.cache.YoloCache;
import com.global.indiatalk.R;
import com.global.indiatalk.base.timer.CountDownHelper;
import com.global.indiatalk.shortvideo.player.base.WebViewYouTubePlayer;
import com.global.indiatalk.shortvideo.request.VideoApi;
import com.global.indiatalk.shortvideo.response.VideoListResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import backend.CreditEndpoints;
import backend.VideoEndpoints;

/** The short-video screen on the backend stand-in's catalogue, opened the way the app opens it. */
@RunWith(RobolectricTestRunner.class)
public class VideoDetailActivityTest {

    private final Application context = RuntimeEnvironment.getApplication();
    /**
     * Started and shut down for each test; its calls list records every request path the screen
     * sends.
     */
    private BackendServer server;
    private ActivityController<VideoDetailActivity> controller;
    private VideoDetailActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer(context);
        server.start();
        // RefsAudiblePurchase(null) runs before loginVisitor. The wait then ensures that
        // PriceCoursePremature() is non-null before any test reads its uid.
        BaseAuthManager.FocusHyphenDissenting.IoAcceptSimplified().RefsAudiblePurchase(null);
        BaseAuthManager.FocusHyphenDissenting.IoAcceptSimplified().loginVisitor();
        assertTrue(waitFor(() -> BaseAuthManager.FocusHyphenDissenting.PriceCoursePremature() != null));
        // Static fields reset so that each test starts with an empty list at position 0, no played
        // ids or counts, an empty next-page token and the watch-30 flag false; the sharing test
        // waits for that flag to turn true.
        VideoListHolder.videoItems = new ArrayList<>();
        VideoListHolder.currentPosition = 0;
        VideoPlayHelper.playedIds.clear();
        VideoPlayHelper.playCountMap.clear();
        YoloCache.put("sp_key_short_video_videos_last_next_token", "");
        YoloCache.put("sp_key_invite_watch_30_videos", false);

        // What openShortVideoActivity asks of its opener (Home's drawer row): the first page in
        // the holder, then the screen opened on it.
        AtomicBoolean loaded = new AtomicBoolean();
        // The callback copies the page's videos and next token into VideoListHolder, just as the
        // opener does, before the screen is built.
        VideoApi.fetchNextPage(context, result -> {
            VideoListResponse page = result.FocusHyphenDissenting();
            VideoListHolder.setVideos(page.videos);
            VideoListHolder.nextPageToken = page.nextToken;
            loaded.set(true);
        });
        // The screen reads VideoListHolder when it is created, so it must not be opened before the
        // page has arrived.
        assertTrue(waitFor(loaded::get));
        VideoDetailActivity.openShortVideoActivity(context);
        // Takes the intent that openShortVideoActivity started, so the activity is built with the
        // same extras the app would pass.
        Intent started = shadowOf(context).getNextStartedActivity();
        controller = Robolectric.buildActivity(VideoDetailActivity.class, started).setup();
        activity = controller.get();
        list = activity.findViewById(R.id.short_video_recycler);
        // The condition is never true, so this just idles the looper for 200 ms to let the first
        // layout and binding happen; the false result is ignored.
        waitFor(() -> false, 200);
    }

    @After
    public void tearDown() throws Exception {
        // The activity is taken down before the server stops, the reverse of setUp.
        controller.pause().stop().destroy();
        server.shutdown();
    }

    @Test
    public void showsTheFirstPageAndLoadsTheNextAtItsEnd() {
        // Only the first page is loaded so far, so the list has exactly PAGE_SIZE pages.
        assertEquals(VideoApi.PAGE_SIZE, list.getAdapter().getItemCount());
        assertEquals("Short video 0", ((TextView) list.getChildAt(0).findViewById(R.id.tv_video_video_title))
                .getText().toString());
        assertEquals("1.2K", ((TextView) activity.findViewById(R.id.tv_short_video_like_num)).getText().toString());
        // Close, credits earned, the title, like, its count and the share coin: each on screen, none over another.
        assertOnScreenApart(activity, activity.findViewById(R.id.short_video_close_btn),
                activity.findViewById(R.id.tv_current_video_credit), list.getChildAt(0).findViewById(R.id.tv_video_video_title),
                activity.findViewById(R.id.img_short_video_like), activity.findViewById(R.id.tv_short_video_like_num),
                activity.findViewById(R.id.rl_timer_coin));

        // Scrolling to the last page triggers the next fetch. The list doubles, the second page
        // starts at index 20 with "Short video 20", and the next token becomes "40".
        list.smoothScrollToPosition(VideoApi.PAGE_SIZE - 1);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 2 * VideoApi.PAGE_SIZE));
        assertEquals(VideoApi.PAGE_SIZE - 1, VideoListHolder.currentPosition);
        assertEquals("Short video 20", VideoListHolder.videoItems.get(VideoApi.PAGE_SIZE).title);
        assertEquals("40", VideoListHolder.nextPageToken);
        // Position 19 is an ad page: the like and credit controls give way to the skip countdown.
        assertEquals(View.GONE, activity.findViewById(R.id.layout_short_video_like_credit).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.short_video_count_down_btn).getVisibility());
    }

    @Test
    public void aVideoIsLikedOnTheServerOnceHoweverOftenItIsTapped() {
        // Two quick taps on the like icon for the first video, sv0.
        activity.findViewById(R.id.img_short_video_like).performClick();
        activity.findViewById(R.id.img_short_video_like).performClick();

        // Waits for the server count to rise by one, then idles another 500 ms so a second
        // request, if any were sent, would also be logged before the calls are counted.
        assertTrue(waitFor(() -> VideoEndpoints.of(server).likes("sv0") == VideoEndpoints.BASE_LIKES + 1));
        waitFor(() -> false, 500);
        assertEquals(1, server.calls.stream().filter(c -> c.path.equals("video/like")).count());
    }

    @Test
    public void watchingUntilTheRewardIntervalEarnsTheWatchReward() {
        String uid = BaseAuthManager.FocusHyphenDissenting.PriceCoursePremature().getUid();
        // One second short of the reward interval, with a local limit of 1 and a count of 0, so a
        // single tick of watching reaches the reward.
        CreditEndpoints.of(server).wallet(uid).watchedSeconds = CreditEndpoints.VIDEO_REWARD_SECONDS - 1;
        ShortVideoConstants.watchCountLimit = 1;
        CountDownHelper.currentCount = 0;
        // Wraps the first shown page in a new ViewHolder only to reach its player views.
        VideoItemViewHolder.ViewHolder card = new VideoItemViewHolder.ViewHolder(list.getChildAt(0));
        WebViewYouTubePlayer webView = (WebViewYouTubePlayer) ((android.view.ViewGroup) card.videoPlayer
                .findViewById(R.id.fl_player_container)).getChildAt(0);
        WebViewYouTubePlayer.YouTubePlayerBridge page = (WebViewYouTubePlayer.YouTubePlayerBridge)
                shadowOf(webView).getJavascriptInterface(WebViewYouTubePlayer.JS_INTERFACE_NAME);

        // The page reports the player ready and the video playing: the watch timer runs.
        page.sendYouTubeIFrameAPIReady();
        page.sendReady();
        page.sendStateChange("1");
        TextView credit = activity.findViewById(R.id.tv_current_video_credit);
        // The expected label is the same resource string formatted with VIDEO_REWARD_CREDIT.
        String earned = activity.getString(R.string.short_video_current_credit,
                String.valueOf(CreditEndpoints.VIDEO_REWARD_CREDIT));

        // Given 8000 ms, more than the default 5000, to leave the watch timer room to tick; once
        // the reward is paid, the limit is expected to equal VIDEO_REWARD_SECONDS.
        assertTrue(waitFor(() -> earned.contentEquals(credit.getText()), 8000));
        assertEquals(CreditEndpoints.VIDEO_REWARD_SECONDS, ShortVideoConstants.watchCountLimit);
    }

    @Test
    public void sharingTheWatchedCountToFacebookClaimsItsRewardOnce() {
        String uid = BaseAuthManager.FocusHyphenDissenting.PriceCoursePremature().getUid();

        // The first tap claims the share reward and sets the cached flag; the test waits for that
        // flag before tapping again.
        activity.findViewById(R.id.rl_timer_coin).performClick();
        assertTrue(waitFor(() -> YoloCache.getBoolean("sp_key_invite_watch_30_videos", false)));
        activity.findViewById(R.id.rl_timer_coin).performClick();
        String claimed = activity.getString(R.string.activity_promo_code_error_33);

        // The second tap still reaches the server, as the two event/reward calls show, but gets
        // the activity_promo_code_error_33 message, and the wallet holds the single 200-credit
        // event.
        assertTrue(waitFor(() -> claimed.equals(latestToast())));
        assertEquals(Long.valueOf(200), CreditEndpoints.of(server).wallet(uid).events.get("watch_30_videos"));
        assertEquals(2, server.calls.stream().filter(c -> c.path.equals("event/reward")).count());
    }

    /**
     * Reads the text of the custom toast layout; returns null while no toast has been shown.
     */
    private static String latestToast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        return toast == null ? null
                : ((TextView) toast.getView().findViewById(R.id.content_toast_textView)).getText().toString();
    }

    /**
     * Default timeout of 5000 ms.
     */
    private static boolean waitFor(BooleanSupplier condition) {
        return waitFor(condition, 5000);
    }

    /** Idles the main looper frame by frame until the condition holds or the time is up. */
    private static boolean waitFor(BooleanSupplier condition, long millis) {
        return com.global.indiatalk.auth.AuthTestSupport.waitFor(condition, millis);
    }
}
