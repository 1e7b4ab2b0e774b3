/*
 * Inflates the app's view-binding classes in a Robolectric activity, checks that views declared in
 * their layouts bind and behave as the screens use them, and loads a flag image through the app's
 * Glide entry point. setUp builds a fresh activity and inflater for every test, and tearDown calls
 * ImageHelper.reset after each one.
 */
package com.global.indiatalk.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.global.indiatalk.base.i18n.FlagLoader;
import com.global.indiatalk.base.image.module.GlideRequests;
import com.global.indiatalk.base.image.module.ImageHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Layouts holding the app's own views inflate through their bindings, and Glide hands out GlideRequests. */
@RunWith(RobolectricTestRunner.class)
public class AppViewsBindingTest {

    private AppCompatActivity mActivity;
    private LayoutInflater mInflater;

    @Before
    public void setUp() {
        // setup() drives the activity through create, start and resume, so views set as its
        // content sit in a visible window.
        mActivity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        mInflater = LayoutInflater.from(mActivity);
    }

    @After
    public void tearDown() {
        ImageHelper.reset();
    }

    @Test
    public void loadingLayoutShowsItsSpinnerUntilThePageHidesIt() {
        FragmentBaseWebBinding web = FragmentBaseWebBinding.inflate(mInflater);
        mActivity.setContentView(web.getRoot());
        // The spinner is found by type anywhere under the loading view, not by id, so the test
        // does not depend on how the loading layout nests it.
        ProgressBar spinner = findProgressBar(web.baseLoadingView);
        assertNotNull(spinner);
        // isShown needs the view and every ancestor to be visible and attached to a window, which
        // is why the binding's root was set as content first.
        assertTrue(spinner.isShown());
        // WebViewFragment hides it once the page has loaded.
        web.baseLoadingView.setVisibility(ViewGroup.GONE);
        // Hiding the parent is enough: isShown checks every ancestor, so the spinner reads as
        // hidden though its own visibility never changed.
        assertFalse(spinner.isShown());

        // The other layouts with the app's views bind too (a wrong view type would throw here).
        assertNotNull(FragmentRecordBinding.inflate(mInflater).recordLoadingView);
        assertNotNull(FragmentContactSystemBinding.inflate(mInflater).sideBar);
        // This binding's inflate takes a parent view, so a throwaway FrameLayout is supplied.
        assertNotNull(ShortVideoLikeCreditBinding.inflate(mInflater, new FrameLayout(mActivity)).imgShortVideoLike);
        assertNotNull(LayoutVideoDetailListItemContentBinding.inflate(mInflater).videoYoutubePlayerView);
        assertNotNull(CreditLuckyPointsBinding.inflate(mInflater).chrLoading);
        assertNotNull(FragmentResultPromptBinding.inflate(mInflater).resultPromptActionBtn);
    }

    @Test
    public void browserProgressBarMovesForwardAndJumpsBackOnANewPage() {
        BrowserActivityBinding browser = BrowserActivityBinding.inflate(mInflater);
        browser.webViewProgressBar.setMax(100);
        browser.webViewProgressBar.setProgress(60);
        // Idling a simulated second lets any progress animation run out; the value must still read
        // 60, and the later 10 must take effect at once, so a lower value is neither refused nor
        // delayed.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(60, browser.webViewProgressBar.getProgress());
        browser.webViewProgressBar.setProgress(10);
        assertEquals(10, browser.webViewProgressBar.getProgress());
    }

    @Test
    public void flagLoadsThroughTheAppsGlideRequests() throws InterruptedException {
        assertTrue(ImageHelper.with(mActivity) instanceof GlideRequests);
        ImageView flag = new ImageView(mActivity);
        FrameLayout root = new FrameLayout(mActivity);
        // The fixed 48 by 32 size gives the view target the dimensions Glide needs before it loads
        // into it.
        root.addView(flag, new FrameLayout.LayoutParams(48, 32));
        mActivity.setContentView(root);
        FlagLoader.loadFlagRounded(mActivity, "IN", 4, flag);
        // Glide decodes off the main thread and posts the result to the main looper, so the loop
        // alternates idling with 10 ms sleeps, for at most 200 rounds (about 2 s), and stops once
        // a drawable is set.
        for (int i = 0; i < 200 && flag.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull(flag.getDrawable());
    }

    /**
     * Depth-first search that returns the first ProgressBar in child order, descending into nested
     * groups, or null when there is none.
     */
    private static ProgressBar findProgressBar(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof ProgressBar) {
                return (ProgressBar) group.getChildAt(i);
            } else if (group.getChildAt(i) instanceof ViewGroup) {
                ProgressBar found = findProgressBar((ViewGroup) group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
