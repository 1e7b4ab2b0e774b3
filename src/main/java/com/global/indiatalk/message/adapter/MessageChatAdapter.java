/*
 * Shows the messages of one chat as send or receive rows, picked by each message's own type value.
 * setData stores the send and receive credit costs together with the message list and redraws
 * every row. Send rows show a spinner, a retry icon and label, or the credit line according to
 * status; both kinds show a time heading only when it is the first row or two minutes after the
 * previous one. The message is stored as the tag of the row and of the retry icon, so the click
 * listeners set from outside can read it back with getTag.
 */
package com.global.indiatalk.message.adapter;

import RalnoVio.Conversation;

import YawEnglishMutability.PriceCoursePremature_2;

import static com.global.indiatalk.message.MessageConstants.STATUS_FAILED;
import static com.global.indiatalk.message.MessageConstants.STATUS_SENDING;
import static com.global.indiatalk.message.MessageConstants.VIEW_TYPE_RECEIVE;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.global.indiatalk.R;
import com.global.indiatalk.base.widget.baserecyclerview.BaseRecyclerViewAdapter;
import com.global.indiatalk.common.util.DateUtils;
import com.global.indiatalk.credit.util.TimeFormatUtils;
import com.global.indiatalk.message.MessageConstants;
import com.pnikosis.materialishprogress.ProgressWheel;

import java.util.Date;

/**
 * Chat rows of one conversation. The send and receive credit costs come from the last
 * Conversation and are shown on every row.
 */
public class MessageChatAdapter extends BaseRecyclerViewAdapter<PriceCoursePremature_2> {


    /**
     * Credit costs formatted into every row; both are zero until setData runs.
     */
    private int mReceiveCredit;
    private int mSendCredit;
    /**
     * Attached only to the retry icon of failed sends, whose tag holds that message.
     */
    private View.OnClickListener mOnClickRetryListener;
    /**
     * Set on every row; the row's tag holds its message.
     */
    private View.OnClickListener mOnItemClickListener;

    /**
     * Views of the send layout, including the status widgets that the bind step switches per
     * status.
     */
    class SendViewHolder extends RecyclerView.ViewHolder {
        private TextView content;
        private ImageView retryImage;
        private TextView retryLabel;
        private ProgressWheel progressWheel;
        private View sendDivider;
        private LinearLayout creditLayout;
        private TextView spendCreditView;
        private TextView timeView;

