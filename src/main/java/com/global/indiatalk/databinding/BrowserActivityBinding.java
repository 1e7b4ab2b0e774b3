/*
 * Binds the browser_activity layout: a FrameLayout root containing a FrameLayout child and a
 * custom AnimateHorizontalProgressBar. inflate creates the tree and calls bind. bind finds both
 * children by id and either builds the binding or throws a NullPointerException naming the first
 * id it could not find.
 */
package com.global.indiatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.indiatalk.R;
import com.global.indiatalk.browser.AnimateHorizontalProgressBar;

public final class BrowserActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout webViewFragmentContainer;

  @NonNull
  public final AnimateHorizontalProgressBar webViewProgressBar;

  private BrowserActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout webViewFragmentContainer,
      @NonNull AnimateHorizontalProgressBar webViewProgressBar) {
    this.rootView = rootView;
    this.webViewFragmentContainer = webViewFragmentContainer;
    this.webViewProgressBar = webViewProgressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrowserActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrowserActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params for the root come from parent when one is given. Attaching is manual, so
    // attachToParent true requires parent to be non-null.
    View root = inflater.inflate(R.layout.browser_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrowserActivityBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // With web_view_progress_bar absent, the first lookup succeeds, the second breaks out, and the
    // message names web_view_progress_bar.
    missingId: {
      id = R.id.web_view_fragment_container;
      FrameLayout webViewFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (webViewFragmentContainer == null) {
        break missingId;
      }

      id = R.id.web_view_progress_bar;
      AnimateHorizontalProgressBar webViewProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (webViewProgressBar == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a FrameLayout.
      return new BrowserActivityBinding((FrameLayout) rootView, webViewFragmentContainer,
          webViewProgressBar);
    }
    // The failed id is turned into its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
