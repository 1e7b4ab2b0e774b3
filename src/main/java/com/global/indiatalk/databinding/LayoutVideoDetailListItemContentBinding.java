/*
 * Binds one video detail list item: title and view-count text, content and native containers, a
 * MaterialProgressBar, a view-count container and a VideoPlayerView, all under a RelativeLayout
 * root. inflate builds the tree from R.layout.layout_video_detail_list_item_content and passes it
 * to bind. bind checks seven ids in a fixed order and creates the binding only when every one
 * resolves. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.global.indiatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.indiatalk.R;
import com.global.indiatalk.shortvideo.player.VideoPlayerView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class LayoutVideoDetailListItemContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvVideoVideoTitle;

  @NonNull
  public final TextView tvVideoViewCount;

  @NonNull
  public final RelativeLayout videoContentContainer;

  @NonNull
  public final RelativeLayout videoFlNativeContainer;

  /**
   * Typed as MaterialProgressBar, so the layout must declare that class for this id; a framework
   * ProgressBar would fail the cast during lookup.
   */
  @NonNull
  public final MaterialProgressBar videoProgressBar;

  @NonNull
  public final LinearLayout videoViewCountContainer;

  /**
   * Typed as the project's VideoPlayerView; the view with this id must be that class or a
   * subclass.
   */
  @NonNull
  public final VideoPlayerView videoYoutubePlayerView;

  /**
   * Private and called only from bind once all seven lookups succeed, so every field is non-null.
   */
  private LayoutVideoDetailListItemContentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvVideoVideoTitle, @NonNull TextView tvVideoViewCount,
      @NonNull RelativeLayout videoContentContainer, @NonNull RelativeLayout videoFlNativeContainer,
      @NonNull MaterialProgressBar videoProgressBar,
      @NonNull LinearLayout videoViewCountContainer,
      @NonNull VideoPlayerView videoYoutubePlayerView) {
    this.rootView = rootView;
    this.tvVideoVideoTitle = tvVideoVideoTitle;
    this.tvVideoViewCount = tvVideoViewCount;
    this.videoContentContainer = videoContentContainer;
    this.videoFlNativeContainer = videoFlNativeContainer;
    this.videoProgressBar = videoProgressBar;
    this.videoViewCountContainer = videoViewCountContainer;
    this.videoYoutubePlayerView = videoYoutubePlayerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoDetailListItemContentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes are dropped; the caller sets LayoutParams when
    // adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoDetailListItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only shapes LayoutParams. When attachToParent is true,
    // parent must be non-null, because addView is called on it below.
    View root = inflater.inflate(R.layout.layout_video_detail_list_item_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoDetailListItemContentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tv_video_video_title;
      // Only descendants of rootView are searched; rootView's own id never matches.
      TextView tvVideoVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoVideoTitle == null) {
        break missingId;
      }

      id = R.id.tv_video_view_count;
      TextView tvVideoViewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoViewCount == null) {
        break missingId;
      }

      id = R.id.video_content_container;
      RelativeLayout videoContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContentContainer == null) {
        break missingId;
      }

      id = R.id.video_fl_native_container;
      RelativeLayout videoFlNativeContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoFlNativeContainer == null) {
        break missingId;
      }

      id = R.id.video_progressBar;
      MaterialProgressBar videoProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (videoProgressBar == null) {
        break missingId;
      }

      id = R.id.video_view_count_container;
      LinearLayout videoViewCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoViewCountContainer == null) {
        break missingId;
      }

      id = R.id.video_youtube_player_view;
      // findChildViewById casts to the assigned type, so a view with this id of another class
      // throws ClassCastException here instead of reaching the missing-view error.
      VideoPlayerView videoYoutubePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (videoYoutubePlayerView == null) {
        break missingId;
      }

      // ClassCastException here means the root is not a RelativeLayout.
      return new LayoutVideoDetailListItemContentBinding((RelativeLayout) rootView,
          tvVideoVideoTitle, tvVideoViewCount, videoContentContainer, videoFlNativeContainer,
          videoProgressBar, videoViewCountContainer, videoYoutubePlayerView);
    }
    // Example: if the five lookups through video_progressBar succeed but
    // video_view_count_container fails, id is R.id.video_view_count_container. That name is
    // reported, and video_youtube_player_view is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
