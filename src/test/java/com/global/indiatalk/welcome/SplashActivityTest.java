/*
 * Launches SplashActivity with the Choreographer paused, then steps the main looper in 16 ms
 * frames until the splash starts something, so each test sees where it routes. The call test seeds
 * a user and an accepted agreement in BaseAuthManager and YoloCache, so the splash goes straight
 * to Home. The first-launch test clears both and starts a local BackendServer, shut down in
 * finally, to serve the visitor login and the agreement step.
 */
package com.global.indiatalk.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.bribeza.base.auth.BaseAuthManager;
import com.bribeza.base.auth.bean.User;
import com.bribeza.base.cache.YoloCache;
import com.global.indiatalk.R;
import com.global.indiatalk.auth.AuthTestSupport;
import com.global.indiatalk.common.call.Callee;
import com.global.indiatalk.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

import backend.BackendServer;

/**
 * The launcher's routing: a call intent goes to Home as action 3000; with no user it signs in as a
 * visitor and opens Home once the user agreement is accepted.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void telIntentOpensHomeWithTheCallee() {
        User user = new User();
        user.setUid("u1");
        // With a current user and the agreement flag both set, the splash has nothing to ask
        // before opening Home.
        BaseAuthManager.FocusHyphenDissenting.setCurrentUser(user);
        YoloCache.put("sp_key_base_user_did_agree_user_agreement", true);
        // "%2B" is the percent-encoded "+", so the number reaching the splash is +91-98765-43210.
        Intent call = new Intent(Intent.ACTION_CALL, Uri.parse("tel:%2B91-98765-43210"));

        SplashActivity splash = launch(call);
        Intent home = nextStarted(splash);
        // the splash has handed over: past the launch delay it starts no second Home, which
        // would clear a calling screen opened from the confirm dialog meanwhile
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertNull("a second Home start", shadowOf(splash).getNextStartedActivity());

        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(3000, home.getIntExtra("key_extra_action", 0));
        Callee callee = home.getParcelableExtra("key_extra_callee_dial_from_system_contact");
        // The parse drops the hyphens: from +91-98765-43210 come country code 91 and national
        // number 9876543210.
        assertEquals(91, callee.contact.phoneNumber.getCountryCode());
        assertEquals(9876543210L, callee.contact.phoneNumber.getNationalNumber());
    }

    @Test
    public void firstLaunchWithNoUserSignsInAsAVisitorAndOpensHomeOnceAgreed() throws Exception {
        BaseAuthManager.FocusHyphenDissenting.setCurrentUser(null);
        YoloCache.delete("sp_key_base_user_did_agree_user_agreement");
        BackendServer server = new BackendServer(RuntimeEnvironment.getApplication());
        server.start();
        try {
            SplashActivity splash = launch(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
            assertTrue(AuthTestSupport.waitFor(() -> splash.mUserAgreementFragment != null));
            // The visitor login was already sent by the time the agreement dialog appears, and the
            // current user is the visitor the server created.
            assertTrue(server.calls.stream().anyMatch(c -> "login/visitor".equals(c.path)));
            User visitor = BaseAuthManager.FocusHyphenDissenting.PriceCoursePremature();
            assertEquals(server.state.visitorsByDid.values().iterator().next().uid, visitor.getUid());

            View agree = splash.mUserAgreementFragment.getDialog().findViewById(R.id.btn_agree_user_agreement);
            // A non-zero size shows the agree button was actually laid out, not just present in
            // the dialog.
            assertTrue("agree button on screen", agree.getWidth() > 0 && agree.getHeight() > 0);
            agree.performClick();

            // The default here is false, so only a stored true passes.
            assertTrue(YoloCache.getBoolean("sp_key_base_user_did_agree_user_agreement", false));
            Intent home = nextStarted(splash);
            assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        } finally {
            server.shutdown();
        }
    }

    private static SplashActivity launch(Intent intent) {
        // Endless loading animations get a frame only when the clock moves.
        ShadowChoreographer.setPaused(true);
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    /**
     * Moves looper time in 16 ms frames for up to 8 s of wall time. Each getNextStartedActivity
     * call consumes the intent it returns, so a later call sees only a later start.
     */
    private static Intent nextStarted(SplashActivity splash) {
        Intent next = null;
        long end = System.currentTimeMillis() + 8000;
        while (next == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertNotNull("nothing started", next);
        return next;
    }
}
