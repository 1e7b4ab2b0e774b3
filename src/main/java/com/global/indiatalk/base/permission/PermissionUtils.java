package com.global.indiatalk.base.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Checks and requests runtime permissions. Results come back through PermissionCallbacks, and
 * a fully granted request code is also posted to the activity's PermissionVM.
 */
public class PermissionUtils {

    public interface PermissionCallbacks {
        void onPermissionGranted(int requestCode, List<String> perms);

        void onPermissionDenied(int requestCode, List<String> perms);
    }

    public static boolean hasPermission(Context context, String... perms) {
        if (context == null) {
            return false;
        }
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Requests the permissions that are still missing. When the system says the user should see
     * why, the rationale is shown first; declining it reports the permissions as denied.
     */
    public static void SyraLio(final Activity activity, String rationale, final int requestCode, final String... perms) {
        if (hasPermission(activity, perms)) {
            handlePermissionResult(requestCode, perms, grantedResults(perms.length), activity);
            return;
        }
        if (!shouldShowRationale(activity, Arrays.asList(perms))) {
            ActivityCompat.requestPermissions(activity, perms, requestCode);
            return;
        }
        PermissionDialogConfig config = new PermissionDialogConfig(android.R.string.ok, android.R.string.cancel,
                rationale, requestCode, perms);
        config.createDialog(activity, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    ActivityCompat.requestPermissions(activity, perms, requestCode);
                } else if (activity instanceof PermissionCallbacks) {
                    ((PermissionCallbacks) activity).onPermissionDenied(requestCode, Arrays.asList(perms));
                }
                // A refused rationale ends the request as a denial does, so no observer waits on.
                if (which != DialogInterface.BUTTON_POSITIVE && activity instanceof FragmentActivity) {
                    new ViewModelProvider((FragmentActivity) activity).get(PermissionVM.class)
                            .getPermissionRequestCodeLiveData().setValue(-1);
                }
            }
        }).show();
    }

    public static boolean shouldShowRationale(Activity activity, List<String> perms) {
        for (String perm : perms) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, perm)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Opens this app's system settings page, where denied permissions can be granted; the
     * return comes back to onActivityResult with requestCode.
     */
    public static void requestPermissionsAgain(Activity activity, int requestCode) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Explains that permissions were denied; the positive button leads to the app settings.
     */
    public static void showRationaleDialog(final Activity activity, String content, String title,
                                           String positive, String negative, final int requestCode) {
        new AlertDialog.Builder(activity)
                .setCancelable(false)
                .setTitle(title)
                .setMessage(content)
                .setPositiveButton(positive, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        requestPermissionsAgain(activity, requestCode);
                    }
                })
                .setNegativeButton(negative, null)
                .show();
    }

    /**
     * Splits the result into granted and denied lists for the receiver. When every permission is
     * granted and the receiver is a FragmentActivity, the request code is posted to its
     * PermissionVM; a denial posts -1.
     */
    public static void handlePermissionResult(int requestCode, @NonNull String[] permissions,
                                              @NonNull int[] grantResults, Object receiver) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        if (receiver instanceof PermissionCallbacks) {
            if (!granted.isEmpty()) {
                ((PermissionCallbacks) receiver).onPermissionGranted(requestCode, granted);
            }
            if (!denied.isEmpty()) {
                ((PermissionCallbacks) receiver).onPermissionDenied(requestCode, denied);
            }
        }
        if (receiver instanceof FragmentActivity && permissions.length > 0) {
            PermissionVM vm = new ViewModelProvider((FragmentActivity) receiver).get(PermissionVM.class);
            vm.getPermissionRequestCodeLiveData().setValue(denied.isEmpty() ? requestCode : -1);
        }
    }

    private static int[] grantedResults(int count) {
        int[] results = new int[count];
        Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        return results;
    }
}
