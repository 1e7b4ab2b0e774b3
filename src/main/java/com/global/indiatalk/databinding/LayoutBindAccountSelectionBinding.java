/*
 * Binds a selection panel holding two RelativeLayout entries and two ImageViews, each found by id
 * under a LinearLayout root from layout_bind_account_selection. Both inflate overloads end in
 * bind, which looks the four views up in a fixed order and throws NullPointerException naming the
 * first one not found. Once built, the binding holds non-null references to all four views and the
 * root.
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

public final class LayoutBindAccountSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The facebookLogin and googleLogin entries are RelativeLayouts, so a view of another class
   * under those ids fails with ClassCastException in bind.
   */
  @NonNull
  public final RelativeLayout facebookLogin;

  @NonNull
  public final RelativeLayout googleLogin;

  @NonNull
  public final ImageView loginSelectionFacebookIv;

  @NonNull
  public final ImageView loginSelectionGoogleIv;

  private LayoutBindAccountSelectionBinding(@NonNull LinearLayout rootView,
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
  public static LayoutBindAccountSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves parent null, so the inflated root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBindAccountSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_bind_account_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBindAccountSelectionBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so the code after it can still read the id that
    // failed.
    int id;
    missingId: {
      id = R.id.facebook_login;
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

      // Reached only once all four lookups returned non-null.
      return new LayoutBindAccountSelectionBinding((LinearLayout) rootView, facebookLogin,
          googleLogin, loginSelectionFacebookIv, loginSelectionGoogleIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
