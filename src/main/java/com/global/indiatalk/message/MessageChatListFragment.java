/*
 * Runs a chat screen: it shows a conversation from the local cache and the server, appends
 * outgoing messages and updates each row's status when its send result arrives. The lifecycle
 * order matters: onCreateView reads the arguments, onViewCreated builds the views and adapter, and
 * onActivityCreated registers the observers and click handlers, then loads the first data. Server
 * pages arrive through MessageRequestViewModel live data. The first non-empty page is merged with
 * what is already shown, and later pages are prepended when the user scrolls to the top. Sends go
 * out through MessageDataManager.sendSms, and each result is matched back to its row by uuid or by
 * send time.
 */
package com.global.indiatalk.message;

import RalnoVio.Conversation;
import RalnoVio.SpendRecord;

import ZenriNia.NameResolver;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.global.indiatalk.IndiaTalkApplication;
import com.global.indiatalk.R;
import com.global.indiatalk.base.base.BaseFragment;
import com.global.indiatalk.base.i18n.phonenumber.PhoneNumber;
import com.global.indiatalk.base.util.ActivityLauncher;
import com.global.indiatalk.base.widget.baserecyclerview.BaseRecyclerView;
import com.global.indiatalk.base.widget.baserecyclerview.OnRecyclerViewScrollImpl;
import com.global.indiatalk.call.utils.ContactPicker;
import com.global.indiatalk.common.contact.ContactData;
import com.global.indiatalk.common.credit.CreditManager;
import com.global.indiatalk.common.ui.ToolbarCommonActivity;
import com.global.indiatalk.home.HomeActivity;
import com.global.indiatalk.message.adapter.MessageChatAdapter;
import com.global.indiatalk.message.adapter.CallDialPresenter;
import com.global.indiatalk.message.viewmodel.MessageRequestViewModel;

import java.util.List;
import java.util.UUID;

/**
 * One chat thread. mMessageChatListResponse is the single list the adapter shows, and it is saved
 * through MessageDataManager after every change. With "is_new" false it shows the cached history
 * and requests newer messages. With "is_new" true it shows a contact picker, and the recipient is
 * fixed only when the first message is sent.
 */
public class MessageChatListFragment extends BaseFragment implements View.OnClickListener, OnRecyclerViewScrollImpl.OnScrollCallback {
    private TextView mTvSendMessage;
    private EditText mEtSendMessage;
    private BaseRecyclerView mChatRecyclerView;
    /**
     * Replaced as a whole by initData, initChatListFromLocal and updateMessageChatBeanList, so a
     * reference to the old object stops tracking what the adapter shows after those calls.
     */
    private Conversation mMessageChatListResponse;
    private MessageChatAdapter mMessageChatAdapter;
    private ViewStub mVsNewContact;
    private CallDialPresenter mNumberSelectAdapter;
    private RelativeLayout mRlInsufficientCredit;
    /**
     * Visible row count saved when an older page is requested; addListToTop adds it to the scroll
     * target when that page arrives.
     */
    private int mVisibleCount;
    private String mChatId;
    private String mFromNumber;
    private String mToNumber;
    private String mRegionCode;
    private long mLongToNumber;
    /**
     * Set by the first non-empty server page, so only that page goes through the merge and every
     * later page is prepended.
     */
    private boolean hasInit;
    /**
     * True while a chat list request is in flight. It blocks repeat requests from onScrollTop, and
     * any response clears it, even a null or empty one.
     */
    private boolean isLoading;
    private boolean isMessageNew;

    /**
     * Sets the status of one row matching a send result, then saves the cache. A result with an
     * empty uuid is matched by message time equal to its send timestamp, and any other result by
     * uuid. Both loops walk from the end and stop at the first hit, so only the newest matching
     * row changes. With no match the list is unchanged but is still saved.
     */
    private synchronized void updateListDataByUUID(SpendRecord response, int status) {

        if (TextUtils.isEmpty(response.getUuid())) {
            for (int i = mMessageChatListResponse.getMessages().size() - 1; i >= 0; i--) {
                if (mMessageChatListResponse.getMessages().get(i).getTime() == response.getSendTs()) {
                    mMessageChatListResponse.getMessages().get(i).setStatus(status);
                    break;
                }
            }
        } else {
            for (int i = mMessageChatListResponse.getMessages().size() - 1; i >= 0; i--) {
                if (response.getUuid().equals(mMessageChatListResponse.getMessages().get(i).getUuid())) {
                    mMessageChatListResponse.getMessages().get(i).setStatus(status);
                    break;
                }
            }
        }
        MessageDataManager.getInstance().saveChatCache(mMessageChatListResponse);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

    }

