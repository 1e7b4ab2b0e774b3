/*
 * Posts app notifications behind per-action on/off switches kept in YoloCache. Each switch is
 * stored under the prefix plus the action number and reads as true until it is set otherwise.
 * Every switch reads as false while BaseAuthManager.FocusHyphenDissenting.PriceCoursePremature()
 * returns null. Three of the four show methods check their switch before handing off to
 * postNotification. postNotification wraps the intent in a PendingIntent, builds a notification
 * for the running API level, and posts it under the tag "credit" with the request code as its id.
 * cancelCreditNotification removes the one posted with id ACTION_2.
 */
package SyroVex;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.bribeza.base.auth.BaseAuthManager;
import com.bribeza.base.cache.YoloCache;

import global.freecall.common.R;

public class NotificationHelper {

    /**
     * Key prefix for the switches; action 2, for example, is stored as "sp_key_notify_2".
     */
    private final static String SP_KEY_NOTIFY = "sp_key_notify_";

    /**
     * Returns false without reading the cache when PriceCoursePremature() is null. Otherwise it
     * returns the stored flag, which is true for an action never written by setNotifyEnabled.
     */
    public static boolean isNotifyEnabled(Context context, int action) {
        if (BaseAuthManager.FocusHyphenDissenting.PriceCoursePremature() == null) {
            return false;
        }
        return YoloCache.getBoolean(SP_KEY_NOTIFY + action, true);
    }

    /**
     * Writes the same key that isNotifyEnabled reads; unlike the read, the write does not depend
     * on PriceCoursePremature().
     */
    public static void setNotifyEnabled(int action, boolean enabled) {
        YoloCache.put(SP_KEY_NOTIFY + action, enabled);
    }

    /**
     * Gated by the ACTION_1 switch. requestCode serves both as the PendingIntent request code and
     * as the notification id, so reusing a value replaces the earlier invite notification.
     */
    public static void showInviteSuccessNotification(Context context, Intent intent,
                                                     String invitePhone, int totalInviteCount,
                                                     int totalRewardCredit, int requestCode) {
        if (!isNotifyEnabled(context, NotificationConstants.ACTION_1)) {
            return;
        }
        String desc = context.getResources().getString(R.string.invite_notify_successful_desc,
                invitePhone, String.valueOf(totalRewardCredit));
        postNotification(context,
                intent,
                requestCode,
                context.getResources().getString(R.string.notify_invite_successful_title),
                desc);
    }

    public static void showCreditNotification(Context context, Intent intent) {
        if (!isNotifyEnabled(context, NotificationConstants.ACTION_2)) {
            return;
        }
        // These changes go onto the caller's own Intent object before it is wrapped, so the
        // launched activity sees key_extra_action = 2004.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("key_extra_action", 2004);
        String desc = context.getResources().getString(R.string.credit_notify_desc);
        // ACTION_2 doubles as the request code and the notification id; that is the id
        // cancelCreditNotification removes.
        postNotification(
                context,
                intent,
                NotificationConstants.ACTION_2,
                context.getResources().getString(R.string.credit_notify_title),
                desc);
    }

    public static void cancelCreditNotification(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null) {
            return;
        }
        // Tag and id must both match the post made by showCreditNotification: tag "credit", id
        // ACTION_2 (2).
        notificationManager.cancel("credit", NotificationConstants.ACTION_2);
    }

    /**
     * Posts without consulting any switch, so callers do the gating. The whole body runs inside
     * one try that catches Throwable, so a missing service or resource only prints a stack trace
     * and no notification appears.
     */
    public static void postNotification(Context context,
                                        Intent intent,
                                        int requestCode,
                                        String titleContent,
                                        String desc) {

        try {


            PendingIntent pendingIntent;
            // FLAG_IMMUTABLE is added from API 23. With FLAG_UPDATE_CURRENT, a repeat call with
            // the same request code and an equal intent replaces the extras of the existing
            // PendingIntent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                pendingIntent = PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            } else {
                pendingIntent = PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            }

            // Only the pre-26 builder applies this sound; on API 26 and up, sound follows the
            // channel.
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            Resources res = context.getResources();
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            Notification notification1;
            if (Build.VERSION.SDK_INT >= 26) {
                // The channel is created on every post at IMPORTANCE_LOW. Creating an existing id
                // again does not change the importance that the user or an earlier call set.
                NotificationChannel channel0 = new NotificationChannel(NotificationConstants.CHANNEL_ID, NotificationConstants.CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW);
                notificationManager.createNotificationChannel(channel0);
                // The empty channel id passed here is replaced by the setChannelId call just
                // below.
                Notification.Builder builder = new Notification.Builder(context, "");
                builder.setChannelId(NotificationConstants.CHANNEL_ID)
                        .setSmallIcon(R.mipmap.ic_small_notification)
                        .setLargeIcon(BitmapFactory.decodeResource(res, R.mipmap.indiacall_ic_launcher))
                        .setContentTitle(titleContent)
                        .setContentText(desc)
                        .setStyle(new Notification.BigTextStyle().bigText(desc))
                        .setColor(res.getColor(R.color.colorPrimary))
                        .setAutoCancel(true)
                        .setOngoing(false)
                        .setContentIntent(pendingIntent);
                notification1 = builder.build();
            } else {
                // Below API 26 there are no channels, so sound, priority and lights are set on the
                // notification itself.
                NotificationCompat.Builder notification = new NotificationCompat.Builder(context, "")
                        .setSmallIcon(R.mipmap.ic_small_notification)
                        .setLargeIcon(BitmapFactory.decodeResource(res, R.mipmap.indiacall_ic_launcher))
                        .setContentTitle(titleContent)
                        .setContentText(desc)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(desc))
                        .setColor(res.getColor(R.color.colorPrimary))
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                        .setOngoing(false)
                        .setContentIntent(pendingIntent)
                        .setDefaults(NotificationCompat.DEFAULT_LIGHTS);
                notification1 = notification.build();
                // Has the same effect as setAutoCancel(true) above, set directly on the flags
                // field.
                notification1.flags |= Notification.FLAG_AUTO_CANCEL;
            }
            // A post with the same tag and id replaces the earlier one; for example, two invite
            // notifications that both use requestCode 7 leave only one visible.
            notificationManager.notify("credit", requestCode, notification1);

        } catch (Throwable error) {
            error.printStackTrace();
        }

    }

    public static void showNotification(final Context context, final Intent intent, int requestCode, String title, String body) {

        // Gated by the ACTION_3 switch; the title and body are used exactly as passed.
        if (!isNotifyEnabled(context, NotificationConstants.ACTION_3)) {
            return;
        }

        postNotification(context, intent, requestCode, title, body);

    }

    public static void showMissedCallNotification(Context context, Intent intent, int requestCode, String pureSimpleNum) {

        // No switch is checked here, so this posts even when PriceCoursePremature() is null. The
        // number becomes the title and a fixed string becomes the text.
        postNotification(context, intent, requestCode, pureSimpleNum, context.getString(R.string.second_number_missed_call));

    }

}
