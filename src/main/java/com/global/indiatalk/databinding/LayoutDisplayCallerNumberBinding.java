/*
 * Gives typed access to the caller-number layout's close button and number list. Both inflate
 * overloads build the view tree and pass it to bind, which can also wrap a tree inflated
 * elsewhere. bind resolves each required child before constructing anything, so a missing view
 * ends in a NullPointerException rather than a binding with null fields.
 */
package com.global.indiatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.indiatalk.R;

public final class LayoutDisplayCallerNumberBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView displayCallerIdCloseBtn;

  @NonNull
  public final RecyclerView displayCallerIdNumberListView;

  /**
   * Private, so every instance is created by bind and holds all three views non-null.
   */
  private LayoutDisplayCallerNumberBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView displayCallerIdCloseBtn,
      @NonNull RecyclerView displayCallerIdNumberListView) {
    this.rootView = rootView;
    this.displayCallerIdCloseBtn = displayCallerIdCloseBtn;
    this.displayCallerIdNumberListView = displayCallerIdNumberListView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDisplayCallerNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater drops the root's layout_ attributes, so whoever adds getRoot()
    // to a container must set its LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDisplayCallerNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies LayoutParams; attaching is done below
    // instead. When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_display_caller_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDisplayCallerNumberBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.display_caller_id_close_btn;
      ImageView displayCallerIdCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (displayCallerIdCloseBtn == null) {
        break missingId;
      }

      id = R.id.display_caller_id_number_list_view;
      RecyclerView displayCallerIdNumberListView = ViewBindings.findChildViewById(rootView, id);
      if (displayCallerIdNumberListView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a FrameLayout.
      return new LayoutDisplayCallerNumberBinding((FrameLayout) rootView, displayCallerIdCloseBtn,
          displayCallerIdNumberListView);
    }
    // id still holds the last id tried. If the close button is found but the list is not, the
    // message ends with id/display_caller_id_number_list_view, in the package:type/entry form
    // getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
