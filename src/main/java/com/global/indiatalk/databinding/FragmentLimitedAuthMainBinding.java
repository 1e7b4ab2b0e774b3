/*
 * Binds the limited-auth main layout: a ConstraintLayout root with a spacer view, two centred text
 * views, a header image and a visitor-login text view. inflate builds the view tree and hands its
 * root to bind. bind checks the five children in declaration order and stops at the first absent
 * one. Only when all five exist does it build the holder, whose final fields then stay fixed for
 * its life.
 */
package com.global.indiatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.indiatalk.R;

public final class FragmentLimitedAuthMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * spacer is held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View spacer;

  @NonNull
  public final TextView tvCenterTip;

  @NonNull
  public final TextView tvCenterTitle;

  @NonNull
  public final ImageView tvHead;

  @NonNull
  public final TextView visitorLogin;

  private FragmentLimitedAuthMainBinding(@NonNull ConstraintLayout rootView, @NonNull View spacer,
      @NonNull TextView tvCenterTip, @NonNull TextView tvCenterTitle, @NonNull ImageView tvHead,
      @NonNull TextView visitorLogin) {
    this.rootView = rootView;
    this.spacer = spacer;
    this.tvCenterTip = tvCenterTip;
    this.tvCenterTitle = tvCenterTitle;
    this.tvHead = tvHead;
    this.visitorLogin = visitorLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLimitedAuthMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLimitedAuthMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while never letting the inflater attach keeps the parent's layout params on
    // the root. Attachment, when asked for, happens in the next step.
    View root = inflater.inflate(R.layout.fragment_limited_auth_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLimitedAuthMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.tv_center_tip;
      TextView tvCenterTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterTip == null) {
        break missingId;
      }

      id = R.id.tv_center_title;
      TextView tvCenterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterTitle == null) {
        break missingId;
      }

      id = R.id.tv_head;
      ImageView tvHead = ViewBindings.findChildViewById(rootView, id);
      if (tvHead == null) {
        break missingId;
      }

      id = R.id.visitor_login;
      TextView visitorLogin = ViewBindings.findChildViewById(rootView, id);
      if (visitorLogin == null) {
        break missingId;
      }

      // All five lookups succeeded. The cast assumes the layout's root is a ConstraintLayout.
      return new FragmentLimitedAuthMainBinding((ConstraintLayout) rootView, spacer, tvCenterTip,
          tvCenterTitle, tvHead, visitorLogin);
    }
    // id still holds the value set just before the failed lookup. For example, it is tv_head if
    // spacer and both text views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
