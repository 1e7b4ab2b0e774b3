/*
 * Launches GamePlayBrowserActivity for game g7 on a blank page, takes the JavaScript object it
 * registered under the name android, and calls its getGameScore directly, as a page would. setUp
 * starts a local BackendServer and signs in a visitor before the launch, because reward calls need
 * a uid. The tests then idle the main looper until the reply reaches the page or a toast, and
 * compare the server's game/reward call and balance with CreditManager's credit. tearDown shuts
 * the server down.
 */
package com.global.indiatalk.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.bribeza.base.auth.BaseAuthManager;
import com.global.indiatalk.game.jsmethod.GameRewardJsInterface;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.GameEndpoints;

/** A game page's JS bridge, as GamePlayBrowserActivity installs it, sends the score to game/reward. */
@RunWith(RobolectricTestRunner.class)
public class GameScoreBridgeTest {

    private BackendServer server;
    private WebView webView;
    private GameRewardJsInterface bridge;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer(RuntimeEnvironment.getApplication());
        server.start();
        BaseAuthManager.FocusHyphenDissenting.IoAcceptSimplified().RefsAudiblePurchase(null);
        BaseAuthManager.FocusHyphenDissenting.IoAcceptSimplified().loginVisitor();
        waitFor(() -> BaseAuthManager.FocusHyphenDissenting.PriceCoursePremature() != null);
        // The extras give the page URL and the game id; the bridge is later called with the same
        // id, g7.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GamePlayBrowserActivity.class)
                .putExtra("extra_url", "about:blank").putExtra("extra_game_id", "g7");
        GamePlayBrowserActivity activity = Robolectric.buildActivity(GamePlayBrowserActivity.class, intent).setup().get();
        // The WebView is found by walking the decor view, so the test does not depend on its id.
        webView = findWebView(activity.getWindow().getDecorView());
        // Robolectric's WebView shadow keeps the interfaces added with addJavascriptInterface, so
        // the bridge can be called without running any script.
        bridge = (GameRewardJsInterface) shadowOf(webView).getJavascriptInterface("android");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Depth-first search of the view tree that returns the first WebView in child order, or null.
     */
    private static WebView findWebView(android.view.View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = findWebView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Unlike a plain wait, this one fails the test when the 5 s pass without the condition
     * holding.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /**
     * The bridge answers the page by evaluating JavaScript; the shadow keeps the last script,
     * which carries the callback name and the reward JSON.
     */
    private String lastJs() {
        return shadowOf(webView).getLastEvaluatedJavascript();
    }

    @Test
    public void submittedScoreReachesGameRewardAndReturnsTheReward() {
        // The balance is read first so the check adds 50 on top of whatever the sign-in left.
        long before = appBalance();

        bridge.getGameScore("g7", 500, false);
        waitFor(() -> lastJs() != null && lastJs().contains("getGameCred"));

        String uid = BaseAuthManager.FocusHyphenDissenting.PriceCoursePremature().getUid();
        // the last backend call (the own ad server's creatives and reports aside)
        BackendServer.Call call = server.calls.stream()
                .filter(c -> !c.path.equals("ad/report") && !c.path.equals("creatives")).reduce((a, b) -> b).get();
        // The call checked is the last one after dropping ad reports and creative fetches, which
        // can arrive at any time; reduce((a, b) -> b) keeps the last.
        assertEquals("game/reward", call.path);
        assertEquals("500", call.field("score"));
        // A score of 500 earns 50 on the server, the page is told islimit false, and the app
        // balance rises by the same 50.
        assertEquals(50, GameEndpoints.of(server).balanceOf(uid));
        assertTrue(lastJs(), lastJs().contains("\"reward\":50") && lastJs().contains("\"islimit\":false"));
        assertEquals(before + 50, appBalance());
    }

    @Test
    public void pastTheDailyPlaysNoRewardIsGiven() {
        long start = appBalance();
        // Each allowed play with score 10 is expected to add exactly 1, and waiting for start + i
        // + 1 finishes each reply before the next call.
        for (int i = 0; i < GameEndpoints.GAME_PLAYS_PER_DAY; i++) {
            bridge.getGameScore("g7", 10, false);
            final long expected = start + i + 1;
            waitFor(() -> appBalance() == expected);
        }
        // The toast count is taken after the allowed plays, so only a toast for the refused play
        // ends the wait below.
        int toasts = ShadowToast.shownToastCount();

        bridge.getGameScore("g7", 900, false);
        // The limit answer carries no data: the page is told of an error and nothing is added.
        waitFor(() -> ShadowToast.shownToastCount() > toasts);

        // The app and the server each hold one credit per allowed play; the score of 900 added
        // nothing.
        assertEquals(start + GameEndpoints.GAME_PLAYS_PER_DAY, appBalance());
        String uid = BaseAuthManager.FocusHyphenDissenting.PriceCoursePremature().getUid();
        assertEquals(GameEndpoints.GAME_PLAYS_PER_DAY, GameEndpoints.of(server).balanceOf(uid));
    }

    private static long appBalance() {
        return com.global.indiatalk.common.credit.CreditManager.getInstance().getCredit();
    }
}
