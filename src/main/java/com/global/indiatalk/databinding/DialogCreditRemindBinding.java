/*
 * Binds the credit-reminder dialog layout, rooted in a RelativeLayout, to its close icon, its get
 * text and its message text. The inflate methods build the view tree and pass it to bind, which
 * finds the three children by ID in that order and builds the instance only when all three exist.
 * Otherwise it throws a NullPointerException naming the first ID it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.indiatalk.R;

public final class DialogCreditRemindBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCreditRemindClose;

  @NonNull
  public final TextView tvCreditRemindGet;

  @NonNull
  public final TextView tvMessage;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private DialogCreditRemindBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCreditRemindClose, @NonNull TextView tvCreditRemindGet,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.ivCreditRemindClose = ivCreditRemindClose;
    this.tvCreditRemindGet = tvCreditRemindGet;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreditRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller is responsible for placing the root
    // in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreditRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters; addView below does the attaching, and
    // it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_credit_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreditRemindBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.iv_credit_remind_close;
      // The order of these lookups decides which ID is reported when more than one view is
      // missing.
      ImageView ivCreditRemindClose = ViewBindings.findChildViewById(rootView, id);
      if (ivCreditRemindClose == null) {
        break missingId;
      }

      id = R.id.tv_credit_remind_get;
      TextView tvCreditRemindGet = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditRemindGet == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; another root type throws ClassCastException rather than
      // the missing-view exception.
      return new DialogCreditRemindBinding((RelativeLayout) rootView, ivCreditRemindClose,
          tvCreditRemindGet, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
