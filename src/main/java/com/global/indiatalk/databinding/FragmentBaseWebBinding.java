/*
 * Binds the fragment_base_web layout, exposing a LoadingLayout and a FrameLayout held by a
 * RelativeLayout root. Both inflate methods finish in bind, which requires both children by id and
 * otherwise throws.
 */
package com.global.indiatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.indiatalk.R;
import com.global.indiatalk.common.ui.widget.LoadingLayout;

public final class FragmentBaseWebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoadingLayout baseLoadingView;

  @NonNull
  public final FrameLayout flWebview;

  private FragmentBaseWebBinding(@NonNull RelativeLayout rootView,
      @NonNull LoadingLayout baseLoadingView, @NonNull FrameLayout flWebview) {
    this.rootView = rootView;
    this.baseLoadingView = baseLoadingView;
    this.flWebview = flWebview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any parent only shapes the root's layout params here. addView below does the attaching and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_base_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseWebBinding bind(@NonNull View rootView) {
    int id;
    // The loading view is checked first, so a tree missing both children reports
    // base_loading_view.
    missingId: {
      id = R.id.base_loading_view;
      LoadingLayout baseLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (baseLoadingView == null) {
        break missingId;
      }

      id = R.id.fl_webview;
      FrameLayout flWebview = ViewBindings.findChildViewById(rootView, id);
      if (flWebview == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException for any other root type.
      return new FragmentBaseWebBinding((RelativeLayout) rootView, baseLoadingView, flWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined to the resource name; for example, it ends in
    // id/fl_webview when only that container is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
