/*
 * Wraps the dialog_fragment_auth_bind_account layout, whose root is a LinearLayout, and exposes
 * only that root, with no child views looked up. Both inflate methods end in bind.
 */
package com.global.indiatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.global.indiatalk.R;

public final class DialogFragmentAuthBindAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogFragmentAuthBindAccountBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentAuthBindAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentAuthBindAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflated root, not the parent, is returned and handed
    // to bind. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_fragment_auth_bind_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentAuthBindAccountBinding bind(@NonNull View rootView) {
    // With no children to find, this explicit check is the only validation. A view of another type
    // fails in the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogFragmentAuthBindAccountBinding((LinearLayout) rootView);
  }
}
