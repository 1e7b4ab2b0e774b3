/*
 * Exercises SIP registration in Robolectric: a user set as current through BaseAuthManager
 * registers via the SipEndpointManager singleton, registration results arrive on its account's
 * onRegState, and SipRegistrationManager publishes the outcome in its static registrationStatus
 * LiveData and its registered and serverIp fields. Because that state is static and shared, each
 * test sets the server inputs it needs, and the observer is added before and removed after every
 * test. The tests expect status 2 straight after register, 1 once the main looper has run, and 3
 * after a failed attempt.
 */
package com.global.indiatalk.core.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.Observer;

import com.bribeza.base.auth.BaseAuthManager;
import com.bribeza.base.auth.bean.User;
import com.global.indiatalk.core.utils.test.SipServerSelector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.pjsip.pjsua2.OnRegStateParam;
import org.pjsip.pjsua2.pjsip_status_code;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import BrareRen.SipServerInfo;

/** A user registers through SipEndpointManager; SipRegistrationManager reports the status. */
@RunWith(RobolectricTestRunner.class)
public class SipRegistrationTest {
    /**
     * Every status posted while a test runs, in order, so a test can look for a value the LiveData
     * has since replaced.
     */
    private final List<Integer> mStatuses = new ArrayList<>();
    /**
     * Kept in a field so tearDown removes the same instance that setUp added; otherwise
     * observeForever would keep this list attached to the static LiveData for later tests.
     */
    private final Observer<Integer> mObserver = mStatuses::add;
    private User mUser;

    @Before
    public void setUp() {
        mUser = new User();
        mUser.setUid("10001");
        mUser.setSipPwd("secret");
        BaseAuthManager.FocusHyphenDissenting.setCurrentUser(mUser);
        SipRegistrationManager.serverIp = "127.0.0.1";
        SipRegistrationManager.registrationStatus.observeForever(mObserver);
    }

    @After
    public void tearDown() {
        SipRegistrationManager.registrationStatus.removeObserver(mObserver);
    }

    @Test
    public void registerReportsRegisteredStatus() throws Exception {
        SipEndpointManager.getInstance().register(mUser, false);
        // The value is read before the looper runs, so it shows what register set synchronously;
        // the final status appears only after idling.
        assertEquals(Integer.valueOf(2), SipRegistrationManager.registrationStatus.getValue());

        // Idling the main looper runs the posted registration work and status updates.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(SipRegistrationManager.registered);
        assertEquals(Integer.valueOf(1), SipRegistrationManager.registrationStatus.getValue());
        // The URI joins uid 10001, the server address and port 5060; with true as the second
        // argument, SipServerSelectorTest expects 5061 instead.
        assertEquals("sip:10001@127.0.0.1:5060", SipEndpointManager.getInstance().account.getInfo().getUri());
        assertTrue(SipEndpointManager.getInstance().account.getInfo().getRegIsActive());
    }

    @Test
    public void failedRegistrationReportsThreeAndRetriesTheNextServer() throws Exception {
        SipServerSelector.serverLatencies = Arrays.asList(new SipServerInfo("127.0.0.2", 50, 40),
                new SipServerInfo("127.0.0.3", 30, 20), new SipServerInfo("127.0.0.4", 10, 10));
        // retryCount is static and is reset so retries spent by an earlier test don't change which
        // server is chosen.
        SipRegistrationManager.retryCount = 0;
        OnRegStateParam failure = new OnRegStateParam();
        // A 408 timeout with a positive expiration is treated as a failed registration, unlike the
        // zero expiration used in the unregistration test.
        failure.setCode(pjsip_status_code.PJSIP_SC_REQUEST_TIMEOUT);
        failure.setReason("Request Timeout");
        failure.setExpiration(300);

        // onRegState is called directly, as pjsua2 would call it on a registration response, so no
        // network exchange takes place.
        SipEndpointManager.getInstance().account.onRegState(failure);
        shadowOf(Looper.getMainLooper()).idle();

        // Status 3 may already have been replaced by the re-registration's 1, so it is looked for
        // in the recorded list and not in getValue.
        assertTrue(mStatuses.contains(3));
        assertEquals("127.0.0.3", SipRegistrationManager.getServerIp());
        assertEquals("sip:10001@127.0.0.3:5060", SipEndpointManager.getInstance().account.getInfo().getUri());
        assertEquals(Integer.valueOf(1), SipRegistrationManager.registrationStatus.getValue());
    }

    /** Each server is retried once; a further failure before any success retries none. */
    @Test
    public void failuresStopRetryingOnceEveryServerWasTried() throws Exception {
        SipServerSelector.serverLatencies = Arrays.asList(new SipServerInfo("127.0.0.2", 50, 40),
                new SipServerInfo("127.0.0.3", 30, 20), new SipServerInfo("127.0.0.4", 10, 10));
        SipRegistrationManager.retryCount = 0;
        OnRegStateParam failure = new OnRegStateParam();
        failure.setCode(pjsip_status_code.PJSIP_SC_REQUEST_TIMEOUT);
        failure.setReason("Request Timeout");
        failure.setExpiration(300);

        // The four failures run back to back with no looper run in between, so the posted
        // re-registrations wait; after the fourth, the server address is left at 127.0.0.2.
        for (int i = 0; i < 4; i++) {
            SipEndpointManager.getInstance().account.onRegState(failure);
        }

        assertEquals("127.0.0.2", SipRegistrationManager.getServerIp());
        // The posted statuses and registrations run, so no post stays pending for the next test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** An unregistration, done or failed, leaves the client unregistered and registers nowhere. */
    @Test
    public void unregistrationLeavesTheClientUnregistered() throws Exception {
        SipServerSelector.serverLatencies = Arrays.asList(new SipServerInfo("127.0.0.2", 50, 40),
                new SipServerInfo("127.0.0.3", 30, 20));
        // Registers first so there is an active registration to undo, then clears the recorded
        // statuses so only what follows is checked.
        SipEndpointManager.getInstance().register(mUser, false);
        shadowOf(Looper.getMainLooper()).idle();
        mStatuses.clear();

        SipEndpointManager.getInstance().account.setRegistration(false);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(SipRegistrationManager.registered);

        OnRegStateParam failure = new OnRegStateParam();
        failure.setCode(pjsip_status_code.PJSIP_SC_REQUEST_TIMEOUT);
        failure.setReason("Request Timeout");
        // A zero expiration marks this as the response to an unregistration, so the timeout must
        // trigger neither a status nor a retry.
        failure.setExpiration(0);
        SipEndpointManager.getInstance().account.onRegState(failure);
        shadowOf(Looper.getMainLooper()).idle();

        // No status and no active registration on the account show that the failure neither
        // reported 3 nor registered on another listed server.
        assertTrue(mStatuses.isEmpty());
        assertFalse(SipEndpointManager.getInstance().account.getInfo().getRegIsActive());
    }
}
