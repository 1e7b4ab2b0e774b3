/*
 * Binds the dialog_check_in_item layout, whose ConstraintLayout root holds two image views, a
 * RelativeLayout, a reward TextView and a plain background View. Callers obtain an instance from
 * inflate, which inflates the layout detached and optionally adds it to a parent, or from bind on
 * an existing root. bind looks up all five children by id and throws naming the first one that is
 * absent, so a returned binding always has every field set.
 */
package com.global.indiatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.indiatalk.R;

/**
 * Immutable after construction; each field refers to a view inside the root returned by getRoot.
 */
public final class DialogCheckInItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheckInChecked;

  @NonNull
  public final ImageView ivCheckInNormal;

  @NonNull
  public final RelativeLayout rlCreditStatus;

  @NonNull
  public final TextView tvCheckInReward;

  @NonNull
  public final View vCheckInBg;

  private DialogCheckInItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCheckInChecked, @NonNull ImageView ivCheckInNormal,
      @NonNull RelativeLayout rlCreditStatus, @NonNull TextView tvCheckInReward,
      @NonNull View vCheckInBg) {
    this.rootView = rootView;
    this.ivCheckInChecked = ivCheckInChecked;
    this.ivCheckInNormal = ivCheckInNormal;
    this.rlCreditStatus = rlCreditStatus;
    this.tvCheckInReward = tvCheckInReward;
    this.vCheckInBg = vCheckInBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckInItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckInItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout's own root; a non-null parent only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.dialog_check_in_item, parent, false);
    // When attaching, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckInItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // Order of checks decides the error: if both rl_credit_status and v_check_in_bg are missing,
    // rl_credit_status is reported because it is checked first.
    missingId: {
      id = R.id.iv_check_in_checked;
      ImageView ivCheckInChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckInChecked == null) {
        break missingId;
      }

      id = R.id.iv_check_in_normal;
      ImageView ivCheckInNormal = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckInNormal == null) {
        break missingId;
      }

      id = R.id.rl_credit_status;
      RelativeLayout rlCreditStatus = ViewBindings.findChildViewById(rootView, id);
      if (rlCreditStatus == null) {
        break missingId;
      }

      id = R.id.tv_check_in_reward;
      TextView tvCheckInReward = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckInReward == null) {
        break missingId;
      }

      id = R.id.v_check_in_bg;
      // Typed as plain View, so any view class with this id satisfies the lookup.
      View vCheckInBg = ViewBindings.findChildViewById(rootView, id);
      if (vCheckInBg == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException at this
      // cast.
      return new DialogCheckInItemBinding((ConstraintLayout) rootView, ivCheckInChecked,
          ivCheckInNormal, rlCreditStatus, tvCheckInReward, vCheckInBg);
    }
    // The numeric id is turned into its resource name so the message points to the missing entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
