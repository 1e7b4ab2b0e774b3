/*
 * Shows the persistent service notification, whose tap opens the app's launch action. On Android O
 * and later it creates a low-importance channel, builds the notification and promotes the service
 * to the foreground with it. On older versions it posts the same notification through
 * NotificationManager under the same id. Each branch catches and prints any failure, so the
 * service keeps running without a notification.
 */
package com.global.indiatalk.core.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import global.freecall.core.R;

public class NotificationHelper {



    public static void showForegroundNotification(Service service) {
        // Implicit intent resolved by its action; it carries key_extra_action = 1999 to whichever
        // activity matches.
        Intent intent = new Intent();
        intent.setAction("com.global.free.india.talk.launch_abtalk");
        intent.putExtra("key_extra_action", 1999);

        PendingIntent contentIntent;
        // FLAG_IMMUTABLE exists only from API 23, so older versions use FLAG_UPDATE_CURRENT
        // instead. Request code 0 with an equal intent means repeat calls get the matching
        // PendingIntent back.
        if (Build.VERSION.SDK_INT >= 23) {
            contentIntent = PendingIntent.getActivity(service, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            contentIntent = PendingIntent.getActivity(service, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        Notification notification;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            try {
                // On O and later the channel must exist before posting, or the notification is not
                // shown. Recreating an existing channel id keeps the user's settings, so calling
                // this every time is harmless.
                createChannel(service);

                // Stored in the static builder field, which each call on O and later overwrites.
                builder = new NotificationCompat.Builder(service, "touch_call_channel_01")
                        .setSmallIcon(R.mipmap.ic_small_notification)
                        .setLargeIcon(BitmapFactory.decodeResource(service.getResources(),
                                R.mipmap.indiacall_ic_launcher))
                        .setColor(service.getResources().getColor(R.color.colorPrimary))
                        .setOngoing(true)
                        .setAutoCancel(false)
                        .setContentTitle(service.getResources().getString(R.string.service_notification_title))
                        .setContentText(service.getResources().getString(R.string.service_notification_content))
                        .setContentIntent(contentIntent);

                notification = builder.build();

                // Uses the same id 11 as the older branch, so either path replaces a single
                // notification instead of adding another.
                service.startForeground(11, notification);
            } catch (Throwable xx) {
                xx.printStackTrace();
            }
        } else {

            try {
                NotificationManager notificationManager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
                // This branch only posts the notification. The channel id given to the builder is
                // ignored before O.
                notificationManager.notify(11, new NotificationCompat.Builder(service, "touch_call_channel_01")
                        .setSmallIcon(R.mipmap.ic_small_notification)
                        .setLargeIcon(BitmapFactory.decodeResource(service.getResources(),
                                R.mipmap.indiacall_ic_launcher))
                        .setColor(service.getResources().getColor(R.color.colorPrimary))
                        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                        .setOngoing(true)
                        .setAutoCancel(false)
                        .setContentTitle(service.getResources().getString(R.string.service_notification_title))
                        .setContentText(service.getResources().getString(R.string.service_notification_content))
                        .setContentIntent(contentIntent)
                        .build());
            } catch (Throwable xx) {
                xx.printStackTrace();
            }
        }
    }

    private static void createChannel(Context context) {
        // NotificationChannel exists only from O, so the check guards any caller on older
        // versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            CharSequence name =  "TouchCall Notification";
            // IMPORTANCE_LOW shows the notification without sound. Private lock-screen visibility
            // hides its content on a secure lock screen, and badges are turned off.
            NotificationChannel mChannel = new NotificationChannel("touch_call_channel_01", name, NotificationManager.IMPORTANCE_LOW);
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            mChannel.setShowBadge(false);

            mNotificationManager.createNotificationChannel(mChannel);
        }
    }


    /**
     * Builder from the most recent call on O and later; it is only written and read inside
     * showForegroundNotification.
     */
    private static NotificationCompat.Builder builder;


}
