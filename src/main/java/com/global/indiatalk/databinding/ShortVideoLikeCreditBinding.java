/*
 * Binds the short video like and coin-timer layout into eight typed fields, without a root of its
 * own. The only inflate method adds the layout's views directly into the given parent and then
 * binds that parent. As a result, getRoot returns the caller's ViewGroup rather than a view
 * created here. Bind can also wrap any view that already contains these children, searching below
 * it for each required id.
 */
package com.global.indiatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.indiatalk.R;
import com.global.indiatalk.base.widget.CircleProgressBar;
import com.global.indiatalk.common.ui.widget.CoinFlowView;
import com.global.indiatalk.common.ui.widget.likeview.ShineButton;

public final class ShortVideoLikeCreditBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever container the views were inflated or bound
   * into.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CircleProgressBar circleProgress;

  @NonNull
  public final ShineButton imgShortVideoLike;

  @NonNull
  public final RelativeLayout layoutShortVideoLikeCredit;

  @NonNull
  public final LinearLayout llShortVideoLike;

  @NonNull
  public final RelativeLayout rlTimerCoin;

  @NonNull
  public final RelativeLayout timerCoinContainer;

  @NonNull
  public final TextView tvShortVideoLikeNum;

  @NonNull
  public final CoinFlowView viewCoinFlow;

  private ShortVideoLikeCreditBinding(@NonNull View rootView,
      @NonNull CircleProgressBar circleProgress, @NonNull ShineButton imgShortVideoLike,
      @NonNull RelativeLayout layoutShortVideoLikeCredit, @NonNull LinearLayout llShortVideoLike,
      @NonNull RelativeLayout rlTimerCoin, @NonNull RelativeLayout timerCoinContainer,
      @NonNull TextView tvShortVideoLikeNum, @NonNull CoinFlowView viewCoinFlow) {
    this.rootView = rootView;
    this.circleProgress = circleProgress;
    this.imgShortVideoLike = imgShortVideoLike;
    this.layoutShortVideoLikeCredit = layoutShortVideoLikeCredit;
    this.llShortVideoLike = llShortVideoLike;
    this.rlTimerCoin = rlTimerCoin;
    this.timerCoinContainer = timerCoinContainer;
    this.tvShortVideoLikeNum = tvShortVideoLikeNum;
    this.viewCoinFlow = viewCoinFlow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * No parentless overload exists: the views are attached straight into parent, which then serves
   * as the binding's root.
   */
  @NonNull
  public static ShortVideoLikeCreditBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so a null parent is rejected here explicitly. The
    // NullPointerException's message is the parameter name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent. Its return value is not
    // used, because binding is done against parent itself.
    inflater.inflate(R.layout.short_video_like_credit, parent);
    return bind(parent);
  }

  @NonNull
  public static ShortVideoLikeCreditBinding bind(@NonNull View rootView) {
    int id;
    // On the first absent child, the break leaves id set to that child's id. For example, if the
    // coin flow view is missing but the other seven are present, all earlier checks pass and the
    // error names R.id.view_coin_flow.
    missingId: {
      id = R.id.circle_progress;
      CircleProgressBar circleProgress = ViewBindings.findChildViewById(rootView, id);
      if (circleProgress == null) {
        break missingId;
      }

      id = R.id.img_short_video_like;
      ShineButton imgShortVideoLike = ViewBindings.findChildViewById(rootView, id);
      if (imgShortVideoLike == null) {
        break missingId;
      }

      id = R.id.layout_short_video_like_credit;
      RelativeLayout layoutShortVideoLikeCredit = ViewBindings.findChildViewById(rootView, id);
      if (layoutShortVideoLikeCredit == null) {
        break missingId;
      }

      id = R.id.ll_short_video_like;
      LinearLayout llShortVideoLike = ViewBindings.findChildViewById(rootView, id);
      if (llShortVideoLike == null) {
        break missingId;
      }

      id = R.id.rl_timer_coin;
      RelativeLayout rlTimerCoin = ViewBindings.findChildViewById(rootView, id);
      if (rlTimerCoin == null) {
        break missingId;
      }

      id = R.id.timer_coin_container;
      RelativeLayout timerCoinContainer = ViewBindings.findChildViewById(rootView, id);
      if (timerCoinContainer == null) {
        break missingId;
      }

      id = R.id.tv_short_video_like_num;
      TextView tvShortVideoLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvShortVideoLikeNum == null) {
        break missingId;
      }

      id = R.id.view_coin_flow;
      CoinFlowView viewCoinFlow = ViewBindings.findChildViewById(rootView, id);
      if (viewCoinFlow == null) {
        break missingId;
      }

      // rootView is stored uncast, so any View passed to bind is accepted as the root.
      return new ShortVideoLikeCreditBinding(rootView, circleProgress, imgShortVideoLike,
          layoutShortVideoLikeCredit, llShortVideoLike, rlTimerCoin, timerCoinContainer,
          tvShortVideoLikeNum, viewCoinFlow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
