package com.global.indiatalk.credit.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.global.indiatalk.R;

import com.global.indiatalk.common.cloud.mvvm.CloudConfigViewModel;
import com.global.indiatalk.credit.mvvm.CreditStatusViewModel;
import com.global.indiatalk.credit.mvvm.CreditViewModel;

public abstract class BaseCreditPresenter implements com.bribeza.base.task.ValueListener {

   CreditViewModel creditViewModel;
   CreditStatusViewModel creditStatusViewModel;
   CloudConfigViewModel cloudConfigViewModel;
   FragmentActivity activity;

   int state;

   BaseCreditPresenter(@NonNull CreditViewModel creditViewModel, @NonNull CreditStatusViewModel creditStatusViewModel,
         @NonNull CloudConfigViewModel cloudConfigViewModel, @NonNull FragmentActivity activity) {
      this.creditViewModel = creditViewModel;
      this.creditStatusViewModel = creditStatusViewModel;
      this.cloudConfigViewModel = cloudConfigViewModel;
      this.activity = activity;
      // This is called from the constructor, so an override runs before the subclass's own field
      // initialisers.
      initState();
   }
   /**
    * The listeners are set before the description, which may already start a countdown.
    */
   public BaseCreditPresenter reset() {
      setListeners();
      bindDescription();
      return this;
   }

   /**
    * init state of the card
    */
   void initState() {
      // -1 marks the card as inactive, and isActive compares against exactly this value.
      state = -1;// 用于多state的状态转化 默认不存在（无效）
      // postValue is asynchronous, so readers see true only after the main thread handles it.
      creditStatusViewModel.getCreditAvailableLiveData().postValue(true);
   }

   public abstract BaseCreditPresenter setListeners();

   public abstract BaseCreditPresenter bindViews(View... views);

   protected abstract void bindDescription();

   @Override
   public void onValue(@NonNull Object source) {

   }

   public abstract void release();

   public abstract BaseCreditPresenter observeLiveData();

   /**
    * A request of this card has been answered: the page takes taps again.
    */
   void finishRequest() {
      creditStatusViewModel.getCreditAvailableLiveData().postValue(true);
   }

   /**
    * Called with the code of every answer before the card handles it. -17 is the no-network
    * code of NetworkRequestManager.
    */
   void handleResultCode(int code) {
      if (code == -17) {
         com.global.indiatalk.common.ui.widget.ToastHelper.showShortToastRes(activity, false, R.string.fragment_auth_error_network_error_str);
      }
   }

   boolean isActive() {
      return state != -1;
   }

   void setState(int state) {
      this.state = state;
   }
}
