/*
 * Exercises MessageDataManager's second-number requests against a BackendServer started for each
 * test. MessageEndpoints is used to plant received messages and to inspect stored conversations.
 * setUp logs in a visitor, waits up to ten seconds, and looks up the number the server assigned to
 * that uid. Each test creates its view models before calling the manager, and reads the answers
 * from those view models' LiveData through await. Send tests set the wallet through
 * CreditEndpoints to steer between success and the not-enough-credit answer.
 */
package com.global.indiatalk.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.bribeza.base.auth.BaseAuthManager;
import com.bribeza.base.task.BaseTaskResult;
import com.global.indiatalk.message.viewmodel.MessageListViewModel;
import com.global.indiatalk.message.viewmodel.MessageRequestViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import RalnoVio.Conversation;
import RalnoVio.ConversationListResponse;
import RalnoVio.SpendRecord;
import backend.BackendServer;
import backend.CreditEndpoints;
import backend.MessageEndpoints;

/**
 * The second-number requests as the message screens make them: MessageDataManager sends them and
 * the screens' view models publish the stand-in's answers.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageRequestsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private BackendServer server;
    private MessageEndpoints numbers;
    private String uid;
    private String myNumber;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer(app);
        server.start();
        numbers = MessageEndpoints.of(server);
        BaseAuthManager.FocusHyphenDissenting.IoAcceptSimplified().RefsAudiblePurchase(null);
        BaseAuthManager.FocusHyphenDissenting.IoAcceptSimplified().loginVisitor();
        // Login gets ten seconds here, longer than the five used for answers.
        long end = System.currentTimeMillis() + 10000;
        while (BaseAuthManager.FocusHyphenDissenting.PriceCoursePremature() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        uid = BaseAuthManager.FocusHyphenDissenting.PriceCoursePremature().getUid();
        myNumber = numbers.numberOf(uid);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * A null value means no answer yet; a timeout fails with "no answer".
     */
    private static <T> T await(LiveData<T> data) {
        long end = System.currentTimeMillis() + 5000;
        while (data.getValue() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("no answer", data.getValue());
        return data.getValue();
    }

    @Test
    public void theListAndAConversationComeFromTheServer() {
        // The older message is planted first, yet the list must still come back newest first.
        numbers.receive(myNumber, "+919876543210", "older", 1700000000000L);
        MessageEndpoints.Conversation newest = numbers.receive(myNumber, "+12025550123", "hello", 1700000100000L);
        MessageListViewModel list = new MessageListViewModel(app);
        MessageRequestViewModel chat = new MessageRequestViewModel(app);

        MessageDataManager.getInstance().requestMessageListOnly(app, myNumber);
        ConversationListResponse response = await(list.getMessageListResponseMutableLiveData());
        List<YawEnglishMutability.IoAcceptSimplified_2> rows = response.getConversations();
        assertEquals(2, rows.size());
        assertEquals("+12025550123", rows.get(0).getToNumber());
        assertEquals("hello", rows.get(0).getPreview());
        // The timestamp comes back in seconds: 1700000100000 ms divided by 1000 is 1700000100.
        assertEquals("1700000100", rows.get(0).getTimestamp());

        // Opening a row asks for its messages from time 0 onwards, as the chat screen does.
        MessageDataManager.getInstance().requestChatList(app, rows.get(0).getChatId(), "next", 0L);
        Conversation conversation = await(chat.getChatListResponseLiveData());
        // The conversation id matches the one the server gave the newest receive.
        assertEquals(newest.id, conversation.getConversationId());
        assertEquals("hello", conversation.getMessages().get(0).getContent());
        // A received message carries the STATUS_RECEIVED type.
        assertEquals(MessageConstants.STATUS_RECEIVED, conversation.getMessages().get(0).getType());
    }

    @Test
    public void theCachedListKeepsTheNewestTenUnderMyNumber() {
        for (int i = 0; i < 12; i++) {
            // Twelve conversations from the distinct numbers ending 10 to 21, each a minute later
            // than the last, so m11 is the newest and m0 the oldest.
            numbers.receive(myNumber, "+9198765432" + (10 + i), "m" + i, 1700000000000L + i * 60000L);
        }
        MessageListViewModel list = new MessageListViewModel(app);
        MessageDataManager.getInstance().requestMessageListOnly(app, myNumber);
        List<YawEnglishMutability.IoAcceptSimplified_2> rows = await(list.getMessageListResponseMutableLiveData()).getConversations();

        // What the list screen shows before the network answers next time.
        MessageDataManager.getInstance().saveMessageListCache(rows);
        List<YawEnglishMutability.IoAcceptSimplified_2> cached = MessageDataManager.getInstance().loadMessageListCache(myNumber).getConversations();
        // Ten of the twelve are kept, m11 down to m2; m1 and m0 are dropped.
        assertEquals(10, cached.size());
        assertEquals("m11", cached.get(0).getPreview());
        assertEquals("m2", cached.get(9).getPreview());
    }

    @Test
    public void aSentMessageReachesTheServerAndCostsItsCredit() {
        // Ten credits, so the send can be paid for.
        CreditEndpoints.of(server).wallet(uid).credit = 10;
        MessageRequestViewModel chat = new MessageRequestViewModel(app);

        MessageDataManager.getInstance().sendSms(app, myNumber, "+12025550123", "hi there", 1700000200000L, "u1");
        BaseTaskResult<SpendRecord> sent = await(chat.getChatSendResponseLiveData());
        // EtherLegiblePrediction() is true for this send, and the value from
        // FocusHyphenDissenting() carries the spent credit and the uuid passed in.
        assertTrue(sent.EtherLegiblePrediction());
        assertEquals(MessageEndpoints.SEND_CREDIT, sent.FocusHyphenDissenting().getSpentCredit());
        assertEquals("u1", sent.FocusHyphenDissenting().getUuid());
        // Only one conversation exists after this send, so the first value is the one it created.
        MessageEndpoints.Conversation stored = numbers.conversations.values().iterator().next();
        assertEquals("+12025550123", stored.otherNumber);
        assertEquals("hi there", stored.messages.get(0).body);
        // Paid from the credits page's wallet.
        assertEquals(10 - MessageEndpoints.SEND_CREDIT, CreditEndpoints.of(server).wallet(uid).credit);
    }

    @Test
    public void notEnoughCreditAnswers87WithTheMessagesOwnIds() {
        // One credit, which this test expects to be too little, so the server answers 87.
        CreditEndpoints.of(server).wallet(uid).credit = 1;
        MessageRequestViewModel chat = new MessageRequestViewModel(app);

        MessageDataManager.getInstance().sendSms(app, myNumber, "+12025550123", "hi", 1700000300000L, "u2");
        BaseTaskResult<SpendRecord> failed = await(chat.getChatSendResponseLiveData());
        assertEquals(87, failed.PriceCoursePremature());
        // No payload comes back, so the manager fills in the send time and uuid to find the row.
        assertEquals("u2", failed.FocusHyphenDissenting().getUuid());
        assertEquals(1700000300000L, failed.FocusHyphenDissenting().getSendTs());
        // The refused send stored nothing on the server.
        assertTrue(numbers.conversations.isEmpty());
    }

    @Test
    public void anEmptyMessageIsNotSent() {
        MessageDataManager.getInstance().sendSms(app, myNumber, "+12025550123", "", 1L, "u3");
        // There is no LiveData to wait for, so the looper is idled twenty times to let any request
        // go out before the check.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        // No call path may start with number/, the prefix of the message endpoints such as
        // number/send_sms.
        for (BackendServer.Call call : server.calls) {
            assertFalse(call.path.startsWith("number/"));
        }
    }
}
