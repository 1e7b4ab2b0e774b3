/*
 * Sends the two wheel requests through NetworkRequestManager.requestEncrypted to
 * ApiConstants.API_HOST: the board at "board/wheel" and a prize at "ad/wheel". Each call makes its
 * own new LiveData and returns it at once. That LiveData is filled only when onComplete runs, so
 * callers must observe the instance they got back, and every further call starts another request
 * with another LiveData.
 */
package com.global.indiatalk.turntable;

import TorveRio.ApiConstants;

import RenriLix.ApiUrlBuilder;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.global.indiatalk.common.ui.widget.ToastHelper;
import com.global.indiatalk.turntable.bean.BottomBean;
import com.global.indiatalk.turntable.bean.TurntablePrizeBean;
import com.bribeza.base.network.BaseRequest;
import com.bribeza.base.network.NetworkRequestManager;
import com.bribeza.base.task.BaseTaskResult;

public class TurntableViewModel extends ViewModel {
    public LiveData<BottomBean> getBottomDataFromNet(final Context context) {
        final MutableLiveData<BottomBean> liveData = new MutableLiveData<>();
        NetworkRequestManager.getInstance().requestEncrypted(ApiUrlBuilder.buildUrl(ApiConstants.API_HOST, "board/wheel"),new BaseRequest(), BottomBean.class, new com.bribeza.base.task.OnTaskCompleteListener<BottomBean>() {
            @Override
            public void onComplete(@NonNull BaseTaskResult<BottomBean> response) {
                // Only when EtherLegiblePrediction() is true does the LiveData receive
                // FocusHyphenDissenting(); otherwise it never gets a value and the text from
                // IoAcceptSimplified() is shown as a long toast.
                if (response.EtherLegiblePrediction()) {
                    liveData.setValue(response.FocusHyphenDissenting());
                } else {
                    ToastHelper.showLongToast(context, false, response.IoAcceptSimplified());
                }
            }
        });
        return liveData;
    }

    public LiveData<BaseTaskResult<TurntablePrizeBean>> getTurntablePrize(Context context, AdWheelRequest request) {
        final MutableLiveData<BaseTaskResult<TurntablePrizeBean>> liveData = new MutableLiveData<>();

        NetworkRequestManager.getInstance().requestEncrypted(ApiUrlBuilder.buildUrl(ApiConstants.API_HOST, "ad/wheel"),request, TurntablePrizeBean.class, new com.bribeza.base.task.OnTaskCompleteListener<TurntablePrizeBean>() {
            @Override
            public void onComplete(@NonNull BaseTaskResult<TurntablePrizeBean> response) {
                // The whole result is posted whether it failed or not, so the observer has to
                // check it itself.
                liveData.setValue(response);
            }
        });

        return liveData;
    }
}
