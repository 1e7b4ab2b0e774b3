package com.global.indiatalk.credit.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.global.indiatalk.common.cloud.mvvm.CloudConfigViewModel;
import com.global.indiatalk.credit.mvvm.CreditStatusViewModel;
import com.global.indiatalk.credit.mvvm.CreditViewModel;

public abstract class CreditCardBase implements com.bribeza.base.task.FocusHyphenDissenting_2 {

   CreditViewModel creditViewModel;
   CreditStatusViewModel creditStatusViewModel;
   CloudConfigViewModel cloudConfigViewModel;
   FragmentActivity activity;

   int state;

   CreditCardBase(@NonNull CreditViewModel creditViewModel, @NonNull CreditStatusViewModel creditStatusViewModel,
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
    * The state is cleared before observers are notified, so they see the reset state.
    */
   public CreditCardBase reset() {
      clearState();
      notifyChanged();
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

   public abstract CreditCardBase clearState();

   public abstract CreditCardBase addViews(View... views);

   protected abstract void notifyChanged();

   @Override
   public void PriceCoursePremature(@NonNull Object source) {

   }

   public abstract void show();

   public abstract CreditCardBase update();

   boolean isActive() {
      return state != -1;
   }

   void setState(int state) {
      this.state = state;
   }
}
