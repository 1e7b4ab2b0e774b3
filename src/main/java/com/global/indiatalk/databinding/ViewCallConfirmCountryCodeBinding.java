/*
 * Wraps an inflated view_call_confirm_country_code layout, whose root is a LinearLayout, and holds
 * typed references to its TextView and ImageView children. Both inflate overloads build the view
 * tree and hand it to bind. bind looks up each child by id and either returns a filled binding or
 * throws, so every public field is non-null once an instance exists.
 */
package com.global.indiatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.indiatalk.R;

public final class ViewCallConfirmCountryCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView callConfirmRegionCode;

  @NonNull
  public final ImageView callConfirmRegionFlag;

  private ViewCallConfirmCountryCodeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView callConfirmRegionCode, @NonNull ImageView callConfirmRegionFlag) {
    this.rootView = rootView;
    this.callConfirmRegionCode = callConfirmRegionCode;
    this.callConfirmRegionFlag = callConfirmRegionFlag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCallConfirmCountryCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the returned root is detached and has no
    // parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCallConfirmCountryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so parent only supplies layout params and
    // addView below does the attaching; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_call_confirm_country_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCallConfirmCountryCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each lookup sets id first, so after a break id names the first child not found; if the
      // code view is absent, the flag view is never searched.
      id = R.id.call_confirm_region_code;
      TextView callConfirmRegionCode = ViewBindings.findChildViewById(rootView, id);
      if (callConfirmRegionCode == null) {
        break missingId;
      }

      id = R.id.call_confirm_region_flag;
      ImageView callConfirmRegionFlag = ViewBindings.findChildViewById(rootView, id);
      if (callConfirmRegionFlag == null) {
        break missingId;
      }

      return new ViewCallConfirmCountryCodeBinding((LinearLayout) rootView, callConfirmRegionCode,
          callConfirmRegionFlag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
