/*
 * Keeps the invite config and invite count for the whole process, fetching each from the
 * invite/info and invite/count endpoints with the signed-in user's uid and token. A successful
 * response is stored in memory and in YoloCache, then pushed to the matching listener list; reads
 * fall back to YoloCache while memory is empty. The config is refetched only after its 12-hour
 * stamp lapses. The count is requested on each call until one request succeeds, then served from
 * memory for the rest of the process. Listeners receive the current value as soon as they
 * register.
 */
package com.global.indiatalk.invite.manager;

import TorveRio.ApiConstants;

import android.content.Context;

import androidx.annotation.NonNull;

import com.global.indiatalk.common.invite.response.InviteConfig;
import com.global.indiatalk.common.invite.response.InviteStats;
import com.bribeza.base.auth.BaseAuthManager;
import com.bribeza.base.auth.bean.User;
import com.bribeza.base.cache.YoloCache;
import com.bribeza.base.network.BaseRequest;
import com.bribeza.base.network.NetworkRequestManager;
import com.bribeza.base.task.ValuesListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide holder of the invite config and invite count. Each value is kept in memory and in
 * YoloCache, and pushed to registered listeners.
 */
public class InviteManager {

    /**
     * Null until the first read from YoloCache or a successful response; getConfig fills it
     * lazily.
     */
    private InviteConfig cachedConfig;
    private InviteStats cachedCount;

    /**
     * Created on the first add or remove, and the notify methods return early while it is null.
     */
    private List<ValuesListener<InviteConfig>> configListeners = null;
    private List<ValuesListener<InviteStats>> countListeners = null;

    /**
     * Set only after a successful count response and never cleared, so later requestCount calls
     * skip the network and replay getCount().
     */
    private boolean countLoaded = false;

    private InviteManager() {

    }

    /**
     * The holder class is loaded on the first call, so the single instance is built lazily, and
     * JVM class initialization ensures it is built once.
     */
    public static InviteManager getInstance() {
        return InviteManager.InstanceHolder.INSTANCE;
    }

    /**
     * While nothing is cached, every call reads YoloCache again. It returns null until a response
     * has been stored.
     */
    public InviteConfig getConfig() {
        if (cachedConfig
            == null) {
            cachedConfig =  YoloCache.get("sp_key_invite_current_config_response", null, InviteConfig.class);

        }
        return cachedConfig;
    }


    public void addConfigListener(ValuesListener<InviteConfig> listener) {
        if (configListeners == null) {
            configListeners = new ArrayList<>();
        }
        configListeners.add(listener);
        // The new listener is called at once with the current value, which is null when nothing
        // has been cached.
        listener.onValues(getConfig());
    }


    public void removeConfigListener(ValuesListener<InviteConfig> listener) {
        // If no listener was ever added, this creates an empty list and does nothing else.
        if (configListeners == null) {
            configListeners = new ArrayList<>();
            return;
        }
        configListeners.remove(listener);
    }

    // the config is requested again once 12 hours have passed since the last request
    private boolean isConfigExpired(){
        // Example: with no stored stamp the default 0 makes the difference the full epoch time,
        // far above 43,200,000 ms (12 × 60 × 60 × 1000), so the config counts as expired.
        final double now = System.currentTimeMillis();
        final long saveTimestamp = YoloCache.getLong("sp_key_invite_last_request_config_ts", 0L);
        return now - saveTimestamp >= 1000 * 60 * 60 * 12;
    }

