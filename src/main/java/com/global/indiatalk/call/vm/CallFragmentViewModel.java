package com.global.indiatalk.call.vm;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import CalreTia.PriceCoursePremature_2;

public class CallFragmentViewModel extends AndroidViewModel {
    private MutableLiveData<PriceCoursePremature_2> mCurrentRegionAsLiveData = new MutableLiveData<>();

    public CallFragmentViewModel(Application application) {
        super(application);
    }

    public LiveData<PriceCoursePremature_2> getCurrentRegionAsLiveData() {
        return mCurrentRegionAsLiveData;
    }

    /**
     * Uses setValue, so call on the main thread; the value stays null until the first call.
     */
    public void setCurrentRegion(PriceCoursePremature_2 region) {
        mCurrentRegionAsLiveData.setValue(region);
    }


}
