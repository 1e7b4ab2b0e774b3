/*
 * Checks the permission helper against a Robolectric FragmentActivity: whether a permission is
 * held, that SyraLio sends a request carrying the caller's request code for a permission that is
 * missing, and that handlePermissionResult passes the outcome to the activity's PermissionVM. Each
 * test gets a new activity from setUp. Results are read from the shadow activity's last recorded
 * request or from the view model's LiveData.
 */
package com.global.indiatalk.base.permission;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PermissionUtilsTest {

    private FragmentActivity activity;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so it is in a state where
        // it can request permissions and own view models.
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @Test
    public void asksForAMissingPermissionWithTheCallersCode() {
        // Robolectric grants nothing by default, so RECORD_AUDIO starts out missing; this is the
        // precondition for SyraLio to issue a request at all.
        assertFalse(PermissionUtils.hasPermission(activity, Manifest.permission.RECORD_AUDIO));

        PermissionUtils.SyraLio(activity, "mic", 1, Manifest.permission.RECORD_AUDIO);

        // The shadow records the request instead of showing a system dialog, so its code and
        // permission array are exactly what SyraLio passed on.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.RECORD_AUDIO}, request.requestedPermissions);
    }

    @Test
    public void reportsAGrantedPermission() {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);

        assertTrue(PermissionUtils.hasPermission(activity, Manifest.permission.READ_CONTACTS));
    }

    @Test
    public void answerReachesTheActivitysPermissionVm() {
        // Taken from the same activity's ViewModelProvider, so it is the instance that
        // handlePermissionResult reaches through the activity argument.
        PermissionVM vm = new ViewModelProvider(activity).get(PermissionVM.class);

        PermissionUtils.handlePermissionResult(2, new String[]{Manifest.permission.READ_CONTACTS},
                new int[]{PackageManager.PERMISSION_GRANTED}, activity);
        // A granted answer publishes the request code itself, 2 here.
        assertEquals(Integer.valueOf(2), vm.getPermissionRequestCodeLiveData().getValue());

        PermissionUtils.handlePermissionResult(2, new String[]{Manifest.permission.READ_CONTACTS},
                new int[]{PackageManager.PERMISSION_DENIED}, activity);
        // A denied answer for the same code publishes -1 instead, so observers can tell a refusal
        // from a grant.
        assertEquals(Integer.valueOf(-1), vm.getPermissionRequestCodeLiveData().getValue());
    }
}
