/*
 * Signs in through the auth manager, opens HomeActivity under Robolectric, and checks whether Home
 * registers the SIP account against the local backend server. Each test waits for the login
 * callback, reads the uid, then observes SipRegistrationManager.registrationStatus into mStatuses
 * before Home is built, so every status Home emits is captured in order. After a Facebook login
 * the account URI must become active after a sip_server request. For a visitor the sip_server
 * request must still happen, with no connecting status and no active registration.
 */
package com.global.indiatalk.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.lifecycle.Observer;

import com.bribeza.base.auth.BaseAuthManager;
import com.global.indiatalk.R;
import com.global.indiatalk.common.auth.AuthManager;
import com.global.indiatalk.core.utils.SipEndpointManager;
import com.global.indiatalk.core.utils.SipRegistrationManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** After sign-in, opening Home registers the SIP account at the stand-in's SIP server; a visitor's is not. */
@RunWith(RobolectricTestRunner.class)
public class HomeSipRegistrationTest {

    private BackendServer mServer;
    /**
     * Every value registrationStatus emits while observed, in arrival order; the assertions read
     * this list.
     */
    private final List<Integer> mStatuses = new ArrayList<>();
    private final Observer<Integer> mObserver = mStatuses::add;

    @Before
    public void setUp() throws Exception {
        mServer = new BackendServer(RuntimeEnvironment.getApplication());
        mServer.start();
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void tearDown() throws Exception {
        // lets queued SIP callbacks finish rather than be dropped half way
        shadowOf(Looper.getMainLooper()).idle();
        // Removed only after idling so late callbacks still land in the list; registrationStatus
        // is reached through the class, so an observer left attached would outlive this test.
        SipRegistrationManager.registrationStatus.removeObserver(mObserver);
        mServer.shutdown();
    }

    @Test
    public void signedInUserIsRegisteredFromHome() throws Exception {
        AtomicReference<Object> done = new AtomicReference<>();
        AuthManager.getInstance().facebookLogin("fb-token-home", task -> done.set(task));
        // Login answers on the main looper, so waitFor idles it until done is set; the result is
        // not inspected, and a failed login shows up as a throw from the getUid call below.
        waitFor(() -> done.get() != null);
        String uid = BaseAuthManager.FocusHyphenDissenting.PriceCoursePremature().getUid();
        // Attached before Home is built so the connecting status emitted during setup is not
        // missed.
        SipRegistrationManager.registrationStatus.observeForever(mObserver);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        assertTrue(waitFor(() -> isRegistered("sip:" + uid + "@127.0.0.1:5060")));
        assertTrue(mServer.calls.stream().anyMatch(c -> "sip_server".equals(c.path)));
        assertTrue(SipRegistrationManager.registered);
        // connecting (2) while the REGISTER is out, then registered (1)
        assertEquals(Integer.valueOf(1), mStatuses.get(mStatuses.size() - 1));
        assertTrue(mStatuses.contains(2));
        // Home's bottom prompt reads the status: registered hides it.
        assertEquals(View.GONE, home.findViewById(R.id.prompt_slide_menu_linearLayout).getVisibility());
    }

    @Test
    public void aVisitorIsNotRegistered() throws Exception {
        AtomicReference<Object> done = new AtomicReference<>();
        AuthManager.getInstance().visitorLogin(done::set);
        waitFor(() -> done.get() != null);
        String uid = BaseAuthManager.FocusHyphenDissenting.PriceCoursePremature().getUid();
        SipRegistrationManager.registrationStatus.observeForever(mObserver);

        Robolectric.buildActivity(HomeActivity.class).setup();

        // Home still asks the server for sip_server for a visitor, so the missing registration is
        // not just a missing request.
        assertTrue(waitFor(() -> mServer.calls.stream().anyMatch(c -> "sip_server".equals(c.path))));
        // A condition that never holds turns waitFor into a fixed 300 ms of looper idling, giving
        // a late REGISTER time to show before the negative checks.
        waitFor(() -> false, 300);
        assertFalse(mStatuses.contains(2));
        assertFalse(isRegistered("sip:" + uid + "@127.0.0.1:5060"));
    }

    /**
     * True only when the endpoint's account carries exactly this URI and reports an active
     * registration.
     */
    private static boolean isRegistered(String uri) {
        try {
            return uri.equals(SipEndpointManager.getInstance().account.getInfo().getUri())
                    && SipEndpointManager.getInstance().account.getInfo().getRegIsActive();
        } catch (Exception notCreatedYet) {
            return false;
        }
    }

    /**
     * Five-second limit; returns whether the condition held, which some callers assert and others
     * ignore.
     */
    private static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        return waitFor(condition, 5000);
    }

    private static boolean waitFor(BooleanSupplier condition, long millis) throws InterruptedException {
        return com.global.indiatalk.auth.AuthTestSupport.idleUntil(condition, millis);
    }
}
