/*
 * Binds the fixed_bottom_navigation_item layout to fields of a FrameLayout root. The fields give a
 * navigation item's icon, title, icon container and three badge views: an image, a Lottie
 * animation and an AppCompatTextView. Both inflate overloads delegate to bind, which checks six
 * children by id. bind also exposes the root as fixedBottomNavigationContainer, so that field and
 * getRoot return the same FrameLayout.
 */
package com.global.indiatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.global.indiatalk.R;
import androidx.appcompat.widget.AppCompatTextView;

public final class FixedBottomNavigationItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView fixedBottomBadge;

  @NonNull
  public final LottieAnimationView fixedBottomLottieBadge;

  @NonNull
  public final AppCompatTextView fixedBottomNavigationBadge;

  /**
   * Not a child: bind fills this field with the root view itself.
   */
  @NonNull
  public final FrameLayout fixedBottomNavigationContainer;

  @NonNull
  public final ImageView fixedBottomNavigationIcon;

  /**
   * A child FrameLayout, distinct from the root container, found by its own id.
   */
  @NonNull
  public final FrameLayout fixedBottomNavigationIconContainer;

  @NonNull
  public final TextView fixedBottomNavigationTitle;

  private FixedBottomNavigationItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView fixedBottomBadge, @NonNull LottieAnimationView fixedBottomLottieBadge,
      @NonNull AppCompatTextView fixedBottomNavigationBadge,
      @NonNull FrameLayout fixedBottomNavigationContainer,
      @NonNull ImageView fixedBottomNavigationIcon,
      @NonNull FrameLayout fixedBottomNavigationIconContainer,
      @NonNull TextView fixedBottomNavigationTitle) {
    this.rootView = rootView;
    this.fixedBottomBadge = fixedBottomBadge;
    this.fixedBottomLottieBadge = fixedBottomLottieBadge;
    this.fixedBottomNavigationBadge = fixedBottomNavigationBadge;
    this.fixedBottomNavigationContainer = fixedBottomNavigationContainer;
    this.fixedBottomNavigationIcon = fixedBottomNavigationIcon;
    this.fixedBottomNavigationIconContainer = fixedBottomNavigationIconContainer;
    this.fixedBottomNavigationTitle = fixedBottomNavigationTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FixedBottomNavigationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Suits building items before they have a container. The layout params declared on the root
    // are then ignored until it is added elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FixedBottomNavigationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fixed_bottom_navigation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FixedBottomNavigationItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in this order: badge image, Lottie badge, text badge, icon, icon container,
    // title. A missing one ends the block with id naming it, and later views are not checked.
    missingId: {
      id = R.id.fixed_bottom_badge;
      ImageView fixedBottomBadge = ViewBindings.findChildViewById(rootView, id);
      if (fixedBottomBadge == null) {
        break missingId;
      }

      id = R.id.fixed_bottom_lottie_badge;
      LottieAnimationView fixedBottomLottieBadge = ViewBindings.findChildViewById(rootView, id);
      if (fixedBottomLottieBadge == null) {
        break missingId;
      }

      id = R.id.fixed_bottom_navigation_badge;
      AppCompatTextView fixedBottomNavigationBadge = ViewBindings.findChildViewById(rootView, id);
      if (fixedBottomNavigationBadge == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, because the lookup helper looks only below
      // the view passed in. If the root is not a FrameLayout, the cast throws ClassCastException
      // before the icon lookups.
      FrameLayout fixedBottomNavigationContainer = (FrameLayout) rootView;

      id = R.id.fixed_bottom_navigation_icon;
      ImageView fixedBottomNavigationIcon = ViewBindings.findChildViewById(rootView, id);
      if (fixedBottomNavigationIcon == null) {
        break missingId;
      }

      id = R.id.fixed_bottom_navigation_icon_container;
      FrameLayout fixedBottomNavigationIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (fixedBottomNavigationIconContainer == null) {
        break missingId;
      }

      id = R.id.fixed_bottom_navigation_title;
      TextView fixedBottomNavigationTitle = ViewBindings.findChildViewById(rootView, id);
      if (fixedBottomNavigationTitle == null) {
        break missingId;
      }

      // The root is cast twice, once here for rootView and once earlier for the container field,
      // so both fields hold the same object.
      return new FixedBottomNavigationItemBinding((FrameLayout) rootView, fixedBottomBadge,
          fixedBottomLottieBadge, fixedBottomNavigationBadge, fixedBottomNavigationContainer,
          fixedBottomNavigationIcon, fixedBottomNavigationIconContainer,
          fixedBottomNavigationTitle);
    }
    // If only the Lottie badge is absent, the first lookup succeeds, the second breaks, and the
    // message ends with id/fixed_bottom_lottie_badge.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
