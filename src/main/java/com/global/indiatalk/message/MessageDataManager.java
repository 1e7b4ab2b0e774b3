/*
 * Sends requests to the "number/conversation_list", "number/conversation" and "number/send_sms"
 * endpoints through NetworkRequestManager.requestEncrypted, and fans each result out to the
 * listeners registered for that kind of result. It also keeps small YoloCache copies, the first 10
 * conversations of a list and the last 10 messages of a chat, keyed by the numbers involved.
 * Callers register with the add*Callback methods before making a request; listeners added after a
 * response arrives do not receive it. One shared instance is obtained through getInstance.
 */
package com.global.indiatalk.message;

import TorveRio.ApiConstants;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.global.indiatalk.message.bean.request.MessageChatListRequest;
import com.global.indiatalk.message.bean.request.MessageChatSendRequest;
import com.global.indiatalk.message.bean.request.MessageListRequest;
import com.bribeza.base.cache.YoloCache;
import com.bribeza.base.network.NetworkRequestManager;
import com.bribeza.base.task.BaseTaskResult;
import com.bribeza.base.task.ValuesListener;
import com.bribeza.base.task.OnTaskCompleteListener;

import java.util.ArrayList;
import java.util.List;

public class MessageDataManager {
    /**
     * Each listener list is created lazily on first add; while a list is still null, its notify
     * method returns without doing anything.
     */
    private List<ValuesListener<RalnoVio.ConversationListResponse>> mMessageListCallbacks;
    private List<ValuesListener<BaseTaskResult<RalnoVio.SpendRecord>>> mSendCallbacks;
    private List<ValuesListener<RalnoVio.Conversation>> mChatCallbacks;

