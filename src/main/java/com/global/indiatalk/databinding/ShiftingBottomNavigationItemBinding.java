/*
 * Binds the shifting bottom navigation item layout, whose FrameLayout root holds an icon, its
 * container, a title, an image badge, a text badge and a Lottie animation badge. Inflate creates
 * the tree, then bind resolves each required child and passes them to the private constructor. One
 * field, the navigation container, is the root itself rather than a child. The binding therefore
 * exposes the same FrameLayout through both getRoot and that field.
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

public final class ShiftingBottomNavigationItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView shiftingBottomBadge;

  @NonNull
  public final LottieAnimationView shiftingBottomLottieBadge;

  @NonNull
  public final AppCompatTextView shiftingBottomNavigationBadge;

  /**
   * Refers to the same object that getRoot returns.
   */
  @NonNull
  public final FrameLayout shiftingBottomNavigationContainer;

  @NonNull
  public final ImageView shiftingBottomNavigationIcon;

  @NonNull
  public final FrameLayout shiftingBottomNavigationIconContainer;

  @NonNull
  public final TextView shiftingBottomNavigationTitle;

  private ShiftingBottomNavigationItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView shiftingBottomBadge,
      @NonNull LottieAnimationView shiftingBottomLottieBadge,
      @NonNull AppCompatTextView shiftingBottomNavigationBadge,
      @NonNull FrameLayout shiftingBottomNavigationContainer,
      @NonNull ImageView shiftingBottomNavigationIcon,
      @NonNull FrameLayout shiftingBottomNavigationIconContainer,
      @NonNull TextView shiftingBottomNavigationTitle) {
    this.rootView = rootView;
    this.shiftingBottomBadge = shiftingBottomBadge;
    this.shiftingBottomLottieBadge = shiftingBottomLottieBadge;
    this.shiftingBottomNavigationBadge = shiftingBottomNavigationBadge;
    this.shiftingBottomNavigationContainer = shiftingBottomNavigationContainer;
    this.shiftingBottomNavigationIcon = shiftingBottomNavigationIcon;
    this.shiftingBottomNavigationIconContainer = shiftingBottomNavigationIconContainer;
    this.shiftingBottomNavigationTitle = shiftingBottomNavigationTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShiftingBottomNavigationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShiftingBottomNavigationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred so the inflater returns the item's own root. Parent, if given, only
    // shapes its LayoutParams, and attachToParent true needs parent to be non-null.
    View root = inflater.inflate(R.layout.shifting_bottom_navigation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShiftingBottomNavigationItemBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in this fixed order and id is updated before each lookup, so the break
    // reports the first child that is absent.
    missingId: {
      id = R.id.shifting_bottom_badge;
      ImageView shiftingBottomBadge = ViewBindings.findChildViewById(rootView, id);
      if (shiftingBottomBadge == null) {
        break missingId;
      }

      id = R.id.shifting_bottom_lottie_badge;
      LottieAnimationView shiftingBottomLottieBadge = ViewBindings.findChildViewById(rootView, id);
      if (shiftingBottomLottieBadge == null) {
        break missingId;
      }

      id = R.id.shifting_bottom_navigation_badge;
      AppCompatTextView shiftingBottomNavigationBadge = ViewBindings.findChildViewById(rootView, id);
      if (shiftingBottomNavigationBadge == null) {
        break missingId;
      }

      // The container id belongs to the root, and findChildViewById searches only below the root,
      // so this view is taken by casting the root instead of by lookup. Nothing can be missing at
      // this step, which is why id is not updated here.
      FrameLayout shiftingBottomNavigationContainer = (FrameLayout) rootView;

      id = R.id.shifting_bottom_navigation_icon;
      ImageView shiftingBottomNavigationIcon = ViewBindings.findChildViewById(rootView, id);
      if (shiftingBottomNavigationIcon == null) {
        break missingId;
      }

      id = R.id.shifting_bottom_navigation_icon_container;
      FrameLayout shiftingBottomNavigationIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (shiftingBottomNavigationIconContainer == null) {
        break missingId;
      }

      id = R.id.shifting_bottom_navigation_title;
      TextView shiftingBottomNavigationTitle = ViewBindings.findChildViewById(rootView, id);
      if (shiftingBottomNavigationTitle == null) {
        break missingId;
      }

      // The root is cast again for the constructor's rootView argument, giving the same object as
      // the container field.
      return new ShiftingBottomNavigationItemBinding((FrameLayout) rootView, shiftingBottomBadge,
          shiftingBottomLottieBadge, shiftingBottomNavigationBadge,
          shiftingBottomNavigationContainer, shiftingBottomNavigationIcon,
          shiftingBottomNavigationIconContainer, shiftingBottomNavigationTitle);
    }
    // getResourceName maps the id to its full resource name for the message. It runs only after a
    // break, using the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
