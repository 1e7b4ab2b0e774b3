/*
 * Turns the credit-limit dialog layout, rooted in a RelativeLayout, into one object holding typed
 * references to its deny and get text views. Both inflate overloads inflate the layout and pass
 * the result to bind, and bind can also be called on a root inflated elsewhere. Each child is
 * looked up once, so the final fields hold the same views for the binding's whole life.
 */
package com.global.indiatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.indiatalk.R;

public final class DialogLuckyCardCreditLimitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvLuckyCardDialogDeny;

  @NonNull
  public final TextView tvLuckyCardDialogGet;

  private DialogLuckyCardCreditLimitBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvLuckyCardDialogDeny, @NonNull TextView tvLuckyCardDialogGet) {
    this.rootView = rootView;
    this.tvLuckyCardDialogDeny = tvLuckyCardDialogDeny;
    this.tvLuckyCardDialogGet = tvLuckyCardDialogGet;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLuckyCardCreditLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLuckyCardCreditLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params, and attaching is done by hand
    // below. So attachToParent true needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.dialog_lucky_card_credit_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLuckyCardCreditLimitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id naming the first view not found, checked deny then get. With only the get
    // view missing, the message names tv_lucky_card_dialog_get.
    missingId: {
      id = R.id.tv_lucky_card_dialog_deny;
      TextView tvLuckyCardDialogDeny = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyCardDialogDeny == null) {
        break missingId;
      }

      id = R.id.tv_lucky_card_dialog_get;
      TextView tvLuckyCardDialogGet = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyCardDialogGet == null) {
        break missingId;
      }

      return new DialogLuckyCardCreditLimitBinding((RelativeLayout) rootView, tvLuckyCardDialogDeny,
          tvLuckyCardDialogGet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
