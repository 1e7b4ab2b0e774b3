/*
 * Binds the dialog_user_agreement layout: a RelativeLayout root holding an agree-button text view
 * and a BaseWebView. bind looks up both children and throws for the first one absent. Both inflate
 * overloads finish by calling bind on the fresh tree.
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
import com.global.indiatalk.base.base.BaseWebView;

public final class DialogUserAgreementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnAgreeUserAgreement;

  @NonNull
  public final BaseWebView webviewUserAgreement;

  private DialogUserAgreementBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnAgreeUserAgreement, @NonNull BaseWebView webviewUserAgreement) {
    this.rootView = rootView;
    this.btnAgreeUserAgreement = btnAgreeUserAgreement;
    this.webviewUserAgreement = webviewUserAgreement;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, or the addView call below throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_user_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserAgreementBinding bind(@NonNull View rootView) {
    int id;
    // The button is checked before the web view, so when both are absent the message names
    // btn_agree_user_agreement.
    missingId: {
      id = R.id.btn_agree_user_agreement;
      TextView btnAgreeUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (btnAgreeUserAgreement == null) {
        break missingId;
      }

      id = R.id.webview_user_agreement;
      BaseWebView webviewUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (webviewUserAgreement == null) {
        break missingId;
      }

      // A root of any type other than RelativeLayout makes this cast throw ClassCastException.
      return new DialogUserAgreementBinding((RelativeLayout) rootView, btnAgreeUserAgreement,
          webviewUserAgreement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the missing id's resource name; for example, it ends in
    // id/webview_user_agreement when only the web view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
