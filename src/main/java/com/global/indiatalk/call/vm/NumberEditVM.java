/*
 * Turns NumberEditManager events into three LiveData streams for the UI. A listener registered in
 * the constructor writes clear, add and delete events into separate MutableLiveData, and onCleared
 * unregisters it.
 */
package com.global.indiatalk.call.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public class NumberEditVM extends AndroidViewModel {
    private MutableLiveData<Boolean> mClearNumLiveData = new MutableLiveData<>();
    private MutableLiveData<String> mAddNumLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> mDeleteOneNumLiveData = new MutableLiveData<>();

    private NumberEditListener mNumberEditListener = new NumberEditListener() {
        @Override
        public void onClear(boolean isClear) {
            // setValue throws unless called on the main thread, so NumberEditManager's notify
            // methods must be called from the main thread while this ViewModel is alive.
            mClearNumLiveData.setValue(isClear);
        }

        @Override
        public void onAddNum(String num) {
            // setValue delivers each value to active observers at once, so two quick adds of "1"
            // then "2" reach them as two separate values rather than merged into one.
            mAddNumLiveData.setValue(num);
        }

        @Override
        public void onDeleteOneNum(boolean isDelete) {
            mDeleteOneNumLiveData.setValue(isDelete);
        }
    };
    private NumberEditManager mManager;

    public LiveData<String> getAddNumLiveData() {
        return mAddNumLiveData;
    }


    public LiveData<Boolean> getClearNumLiveData() {
        return mClearNumLiveData;
    }

    public LiveData<Boolean> getDeleteOneNumLiveData(){
        return mDeleteOneNumLiveData;
    }

    public NumberEditVM(@NonNull Application application) {
        super(application);
        mManager = NumberEditManager.getInstance();
        mManager.addListener(mNumberEditListener);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Drops the singleton's reference to this listener, so the cleared ViewModel is neither
        // notified nor kept in memory.
        mManager.removeListener(mNumberEditListener);
    }
}
