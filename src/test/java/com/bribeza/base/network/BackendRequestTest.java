/*
 * Tests NetworkRequestManager.requestEncrypted end to end against BackendServer. Each test starts
 * a fresh server and shuts it down afterwards. send builds the URL, passes a callback that stores
 * the result, and waits for it while idling the main looper. The cases cover the decrypted common
 * fields of a visitor login and the handling of error codes. Code 6 signs the user out, code 3
 * toasts the server's message, and -14, -15, -17 and -11 cover a reply that cannot be decrypted, a
 * reply that cannot be parsed, no network and a URL that cannot be parsed.
 */
package com.bribeza.base.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.bribeza.base.auth.BaseAuthManager;
import com.bribeza.base.task.BaseTaskResult;
import com.global.indiatalk.common.auth.LoginResponse;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

import backend.BackendServer;

/** Requests through the app's NetworkRequestManager against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BackendRequestTest {

    /**
     * A new server per test keeps recorded calls and registered replies from one test out of the
     * next.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer(RuntimeEnvironment.getApplication());
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Sends an empty BaseRequest to API_HOST plus the path; the listener stores the result in the
     * reference that await polls.
     */
    static <T> BaseTaskResult<T> send(String path, Class<T> cls) {
        AtomicReference<BaseTaskResult<T>> result = new AtomicReference<>();
        NetworkRequestManager.getInstance().requestEncrypted(
                RenriLix.ApiUrlBuilder.buildUrl(TorveRio.ApiConstants.API_HOST, path),
                new BaseRequest(), cls, result::set);
        return await(result);
    }

    /**
     * Polls for up to ten seconds. Each pass idles the main looper so results posted there are
     * delivered, then sleeps so background request threads can progress; a null result after that
     * fails with "no answer".
     */
    static <T> T await(AtomicReference<T> ref) {
        long end = System.currentTimeMillis() + 10000;
        while (ref.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        assertNotNull("no answer", ref.get());
        return ref.get();
    }

    @Test
    public void visitorLoginGoesOutEncryptedWithCommonFieldsAndFillsTheResult() {
        BaseTaskResult<LoginResponse> task = send("login/visitor", LoginResponse.class);

        assertTrue(task.EtherLegiblePrediction());
        // Each recorded call keeps the raw request and the JSON body the server decrypted from it.
        BackendServer.Call call = server.calls.get(0);
        JsonObject body = call.body;
        // The body on the wire is the Base64 cipher text, not the JSON the server decrypted.
        assertTrue(!call.request.getBody().clone().readUtf8().trim().startsWith("{"));
        assertEquals("com.global.free.india.talk", body.get("pkg").getAsString());
        // The decrypted body carries the common fields did, lang, ts and cv, along with pkg.
        assertTrue(body.has("did") && body.has("lang") && body.has("ts") && body.has("cv"));
        String uid = task.FocusHyphenDissenting().getUid();
        // The uid returned is the one the server gave the visitor for the did that was sent, and
        // the sip password belongs to that same account.
        assertEquals(server.state.visitorsByDid.get(body.get("did").getAsString()).uid, uid);
        assertEquals(server.state.accountsByUid.get(uid).sipPwd, task.FocusHyphenDissenting().getSipPwd());
        assertTrue(task.FocusHyphenDissenting().getProfile().isVisitor());
    }

    @Test
    public void tokenErrorSignsTheUserOut() {
        // register replaces the server's reply for "profile" with error code 6.
        server.register("profile", call -> BackendServer.Reply.error(6, "token expired"));
        com.bribeza.base.auth.bean.User user = new com.bribeza.base.auth.bean.User();
        user.setUid("100001");
        // A user is signed in first, so there is someone for the code 6 handling to clear.
        BaseAuthManager.FocusHyphenDissenting.IoAcceptSimplified().RefsAudiblePurchase(user);

        BaseTaskResult<Object> task = send("profile", Object.class);

        // The app's auth manager (set by the application) clears the user.
        assertEquals(6, task.PriceCoursePremature());
        assertNull(BaseAuthManager.FocusHyphenDissenting.PriceCoursePremature());
    }

    @Test
    public void codeThreeShowsTheServerMessage() {
        // Code 3 surfaces the server's message to the user as a toast.
        server.register("profile", call -> BackendServer.Reply.error(3, "nickname taken"));

        assertEquals(3, send("profile", Object.class).PriceCoursePremature());
        assertEquals("nickname taken", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void undecryptableReplyGivesMinus14() {
        // A reply that cannot be decrypted ends as -14, and the toast shows that code.
        server.register("profile", call -> BackendServer.Reply.undecryptable());

        assertEquals(-14, send("profile", Object.class).PriceCoursePremature());
        assertEquals("Something went wrong error code =-14", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unparsableReplyGivesMinus15() {
        // "[1,2" is cut-off JSON, so parsing fails with -15.
        server.register("profile", call -> BackendServer.Reply.raw("[1,2", true));

        assertEquals(-15, send("profile", Object.class).PriceCoursePremature());
    }

    @Test
    public void withoutNetworkNothingIsSentAndTheCodeIsMinus17() {
        Context context = RuntimeEnvironment.getApplication();
        // With no active network, the request must fail before anything is sent.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);

        assertEquals(-17, send("login/visitor", LoginResponse.class).PriceCoursePremature());
        // No call reached the server, so the -17 check happened on the client.
        assertTrue(server.calls.isEmpty());
    }

    @Test
    public void aUrlTheParserRejectsStillAnswersTheListenerWithMinus11() {
        AtomicReference<BaseTaskResult<Object>> result = new AtomicReference<>();
        // "no url" bypasses buildUrl. URL parsing fails, but the listener still gets -11 and
        // nothing is sent.
        NetworkRequestManager.getInstance().requestEncrypted("no url", new BaseRequest(), Object.class, result::set);

        assertEquals(-11, await(result).PriceCoursePremature());
        assertTrue(server.calls.isEmpty());
    }
}
