/*
 * Binds the activity_edit_avatar layout. The inflate overloads inflate it and delegate to bind,
 * which requires four child views, among them a RecyclerView and a project ShadowView. bind checks
 * them in a fixed order and throws on the first one missing. It casts the root to RelativeLayout
 * only after all four are found.
 */
package com.global.indiatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.indiatalk.R;
import com.global.indiatalk.base.widget.shadowlib.ShadowView;

/**
 * Fields are final and assigned only by the private constructor, which bind calls after every
 * lookup passed.
 */
public final class ActivityEditAvatarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView avatarEditAvatarRecyclerView;

  @NonNull
  public final TextView recommendEditAvatarTextView;

  @NonNull
  public final RelativeLayout selectFromAlbumEditAvatarRelativeLayout;

  /**
   * Typed as the project's ShadowView, so the layout must use that class under this id or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final ShadowView selectFromAlbumEditAvatarShadowView;

  private ActivityEditAvatarBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView avatarEditAvatarRecyclerView,
      @NonNull TextView recommendEditAvatarTextView,
      @NonNull RelativeLayout selectFromAlbumEditAvatarRelativeLayout,
      @NonNull ShadowView selectFromAlbumEditAvatarShadowView) {
    this.rootView = rootView;
    this.avatarEditAvatarRecyclerView = avatarEditAvatarRecyclerView;
    this.recommendEditAvatarTextView = recommendEditAvatarTextView;
    this.selectFromAlbumEditAvatarRelativeLayout = selectFromAlbumEditAvatarRelativeLayout;
    this.selectFromAlbumEditAvatarShadowView = selectFromAlbumEditAvatarShadowView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params. Attaching is a later addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditAvatarBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.avatar_edit_avatar_recyclerView;
      // Searched under rootView; if the id exists on a view that is not a RecyclerView, the
      // assignment throws ClassCastException.
      RecyclerView avatarEditAvatarRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (avatarEditAvatarRecyclerView == null) {
        break missingId;
      }

      id = R.id.recommend_edit_avatar_textView;
      TextView recommendEditAvatarTextView = ViewBindings.findChildViewById(rootView, id);
      if (recommendEditAvatarTextView == null) {
        break missingId;
      }

      id = R.id.select_from_album_edit_avatar_relativeLayout;
      RelativeLayout selectFromAlbumEditAvatarRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectFromAlbumEditAvatarRelativeLayout == null) {
        break missingId;
      }

      id = R.id.select_from_album_edit_avatar_shadowView;
      ShadowView selectFromAlbumEditAvatarShadowView = ViewBindings.findChildViewById(rootView, id);
      if (selectFromAlbumEditAvatarShadowView == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException, only after all
      // four children were found.
      return new ActivityEditAvatarBinding((RelativeLayout) rootView, avatarEditAvatarRecyclerView,
          recommendEditAvatarTextView, selectFromAlbumEditAvatarRelativeLayout,
          selectFromAlbumEditAvatarShadowView);
    }
    // With select_from_album_edit_avatar_relativeLayout missing, for instance, id holds that id
    // after two successful lookups, and the message names it in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
