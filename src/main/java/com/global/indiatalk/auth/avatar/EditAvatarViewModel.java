/*
 * Turns the repository's callback result into LiveData for the activity, registering its listener
 * with the repository when constructed and removing it in onCleared.
 */
package com.global.indiatalk.auth.avatar;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.global.indiatalk.common.auth.profile.DefaultAvatarBean;
import com.bribeza.base.task.BaseTaskResult;
import com.bribeza.base.task.OnTaskCompleteListener;

public class EditAvatarViewModel extends AndroidViewModel {

    OnTaskCompleteListener<DefaultAvatarBean> mAvatarUrlResponseOnCompleteListener = new OnTaskCompleteListener<DefaultAvatarBean>() {
        @Override
        public void onComplete(BaseTaskResult<DefaultAvatarBean> task) {
            if (task == null) {
                return;
            }
            // postValue may be called from any thread and delivers on the main thread, so the
            // callback's thread does not matter. The LiveData field is already assigned because
            // the listener is registered only in the constructor body, after field initializers
            // run.
            mAvatarUrlResponseMutableLiveData.postValue(task);

        }
    };

    private MutableLiveData<BaseTaskResult<DefaultAvatarBean>> mAvatarUrlResponseMutableLiveData = new MutableLiveData<>();

    public EditAvatarViewModel(Application application) {
        super(application);
        AvatarRepository.getInstance().addListener(mAvatarUrlResponseOnCompleteListener);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        AvatarRepository.getInstance().removeListener(mAvatarUrlResponseOnCompleteListener);
    }

    public MutableLiveData<BaseTaskResult<DefaultAvatarBean>> getAvatarUrlResponseMutableLiveData() {
        return mAvatarUrlResponseMutableLiveData;
    }
}
