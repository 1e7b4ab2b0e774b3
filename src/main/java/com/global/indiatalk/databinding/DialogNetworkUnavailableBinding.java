/*
 * Binds the network-unavailable dialog, a RelativeLayout root with one retry text view, so callers
 * reach that view through a typed field instead of a lookup. The inflate overloads inflate the
 * layout and pass it to bind, which builds the binding or throws when the retry view is absent.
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

public final class DialogNetworkUnavailableBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView networkUnavailableRetryBtnTv;

  private DialogNetworkUnavailableBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView networkUnavailableRetryBtnTv) {
    this.rootView = rootView;
    this.networkUnavailableRetryBtnTv = networkUnavailableRetryBtnTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNetworkUnavailableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNetworkUnavailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only. Attaching happens in the next step and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_network_unavailable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNetworkUnavailableBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If network_unavailable_retry_btn_tv is missing, id still holds that ID when the block is
    // left, so the exception message names exactly that view.
    missingId: {
      id = R.id.network_unavailable_retry_btn_tv;
      TextView networkUnavailableRetryBtnTv = ViewBindings.findChildViewById(rootView, id);
      if (networkUnavailableRetryBtnTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; another root type throws
      // ClassCastException.
      return new DialogNetworkUnavailableBinding((RelativeLayout) rootView,
          networkUnavailableRetryBtnTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
