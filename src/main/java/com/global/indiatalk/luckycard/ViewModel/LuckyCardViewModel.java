package com.global.indiatalk.luckycard.ViewModel;

import TalleNor.CardsCost;
import TalleNor.CostReward;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.bribeza.base.task.Response;
import com.bribeza.base.task.ResultListener;

/**
 * Bridges the LuckyCardManager singleton to LiveData. It registers in the constructor and
 * unregisters in onCleared, so the singleton holds this ViewModel only while it lives.
 */
public class LuckyCardViewModel extends AndroidViewModel {

    private ResultListener<Response<CardsCost>> mLuckyCardStartListener = new ResultListener<Response<CardsCost>>() {
        @Override
        public void onResult(Response<CardsCost>... data) {
            // postValue lets the manager call back from any thread. Only the first argument is
            // read, since the manager passes one value per call.
            getLuckyCardStartLiveData().postValue(data[0]);
        }
    };

    private ResultListener<Response<CostReward>> mLuckyCardWinListener = new ResultListener<Response<CostReward>>() {
        @Override
        public void onResult(Response<CostReward>... data) {
            getLuckyCardWinLiveData().postValue(data[0]);
        }
    };

    private ResultListener<Long> mTotalWinCreditListener = new ResultListener<Long>() {
        @Override
        public void onResult(Long... data) {
            getTotalWinLiveData().postValue(data[0]);
        }
    };

    private MutableLiveData<Response<CardsCost>> mLuckyCardStartLivedata = new MutableLiveData<>();
    private MutableLiveData<Response<CostReward>> mLuckyCardWinLivedata = new MutableLiveData<>();
    private MutableLiveData<Long> mTotalWinLiveData = new MutableLiveData<>();


    public LuckyCardViewModel(@NonNull Application application) {
        super(application);
        LuckyCardManager.getInstance().addStartListener(mLuckyCardStartListener);
        LuckyCardManager.getInstance().addWinListener(mLuckyCardWinListener);
        LuckyCardManager.getInstance().addTotalWinListener(mTotalWinCreditListener);
        // Pushes the stored total to all registered total-win listeners, so this LiveData starts
        // with the persisted value.
        LuckyCardManager.getInstance().notifyTotalWinListeners();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // The same instances that were added must be removed, or the singleton keeps posting to
        // this cleared ViewModel.
        LuckyCardManager.getInstance().removeStartListener(mLuckyCardStartListener);
        LuckyCardManager.getInstance().removeWinListener(mLuckyCardWinListener);
        LuckyCardManager.getInstance().removeTotalWinListener(mTotalWinCreditListener);
    }

    public MutableLiveData<Response<CardsCost>> getLuckyCardStartLiveData() {
        return mLuckyCardStartLivedata;
    }

    public MutableLiveData<Response<CostReward>> getLuckyCardWinLiveData() {
        return mLuckyCardWinLivedata;
    }

    public MutableLiveData<Long> getTotalWinLiveData() {
        return mTotalWinLiveData;
    }
}
