/*
 * Binds the right-hand toolbar layout: a purchase-history image, a credit-coin image and a credit
 * text view inside a LinearLayout root. The inflate overloads create the tree from
 * R.layout.layout_toolbar_right and pass it to bind. bind resolves the three ids in order and
 * constructs the binding only if all exist. Otherwise it throws a NullPointerException naming the
 * first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.indiatalk.R;

public final class LayoutToolbarRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPurchaseHistory;

  @NonNull
  public final ImageView ivToolbarCreditCoin;

  @NonNull
  public final TextView tvToolbarCredit;

  /**
   * Private and called only from bind, so every field is guaranteed non-null.
   */
  private LayoutToolbarRightBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPurchaseHistory, @NonNull ImageView ivToolbarCreditCoin,
      @NonNull TextView tvToolbarCredit) {
    this.rootView = rootView;
    this.ivPurchaseHistory = ivPurchaseHistory;
    this.ivToolbarCreditCoin = ivToolbarCreditCoin;
    this.tvToolbarCredit = tvToolbarCredit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarRightBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are discarded, so LayoutParams must come
    // from whoever adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false yields proper LayoutParams without attaching. The
    // addView below attaches only on request and requires a non-null parent then.
    View root = inflater.inflate(R.layout.layout_toolbar_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarRightBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_purchase_history;
      // findChildViewById returns null both when no child has the id and when rootView is not a
      // ViewGroup; either case leads to the error below.
      ImageView ivPurchaseHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivPurchaseHistory == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_credit_coin;
      ImageView ivToolbarCreditCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarCreditCoin == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_credit;
      TextView tvToolbarCredit = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarCredit == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new LayoutToolbarRightBinding((LinearLayout) rootView, ivPurchaseHistory,
          ivToolbarCreditCoin, tvToolbarCredit);
    }
    // Example: if both images are found but tv_toolbar_credit is not, id is R.id.tv_toolbar_credit
    // and the message ends with id/tv_toolbar_credit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
