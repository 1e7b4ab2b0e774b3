package com.global.indiatalk.core.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Runs in the :work_service process and keeps the app alive with its ongoing notification, so
 * the SIP account stays reachable.
 */
public class KeepAliveService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        NotificationHelper.showForegroundNotification(this);
        // Restarted by the system after it is killed.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
