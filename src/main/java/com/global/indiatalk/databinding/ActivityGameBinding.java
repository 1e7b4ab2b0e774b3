/*
 * Binds the game layout, holding a frame layout, an image view and a toolbar found by id under a
 * RelativeLayout root. inflate loads the layout and hands it to bind. bind returns a binding only
 * when all three views exist and otherwise throws naming the first missing id.
 */
package com.global.indiatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.indiatalk.R;

public final class ActivityGameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flGame;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final Toolbar tb;

  private ActivityGameBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flGame,
      @NonNull ImageView ivBack, @NonNull Toolbar tb) {
    this.rootView = rootView;
    this.flGame = flGame;
    this.ivBack = ivBack;
    this.tb = tb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind receives the layout root. The manual addView below then
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the error can name the view that is missing.
    int id;
    // Lookups go fl_game, iv_back, tb; a null result breaks out of this block and skips the
    // constructor call.
    missingId: {
      id = R.id.fl_game;
      FrameLayout flGame = ViewBindings.findChildViewById(rootView, id);
      if (flGame == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tb;
      Toolbar tb = ViewBindings.findChildViewById(rootView, id);
      if (tb == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ActivityGameBinding((RelativeLayout) rootView, flGame, ivBack, tb);
    }
    // If, for example, only iv_back were absent, id would be R.id.iv_back at this point and the
    // error would name that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
