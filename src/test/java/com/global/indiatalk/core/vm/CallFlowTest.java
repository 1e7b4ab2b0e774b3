/*
 * Places one outgoing call through CallHelper after registering the current user, collects its
 * invite states through CallVM's SIP call LiveData, and checks the INVITE text that pjsua2 writes
 * to standard output. Registration must come first so the INVITE targets the registered server.
 * States arrive on the main looper, so the test pumps the looper until CONFIRMED appears or five
 * seconds pass. Hang-up is checked last, against the account's call map.
 */
package com.global.indiatalk.core.vm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.bribeza.base.auth.BaseAuthManager;
import com.bribeza.base.auth.bean.User;
import com.global.indiatalk.base.i18n.phonenumber.PhoneNumber;
import com.global.indiatalk.call.CallHelper;
import com.global.indiatalk.common.call.Callee;
import com.global.indiatalk.common.call.CalleeInfo;
import com.global.indiatalk.common.contact.ContactData;
import com.global.indiatalk.core.utils.SipCall;
import com.global.indiatalk.core.utils.SipEndpointManager;
import com.global.indiatalk.core.utils.SipRegistrationManager;
import com.google.gson.Gson;
import com.lzh.easythread.AsyncCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.pjsip.pjsua2.pjsip_inv_state;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** A call placed through the calling API, as CallVM exposes it, until hang-up. */
@RunWith(RobolectricTestRunner.class)
public class CallFlowTest {

    @Test
    public void madeCallCarriesTheHeadersRunsToConfirmedAndHangUpDisconnects() throws Exception {
        User user = new User();
        user.setUid("10001");
        user.setSipPwd("secret");
        BaseAuthManager.FocusHyphenDissenting.setCurrentUser(user);
        SipRegistrationManager.serverIp = "127.0.0.1";
        SipEndpointManager.getInstance().register(user, false);
        shadowOf(Looper.getMainLooper()).idle();

        // A throwaway ViewModelStore owns the CallVM, and store.clear at the end runs its
        // onCleared so its work doesn't outlive the test.
        ViewModelStore store = new ViewModelStore();
        ViewModelStoreOwner owner = () -> store;
        CallVM vm = new ViewModelProvider(owner,
                new ViewModelProvider.AndroidViewModelFactory(RuntimeEnvironment.getApplication())).get(CallVM.class);
        List<pjsip_inv_state> states = new ArrayList<>();
        // Records every invite state the LiveData posts, in order, for the sequence check below.
        vm.getSipCallLiveData().observeForever(info -> states.add(info.info.getState()));

        Callee callee = new Callee();
        // Country code 91 and number 9876543210 are expected to appear in the request URI as
        // 919876543210.
        callee.contact = new ContactData("Ravi", new PhoneNumber("IN", 91, 9876543210L), "");
        // use_tls false matches the 5060 port expected in the request URI, and call_token must
        // come back as the Ycall_token header.
        callee.info = new Gson().fromJson("{\"use_tls\":false,\"call_token\":\"token-1\"}", CalleeInfo.class);
        // sessionToken is expected as the value of the Ydisp_caller_num header.
        callee.sessionToken = "919000000001";
        AtomicReference<SipCall> placed = new AtomicReference<>();
        // The pjsua2 stand-in logs the INVITE it sends through the app's console log writer.
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        PrintStream out = System.out;
        // Standard output is swapped for an auto-flushing stream into the buffer and restored in
        // finally, even if the wait throws.
        System.setOut(new PrintStream(log, true));
        try {
            CallHelper.makeCall(callee, new AsyncCallback<SipCall>() {
                @Override
                public void onSuccess(SipCall call) {
                    placed.set(call);
                }

                @Override
                public void onFailed(Throwable t) {
                }
            });
            // Polls for up to five seconds of wall time, advancing the looper 16 ms per round and
            // sleeping 10 ms so work on other threads can post its next state.
            long end = System.currentTimeMillis() + 5000;
            while (!states.contains(pjsip_inv_state.PJSIP_INV_STATE_CONFIRMED) && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
                Thread.sleep(10);
            }
        } finally {
            System.setOut(out);
        }

        // Everything before the first INVITE is cut off; the request line must address the
        // callee's full number at the registered server on port 5060.
        String invite = log.toString().substring(log.toString().indexOf("INVITE "));
        assertTrue(invite, invite.startsWith("INVITE sip:919876543210@127.0.0.1:5060\n"));
        // Each header must start its own line; Ynetwork_type and Ysip_ping are matched by name
        // only.
        for (String header : new String[]{"Yhq: 0", "Yenable_keepalive: 1", "Ydisp_caller_num: 919000000001",
                "Yuse_vpn: 0", "Ynetwork_type: ", "Ysip_ping: ", "Yapp_id: com.global.free.india.talk",
                "Yapp_version_code: 1248", "Ycall_token: token-1"}) {
            assertTrue(header + " missing in " + invite, invite.contains("\n" + header));
        }
        // The four states must arrive in exactly this order, with none repeated or skipped.
        assertEquals(Arrays.asList(pjsip_inv_state.PJSIP_INV_STATE_CALLING, pjsip_inv_state.PJSIP_INV_STATE_EARLY,
                pjsip_inv_state.PJSIP_INV_STATE_CONNECTING, pjsip_inv_state.PJSIP_INV_STATE_CONFIRMED), states);
        SipCall call = placed.get();
        assertNotNull(call);
        // The placed call must be the same object the account keeps under its id.
        assertSame(call, SipEndpointManager.getInstance().account.getCalls().get(call.getId()));

        // After hang-up the last state must be DISCONNECTED and the account's call map empty, so
        // the call was removed.
        CallHelper.hangUp(call);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED, states.get(states.size() - 1));
        assertEquals(0, SipEndpointManager.getInstance().account.getCalls().size());
        store.clear();
    }
}