        SendViewHolder(View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.tv_chat_content);
            retryImage = itemView.findViewById(R.id.img_send_retry);
            retryLabel = itemView.findViewById(R.id.tv_send_retry);
            progressWheel = itemView.findViewById(R.id.loading_start_pw);
            sendDivider = itemView.findViewById(R.id.view_send_divider);
            creditLayout = itemView.findViewById(R.id.ll_send_credit);
            spendCreditView = itemView.findViewById(R.id.tv_chat_spend_credit);
            timeView = itemView.findViewById(R.id.tv_chat_time);
        }
    }

    /**
     * Views of the receive layout; it has no status widgets.
     */
    class ReceiveViewHolder extends RecyclerView.ViewHolder {
        private TextView content;
        private TextView creditView;
        private TextView timeView;

        ReceiveViewHolder(View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.tv_chat_content);
            creditView = itemView.findViewById(R.id.tv_chat_spent_credit);
            timeView = itemView.findViewById(R.id.tv_chat_time);
        }
    }

    // The time is shown for the first message and whenever two minutes have passed since the previous one
    private void setChatTime(@NonNull TextView timeView, int position, long timestamp) {
        // Both this time and the previous one are normalized before being compared, and the result
        // is used as milliseconds by Date, so 120000 is two minutes.
        long currentTime = TimeFormatUtils.normalizeTimestamp(timestamp);

        // The first row has no previous message, so it always shows its time.
        if (position == 0) {
            timeView.setText(DateUtils.formatDate(new Date(currentTime), "yyyy-MM-dd HH:mm"));

            timeView.setVisibility(View.VISIBLE);
        } else {
            long previousTime = TimeFormatUtils.normalizeTimestamp(getItem(position - 1).getTime());
            // Example: previous at 10:00:00 and current at 10:01:59 gives 119000, so the time is
            // hidden; at 10:02:00 the gap is 120000 and it is shown.
            if (currentTime - previousTime >= 120000L) {
                timeView.setText(DateUtils.formatDate(new Date(currentTime), "yyyy-MM-dd HH:mm"));

                timeView.setVisibility(View.VISIBLE);
            } else {
                timeView.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A null item binds nothing, so a recycled holder keeps the text of its previous row.
        if (getItem(position) == null) {
            return;
        }
        PriceCoursePremature_2 item = getItem(position);

        if (holder instanceof SendViewHolder) {
            SendViewHolder holderTo = (SendViewHolder) holder;
            // Null or empty content is set to an empty string so a recycled row drops its old
            // text.
            if (!TextUtils.isEmpty(item.getContent())) {
                holderTo.content.setText(item.getContent());
            } else {
                holderTo.content.setText("");
            }

            // Each status branch sets the retry icon and its word, the wheel, divider and credit
            // line, because a recycled holder may still show another status.
            if (item.getStatus() == STATUS_SENDING) {
                holderTo.retryImage.setVisibility(View.GONE);
                holderTo.retryLabel.setVisibility(View.GONE);
                holderTo.progressWheel.setVisibility(View.VISIBLE);
                // spin starts the wheel; the sent and failed branches stop it again.
                holderTo.progressWheel.spin();

                holderTo.sendDivider.setVisibility(View.GONE);
                holderTo.creditLayout.setVisibility(View.GONE);
            } else if (item.getStatus() == MessageConstants.STATUS_SENT) {
                holderTo.retryImage.setVisibility(View.GONE);
                holderTo.retryLabel.setVisibility(View.GONE);
                // Stopped before hiding, since the holder may have been spinning for a sending
                // row.
                holderTo.progressWheel.stopSpinning();
                holderTo.progressWheel.setVisibility(View.GONE);

                holderTo.sendDivider.setVisibility(View.VISIBLE);
                holderTo.creditLayout.setVisibility(View.VISIBLE);
                // Html.fromHtml renders the markup in the string resource, with the send credit
                // inserted as its argument.
                holderTo.spendCreditView.setText(Html.fromHtml(mContext.getResources()
                        .getString(R.string.message_chat_send_credit, String.valueOf(mSendCredit))));
            } else if (item.getStatus() == STATUS_FAILED) {
                holderTo.progressWheel.setVisibility(View.GONE);
                holderTo.progressWheel.stopSpinning();

                holderTo.sendDivider.setVisibility(View.GONE);
                holderTo.creditLayout.setVisibility(View.GONE);
                // The tag lets the shared retry listener find which message was tapped.
                holderTo.retryImage.setTag(item);
                holderTo.retryImage.setVisibility(View.VISIBLE);
                holderTo.retryLabel.setVisibility(View.VISIBLE);
                holderTo.retryImage.setOnClickListener(mOnClickRetryListener);
            } else {
                // Any other status is shown like a sent message with its credit line.
                holderTo.retryImage.setVisibility(View.GONE);
                holderTo.retryLabel.setVisibility(View.GONE);
                holderTo.progressWheel.setVisibility(View.GONE);

                holderTo.spendCreditView.setText(Html.fromHtml(mContext.getResources()
                        .getString(R.string.message_chat_send_credit, String.valueOf(mSendCredit))));
                holderTo.sendDivider.setVisibility(View.VISIBLE);
                holderTo.creditLayout.setVisibility(View.VISIBLE);
            }

            // Uses the previous item, whatever its kind, to decide whether the time heading is
            // shown.
            setChatTime(holderTo.timeView, position, item.getTime());
        } else if (holder instanceof ReceiveViewHolder) {
            ReceiveViewHolder holderFrom = (ReceiveViewHolder) holder;
            if (!TextUtils.isEmpty(item.getContent())) {
                holderFrom.content.setText(item.getContent());
            } else {
                holderFrom.content.setText("");
            }
            // Receive rows always show the receive credit; they have no status handling.
            holderFrom.creditView.setText(Html.fromHtml(mContext.getResources()
                    .getString(R.string.message_chat_receive_credit, String.valueOf(mReceiveCredit))));

            setChatTime(holderFrom.timeView, position, item.getTime());
        }

        // Set on every row kind; when no item listener was set, null is passed and the row has no
        // click action.
        holder.itemView.setTag(item);
        holder.itemView.setOnClickListener(mOnItemClickListener);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than VIEW_TYPE_RECEIVE gets the send layout.
        if (viewType == VIEW_TYPE_RECEIVE) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.view_chat_item_receive, parent, false);
            return new ReceiveViewHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.view_chat_item_send, parent, false);
            return new SendViewHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The message's own type value picks the layout, compared against the MessageConstants
        // view types.
        return getItem(position).getType();
    }

    /**
     * Credits and messages are replaced together, and all rows are redrawn since every row shows a
     * credit value.
     */
    public void setData(Conversation data) {
        mReceiveCredit = data.getReceiveCredit();
        mSendCredit = data.getSendCredit();

        setDataList(data.getMessages());
        notifyDataSetChanged();
    }

    public MessageChatAdapter(Context context) {
        super(context);
    }

    /**
     * Used only for failed send rows, through the retry icon.
     */
    public void setOnClickRetryListener(View.OnClickListener onClickRetryListener) {
        mOnClickRetryListener = onClickRetryListener;
    }

    /**
     * Used for every row; the row's tag holds its message.
     */
    public void setOnItemClickListener(View.OnClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}
