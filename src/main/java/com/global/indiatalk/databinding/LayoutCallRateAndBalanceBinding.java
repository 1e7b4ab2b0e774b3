/*
 * Binds a call information panel: two text views and two LinearLayout containers under a
 * LinearLayout root inflated from layout_call_rate_and_balance. bind checks for each child by id,
 * in the order balance text, duration container, rate container, rate text, and returns a binding
 * only when all four exist. inflate with a parent uses it for layout params and attaches only on
 * request.
 */
package com.global.indiatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.indiatalk.R;

public final class LayoutCallRateAndBalanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView balanceCallingTextView;

  @NonNull
  public final LinearLayout durationCallingLinearLayout;

  /**
   * Typed LinearLayout despite its RelativeLayout suffix; the layout must use a LinearLayout under
   * rate_calling_relativeLayout.
   */
  @NonNull
  public final LinearLayout rateCallingRelativeLayout;

  @NonNull
  public final TextView rateCallingTextView;

  private LayoutCallRateAndBalanceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView balanceCallingTextView, @NonNull LinearLayout durationCallingLinearLayout,
      @NonNull LinearLayout rateCallingRelativeLayout, @NonNull TextView rateCallingTextView) {
    this.rootView = rootView;
    this.balanceCallingTextView = balanceCallingTextView;
    this.durationCallingLinearLayout = durationCallingLinearLayout;
    this.rateCallingRelativeLayout = rateCallingRelativeLayout;
    this.rateCallingTextView = rateCallingTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCallRateAndBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCallRateAndBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false here so the inflater returns the layout's own root rather
    // than the parent, which bind needs as its rootView.
    View root = inflater.inflate(R.layout.layout_call_rate_and_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCallRateAndBalanceBinding bind(@NonNull View rootView) {
    int id;
    // Example: if duration_calling_linearLayout is absent, the balance text is found, the second
    // lookup breaks out with id still set to R.id.duration_calling_linearLayout, and the exception
    // names it.
    missingId: {
      id = R.id.balance_calling_textView;
      TextView balanceCallingTextView = ViewBindings.findChildViewById(rootView, id);
      if (balanceCallingTextView == null) {
        break missingId;
      }

      id = R.id.duration_calling_linearLayout;
      LinearLayout durationCallingLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (durationCallingLinearLayout == null) {
        break missingId;
      }

      id = R.id.rate_calling_relativeLayout;
      LinearLayout rateCallingRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (rateCallingRelativeLayout == null) {
        break missingId;
      }

      id = R.id.rate_calling_textView;
      TextView rateCallingTextView = ViewBindings.findChildViewById(rootView, id);
      if (rateCallingTextView == null) {
        break missingId;
      }

      return new LayoutCallRateAndBalanceBinding((LinearLayout) rootView, balanceCallingTextView,
          durationCallingLinearLayout, rateCallingRelativeLayout, rateCallingTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
