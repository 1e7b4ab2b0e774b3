/*
 * Process-wide holder of the app's cloud configuration. getConfig loads it lazily in a fixed
 * order: the in-memory object, then the YoloCache entry, then the bundled default from
 * CloudConfigJson, then an empty response, so it never returns null. fetchConfig asks the "cfg"
 * endpoint for a new one only when the delay set by the current config has passed and no request
 * is already in flight. On success it notifies listeners, stores the config and the time, swaps
 * the in-memory copy and reloads the ad config.
 */
package com.global.indiatalk.common.cloud;

import TorveRio.ApiConstants;

import android.content.Context;

import androidx.annotation.NonNull;

import com.global.indiatalk.common.cloud.server.response.CloudConfigResponse;
import com.bribeza.base.cache.YoloCache;
import com.bribeza.base.network.NetworkRequestManager;
import com.bribeza.base.task.BaseTaskResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CloudConfigManager {
    /**
     * 用于保存缓存数据
     */
    private static final String CONFIG_KEY = "file_key_cloud_app_config";
    /**
     * 最后一次更新的时间
     */
    private static final String UPDATE_TIME_KEY = "file_key_cloud_app_update_time";

    private boolean isFetching;
    private CloudConfigResponse config;
    private List<com.bribeza.base.task.ValuesListener<CloudConfigResponse>> listeners = null;

    /**
     * Elapsed time since the stored update time, compared with the current config's delay. With no
     * stored time the default 0 makes the elapsed time the whole clock value, so an update is due.
     * Calling getConfig here may load the config as a side effect.
     */
    private boolean isUpdateDue() {
        return (double) System.currentTimeMillis() -
                YoloCache.getLong(UPDATE_TIME_KEY, 0L) >
                getConfig().getCloudUpdateDelayMs();
    }

    private void dispatchToListeners(@NonNull BaseTaskResult<CloudConfigResponse> task) {
        // A failed or empty result never reaches listeners.
        if (listeners == null || task.FocusHyphenDissenting() == null) {
            return;
        }

        for (com.bribeza.base.task.ValuesListener<CloudConfigResponse> listener : listeners) {
            // Each listener gets its own one-element array holding the new config.
            listener.onValues(new CloudConfigResponse[]{task.FocusHyphenDissenting()});
        }
    }

    /**
     * The nested holder class makes the JVM create the single instance lazily and only once, on
     * the first getInstance call.
     */
    private static class SingletonHolder {
        private static final CloudConfigManager INSTANCE = new CloudConfigManager();
    }

    @NonNull
    public CloudConfigResponse getConfig() {
        if (config != null) {
            return config;
        }

        // Cached config first, then the bundled default
        config = YoloCache.get(CONFIG_KEY, null, CloudConfigResponse.class);
        if (config == null) {
            config = (CloudConfigResponse) YoloCache.deserialize(
                    new CloudConfigJson().getConfigJson(),
                    CloudConfigResponse.class);
        }

        // The final fallback keeps the @NonNull promise even when both the cache and the bundled
        // default give nothing.
        if (config == null) {
            config = new CloudConfigResponse();
        }
        return config;
    }

    /**
     * Builds a new list on each call and always returns just "US", no matter what the config
     * holds.
     */
    public List<String> getCountryCodes() {
        List<String> countryCodes = new ArrayList<>();
        countryCodes.add("US");
        return countryCodes;
    }

    public void addListener(@NonNull com.bribeza.base.task.ValuesListener<CloudConfigResponse> listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        // The new listener receives the current config at once, before it is registered, so it
        // never waits for a fetch to get a value.
        listener.onValues(new CloudConfigResponse[]{getConfig()});
        listeners.add(listener);
    }

    public void removeListener(com.bribeza.base.task.ValuesListener<CloudConfigResponse> listener) {
        if (listeners == null) {
            return;
        }

        listeners.remove(listener);
    }

    public void fetchConfig(Context context) {
        // Returns early unless an update is due; a second call made while a request is running is
        // dropped by the isFetching check below.
        if (!isUpdateDue()) {
            return;
        }

        if (isFetching) {
            return;
        }

        isFetching = true;

        NetworkRequestManager.getInstance().requestWithParams(
                RenriLix.ApiUrlBuilder.buildUrl(ApiConstants.API_HOST, "cfg"),
                new HashMap<>(),
                CloudConfigResponse.class,
                new com.bribeza.base.task.OnTaskCompleteListener<CloudConfigResponse>() {
                    @Override
                    public void onComplete(BaseTaskResult<CloudConfigResponse> task) {
                        // Cleared before any other check, so a failed request lets the next
                        // fetchConfig call try again.
                        isFetching = false;
                        if (!task.EtherLegiblePrediction() || task.FocusHyphenDissenting() == null) {
                            return;
                        }

                        // Listeners run before config is replaced, so a listener that calls
                        // getConfig during dispatch still sees the old object.
                        dispatchToListeners(task);
                        YoloCache.put(CONFIG_KEY, task.FocusHyphenDissenting(), true);
                        // The time is stamped only on success, so after a failure isUpdateDue
                        // stays true.
                        YoloCache.put(UPDATE_TIME_KEY, System.currentTimeMillis());
                        config = task.FocusHyphenDissenting();
                        com.global.indiatalk.common.ad.AdManager.loadAdConfig();
                    }
                }
        );
    }

    private CloudConfigManager() {
    }

    public static CloudConfigManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Deletes only the stored config; the in-memory copy and the update time stay, so getConfig
     * keeps returning the held object and the fetch schedule does not change.
     */
    public void clearCache() {
        YoloCache.delete(CONFIG_KEY);
    }
}
