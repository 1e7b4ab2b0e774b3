/*
 * Robolectric tests that put a few messages into a Conversation, hand it to a MessageChatAdapter,
 * then create and bind one row per position and check what the bound row shows. sms builds each
 * message, adapterWith wraps the messages with a send credit of 3 and passes them to setData, and
 * bind asks the adapter for the row's view type before creating and binding its holder. One test
 * checks when the time label appears. The other checks the retry icon and the credit cost on
 * outgoing rows.
 */
package com.global.indiatalk.message.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.global.indiatalk.R;
import com.global.indiatalk.message.MessageConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import RalnoVio.Conversation;
import YawEnglishMutability.PriceCoursePremature_2;

/**
 * The chat rows of one conversation: a time line only where two minutes have passed since the
 * previous message, and the send status drawn on outgoing rows.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageChatAdapterTest {

    /**
     * Application context from Robolectric, used both to build the adapter and as the context of
     * the throwaway parent layouts.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The type is also what getItemViewType reports for the row, so VIEW_TYPE_SEND and
     * VIEW_TYPE_RECEIVE inflate different layouts; times are in milliseconds except where a test
     * says otherwise.
     */
    private static PriceCoursePremature_2 sms(int type, int status, long time, String text) {
        PriceCoursePremature_2 sms = new PriceCoursePremature_2();
        sms.setType(type);
        sms.setStatus(status);
        sms.setTime(time);
        sms.setContent(text);
        return sms;
    }

    /**
     * The holder is created with the view type of that same position, so send and receive rows get
     * their own layout; the FrameLayout only serves as an inflation parent and is never shown.
     */
    private View bind(MessageChatAdapter adapter, int position) {
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder.itemView;
    }

    /**
     * The send credit of 3 is the number the second test expects to find in a sent row's credit
     * text.
     */
    private MessageChatAdapter adapterWith(PriceCoursePremature_2... messages) {
        List<PriceCoursePremature_2> list = new ArrayList<>();
        for (PriceCoursePremature_2 m : messages) {
            list.add(m);
        }
        Conversation conversation = new Conversation();
        conversation.setSendCredit(3);
        conversation.setMessages(list);
        MessageChatAdapter adapter = new MessageChatAdapter(context);
        adapter.setData(conversation);
        return adapter;
    }

    @Test
    public void showsTheTimeOnlyAfterTwoMinutesOfSilence() {
        // Row 1 comes 60000 ms after row 0, under two minutes, so its time stays hidden. Row 2 is
        // 180000 ms after row 0 and 120000 ms after row 1.
        long first = 1700000000000L;
        // The last one is given in seconds: the adapter brings it to milliseconds before comparing.
        MessageChatAdapter adapter = adapterWith(
                sms(MessageConstants.VIEW_TYPE_RECEIVE, 0, first, "hi"),
                sms(MessageConstants.VIEW_TYPE_RECEIVE, 0, first + 60000L, "there"),
                sms(MessageConstants.VIEW_TYPE_RECEIVE, 0, (first + 180000L) / 1000L, "later"));

        TextView firstTime = bind(adapter, 0).findViewById(R.id.tv_chat_time);
        assertEquals(View.VISIBLE, firstTime.getVisibility());
        // The expected label uses the same pattern with Locale.US and the JVM's default time zone,
        // so the check holds wherever the test runs.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date(first)), firstTime.getText().toString());
        assertEquals(View.GONE, bind(adapter, 1).findViewById(R.id.tv_chat_time).getVisibility());
        // After the seconds value is scaled back up, row 2 lies 120000 ms after row 1 and still
        // gets its time.
        assertEquals(View.VISIBLE, bind(adapter, 2).findViewById(R.id.tv_chat_time).getVisibility());
    }

    @Test
    public void failedSendOffersRetryAndSentShowsTheCreditCost() {
        // Kept in a variable so the retry icon's tag can be compared by identity with this exact
        // instance.
        PriceCoursePremature_2 failed = sms(MessageConstants.VIEW_TYPE_SEND, MessageConstants.STATUS_FAILED, 1700000000000L, "lost");
        MessageChatAdapter adapter = adapterWith(failed,
                sms(MessageConstants.VIEW_TYPE_SEND, MessageConstants.STATUS_SENT, 1700000010000L, "ok"));

        View failedRow = bind(adapter, 0);
        View retry = failedRow.findViewById(R.id.img_send_retry);
        assertEquals(View.VISIBLE, retry.getVisibility());
        // assertSame requires the tag to be this same message object, not an equal copy.
        assertSame(failed, retry.getTag());
        assertEquals(View.GONE, failedRow.findViewById(R.id.ll_send_credit).getVisibility());

        View sentRow = bind(adapter, 1);
        assertEquals(View.GONE, sentRow.findViewById(R.id.img_send_retry).getVisibility());
        assertEquals(View.VISIBLE, sentRow.findViewById(R.id.ll_send_credit).getVisibility());
        // Only a substring check: the text comes from a resource around the credit, and the 3 is
        // the value set by adapterWith.
        assertEquals(true, ((TextView) sentRow.findViewById(R.id.tv_chat_spend_credit)).getText().toString().contains("3"));
    }
}
