/*
 * Robolectric tests of push handling. The first test feeds each message kind to
 * RemoteMessagingService.onMessageReceived and checks the notification posted under tag "credit":
 * its id, channel, target activity and action extra. It then replays taps by building HomeActivity
 * from each saved intent and checks where Home routes: a dialog, a fragment, or a started
 * activity. The second test checks that NotificationHelper posts a gated notification only while a
 * signed-in user has its switch on. Notifications pile up in the shadow NotificationManager within
 * a test, so the count checks depend on what that test posted.
 */
package DraroTia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.bribeza.base.auth.BaseAuthManager;
import com.bribeza.base.auth.bean.User;
import com.google.firebase.messaging.RemoteMessage;

import android.os.Looper;
import android.os.Parcel;

import com.global.indiatalk.credit.CreditResultDialog;
import com.global.indiatalk.fcm.RemoteMessagingService;
import com.global.indiatalk.home.HomeActivity;
import com.global.indiatalk.message.MessageActivity;

import java.time.Duration;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;

import SyroVex.NotificationHelper;

/**
 * Push messages through RemoteMessagingService, the DraroTia handlers and NotificationHelper, and
 * their taps through HomeActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    /**
     * The application context, shared by the service, the helper and the shadow notification
     * manager.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The shadow records each posted notification by tag and id, which lets the tests look them up
     * and count them.
     */
    private ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /**
     * Targets Home by class name with FLAG_ACTIVITY_CLEAR_TOP, as an app's own intent to Home
     * would.
     */
    private static Intent homeIntent(Context context) {
        return new Intent().setClassName(context, "com.global.indiatalk.home.HomeActivity")
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    private static RemoteMessage message(int action) {
        return new RemoteMessage.Builder("app")
                .addData("key_extra_action", String.valueOf(action))
                .addData("key_fcm_title", "Title " + action)
                .addData("key_fcm_desc", "Desc " + action)
                .addData("key_fcm_invite_user", "98765")
                .addData("key_fcm_invite_credit", "10")
                .addData("key_fcm_invite_count", "2")
                .addData("key_fcm_msg_from", "111")
                .addData("key_fcm_msg_to", "222")
                .build();
    }

    /**
     * Opens Home with the intent the notification carries, as a tap does: the system hands it
     * over in a Parcel.
     */
    private HomeActivity tap(int id) {
        // Writing the saved intent to a Parcel and reading it back hands Home a copy that went
        // through parcelling, as a real delivery does, not the object the notification holds.
        Parcel parcel = Parcel.obtain();
        shadowOf(notifications().getNotification("credit", id).contentIntent).getSavedIntent()
                .writeToParcel(parcel, 0);
        // The read position must be rewound to the start before the intent can be rebuilt from the
        // bytes just written.
        parcel.setDataPosition(0);
        Intent delivered = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        ShadowChoreographer.setPaused(true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, delivered).setup().get();
        // Advances the paused main looper by two seconds so work that Home posts or delays within
        // that window, such as the routing, runs before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return home;
    }

    /**
     * Each kind the messaging service receives posts one notification (id = the kind's type) whose
     * tap opens Home with its action, and Home routes it.
     */
    @Test
    public void eachKindPostsItsNotificationAndItsTapRoutesHome() throws Exception {
        // The server is shut down in finally, so a failing assertion does not leave it running for
        // later tests.
        BackendServer server = new BackendServer(context);
        server.start();
        try {
            // A user the server knows: Home signs out a user whose requests it refuses.
            com.global.indiatalk.auth.AuthTestSupport.loginVisitor();
            // Sign-in comes first because, as the comment above notes, Home signs out a user the
            // server refuses.
            RemoteMessagingService service = Robolectric.setupService(RemoteMessagingService.class);
            // action received, notification id, action the tap hands to Home
            int[][] kinds = {{2001, 1, 2001}, {2002, 3, 2003}, {2006, 4, 2006}, {2007, 5, 2007},
                    {2008, 6, 2008}, {2101, 7, 2101}, {2102, 8, 2102}};
            // Each kind is checked right after it is sent. Kind 2002 is the only row whose tap
            // action (2003) differs from the received action, and no kind uses id 2.
            for (int[] kind : kinds) {
                service.onMessageReceived(message(kind[0]));
                Notification notification = notifications().getNotification("credit", kind[1]);
                assertNotNull("no notification for " + kind[0], notification);
                assertEquals("channel_id_google", notification.getChannelId());
                Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
                assertEquals(HomeActivity.class.getName(), opened.getComponent().getClassName());
                assertEquals(kind[2], opened.getIntExtra("key_extra_action", 0));
            }
            // Seven notifications for seven kinds shows that the distinct ids kept any kind from
            // replacing another and that nothing extra was posted.
            assertEquals(kinds.length, notifications().size());
            // The notification text comes from the message's key_fcm_desc field.
            assertEquals("Desc 2006", notifications().getNotification("credit", 4)
                    .extras.getString(Notification.EXTRA_TEXT));

            // Invite: the reward dialog.
            tap(1);
            // tap(1) replays kind 2001's notification.
            assertTrue(ShadowDialog.getLatestDialog() instanceof CreditResultDialog);
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            // Activity: its dialog.
            assertNotNull(tap(3).getSupportFragmentManager().findFragmentByTag("activities"));
            // Credit reminder: the credit tab.
            assertTrue(tap(5).getSupportFragmentManager().findFragmentByTag("CreditFragment").isVisible());
            // Chat message: the conversation of my number.
            Intent chat = shadowOf(tap(8)).getNextStartedActivity();
            // tap(8) replays kind 2102, and Home forwards it by starting MessageActivity.
            assertEquals(MessageActivity.class.getName(), chat.getComponent().getClassName());
            // The number passed on is "222", the key_fcm_msg_to value, not the sender "111".
            assertEquals("222", chat.getStringExtra(MessageActivity.EXTRA_KEY_SEC_NUMBER_DO));
        } finally {
            server.shutdown();
        }
    }

    /** Gated notifications need a signed-in user and their switch on. */
    @Test
    public void gatedNotificationFollowsItsSwitch() {
        // A signed-in user is needed before the switch is even consulted.
        User user = new User();
        user.setUid("u1");
        BaseAuthManager.FocusHyphenDissenting.IoAcceptSimplified().RefsAudiblePurchase(user);
        // The test expects switch 3 to govern the notification posted with id 7 below.
        NotificationHelper.setNotifyEnabled(3, false);
        NotificationHelper.showNotification(context, homeIntent(context), 7, "Offer", "Today only");
        // With the switch off, nothing reaches the notification manager.
        assertEquals(0, notifications().size());

        NotificationHelper.setNotifyEnabled(3, true);
        NotificationHelper.showNotification(context, homeIntent(context), 7, "Offer", "Today only");
        // Turning the switch back on lets exactly that one notification through.
        assertEquals(1, notifications().size());
    }
}
