/*
 * Holds the currently selected Country as LiveData, so observers see each change of region as soon
 * as setCurrentRegion is called.
 */
package com.global.indiatalk.call.vm;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import CalreTia.Country;

public class CallFragmentViewModel extends AndroidViewModel {
    private MutableLiveData<Country> mCurrentRegionAsLiveData = new MutableLiveData<>();

    public CallFragmentViewModel(Application application) {
        super(application);
    }

    public LiveData<Country> getCurrentRegionAsLiveData() {
        return mCurrentRegionAsLiveData;
    }

    public void setCurrentRegion(Country region) {
        // LiveData.setValue must run on the main thread; off it, postValue is required.
        mCurrentRegionAsLiveData.setValue(region);
    }


}
