/*
 * Tests the sign-in fragment's three login buttons against a local BackendServer, checking what
 * each stores as the current user and which requests reach the server. setUp starts a new server,
 * signs out, and adds an AuthMainFragment to a CommonActivity's content view. Google sign-in is
 * answered through answerGoogleSignIn, optionally with a statusCode extra, while the Facebook and
 * visitor buttons go straight to the server. Further tests cover a retry after a refused Facebook
 * login, AuthActivity opening Home after a visitor login, and the welcome visitor login with the
 * server shut down.
 */
package com.global.indiatalk.auth;

import static com.global.indiatalk.auth.AuthTestSupport.answerGoogleSignIn;
import static com.global.indiatalk.auth.AuthTestSupport.currentUid;
import static com.global.indiatalk.auth.AuthTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.bribeza.base.auth.BaseAuthManager;
import com.bribeza.base.auth.bean.User;
import com.global.indiatalk.R;
import com.global.indiatalk.auth.viewmodel.AuthFragmentViewModel;
import com.global.indiatalk.common.auth.AuthManager;
import com.global.indiatalk.common.ui.CommonActivity;
import com.global.indiatalk.home.HomeActivity;

import androidx.lifecycle.ViewModelProvider;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.AuthEndpoints;
import backend.BackendServer;

/** The sign-in screen's Google, Facebook and visitor logins against the backend stand-in, then Home. */
@RunWith(RobolectricTestRunner.class)
public class AuthMainFragmentTest {

