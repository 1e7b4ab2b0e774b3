/*
 * Finds the activities that can handle an intent and starts a chosen one without letting failures
 * reach the caller. A caller can list candidates with getResolveActivities, then pass one
 * ResolveInfo to startResolvedActivity. That method pins a copy of the intent to the chosen
 * component and hands it to startActivitySafely, which reports success as a boolean.
 */
package com.global.indiatalk.common.invite;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.List;

public class IntentLauncher {

    public static List<ResolveInfo> getResolveActivities(Context context, Intent intent, int flags) {
        List<ResolveInfo> resolveInfos = null;
        PackageManager pm = context.getPackageManager();
        try {
            // If the package manager throws a RuntimeException, an empty list is returned instead,
            // so callers can iterate without a null check.
            resolveInfos = pm.queryIntentActivities(intent, flags);
        } catch (RuntimeException e) {
            resolveInfos = new ArrayList<ResolveInfo>();
        }

        return resolveInfos;
    }

    public static Intent buildComponentIntent(Intent oriIntent, ResolveInfo ri) {
        // A copy is made, so the caller's intent keeps its original component and flags.
        Intent intent = new Intent(oriIntent);
        // A null ResolveInfo leaves the component unset, so the system resolves the target as
        // usual.
        if (ri != null) {
            intent.setComponent(new ComponentName(ri.activityInfo.applicationInfo.packageName, ri.activityInfo.name));
        }
        // FLAG_ACTIVITY_FORWARD_RESULT passes any result reply on to the activity that started the
        // caller.
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT | Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP);
        return intent;
    }

    public static void startResolvedActivity(Context context, Intent oriIntent, ResolveInfo ri) {
        Intent intent = buildComponentIntent(oriIntent, ri);
        startActivitySafely(context, intent);
    }

    public static boolean startActivitySafely(Context context, Intent intent) {
        try {
            com.global.indiatalk.base.util.ActivityLauncher.start(context, intent);
            // Returns false if the start throws anything at all, including Errors.
            return true;
        } catch (Throwable e) {
            //What ever happened and catch Throwable anyway
        }
        return false;
    }
}
