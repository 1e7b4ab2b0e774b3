/*
 * Binds the fragment_result_message layout, a LinearLayout root with fifteen required children:
 * image views, text views, a nested LinearLayout and two plain View separators. Callers use either
 * inflate overload or call bind on an already inflated tree, and both paths end in bind, which
 * fetches each child by id in a fixed order. The first missing child aborts binding with a
 * NullPointerException naming its id, so a partially bound instance is never created. Fields are
 * public and final, assigned once in the private constructor.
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

public final class FragmentResultMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCallDurationCallResult;

  @NonNull
  public final ImageView ivHeadPortraitCallResult;

  @NonNull
  public final ImageView ivSpendPointCallResult;

  @NonNull
  public final LinearLayout llDurationMinutes;

  /**
   * Typed as plain View, so any view class under split_line_left binds here without a cast
   * failure.
   */
  @NonNull
  public final View splitLineLeft;

  @NonNull
  public final View splitLineRight;

  @NonNull
  public final TextView tvCallDurationCallDetail;

  @NonNull
  public final TextView tvDateCallDetail;

  @NonNull
  public final TextView tvMinuteCallResult;

  @NonNull
  public final TextView tvNameCallResult;

  @NonNull
  public final TextView tvPointCallResult;

  @NonNull
  public final TextView tvPointRemainedCallResult;

  /**
   * Declared as an ImageView despite its prefix, so tv_remaining_point_call_result must name an
   * image view in the layout.
   */
  @NonNull
  public final ImageView tvRemainingPointCallResult;

  @NonNull
  public final TextView tvSecondCallResult;

  @NonNull
  public final TextView tvSpendPointCallDetail;

  /**
   * Private so that instances come only from bind, after every argument has passed its null check.
   */
  private FragmentResultMessageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCallDurationCallResult, @NonNull ImageView ivHeadPortraitCallResult,
      @NonNull ImageView ivSpendPointCallResult, @NonNull LinearLayout llDurationMinutes,
      @NonNull View splitLineLeft, @NonNull View splitLineRight,
      @NonNull TextView tvCallDurationCallDetail, @NonNull TextView tvDateCallDetail,
      @NonNull TextView tvMinuteCallResult, @NonNull TextView tvNameCallResult,
      @NonNull TextView tvPointCallResult, @NonNull TextView tvPointRemainedCallResult,
      @NonNull ImageView tvRemainingPointCallResult, @NonNull TextView tvSecondCallResult,
      @NonNull TextView tvSpendPointCallDetail) {
    this.rootView = rootView;
    this.ivCallDurationCallResult = ivCallDurationCallResult;
    this.ivHeadPortraitCallResult = ivHeadPortraitCallResult;
    this.ivSpendPointCallResult = ivSpendPointCallResult;
    this.llDurationMinutes = llDurationMinutes;
    this.splitLineLeft = splitLineLeft;
    this.splitLineRight = splitLineRight;
    this.tvCallDurationCallDetail = tvCallDurationCallDetail;
    this.tvDateCallDetail = tvDateCallDetail;
    this.tvMinuteCallResult = tvMinuteCallResult;
    this.tvNameCallResult = tvNameCallResult;
    this.tvPointCallResult = tvPointCallResult;
    this.tvPointRemainedCallResult = tvPointRemainedCallResult;
    this.tvRemainingPointCallResult = tvRemainingPointCallResult;
    this.tvSecondCallResult = tvSecondCallResult;
    this.tvSpendPointCallDetail = tvSpendPointCallDetail;
  }

  /**
   * Covariant override: returns the LinearLayout root so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root gets no parent-derived layout params and is not attached.
   */
  @NonNull
  public static FragmentResultMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResultMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false, which keeps inflation and attachment separate;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_result_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResultMessageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Each id assignment comes before its lookup, so the shared id names whichever child was not
      // found when the block is left. Lookups follow the alphabetical order of the id names, and
      // that order decides which id is reported when several are missing.
      id = R.id.iv_call_duration_call_result;
      ImageView ivCallDurationCallResult = ViewBindings.findChildViewById(rootView, id);
      if (ivCallDurationCallResult == null) {
        break missingId;
      }

      id = R.id.iv_head_portrait_call_result;
      ImageView ivHeadPortraitCallResult = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadPortraitCallResult == null) {
        break missingId;
      }

      id = R.id.iv_spend_point_call_result;
      ImageView ivSpendPointCallResult = ViewBindings.findChildViewById(rootView, id);
      if (ivSpendPointCallResult == null) {
        break missingId;
      }

      id = R.id.ll_duration_minutes;
      LinearLayout llDurationMinutes = ViewBindings.findChildViewById(rootView, id);
      if (llDurationMinutes == null) {
        break missingId;
      }

      id = R.id.split_line_left;
      View splitLineLeft = ViewBindings.findChildViewById(rootView, id);
      if (splitLineLeft == null) {
        break missingId;
      }

      id = R.id.split_line_right;
      View splitLineRight = ViewBindings.findChildViewById(rootView, id);
      if (splitLineRight == null) {
        break missingId;
      }

      id = R.id.tv_call_duration_call_detail;
      TextView tvCallDurationCallDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvCallDurationCallDetail == null) {
        break missingId;
      }

      id = R.id.tv_date_call_detail;
      TextView tvDateCallDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDateCallDetail == null) {
        break missingId;
      }

      id = R.id.tv_minute_call_result;
      TextView tvMinuteCallResult = ViewBindings.findChildViewById(rootView, id);
      if (tvMinuteCallResult == null) {
        break missingId;
      }

      id = R.id.tv_name_call_result;
      TextView tvNameCallResult = ViewBindings.findChildViewById(rootView, id);
      if (tvNameCallResult == null) {
        break missingId;
      }

      id = R.id.tv_point_call_result;
      TextView tvPointCallResult = ViewBindings.findChildViewById(rootView, id);
      if (tvPointCallResult == null) {
        break missingId;
      }

      id = R.id.tv_point_remained_call_result;
      TextView tvPointRemainedCallResult = ViewBindings.findChildViewById(rootView, id);
      if (tvPointRemainedCallResult == null) {
        break missingId;
      }

      id = R.id.tv_remaining_point_call_result;
      // The generic lookup result is cast to ImageView on assignment, so a different view type
      // under this id throws ClassCastException instead of taking the missing-view path.
      ImageView tvRemainingPointCallResult = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingPointCallResult == null) {
        break missingId;
      }

      id = R.id.tv_second_call_result;
      TextView tvSecondCallResult = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondCallResult == null) {
        break missingId;
      }

      id = R.id.tv_spend_point_call_detail;
      TextView tvSpendPointCallDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvSpendPointCallDetail == null) {
        break missingId;
      }

      // Arguments are passed in constructor parameter order. Because many share a type, a swapped
      // pair compiles silently and binds fields to the wrong views.
      return new FragmentResultMessageBinding((LinearLayout) rootView, ivCallDurationCallResult,
          ivHeadPortraitCallResult, ivSpendPointCallResult, llDurationMinutes, splitLineLeft,
          splitLineRight, tvCallDurationCallDetail, tvDateCallDetail, tvMinuteCallResult,
          tvNameCallResult, tvPointCallResult, tvPointRemainedCallResult,
          tvRemainingPointCallResult, tvSecondCallResult, tvSpendPointCallDetail);
    }
    // getResourceName yields the package:type/entry form; for example, the message ends in
    // id/tv_date_call_detail when that text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
