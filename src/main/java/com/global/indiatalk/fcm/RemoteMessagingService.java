/*
 * Receives Firebase Cloud Messaging events. A data message is read for a numeric action code,
 * which is reported and then used to pick a handler; the handler gets the message and a prepared
 * intent that opens HomeActivity. A refreshed token is checked against the cache, stored, and
 * bound to the account through AuthManager. Any failure while handling a message is caught inside
 * handleMessage.
 */
package com.global.indiatalk.fcm;

import DraroTia.NotifyActivityHandler;
import DraroTia.NotifyInviteHandler;
import DraroTia.NotifyRouter;
import DraroTia.NotifyType4Handler;
import DraroTia.NotifyType5Handler;
import DraroTia.NotifyType6Handler;

import TorveRio.FcmTokenKeys;

import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.global.indiatalk.common.auth.AuthManager;
import com.global.indiatalk.common.report.biz.RemotePushReporter;
import com.global.indiatalk.home.HomeActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.bribeza.base.cache.YoloCache;

import java.util.Map;

public class RemoteMessagingService extends FirebaseMessagingService {

    private static final String TAG = NotifyInviteHandler.class.getSimpleName();

    /**
     * Returns early for a null or empty token, or one equal to the value cached under the token
     * key. Otherwise it caches the token under the local-token key and passes it to AuthManager.
     */
    private void saveToken(String token) {
        if (TextUtils.isEmpty(token) || token.equals(YoloCache.getString("sp_key_fcm_" + FcmTokenKeys.token, ""))) {
            return;
        }
        YoloCache.put("sp_key_fcm_" + FcmTokenKeys.localToken, token);
        AuthManager.getInstance().bindFcmToken(getApplicationContext(), token);
    }
    
    /**
     * Builds a job for MessageJobService and schedules it with the Google Play driver.
     * mustSchedule throws on failure instead of returning a result code.
     */
    private void scheduleJob() {
        FirebaseJobDispatcher dispatcher = new FirebaseJobDispatcher(new com.firebase.jobdispatcher.GooglePlayDriver(this));
        dispatcher.mustSchedule(dispatcher.newJobBuilder()
                .setService(MessageJobService.class)
                .setTag("my-job-tag")
                .build());
    }

    private void handleMessage(@NonNull RemoteMessage remoteMessage) {
        try {
            Map<String, String> data = remoteMessage.getData();
            // If key_extra_action is missing or not a decimal integer, parseInt throws
            // NumberFormatException. The catch below absorbs it, so the message is neither
            // reported nor handled.
            int code = Integer.parseInt(data.get("key_extra_action"));
            // The report runs before the switch, so every parsed code is reported, including codes
            // with no handler.
            RemotePushReporter.reportPushAction(getApplicationContext(), 0, code);
            Intent intent = new Intent(this, HomeActivity.class);
            // With CLEAR_TOP, starting HomeActivity reuses an existing instance and finishes the
            // activities above it.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Each known code maps to one handler; for example a payload with key_extra_action
            // "2102" goes to NotifyRouter.routeChat. Unknown codes reach default and get no
            // handling beyond the report.
            switch (code) {
                case 2001:
                    NotifyInviteHandler.handle(getApplicationContext(), intent, remoteMessage, code);
                    break;
                case 2002:
                    NotifyActivityHandler.handle(getApplicationContext(), intent, remoteMessage);
                    break;
                case 2101:
                    NotifyRouter.routeType7(getApplicationContext(), intent, remoteMessage, code);
                    break;
                case 2102:
                    NotifyRouter.routeChat(getApplicationContext(), intent, remoteMessage, code);
                    break;
                case 2006:
                    NotifyType4Handler.handle(getApplicationContext(), intent, remoteMessage, code);
                    break;
                case 2007:
                    NotifyType5Handler.handle(getApplicationContext(), intent, remoteMessage, code);
                    break;
                case 2008:
                    NotifyType6Handler.handle(getApplicationContext(), intent, remoteMessage, code);
                    break;
                default:
                    break;
            }
        } catch (Throwable e) {
            // Malformed payloads are ignored.
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            // Only messages with a non-empty data map are handled; the action code lives in that
            // map.
            handleMessage(remoteMessage);
        }
    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        new StringBuilder().append("Refreshed token: ").append(s);

        saveToken(s);
    }
}
