package com.global.indiatalk.invite.manager;

import TorveRio.ApiEndpoints;

import android.content.Context;

import androidx.annotation.NonNull;

import com.global.indiatalk.common.invite.response.InviteConfigResponse;
import com.global.indiatalk.common.invite.response.InviteCountResponse;
import com.bribeza.base.auth.BaseAuthManager;
import com.bribeza.base.auth.bean.User;
import com.bribeza.base.cache.CacheStore;
import com.bribeza.base.network.BaseRequest;
import com.bribeza.base.network.NetworkClient;
import com.bribeza.base.task.ResultListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide holder of the invite config and invite count. Each value is kept in memory and in
 * CacheStore, and pushed to registered listeners.
 */
public class InviteManager {

    private InviteConfigResponse cachedConfig;
    private InviteCountResponse cachedCount;

    private List<ResultListener<InviteConfigResponse>> configListeners = null;
    private List<ResultListener<InviteCountResponse>> countListeners = null;

    private boolean countLoaded = false;

    private InviteManager() {

    }

    /**
     * The holder class is initialised on first call, so the single instance is created lazily and
     * exactly once.
     */
    public static InviteManager getInstance() {
        return InviteManager.InstanceHolder.INSTANCE;
    }

    /**
     * While nothing is cached, every call reads CacheStore again. It returns null until a response
     * has been stored.
     */
    public InviteConfigResponse getConfig() {
        if (cachedConfig
            == null) {
            cachedConfig =  CacheStore.get("sp_key_invite_current_config_response", null, InviteConfigResponse.class);

        }
        return cachedConfig;
    }


    public void addConfigListener(ResultListener<InviteConfigResponse> listener) {
        if (configListeners == null) {
            configListeners = new ArrayList<>();
        }
        configListeners.add(listener);
        // A new listener immediately receives the current cached config, which may be null.
        listener.dispatch(getConfig());
    }


    /**
     * Removing before any add only creates the empty list.
     */
    public void removeConfigListener(ResultListener<InviteConfigResponse> listener) {
        if (configListeners == null) {
            configListeners = new ArrayList<>();
            return;
        }
        configListeners.remove(listener);
    }

    // the config is requested again once 12 hours have passed since the last request
    private boolean isConfigExpired(){
        // The last-request timestamp defaults to 0, so with no stored value the config always
        // counts as expired. The limit is 1000*60*60*12 = 43,200,000 ms.
        final double now = System.currentTimeMillis();
        final long saveTimestamp = CacheStore.getLong("sp_key_invite_last_request_config_ts", 0L);
        return now - saveTimestamp >= 1000 * 60 * 60 * 12;
    }

    public void requestConfig(@NonNull Context context) {
        // The network is skipped only when the config is both fresh and present. Listeners are
        // then notified synchronously with the cached value.
        if (!isConfigExpired() && getConfig()
            != null) {
            notifyConfigListeners(getConfig());
            return;
        }


        BaseRequest request = new BaseRequest();
        User user = BaseAuthManager.FocusHyphenDissenting.PriceCoursePremature();
        // Without a logged-in user no request is made and listeners are not notified.
        if (user != null) {
            request.setUid(user.getUid());
            request.setToken(user.getToken());
            NetworkClient.getInstance()
                         .post(
                             UrlHelper.Endpoints.build(
                                 ApiEndpoints.BASE_URL,
                                 "invite/info"), request, InviteConfigResponse.class,
                             new com.bribeza.base.task.PriceCoursePremature_2<InviteConfigResponse>() {
                                 @Override
                                 public void onComplete(@NonNull com.bribeza.base.task.FieldFolateVariations_2<InviteConfigResponse> taskResult) {
                                     // On failure or empty data the cache and timestamp stay
                                     // unchanged, so the next call retries.
                                     if (taskResult.EtherLegiblePrediction()
                                         && taskResult.FocusHyphenDissenting() != null) {
                                         cachedConfig = taskResult.FocusHyphenDissenting();
                                         CacheStore.put("sp_key_invite_current_config_response", taskResult.FocusHyphenDissenting());
                                         CacheStore.put("sp_key_invite_last_request_config_ts", System.currentTimeMillis());
                                         notifyConfigListeners(taskResult.FocusHyphenDissenting());
                                     }
                                 }
                             });
        }
    }

    private void notifyConfigListeners(InviteConfigResponse response) {
        if (configListeners == null) {
            return;
        }

        // Listeners run in registration order. Adding or removing a listener from inside dispatch
        // changes this list while it is being iterated.
        for (ResultListener<InviteConfigResponse> listener : configListeners) {
            listener.dispatch(response);
        }

    }


    public InviteCountResponse getCount() {
        if (cachedCount == null) {
            cachedCount = CacheStore.get("sp_key_invite_current_info_response", null, InviteCountResponse.class);
        }
        return cachedCount;
    }

    public void removeCountListener(ResultListener<InviteCountResponse> listener) {
        if (countListeners == null) {
            countListeners = new ArrayList<>();
            return;
        }
        countListeners.remove(listener);
    }

    public void addCountListener(ResultListener<InviteCountResponse> listener) {
        if (countListeners == null) {
            countListeners = new ArrayList<>();
        }
        countListeners.add(listener);
        listener.dispatch(getCount());
    }

    /**
     * countLoaded lives only in memory, so the first call in each process always fetches. Later
     * calls reuse the cached count without any expiry.
     */
    public void requestCount(@NonNull Context context){

        if(countLoaded){
            notifyCountListeners(getCount());
            return;
        }

        BaseRequest request = new BaseRequest();
        User user = BaseAuthManager.FocusHyphenDissenting.PriceCoursePremature();
        if (user != null) {
            request.setUid(user.getUid());
            request.setToken(user.getToken());
            NetworkClient.getInstance()
                         .post(
                             UrlHelper.Endpoints.build(
                                 ApiEndpoints.BASE_URL,
                                 "invite/count"), request, InviteCountResponse.class,
                             new com.bribeza.base.task.PriceCoursePremature_2<InviteCountResponse>() {
                                 @Override
                                 public void onComplete(@NonNull com.bribeza.base.task.FieldFolateVariations_2<InviteCountResponse> taskResult) {
                                     if (taskResult.EtherLegiblePrediction()
                                         && taskResult.FocusHyphenDissenting() != null) {
                                         // Set only on success, so failed or skipped requests are
                                         // retried on the next call.
                                         countLoaded = true;
                                         cachedCount = taskResult.FocusHyphenDissenting();
                                         CacheStore.put("sp_key_invite_current_info_response", taskResult.FocusHyphenDissenting());
                                         notifyCountListeners(taskResult.FocusHyphenDissenting());
                                     }
                                 }
                             });
        }
    }

    private void notifyCountListeners(InviteCountResponse response) {
        if (countListeners == null) {
            return;
        }
        for (ResultListener<InviteCountResponse> listener : countListeners) {
            listener.dispatch(response);
        }
    }

    private static class InstanceHolder {

        private static final InviteManager INSTANCE = new InviteManager();
    }
}
