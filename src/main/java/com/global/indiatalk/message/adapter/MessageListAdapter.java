/*
 * Lists conversation summaries and opens the chat screen for a tapped row. Each row shows a name
 * resolved from the to-number, a preview and a relative date. Two static fields record the first
 * and last rows' timestamps, and MessageListFragment reads them as anchors for refresh and
 * load-more. setData replaces the rows and sets both anchors, loadData appends at the bottom and
 * moves the oldest one, and addData merges new conversations on top by chat id and moves the
 * newest one.
 */
package com.global.indiatalk.message.adapter;

import YawEnglishMutability.IoAcceptSimplified_2;

import ZenriNia.DateTimeUtils;
import ZenriNia.NameResolver;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.global.indiatalk.R;
import com.global.indiatalk.base.base.BaseActivity;
import com.global.indiatalk.base.util.ActivityLauncher;
import com.global.indiatalk.base.widget.baserecyclerview.BaseRecyclerViewAdapter;
import com.global.indiatalk.message.MessageChatListActivity;
import com.global.indiatalk.message.MessageConstants;

import java.util.List;

public class MessageListAdapter extends BaseRecyclerViewAdapter<IoAcceptSimplified_2> {
    /**
     * Static, so shared by every adapter instance: the first row's timestamp after setData or
     * addData, and the last row's after setData or loadData; both are null before the first
     * setData.
     */
    public static String mNewMessageList;
    public static String mLastMessageList;

    @NonNull
    @Override
    public MessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_message, parent, false);
        return new MessageViewHolder(view);
    }

    public MessageListAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final IoAcceptSimplified_2 item = getItem(position);
        // A null item binds nothing and sets no click listener.
        if (item == null) {
            return;
        }

        if (holder instanceof MessageViewHolder) {
            MessageViewHolder itemHolder = (MessageViewHolder) holder;
            itemHolder.bindName(NameResolver.resolveName(mContext, item.getToNumber()));
            itemHolder.bindPreview(item.getPreview());
            // The timestamp string is read as seconds and multiplied by 1000 for milliseconds; for
            // example "1700000000" becomes 1700000000000. Long.valueOf throws for text that is not
            // a number.
            itemHolder.bindDate(DateTimeUtils.formatRelative(Long.valueOf(item.getTimestamp()) * 1000L));
            itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent messageChatIntent = new Intent(mContext, MessageChatListActivity.class);
                    Bundle messageBundle = new Bundle();
                    // IS_NEW is false because the row stands for an existing chat, whose id is
                    // passed along.
                    messageBundle.putBoolean(MessageConstants.IS_NEW, false);
                    messageBundle.putString(MessageConstants.CHAT_ID, item.getChatId());
                    messageBundle.putString(MessageConstants.FROM_NUMBER, item.getFromNumber());
                    messageBundle.putString(MessageConstants.TO_NUMBER, item.getToNumber());
                    messageChatIntent.putExtras(messageBundle);
                    // Only a BaseActivity context starts the chat screen for a result under
                    // REQUEST_CODE_CHAT; any other context starts it plainly.
                    if (mContext instanceof BaseActivity) {
                        ActivityLauncher.startForResult((Activity) mContext, messageChatIntent, MessageConstants.REQUEST_CODE_CHAT);
                    } else {
                        ActivityLauncher.start(mContext, messageChatIntent);
                    }
                }
            });
        }
    }

    /**
     * Holds the three text views of one row; the bind methods only set their text.
     */
    class MessageViewHolder extends RecyclerView.ViewHolder {

        private TextView nameView;
        private TextView dateView;
        private TextView previewView;

        public MessageViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_message_user_name);
            previewView = itemView.findViewById(R.id.tv_message_preview_message);
            dateView = itemView.findViewById(R.id.tv_message_last_message_date);
        }

        void bindName(String username) {
            nameView.setText(username);
        }

        void bindPreview(String preview) {
            previewView.setText(preview);
        }

        void bindDate(String date) {
            dateView.setText(date);
        }
    }


    /**
     * Needs a non-empty list, since get(size - 1) throws on an empty one; the fragment calls it
     * only after checking the size.
     */
    public void setData(List<IoAcceptSimplified_2> messageList) {
        setDataList(messageList);

        int size = messageList.size();
        mLastMessageList = messageList.get(size - 1).getTimestamp();
        mNewMessageList = messageList.get(0).getTimestamp();

        notifyDataSetChanged();
    }

    /**
     * Appends at the bottom and moves only the oldest anchor; an empty list leaves the anchor as
     * it was.
     */
    public void loadData(List<IoAcceptSimplified_2> messageList) {
        addDataList(messageList);

        int size = messageList.size();
        if (size > 0) {
            mLastMessageList = messageList.get(size - 1).getTimestamp();
        }
        notifyDataSetChanged();
    }

    // Drops existing conversations with the same chat id before putting the new ones on top
    public void addData(List<IoAcceptSimplified_2> messageList) {
        for (int i = 0; i < messageList.size(); i++) {
            for (int j = 0; j < mData.size(); j++) {
                if (mData.get(j).getChatId().equals(messageList.get(i).getChatId())) {
                    mData.remove(j);
                    // Each removal is reported at once, so the positions in later notifications
                    // match the shortened list.
                    notifyItemRemoved(j);
                    notifyItemRangeChanged(j, mData.size() - j);
                }
            }
        }


        // New conversations go in at index 0 in their given order. Example: rows A, B, C with
        // incoming B2 sharing B's chat id leave A, C after removal and end as B2, A, C.
        mData.addAll(0, messageList);
        notifyItemRangeInserted(0, messageList.size());

        // Needs a non-empty list, since get(0) throws on an empty one; only the newest anchor
        // moves here.
        mNewMessageList = messageList.get(0).getTimestamp();
    }

    /**
     * Returns the adapter's own list object, or null when it has no rows; the fragment writes the
     * result to the cache.
     */
    public List<IoAcceptSimplified_2> getData() {
        if (this.mData.size() > 0 && this.mData != null) {
            return this.mData;
        }
        return null;
    }
}
