/*
 * Starts the service through KeepAliveManager, then runs that same Intent through Robolectric's
 * service controller and inspects the foreground notification it posted: its ongoing flag, its
 * title and the action of the Intent its tap fires.
 */
package com.global.indiatalk.core.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;

import com.global.indiatalk.core.service.manager.KeepAliveManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Home starts the keep-alive service, which goes to the foreground with its ongoing notification. */
@RunWith(RobolectricTestRunner.class)
public class KeepAliveServiceTest {

    @Test
    public void startedServiceShowsOngoingForegroundNotification() {
        Application app = RuntimeEnvironment.getApplication();
        KeepAliveManager.INSTANCE.startKeepAliveService(app);

        // getNextStartedService returns the Intent the manager passed to the application, which
        // shows that the start went to KeepAliveService.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(KeepAliveService.class.getName(), started.getComponent().getClassName());

        // create followed by startCommand with flags 0 and start id 1 follows the system's start
        // sequence, so onStartCommand has run before the notification is read.
        KeepAliveService service = Robolectric.buildService(KeepAliveService.class, started)
                .create().startCommand(0, 1).get();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertNotNull(notification);
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        assertEquals(app.getString(global.freecall.core.R.string.service_notification_title),
                shadowOf(notification).getContentTitle().toString());
        assertEquals("com.global.free.india.talk.launch_abtalk",
                shadowOf(notification.contentIntent).getSavedIntent().getAction());
    }
}
