/*
 * Wraps the interrupt dialog layout, a RelativeLayout root with one YoloTextView for the get
 * action, in a typed binding. The inflate overloads inflate the layout and hand it to bind, which
 * finds that one child and builds the binding, or throws if it is absent.
 */
package com.global.indiatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.indiatalk.R;
import com.global.indiatalk.base.widget.YoloTextView;

public final class DialogLuckyCardInterruptBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final YoloTextView tvLuckyCardDialogGet;

  private DialogLuckyCardInterruptBinding(@NonNull RelativeLayout rootView,
      @NonNull YoloTextView tvLuckyCardDialogGet) {
    this.rootView = rootView;
    this.tvLuckyCardDialogGet = tvLuckyCardDialogGet;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLuckyCardInterruptBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root gets no layout params from a
    // container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLuckyCardInterruptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_lucky_card_interrupt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLuckyCardInterruptBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, id can only name tv_lucky_card_dialog_get when the break is taken, and
    // that name goes into the exception text below.
    missingId: {
      id = R.id.tv_lucky_card_dialog_get;
      YoloTextView tvLuckyCardDialogGet = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyCardDialogGet == null) {
        break missingId;
      }

      return new DialogLuckyCardInterruptBinding((RelativeLayout) rootView, tvLuckyCardDialogGet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
