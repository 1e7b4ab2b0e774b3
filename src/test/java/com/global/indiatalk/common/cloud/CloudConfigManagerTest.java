/*
 * Drives CloudConfigManager against a local BackendServer whose cfg state each test edits before
 * fetching. fetchAndWait starts a fetch and polls until the server has logged the expected number
 * of calls and the update time kept in YoloCache is nonzero. setUp deletes that time so every test
 * starts able to fetch. The second fetch in the first test shows that the delay then blocks a new
 * request. The last two tests pass the fetched force_update and suggest_update values to
 * VersionChecker and look for its dialog under the tag "version".
 */
package com.global.indiatalk.common.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.bribeza.base.cache.YoloCache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import backend.BackendServer;

/** Cloud config from `cfg` on the stand-in, its refetch delay, and the update dialog it drives. */
@RunWith(RobolectricTestRunner.class)
public class CloudConfigManagerTest {

    private BackendServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = new BackendServer(RuntimeEnvironment.getApplication());
        mServer.start();
        // Without this delete, a time left by an earlier test could fall within the refetch delay,
        // and the first fetch here would send nothing.
        YoloCache.delete("file_key_cloud_app_update_time");
    }

    @After
    public void tearDown() throws Exception {
        mServer.shutdown();
    }

    /**
     * Returns after five seconds even if the condition never holds; it asserts nothing itself, so
     * a missed fetch shows up in the caller's later assertions.
     */
    private void fetchAndWait(int expectedCalls) throws InterruptedException {
        CloudConfigManager.getInstance().fetchConfig(RuntimeEnvironment.getApplication());
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            // Both must hold: the server may log the call before the client has stored its update
            // time.
            if (mServer.calls.size() >= expectedCalls
                    && YoloCache.getLong("file_key_cloud_app_update_time", 0L) != 0L) {
                return;
            }
            Thread.sleep(20);
        }
    }

    @Test
    public void fetchesTheServersConfigAndWaitsForTheDelayBeforeTheNext() throws Exception {
        mServer.state.cloudConfig.addProperty("update_title", "New version");
        fetchAndWait(1);
        assertEquals("New version", CloudConfigManager.getInstance().getConfig().getUpdateTitle());

        // Within cloud_update_delay a second fetch sends nothing.
        mServer.state.cloudConfig.addProperty("update_title", "Newer version");
        CloudConfigManager.getInstance().fetchConfig(RuntimeEnvironment.getApplication());
        // The sleep gives any request time to reach the server; with nothing sent, the call count
        // stays at one and the title stays the first fetch's.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertEquals(1, mServer.calls.size());
        assertEquals("New version", CloudConfigManager.getInstance().getConfig().getUpdateTitle());
    }

    @Test
    public void aForcedVersionAboveTheAppsShowsTheUpdateDialog() throws Exception {
        // versionCode + 1 makes the forced version newer than the running app, whatever its code.
        mServer.state.cloudConfig.addProperty("force_update", TorveRio.AppInfo.versionCode + 1);
        fetchAndWait(1);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        new VersionChecker(activity.getSupportFragmentManager()).checkVersion();

        // The dialog is looked up by the tag "version"; a different tag would make this null.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("version");
        assertNotNull(dialog);
        // Nothing closes a forced update: neither the close icon nor its word shows.
        assertEquals(android.view.View.GONE, dialog.getDialog().findViewById(com.global.indiatalk.R.id.tv_version_close).getVisibility());
    }

    @Test
    public void noNewerVersionShowsNoDialog() throws Exception {
        // Android version codes are positive, so zero for both versions is never above the app's
        // and no dialog should appear.
        mServer.state.cloudConfig.addProperty("force_update", 0);
        mServer.state.cloudConfig.addProperty("suggest_update", 0);
        fetchAndWait(1);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        new VersionChecker(activity.getSupportFragmentManager()).checkVersion();

        assertNull(activity.getSupportFragmentManager().findFragmentByTag("version"));
    }
}
