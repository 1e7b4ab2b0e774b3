/*
 * Wraps the activity_sub_credit layout so callers get its root ConstraintLayout through a typed
 * field instead of a lookup. Both inflate overloads end in bind, which is also the entry point for
 * a view tree inflated elsewhere.
 */
package com.global.indiatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.global.indiatalk.R;

public final class ActivitySubCreditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCreditCatSeat;

  private ActivitySubCreditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCreditCatSeat) {
    this.rootView = rootView;
    this.clCreditCatSeat = clCreditCatSeat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubCreditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only lets the inflater build layout params for the root from the parent's
    // type; attaching is done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sub_credit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubCreditBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself is the credit seat container.
    ConstraintLayout clCreditCatSeat = (ConstraintLayout) rootView;

    // Root and clCreditCatSeat are the same object, and a root that is not a ConstraintLayout
    // fails at the cast with ClassCastException.
    return new ActivitySubCreditBinding((ConstraintLayout) rootView, clCreditCatSeat);
  }
}
