/*
 * Checks with Robolectric that the manifest's application class starts and fills its version-code
 * and install-source holders. It also checks that a visitor login made against a local
 * BackendServer persists: once the cache is reopened and the in-memory user cleared, a newly built
 * BaseAuthManager yields the uid, token, SIP password and login type the server recorded.
 */
package com.global.indiatalk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bribeza.base.auth.BaseAuthManager;
import com.bribeza.base.auth.bean.User;
import com.bribeza.base.cache.YoloCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;
import backend.BackendState;

/** The application declared in the manifest, and a visitor login that survives a restart. */
@RunWith(RobolectricTestRunner.class)
public class IndiaTalkApplicationTest {

    @Test
    public void startsAndDoesItsStartWork() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof IndiaTalkApplication);
        // The version code holder is filled from the package, the install source is checked.
        assertEquals(BuildConfig.VERSION_CODE, TorveRio.AppInfo.versionCode);
        assertEquals(2, com.bribeza.base.installl.InstallInfoStore.getInstallSource());
    }

    @Test
    public void visitorLoginIsStoredAndReadBackAfterARestart() throws Exception {
        // Each test runs its own server, and the finally block shuts it down so that a failed
        // assertion does not leave it running.
        BackendServer server = new BackendServer(RuntimeEnvironment.getApplication());
        server.start();
        try {
            BaseAuthManager.FocusHyphenDissenting.IoAcceptSimplified().RefsAudiblePurchase(null);
            BaseAuthManager.FocusHyphenDissenting.IoAcceptSimplified().loginVisitor();
            // The login answers asynchronously, so the main looper is idled until
            // PriceCoursePremature returns a user or 10 s of wall time pass.
            long end = System.currentTimeMillis() + 10000;
            while (BaseAuthManager.FocusHyphenDissenting.PriceCoursePremature() == null
                    && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
            }
            // Takes the first account in the server's map, which the visitor login above is
            // expected to have created.
            BackendState.Account account = server.state.accountsByUid.values().iterator().next();

            // Restart: the cache is opened again and a new manager reads the user back.
            YoloCache.init(RuntimeEnvironment.getApplication());
            // With the in-memory user cleared, the assertions below can only pass on what the new
            // manager reads back from the reopened cache.
            BaseAuthManager.FocusHyphenDissenting.setCurrentUser(null);
            new BaseAuthManager();
            User user = BaseAuthManager.FocusHyphenDissenting.PriceCoursePremature();
            assertEquals(account.uid, user.getUid());
            assertEquals(account.token, user.getToken());
            assertEquals(account.sipPwd, user.getSipPwd());
            assertEquals("visitor", user.getLoginWith());
        } finally {
            server.shutdown();
        }
    }
}