    private BackendServer server;
    private CommonActivity host;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer(RuntimeEnvironment.getApplication());
        server.start();
        AuthManager.getInstance().signOut();
        host = Robolectric.buildActivity(CommonActivity.class).setup().get();
        // commitNow runs the transaction at once, so the fragment's buttons can be found right
        // after setUp.
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new AuthMainFragment()).commitNow();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void googleLoginStoresTheUserTheServerMade() {
        host.findViewById(R.id.google_login).performClick();
        answerGoogleSignIn(host, null);

        assertTrue(waitFor(() -> currentUid() != null));
        User user = BaseAuthManager.FocusHyphenDissenting.PriceCoursePremature();
        assertEquals("google", user.getLoginWith());
        // The uid the server assigned to the Google identity must be the uid of the stored user,
        // and the stored token must be that account's token.
        String uid = AuthEndpoints.of(server).uidByIdentity.get("google:100000000000000000001");
        assertEquals(uid, user.getUid());
        assertEquals(server.state.accountsByUid.get(uid).token, user.getToken());
        // The result reached the fragment once: one login request.
        assertEquals(1, server.calls.stream().filter(c -> c.path.equals("login/google")).count());
    }

    @Test
    public void cancelledGoogleSignInStaysSilent() {
        host.findViewById(R.id.google_login).performClick();
        // The answer carries statusCode 12501. The test expects this code to produce no request,
        // no toast and no user, which it checks after settle.
        Intent cancelled = new Intent().putExtra("statusCode", 12501);
        answerGoogleSignIn(host, cancelled);
        AuthTestSupport.settle();

        assertTrue(server.calls.isEmpty());
        assertNull(ShadowToast.getLatestToast());
        assertNull(currentUid());
    }

    @Test
    public void failedGoogleSignInShowsTheGenericError() {
        host.findViewById(R.id.google_login).performClick();
        // With statusCode 8 the app instead shows the unknown_error toast, still without
        // contacting the server.
        answerGoogleSignIn(host, new Intent().putExtra("statusCode", 8));

        assertTrue(waitFor(() -> ShadowToast.getLatestToast() != null));
        assertEquals(host.getString(R.string.unknown_error), AuthTestSupport.toastText());
        assertTrue(server.calls.isEmpty());
    }

    @Test
    public void facebookLoginSendsTheTokenAndAppIdAndStoresTheUser() {
        host.findViewById(R.id.facebook_login).performClick();
        assertTrue(waitFor(() -> currentUid() != null));
        // The Facebook button sends the request directly, so it is the first call the server
        // recorded. Its fb_id field holds the app's facebook_id string, and the stored uid is the
        // one mapped to facebook plus the sent ftoken.
        BackendServer.Call call = server.calls.get(0);
        assertEquals("login/facebook", call.path);
        assertEquals(host.getString(R.string.facebook_id), call.field("fb_id"));
        assertEquals(AuthEndpoints.of(server).uidByIdentity.get("facebook:" + call.field("ftoken")), currentUid());
        assertEquals("facebook", BaseAuthManager.FocusHyphenDissenting.PriceCoursePremature().getLoginWith());
        assertFalse(AuthManager.getInstance().GarvoBex());
    }

    @Test
    public void facebookLoginCanBeTriedAgainAfterTheServerRefusedIt() {
        // Replaces the login/facebook handler with an error reply, so the first attempt is
        // refused.
        server.register("login/facebook", call -> BackendServer.Reply.error(2, "refused"));
        AuthFragmentViewModel viewModel = new ViewModelProvider(
                host.getSupportFragmentManager().findFragmentById(android.R.id.content)).get(AuthFragmentViewModel.class);
        host.findViewById(R.id.facebook_login).performClick();
        // The loading state returning to false marks the end of the refused attempt, after which
        // no user is stored.
        assertTrue(waitFor(() -> Boolean.FALSE.equals(viewModel.getLoadingStateLiveData().getValue())));
        assertNull(currentUid());
        // AuthEndpoints.register puts the normal handlers back, so the second click succeeds.
        AuthEndpoints.register(server);

        host.findViewById(R.id.facebook_login).performClick();

        assertTrue(waitFor(() -> currentUid() != null));
        // Two login/facebook requests prove the button sent again after the refusal.
        assertEquals(2, server.calls.stream().filter(c -> c.path.equals("login/facebook")).count());
    }

    @Test
    public void visitorLoginStoresTheVisitor() {
        host.findViewById(R.id.visitor_login).performClick();

        assertTrue(waitFor(() -> currentUid() != null));
        // The visitor login's stored uid is the one of the visitor the server recorded by device
        // id.
        assertEquals(server.state.visitorsByDid.values().iterator().next().uid, currentUid());
        assertTrue(AuthManager.getInstance().GarvoBex());
    }

    @Test
    public void theSignInScreenOpensHomeOnceSignedIn() {
        // launchAuthActivity only records the start, so AuthActivity is built from the recorded
        // intent.
        CalleLor.AuthNavigator.launchAuthActivity(host);
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class,
                org.robolectric.Shadows.shadowOf(host).getNextStartedActivity()).setup().visible().get();
        assertTrue(waitFor(() -> auth.findViewById(R.id.visitor_login) != null));
        // The three ways in are on screen, none over another.
        AuthTestSupport.assertOnScreenApart(auth, auth.findViewById(R.id.facebook_login),
                auth.findViewById(R.id.google_login), auth.findViewById(R.id.visitor_login));

        auth.findViewById(R.id.visitor_login).performClick();

        // After the visitor login the sign-in screen finishes and the activity it started is
        // HomeActivity.
        assertTrue(waitFor(auth::isFinishing));
        Intent home = org.robolectric.Shadows.shadowOf(auth).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(AuthManager.getInstance().GarvoBex());
    }

    @Test
    public void welcomeVisitorLoginWithoutTheServerShowsTheNetworkError() throws Exception {
        // With the server shut down before the request, the login fails at the network rather than
        // with a server reply.
        server.shutdown();
        AuthFragmentViewModel viewModel = new ViewModelProvider(host).get(AuthFragmentViewModel.class);

        viewModel.visitorSignInForWel(host);

        assertTrue(waitFor(() -> Boolean.FALSE.equals(viewModel.getLoadingStateLiveData().getValue())
                && ShadowToast.getLatestToast() != null));
        assertEquals(host.getString(R.string.fragment_auth_error_network_error_str), AuthTestSupport.toastText());
        // After the failure the error-tip state holds a negative value and no user is stored.
        assertTrue(viewModel.getErrorTipStateLiveData().getValue() < 0);
        assertNull(currentUid());
    }
}
