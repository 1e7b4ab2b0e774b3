/*
 * Binds the home layout under a ConstraintLayout root, exposing a BottomNavigationBar and the
 * frame layout with id home_content_container. inflate loads the layout and passes it to bind.
 * bind finds both views by id or throws naming the first missing one, so a returned binding always
 * holds both views.
 */
package com.global.indiatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.indiatalk.R;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;

public final class ActivityHomeBinding implements ViewBinding {
  /**
   * getRoot returns this view; bind casts its input to ConstraintLayout, so the layout root must
   * be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationBar homeBottomNavigationBar;

  @NonNull
  public final FrameLayout homeContentContainer;

  private ActivityHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationBar homeBottomNavigationBar,
      @NonNull FrameLayout homeContentContainer) {
    this.rootView = rootView;
    this.homeBottomNavigationBar = homeBottomNavigationBar;
    this.homeContentContainer = homeContentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and carries no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the layout root, not parent, which is what bind
    // expects; the root is attached separately below.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the error can name the view that is missing.
    int id;
    missingId: {
      id = R.id.home_bottom_navigation_bar;
      // The navigation bar is checked first, so if both views were missing the error would name
      // home_bottom_navigation_bar.
      BottomNavigationBar homeBottomNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (homeBottomNavigationBar == null) {
        break missingId;
      }

      id = R.id.home_content_container;
      FrameLayout homeContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeContentContainer == null) {
        break missingId;
      }

      return new ActivityHomeBinding((ConstraintLayout) rootView, homeBottomNavigationBar,
          homeContentContainer);
    }
    // id still names the lookup that failed; getResourceName converts it to a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