    @Override
    public void onScrollTop(RecyclerView recyclerView, int scrollState, int visibleCount) {
        if (isLoading) {
            return;
        }
        mVisibleCount = visibleCount;
        // The oldest shown message's time is the cursor for the "previous" page. For example, if
        // the first row has time 1700, older messages before 1700 are requested.
        MessageDataManager.getInstance().requestChatList(getContext(), mChatId, "previous", mMessageChatListResponse.getMessages().get(0).getTime());
        isLoading = true;
    }

    @Override
    public void onScrollBottom(RecyclerView recyclerView, int scrollState) {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Arguments are read before inflation, so isMessageNew is already set when initView runs
        // in onViewCreated.
        initBundle();
        return inflater.inflate(R.layout.layout_message_chat, null);
    }

    private void initBundle() {
        Bundle bundle = getArguments();
        // Without arguments every field keeps its default: isMessageNew is false and the ids and
        // numbers stay null.
        if (bundle == null) return;
        isMessageNew = bundle.getBoolean("is_new", false);
        mChatId = bundle.getString("chat_id");
        mFromNumber = bundle.getString("from_number");
        mToNumber = bundle.getString("to_number");
        mRegionCode = bundle.getString("region_code");
        // Bundle.getLong returns 0 when the key is absent, so the picker is then prefilled with
        // national number 0.
        mLongToNumber = bundle.getLong("number");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Runs after onViewCreated, so the adapter and views already exist. The observers are
        // registered before initData fires the first request.
        super.onActivityCreated(savedInstanceState);
        initViewModel();
        initEvent();
        initData();
    }

    private void initView() {
        if (getView() == null) return;
        // The contact picker exists only for a new chat. initViewStub must run before initNumber,
        // because its inflate listener creates mNumberSelectAdapter, which initNumber uses.
        if (isMessageNew) {
            mVsNewContact = getView().findViewById(R.id.vs_new_contact);
            initViewStub();
            initNumber();
        }
        mTvSendMessage = getView().findViewById(R.id.tv_send_message);
        mEtSendMessage = getView().findViewById(R.id.et_send_message);
        mChatRecyclerView = getView().findViewById(R.id.recycler_chat_list);
        mRlInsufficientCredit = getView().findViewById(R.id.rl_insufficient_credit);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // Stacking from the end keeps a short thread pinned to the bottom, next to the input
        // field.
        linearLayoutManager.setStackFromEnd(true);
        mChatRecyclerView.setLayoutManager(linearLayoutManager);
        mMessageChatAdapter = new MessageChatAdapter(getContext());
        // The fragment's own onClick handles retry taps on failed rows.
        mMessageChatAdapter.setOnClickRetryListener(this);
        mChatRecyclerView.setAdapter(mMessageChatAdapter);
        // Routes scroll events here; only onScrollTop does anything, paging in older messages.
        mChatRecyclerView.attachOnScrollCallback(this);
    }

