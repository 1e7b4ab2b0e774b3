package com.global.indiatalk.message.viewmodel;

import RalnoVio.Conversation;
import RalnoVio.SpendRecord;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.global.indiatalk.message.MessageDataManager;
import com.bribeza.base.task.BaseTaskResult;
import com.bribeza.base.task.ValuesListener;

/**
 * Exposes MessageDataManager's chat list and chat send results as LiveData. Both listeners are
 * registered in the constructor and removed in onCleared.
 */
public class MessageRequestViewModel extends AndroidViewModel {

    /**
     * Only the first delivered element is published; setValue requires the main thread.
     */
    private ValuesListener<Conversation> mOnMessageChatListListener = new ValuesListener<Conversation>() {
        @Override
        public void onValues(Conversation... chatListResponses) {
            getChatListResponseLiveData().setValue(chatListResponses[0]);
        }
    };

    /**
     * The send result is published still wrapped in its task result, and only the first element is used.
     */
    private ValuesListener<BaseTaskResult<SpendRecord>> mOnMessageChatSendListener = new ValuesListener<BaseTaskResult<SpendRecord>>() {
        @Override
        public void onValues(BaseTaskResult<SpendRecord>... chatSendResponseResource) {
            getChatSendResponseLiveData().setValue(chatSendResponseResource[0]);
        }
    };

    private MutableLiveData<Conversation> mChatListResponseLiveData;
    private MutableLiveData<BaseTaskResult<SpendRecord>> mChatSendResponseLiveData;

    public MessageRequestViewModel(@NonNull Application application) {
        super(application);
        mChatListResponseLiveData = new MutableLiveData<>();
        mChatSendResponseLiveData = new MutableLiveData<>();
        // Each add here needs a matching remove in onCleared; the singleton would otherwise keep
        // referencing this ViewModel.
        MessageDataManager.getInstance().addChatCallback(mOnMessageChatListListener);
        MessageDataManager.getInstance().addSendCallback(mOnMessageChatSendListener);
    }

    public MutableLiveData<Conversation> getChatListResponseLiveData() {
        return mChatListResponseLiveData;
    }

    public MutableLiveData<BaseTaskResult<SpendRecord>> getChatSendResponseLiveData() {
        return mChatSendResponseLiveData;
    }

    /**
     * need to deal with onCleared here,avoid memory leak
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        MessageDataManager.getInstance().removeChatCallback(mOnMessageChatListListener);
        MessageDataManager.getInstance().removeSendCallback(mOnMessageChatSendListener);
    }
}
