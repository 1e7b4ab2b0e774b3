/*
 * Holds the single ImageView of an avatar item inside a LinearLayout root, reached either by
 * inflating item_recommend_avatar or by binding a view that already exists. With only one view to
 * find, bind checks it directly and throws at once if it is missing, with no labeled block.
 */
package com.global.indiatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.indiatalk.R;

public final class ItemRecommendAvatarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatarItemImageView;

  private ItemRecommendAvatarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView avatarItemImageView) {
    this.rootView = rootView;
    this.avatarItemImageView = avatarItemImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only; attaching waits for attachToParent.
    View root = inflater.inflate(R.layout.item_recommend_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendAvatarBinding bind(@NonNull View rootView) {
    int id = R.id.avatar_item_imageView;
    ImageView avatarItemImageView = ViewBindings.findChildViewById(rootView, id);
    if (avatarItemImageView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // Casting fails with ClassCastException if the root passed to bind is not a LinearLayout.
    return new ItemRecommendAvatarBinding((LinearLayout) rootView, avatarItemImageView);
  }
}