    private void initViewStub() {
        mVsNewContact.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub stub, View inflated) {
                // ViewStub calls this listener inside inflate(), so mNumberSelectAdapter is set by
                // the time initViewStub returns.
                mNumberSelectAdapter = new CallDialPresenter(MessageChatListFragment.this, inflated);
            }
        });
        mVsNewContact.inflate();
    }

    private void initNumber() {
        ContactData contactData = new ContactData();
        PhoneNumber phoneNumber = new PhoneNumber();
        phoneNumber.setNationalNumber(mLongToNumber);
        phoneNumber.setRegionCode(mRegionCode);
        contactData.phoneNumber = phoneNumber;
        mNumberSelectAdapter.applyContact(contactData);
    }

    private void initViewModel() {
        MessageRequestViewModel viewModel = new ViewModelProvider(this).get(MessageRequestViewModel.class);
        viewModel.getChatListResponseLiveData().observe(this, new Observer<Conversation>() {
            @Override
            public void onChanged(Conversation chatListResponse) {
                // Loading ends before the empty check, so an empty page still lets the next scroll
                // to the top request again.
                isLoading = false;
                if (chatListResponse == null || chatListResponse.getMessages().size() == 0)
                    return;
                // The first page is merged with what is already shown, such as cached rows or rows
                // just sent. Later pages come from onScrollTop and are older history.
                if (!hasInit) {
                    hasInit = true;
                    updateMessageChatBeanList(chatListResponse);
                    MessageDataManager.getInstance().saveChatCache(mMessageChatListResponse);
                    initListToBottom(mMessageChatListResponse);
                } else {
                    addListToTop(chatListResponse);
                    CreditManager.getInstance().refresh(getContext());
                }
            }
        });

        viewModel.getChatSendResponseLiveData().observe(this, new Observer<com.bribeza.base.task.BaseTaskResult<SpendRecord>>() {
            @Override
            public void onChanged(final com.bribeza.base.task.BaseTaskResult<SpendRecord> chatSendResponseTaskResult) {
                synchronized (mMessageChatListResponse) {
                    // The SpendRecord from the result supplies both the spent credit and the uuid
                    // or send time used to find the row.
                    SpendRecord response = chatSendResponseTaskResult.FocusHyphenDissenting();
                    // A successful result gives the row status 3 and hides the insufficient-credit
                    // banner. Every other outcome gives status 2.
                    if (chatSendResponseTaskResult.EtherLegiblePrediction()) {
                        mMessageChatListResponse.setSendCredit(response.getSpentCredit());
                        mRlInsufficientCredit.setVisibility(View.GONE);

                        updateListDataByUUID(response, 3);
                    } else {
                        // 87: not enough credit to send
                        if (chatSendResponseTaskResult.PriceCoursePremature() == 87) {
                            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_only_rise_up);
                            mRlInsufficientCredit.setVisibility(View.VISIBLE);
                            mRlInsufficientCredit.startAnimation(animation);
                            updateListDataByUUID(response, 2);
                        } else {
                            updateListDataByUUID(response, 2);
                        }
                    }
                    // Both branches end here: the adapter is rebound, the list scrolls to the
                    // newest row and the credit is refreshed.
                    mMessageChatAdapter.setData(mMessageChatListResponse);
                    mChatRecyclerView.scrollToPosition(mMessageChatListResponse.getMessages().size() - 1);
                    CreditManager.getInstance().refresh(getContext());
                }
            }
        });
    }

    /**
     * Prepends an older page. The scroll target is the page size plus the saved visible count
     * minus 2; for example, 20 new rows with 8 visible before the request give position 26.
     */
    private void addListToTop(Conversation listResponse) {
        if (listResponse == null || listResponse.getMessages().size() == 0) return;
        mMessageChatListResponse.getMessages().addAll(0, listResponse.getMessages());
        mMessageChatAdapter.setData(mMessageChatListResponse);
        mChatRecyclerView.scrollToPosition(listResponse.getMessages().size() + mVisibleCount - 2);
    }


    private void initEvent() {

        mTvSendMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Input that is only whitespace trims to empty and is ignored.
                final String content = mEtSendMessage.getText().toString().trim();
                if (TextUtils.isEmpty(content))
                    return;
                // In a new chat the recipient comes from the picker. The button stays unclickable
                // until validateAndDial calls back, and results[0] is stored in mToNumber before
                // sendMessage reads it.
                if (isMessageNew) {
                    view.setClickable(false);
                    mNumberSelectAdapter.validateAndDial(new com.bribeza.base.task.ValuesListener() {
                        @Override
                        public void onValues(Object[] results) {
                            mToNumber = (String) results[0];
                            sendMessage(content);
                            view.setClickable(true);
                        }
                    });
                } else {
                    sendMessage(content);
                }
            }
        });

        mRlInsufficientCredit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), HomeActivity.class);
                intent.putExtra("key_extra_action", 1005);
                ActivityLauncher.start(getContext(), intent);
                // Finishing the current activity keeps the chat screen from staying behind
                // HomeActivity on the back stack.
                getActivity().finish();
            }
        });
    }

    /**
     * Starts from an empty conversation that carries the ids from the arguments. For an existing
     * chat the newest page is requested with cursor 0 and the cache is shown, and the server page
     * is merged in later by the hasInit branch of the observer.
     */
    private void initData() {
        mMessageChatListResponse = new Conversation();
        mMessageChatListResponse.setConversationId(mChatId);
        mMessageChatListResponse.setUserNumber(mFromNumber);
        mMessageChatListResponse.setOtherNumber(mToNumber);
        if (isMessageNew) {
            setMainTitle(getResources().getString(R.string.message_new_message));
        } else {
            MessageDataManager.getInstance().requestChatList(getContext(), mChatId, "next", 0L);
            isLoading = true;
            setMainTitle(NameResolver.resolveName(getContext(), mToNumber));
            initChatListFromLocal();
        }
    }

    private void initChatListFromLocal() {
        Conversation response = MessageDataManager.getInstance().loadChatCache(mFromNumber, mToNumber);
        // Only a non-empty cache replaces the current list. An empty one leaves it in place.
        if (response.getMessages() != null && response.getMessages().size() != 0) {
            mMessageChatListResponse = response;
            initListToBottom(mMessageChatListResponse);
        }
    }

    private void initListToBottom(Conversation listResponse) {
        mMessageChatAdapter.setData(listResponse);
        mChatRecyclerView.scrollToPosition(listResponse.getMessages().size() - 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request code 12289 is the contact picker's result, and the chosen contact refills the
        // picker.
        if (requestCode == 12289) {
            IndiaTalkApplication.TextSuddenPrefixed.ignoreShowAD = false;
            ContactPicker.onActivityResult(getContext(), requestCode, intent, new ContactPicker.ContactCallback() {
                @Override
                public void onContactLoaded(@NonNull ContactData contactData) {
                    // The picker adapter stays null for an existing chat, where no picker was
                    // inflated.
                    if (mNumberSelectAdapter == null) return;
                    mNumberSelectAdapter.applyContact(contactData);
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_send_retry) {
            // Only rows tagged with their message bean can be retried. Reusing the original
            // time and uuid lets the send result find this same row.
            if (!(v.getTag() instanceof YawEnglishMutability.PriceCoursePremature_2)) return;
            YawEnglishMutability.PriceCoursePremature_2 messageChatBean = (YawEnglishMutability.PriceCoursePremature_2) v.getTag();
            MessageDataManager.getInstance().sendSms(
                    getContext(), mFromNumber, mToNumber, messageChatBean.getContent(), messageChatBean.getTime(), messageChatBean.getUuid());
            // Puts the row back to status 1, the status a new send starts with.
            updateBottomMessageChatStatus(messageChatBean);
        }
    }

    private void sendMessage(String content) {
        // Both numbers are required. In a new chat, mToNumber is set from the picker just before
        // this call.
        if (TextUtils.isEmpty(mFromNumber) || TextUtils.isEmpty(mToNumber))
            return;
        // In a new chat every send takes this path: it hides the picker, sets the title to the
        // recipient and loads any cached history for that pair before the new row is appended.
        if (isMessageNew && mVsNewContact != null) {
            mVsNewContact.setVisibility(View.GONE);
            setMainTitle(NameResolver.resolveName(getContext(), mToNumber));
            initChatListFromLocal();
        }
        // A random UUID without its dashes gives a 32-character lowercase hex id for the row, so
        // the send result can find it.
        String uuid = UUID.randomUUID().toString().replace("-", "").toLowerCase();
        YawEnglishMutability.PriceCoursePremature_2 messageAddBean = new YawEnglishMutability.PriceCoursePremature_2();
        messageAddBean.setType(1);
        messageAddBean.setContent(content);
        messageAddBean.setStatus(1);
        // The same timestamp is passed to sendSms, so a result without a uuid can still be matched
        // by time in updateListDataByUUID.
        messageAddBean.setTime(System.currentTimeMillis());
        messageAddBean.setUuid(uuid);
        // The row is shown and cached with status 1 before the request goes out, so it stays
        // visible whatever the result.
        addMessageChatToBottom(messageAddBean);
        MessageDataManager.getInstance().sendSms(getContext(), mFromNumber, mToNumber, content, messageAddBean.getTime(), uuid);
        // Records the recipient on the conversation, which was still null from initData in a new
        // chat.
        mMessageChatListResponse.setOtherNumber(mToNumber);
        mEtSendMessage.setText("");
    }

    void addMessageChatToBottom(YawEnglishMutability.PriceCoursePremature_2 messageAddBean) {
        // Adding at index size is the same as appending at the end. The new row then becomes the
        // scroll target.
        mMessageChatListResponse.getMessages().add(mMessageChatListResponse.getMessages().size(), messageAddBean);
        MessageDataManager.getInstance().saveChatCache(mMessageChatListResponse);
        mMessageChatAdapter.setData(mMessageChatListResponse);
        mChatRecyclerView.scrollToPosition(mMessageChatListResponse.getMessages().size() - 1);
    }

    private void setMainTitle(String mainTitle) {
        if (getActivity() instanceof ToolbarCommonActivity) {
            ((ToolbarCommonActivity) getActivity()).setToolbarMainTitle(mainTitle);
        }
    }

    private void updateBottomMessageChatStatus(YawEnglishMutability.PriceCoursePremature_2 messageChatBean) {
        // indexOf relies on the bean's equality. The bean must be in the list, or index -1
        // throws.
        mMessageChatListResponse.getMessages().get(mMessageChatListResponse.getMessages().indexOf(messageChatBean)).setStatus(1);
        MessageDataManager.getInstance().saveChatCache(mMessageChatListResponse);
        mMessageChatAdapter.setData(mMessageChatListResponse);
        mChatRecyclerView.scrollToPosition(mMessageChatListResponse.getMessages().size() - 1);
    }

    // Carries local messages still sending or failed over into the new list when it lacks them.
    private void updateMessageChatBeanList(Conversation chatListResponse) {
        // With nothing shown yet, the server page is taken as it is.
        if (mMessageChatListResponse.getMessages() == null || mMessageChatListResponse.getMessages().size() == 0) {
            mMessageChatListResponse = chatListResponse;
        } else {
            for (YawEnglishMutability.PriceCoursePremature_2 messageBean : mMessageChatListResponse.getMessages()) {
                // Only rows with status 1 or 2 are carried over. Any other row stays only if the
                // server page has it.
                if (messageBean.getStatus() != 2 && messageBean.getStatus() != 1)
                    continue;
                // Rows without a uuid are matched by content, so any server message with the same
                // text counts as present.
                if (TextUtils.isEmpty(messageBean.getUuid())) {
                    if (getMsgChatBeanByContent(messageBean.getContent(), chatListResponse.getMessages()) == null) {
                        // Carried rows are appended after all of the server page's messages.
                        chatListResponse.getMessages().add(messageBean);
                    }
                } else {
                    if (getMsgChatBeanByUUID(messageBean.getUuid(), chatListResponse.getMessages()) == null) {
                        chatListResponse.getMessages().add(messageBean);
                    }
                }
            }
            // The server list, now holding the carried rows, becomes the shown list; the observer
            // saves it right after.
            mMessageChatListResponse = chatListResponse;
        }
    }

    /**
     * Returns the first bean whose content equals the given text, or null if none does.
     */
    private YawEnglishMutability.PriceCoursePremature_2 getMsgChatBeanByContent(@NonNull String content, List<YawEnglishMutability.PriceCoursePremature_2> beanList) {
        for (YawEnglishMutability.PriceCoursePremature_2 messageChatBean : beanList) {
            if (content.equals(messageChatBean.getContent())) {
                return messageChatBean;
            }
        }
        return null;
    }

    /**
     * Returns the first bean with an equal uuid, or null. Beans with a null uuid never match.
     */
    private YawEnglishMutability.PriceCoursePremature_2 getMsgChatBeanByUUID(@NonNull String uuid, List<YawEnglishMutability.PriceCoursePremature_2> beanList) {
        for (YawEnglishMutability.PriceCoursePremature_2 messageChatBean : beanList) {
            if (uuid.equals(messageChatBean.getUuid())) {
                return messageChatBean;
            }
        }
        return null;
    }

    /**
     * Returns the "from_number" argument, or null when it was not supplied.
     */
    public String getFromNumber() {
        return mFromNumber;
    }
}
