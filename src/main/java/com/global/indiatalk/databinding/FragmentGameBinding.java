/*
 * Binds the fragment_game layout, a RelativeLayout root with a FrameLayout and a LoadingLayout
 * child, into final fields. inflate builds the view tree and bind looks both children up by id. If
 * either cannot be found, bind throws a NullPointerException naming the absent id.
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

public final class FragmentGameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flWebview;

  @NonNull
  public final LoadingLayout llLoading;

  private FragmentGameBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flWebview,
      @NonNull LoadingLayout llLoading) {
    this.rootView = rootView;
    this.flWebview = flWebview;
    this.llLoading = llLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root matching layout params while
    // returning the root itself. Attaching follows only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.fl_webview;
      FrameLayout flWebview = ViewBindings.findChildViewById(rootView, id);
      if (flWebview == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LoadingLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. If fl_webview is missing, ll_loading is never
      // searched. The root is cast to RelativeLayout without a check.
      return new FragmentGameBinding((RelativeLayout) rootView, flWebview, llLoading);
    }
    // Runs only after a break, turning the failing int id into its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
