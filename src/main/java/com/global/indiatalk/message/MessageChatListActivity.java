/*
 * Hosts a MessageChatListFragment for one conversation. handleIntent copies the launching extras
 * (is_new, chat_id, from_number, to_number, region_code, number) into fields, and initView passes
 * them on under the same keys, so handleIntent must run first, as onCreate does. A later intent
 * with action 2102 carries a NotifyNumberMsgBean. If its number matches the fragment's
 * getFromNumber, it is appended as a chat item; otherwise it goes to NotifyRouter.routeHome.
 */
package com.global.indiatalk.message;

import DraroTia.NotifyRouter;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.global.indiatalk.IndiaTalkApplication;
import com.global.indiatalk.R;
import com.global.indiatalk.common.ui.ToolbarCommonActivity;
import com.global.indiatalk.fcm.bean.NotifyNumberMsgBean;

public class MessageChatListActivity extends ToolbarCommonActivity {

    private boolean isNew;
    private String mChatId;
    private String mFromNumber;
    private String mToNumber;
    private String mRegionCode;
    private long mLongToNumber;

    private MessageChatListFragment mMsgChatListFragment;

    /**
     * Override that clears the static IndiaTalkApplication.TextSuddenPrefixed.ignoreShowAD flag.
     */
    @Override
    public void unblockAD() {
        IndiaTalkApplication.TextSuddenPrefixed.ignoreShowAD = false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_chat_list);
        handleIntent(getIntent());
        initView();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        // A missing intent or missing extras closes the screen, since none of the fields below
        // could be filled.
        if (intent == null || intent.getExtras() == null) {
            finish();
            return;
        }
        int notifyAction = intent.getIntExtra("key_extra_action", -1);
        // Action 2102 skips the field copying entirely.
        if (notifyAction == 2102) {
            handleNewMessage(intent);
            return;
        }
        Bundle bundle = intent.getExtras();
        isNew = bundle.getBoolean("is_new");
        mChatId = bundle.getString("chat_id");
        mFromNumber = bundle.getString("from_number");
        mToNumber = bundle.getString("to_number");
        mRegionCode = bundle.getString("region_code");
        // These fields are read only by initView, which runs only from onCreate, so values copied
        // from an intent given to onNewIntent do not reach the existing fragment.
        mLongToNumber = bundle.getLong("number");
    }

    private void handleNewMessage(Intent intent) {
        Bundle messageData = intent.getExtras();
        if (messageData == null) {
            return;
        }
        NotifyNumberMsgBean messageBean = messageData.getParcelable("message_intent_new");
        if (messageBean != null && mMsgChatListFragment != null) {
            String fromNumber = "";
            // Status 0 takes getTo and status 1 takes getFrom; any other status leaves "", and the
            // bean is then routed home unless getFromNumber is also "".
            if (messageBean.getStatus() == 0) {
                fromNumber = messageBean.getTo();
            } else if (messageBean.getStatus() == 1) {
                fromNumber = messageBean.getFrom();
            }
            if (!mMsgChatListFragment.getFromNumber().equals(fromNumber)) {
                NotifyRouter.routeHome(getBaseContext(), 2102, messageBean);
            } else {
                // A matching message becomes an item with type 0 and status 0, its content from
                // getDescText and the bean's uuid, and is appended at the bottom of the shown
                // chat.
                YawEnglishMutability.PriceCoursePremature_2 chatSms = new YawEnglishMutability.PriceCoursePremature_2();
                chatSms.setType(0);
                chatSms.setContent(messageBean.getDescText());
                chatSms.setStatus(0);
                chatSms.setUuid(messageBean.getUuid());
                mMsgChatListFragment.addMessageChatToBottom(chatSms);
            }
        }
    }

    private void initView() {
        mMsgChatListFragment = new MessageChatListFragment();

        Bundle data = new Bundle();
        data.putBoolean("is_new", isNew);
        data.putString("chat_id", mChatId);
        data.putString("from_number", mFromNumber);
        data.putString("to_number", mToNumber);
        data.putString("region_code", mRegionCode);
        data.putLong("number", mLongToNumber);
        mMsgChatListFragment.setArguments(data);

        // commitNow attaches the fragment at once, so mMsgChatListFragment is ready for
        // handleNewMessage on later intents.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_message_chat_list_container, mMsgChatListFragment).commitNow();
    }

}