    /**
     * The holder class is initialized only on the first call, and Java's class initialization
     * rules give a single INSTANCE even under concurrent first calls.
     */
    public static MessageDataManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final MessageDataManager INSTANCE = new MessageDataManager();
    }

    /**
     * 缓存消息列表，最多只保存前10条会话
     *
     * @param messageListBeans 消息列表
     */
    public void saveMessageListCache(List<YawEnglishMutability.IoAcceptSimplified_2> messageListBeans) {
        // Null or empty lists are ignored, so an empty result never overwrites an existing cache
        // entry.
        if ((null == messageListBeans) || (messageListBeans.size() == 0)) {
            return;
        }
        List<YawEnglishMutability.IoAcceptSimplified_2> chatListBeans = new ArrayList<YawEnglishMutability.IoAcceptSimplified_2>();
        // Keeps the first 10 entries; for 25 conversations, subList(0, 10) holds indices 0 to 9.
        if (messageListBeans.size() > 10) {
            chatListBeans.addAll(messageListBeans.subList(0, 10));
        } else {
            chatListBeans.addAll(messageListBeans);
        }
        RalnoVio.ConversationListResponse messageListBean = new RalnoVio.ConversationListResponse();
        messageListBean.setConversations(chatListBeans);
        // The key comes from the first entry's own number. loadMessageListCache
        // only finds it when called with that same value as myNum.
        YoloCache
                .put("sp_key_msg_list_" + messageListBeans.get(0).getFromNumber(), messageListBean,
                        true);
    }

    /**
     * 缓存聊天记录，最多只保存最后10条消息
     */
    public void saveChatCache(RalnoVio.Conversation bean) {
        // An empty or null message list returns without caching.
        if ((null == bean.getMessages()) || (bean.getMessages().size() == 0)) {
            return;
        }
        List<YawEnglishMutability.PriceCoursePremature_2> smsListBeans = new ArrayList<YawEnglishMutability.PriceCoursePremature_2>();
        // Keeps the last 10 messages; for 25 messages, subList(15, 25) holds indices 15 to 24.
        if (bean.getMessages().size() > 10) {
            smsListBeans.addAll(bean.getMessages().subList((bean.getMessages().size() - 10), bean.getMessages().size()));
        } else {
            smsListBeans.addAll(bean.getMessages());
        }
        // A new Conversation copies the header fields, so the trimmed list is stored without
        // changing the message list of the passed bean.
        RalnoVio.Conversation lastBean = new RalnoVio.Conversation();
        lastBean.setConversationId(bean.getConversationId());
        lastBean.setReceiveCredit(bean.getReceiveCredit());
        lastBean.setUserNumber(bean.getUserNumber());
        lastBean.setOtherNumber(bean.getOtherNumber());
        lastBean.setSendCredit(bean.getSendCredit());

        lastBean.setMessages(smsListBeans);
        // The key joins the user number and the other number with no separator; loadChatCache
        // builds the same key from myNum then friendNum, so the numbers must be given in this
        // order.
        YoloCache
                .put("sp_key_msg_chat_" + lastBean.getUserNumber() + lastBean.getOtherNumber(), lastBean,
                        true);
    }

    public RalnoVio.ConversationListResponse loadMessageListCache(String myNum) {
        // A fresh empty ConversationListResponse is passed as the default argument to
        // YoloCache.get.
        RalnoVio.ConversationListResponse bean = YoloCache
                .get("sp_key_msg_list_" + myNum, new RalnoVio.ConversationListResponse(),
                        RalnoVio.ConversationListResponse.class);
        return bean;
    }

    public RalnoVio.Conversation loadChatCache(String myNum, String friendNum) {
        // Same key format as saveChatCache: myNum first, then friendNum.
        RalnoVio.Conversation bean = YoloCache
                .get("sp_key_msg_chat_" + myNum + friendNum, new RalnoVio.Conversation(),
                        RalnoVio.Conversation.class);
        return bean;

    }

    /**
     * 消息列表数据回调
     *
     * @param callback 接收消息列表请求的结果
     */
    public void addMessageListCallback(ValuesListener<RalnoVio.ConversationListResponse> callback) {
        if (mMessageListCallbacks == null) {
            mMessageListCallbacks = new ArrayList<ValuesListener<RalnoVio.ConversationListResponse>>();
        }
        // The list does not check for duplicates, so a listener added twice is called twice per
        // response; remove takes out one copy.
        mMessageListCallbacks.add(callback);
    }

    public void removeMessageListCallback(ValuesListener<RalnoVio.ConversationListResponse> callback) {
        // Unlike the other remove methods, a null list is created here before removing, so the
        // list exists afterwards even if nothing was ever added.
        if (mMessageListCallbacks == null) {
            mMessageListCallbacks = new ArrayList<ValuesListener<RalnoVio.ConversationListResponse>>();
        }
        mMessageListCallbacks.remove(callback);
    }

    /**
     * 发送SMS消息返回结果
     *
     * @param callback 接收发送请求的结果
     */
    public void addSendCallback(ValuesListener<BaseTaskResult<RalnoVio.SpendRecord>> callback) {
        if (mSendCallbacks == null) {
            mSendCallbacks = new ArrayList<ValuesListener<BaseTaskResult<RalnoVio.SpendRecord>>>();
        }
        mSendCallbacks.add(callback);
    }

    public void removeSendCallback(ValuesListener<BaseTaskResult<RalnoVio.SpendRecord>> callback) {
        if (mSendCallbacks == null) {
            return;
        }
        mSendCallbacks.remove(callback);
    }

    /**
     * 拉取聊天记录回调
     *
     * @param callback 接收聊天记录请求的结果
     */
    public void addChatCallback(ValuesListener<RalnoVio.Conversation> callback) {
        if (mChatCallbacks == null) {
            mChatCallbacks = new ArrayList<ValuesListener<RalnoVio.Conversation>>();
        }
        mChatCallbacks.add(callback);
    }

    public void removeChatCallback(ValuesListener<RalnoVio.Conversation> callback) {
        if (mChatCallbacks == null) {
            return;
        }
        mChatCallbacks.remove(callback);
    }

    /**
     * 拉取消息列表，并分发给回调
     *
     * @param context
     * @param myNum   我的号码
     */
    public void requestMessageListOnly(@NonNull Context context, @NonNull String myNum) {
        // An empty number returns without a request and without calling any listener.
        if (TextUtils.isEmpty(myNum)) {
            return;
        }
        MessageListRequest request = new MessageListRequest();
        request.setUserNum(myNum);

        // Same endpoint as requestMessageList, but the request carries no orientation or
        // last-message time.
        NetworkRequestManager.getInstance().requestEncrypted(RenriLix.ApiUrlBuilder.buildUrl(ApiConstants.API_HOST, "number/conversation_list"), request, RalnoVio.ConversationListResponse.class,
                new OnTaskCompleteListener<RalnoVio.ConversationListResponse>() {
                    @Override
                    public void onComplete(@NonNull BaseTaskResult<RalnoVio.ConversationListResponse> response) {
                        notifyMessageListCallbacks(response);
                    }
                });
    }

    /**
     * 拉取消息列表，并分发给回调
     *
     * @param context
     * @param myNum       我的号码
     * @param firstName   拉取方向
     * @param lastMsgTime 排序上下文对应lastMsgTime
     */
    public void requestMessageList(@NonNull Context context, @NonNull String myNum, @NonNull String firstName, int lastMsgTime) {
        // Both myNum and firstName must be non-empty; otherwise the method returns with no request
        // and no callback.
        if (TextUtils.isEmpty(myNum)) {
            return;
        } else if (TextUtils.isEmpty(firstName)) {
            return;
        }
        MessageListRequest request = new MessageListRequest();
        request.setUserNum(myNum);
        // firstName is sent as the orientation, and lastMsgTime as the position in the list to
        // page from.
        request.setmOrientation(firstName);
        request.setmLastMsgTime(lastMsgTime);


        NetworkRequestManager.getInstance().requestEncrypted(RenriLix.ApiUrlBuilder.buildUrl(ApiConstants.API_HOST, "number/conversation_list"), request, RalnoVio.ConversationListResponse.class,
                new OnTaskCompleteListener<RalnoVio.ConversationListResponse>() {
                    @Override
                    public void onComplete(@NonNull BaseTaskResult<RalnoVio.ConversationListResponse> response) {
                        notifyMessageListCallbacks(response);
                    }
                });
    }

    /**
     * Public, so a result obtained elsewhere can be pushed to the same message-list listeners.
     */
    public void notifyMessageListCallbacks(@NonNull BaseTaskResult<RalnoVio.ConversationListResponse> response) {
        if (mMessageListCallbacks == null) {
            return;
        }
        // When response.PriceCoursePremature() is -17, each listener gets an array holding a
        // single null instead of the value of response.FocusHyphenDissenting().
        if (response.PriceCoursePremature() == -17) {
            for (ValuesListener<RalnoVio.ConversationListResponse> callback : mMessageListCallbacks) {
                callback.onValues(new RalnoVio.ConversationListResponse[]{null});
            }
        } else {
            for (ValuesListener<RalnoVio.ConversationListResponse> callback : mMessageListCallbacks) {
                //noinspection Java8ListForEach
                callback.onValues(response.FocusHyphenDissenting());
            }
        }
    }

    /**
     * Unlike the other two notify methods, each send listener gets the whole BaseTaskResult, not
     * just its value.
     */
    private void notifySendCallbacks(@NonNull BaseTaskResult<RalnoVio.SpendRecord> response) {
        if (mSendCallbacks == null) {
            return;
        }
        for (ValuesListener<BaseTaskResult<RalnoVio.SpendRecord>> callback : mSendCallbacks) {
            //noinspection Java8ListForEach
            callback.onValues(response);
        }
    }

    /**
     * @param context
     * @param chatId      会话ID
     * @param orientation 拉取方向
     * @param number      下一页的标记
     */
    public void requestChatList(@Nullable Context context, @NonNull String chatId, String orientation, long number) {
        // Only chatId is checked; orientation may be null, and number is sent unchanged through
        // setNextCt.
        if (TextUtils.isEmpty(chatId)) {
            return;
        }
        MessageChatListRequest request = new MessageChatListRequest();
        request.setConversationId(chatId);
        request.setOrientation(orientation);
        request.setNextCt(number);


        NetworkRequestManager.getInstance().requestEncrypted(RenriLix.ApiUrlBuilder.buildUrl(ApiConstants.API_HOST, "number/conversation"), request, RalnoVio.Conversation.class,
                new OnTaskCompleteListener<RalnoVio.Conversation>() {
                    @Override
                    public void onComplete(@NonNull BaseTaskResult<RalnoVio.Conversation> response) {
                        notifyChatCallbacks(response);
                    }
                });
    }

    private void notifyChatCallbacks(@NonNull BaseTaskResult<RalnoVio.Conversation> response) {
        if (mChatCallbacks == null) {
            return;
        }
        // Each chat listener gets response.FocusHyphenDissenting(), with no check of
        // PriceCoursePremature, unlike the message-list path.
        for (ValuesListener<RalnoVio.Conversation> callback : mChatCallbacks) {
            //noinspection Java8ListForEach
            callback.onValues(response.FocusHyphenDissenting());
        }
    }

    /**
     * @param context
     * @param myNum     我的号码
     * @param hisNum    对方号码
     * @param smsDoNum  消息内容
     * @param pts       发送时间
     * @param localId   本地消息ID(UUID)
     */
    public void sendSms(@Nullable Context context, @NonNull String myNum, @NonNull String hisNum, @NonNull String smsDoNum, long pts, String localId) {
        // If any of the four strings is empty, the method returns silently, so no send listener
        // hears about this message.
        if (TextUtils.isEmpty(myNum)) {
            return;
        } else if (TextUtils.isEmpty(hisNum)) {
            return;
        } else if (TextUtils.isEmpty(smsDoNum)) {
            return;
        } else if (TextUtils.isEmpty(localId)) {
            return;
        }
        MessageChatSendRequest request = new MessageChatSendRequest();
        request.setSendFromNumber(myNum);
        request.setSendToNumber(hisNum);
        request.setSendBody(smsDoNum);
        request.setSendTs(pts);
        request.setUUID(localId);

        NetworkRequestManager.getInstance().requestEncrypted(RenriLix.ApiUrlBuilder.buildUrl(ApiConstants.API_HOST, "number/send_sms"), request, RalnoVio.SpendRecord.class, new
                OnTaskCompleteListener<RalnoVio.SpendRecord>() {
                    @Override
                    public void onComplete(@NonNull BaseTaskResult<RalnoVio.SpendRecord> response) {
                        // When the response has no value, a SpendRecord holding the original pts
                        // and localId is built and passed to response.FieldFolateVariations before
                        // any listener runs.
                        if (response.FocusHyphenDissenting() == null) {
                            RalnoVio.SpendRecord sendResponse = new RalnoVio.SpendRecord();
                            sendResponse.setSendTs(pts);
                            sendResponse.setUuid(localId);
                            response.FieldFolateVariations(sendResponse);
                        }
                        // Reached for every completed send request, after the fallback step above.
                        notifySendCallbacks(response);
                    }
                });
    }
}
