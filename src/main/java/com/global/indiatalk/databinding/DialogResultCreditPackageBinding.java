/*
 * Binds the credit-package result dialog, a ConstraintLayout root, to ten typed child references:
 * two ConstraintLayout groups, three images, a LinearLayout, a StrokeTextView and three text
 * views. The root is also exposed a second time as rlCreditResultRoot. Both inflate overloads end
 * in bind, which resolves the children in declaration order. One missing view stops the search and
 * throws a NullPointerException naming its ID, so a returned binding holds every field.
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

public final class DialogResultCreditPackageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAdFail;

  @NonNull
  public final ConstraintLayout clSuccess;

  @NonNull
  public final ImageView icCreditResultSingle1;

  @NonNull
  public final ImageView ivAdFail;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final LinearLayout llCreditResultTips;

  /**
   * Not a child: this field is the root view itself, so it and getRoot() return the same
   * ConstraintLayout object.
   */
  @NonNull
  public final ConstraintLayout rlCreditResultRoot;

  @NonNull
  public final StrokeTextView tvCredit;

  @NonNull
  public final TextView tvCreditFailGet;

  @NonNull
  public final TextView tvCreditGet;

  @NonNull
  public final TextView tvDoubleCreditGet;

  private DialogResultCreditPackageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAdFail, @NonNull ConstraintLayout clSuccess,
      @NonNull ImageView icCreditResultSingle1, @NonNull ImageView ivAdFail,
      @NonNull ImageView ivCoin, @NonNull LinearLayout llCreditResultTips,
      @NonNull ConstraintLayout rlCreditResultRoot, @NonNull StrokeTextView tvCredit,
      @NonNull TextView tvCreditFailGet, @NonNull TextView tvCreditGet,
      @NonNull TextView tvDoubleCreditGet) {
    this.rootView = rootView;
    this.clAdFail = clAdFail;
    this.clSuccess = clSuccess;
    this.icCreditResultSingle1 = icCreditResultSingle1;
    this.ivAdFail = ivAdFail;
    this.ivCoin = ivCoin;
    this.llCreditResultTips = llCreditResultTips;
    this.rlCreditResultRoot = rlCreditResultRoot;
    this.tvCredit = tvCredit;
    this.tvCreditFailGet = tvCreditFailGet;
    this.tvCreditGet = tvCreditGet;
    this.tvDoubleCreditGet = tvDoubleCreditGet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogResultCreditPackageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogResultCreditPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here, and attachment happens next. So attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_result_credit_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogResultCreditPackageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each of the ten lookups writes id first, so the labeled break always leaves id on the failed
    // view. For example, if cl_success and tv_credit_get are both missing, the search stops at
    // cl_success, second in order, and the message names only it.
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

      id = R.id.ic_credit_result_single1;
      ImageView icCreditResultSingle1 = ViewBindings.findChildViewById(rootView, id);
      if (icCreditResultSingle1 == null) {
        break missingId;
      }

      id = R.id.iv_ad_fail;
      ImageView ivAdFail = ViewBindings.findChildViewById(rootView, id);
      if (ivAdFail == null) {
        break missingId;
      }

      id = R.id.iv_coin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.ll_credit_result_tips;
      LinearLayout llCreditResultTips = ViewBindings.findChildViewById(rootView, id);
      if (llCreditResultTips == null) {
        break missingId;
      }

      // The root is taken by cast rather than looked up, because findChildViewById searches only
      // the root's descendants and can never return the root itself. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout rlCreditResultRoot = (ConstraintLayout) rootView;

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

      id = R.id.tv_credit_get;
      TextView tvCreditGet = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditGet == null) {
        break missingId;
      }

      id = R.id.tv_double_credit_get;
      TextView tvDoubleCreditGet = ViewBindings.findChildViewById(rootView, id);
      if (tvDoubleCreditGet == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView for getRoot and once as rlCreditResultRoot.
      return new DialogResultCreditPackageBinding((ConstraintLayout) rootView, clAdFail, clSuccess,
          icCreditResultSingle1, ivAdFail, ivCoin, llCreditResultTips, rlCreditResultRoot, tvCredit,
          tvCreditFailGet, tvCreditGet, tvDoubleCreditGet);
    }
    // Reaching this line means a break fired. getResourceName turns the int in id into its
    // package:id/name string, and the NullPointerException carries it to the caller.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
