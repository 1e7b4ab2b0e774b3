package DraroTia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.bribeza.base.auth.BaseAuthManager;
import com.bribeza.base.auth.bean.User;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import SyroVex.NotificationHelper;

/**
 * Push messages through the DraroTia handlers and NotificationHelper. The intent is the one
 * RemoteMessagingService hands over (HomeActivity, CLEAR_TOP); that service builds once HomeActivity
 * does.
 */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    private static Intent homeIntent(Context context) {
        return new Intent().setClassName(context, "com.global.indiatalk.home.HomeActivity")
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Test
    public void titleAndDescMessagePostsANotificationThatOpensHomeWithItsAction() {
        RemoteMessage message = new RemoteMessage.Builder("app")
                .addData("key_extra_action", "2006")
                .addData("key_fcm_title", "Free minutes")
                .addData("key_fcm_desc", "Call now")
                .build();

        NotifyType4Handler.handle(context, homeIntent(context), message, 2006);

        Notification notification = notifications().getNotification("credit", 4);
        assertNotNull(notification);
        assertEquals("channel_id_google", notification.getChannelId());
        assertEquals("Free minutes", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Call now", notification.extras.getString(Notification.EXTRA_TEXT));
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals("com.global.indiatalk.home.HomeActivity", opened.getComponent().getClassName());
        assertEquals(2006, opened.getIntExtra("key_extra_action", 0));
    }

    /** Gated notifications need a signed-in user and their switch on. */
    @Test
    public void gatedNotificationFollowsItsSwitch() {
        User user = new User();
        user.setUid("u1");
        BaseAuthManager.FocusHyphenDissenting.IoAcceptSimplified().RefsAudiblePurchase(user);
        NotificationHelper.setNotifyEnabled(3, false);
        NotificationHelper.showNotification(context, homeIntent(context), 7, "Offer", "Today only");
        assertEquals(0, notifications().size());

        NotificationHelper.setNotifyEnabled(3, true);
        NotificationHelper.showNotification(context, homeIntent(context), 7, "Offer", "Today only");
        assertEquals(1, notifications().size());
    }
}
