/*
 * Binds the dialog_invite_credit layout, a RelativeLayout root holding a promo-code row, a Lottie
 * animation view, two images, a reward row and a text view. bind looks up six children by id in
 * declaration order and takes rlRoot from the root view itself instead of a lookup. The inflate
 * overloads create the tree and send it through bind, so every path to a holder passes the same
 * checks and throws on the first missing child.
 */
package com.global.indiatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.global.indiatalk.R;

public final class DialogInviteCreditBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object stored in rlRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout copyPromoCodeRelativeLayout;

  @NonNull
  public final LottieAnimationView fireworkAnim;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout llInviteReward;

  /**
   * Not a child: bind assigns it the root view, so rlRoot and getRoot() return the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvInvitedRewardInfo;

  private DialogInviteCreditBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout copyPromoCodeRelativeLayout,
      @NonNull LottieAnimationView fireworkAnim, @NonNull ImageView ivClose,
      @NonNull ImageView ivTop, @NonNull LinearLayout llInviteReward,
      @NonNull RelativeLayout rlRoot, @NonNull TextView tvInvitedRewardInfo) {
    this.rootView = rootView;
    this.copyPromoCodeRelativeLayout = copyPromoCodeRelativeLayout;
    this.fireworkAnim = fireworkAnim;
    this.ivClose = ivClose;
    this.ivTop = ivTop;
    this.llInviteReward = llInviteReward;
    this.rlRoot = rlRoot;
    this.tvInvitedRewardInfo = tvInvitedRewardInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteCreditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated root. With a null parent and attachToParent true,
    // addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_invite_credit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteCreditBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so the error path can name it, and the first missing child ends
    // the search.
    missingId: {
      id = R.id.copy_promo_code_relativeLayout;
      RelativeLayout copyPromoCodeRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (copyPromoCodeRelativeLayout == null) {
        break missingId;
      }

      id = R.id.firework_anim;
      LottieAnimationView fireworkAnim = ViewBindings.findChildViewById(rootView, id);
      if (fireworkAnim == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ll_invite_reward;
      LinearLayout llInviteReward = ViewBindings.findChildViewById(rootView, id);
      if (llInviteReward == null) {
        break missingId;
      }

      // The root doubles as rlRoot, so no lookup happens here and id is not updated. A root that
      // is not a RelativeLayout throws ClassCastException here, before tv_invited_reward_info is
      // searched.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_invited_reward_info;
      TextView tvInvitedRewardInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitedRewardInfo == null) {
        break missingId;
      }

      return new DialogInviteCreditBinding((RelativeLayout) rootView, copyPromoCodeRelativeLayout,
          fireworkAnim, ivClose, ivTop, llInviteReward, rlRoot, tvInvitedRewardInfo);
    }
    // For example, if ll_invite_reward is absent, id still holds that id, since the four lookups
    // before it succeeded, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
