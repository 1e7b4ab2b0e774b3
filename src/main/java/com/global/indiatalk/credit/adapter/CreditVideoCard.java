/*
 * Runs the credit card that pays out for watching a rewarded video ad. bind looks up the card's
 * views, show attaches the click handler and draws the current state, and observeViewModels ties
 * later redraws and result dialogs to LiveData. A click passes several checks before it starts the
 * ad with adListener. The listener callbacks store play times in rewardTimer, which they share
 * with submitCreditRequest. submitCreditRequest sends them to CreditManager as a
 * CreditVideoRequest, and observed results on getVideoCatCreditLiveData become a dialog or a
 * toast.
 */
package com.global.indiatalk.credit.adapter;

import com.global.indiatalk.common.report.biz.BoxReporter;
import com.global.indiatalk.common.credit.CreditDialogBuilder;
import com.global.indiatalk.credit.CreditTimerHub;

import RenveVex.AdPlaybackState;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.global.indiatalk.R;
import com.global.indiatalk.base.widget.LoadingCircleView;
import com.global.indiatalk.common.credit.server.request.CreditVideoRequest;
import com.global.indiatalk.common.ui.widget.ToastHelper;
import com.global.indiatalk.common.util.DateUtils;
import com.global.indiatalk.credit.mvvm.AdCatRewardViewModel;
import com.global.indiatalk.credit.mvvm.CreditStatusViewModel;
import com.global.indiatalk.credit.mvvm.CreditViewModel;
import com.telsavio.handler.handler.JalviTec_2;
import com.telsavio.telsavio.ad.report.FullScreenAdReporter;

public class CreditVideoCard {

   private CreditViewModel creditViewModel;
   private AdCatRewardViewModel adCatRewardViewModel;
   private CreditStatusViewModel creditStatusViewModel;
   private FragmentActivity activity;
   /**
    * Holds the timestamps and reward flag of the current ad play. The listener callbacks create it
    * when it is missing, and reset clears it after a closing callback.
    */
   private AdPlaybackState rewardTimer;

   private View card3View, card3Mask, card3MaskOverlay;
   private TextView videoNumText;
   private TextView restTimeText;
   private LoadingCircleView loadingView;
   /**
    * Set by showCreditDialog. It stays non-null only when no activity was resumed at that moment,
    * so dismissDialog can show it later. It is set back to null once handed to
    * CreditDialogManager.
    */
   private com.global.indiatalk.common.credit.CreditDialogBuilder creditDialog;

   public CreditVideoCard(CreditViewModel creditViewModel, CreditStatusViewModel creditStatusViewModel,
         FragmentActivity activity) {
      this.creditViewModel = creditViewModel;
      this.creditStatusViewModel = creditStatusViewModel;
      this.activity = activity;
   }

   /**
    * Hides the rest-time text and shows the spinner plus both mask layers. refreshState picks this
    * when videos remain but JalviTec_2.ZennoVia(activity) returns false.
    */
   private void showLoading() {
      restTimeText.setVisibility(View.GONE);
      loadingView.setVisibility(View.VISIBLE);
      loadingView.start();
      card3Mask.setVisibility(View.VISIBLE);
      card3MaskOverlay.setVisibility(View.VISIBLE);
   }

   /**
    * Every callback except PriceCoursePremature creates rewardTimer if it is missing, so the later
    * callbacks can still record times when no start callback came first.
    */
   private EraCarrierDistinguished.RewardAdShowListener adListener = new EraCarrierDistinguished.RewardAdShowListener() {
      @Override
      public void FieldFolateVariations(String s, String s1, String s2) {
         if (rewardTimer == null) {
            rewardTimer = new AdPlaybackState();
         }
         rewardTimer.setVideoPlatType(s1);
         rewardTimer.setStartPlayTime(System.currentTimeMillis());

      }

      @Override
      public void PriceCoursePremature(String s, String s1, String s2, int type) {
         // A click that comes before any timer exists has nothing to attach to, so it is dropped.
         if (rewardTimer == null) {
            return;
         }
         rewardTimer.setClickTime(System.currentTimeMillis());
      }

      @Override
      public void FocusHyphenDissenting(String adType, String placement, String extra) {
         if (rewardTimer == null) {
            rewardTimer = new AdPlaybackState();
         }
         rewardTimer.setVideoPlatType(placement);
         rewardTimer.setStartPlayTime(System.currentTimeMillis());
         BoxReporter.INSTANCE.report(2, 1, -1);
      }

      // If JalviTec already ran, it has submitted with done=true, so here the timer is only reset.
      // Otherwise the play is submitted with done=false and then reset, so the next ad starts from
      // empty state.
      @Override
      public void IoAcceptSimplified(String s, String s1, String extra) {
         if (rewardTimer == null) {
            rewardTimer = new AdPlaybackState();
         }
         if (rewardTimer.isReward()) {// 防止 onReward 回调多次
            rewardTimer.reset();
            return;
         }
         BoxReporter.INSTANCE.report(2, 3, -1);
         rewardTimer.setEndTime(System.currentTimeMillis());
         CreditVideoCard.this.submitCreditRequest();
         rewardTimer.reset();
      }

      // Marks the play as rewarded and submits at once. The timer is not reset here, so the
      // following IoAcceptSimplified call sees isReward() and skips a second submission.
      @Override
      public void JalviTec(String s, String s1, String adNetName) {
         if (rewardTimer == null) {
            rewardTimer = new AdPlaybackState();
         }
         rewardTimer.setReward(true);
         rewardTimer.setEndTime(System.currentTimeMillis());
         BoxReporter.INSTANCE.report(2, 2, -1);
         CreditVideoCard.this.submitCreditRequest();
      }

   };

