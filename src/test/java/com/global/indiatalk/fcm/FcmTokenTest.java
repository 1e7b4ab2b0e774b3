/*
 * Drives push-token binding through AuthManager against a local BackendServer and checks the token
 * recorded by its fcm endpoint together with two YoloCache keys. Each test gets a server started
 * in setUp and shut down in tearDown, signs in, then idles the main looper until the pending key
 * is emptied or the fcm call is recorded. A successful bind leaves the token under
 * sp_key_fcm_token and empties sp_key_fcm_local_token, while a refused one leaves the pending key
 * as it was.
 */
package com.global.indiatalk.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.bribeza.base.auth.BaseAuthManager;
import com.bribeza.base.cache.YoloCache;
import com.global.indiatalk.common.auth.AuthManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;
import backend.FcmEndpoints;

/** The push token is bound on the backend stand-in's fcm endpoint through AuthManager. */
@RunWith(RobolectricTestRunner.class)
public class FcmTokenTest {

    private BackendServer server;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = new BackendServer(context);
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private static void waitFor(java.util.function.BooleanSupplier done) {
        waitFor(done, 5000);
    }

    /**
     * Spins the main looper until the condition holds or ms elapses; it does not fail on timeout,
     * so the assertions that follow report what went wrong.
     */
    private static void waitFor(java.util.function.BooleanSupplier done, long ms) {
        long end = System.currentTimeMillis() + ms;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void tokenIsSentToFcmAndKeptAsSentOnSuccess() {
        BaseAuthManager.FocusHyphenDissenting.IoAcceptSimplified().RefsAudiblePurchase(null);
        BaseAuthManager.FocusHyphenDissenting.IoAcceptSimplified().loginVisitor();
        waitFor(() -> BaseAuthManager.FocusHyphenDissenting.PriceCoursePremature() != null);
        String uid = BaseAuthManager.FocusHyphenDissenting.PriceCoursePremature().getUid();
        // The token is put under the pending key first, because the wait below ends only when the
        // success path empties this key.
        YoloCache.put("sp_key_fcm_local_token", "push-token-1");

        AuthManager.getInstance().bindFcmToken(context, "push-token-1");
        // Waiting for the key to read as empty rather than absent (the null default) ties the wait
        // to the success path; if the bind fails, the wait runs its full 5 s and the asserts fail.
        waitFor(() -> "".equals(YoloCache.getString("sp_key_fcm_local_token", null)));

        assertEquals("push-token-1", FcmEndpoints.TOKENS.get(uid));
        // Sent: kept under the sent key, the pending copy emptied.
        assertEquals("push-token-1", YoloCache.getString("sp_key_fcm_token", ""));
    }

    /** A token that arrives before anyone signed in is sent once the launcher's sign-in completes. */
    @Test
    public void tokenReceivedBeforeSignInReachesFcmAfterIt() {
        BaseAuthManager.FocusHyphenDissenting.IoAcceptSimplified().RefsAudiblePurchase(null);
        // onNewToken runs with no one signed in, and the server has no fcm call yet, so the token
        // is held rather than sent.
        Robolectric.buildService(RemoteMessagingService.class).create().get().onNewToken("push-token-0");
        assertTrue(server.calls.stream().noneMatch(c -> c.path.equals("fcm")));

        // No bind call follows; the held token must go out as a result of this sign-in alone.
        AuthManager.getInstance().visitorLogin(null);
        waitFor(() -> "".equals(YoloCache.getString("sp_key_fcm_local_token", null)));

        assertEquals("push-token-0", FcmEndpoints.TOKENS.get(BaseAuthManager.FocusHyphenDissenting.PriceCoursePremature().getUid()));
    }

    @Test
    public void refusedTokenStaysPendingForTheNextTry() {
        BaseAuthManager.FocusHyphenDissenting.IoAcceptSimplified().RefsAudiblePurchase(null);
        BaseAuthManager.FocusHyphenDissenting.IoAcceptSimplified().loginVisitor();
        waitFor(() -> BaseAuthManager.FocusHyphenDissenting.PriceCoursePremature() != null);
        // The fcm route is overridden to answer with error code 3, so the request reaches the
        // server but fails.
        server.register("fcm", call -> BackendServer.Reply.error(3, "busy"));
        YoloCache.put("sp_key_fcm_local_token", "push-token-2");

        AuthManager.getInstance().bindFcmToken(context, "push-token-2");
        // The recorded call only proves the request arrived; the extra 300 ms of idling with a
        // never-true condition gives the error reply time to reach its callback before the keys
        // are read.
        waitFor(() -> server.calls.stream().anyMatch(c -> c.path.equals("fcm")));
        // Let the answer reach the callback.
        waitFor(() -> false, 300);

        // After the error the token is still pending and the sent key is still empty.
        assertEquals("push-token-2", YoloCache.getString("sp_key_fcm_local_token", ""));
        assertTrue(YoloCache.getString("sp_key_fcm_token", "").isEmpty());
    }
}
