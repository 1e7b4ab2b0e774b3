package com.global.indiatalk.message.viewmodel;

import RalnoVio.MessageListResponse;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.global.indiatalk.message.MessageManager;
import com.bribeza.base.task.ResultListener;

public class MessageListViewModel extends AndroidViewModel {

    /**
     * Publishes each MessageManager result; a null varargs array publishes null, otherwise only
     * the first element is used. setValue must run on the main thread, so MessageManager has to
     * deliver there.
     */
    private ResultListener<MessageListResponse> mMessageListResponseListener = new ResultListener<MessageListResponse>() {
        @Override
        public void onResult(MessageListResponse... response) {
            if (response == null) {
                getMessageListResponseMutableLiveData().setValue(null);
            } else {
                getMessageListResponseMutableLiveData().setValue(response[0]);
            }
        }
    };

    private MutableLiveData<MessageListResponse> mMessageListResponseMutableLiveData;

    public MessageListViewModel(@NonNull Application application) {
        super(application);
        mMessageListResponseMutableLiveData = new MutableLiveData<>();
        // The singleton holds this listener until onCleared removes it, so the two calls must stay
        // paired.
        MessageManager.getInstance().addMessageListListener(mMessageListResponseListener);
    }

    public MutableLiveData<MessageListResponse> getMessageListResponseMutableLiveData() {
        return mMessageListResponseMutableLiveData;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        MessageManager.getInstance().removeMessageListListener(mMessageListResponseListener);
    }
}
