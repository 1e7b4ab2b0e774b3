/*
 * Binds the delete-account dialog layout, whose ConstraintLayout root also serves as
 * clDialogDeleteAccount, to its four dot views, delete-button frame, loading image, cancel and
 * delete texts, tip text and warning texts. Inflation always ends in bind. bind fetches the
 * sixteen child views by ID in the order the fields are declared and builds the object only when
 * every one exists. The first ID that resolves to null is turned into its resource name and thrown
 * in a NullPointerException, so a partly filled binding is never returned.
 */
package com.global.indiatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.indiatalk.R;

public final class DialogDeleteAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a child view: bind assigns the root itself here, so this field and getRoot() are the same
   * object.
   */
  @NonNull
  public final ConstraintLayout clDialogDeleteAccount;

  /**
   * Typed as a plain View, so any view class under this ID is accepted; bind checks only that it
   * exists.
   */
  @NonNull
  public final View dot1;

  @NonNull
  public final View dot2;

  @NonNull
  public final View dot3;

  @NonNull
  public final View dot4;

  @NonNull
  public final FrameLayout flDeleteBt;

  @NonNull
  public final ImageView ivLoading;

  /**
   * Declared and looked up as a TextView despite its prefix, so the view under iv_precautions must
   * be a TextView or a subclass, or the lookup throws ClassCastException.
   */
  @NonNull
  public final TextView ivPrecautions;

  @NonNull
  public final TextView tvCancelBt;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvWarnings;

  @NonNull
  public final TextView tvWarnings1;

  @NonNull
  public final TextView tvWarnings2;

  @NonNull
  public final TextView tvWarnings3;

  @NonNull
  public final TextView tvWarnings4;

  @NonNull
  public final TextView tvWarningsConfirm;

  /**
   * Private; it only stores the arguments, which bind supplies in field order after every lookup
   * has returned a view.
   */
  private DialogDeleteAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDialogDeleteAccount, @NonNull View dot1, @NonNull View dot2,
      @NonNull View dot3, @NonNull View dot4, @NonNull FrameLayout flDeleteBt,
      @NonNull ImageView ivLoading, @NonNull TextView ivPrecautions, @NonNull TextView tvCancelBt,
      @NonNull TextView tvDelete, @NonNull TextView tvTips, @NonNull TextView tvWarnings,
      @NonNull TextView tvWarnings1, @NonNull TextView tvWarnings2, @NonNull TextView tvWarnings3,
      @NonNull TextView tvWarnings4, @NonNull TextView tvWarningsConfirm) {
    this.rootView = rootView;
    this.clDialogDeleteAccount = clDialogDeleteAccount;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.dot3 = dot3;
    this.dot4 = dot4;
    this.flDeleteBt = flDeleteBt;
    this.ivLoading = ivLoading;
    this.ivPrecautions = ivPrecautions;
    this.tvCancelBt = tvCancelBt;
    this.tvDelete = tvDelete;
    this.tvTips = tvTips;
    this.tvWarnings = tvWarnings;
    this.tvWarnings1 = tvWarnings1;
    this.tvWarnings2 = tvWarnings2;
    this.tvWarnings3 = tvWarnings3;
    this.tvWarnings4 = tvWarnings4;
    this.tvWarningsConfirm = tvWarningsConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the caller must add the returned root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the parent only supplies layout parameters, and a
    // true attachToParent with a null parent fails at addView below.
    View root = inflater.inflate(R.layout.dialog_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteAccountBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      // This cast comes before any lookup and has no null check, so a root that is not a
      // ConstraintLayout throws ClassCastException before any child is searched.
      ConstraintLayout clDialogDeleteAccount = (ConstraintLayout) rootView;

      id = R.id.dot_1;
      // Each lookup searches the tree under rootView for the ID; the order matters only for which
      // missing ID gets reported.
      View dot1 = ViewBindings.findChildViewById(rootView, id);
      if (dot1 == null) {
        break missingId;
      }

      id = R.id.dot_2;
      View dot2 = ViewBindings.findChildViewById(rootView, id);
      if (dot2 == null) {
        break missingId;
      }

      id = R.id.dot_3;
      View dot3 = ViewBindings.findChildViewById(rootView, id);
      if (dot3 == null) {
        break missingId;
      }

      id = R.id.dot_4;
      View dot4 = ViewBindings.findChildViewById(rootView, id);
      if (dot4 == null) {
        break missingId;
      }

      id = R.id.fl_delete_bt;
      FrameLayout flDeleteBt = ViewBindings.findChildViewById(rootView, id);
      if (flDeleteBt == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      // A view under this ID that is not an ImageView makes the generic lookup throw
      // ClassCastException rather than break to the missing-ID report.
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.iv_precautions;
      TextView ivPrecautions = ViewBindings.findChildViewById(rootView, id);
      if (ivPrecautions == null) {
        break missingId;
      }

      id = R.id.tv_cancel_bt;
      TextView tvCancelBt = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelBt == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_warnings;
      TextView tvWarnings = ViewBindings.findChildViewById(rootView, id);
      if (tvWarnings == null) {
        break missingId;
      }

      id = R.id.tv_warnings_1;
      TextView tvWarnings1 = ViewBindings.findChildViewById(rootView, id);
      if (tvWarnings1 == null) {
        break missingId;
      }

      id = R.id.tv_warnings_2;
      TextView tvWarnings2 = ViewBindings.findChildViewById(rootView, id);
      if (tvWarnings2 == null) {
        break missingId;
      }

      id = R.id.tv_warnings_3;
      TextView tvWarnings3 = ViewBindings.findChildViewById(rootView, id);
      if (tvWarnings3 == null) {
        break missingId;
      }

      id = R.id.tv_warnings_4;
      TextView tvWarnings4 = ViewBindings.findChildViewById(rootView, id);
      if (tvWarnings4 == null) {
        break missingId;
      }

      id = R.id.tv_warnings_confirm;
      TextView tvWarningsConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningsConfirm == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as clDialogDeleteAccount.
      return new DialogDeleteAccountBinding((ConstraintLayout) rootView, clDialogDeleteAccount,
          dot1, dot2, dot3, dot4, flDeleteBt, ivLoading, ivPrecautions, tvCancelBt, tvDelete, tvTips,
          tvWarnings, tvWarnings1, tvWarnings2, tvWarnings3, tvWarnings4, tvWarningsConfirm);
    }
    // With both tv_warnings_2 and tv_warnings_4 missing, for example, the lookup stops at
    // tv_warnings_2, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
