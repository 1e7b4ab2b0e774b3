/*
 * Binds the dialog_video_double_credit layout inside a ConstraintLayout root. The layout holds two
 * ConstraintLayout containers, three images, a LinearLayout row, a stroked credit text and two
 * more text views. The inflate overloads build the tree and delegate to bind, which checks nine
 * children by id. bind also exposes the root itself as rlCreditDoubleRoot, so rootView and
 * rlCreditDoubleRoot always point to the same view.
 */
package com.global.indiatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.indiatalk.R;
import com.global.indiatalk.common.credit.ui.StrokeTextView;

public final class DialogVideoDoubleCreditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAdFail;

  @NonNull
  public final ConstraintLayout clSuccess;

  @NonNull
  public final ImageView ivAdFail;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivDoubleImg;

  @NonNull
  public final LinearLayout llCreditResultTips;

  /**
   * This is the same object that getRoot returns: a second name for the root, not a child.
   */
  @NonNull
  public final ConstraintLayout rlCreditDoubleRoot;

  @NonNull
  public final StrokeTextView tvCredit;

  @NonNull
  public final TextView tvCreditFailGet;

  @NonNull
  public final TextView tvDoubleCreditGet;

  private DialogVideoDoubleCreditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAdFail, @NonNull ConstraintLayout clSuccess,
      @NonNull ImageView ivAdFail, @NonNull ImageView ivCoin, @NonNull ImageView ivDoubleImg,
      @NonNull LinearLayout llCreditResultTips, @NonNull ConstraintLayout rlCreditDoubleRoot,
      @NonNull StrokeTextView tvCredit, @NonNull TextView tvCreditFailGet,
      @NonNull TextView tvDoubleCreditGet) {
    this.rootView = rootView;
    this.clAdFail = clAdFail;
    this.clSuccess = clSuccess;
    this.ivAdFail = ivAdFail;
    this.ivCoin = ivCoin;
    this.ivDoubleImg = ivDoubleImg;
    this.llCreditResultTips = llCreditResultTips;
    this.rlCreditDoubleRoot = rlCreditDoubleRoot;
    this.tvCredit = tvCredit;
    this.tvCreditFailGet = tvCreditFailGet;
    this.tvDoubleCreditGet = tvDoubleCreditGet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoDoubleCreditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoDoubleCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while deferring attachment lets the root take layout params from that parent
    // before addView. That call needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_video_double_credit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoDoubleCreditBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment comes before its lookup, so after a break, id names the first missing
    // view in field order.
    missingId: {
      id = R.id.cl_ad_fail;
      ConstraintLayout clAdFail = ViewBindings.findChildViewById(rootView, id);
      if (clAdFail == null) {
        break missingId;
      }

      id = R.id.cl_success;
      ConstraintLayout clSuccess = ViewBindings.findChildViewById(rootView, id);
      if (clSuccess == null) {
        break missingId;
      }

      id = R.id.iv_ad_fail;
      ImageView ivAdFail = ViewBindings.findChildViewById(rootView, id);
      if (ivAdFail == null) {
        break missingId;
      }

      // iv_coin also appears in the turntable dialog binding, but this lookup is scoped to this
      // root, so only this tree's view is returned.
      id = R.id.iv_coin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.iv_double_img;
      ImageView ivDoubleImg = ViewBindings.findChildViewById(rootView, id);
      if (ivDoubleImg == null) {
        break missingId;
      }

      id = R.id.ll_credit_result_tips;
      LinearLayout llCreditResultTips = ViewBindings.findChildViewById(rootView, id);
      if (llCreditResultTips == null) {
        break missingId;
      }

      // The root is used directly for this field, because the lookup helper searches only below
      // the view it is given. If the root is not a ConstraintLayout, this cast throws
      // ClassCastException before the remaining lookups run.
      ConstraintLayout rlCreditDoubleRoot = (ConstraintLayout) rootView;

      id = R.id.tv_credit;
      StrokeTextView tvCredit = ViewBindings.findChildViewById(rootView, id);
      if (tvCredit == null) {
        break missingId;
      }

      id = R.id.tv_credit_fail_get;
      TextView tvCreditFailGet = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditFailGet == null) {
        break missingId;
      }

      id = R.id.tv_double_credit_get;
      TextView tvDoubleCreditGet = ViewBindings.findChildViewById(rootView, id);
      if (tvDoubleCreditGet == null) {
        break missingId;
      }

      return new DialogVideoDoubleCreditBinding((ConstraintLayout) rootView, clAdFail, clSuccess,
          ivAdFail, ivCoin, ivDoubleImg, llCreditResultTips, rlCreditDoubleRoot, tvCredit,
          tvCreditFailGet, tvDoubleCreditGet);
    }
    // If only iv_double_img is absent, the break comes after the five earlier lookups succeed, and
    // the message ends with id/iv_double_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
