/*
 * Binds the login selection layout. It exposes two RelativeLayout fields (facebookLogin,
 * googleLogin) and two ImageView fields. The inflate overloads build the tree from
 * R.layout.layout_login_selection and hand it to bind. bind resolves all four ids before creating
 * the object, so a holder never sees a partial binding.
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

public final class LayoutLoginSelectionBinding implements ViewBinding {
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
   * Only bind calls this constructor, after every lookup has returned non-null.
   */
  private LayoutLoginSelectionBinding(@NonNull LinearLayout rootView,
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
  public static LayoutLoginSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied, so the caller sets
    // LayoutParams when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoginSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for LayoutParams; attaching is decided by attachToParent. If that
    // flag is true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.layout_login_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoginSelectionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.facebook_login;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when no descendant has the id.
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

      // ClassCastException here means the root is not a LinearLayout, for example when the view
      // was inflated from some other layout.
      return new LayoutLoginSelectionBinding((LinearLayout) rootView, facebookLogin, googleLogin,
          loginSelectionFacebookIv, loginSelectionGoogleIv);
    }
    // Example: facebook_login and google_login are found but login_selection_facebook_iv is not.
    // Then id is R.id.login_selection_facebook_iv, that name is reported, and
    // login_selection_google_iv is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
