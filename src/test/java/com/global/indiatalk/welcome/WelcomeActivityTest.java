/*
 * Builds WelcomeActivity after starting a local BackendServer and signing out, then presses its
 * login buttons. A press without the agreement box ticked only shows the hint, so agree() ticks
 * the box first. home() waits for the screen to finish and checks the Home intent it started. Each
 * test then compares the current user with what the server's AuthEndpoints or visitor state
 * recorded.
 */
package com.global.indiatalk.welcome;

import static com.global.indiatalk.auth.AuthTestSupport.answerGoogleSignIn;
import static com.global.indiatalk.auth.AuthTestSupport.currentUid;
import static com.global.indiatalk.auth.AuthTestSupport.settle;
import static com.global.indiatalk.auth.AuthTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.bribeza.base.auth.BaseAuthManager;
import com.global.indiatalk.R;
import com.global.indiatalk.common.auth.AuthManager;
import com.global.indiatalk.home.HomeActivity;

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

/** The welcome screen: logins wait for the agreement box, then reach Home as a new sign-in (1003). */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    private BackendServer server;
    private WelcomeActivity welcome;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer(RuntimeEnvironment.getApplication());
        server.start();
        // Signing out before the screen is built makes every test start with no uid, which the
        // cancel test relies on.
        AuthManager.getInstance().signOut();
        welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private void agree() {
        ((CheckBox) welcome.findViewById(R.id.agree)).setChecked(true);
    }

    /** Waits for the signed-in screen to hand over to Home, and returns the intent it started. */
    private Intent home() {
        assertTrue(waitFor(welcome::isFinishing));
        Intent home = shadowOf(welcome).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // Every successful login path is expected to open Home with key_extra_action 1003.
        assertEquals(1003, home.getIntExtra("key_extra_action", 0));
        return home;
    }

    @Test
    public void googleLoginWaitsForTheAgreementThenOpensHomeWithTheServersUser() {
        welcome.findViewById(R.id.google_login).performClick();
        assertEquals(View.VISIBLE, welcome.findViewById(R.id.hint).getVisibility());
        // No activity was started for a result, so the Google sign-in was not launched before
        // agreement.
        assertNull(shadowOf(welcome).getNextStartedActivityForResult());

        agree();
        welcome.findViewById(R.id.google_login).performClick();
        answerGoogleSignIn(welcome, null);

        home();
        // The uid the server stored under this Google identity key must be the app's current uid.
        assertEquals(AuthEndpoints.of(server).uidByIdentity.get("google:100000000000000000001"), currentUid());
        assertEquals("google", BaseAuthManager.FocusHyphenDissenting.PriceCoursePremature().getLoginWith());
    }

    @Test
    public void facebookLoginOpensHomeWithTheServersUser() {
        agree();
        welcome.findViewById(R.id.facebook_login).performClick();

        home();
        assertEquals("facebook", BaseAuthManager.FocusHyphenDissenting.PriceCoursePremature().getLoginWith());
        // The Facebook login must be the very first request the server received.
        assertEquals("login/facebook", server.calls.get(0).path);
    }

    @Test
    public void visitorLoginOpensHomeWithTheServersVisitor() {
        agree();
        welcome.findViewById(R.id.visitor_login).performClick();

        home();
        // Exactly one visitor is expected, so the first entry of visitorsByDid is the one just
        // created.
        assertEquals(server.state.visitorsByDid.values().iterator().next().uid, currentUid());
    }

    @Test
    public void cancelledGoogleSignInStaysSilently() {
        agree();
        welcome.findViewById(R.id.google_login).performClick();
        // Answers with status code 12501, the case the test name calls a cancelled sign-in.
        answerGoogleSignIn(welcome, new Intent().putExtra("statusCode", 12501));
        settle();

        // A cancelled sign-in sends no request, shows no toast, keeps the screen open and leaves
        // no user.
        assertTrue(server.calls.isEmpty());
        assertNull(ShadowToast.getLatestToast());
        assertFalse(welcome.isFinishing());
        assertNull(currentUid());
    }
}
