/*
 * Binds the fragment_dialog_starts layout: a RelativeLayout root holding five LikeButton views, a
 * LinearLayout and an ImageView, each kept in a final public field. Both inflate overloads inflate
 * the layout and pass its root to bind. bind finds each child by id and builds the binding only if
 * all seven exist; the first missing one ends the search and raises a NullPointerException naming
 * its id.
 */
package com.global.indiatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.indiatalk.R;
import com.like.LikeButton;

public final class FragmentDialogStartsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LikeButton fiveCallResultImageView;

  @NonNull
  public final LikeButton fourCallResultImageView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LikeButton oneCallResultImageView;

  @NonNull
  public final LikeButton threeCallResultImageView;

  /**
   * Typed as ImageView despite its tv prefix, so bind requires an image view under tv_deny and
   * only ImageView methods are reachable here.
   */
  @NonNull
  public final ImageView tvDeny;

  @NonNull
  public final LikeButton twoCallResultImageView;

  /**
   * Private, so every instance comes through bind, after all seven lookups have returned non-null
   * views.
   */
  private FragmentDialogStartsBinding(@NonNull RelativeLayout rootView,
      @NonNull LikeButton fiveCallResultImageView, @NonNull LikeButton fourCallResultImageView,
      @NonNull LinearLayout linearLayout, @NonNull LikeButton oneCallResultImageView,
      @NonNull LikeButton threeCallResultImageView, @NonNull ImageView tvDeny,
      @NonNull LikeButton twoCallResultImageView) {
    this.rootView = rootView;
    this.fiveCallResultImageView = fiveCallResultImageView;
    this.fourCallResultImageView = fourCallResultImageView;
    this.linearLayout = linearLayout;
    this.oneCallResultImageView = oneCallResultImageView;
    this.threeCallResultImageView = threeCallResultImageView;
    this.tvDeny = tvDeny;
    this.twoCallResultImageView = twoCallResultImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogStartsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogStartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent but left detached, so the root gets layout params
    // suited to parent and bind receives the root itself. Attaching is done on the following
    // lines, which need a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dialog_starts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogStartsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so a break out of this block leaves it set to the id whose
    // view was missing.
    missingId: {
      id = R.id.five_call_result_imageView;
      // Lookups follow alphabetical id order: five, four, linearLayout, one, three, tv_deny, two.
      // For example, if both one_call_result_imageView and two_call_result_imageView were missing,
      // only one_call_result_imageView would be reported.
      LikeButton fiveCallResultImageView = ViewBindings.findChildViewById(rootView, id);
      if (fiveCallResultImageView == null) {
        break missingId;
      }

      id = R.id.four_call_result_imageView;
      LikeButton fourCallResultImageView = ViewBindings.findChildViewById(rootView, id);
      if (fourCallResultImageView == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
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

      id = R.id.tv_deny;
      ImageView tvDeny = ViewBindings.findChildViewById(rootView, id);
      if (tvDeny == null) {
        break missingId;
      }

      id = R.id.two_call_result_imageView;
      LikeButton twoCallResultImageView = ViewBindings.findChildViewById(rootView, id);
      if (twoCallResultImageView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout without a check, so binding a tree whose top view is
      // another type throws ClassCastException here.
      return new FragmentDialogStartsBinding((RelativeLayout) rootView, fiveCallResultImageView,
          fourCallResultImageView, linearLayout, oneCallResultImageView, threeCallResultImageView,
          tvDeny, twoCallResultImageView);
    }
    // Reached only through a break. getResourceName turns the int id into its readable
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
