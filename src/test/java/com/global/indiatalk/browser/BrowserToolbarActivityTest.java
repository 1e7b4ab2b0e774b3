/*
 * Starts BrowserToolbarActivity the way the app does, through BrowserLauncher or CallRateHelper,
 * then builds it from the intent that call recorded on the application. Each test then calls the
 * page's WebChromeClient or WebViewClient directly. It checks the toolbar title, the progress bar,
 * the last loaded URL, the intents started for other apps and the analytics events in the log.
 * open() must follow a launch call, and the request helpers build the WebResourceRequest objects
 * those client callbacks take.
 */
package com.global.indiatalk.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import com.global.indiatalk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ZenriNia.CallRateHelper;

/**
 * The in-app browser opened through BrowserLauncher. Robolectric's WebView loads nothing, so the
 * tests report the page's progress, title and errors to the screen's clients as the engine would.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowserToolbarActivityTest {

    private final Application context = RuntimeEnvironment.getApplication();
    private ActivityController<BrowserToolbarActivity> controller;
    private BrowserToolbarActivity activity;
    private WebView webView;

    private void open() {
        // Takes the intent that the preceding launch call queued on the application, so open() is
        // only meaningful right after one of the launch calls.
        Intent started = shadowOf(context).getNextStartedActivity();
        controller = Robolectric.buildActivity(BrowserToolbarActivity.class, started).setup();
        activity = controller.get();
        // Runs work the activity posted during setup before the WebView is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // The WebView has no id of its own and is read as the first child of web_view_container.
        webView = (WebView) ((ViewGroup) activity.findViewById(R.id.web_view_container)).getChildAt(0);
    }

    private String toolbarTitle() {
        ViewGroup main = activity.findViewById(R.id.tb_ll_main_layout);
        // The title is read as the first child of the toolbar's main layout, so a layout change
        // that reorders those children breaks these checks.
        return ((TextView) main.getChildAt(0)).getText().toString();
    }

    @Test
    public void opensTheUrlAndShowsThePageTitleOnceItArrives() {
        String url = "https://news.example/today";
        BrowserLauncher.launch(context, url, null);
        open();
        ShadowWebView page = shadowOf(webView);
        View progressBar = activity.findViewById(R.id.web_view_progress_bar);

        assertEquals(url, page.getLastLoadedUrl());
        // launch was given a null title, so until a page title arrives the toolbar shows the URL
        // itself.
        assertEquals(url, toolbarTitle());
        page.getWebChromeClient().onProgressChanged(webView, 40);
        assertEquals(View.VISIBLE, progressBar.getVisibility());
        page.getWebChromeClient().onReceivedTitle(webView, "Today's news");
        // Progress 100 hides the bar again, and the title passed to onReceivedTitle replaces the
        // URL in the toolbar.
        page.getWebChromeClient().onProgressChanged(webView, 100);

        assertEquals("Today's news", toolbarTitle());
        assertEquals(View.GONE, progressBar.getVisibility());
    }

    @Test
    public void aLoadErrorShowsTheBundledErrorPageUnderTheGivenTitle() throws Exception {
        // CallRateHelper opens its page with its own title, "Call Rates", which the error case
        // must keep.
        CallRateHelper.openCallRates(context);
        open();
        // The request defaults to main-frame, the case in which the screen swaps the page for the
        // bundled error page.
        WebResourceRequest request = request(shadowOf(webView).getLastLoadedUrl());

        shadowOf(webView).getWebViewClient().onReceivedError(webView, request, new WebResourceError() {
            @Override
            public int getErrorCode() {
                return android.webkit.WebViewClient.ERROR_HOST_LOOKUP;
            }

            @Override
            public CharSequence getDescription() {
                return "net::ERR_NAME_NOT_RESOLVED";
            }
        });
        // The error page reports its own title, "four", and the toolbar must keep the launch title
        // rather than show it.
        shadowOf(webView).getWebChromeClient().onReceivedTitle(webView, "four");

        // The error page comes from the app's assets; reading one byte checks that the file exists
        // and is not empty.
        assertEquals("file:///android_asset/webviewError/four.html", shadowOf(webView).getLastLoadedUrl());
        try (InputStream in = context.getAssets().open("webviewError/four.html")) {
            assertTrue(in.read() >= 0);
        }
        assertEquals("Call Rates", toolbarTitle());
    }

    @Test
    public void aFailedImageOfAWorkingPageLeavesThePageShown() {
        String url = "https://news.example/today";
        BrowserLauncher.launch(context, url, null);
        open();

        // A sub-resource failure: isForMainFrame is false, so the last loaded URL must stay the
        // page's own.
        shadowOf(webView).getWebViewClient().onReceivedError(webView, request("https://news.example/logo.png", false),
                new WebResourceError() {
                    @Override
                    public int getErrorCode() {
                        return android.webkit.WebViewClient.ERROR_FILE_NOT_FOUND;
                    }

                    @Override
                    public CharSequence getDescription() {
                        return "net::ERR_FILE_NOT_FOUND";
                    }
                });

        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void webLinksStayInTheViewAndOtherSchemesGoToOtherApps() {
        BrowserLauncher.launch(context, "https://news.example/", "News");
        open();

        // true means the client handled the link itself, here by loading it in the same WebView.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView,
                request("https://news.example/page2")));
        assertEquals("https://news.example/page2", shadowOf(webView).getLastLoadedUrl());
        // A tel: link is not loaded in the view; it goes to the system as an ACTION_VIEW intent
        // with the same URI, read back from the application's started activities.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, request("tel:+911234567"));
        Intent outside = shadowOf(context).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals("tel:+911234567", outside.getDataString());
    }

    @Test
    public void timeOnTheArcadePageIsReportedOnOpenLoadAndLeave() throws Exception {
        String arcade = "https://arcade.example/";
        BrowserLauncher.launch(context, arcade, "Arcade");
        // Cleared after the launch call and before open, so only events from this screen's life
        // are counted.
        ShadowLog.clear();
        open();
        shadowOf(webView).getWebViewClient().onPageStarted(webView, arcade, null);
        // Sleeping over a second of real time makes the load time reported with action 3 at least
        // 1 second.
        Thread.sleep(1100);
        shadowOf(webView).getWebViewClient().onPageFinished(webView, arcade);
        // Pause, stop and destroy are what make the screen send the leave report, action 4.
        controller.pause().stop().destroy();

        // action 2 on open, 3 with the seconds the page took to load, 4 with the seconds stayed.
        List<long[]> reports = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
            // Takes the action and time values out of each ud_play_game event logged under the
            // FirebaseAnalytics tag; events without both fields are skipped.
            Matcher m = Pattern.compile("logEvent ud_play_game .*action=(\\d+), time=(\\d+)").matcher(item.msg);
            if (m.find()) {
                reports.add(new long[]{Long.parseLong(m.group(1)), Long.parseLong(m.group(2))});
            }
        }
        assertEquals(3, reports.size());
        assertEquals(Arrays.asList(2L, 3L, 4L), Arrays.asList(reports.get(0)[0], reports.get(1)[0], reports.get(2)[0]));
        // The open report carries time 0, and the stay reported on leaving is checked to be no
        // less than the load time.
        assertEquals(0, reports.get(0)[1]);
        assertTrue(reports.get(1)[1] >= 1 && reports.get(2)[1] >= reports.get(1)[1]);
    }

    /**
     * Defaults to a main-frame request, the kind produced by a top-level navigation.
     */
    private static WebResourceRequest request(String url) {
        return request(url, true);
    }

    /**
     * Only the URL and the main-frame flag vary between tests; the rest is a fixed GET with a user
     * gesture, no redirect and no headers.
     */
    private static WebResourceRequest request(String url, boolean mainFrame) {
        return new WebResourceRequest() {
            @Override
            public Uri getUrl() {
                return Uri.parse(url);
            }

            @Override
            public boolean isForMainFrame() {
                return mainFrame;
            }

            @Override
            public boolean isRedirect() {
                return false;
            }

            @Override
            public boolean hasGesture() {
                return true;
            }

            @Override
            public String getMethod() {
                return "GET";
            }

            @Override
            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        };
    }
}
