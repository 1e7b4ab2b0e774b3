/*
 * Binds the short-video operation tips layout: a Lottie animation view, a text view, and a
 * container that is the root LinearLayout itself. inflate builds the tree from
 * R.layout.layout_short_video_operation_tips and hands it to bind. bind finds the two child views
 * by id and takes the container from the root directly. It throws a NullPointerException naming
 * the first child it cannot find.
 */
package com.global.indiatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.global.indiatalk.R;

public final class LayoutShortVideoOperationTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView shortVideoOperationTipsAnimation;

  /**
   * Refers to the same object as rootView, so changes made through this field and through
   * getRoot() affect one view.
   */
  @NonNull
  public final LinearLayout shortVideoOperationTipsContainer;

  @NonNull
  public final TextView shortVideoOperationTipsTv;

  private LayoutShortVideoOperationTipsBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView shortVideoOperationTipsAnimation,
      @NonNull LinearLayout shortVideoOperationTipsContainer,
      @NonNull TextView shortVideoOperationTipsTv) {
    this.rootView = rootView;
    this.shortVideoOperationTipsAnimation = shortVideoOperationTipsAnimation;
    this.shortVideoOperationTipsContainer = shortVideoOperationTipsContainer;
    this.shortVideoOperationTipsTv = shortVideoOperationTipsTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShortVideoOperationTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied; callers set
    // LayoutParams when they add the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShortVideoOperationTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; attaching happens through addView below, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_short_video_operation_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShortVideoOperationTipsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.short_video_operation_tips_animation;
      // The lookup result is cast to LottieAnimationView, so a view with this id of another class
      // throws ClassCastException here.
      LottieAnimationView shortVideoOperationTipsAnimation = ViewBindings.findChildViewById(rootView, id);
      if (shortVideoOperationTipsAnimation == null) {
        break missingId;
      }

      // The container is taken from the root by cast rather than looked up, because
      // findChildViewById searches only below rootView and would not find the root. No id is
      // assigned on this step, so it can never be the one named in the error.
      LinearLayout shortVideoOperationTipsContainer = (LinearLayout) rootView;

      id = R.id.short_video_operation_tips_tv;
      TextView shortVideoOperationTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (shortVideoOperationTipsTv == null) {
        break missingId;
      }

      return new LayoutShortVideoOperationTipsBinding((LinearLayout) rootView,
          shortVideoOperationTipsAnimation, shortVideoOperationTipsContainer,
          shortVideoOperationTipsTv);
    }
    // Example: if the animation is found but short_video_operation_tips_tv is not, id is
    // R.id.short_video_operation_tips_tv and its resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
