/*
 * Binds the register-success dialog, a ConstraintLayout root, to typed references for two images,
 * a button text view and two StrokeTextView fields. Inflation through either inflate overload ends
 * in bind, which resolves the five children in declaration order. The binding exists only if all
 * five are found; otherwise a NullPointerException names the first missing ID.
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
import com.global.indiatalk.common.credit.ui.StrokeTextView;

public final class DialogRegisterSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCoins;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvRegisterBtn;

  /**
   * Both StrokeTextView fields need that class in the layout. The lookup result is cast on
   * assignment, so any other view type fails with ClassCastException.
   */
  @NonNull
  public final StrokeTextView tvRegisterCredits;

  @NonNull
  public final StrokeTextView tvX;

  private DialogRegisterSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCoins, @NonNull ImageView ivHead, @NonNull TextView tvRegisterBtn,
      @NonNull StrokeTextView tvRegisterCredits, @NonNull StrokeTextView tvX) {
    this.rootView = rootView;
    this.ivCoins = ivCoins;
    this.ivHead = ivHead;
    this.tvRegisterBtn = tvRegisterBtn;
    this.tvRegisterCredits = tvRegisterCredits;
    this.tvX = tvX;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRegisterSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRegisterSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params.
    // The attach below then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_register_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRegisterSuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The checks run iv_coins, iv_head, tv_register_btn, tv_register_credits, tv_x. If iv_head and
    // tv_x were both absent, the break at iv_head stops the search there and only iv_head is
    // reported.
    missingId: {
      id = R.id.iv_coins;
      ImageView ivCoins = ViewBindings.findChildViewById(rootView, id);
      if (ivCoins == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_register_btn;
      TextView tvRegisterBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterBtn == null) {
        break missingId;
      }

      id = R.id.tv_register_credits;
      StrokeTextView tvRegisterCredits = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterCredits == null) {
        break missingId;
      }

      id = R.id.tv_x;
      StrokeTextView tvX = ViewBindings.findChildViewById(rootView, id);
      if (tvX == null) {
        break missingId;
      }

      return new DialogRegisterSuccessBinding((ConstraintLayout) rootView, ivCoins, ivHead,
          tvRegisterBtn, tvRegisterCredits, tvX);
    }
    // getResourceName maps the int held in id to its full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
