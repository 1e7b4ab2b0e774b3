/*
 * Binds R.layout.activity_call_detail: a ConstraintLayout root with one required RelativeLayout
 * child, message_call_detail_relativeLayout. Both inflate overloads end in bind, which finds the
 * child, casts the root and builds the binding, or throws a NullPointerException naming the id
 * when the child is absent.
 */
package com.global.indiatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.indiatalk.R;

public final class ActivityCallDetailBinding implements ViewBinding {
  /**
   * getRoot returns this typed as ConstraintLayout, so callers can use that class's API without
   * casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout messageCallDetailRelativeLayout;

  private ActivityCallDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout messageCallDetailRelativeLayout) {
    this.rootView = rootView;
    this.messageCallDetailRelativeLayout = messageCallDetailRelativeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_call_detail, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.message_call_detail_relativeLayout;
      // Searches only below rootView, so the root's own id does not count; a root that is not a
      // ViewGroup makes this lookup fail and is reported as a missing view.
      RelativeLayout messageCallDetailRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageCallDetailRelativeLayout == null) {
        break missingId;
      }

      return new ActivityCallDetailBinding((ConstraintLayout) rootView,
          messageCallDetailRelativeLayout);
    }
    // For example, with the child absent the message reads Missing required view with ID: followed
    // by a name ending in :id/message_call_detail_relativeLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
