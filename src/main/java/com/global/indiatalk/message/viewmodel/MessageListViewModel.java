/*
 * Turns MessageDataManager's conversation-list callbacks into LiveData that the UI can observe.
 * The constructor registers one listener on the singleton and onCleared removes that same
 * instance, so the singleton holds it only while the ViewModel lives. Each delivery is written
 * into the MutableLiveData returned by the getter.
 */
package com.global.indiatalk.message.viewmodel;

import RalnoVio.ConversationListResponse;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.global.indiatalk.message.MessageDataManager;
import com.bribeza.base.task.ValuesListener;

public class MessageListViewModel extends AndroidViewModel {

    /**
     * Publishes each MessageDataManager result; a null varargs array publishes null, otherwise only
     * the first element is used. setValue must run on the main thread, so MessageDataManager has to
     * deliver there.
     */
    private ValuesListener<ConversationListResponse> mMessageListResponseListener = new ValuesListener<ConversationListResponse>() {
        @Override
        public void onValues(ConversationListResponse... response) {
            if (response == null) {
                getMessageListResponseMutableLiveData().setValue(null);
            } else {
                getMessageListResponseMutableLiveData().setValue(response[0]);
            }
        }
    };

    private MutableLiveData<ConversationListResponse> mMessageListResponseMutableLiveData;

    public MessageListViewModel(@NonNull Application application) {
        super(application);
        // The LiveData is created before the listener is registered, so a result delivered as soon
        // as registration finishes already has somewhere to go.
        mMessageListResponseMutableLiveData = new MutableLiveData<>();
        MessageDataManager.getInstance().addMessageListCallback(mMessageListResponseListener);
    }

    public MutableLiveData<ConversationListResponse> getMessageListResponseMutableLiveData() {
        return mMessageListResponseMutableLiveData;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Removal passes the same listener instance that the constructor added.
        MessageDataManager.getInstance().removeMessageListCallback(mMessageListResponseListener);
    }
}
