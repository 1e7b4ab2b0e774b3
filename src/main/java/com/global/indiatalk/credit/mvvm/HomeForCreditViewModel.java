/*
 * Holds a single flag saying whether the credit UI should be visible; it starts false and is
 * switched by hideCreditUI and showCreditLayout.
 */
package com.global.indiatalk.credit.mvvm;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

public class HomeForCreditViewModel extends AndroidViewModel {


    private MutableLiveData<Boolean> mShowCreditLiveData;



    public HomeForCreditViewModel(Application application) {
        super(application);

        mShowCreditLiveData = new MutableLiveData<>();

        // setValue makes false readable right away, so the first observer sees a hidden credit UI.
        mShowCreditLiveData.setValue(false);
    }
    public MutableLiveData<Boolean> getShowCreditLiveData() {
        return mShowCreditLiveData;
    }

    public void hideCreditUI() {
        // postValue lets either method be called off the main thread; quick alternate calls
        // deliver only the last value.
        mShowCreditLiveData.postValue(false);
    }
    public void showCreditLayout() {
        mShowCreditLiveData.postValue(true);
    }



}
