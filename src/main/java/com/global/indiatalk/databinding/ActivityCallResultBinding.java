/*
 * Binds R.layout.activity_call_result to nine view fields under a LinearLayout root: six
 * FrameLayouts, two ImageViews and one RelativeLayout. inflate creates the tree, and bind resolves
 * each id in order, stopping at the first that is absent. Only after all nine are found does it
 * cast the root and call the private constructor. A returned binding therefore holds non-null
 * views that all belong to one inflated tree, which callers reach through the public fields and
 * getRoot.
 */
package com.global.indiatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.indiatalk.R;

public final class ActivityCallResultBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, unlike the child views, which are public final
   * fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout creditCallResultLayout;

  @NonNull
  public final FrameLayout inviteCallResultLayout;

  @NonNull
  public final ImageView ivAddContactCallResult;

  @NonNull
  public final ImageView ivCallContactCallResult;

  @NonNull
  public final FrameLayout likeCallResultLayout;

  @NonNull
  public final FrameLayout messageCallResultLayout;

  @NonNull
  public final FrameLayout purchaseCallResultLayout;

  /**
   * Declared as RelativeLayout, so the view at rl_ad_banner_container must be a RelativeLayout or
   * a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout rlAdBannerContainer;

  @NonNull
  public final FrameLayout shareCallResultLayout;

  /**
   * Stores the arguments as given; bind is the only caller and has checked each one for null
   * first.
   */
  private ActivityCallResultBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout creditCallResultLayout, @NonNull FrameLayout inviteCallResultLayout,
      @NonNull ImageView ivAddContactCallResult, @NonNull ImageView ivCallContactCallResult,
      @NonNull FrameLayout likeCallResultLayout, @NonNull FrameLayout messageCallResultLayout,
      @NonNull FrameLayout purchaseCallResultLayout, @NonNull RelativeLayout rlAdBannerContainer,
      @NonNull FrameLayout shareCallResultLayout) {
    this.rootView = rootView;
    this.creditCallResultLayout = creditCallResultLayout;
    this.inviteCallResultLayout = inviteCallResultLayout;
    this.ivAddContactCallResult = ivAddContactCallResult;
    this.ivCallContactCallResult = ivCallContactCallResult;
    this.likeCallResultLayout = likeCallResultLayout;
    this.messageCallResultLayout = messageCallResultLayout;
    this.purchaseCallResultLayout = purchaseCallResultLayout;
    this.rlAdBannerContainer = rlAdBannerContainer;
    this.shareCallResultLayout = shareCallResultLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: with no parent, the layout_* attributes on the layout's root are not
    // turned into LayoutParams until the caller adds the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView gives the same tree as attachToRoot true, but the
    // return value stays the layout root, which bind needs.
    View root = inflater.inflate(R.layout.activity_call_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // All nine lookups share id. On the first null, control jumps past the return to the throw, so
    // later views are never looked up.
    missingId: {
      id = R.id.credit_call_result_layout;
      FrameLayout creditCallResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (creditCallResultLayout == null) {
        break missingId;
      }

      id = R.id.invite_call_result_layout;
      FrameLayout inviteCallResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (inviteCallResultLayout == null) {
        break missingId;
      }

      id = R.id.iv_add_contact_call_result;
      ImageView ivAddContactCallResult = ViewBindings.findChildViewById(rootView, id);
      if (ivAddContactCallResult == null) {
        break missingId;
      }

      id = R.id.iv_call_contact_call_result;
      ImageView ivCallContactCallResult = ViewBindings.findChildViewById(rootView, id);
      if (ivCallContactCallResult == null) {
        break missingId;
      }

      id = R.id.like_call_result_layout;
      FrameLayout likeCallResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (likeCallResultLayout == null) {
        break missingId;
      }

      id = R.id.message_call_result_layout;
      FrameLayout messageCallResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageCallResultLayout == null) {
        break missingId;
      }

      id = R.id.purchase_call_result_layout;
      FrameLayout purchaseCallResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (purchaseCallResultLayout == null) {
        break missingId;
      }

      id = R.id.rl_ad_banner_container;
      RelativeLayout rlAdBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlAdBannerContainer == null) {
        break missingId;
      }

      id = R.id.share_call_result_layout;
      FrameLayout shareCallResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareCallResultLayout == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order; several neighbouring
      // parameters share the FrameLayout type, so a swap would still compile and bind the wrong
      // view to a field.
      return new ActivityCallResultBinding((LinearLayout) rootView, creditCallResultLayout,
          inviteCallResultLayout, ivAddContactCallResult, ivCallContactCallResult,
          likeCallResultLayout, messageCallResultLayout, purchaseCallResultLayout,
          rlAdBannerContainer, shareCallResultLayout);
    }
    // If iv_call_contact_call_result is absent, id equals R.id.iv_call_contact_call_result here,
    // and the message ends in :id/iv_call_contact_call_result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
