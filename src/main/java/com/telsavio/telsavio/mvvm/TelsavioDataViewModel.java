/*
 * Keeps three Boolean LiveData streams about ad availability for UI observers. As an
 * AndroidViewModel it lasts across configuration changes and can reach the Application. Only the
 * task stream gets a value at construction. The other two stay empty until their update methods
 * are called. Every update uses setValue, which LiveData allows only on the main thread.
 */
package com.telsavio.telsavio.mvvm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.telsavio.telsavio.ad.manager.SiteSignalDeprecated_2;

public class TelsavioDataViewModel extends AndroidViewModel {
    private MutableLiveData<Boolean> mTelsavioTaskAdAvailableLiveData = null;
    private MutableLiveData<Boolean> mTelsavioDataAdAvailableLiveData = null;
    private MutableLiveData<Boolean> mTelsavioAdDataLiveData = null;

    public TelsavioDataViewModel(@NonNull Application application) {
        super(application);
        // All three holders are created before the seeding call below, because that call writes
        // into the task holder.
        mTelsavioTaskAdAvailableLiveData = new MutableLiveData<>();
        mTelsavioDataAdAvailableLiveData = new MutableLiveData<>();
        mTelsavioAdDataLiveData = new MutableLiveData<>();
        // Seeds the task stream from SiteSignalDeprecated_2.ObneDor().MassScannerDiscounts, called
        // with the application. Because setValue runs here, the ViewModel must be built on the
        // main thread.
        updateTelsavioTaskAdAvailableLiveData(SiteSignalDeprecated_2.ObneDor().MassScannerDiscounts(getApplication()));
    }

    /**
     * Returns the mutable holder itself, not a read-only view, so an observer holding it could
     * also write to it.
     */
    public MutableLiveData<Boolean> getTelsavioAdDataLiveData() {
        return mTelsavioAdDataLiveData;
    }

    public MutableLiveData<Boolean> getTelsavioDataAdAvailableLiveData() {
        return mTelsavioDataAdAvailableLiveData;
    }

    public MutableLiveData<Boolean> getTelsavioTaskAdAvailableLiveData() {
        return mTelsavioTaskAdAvailableLiveData;
    }

    /**
     * Observers get every value they are sent, including the same one twice, since setValue does
     * not skip repeats.
     */
    public void updateTelsavioAdDataLiveData(boolean isTheSameResult) {
        mTelsavioAdDataLiveData.setValue(isTheSameResult);
    }

    public void updateTelsavioDataAdAvailableLiveData(boolean isAvailable) {
        mTelsavioDataAdAvailableLiveData.setValue(isAvailable);
    }

    public void updateTelsavioTaskAdAvailableLiveData(boolean adAvailable) {
        mTelsavioTaskAdAvailableLiveData.setValue(adAvailable);
    }
}