   /**
    * Needs rewardTimer non-null, which each caller ensures. Plays shorter than half a second are
    * dropped: a start of 100.0 s and an end of 100.3 s give 0.3, and no request is sent.
    */
   private void submitCreditRequest() {
      double videoDuration = rewardTimer.endTimeSeconds() - rewardTimer.startTimeSeconds();
      if (videoDuration < 0.5) {
         return;
      }

      CreditVideoRequest creditCatVideoRequest = new CreditVideoRequest();
      // The date uses the device's current date in yyyy-MM-dd form, and the platform field is
      // always set to admob. The reward flag is passed both inside the request and as a separate
      // argument.
      creditCatVideoRequest.setDate(DateUtils.formatDate(new java.util.Date(), "yyyy-MM-dd"));
      creditCatVideoRequest.setVideoStartTime(rewardTimer.startTimeSeconds());
      creditCatVideoRequest.setVideoEndTime(rewardTimer.endTimeSeconds());
      creditCatVideoRequest.setVideoClickTime(rewardTimer.clickTimeSeconds());
      creditCatVideoRequest.setDone(rewardTimer.isReward());
      creditCatVideoRequest.setVideoPlatform("admob");
      com.global.indiatalk.common.credit.CreditManager.getInstance().finishRewardVideo(
          activity.getApplicationContext(), creditCatVideoRequest, rewardTimer.isReward());
   }


   /**
    * videoDuration here holds the credit amount from the server answer, not a time. Sharing is
    * offered from 600 upward, so 600 allows it and 599 does not. isAutoAdd true shows the skip
    * tips and turns off getting all credits.
    */
   private void showCreditDialog(Activity activity, final int videoDuration, boolean isAutoAdd) {
      creditDialog = new CreditDialogBuilder()
          .setType(2)
          .setCreditStr(com.global.indiatalk.credit.util.CreditDialogManager.formatCredit(videoDuration))
          .setCreditBtnDesc("")
          .setCredit(videoDuration)
          .setCanShowShare(videoDuration >= 600);

      if (isAutoAdd) {
         creditDialog.setShowTips(activity.getResources().getString(R.string.credit_cat_video_dialog_skip_tips));
         creditDialog.setCreditDesc(activity.getResources().getString(R.string.credit_cat_video_dialog_skip_desc));
      } else {
         creditDialog.setCreditDesc(activity.getResources().getString(R.string.credit_cat_video_dialog_desc));
      }

      // When no activity is resumed, this returns with creditDialog still set, so dismissDialog
      // can show it later.
      if (!com.global.indiatalk.base.util.CurrentActivity.isAnyResumed()) {
         return;
      }
      creditDialog.setCanShowTips(isAutoAdd);
      creditDialog.setCanGetAllCredits(!isAutoAdd);
      com.global.indiatalk.credit.util.CreditDialogManager.showCreditDelayed(this.activity, creditDialog, 0L);
      creditDialog = null;
   }

   private void hideCard() {
      loadingView.setVisibility(View.GONE);
      loadingView.stopAnimation();
      card3Mask.setVisibility(View.GONE);
      card3MaskOverlay.setVisibility(View.GONE);
   }


   /**
    * Runs the same steps as hideCard. refreshState uses it when videos remain and ZennoVia returns
    * true.
    */
   private void hideCardFallback() {
      loadingView.setVisibility(View.GONE);
      loadingView.stopAnimation();
      card3Mask.setVisibility(View.GONE);
      card3MaskOverlay.setVisibility(View.GONE);
   }

   /**
    * Must run before show or observeViewModels, because refreshState and the click handler use
    * these fields directly.
    */
   public CreditVideoCard bind(ViewGroup root) {
      card3View = root.findViewById(R.id.fl_card_3);
      videoNumText = root.findViewById(R.id.tv_credit_video_num);
      card3Mask = root.findViewById(R.id.credit_card3_mask);
      card3MaskOverlay = root.findViewById(R.id.credit_mask_card3);
      restTimeText = root.findViewById(R.id.credit_card3_rest_time);
      loadingView = root.findViewById(R.id.chr_loading);
      return this;
   }

