/*
 * Shows the message list for one number. onCreate sets up the toolbar, reads the number from the
 * launching intent and hosts a MessageListFragment built with it. The toolbar's right button opens
 * MessageChatListActivity for a new chat, and the list is refreshed when that screen returns under
 * request code 1001. Intents that arrive later go through handleIntent, where action 2102 carries
 * a NotifyNumberMsgBean that either refreshes the list, when it concerns the shown number, or is
 * handed to NotifyRouter.routeHome.
 */
package com.global.indiatalk.message;

import DraroTia.NotifyRouter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.global.indiatalk.R;
import com.global.indiatalk.base.util.ActivityLauncher;
import com.global.indiatalk.common.ui.ToolbarCommonActivity;
import com.global.indiatalk.fcm.bean.NotifyNumberMsgBean;

public class MessageActivity extends ToolbarCommonActivity {

    /**
     * Argument key under which initFragment hands mCurrentNumber to MessageListFragment.
     */
    public static final String MY_SEC_NUMBER = "MY_SEC_NUMBER";
    /**
     * Intent extra key read by handleIntent; a missing or empty value makes it call finish.
     */
    public static final String EXTRA_KEY_SEC_NUMBER_DO = "extra_key_sec_number_do";

    /**
     * Number taken from EXTRA_KEY_SEC_NUMBER_DO, put both into the fragment arguments and, as
     * "from_number", into the new-chat intent.
     */
    private String mCurrentNumber;

    private MessageListFragment mMessageListFragment;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 1001 matches the request code used when the toolbar button starts
        // MessageChatListActivity; the list is refreshed whatever the result code is.
        if (requestCode == 1001) {
            if (mMessageListFragment != null) {
                mMessageListFragment.refreshData();
            }
        }
    }

    private void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        // The -1 default means an intent without "key_extra_action" takes the normal path below.
        int notifyAction = intent.getIntExtra("key_extra_action", -1);
        // For 2102 the method returns before reading the number, so mCurrentNumber keeps its
        // earlier value.
        if (notifyAction == 2102) {
            handleNewMessage(intent);
            return;
        }
        if (intent.getExtras() != null) {
            mCurrentNumber = intent.getExtras().getString(EXTRA_KEY_SEC_NUMBER_DO);
        }
        if (TextUtils.isEmpty(mCurrentNumber)) {
            finish();
        }
    }

    private void handleNewMessage(Intent intent) {
        Bundle messageData = intent.getExtras();
        if (messageData == null) {
            return;
        }
        NotifyNumberMsgBean messageBean = messageData.getParcelable("message_intent_new");
        if (messageBean != null && mMessageListFragment != null) {
            String fromNumber = "";
            // Status 0 takes getTo and status 1 takes getFrom; any other status leaves "". For
            // example, a status 1 bean whose getFrom equals the fragment's getMessageNum refreshes
            // the list, and any other number sends the bean to NotifyRouter.routeHome with 2102.
            if (messageBean.getStatus() == 0) {
                fromNumber = messageBean.getTo();
            } else if (messageBean.getStatus() == 1) {
                fromNumber = messageBean.getFrom();
            }
            if (!mMessageListFragment.getMessageNum().equals(fromNumber)) {
                NotifyRouter.routeHome(getBaseContext(), 2102, messageBean);
                return;
            }
            mMessageListFragment.refreshData();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);

        setToolbarMainTitle(R.string.second_number_message_activity_title);
        setToolbarRightIcon(R.mipmap.ic_new_message, R.string.message_new);
        setToolbarRightViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MessageActivity.this, MessageChatListActivity.class);

                Bundle data = new Bundle();
                data.putBoolean("is_new", true);
                data.putString("from_number", mCurrentNumber);
                intent.putExtras(data);

                ActivityLauncher.startForResult(MessageActivity.this, intent, 1001);
            }
        });

        // handleIntent runs before initFragment so that mCurrentNumber is set when the fragment
        // arguments are built; at this point mMessageListFragment is still null, so a 2102 intent
        // here neither refreshes nor routes anything.
        handleIntent(getIntent());
        initFragment();
    }

    private void initFragment() {
        mMessageListFragment = new MessageListFragment();
        Bundle data = new Bundle();
        data.putString(MY_SEC_NUMBER, mCurrentNumber);
        mMessageListFragment.setArguments(data);
        // commitNow attaches the fragment at once, so later onNewIntent and onActivityResult calls
        // find mMessageListFragment in place.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_message_list, mMessageListFragment).commitNow();
    }

}
