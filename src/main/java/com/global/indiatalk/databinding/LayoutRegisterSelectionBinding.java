/*
 * Binds the register selection layout and exposes the same four view ids, in the same order, as
 * the login selection binding. inflate creates the tree from R.layout.layout_register_selection
 * and passes it to bind. bind resolves every id before constructing, so any instance holds all
 * four views. A root that lacks any of them makes bind throw a NullPointerException naming the
 * first id not found.
 */
package com.global.indiatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.indiatalk.R;

public final class LayoutRegisterSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout facebookLogin;

  @NonNull
  public final RelativeLayout googleLogin;

  @NonNull
  public final ImageView loginSelectionFacebookIv;

  @NonNull
  public final ImageView loginSelectionGoogleIv;

  /**
   * Reached only from bind, after all four lookups succeeded.
   */
  private LayoutRegisterSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout facebookLogin, @NonNull RelativeLayout googleLogin,
      @NonNull ImageView loginSelectionFacebookIv, @NonNull ImageView loginSelectionGoogleIv) {
    this.rootView = rootView;
    this.facebookLogin = facebookLogin;
    this.googleLogin = googleLogin;
    this.loginSelectionFacebookIv = loginSelectionFacebookIv;
    this.loginSelectionGoogleIv = loginSelectionGoogleIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRegisterSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unapplied, so the caller must set
    // LayoutParams when adding getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRegisterSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams; attachToParent decides attaching. When that
    // flag is true, parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.layout_register_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRegisterSelectionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.facebook_login;
      // The search covers only descendants of rootView. An id set on rootView itself would not be
      // found and would be reported as missing.
      RelativeLayout facebookLogin = ViewBindings.findChildViewById(rootView, id);
      if (facebookLogin == null) {
        break missingId;
      }

      id = R.id.google_login;
      RelativeLayout googleLogin = ViewBindings.findChildViewById(rootView, id);
      if (googleLogin == null) {
        break missingId;
      }

      id = R.id.login_selection_facebook_iv;
      ImageView loginSelectionFacebookIv = ViewBindings.findChildViewById(rootView, id);
      if (loginSelectionFacebookIv == null) {
        break missingId;
      }

      id = R.id.login_selection_google_iv;
      ImageView loginSelectionGoogleIv = ViewBindings.findChildViewById(rootView, id);
      if (loginSelectionGoogleIv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, for example a tree from a
      // layout with a different root type.
      return new LayoutRegisterSelectionBinding((LinearLayout) rootView, facebookLogin, googleLogin,
          loginSelectionFacebookIv, loginSelectionGoogleIv);
    }
    // Example: if facebook_login is absent, id is still R.id.facebook_login, and the remaining
    // three ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
