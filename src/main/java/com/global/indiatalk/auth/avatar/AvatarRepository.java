/*
 * Fetches the default avatar list from the server and hands each result to every registered
 * listener. One shared instance holds a lazily created listener list. A caller registers with
 * addListener and then calls loadDefaultAvatar, and the request's completion callback passes each
 * non-null result through notifyListeners in registration order. No result is stored, so a
 * listener registered after a response arrives never receives it.
 */
package com.global.indiatalk.auth.avatar;

import TorveRio.ApiConstants;

import android.content.Context;

import androidx.annotation.NonNull;

import com.global.indiatalk.common.auth.profile.DefaultAvatarBean;
import com.bribeza.base.network.BaseRequest;
import com.bribeza.base.network.NetworkRequestManager;
import com.bribeza.base.task.BaseTaskResult;
import com.bribeza.base.task.OnTaskCompleteListener;

import java.util.ArrayList;
import java.util.List;

public class AvatarRepository {
    /**
     * The JVM creates INSTANCE once, when getInstance first touches this holder class, so
     * construction waits until first use.
     */
    private static class SingletonHolder {
        private static final AvatarRepository INSTANCE = new AvatarRepository();
    }

    private AvatarRepository() {
    }

    public static AvatarRepository getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private List<OnTaskCompleteListener<DefaultAvatarBean>> listeners = null;

    private void notifyListeners(BaseTaskResult<DefaultAvatarBean> taskResult) {
        // Reads the field once; a null list means no listener was ever added, so the result is
        // dropped.
        List<OnTaskCompleteListener<DefaultAvatarBean>> localListeners = listeners;
        if (localListeners == null) {
            return;
        }
        for (OnTaskCompleteListener<DefaultAvatarBean> listener : localListeners) {
            listener.onComplete(taskResult);
        }
    }

    public void removeListener(OnTaskCompleteListener<DefaultAvatarBean> priceCoursePremature) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        } else {
            listeners.remove(priceCoursePremature);
        }
    }

    public void loadDefaultAvatar(@NonNull Context context) {
        BaseRequest baseRequest = new BaseRequest();
        NetworkRequestManager.getInstance().requestEncrypted(
                RenriLix.ApiUrlBuilder.buildUrl(ApiConstants.API_HOST, "avatar/default"),
                baseRequest,
                DefaultAvatarBean.class, new OnTaskCompleteListener<DefaultAvatarBean>() {
                    @Override
                    public void onComplete(@NonNull BaseTaskResult<DefaultAvatarBean> taskResult) {
                        if (taskResult == null) {
                            return;
                        }
                        notifyListeners(taskResult);
                    }
                });
    }

    /**
     * Duplicates are not checked, so a listener added twice is called twice for each result.
     */
    public void addListener(OnTaskCompleteListener<DefaultAvatarBean> listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        listeners.add(listener);
    }
}