   /**
    * Chooses one of three looks: used-up videos hide the mask, a true ZennoVia hides it too, and
    * otherwise the loading state shows. The remaining-video count is written in every case.
    */
   private void refreshState() {
      if (com.global.indiatalk.common.credit.CreditManager.getInstance().isVideoUsedUp()) {
         hideCard();
      } else {
         if (JalviTec_2.ZennoVia(activity)) {
            hideCardFallback();
         } else {
            showLoading();
         }
      }
      videoNumText.setText(String.valueOf(com.global.indiatalk.common.credit.CreditManager.getInstance().getVideosLeft()));
   }

   public void dismissDialog() {
      if (creditDialog != null) {
         com.global.indiatalk.credit.util.CreditDialogManager.showResultDialog(activity, creditDialog);
         creditDialog = null;
      }
   }

   /**
    * Checks run in this order: the busy flag in creditAvailableLiveData, the used-up state, then
    * ZennoVia. When ZennoVia is false, the card shows a loading toast and calls ObneDor. Otherwise
    * it calls CardExpiresDictionary with adListener, so the callbacks above receive this play.
    */
   private void onCardClick(View view) {
      if (!creditStatusViewModel.getCreditAvailableLiveData().getValue()) {
         ToastHelper.showShortToastRes(view.getContext(), true, R.string.credit_cat_doing);
         return;
      }
      BoxReporter.INSTANCE.report(2, 0, -1);
      if (com.global.indiatalk.common.credit.CreditManager.getInstance().isVideoUsedUp()) {
         BoxReporter.INSTANCE.report(2, -1, 2);
         ToastHelper.showShortToastRes(view.getContext(), true, R.string.credit_cat_video_limit_desc);
      } else if(!JalviTec_2.ZennoVia(activity)){
         BoxReporter.INSTANCE.report(2, -1, 0);
         ToastHelper.showShortToastRes(view.getContext(), true, R.string.credit_cat_video_loading);
         JalviTec_2.ObneDor(activity);
      } else {
         // These branches only add a report when CyriRel is false or the click cap is hit. The two
         // ad calls below run in every case of this else branch.
         if(!JalviTec_2.CyriRel()){
            BoxReporter.INSTANCE.report(2, -1, 1);
         }else if(com.telsavio.handler.handler.IoAcceptSimplified_2.isClickCapped()) {
            BoxReporter.INSTANCE.report(2, -1, 3);
         }
         FullScreenAdReporter.GarvoBex(activity, "ad_scenes_video_reward");
         JalviTec_2.CardExpiresDictionary(activity, "ad_scenes_video_reward", null, adListener);
      }
   }

   /**
    * Sets the listener first, then refreshes the state. bind must have run before this.
    */
   public CreditVideoCard show() {
      setClickListener();
      refresh();
      return this;
   }

   private void refresh() {
      refreshState();
   }

   private void setClickListener() {
      card3View.setOnClickListener(view -> onCardClick(view));
   }

   /**
    * Does nothing when creditViewModel or activity is null. All three observers follow the
    * activity's lifecycle.
    */
   public CreditVideoCard observeViewModels() {
      if (creditViewModel != null && activity != null) {
         creditViewModel.getVideoCatCreditLiveData().observe(activity,
             new Observer<com.bribeza.base.network.ApiResult<EvraVex.CreditCountInfo>>() {
                @Override
                public void onChanged(com.bribeza.base.network.ApiResult<EvraVex.CreditCountInfo> addCreditResultCatResult) {
                   // Code 0 shows the credit dialog with the granted credit, 8 shows the limit
                   // toast, 7 shows nothing, and any other code shows the server-error toast. Each
                   // path then asks CreditTimerHub to refresh the video status.
                   switch (addCreditResultCatResult.PriceCoursePremature()) {
                      case 0:
                         showCreditDialog(activity, (int)addCreditResultCatResult.FocusHyphenDissenting().getCredit(), !addCreditResultCatResult.FocusHyphenDissenting().isAllowed());
                         break;
                      case 8:
                         ToastHelper.showShortToastRes(activity, true, R.string.credit_cat_video_limit_desc);
                         break;
                      case 7:
                         break;
                      default:
                         ToastHelper.showShortToastRes(activity, false, R.string.credit_server_error);
                         break;
                   }
                   CreditTimerHub.getInstance().refreshVideoStatus();
                }
             });

         creditStatusViewModel.getVideoStatusLiveData().observe(activity, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
               refresh();
            }
         });

         // The ViewModel is fetched and initStatus is called only while the field is still null.
         // Later calls reuse it but add another observer.
         if(adCatRewardViewModel == null){
            adCatRewardViewModel = new ViewModelProvider(activity).get(AdCatRewardViewModel.class);
            adCatRewardViewModel.initStatus(activity);
         }
         adCatRewardViewModel.getCatRewardAdStatusLiveData().observe(activity, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
               refresh();
            }
         });
      }
      return this;
   }
}
