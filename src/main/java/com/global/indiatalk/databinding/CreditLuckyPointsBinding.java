/*
 * Holds typed references to the children of the credit_lucky_points layout, so callers reach them
 * without repeated lookups. Callers either inflate the layout through one of the inflate methods
 * or pass an already inflated root to bind. Both paths end in bind, which finds each child by id
 * and hands all of them to the private constructor. The fields are final, so the binding keeps the
 * same views for its whole life. The root must be a ConstraintLayout, and if any required child is
 * absent, bind throws instead of returning a partly filled binding.
 */
package com.global.indiatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.indiatalk.R;
import com.global.indiatalk.base.widget.LoadingCircleView;

/**
 * Groups the views into three parallel card sets numbered 1 to 3, plus a loading view and a video
 * row; all 21 child fields are required.
 */
public final class CreditLuckyPointsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingCircleView chrLoading;

  @NonNull
  public final ImageView creditCard1;

  @NonNull
  public final View creditCard1Mask;

  @NonNull
  public final TextView creditCard1RestTime;

  @NonNull
  public final ImageView creditCard2;

  @NonNull
  public final View creditCard2Mask;

  @NonNull
  public final TextView creditCard2RestTime;

  @NonNull
  public final ImageView creditCard3;

  @NonNull
  public final View creditCard3Mask;

  @NonNull
  public final TextView creditCard3RestTime;

  @NonNull
  public final ImageView creditMaskCard1;

  @NonNull
  public final ImageView creditMaskCard2;

  @NonNull
  public final ImageView creditMaskCard3;

  @NonNull
  public final FrameLayout flCard1;

  @NonNull
  public final FrameLayout flCard2;

  @NonNull
  public final FrameLayout flCard3;

  @NonNull
  public final LinearLayout llCreditVideo;

  @NonNull
  public final TextView tvCard1;

  @NonNull
  public final TextView tvCard2;

  @NonNull
  public final TextView tvCard3;

  @NonNull
  public final TextView tvCreditVideoNum;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private CreditLuckyPointsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingCircleView chrLoading, @NonNull ImageView creditCard1,
      @NonNull View creditCard1Mask, @NonNull TextView creditCard1RestTime,
      @NonNull ImageView creditCard2, @NonNull View creditCard2Mask,
      @NonNull TextView creditCard2RestTime, @NonNull ImageView creditCard3,
      @NonNull View creditCard3Mask, @NonNull TextView creditCard3RestTime,
      @NonNull ImageView creditMaskCard1, @NonNull ImageView creditMaskCard2,
      @NonNull ImageView creditMaskCard3, @NonNull FrameLayout flCard1,
      @NonNull FrameLayout flCard2, @NonNull FrameLayout flCard3, @NonNull LinearLayout llCreditVideo,
      @NonNull TextView tvCard1, @NonNull TextView tvCard2, @NonNull TextView tvCard3,
      @NonNull TextView tvCreditVideoNum) {
    this.rootView = rootView;
    this.chrLoading = chrLoading;
    this.creditCard1 = creditCard1;
    this.creditCard1Mask = creditCard1Mask;
    this.creditCard1RestTime = creditCard1RestTime;
    this.creditCard2 = creditCard2;
    this.creditCard2Mask = creditCard2Mask;
    this.creditCard2RestTime = creditCard2RestTime;
    this.creditCard3 = creditCard3;
    this.creditCard3Mask = creditCard3Mask;
    this.creditCard3RestTime = creditCard3RestTime;
    this.creditMaskCard1 = creditMaskCard1;
    this.creditMaskCard2 = creditMaskCard2;
    this.creditMaskCard3 = creditMaskCard3;
    this.flCard1 = flCard1;
    this.flCard2 = flCard2;
    this.flCard3 = flCard3;
    this.llCreditVideo = llCreditVideo;
    this.tvCard1 = tvCard1;
    this.tvCard2 = tvCard2;
    this.tvCard3 = tvCard3;
    this.tvCreditVideoNum = tvCreditVideoNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditLuckyPointsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no LayoutParams from a parent and stays
    // detached; the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditLuckyPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned view is the layout's
    // own root rather than the parent; a non-null parent still supplies matching LayoutParams.
    View root = inflater.inflate(R.layout.credit_lucky_points, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflated and externally supplied roots go through the same lookup and validation in bind.
    return bind(root);
  }

  @NonNull
  public static CreditLuckyPointsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // The labeled block lets each failed lookup jump straight to the throw below, with id still
    // holding the id that failed; reaching the return means all 21 children were found.
    missingId: {
      // Lookups run in a fixed order, so when several children are missing only the first is
      // reported; with both credit_card2 and tv_card1 absent, the message names credit_card2.
      id = R.id.chr_loading;
      // findChildViewById searches rootView's descendants by id; a view with the right id but a
      // different class fails the assignment's cast with ClassCastException rather than reaching
      // the null check.
      LoadingCircleView chrLoading = ViewBindings.findChildViewById(rootView, id);
      if (chrLoading == null) {
        break missingId;
      }

      id = R.id.credit_card1;
      ImageView creditCard1 = ViewBindings.findChildViewById(rootView, id);
      if (creditCard1 == null) {
        break missingId;
      }

      // Typed as plain View, so any view class is accepted for this id.
      id = R.id.credit_card1_mask;
      View creditCard1Mask = ViewBindings.findChildViewById(rootView, id);
      if (creditCard1Mask == null) {
        break missingId;
      }

      id = R.id.credit_card1_rest_time;
      TextView creditCard1RestTime = ViewBindings.findChildViewById(rootView, id);
      if (creditCard1RestTime == null) {
        break missingId;
      }

      id = R.id.credit_card2;
      ImageView creditCard2 = ViewBindings.findChildViewById(rootView, id);
      if (creditCard2 == null) {
        break missingId;
      }

      id = R.id.credit_card2_mask;
      View creditCard2Mask = ViewBindings.findChildViewById(rootView, id);
      if (creditCard2Mask == null) {
        break missingId;
      }

      id = R.id.credit_card2_rest_time;
      TextView creditCard2RestTime = ViewBindings.findChildViewById(rootView, id);
      if (creditCard2RestTime == null) {
        break missingId;
      }

      id = R.id.credit_card3;
      ImageView creditCard3 = ViewBindings.findChildViewById(rootView, id);
      if (creditCard3 == null) {
        break missingId;
      }

      id = R.id.credit_card3_mask;
      View creditCard3Mask = ViewBindings.findChildViewById(rootView, id);
      if (creditCard3Mask == null) {
        break missingId;
      }

      id = R.id.credit_card3_rest_time;
      TextView creditCard3RestTime = ViewBindings.findChildViewById(rootView, id);
      if (creditCard3RestTime == null) {
        break missingId;
      }

      id = R.id.credit_mask_card1;
      ImageView creditMaskCard1 = ViewBindings.findChildViewById(rootView, id);
      if (creditMaskCard1 == null) {
        break missingId;
      }

      id = R.id.credit_mask_card2;
      ImageView creditMaskCard2 = ViewBindings.findChildViewById(rootView, id);
      if (creditMaskCard2 == null) {
        break missingId;
      }

      id = R.id.credit_mask_card3;
      ImageView creditMaskCard3 = ViewBindings.findChildViewById(rootView, id);
      if (creditMaskCard3 == null) {
        break missingId;
      }

      id = R.id.fl_card_1;
      FrameLayout flCard1 = ViewBindings.findChildViewById(rootView, id);
      if (flCard1 == null) {
        break missingId;
      }

      id = R.id.fl_card_2;
      FrameLayout flCard2 = ViewBindings.findChildViewById(rootView, id);
      if (flCard2 == null) {
        break missingId;
      }

      id = R.id.fl_card_3;
      FrameLayout flCard3 = ViewBindings.findChildViewById(rootView, id);
      if (flCard3 == null) {
        break missingId;
      }

      id = R.id.ll_credit_video;
      LinearLayout llCreditVideo = ViewBindings.findChildViewById(rootView, id);
      if (llCreditVideo == null) {
        break missingId;
      }

      id = R.id.tv_card1;
      TextView tvCard1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCard1 == null) {
        break missingId;
      }

      id = R.id.tv_card2;
      TextView tvCard2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCard2 == null) {
        break missingId;
      }

      id = R.id.tv_card3;
      TextView tvCard3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCard3 == null) {
        break missingId;
      }

      id = R.id.tv_credit_video_num;
      TextView tvCreditVideoNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditVideoNum == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root throws
      // ClassCastException here, after all lookups have succeeded.
      return new CreditLuckyPointsBinding((ConstraintLayout) rootView, chrLoading, creditCard1,
          creditCard1Mask, creditCard1RestTime, creditCard2, creditCard2Mask, creditCard2RestTime,
          creditCard3, creditCard3Mask, creditCard3RestTime, creditMaskCard1, creditMaskCard2,
          creditMaskCard3, flCard1, flCard2, flCard3, llCreditVideo, tvCard1, tvCard2, tvCard3,
          tvCreditVideoNum);
    }
    // getResourceName turns the numeric id into its full resource name for the message; it throws
    // Resources.NotFoundException if rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view as a NullPointerException carrying the resource name, so callers
    // see which id was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
