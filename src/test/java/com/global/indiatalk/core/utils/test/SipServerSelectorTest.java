/*
 * Checks two things in SipServerSelector: applyBestServer picks a server from a backend list and
 * registers the current user's account there, and latencyOf looks a host up in the static
 * serverLatencies list.
 */
package com.global.indiatalk.core.utils.test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bribeza.base.auth.BaseAuthManager;
import com.bribeza.base.auth.bean.User;
import com.global.indiatalk.core.utils.SipEndpointManager;
import com.global.indiatalk.core.utils.SipRegistrationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import BrareRen.SipServerInfo;

/** The server list from the backend: the best server is taken and the account registers there. */
@RunWith(RobolectricTestRunner.class)
public class SipServerSelectorTest {

    @Test
    public void highestWeightServerIsRegisteredOverTls() throws Exception {
        User user = new User();
        user.setUid("10001");
        user.setSipPwd("secret");
        BaseAuthManager.FocusHyphenDissenting.setCurrentUser(user);
        List<SipServerInfo> servers = new ArrayList<>(Arrays.asList(new SipServerInfo("127.0.0.2", 10, 30),
                new SipServerInfo("127.0.0.3", 50, 900), new SipServerInfo("127.0.0.4", 30, 10)));

        // Passing true gives port 5061 in the URI checked below; idling runs the registration that
        // applyBestServer starts.
        SipServerSelector.applyBestServer(servers, true);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("127.0.0.3", SipRegistrationManager.getServerIp());
        assertEquals("sip:10001@127.0.0.3:5061", SipEndpointManager.getInstance().account.getInfo().getUri());
    }

    @Test
    public void latencyOfKnownAndUnknownServer() {
        SipServerSelector.serverLatencies = Arrays.asList(new SipServerInfo("127.0.0.2", 10, 30));
        assertEquals(30, SipServerSelector.latencyOf("127.0.0.2"));
        // latencyOf returns the matching entry's second number, 30 here, and -1 for a host that is
        // not in the list.
        assertEquals(-1, SipServerSelector.latencyOf("127.0.0.9"));
    }
}
