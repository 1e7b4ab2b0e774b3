/*
 * Binds the game-home web layout: a RelativeLayout root with a FrameLayout web container and a
 * LoadingLayout. Both inflate overloads funnel into bind. bind looks the two children up by id and
 * wraps them with the root, or throws naming the first absent id.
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

public final class FragmentGameHomeWebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flWebview;

  @NonNull
  public final LoadingLayout gameHomeLoadingView;

  private FragmentGameHomeWebBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flWebview, @NonNull LoadingLayout gameHomeLoadingView) {
    this.rootView = rootView;
    this.flWebview = flWebview;
    this.gameHomeLoadingView = gameHomeLoadingView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameHomeWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, so the root gets no layout params from a parent and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameHomeWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_game_home_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameHomeWebBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The labeled block lets any failed lookup jump straight to the shared error path below
    // instead of repeating the throw for each view.
    missingId: {
      id = R.id.fl_webview;
      FrameLayout flWebview = ViewBindings.findChildViewById(rootView, id);
      // A missing fl_webview stops the search before game_home_loading_view is tried, so only one
      // id is reported per failure.
      if (flWebview == null) {
        break missingId;
      }

      id = R.id.game_home_loading_view;
      LoadingLayout gameHomeLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (gameHomeLoadingView == null) {
        break missingId;
      }

      return new FragmentGameHomeWebBinding((RelativeLayout) rootView, flWebview,
          gameHomeLoadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
