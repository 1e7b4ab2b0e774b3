/*
 * Checks installation by asking the PackageManager for the package's info: a lookup that succeeds
 * means installed, and NameNotFoundException means not.
 */
package com.telsavio.telsavio.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

/**
 * Installed-app check.
 */
public class InstalledApps {

    /**
     * True when the package is installed on the device.
     */
    public static boolean isInstalled(Context context, String pkg) {
        // A null context or an empty package name gives false without any lookup.
        if (context == null || TextUtils.isEmpty(pkg)) {
            return false;
        }
        try {
            // Flags 0 ask for no extra data, since only whether the lookup succeeds matters.
            context.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
