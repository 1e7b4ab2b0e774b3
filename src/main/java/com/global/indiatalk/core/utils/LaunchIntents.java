/*
 * Builds intents that carry an incoming call id under an action prefixed with the package name.
 * One method hands its intent to a missed-call notification and the other starts an activity with
 * it.
 */
package com.global.indiatalk.core.utils;

import android.content.Context;
import android.content.Intent;

public class LaunchIntents {
    public static final String PACKAGE_NAME = "com.global.free.india.talk" ;
    public static final String ACTION_LAUNCH_ABTALK = PACKAGE_NAME + ".launch_abtalk";
    public static final String ACTION_RECEIVE_ABTALK = PACKAGE_NAME + ".launch_receive_abtalk";

    public static final String EXTRA_INCOMING_CALL_ID = "extra_name_for_incoming_call_id";


    public static void sendIncomingCallIntent(Context context, String callId) {
        Intent intent = new Intent();
        intent.setAction(ACTION_RECEIVE_ABTALK);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The id is stored as a String here, while sendIncomingCallIntentWithId stores an int
        // under the same key, so the reader must use the matching getter.
        intent.putExtra(EXTRA_INCOMING_CALL_ID, callId);
        SyroVex.NotificationHelper.showMissedCallNotification(context, intent , 4, callId);
    }

    public static void sendIncomingCallIntentWithId(Context context , int callId){
        // A null context returns without building or starting anything.
        if (context == null) return;
        Intent intent = new Intent();
        intent.setAction(ACTION_RECEIVE_ABTALK);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(EXTRA_INCOMING_CALL_ID, callId);
        com.global.indiatalk.base.util.ActivityLauncher.start(context, intent);
    }
}