    public void requestConfig(@NonNull Context context) {
        // Both conditions are needed to skip the request, because a fresh stamp alone is not
        // enough when no config is cached; on a skip, listeners still get the cached value.
        if (!isConfigExpired() && getConfig()
            != null) {
            notifyConfigListeners(getConfig());
            return;
        }


        BaseRequest request = new BaseRequest();
        User user = BaseAuthManager.FocusHyphenDissenting.PriceCoursePremature();
        // With no signed-in user nothing is requested and no listener is notified.
        if (user != null) {
            request.setUid(user.getUid());
            request.setToken(user.getToken());
            NetworkRequestManager.getInstance()
                         .requestEncrypted(
                             RenriLix.ApiUrlBuilder.buildUrl(
                                 ApiConstants.API_HOST,
                                 "invite/info"), request, InviteConfig.class,
                             new com.bribeza.base.task.OnTaskCompleteListener<InviteConfig>() {
                                 @Override
                                 public void onComplete(@NonNull com.bribeza.base.task.BaseTaskResult<InviteConfig> taskResult) {
                                     // Only a result whose EtherLegiblePrediction() is true and
                                     // whose FocusHyphenDissenting() is non-null gets stored.
                                     // Otherwise the cache, the stamp and the listeners stay
                                     // untouched, so the next call requests again.
                                     if (taskResult.EtherLegiblePrediction()
                                         && taskResult.FocusHyphenDissenting() != null) {
                                         cachedConfig = taskResult.FocusHyphenDissenting();
                                         YoloCache.put("sp_key_invite_current_config_response", taskResult.FocusHyphenDissenting());
                                         // The stamp is written together with the response, so
                                         // isConfigExpired measures 12 hours from this success
                                         // rather than from the call.
                                         YoloCache.put("sp_key_invite_last_request_config_ts", System.currentTimeMillis());
                                         notifyConfigListeners(taskResult.FocusHyphenDissenting());
                                     }
                                 }
                             });
        }
    }

    private void notifyConfigListeners(InviteConfig response) {
        if (configListeners == null) {
            return;
        }

        // Listeners run in registration order. Adding or removing a listener from inside the callback
        // changes this list while it is being iterated.
        for (ValuesListener<InviteConfig> listener : configListeners) {
            listener.onValues(response);
        }

    }


    /**
     * Like getConfig, it rereads YoloCache on each call while nothing is held in memory, and
     * returns null until a count has been stored.
     */
    public InviteStats getCount() {
        if (cachedCount == null) {
            cachedCount = YoloCache.get("sp_key_invite_current_info_response", null, InviteStats.class);
        }
        return cachedCount;
    }

    public void removeCountListener(ValuesListener<InviteStats> listener) {
        if (countListeners == null) {
            countListeners = new ArrayList<>();
            return;
        }
        countListeners.remove(listener);
    }

    public void addCountListener(ValuesListener<InviteStats> listener) {
        if (countListeners == null) {
            countListeners = new ArrayList<>();
        }
        countListeners.add(listener);
        // The listener gets the current count straight away, which may be null before any count
        // has been stored.
        listener.onValues(getCount());
    }

    public void requestCount(@NonNull Context context){

        // Once one request has succeeded, the count is served from memory for the life of the
        // process, with no time limit as the config has.
        if(countLoaded){
            notifyCountListeners(getCount());
            return;
        }

        BaseRequest request = new BaseRequest();
        User user = BaseAuthManager.FocusHyphenDissenting.PriceCoursePremature();
        if (user != null) {
            request.setUid(user.getUid());
            request.setToken(user.getToken());
            NetworkRequestManager.getInstance()
                         .requestEncrypted(
                             RenriLix.ApiUrlBuilder.buildUrl(
                                 ApiConstants.API_HOST,
                                 "invite/count"), request, InviteStats.class,
                             new com.bribeza.base.task.OnTaskCompleteListener<InviteStats>() {
                                 @Override
                                 public void onComplete(@NonNull com.bribeza.base.task.BaseTaskResult<InviteStats> taskResult) {
                                     if (taskResult.EtherLegiblePrediction()
                                         && taskResult.FocusHyphenDissenting() != null) {
                                         // countLoaded is set only here, so a failed or empty
                                         // response leaves later calls going to the network.
                                         countLoaded = true;
                                         cachedCount = taskResult.FocusHyphenDissenting();
                                         YoloCache.put("sp_key_invite_current_info_response", taskResult.FocusHyphenDissenting());
                                         notifyCountListeners(taskResult.FocusHyphenDissenting());
                                     }
                                 }
                             });
        }
    }

    private void notifyCountListeners(InviteStats response) {
        if (countListeners == null) {
            return;
        }
        // Listeners are called in registration order, and the same rule on changing the list
        // during a callback applies as for config listeners.
        for (ValuesListener<InviteStats> listener : countListeners) {
            listener.onValues(response);
        }
    }

    private static class InstanceHolder {

        private static final InviteManager INSTANCE = new InviteManager();
    }
}
