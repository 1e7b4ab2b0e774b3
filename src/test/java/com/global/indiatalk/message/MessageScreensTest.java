/*
 * Drives the second-number screens end to end. A HomeActivity launched with a notification's
 * extras starts MessageActivity, a tapped row starts MessageChatListActivity, and the chat sends
 * through a BackendServer started for each test. Robolectric only records started activities, so
 * each started intent is taken with nextStarted and launched with launch. launch keeps every
 * controller in opened for tearDown to destroy. setUp logs in a visitor and plants two received
 * conversations, older then newer, for the user's number. Tests then add messages, set the wallet,
 * or fire a push through RemoteMessagingService and hand the resulting start to the front screen
 * with deliver.
 */
package com.global.indiatalk.message;

import static com.global.indiatalk.auth.AuthTestSupport.onScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bribeza.base.auth.BaseAuthManager;
import com.global.indiatalk.R;
import com.global.indiatalk.fcm.RemoteMessagingService;
import com.global.indiatalk.home.HomeActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import backend.CreditEndpoints;
import backend.MessageEndpoints;

/**
 * The second-number screens as a tapped message notification opens them: Home starts the
 * conversation list of the user's number, a row opens its chat, and the chat sends.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageScreensTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private BackendServer server;
    private MessageEndpoints numbers;
    private String uid;
    private String myNumber;
    /**
     * Holds every controller created by launch or deliver. tearDown destroys them, so no screen
     * outlives its test.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Endless loading animations get a frame only when the clock moves.
        ShadowChoreographer.setPaused(true);
        server = new BackendServer(app);
        server.start();
        numbers = MessageEndpoints.of(server);
        BaseAuthManager.FocusHyphenDissenting.IoAcceptSimplified().RefsAudiblePurchase(null);
        BaseAuthManager.FocusHyphenDissenting.IoAcceptSimplified().loginVisitor();
        // waitFor's result is not checked here; the next line fails if login has not completed.
        waitFor(() -> BaseAuthManager.FocusHyphenDissenting.PriceCoursePremature() != null);
        uid = BaseAuthManager.FocusHyphenDissenting.PriceCoursePremature().getUid();
        // The number assigned to this uid; every planted message and notification targets it.
        myNumber = numbers.numberOf(uid);
        numbers.receive(myNumber, "+919876543210", "older", 1700000000000L);
        // This newer conversation is the one opened as the newest and looked up later as c2.
        numbers.receive(myNumber, "+12025550123", "hello", 1700000100000L);
    }

    @After
    public void tearDown() throws Exception {
        // Closing the screens clears their view models, which leave MessageDataManager.
        for (ActivityController<?> controller : opened) {
            controller.destroy();
        }
        server.shutdown();
        // Home's ad managers start as in a new process in the next test.
        com.global.indiatalk.credit.ScreenTestSupport.newProcess();
    }



    private static boolean waitFor(BooleanSupplier condition) {
        // Polls through AuthTestSupport.idleUntil for up to five seconds and returns whether the
        // condition came true. Callers that depend on it wrap the call in assertTrue.
        return com.global.indiatalk.auth.AuthTestSupport.idleUntil(condition, 5000);
    }

    private static Intent nextStarted(Activity activity) {
        // Waits for a start to be recorded, then takes it off the queue, so the next call sees the
        // following start.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing started", next);
        return next;
    }

    private <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup runs the activity through create, start and resume before the test touches its
        // views.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** The list screen as Home opens it for a tapped notification of a message to my number. */
    private MessageActivity openListFromNotification() {
        // The extras a notification carries: action 2102, direction 0, to my number, from the
        // sender.
        Intent tapped = new Intent(app, HomeActivity.class)
                .putExtra("key_extra_action", 2102)
                .putExtra("key_fcm_msg_direction", 0)
                .putExtra("key_fcm_msg_to", myNumber)
                .putExtra("key_fcm_msg_from", "+12025550123");
        HomeActivity home = launch(HomeActivity.class, tapped);
        // Home does not show the list itself; it starts MessageActivity, which is checked by class
        // name below.
        Intent list = nextStarted(home);
        assertEquals(MessageActivity.class.getName(), list.getComponent().getClassName());
        return launch(MessageActivity.class, list);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static RecyclerView rows(Activity activity, int id, int count) {
        RecyclerView list = activity.findViewById(id);
        // Waits for exactly count laid-out children. The failure message shows the count seen
        // before the wait began.
        assertTrue("rows: " + list.getChildCount(), waitFor(() -> list.getChildCount() == count));
        return list;
    }

    /** Opens the newest conversation of the list. */
    private MessageChatListActivity openNewestChat() {
        MessageActivity listScreen = openListFromNotification();
        RecyclerView list = rows(listScreen, R.id.recycler_message_list, 2);
        // Row 0 is the newest conversation, the one from +12025550123.
        list.getChildAt(0).performClick();
        return launch(MessageChatListActivity.class, nextStarted(listScreen));
    }

    @Test
    public void aTappedNotificationListsMyNumbersConversationsNewestFirst() {
        MessageActivity listScreen = openListFromNotification();

        RecyclerView list = rows(listScreen, R.id.recycler_message_list, 2);
        assertEquals("hello", text(list.getChildAt(0), R.id.tv_message_preview_message));
        assertEquals("older", text(list.getChildAt(1), R.id.tv_message_preview_message));
        // The empty-state layout stays hidden once rows exist.
        assertEquals(View.GONE, listScreen.findViewById(R.id.no_record_record_linearLayout).getVisibility());
    }

    @Test
    public void aPushForMyNumberRefreshesTheOpenListWithTheNewConversation() {
        MessageActivity listScreen = openListFromNotification();
        rows(listScreen, R.id.recycler_message_list, 2);
        // The new message is stored on the server before the push, so the refresh that the push
        // leads to can find it.
        numbers.receive(myNumber, "+447700900123", "new one", 1700000300000L);

        // Push data values are strings; 2102 comes back as an int extra on the started intent.
        Robolectric.setupService(RemoteMessagingService.class).onMessageReceived(new RemoteMessage.Builder("app")
                .addData("key_extra_action", "2102")
                .addData("key_fcm_msg_from", "+447700900123")
                .addData("key_fcm_msg_to", myNumber)
                .addData("key_fcm_desc", "new one")
                .build());
        // The list is in front, so the message comes to it instead of a notification.
        Intent redelivered = nextStarted(listScreen);
        assertEquals(2102, redelivered.getIntExtra("key_extra_action", 0));
        // deliver fails the test if a second list opens instead of the front one taking the
        // intent.
        deliver(listScreen, redelivered);

        RecyclerView list = rows(listScreen, R.id.recycler_message_list, 3);
        // Three rows now, with the new conversation at the top.
        assertEquals("new one", text(list.getChildAt(0), R.id.tv_message_preview_message));
    }

    @Test
    public void aPushWhileTheChatIsOpenAddsTheMessageAtTheBottom() {
        MessageChatListActivity chat = openNewestChat();
        rows(chat, R.id.recycler_chat_list, 1);

        Robolectric.setupService(RemoteMessagingService.class).onMessageReceived(new RemoteMessage.Builder("app")
                .addData("key_extra_action", "2102")
                .addData("key_fcm_msg_from", "+12025550123")
                .addData("key_fcm_msg_to", myNumber)
                .addData("key_fcm_desc", "are you there?")
                .build());
        // The chat in front takes the start itself instead of a second, blank chat opening on it.
        deliver(chat, nextStarted(chat));

        RecyclerView messages = rows(chat, R.id.recycler_chat_list, 2);
        // Index 1 is the bottom row, below hello.
        assertEquals("are you there?", text(messages.getChildAt(1), R.id.tv_chat_content));
    }

    /** Hands the start to the screen in front as the system does; fails when a second screen opens. */
    private void deliver(Activity front, Intent started) {
        ActivityController<?> other;
        // AuthTestSupport.deliver returns a controller when the start opened another screen and
        // null when the front screen took it. Exceptions become assertion errors.
        try {
            other = com.global.indiatalk.auth.AuthTestSupport.deliver(front, started);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        if (other != null) {
            // Added before failing, so tearDown still destroys it.
            opened.add(other);
            throw new AssertionError("a second " + front.getClass().getSimpleName() + " opened");
        }
    }

    @Test
    public void openingAConversationShowsItsMessages() {
        numbers.receive(myNumber, "+12025550123", "are you there?", 1700000200000L);

        MessageChatListActivity chat = openNewestChat();

        RecyclerView messages = rows(chat, R.id.recycler_chat_list, 2);
        assertEquals("hello", text(messages.getChildAt(0), R.id.tv_chat_content));
        assertEquals("are you there?", text(messages.getChildAt(1), R.id.tv_chat_content));
    }

    @Test
    public void aLongConversationOpensAtItsNewestPage() {
        for (int i = 1; i <= MessageEndpoints.PAGE + 5; i++) {
            // PAGE + 5 messages on top of hello, each a second apart, so the conversation runs
            // past one page.
            numbers.receive(myNumber, "+12025550123", "m" + i, 1700000100000L + i * 1000L);
        }

        MessageChatListActivity chat = openNewestChat();

        RecyclerView messages = chat.findViewById(R.id.recycler_chat_list);
        // The adapter holds exactly PAGE items, the newest page rather than the oldest.
        assertTrue(waitFor(() -> messages.getAdapter().getItemCount() == MessageEndpoints.PAGE));
        String last = "m" + (MessageEndpoints.PAGE + 5);
        // The last visible child must be the newest message, m(PAGE+5), so the list has opened
        // scrolled to its bottom.
        assertTrue(waitFor(() -> messages.getChildCount() > 0 && last.equals(
                text(messages.getChildAt(messages.getChildCount() - 1), R.id.tv_chat_content))));
    }

    @Test
    public void sendingATextAddsItToTheChatAndPaysForItOnTheServer() {
        CreditEndpoints.of(server).wallet(uid).credit = 10;
        MessageChatListActivity chat = openNewestChat();
        rows(chat, R.id.recycler_chat_list, 1);

        ((EditText) chat.findViewById(R.id.et_send_message)).setText("  hi back ");
        chat.findViewById(R.id.tv_send_message).performClick();

        RecyclerView messages = rows(chat, R.id.recycler_chat_list, 2);
        // The sent text is trimmed, so "  hi back " shows as "hi back".
        assertEquals("hi back", text(messages.getChildAt(1), R.id.tv_chat_content));
        // The input box is cleared after the send.
        assertEquals("", ((EditText) chat.findViewById(R.id.et_send_message)).getText().toString());
        // Once the server answers, the row shows its cost instead of the spinner.
        assertTrue(waitFor(() -> rows(chat, R.id.recycler_chat_list, 2).getChildAt(1)
                .findViewById(R.id.ll_send_credit).getVisibility() == View.VISIBLE));
        // Index 1, because hello is message 0 of c2.
        MessageEndpoints.Sms sent = numbers.conversations.get("c2").messages.get(1);
        assertEquals("hi back", sent.body);
        assertEquals(10 - MessageEndpoints.SEND_CREDIT, CreditEndpoints.of(server).wallet(uid).credit);
    }

    @Test
    public void aNewMessageGoesToTheNumberTypedInTheRegionShown() {
        CreditEndpoints.of(server).wallet(uid).credit = 10;
        MessageActivity listScreen = openListFromNotification();
        // The right toolbar button starts a blank chat for a new number.
        listScreen.findViewById(R.id.tb_rl_right_layout).performClick();
        MessageChatListActivity chat = launch(MessageChatListActivity.class, nextStarted(listScreen));

        assertTrue(waitFor(() -> onScreen(chat.findViewById(R.id.et_number_input_view))
                && onScreen(chat.findViewById(R.id.tv_send_message))));
        ((EditText) chat.findViewById(R.id.et_number_input_view)).setText("9876500001");
        ((EditText) chat.findViewById(R.id.et_send_message)).setText("hello new friend");
        chat.findViewById(R.id.tv_send_message).performClick();

        assertTrue(waitFor(() -> server.calls.stream().anyMatch(c -> "number/send_sms".equals(c.path))));
        // The typed 9876500001 must be stored as +919876500001, which has the region's +91
        // prefixed.
        assertTrue(waitFor(() -> numbers.conversations.values().stream().anyMatch(c ->
                "+919876500001".equals(c.otherNumber) && "hello new friend".equals(c.messages.get(0).body))));
        RecyclerView messages = rows(chat, R.id.recycler_chat_list, 1);
        assertEquals("hello new friend", text(messages.getChildAt(0), R.id.tv_chat_content));
    }

    @Test
    public void withTooFewCreditsTheSendFailsAndOffersCredits() {
        CreditEndpoints.of(server).wallet(uid).credit = 1;
        MessageChatListActivity chat = openNewestChat();
        rows(chat, R.id.recycler_chat_list, 1);

        ((EditText) chat.findViewById(R.id.et_send_message)).setText("hi back");
        chat.findViewById(R.id.tv_send_message).performClick();

        View bar = chat.findViewById(R.id.rl_insufficient_credit);
        // onScreen is checked as well as VISIBLE, so a visible bar laid out off screen does not
        // pass.
        assertTrue(waitFor(() -> bar.getVisibility() == View.VISIBLE && onScreen(bar)));
        // The row is marked failed and offers a retry, with its word.
        assertTrue(waitFor(() -> onScreen(rows(chat, R.id.recycler_chat_list, 2).getChildAt(1)
                .findViewById(R.id.img_send_retry))));
        assertTrue(onScreen(rows(chat, R.id.recycler_chat_list, 2).getChildAt(1).findViewById(R.id.tv_send_retry)));
        // c2 still holds only hello; the refused send stored nothing.
        assertEquals(1, numbers.conversations.get("c2").messages.size());
        // The bar leads to the credits tab of Home.
        bar.performClick();
        // Only the action extra is checked, not the started component.
        assertEquals(1005, nextStarted(chat).getIntExtra("key_extra_action", 0));
    }

    @Test
    public void aFailedMessageIsSentAgainByItsRetry() {
        CreditEndpoints.of(server).wallet(uid).credit = 1;
        MessageChatListActivity chat = openNewestChat();
        rows(chat, R.id.recycler_chat_list, 1);
        ((EditText) chat.findViewById(R.id.et_send_message)).setText("hi back");
        chat.findViewById(R.id.tv_send_message).performClick();
        assertTrue(waitFor(() -> rows(chat, R.id.recycler_chat_list, 2).getChildAt(1)
                .findViewById(R.id.img_send_retry).getVisibility() == View.VISIBLE));

        // The credit is raised before the retry, so the second attempt is paid for.
        CreditEndpoints.of(server).wallet(uid).credit = 10;
        rows(chat, R.id.recycler_chat_list, 2).getChildAt(1).findViewById(R.id.img_send_retry).performClick();

        assertTrue(waitFor(() -> numbers.conversations.get("c2").messages.size() == 2));
        assertEquals("hi back", numbers.conversations.get("c2").messages.get(1).body);
        assertTrue(waitFor(() -> rows(chat, R.id.recycler_chat_list, 2).getChildAt(1)
                .findViewById(R.id.ll_send_credit).getVisibility() == View.VISIBLE));
        // The insufficient-credit bar is hidden again after the retry succeeds.
        assertEquals(View.GONE, chat.findViewById(R.id.rl_insufficient_credit).getVisibility());
    }

    @Test
    public void aBlankMessageIsRefusedBySendItself() {
        MessageChatListActivity chat = openNewestChat();
        rows(chat, R.id.recycler_chat_list, 1);

        ((EditText) chat.findViewById(R.id.et_send_message)).setText("   ");
        chat.findViewById(R.id.tv_send_message).performClick();

        // The condition is always false, so this idles the full five seconds and gives any send
        // time to reach the server before the checks.
        waitFor(() -> false);
        // Only hello remains: blank text adds no row.
        assertEquals(1, ((RecyclerView) chat.findViewById(R.id.recycler_chat_list)).getAdapter().getItemCount());
        assertFalse(server.calls.stream().anyMatch(c -> "number/send_sms".equals(c.path)));
    }

    @Test
    public void withoutTheNetworkTheCachedListAndChatShow() {
        // A first visit online stores what it showed.
        MessageChatListActivity online = openNewestChat();
        rows(online, R.id.recycler_chat_list, 1);

        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device report no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        // Planted after going offline. openNewestChat waits for two rows, so a list fetched from
        // the server, with three rows, would fail it.
        numbers.receive(myNumber, "+447700900123", "not yet seen", 1700000300000L);
        int callsBefore = server.calls.size();

        MessageChatListActivity chat = openNewestChat();
        RecyclerView messages = rows(chat, R.id.recycler_chat_list, 1);
        assertEquals("hello", text(messages.getChildAt(0), R.id.tv_chat_content));
        // No new server calls were made for the list or the chat.
        assertEquals(callsBefore, server.calls.size());
    }
}
