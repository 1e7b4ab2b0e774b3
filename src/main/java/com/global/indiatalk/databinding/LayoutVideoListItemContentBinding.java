/*
 * Wraps the inflated video list item layout, whose root is a CardView, and exposes its six
 * required child views as typed final fields. Callers either inflate a fresh tree through an
 * inflate overload or wrap an existing tree with bind. Both paths end in bind, which looks up
 * every child and fails fast if one is absent. The constructor is private, so a binding exists
 * only after all lookups have succeeded.
 */
package com.global.indiatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.indiatalk.R;

public final class LayoutVideoListItemContentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivVideoPreviewThumbnail;

  @NonNull
  public final TextView tvVideoPreviewDuration;

  @NonNull
  public final TextView tvVideoPreviewLikeCount;

  @NonNull
  public final LinearLayout tvVideoPreviewLikeCountContainer;

  @NonNull
  public final TextView tvVideoPreviewVideoTitle;

  @NonNull
  public final TextView tvVideoPreviewViewCount;

  private LayoutVideoListItemContentBinding(@NonNull CardView rootView,
      @NonNull ImageView ivVideoPreviewThumbnail, @NonNull TextView tvVideoPreviewDuration,
      @NonNull TextView tvVideoPreviewLikeCount,
      @NonNull LinearLayout tvVideoPreviewLikeCountContainer,
      @NonNull TextView tvVideoPreviewVideoTitle, @NonNull TextView tvVideoPreviewViewCount) {
    this.rootView = rootView;
    this.ivVideoPreviewThumbnail = ivVideoPreviewThumbnail;
    this.tvVideoPreviewDuration = tvVideoPreviewDuration;
    this.tvVideoPreviewLikeCount = tvVideoPreviewLikeCount;
    this.tvVideoPreviewLikeCountContainer = tvVideoPreviewLikeCountContainer;
    this.tvVideoPreviewVideoTitle = tvVideoPreviewVideoTitle;
    this.tvVideoPreviewViewCount = tvVideoPreviewViewCount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoListItemContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root gets no LayoutParams from a
    // container and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoListItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build LayoutParams suited to it. Attaching is
    // deferred (false) so that the call returns the layout root rather than the parent. When
    // attachToParent is true, parent must be non-null, because addView is then called on it
    // directly.
    View root = inflater.inflate(R.layout.layout_video_list_item_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoListItemContentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so when a lookup breaks out of this labeled block,
    // id still names the view that was not found. The first missing view in this order is the one
    // reported.
    missingId: {
      id = R.id.iv_video_preview_thumbnail;
      ImageView ivVideoPreviewThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPreviewThumbnail == null) {
        break missingId;
      }

      id = R.id.tv_video_preview_duration;
      TextView tvVideoPreviewDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoPreviewDuration == null) {
        break missingId;
      }

      id = R.id.tv_video_preview_like_count;
      TextView tvVideoPreviewLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoPreviewLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_video_preview_like_count_container;
      LinearLayout tvVideoPreviewLikeCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoPreviewLikeCountContainer == null) {
        break missingId;
      }

      id = R.id.tv_video_preview_video_title;
      TextView tvVideoPreviewVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoPreviewVideoTitle == null) {
        break missingId;
      }

      id = R.id.tv_video_preview_view_count;
      TextView tvVideoPreviewViewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoPreviewViewCount == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a CardView; another root type throws
      // ClassCastException instead of the missing-view error.
      return new LayoutVideoListItemContentBinding((CardView) rootView, ivVideoPreviewThumbnail,
          tvVideoPreviewDuration, tvVideoPreviewLikeCount, tvVideoPreviewLikeCountContainer,
          tvVideoPreviewVideoTitle, tvVideoPreviewViewCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
