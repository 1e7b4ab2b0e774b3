/*
 * Passes cloud config updates from CloudConfigManager to observers through a LiveData. The
 * constructor registers a listener whose callback posts the first value it receives. onCleared
 * removes that same listener instance again.
 */
package com.global.indiatalk.common.cloud.mvvm;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.global.indiatalk.common.cloud.CloudConfigManager;
import com.global.indiatalk.common.cloud.server.response.CloudConfigResponse;

public class CloudConfigViewModel extends AndroidViewModel {

    private com.bribeza.base.task.ValuesListener<CloudConfigResponse> mCloudConfigListener = new com.bribeza.base.task.ValuesListener<CloudConfigResponse>() {

        @Override
        public void onValues(CloudConfigResponse... data) {
            try {
                // postValue allows the callback to arrive on any thread. Only the first argument
                // is used. A call with no arguments throws ArrayIndexOutOfBoundsException, which
                // the catch only logs.
                getCloudConfigLiveData().postValue(data[0]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private MutableLiveData<CloudConfigResponse> mCloudConfigLiveData = new MutableLiveData<>();


    public CloudConfigViewModel(Application application) {
        super(application);

        CloudConfigManager.getInstance().addListener(mCloudConfigListener);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        CloudConfigManager.getInstance().removeListener(mCloudConfigListener);
    }

    public MutableLiveData<CloudConfigResponse> getCloudConfigLiveData() {
        return mCloudConfigLiveData;
    }
}
