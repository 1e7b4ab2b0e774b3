/*
 * Gives typed access to the root and four required child views of the fragment_call layout. Both
 * inflate overloads build the view tree and pass its root to bind. bind looks up each child by ID
 * and either returns a binding or throws a NullPointerException naming the first view it could not
 * find. bind can also be used alone on a root inflated elsewhere, and every field is final, so a
 * binding stays tied to the one view tree it was built from.
 */
package com.global.indiatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.indiatalk.R;

public final class FragmentCallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adViewContainer;

  @NonNull
  public final ImageButton callDialBtn;

  @NonNull
  public final RelativeLayout callDialPadContainer;

  @NonNull
  public final LinearLayout callRecordContainer;

  /**
   * Private, so instances come only from bind after each view has passed its null check.
   */
  private FragmentCallBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adViewContainer, @NonNull ImageButton callDialBtn,
      @NonNull RelativeLayout callDialPadContainer, @NonNull LinearLayout callRecordContainer) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.callDialBtn = callDialBtn;
    this.callDialPadContainer = callDialPadContainer;
    this.callRecordContainer = callRecordContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root instead of the parent,
    // while a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_call, parent, false);
    if (attachToParent) {
      // When attachToParent is true, a null parent makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it on the failed one; e.g. with
    // call_dial_btn absent, adViewContainer is found, id becomes R.id.call_dial_btn, and the
    // message names that view.
    missingId: {
      id = R.id.adView_container;
      RelativeLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.call_dial_btn;
      ImageButton callDialBtn = ViewBindings.findChildViewById(rootView, id);
      if (callDialBtn == null) {
        break missingId;
      }

      id = R.id.call_dial_pad_container;
      RelativeLayout callDialPadContainer = ViewBindings.findChildViewById(rootView, id);
      if (callDialPadContainer == null) {
        break missingId;
      }

      id = R.id.call_record_container;
      LinearLayout callRecordContainer = ViewBindings.findChildViewById(rootView, id);
      if (callRecordContainer == null) {
        break missingId;
      }

      return new FragmentCallBinding((RelativeLayout) rootView, adViewContainer, callDialBtn,
          callDialPadContainer, callRecordContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
