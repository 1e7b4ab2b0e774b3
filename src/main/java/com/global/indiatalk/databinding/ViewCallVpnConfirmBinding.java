/*
 * Holds typed references to the children of the view_call_vpn_confirm layout under a
 * ConstraintLayout root: a CheckBox, an app LimitBitmapSizeImageView, two ImageViews and five
 * TextViews. Inflation goes through the inflate overloads into bind. bind finds each of the nine
 * children by id in a fixed order and either builds the binding or throws, naming the first id it
 * could not find.
 */
package com.global.indiatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.indiatalk.R;
import com.global.indiatalk.common.ui.LimitBitmapSizeImageView;

public final class ViewCallVpnConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox ckNotNotify;

  /**
   * Typed as LimitBitmapSizeImageView, so the view under iv_center_img must be that class or a
   * subclass; a plain ImageView there makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final LimitBitmapSizeImageView ivCenterImg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivWarning;

  @NonNull
  public final TextView tvCallErrorDesc;

  @NonNull
  public final TextView tvCallErrorNotNotify;

  @NonNull
  public final TextView tvCallErrorTitle;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvVpnCloseBtn;

  private ViewCallVpnConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox ckNotNotify, @NonNull LimitBitmapSizeImageView ivCenterImg,
      @NonNull ImageView ivClose, @NonNull ImageView ivWarning, @NonNull TextView tvCallErrorDesc,
      @NonNull TextView tvCallErrorNotNotify, @NonNull TextView tvCallErrorTitle,
      @NonNull TextView tvContinue, @NonNull TextView tvVpnCloseBtn) {
    this.rootView = rootView;
    this.ckNotNotify = ckNotNotify;
    this.ivCenterImg = ivCenterImg;
    this.ivClose = ivClose;
    this.ivWarning = ivWarning;
    this.tvCallErrorDesc = tvCallErrorDesc;
    this.tvCallErrorNotNotify = tvCallErrorNotNotify;
    this.tvCallErrorTitle = tvCallErrorTitle;
    this.tvContinue = tvContinue;
    this.tvVpnCloseBtn = tvVpnCloseBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCallVpnConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCallVpnConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; the parent, when given, only supplies layout params, and addView
    // below attaches the root, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_call_vpn_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCallVpnConfirmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it holding the id that was not found; with
      // ck_not_notify present and iv_center_img absent, for instance, id ends as
      // R.id.iv_center_img and the remaining seven ids are never searched.
      id = R.id.ck_not_notify;
      CheckBox ckNotNotify = ViewBindings.findChildViewById(rootView, id);
      if (ckNotNotify == null) {
        break missingId;
      }

      id = R.id.iv_center_img;
      LimitBitmapSizeImageView ivCenterImg = ViewBindings.findChildViewById(rootView, id);
      if (ivCenterImg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_warning;
      ImageView ivWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivWarning == null) {
        break missingId;
      }

      id = R.id.tv_call_error_desc;
      TextView tvCallErrorDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCallErrorDesc == null) {
        break missingId;
      }

      id = R.id.tv_call_error_not_notify;
      TextView tvCallErrorNotNotify = ViewBindings.findChildViewById(rootView, id);
      if (tvCallErrorNotNotify == null) {
        break missingId;
      }

      id = R.id.tv_call_error_title;
      TextView tvCallErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCallErrorTitle == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_vpn_close_btn;
      TextView tvVpnCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvVpnCloseBtn == null) {
        break missingId;
      }

      // Reached only after all nine lookups return non-null; the root cast requires the inflated
      // root to be a ConstraintLayout, otherwise ClassCastException.
      return new ViewCallVpnConfirmBinding((ConstraintLayout) rootView, ckNotNotify, ivCenterImg,
          ivClose, ivWarning, tvCallErrorDesc, tvCallErrorNotNotify, tvCallErrorTitle, tvContinue,
          tvVpnCloseBtn);
    }
    // Converts the failing id into its resource name so the NullPointerException message names the
    // missing view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
