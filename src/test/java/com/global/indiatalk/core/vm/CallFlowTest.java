package com.global.indiatalk.core.vm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.bribeza.base.auth.BaseAuthManager;
import com.bribeza.base.auth.bean.User;
import com.global.indiatalk.base.i18n.phonenumber.PhoneNumber;
import com.global.indiatalk.core.utils.EtherLegiblePrediction_2;
import com.global.indiatalk.core.utils.FieldFolateVariations_2;
import com.global.indiatalk.core.utils.SipBuddy;
import com.global.indiatalk.core.utils.SipEndpointManager;
import com.global.indiatalk.core.utils.SipRegistrationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.pjsip.pjsua2.CallOpParam;
import org.pjsip.pjsua2.pjsip_inv_state;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** An outgoing call of the registered account, as CallVM exposes it, until hang-up. */
@RunWith(RobolectricTestRunner.class)
public class CallFlowTest {

    @Test
    public void outgoingCallRunsToConfirmedAndHangUpDisconnects() throws Exception {
        User user = new User();
        user.setUid("10001");
        user.setSipPwd("secret");
        BaseAuthManager.FocusHyphenDissenting.setCurrentUser(user);
        SipRegistrationManager.serverIp = "127.0.0.1";
        SipEndpointManager.getInstance().register(user, false);
        shadowOf(Looper.getMainLooper()).idle();

        ViewModelStore store = new ViewModelStore();
        ViewModelStoreOwner owner = () -> store;
        CallVM vm = new ViewModelProvider(owner,
                new ViewModelProvider.AndroidViewModelFactory(RuntimeEnvironment.getApplication())).get(CallVM.class);
        List<pjsip_inv_state> states = new ArrayList<>();
        vm.getSipCallLiveData().observeForever(info -> states.add(info.info.getState()));

        // as call.IoAcceptSimplified_2.makeCall does
        EtherLegiblePrediction_2 account = SipEndpointManager.getInstance().account;
        FieldFolateVariations_2 call = account.EtherLegiblePrediction();
        SipBuddy request = account.IoAcceptSimplified(new PhoneNumber("IN", 91, 9876543210L), false);
        call.makeCall(request.buddyConfig.getUri(), new CallOpParam(true));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList(pjsip_inv_state.PJSIP_INV_STATE_CALLING, pjsip_inv_state.PJSIP_INV_STATE_EARLY,
                pjsip_inv_state.PJSIP_INV_STATE_CONNECTING, pjsip_inv_state.PJSIP_INV_STATE_CONFIRMED), states);
        assertEquals("sip:919876543210@127.0.0.1:5060", request.buddyConfig.getUri());
        assertSame(call, account.JalviTec().get(call.getId()));

        call.JalviTec();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED, states.get(states.size() - 1));
        assertEquals(0, account.JalviTec().size());
        store.clear();
    }
}
