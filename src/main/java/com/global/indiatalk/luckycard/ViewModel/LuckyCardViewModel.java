/*
 * Bridges the shared LuckyCardManager to LiveData. On construction it registers three listeners
 * that post each start result, win result and running total into its own LiveData. It removes them
 * in onCleared, so the manager stops referencing this view model.
 */
package com.global.indiatalk.luckycard.ViewModel;

import TalleNor.CardsCost;
import TalleNor.CostReward;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.bribeza.base.task.BaseTaskResult;
import com.bribeza.base.task.ValuesListener;

public class LuckyCardViewModel extends AndroidViewModel {

    /**
     * Posts only the first vararg value. postValue may be called from any thread and delivers on
     * the main thread, keeping only the latest value if several arrive before it runs.
     */
    private ValuesListener<BaseTaskResult<CardsCost>> mLuckyCardStartListener = new ValuesListener<BaseTaskResult<CardsCost>>() {
        @Override
        public void onValues(BaseTaskResult<CardsCost>... data) {
            getLuckyCardStartLiveData().postValue(data[0]);
        }
    };

    private ValuesListener<BaseTaskResult<CostReward>> mLuckyCardWinListener = new ValuesListener<BaseTaskResult<CostReward>>() {
        @Override
        public void onValues(BaseTaskResult<CostReward>... data) {
            getLuckyCardWinLiveData().postValue(data[0]);
        }
    };

    private ValuesListener<Long> mTotalWinCreditListener = new ValuesListener<Long>() {
        @Override
        public void onValues(Long... data) {
            getTotalWinLiveData().postValue(data[0]);
        }
    };

    private MutableLiveData<BaseTaskResult<CardsCost>> mLuckyCardStartLivedata = new MutableLiveData<>();
    private MutableLiveData<BaseTaskResult<CostReward>> mLuckyCardWinLivedata = new MutableLiveData<>();
    private MutableLiveData<Long> mTotalWinLiveData = new MutableLiveData<>();


    public LuckyCardViewModel(@NonNull Application application) {
        super(application);
        LuckyCardManager.getInstance().addStartListener(mLuckyCardStartListener);
        LuckyCardManager.getInstance().addWinListener(mLuckyCardWinListener);
        LuckyCardManager.getInstance().addTotalWinListener(mTotalWinCreditListener);
        // Pushes the stored total at once so the total LiveData has a value before any win; this
        // also calls every other registered total listener.
        LuckyCardManager.getInstance().notifyTotalWinListeners();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Without these removals the singleton would keep this view model and its LiveData
        // reachable and keep posting to them.
        LuckyCardManager.getInstance().removeStartListener(mLuckyCardStartListener);
        LuckyCardManager.getInstance().removeWinListener(mLuckyCardWinListener);
        LuckyCardManager.getInstance().removeTotalWinListener(mTotalWinCreditListener);
    }

    public MutableLiveData<BaseTaskResult<CardsCost>> getLuckyCardStartLiveData() {
        return mLuckyCardStartLivedata;
    }

    public MutableLiveData<BaseTaskResult<CostReward>> getLuckyCardWinLiveData() {
        return mLuckyCardWinLivedata;
    }

    public MutableLiveData<Long> getTotalWinLiveData() {
        return mTotalWinLiveData;
    }
}
