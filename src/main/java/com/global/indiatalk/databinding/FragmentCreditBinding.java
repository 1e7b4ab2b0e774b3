/*
 * Binds the fragment_credit layout, rooted in a ConstraintLayout, to eight required child views,
 * three of them CreditItemView and one a YoloTextView. Inflation creates the view tree and
 * immediately hands the root to bind, so both inflate overloads fail the same way as bind when the
 * layout lacks an expected ID. bind checks the IDs one after another and throws a
 * NullPointerException naming the first absent one. Otherwise it passes every view to the private
 * constructor, which stores them in final fields for the binding's lifetime.
 */
package com.global.indiatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.indiatalk.R;
import com.global.indiatalk.base.widget.YoloTextView;
import com.global.indiatalk.common.credit.ui.CreditItemView;

public final class FragmentCreditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout adViewContainer;

  @NonNull
  public final ConstraintLayout clCreditLuckyPoints;

  @NonNull
  public final ConstraintLayout clCreditTaskCenter;

  @NonNull
  public final LinearLayout creditBody;

  @NonNull
  public final CreditItemView creditItemCheckIn;

  @NonNull
  public final CreditItemView creditItemLuckSpin;

  @NonNull
  public final CreditItemView luckyCardItem;

  @NonNull
  public final YoloTextView tvPointsTittle;

  /**
   * Only bind calls this, and only after all eight views were found, so no field is ever null.
   */
  private FragmentCreditBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout adViewContainer, @NonNull ConstraintLayout clCreditLuckyPoints,
      @NonNull ConstraintLayout clCreditTaskCenter, @NonNull LinearLayout creditBody,
      @NonNull CreditItemView creditItemCheckIn, @NonNull CreditItemView creditItemLuckSpin,
      @NonNull CreditItemView luckyCardItem, @NonNull YoloTextView tvPointsTittle) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.clCreditLuckyPoints = clCreditLuckyPoints;
    this.clCreditTaskCenter = clCreditTaskCenter;
    this.creditBody = creditBody;
    this.creditItemCheckIn = creditItemCheckIn;
    this.creditItemLuckSpin = creditItemLuckSpin;
    this.luckyCardItem = luckyCardItem;
    this.tvPointsTittle = tvPointsTittle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreditBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without layout params taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root; attaching, if asked for, is done on
    // the next lines.
    View root = inflater.inflate(R.layout.fragment_credit, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or calling addView on it throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreditBinding bind(@NonNull View rootView) {
    int id;
    // The block exits either through the return or by a break that leaves id on the failed lookup;
    // e.g. if credit_item_luck_spin is missing, the five earlier views are found, id becomes
    // R.id.credit_item_luck_spin, and lucky_card_item and tv_points_tittle are never checked.
    missingId: {
      id = R.id.adView_container;
      RelativeLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.cl_credit_lucky_points;
      ConstraintLayout clCreditLuckyPoints = ViewBindings.findChildViewById(rootView, id);
      if (clCreditLuckyPoints == null) {
        break missingId;
      }

      id = R.id.cl_credit_task_center;
      ConstraintLayout clCreditTaskCenter = ViewBindings.findChildViewById(rootView, id);
      if (clCreditTaskCenter == null) {
        break missingId;
      }

      id = R.id.credit_body;
      LinearLayout creditBody = ViewBindings.findChildViewById(rootView, id);
      if (creditBody == null) {
        break missingId;
      }

      id = R.id.credit_item_check_in;
      CreditItemView creditItemCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (creditItemCheckIn == null) {
        break missingId;
      }

      id = R.id.credit_item_luck_spin;
      CreditItemView creditItemLuckSpin = ViewBindings.findChildViewById(rootView, id);
      if (creditItemLuckSpin == null) {
        break missingId;
      }

      id = R.id.lucky_card_item;
      CreditItemView luckyCardItem = ViewBindings.findChildViewById(rootView, id);
      if (luckyCardItem == null) {
        break missingId;
      }

      id = R.id.tv_points_tittle;
      YoloTextView tvPointsTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsTittle == null) {
        break missingId;
      }

      return new FragmentCreditBinding((ConstraintLayout) rootView, adViewContainer,
          clCreditLuckyPoints, clCreditTaskCenter, creditBody, creditItemCheckIn, creditItemLuckSpin,
          luckyCardItem, tvPointsTittle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
