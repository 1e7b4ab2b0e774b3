package com.global.indiatalk.message.viewmodel;

import RalnoVio.ChatListResponse;
import RalnoVio.ChatSendResponse;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.global.indiatalk.message.MessageManager;
import com.bribeza.base.task.Resource;
import com.bribeza.base.task.ResultListener;

/**
 * Exposes MessageManager's chat list and chat send results as LiveData. Both listeners are
 * registered in the constructor and removed in onCleared.
 */
public class MessageRequestViewModel extends AndroidViewModel {

    /**
     * Only the first delivered element is published; setValue requires the main thread.
     */
    private ResultListener<ChatListResponse> mOnMessageChatListListener = new ResultListener<ChatListResponse>() {
        @Override
        public void onResult(ChatListResponse... chatListResponses) {
            getChatListResponseLiveData().setValue(chatListResponses[0]);
        }
    };

    /**
     * The send result is published still wrapped in Resource, and only the first element is used.
     */
    private ResultListener<Resource<ChatSendResponse>> mOnMessageChatSendListener = new ResultListener<Resource<ChatSendResponse>>() {
        @Override
        public void onResult(Resource<ChatSendResponse>... chatSendResponseResource) {
            getChatSendResponseLiveData().setValue(chatSendResponseResource[0]);
        }
    };

    private MutableLiveData<ChatListResponse> mChatListResponseLiveData;
    private MutableLiveData<Resource<ChatSendResponse>> mChatSendResponseLiveData;

    public MessageRequestViewModel(@NonNull Application application) {
        super(application);
        mChatListResponseLiveData = new MutableLiveData<>();
        mChatSendResponseLiveData = new MutableLiveData<>();
        // Each add here needs a matching remove in onCleared; the singleton would otherwise keep
        // referencing this ViewModel.
        MessageManager.getInstance().addChatListListener(mOnMessageChatListListener);
        MessageManager.getInstance().addChatSendListener(mOnMessageChatSendListener);
    }

    public MutableLiveData<ChatListResponse> getChatListResponseLiveData() {
        return mChatListResponseLiveData;
    }

    public MutableLiveData<Resource<ChatSendResponse>> getChatSendResponseLiveData() {
        return mChatSendResponseLiveData;
    }

    /**
     * need to deal with onCleared here,avoid memory leak
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        MessageManager.getInstance().removeChatListListener(mOnMessageChatListListener);
        MessageManager.getInstance().removeChatSendListener(mOnMessageChatSendListener);
    }
}
