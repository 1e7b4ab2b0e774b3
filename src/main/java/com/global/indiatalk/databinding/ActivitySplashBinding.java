/*
 * Binds the splash layout, whose ConstraintLayout root holds two required TextViews. inflate
 * creates the tree and passes it to bind, which looks up both views by id. bind throws with the
 * resource name of whichever view is missing first. Otherwise it returns a holder whose getRoot
 * gives back the ConstraintLayout.
 */
package com.global.indiatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.indiatalk.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSplashName;

  @NonNull
  public final TextView tvSplashTip;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvSplashName,
      @NonNull TextView tvSplashTip) {
    this.rootView = rootView;
    this.tvSplashName = tvSplashName;
    this.tvSplashTip = tvSplashTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is detached and gets no parent layout params.
   */
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, since the root is added by an explicit
   * addView after inflating against that parent.
   */
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If both ids are absent, only tv_splash_name is reported, because it is checked first and the
   * break skips the second lookup. The root must be a ConstraintLayout for the final cast to
   * succeed.
   */
  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_splash_name;
      TextView tvSplashName = ViewBindings.findChildViewById(rootView, id);
      if (tvSplashName == null) {
        break missingId;
      }

      id = R.id.tv_splash_tip;
      TextView tvSplashTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSplashTip == null) {
        break missingId;
      }

      return new ActivitySplashBinding((ConstraintLayout) rootView, tvSplashName, tvSplashTip);
    }
    // Uses the id left by the failed lookup and throws NullPointerException with its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
