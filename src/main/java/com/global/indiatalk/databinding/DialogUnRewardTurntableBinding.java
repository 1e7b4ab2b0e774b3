/*
 * Binds the dialog_un_reward_turntable layout, exposing one image and five text views of a
 * ConstraintLayout root as final fields. Callers either inflate the layout through one of the two
 * inflate methods or pass an already inflated tree to bind. Both routes end in bind, the only
 * place instances are built, so a holder exists only when all six children were found.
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

public final class DialogUnRewardTurntableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icCreditResultSingle1;

  @NonNull
  public final TextView sdTryAgain;

  @NonNull
  public final TextView tvCreditDesc;

  @NonNull
  public final TextView tvCreditDoubleMsg;

  @NonNull
  public final TextView tvCreditTitle;

  @NonNull
  public final TextView tvLuckyCardDialogDeny;

  /**
   * Takes views that bind has already checked; the constructor itself does no null checks.
   */
  private DialogUnRewardTurntableBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icCreditResultSingle1, @NonNull TextView sdTryAgain,
      @NonNull TextView tvCreditDesc, @NonNull TextView tvCreditDoubleMsg,
      @NonNull TextView tvCreditTitle, @NonNull TextView tvLuckyCardDialogDeny) {
    this.rootView = rootView;
    this.icCreditResultSingle1 = icCreditResultSingle1;
    this.sdTryAgain = sdTryAgain;
    this.tvCreditDesc = tvCreditDesc;
    this.tvCreditDoubleMsg = tvCreditDoubleMsg;
    this.tvCreditTitle = tvCreditTitle;
    this.tvLuckyCardDialogDeny = tvLuckyCardDialogDeny;
  }

  /**
   * Returns the ConstraintLayout type rather than plain View, so callers can use it as a layout
   * without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnRewardTurntableBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params declared on the root are ignored, and the root stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnRewardTurntableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_un_reward_turntable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnRewardTurntableBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups run in field order. If, say, tv_credit_desc and tv_credit_title are both
    // absent, the break after tv_credit_desc fires first, and only that id is reported.
    missingId: {
      id = R.id.ic_credit_result_single1;
      ImageView icCreditResultSingle1 = ViewBindings.findChildViewById(rootView, id);
      if (icCreditResultSingle1 == null) {
        break missingId;
      }

      id = R.id.sd_try_again;
      TextView sdTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (sdTryAgain == null) {
        break missingId;
      }

      id = R.id.tv_credit_desc;
      TextView tvCreditDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditDesc == null) {
        break missingId;
      }

      id = R.id.tv_credit_double_msg;
      TextView tvCreditDoubleMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditDoubleMsg == null) {
        break missingId;
      }

      id = R.id.tv_credit_title;
      TextView tvCreditTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditTitle == null) {
        break missingId;
      }

      id = R.id.tv_lucky_card_dialog_deny;
      TextView tvLuckyCardDialogDeny = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyCardDialogDeny == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is handed a root that is not a
      // ConstraintLayout.
      return new DialogUnRewardTurntableBinding((ConstraintLayout) rootView, icCreditResultSingle1,
          sdTryAgain, tvCreditDesc, tvCreditDoubleMsg, tvCreditTitle, tvLuckyCardDialogDeny);
    }
    // id still holds the failing lookup's value here, because every path out of the block except
    // the return goes through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
