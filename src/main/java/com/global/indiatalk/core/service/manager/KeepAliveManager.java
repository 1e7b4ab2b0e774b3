package com.global.indiatalk.core.service.manager;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.global.indiatalk.core.service.KeepAliveService;
import com.global.indiatalk.core.service.ServiceConstants;

/**
 * Starts the keep-alive service (see ServiceConstants.WORK_PROCESS_NAME).
 */
public class KeepAliveManager {

    public static final KeepAliveManager INSTANCE = new KeepAliveManager();

    private KeepAliveManager() {
    }

    public void startKeepAliveService(Context context) {
        Intent intent = new Intent(context, KeepAliveService.class);
        intent.setAction(context.getPackageName() + ServiceConstants.ACTION_JACK_SERVICE);
        try {
            // From O on, a service started from the background must be a foreground service.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
