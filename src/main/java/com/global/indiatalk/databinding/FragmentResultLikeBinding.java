/*
 * Binds the fragment_result_like layout: a FrameLayout root holding five LikeButton children from
 * the com.like library. The inflate overloads inflate without attaching, optionally add the root
 * to a parent, and hand it to bind. bind fetches each button by id and throws if any is absent.
 * Fields are final and set once through the private constructor, so a built binding always holds
 * all five.
 */
package com.global.indiatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.indiatalk.R;
import com.like.LikeButton;

public final class FragmentResultLikeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LikeButton fiveCallResultImageView;

  @NonNull
  public final LikeButton fourCallResultImageView;

  @NonNull
  public final LikeButton oneCallResultImageView;

  @NonNull
  public final LikeButton threeCallResultImageView;

  @NonNull
  public final LikeButton twoCallResultImageView;

  private FragmentResultLikeBinding(@NonNull FrameLayout rootView,
      @NonNull LikeButton fiveCallResultImageView, @NonNull LikeButton fourCallResultImageView,
      @NonNull LikeButton oneCallResultImageView, @NonNull LikeButton threeCallResultImageView,
      @NonNull LikeButton twoCallResultImageView) {
    this.rootView = rootView;
    this.fiveCallResultImageView = fiveCallResultImageView;
    this.fourCallResultImageView = fourCallResultImageView;
    this.oneCallResultImageView = oneCallResultImageView;
    this.threeCallResultImageView = threeCallResultImageView;
    this.twoCallResultImageView = twoCallResultImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResultLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResultLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. Attachment, if requested, is the explicit
    // addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_result_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResultLikeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in the order five, four, one, three, two, so when several buttons are absent
      // the first in that order is reported. For example, with four and two missing, the message
      // names four_call_result_imageView.
      id = R.id.five_call_result_imageView;
      LikeButton fiveCallResultImageView = ViewBindings.findChildViewById(rootView, id);
      if (fiveCallResultImageView == null) {
        break missingId;
      }

      id = R.id.four_call_result_imageView;
      LikeButton fourCallResultImageView = ViewBindings.findChildViewById(rootView, id);
      if (fourCallResultImageView == null) {
        break missingId;
      }

      id = R.id.one_call_result_imageView;
      LikeButton oneCallResultImageView = ViewBindings.findChildViewById(rootView, id);
      if (oneCallResultImageView == null) {
        break missingId;
      }

      id = R.id.three_call_result_imageView;
      LikeButton threeCallResultImageView = ViewBindings.findChildViewById(rootView, id);
      if (threeCallResultImageView == null) {
        break missingId;
      }

      id = R.id.two_call_result_imageView;
      LikeButton twoCallResultImageView = ViewBindings.findChildViewById(rootView, id);
      if (twoCallResultImageView == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; swapping two LikeButtons would
      // compile but bind each field to the wrong view.
      return new FragmentResultLikeBinding((FrameLayout) rootView, fiveCallResultImageView,
          fourCallResultImageView, oneCallResultImageView, threeCallResultImageView,
          twoCallResultImageView);
    }
    // Reached only through a break, so id holds the missing view's resource id; getResourceName
    // renders it as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
