/*
 * Binds R.layout.activity_auth, whose LinearLayout root holds one FrameLayout found by the id
 * auth_fragment_container. inflate creates the tree and passes it to bind, which checks that one
 * child and either builds the binding or throws an exception naming the missing id.
 */
package com.global.indiatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.indiatalk.R;

public final class ActivityAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null in any binding made by bind; the FrameLayout type is enforced by the cast when bind
   * assigns the lookup result.
   */
  @NonNull
  public final FrameLayout authFragmentContainer;

  private ActivityAuthBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout authFragmentContainer) {
    this.rootView = rootView;
    this.authFragmentContainer = authFragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_auth, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.auth_fragment_container;
      FrameLayout authFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (authFragmentContainer == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException.
      return new ActivityAuthBinding((LinearLayout) rootView, authFragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
