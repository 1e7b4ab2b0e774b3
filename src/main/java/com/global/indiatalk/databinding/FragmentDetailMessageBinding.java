/*
 * Holds typed, final references to the root LinearLayout and nineteen child views of the
 * fragment_detail_message layout, so callers can read views as fields instead of looking each one
 * up by id. Both inflate overloads build the view tree and pass its root to bind. bind can also be
 * called directly on a view inflated elsewhere; it resolves every child by id and only then calls
 * the private constructor. Each field is set once and never reassigned, so one instance stays tied
 * to one view tree. If any expected child is absent, bind throws instead of returning a partly
 * filled object.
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

import com.global.indiatalk.R;

public final class FragmentDetailMessageBinding implements ViewBinding {
  /**
   * The layout's top view. It is private and reachable only through getRoot, which narrows the
   * ViewBinding return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAddContactCallResult;

  @NonNull
  public final ImageView ivCallContactCallResult;

  @NonNull
  public final ImageView ivCallDurationCallResult;

  @NonNull
  public final ImageView ivHeadPortraitCallDetail;

  @NonNull
  public final ImageView ivSpendPointCallResult;

  @NonNull
  public final LinearLayout llDurationMinutes;

  @NonNull
  public final RelativeLayout rlAdBannerContainer;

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
  public final TextView tvNameCallDetail;

  @NonNull
  public final TextView tvPointCallResult;

  @NonNull
  public final TextView tvPointRemainedCallResult;

  @NonNull
  public final TextView tvRegionName;

  /**
   * Typed as ImageView even though the name starts with tv. Only ImageView methods are available
   * through it, and bind casts the found view to ImageView, so the view under this id must be an
   * image view.
   */
  @NonNull
  public final ImageView tvRemainingPointCallResult;

  @NonNull
  public final TextView tvSecondCallDetail;

  @NonNull
  public final TextView tvSpendPointCallDetail;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentDetailMessageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAddContactCallResult, @NonNull ImageView ivCallContactCallResult,
      @NonNull ImageView ivCallDurationCallResult, @NonNull ImageView ivHeadPortraitCallDetail,
      @NonNull ImageView ivSpendPointCallResult, @NonNull LinearLayout llDurationMinutes,
      @NonNull RelativeLayout rlAdBannerContainer, @NonNull View splitLineLeft,
      @NonNull View splitLineRight, @NonNull TextView tvCallDurationCallDetail,
      @NonNull TextView tvDateCallDetail, @NonNull TextView tvMinuteCallResult,
      @NonNull TextView tvNameCallDetail, @NonNull TextView tvPointCallResult,
      @NonNull TextView tvPointRemainedCallResult, @NonNull TextView tvRegionName,
      @NonNull ImageView tvRemainingPointCallResult, @NonNull TextView tvSecondCallDetail,
      @NonNull TextView tvSpendPointCallDetail) {
    this.rootView = rootView;
    this.ivAddContactCallResult = ivAddContactCallResult;
    this.ivCallContactCallResult = ivCallContactCallResult;
    this.ivCallDurationCallResult = ivCallDurationCallResult;
    this.ivHeadPortraitCallDetail = ivHeadPortraitCallDetail;
    this.ivSpendPointCallResult = ivSpendPointCallResult;
    this.llDurationMinutes = llDurationMinutes;
    this.rlAdBannerContainer = rlAdBannerContainer;
    this.splitLineLeft = splitLineLeft;
    this.splitLineRight = splitLineRight;
    this.tvCallDurationCallDetail = tvCallDurationCallDetail;
    this.tvDateCallDetail = tvDateCallDetail;
    this.tvMinuteCallResult = tvMinuteCallResult;
    this.tvNameCallDetail = tvNameCallDetail;
    this.tvPointCallResult = tvPointCallResult;
    this.tvPointRemainedCallResult = tvPointRemainedCallResult;
    this.tvRegionName = tvRegionName;
    this.tvRemainingPointCallResult = tvRemainingPointCallResult;
    this.tvSecondCallDetail = tvSecondCallDetail;
    this.tvSpendPointCallDetail = tvSpendPointCallDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build the root's layout params from, so the
   * root's layout_ attributes are not applied. Use the three-argument overload when the parent is
   * known.
   */
  @NonNull
  public static FragmentDetailMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params that suit
    // parent while keeping the view detached. Attaching is done by hand below, so bind always
    // receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_detail_message, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; with a null parent this
      // call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching. When a lookup returns null, the break leaves
    // this block with id still naming the view that was not found. Reaching the return inside
    // means all nineteen lookups succeeded.
    missingId: {
      id = R.id.iv_add_contact_call_result;
      // findChildViewById searches the root's children and their descendants and returns null when
      // no view has the id. Its result is cast to the declared type at this assignment, so a view
      // of another class under this id throws ClassCastException instead of breaking out.
      ImageView ivAddContactCallResult = ViewBindings.findChildViewById(rootView, id);
      if (ivAddContactCallResult == null) {
        break missingId;
      }

      id = R.id.iv_call_contact_call_result;
      ImageView ivCallContactCallResult = ViewBindings.findChildViewById(rootView, id);
      if (ivCallContactCallResult == null) {
        break missingId;
      }

      id = R.id.iv_call_duration_call_result;
      ImageView ivCallDurationCallResult = ViewBindings.findChildViewById(rootView, id);
      if (ivCallDurationCallResult == null) {
        break missingId;
      }

      id = R.id.iv_head_portrait_call_detail;
      ImageView ivHeadPortraitCallDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadPortraitCallDetail == null) {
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

      // Lookups run in alphabetical order of id names. If the layout lacked both
      // rl_ad_banner_container and tv_region_name, the search would stop here, and only
      // rl_ad_banner_container would appear in the exception.
      id = R.id.rl_ad_banner_container;
      RelativeLayout rlAdBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlAdBannerContainer == null) {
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

      id = R.id.tv_name_call_detail;
      TextView tvNameCallDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvNameCallDetail == null) {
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

      id = R.id.tv_region_name;
      TextView tvRegionName = ViewBindings.findChildViewById(rootView, id);
      if (tvRegionName == null) {
        break missingId;
      }

      id = R.id.tv_remaining_point_call_result;
      ImageView tvRemainingPointCallResult = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingPointCallResult == null) {
        break missingId;
      }

      id = R.id.tv_second_call_detail;
      TextView tvSecondCallDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondCallDetail == null) {
        break missingId;
      }

      id = R.id.tv_spend_point_call_detail;
      TextView tvSpendPointCallDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvSpendPointCallDetail == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check. A view tree whose top view is another
      // type therefore throws ClassCastException here, after every lookup has succeeded.
      return new FragmentDetailMessageBinding((LinearLayout) rootView, ivAddContactCallResult,
          ivCallContactCallResult, ivCallDurationCallResult, ivHeadPortraitCallDetail,
          ivSpendPointCallResult, llDurationMinutes, rlAdBannerContainer, splitLineLeft,
          splitLineRight, tvCallDurationCallDetail, tvDateCallDetail, tvMinuteCallResult,
          tvNameCallDetail, tvPointCallResult, tvPointRemainedCallResult, tvRegionName,
          tvRemainingPointCallResult, tvSecondCallDetail, tvSpendPointCallDetail);
    }
    // Runs only after a break. getResourceName turns the int id into its full package:type/entry
    // form, such as one ending in id/tv_date_call_detail, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an unchecked NullPointerException, so callers of bind and
    // inflate get no compile-time prompt to handle it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
