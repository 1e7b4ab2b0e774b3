/*
 * Binds the video player controller layout, a RelativeLayout root with eleven required children:
 * among them a FrameLayout, ImageViews, a SeekBar, a ProgressBar, two TextViews and three plain
 * Views. Callers go through inflate, which always ends in bind, or call bind on an existing tree.
 * Bind resolves all eleven children in a fixed order, and the private constructor stores them with
 * the root. A binding is therefore only ever returned with every field set.
 */
package com.global.indiatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.indiatalk.R;

public final class VideoPlayerContollerUiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A descendant RelativeLayout, never the same object as rootView, since bind looks it up among
   * the root's children.
   */
  @NonNull
  public final RelativeLayout controlsRoot;

  /**
   * Typed as plain View, so only generic View operations are available on it without a cast.
   */
  @NonNull
  public final View dropShadowBottom;

  @NonNull
  public final View dropShadowTop;

  @NonNull
  public final FrameLayout flPlayerContainer;

  @NonNull
  public final ImageView imgVideoPreview;

  @NonNull
  public final View panel;

  @NonNull
  public final ImageView playPauseButton;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView videoCurrentTime;

  @NonNull
  public final TextView videoDuration;

  private VideoPlayerContollerUiBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout controlsRoot, @NonNull View dropShadowBottom,
      @NonNull View dropShadowTop, @NonNull FrameLayout flPlayerContainer,
      @NonNull ImageView imgVideoPreview, @NonNull View panel, @NonNull ImageView playPauseButton,
      @NonNull ProgressBar progress, @NonNull SeekBar seekBar,
      @NonNull TextView videoCurrentTime, @NonNull TextView videoDuration) {
    this.rootView = rootView;
    this.controlsRoot = controlsRoot;
    this.dropShadowBottom = dropShadowBottom;
    this.dropShadowTop = dropShadowTop;
    this.flPlayerContainer = flPlayerContainer;
    this.imgVideoPreview = imgVideoPreview;
    this.panel = panel;
    this.playPauseButton = playPauseButton;
    this.progress = progress;
    this.seekBar = seekBar;
    this.videoCurrentTime = videoCurrentTime;
    this.videoDuration = videoDuration;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayerContollerUiBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root carries no container LayoutParams
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayerContollerUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the controller root itself, and
    // parent only supplies LayoutParams. Parent must be non-null when attachToParent is true,
    // since addView is then called on it.
    View root = inflater.inflate(R.layout.video_player_contoller_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerContollerUiBinding bind(@NonNull View rootView) {
    int id;
    // Each of the eleven lookups sets id first, so a break at any point reports the id just
    // searched. With the seek bar absent, the first eight lookups succeed and the error names
    // R.id.seek_bar.
    missingId: {
      id = R.id.controls_root;
      RelativeLayout controlsRoot = ViewBindings.findChildViewById(rootView, id);
      if (controlsRoot == null) {
        break missingId;
      }

      id = R.id.drop_shadow_bottom;
      View dropShadowBottom = ViewBindings.findChildViewById(rootView, id);
      if (dropShadowBottom == null) {
        break missingId;
      }

      id = R.id.drop_shadow_top;
      View dropShadowTop = ViewBindings.findChildViewById(rootView, id);
      if (dropShadowTop == null) {
        break missingId;
      }

      id = R.id.fl_player_container;
      FrameLayout flPlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (flPlayerContainer == null) {
        break missingId;
      }

      id = R.id.img_video_preview;
      ImageView imgVideoPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoPreview == null) {
        break missingId;
      }

      id = R.id.panel;
      View panel = ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }

      id = R.id.play_pause_button;
      ImageView playPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.video_current_time;
      TextView videoCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (videoCurrentTime == null) {
        break missingId;
      }

      id = R.id.video_duration;
      TextView videoDuration = ViewBindings.findChildViewById(rootView, id);
      if (videoDuration == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a RelativeLayout; otherwise a
      // ClassCastException is thrown instead of the missing-view exception.
      return new VideoPlayerContollerUiBinding((RelativeLayout) rootView, controlsRoot,
          dropShadowBottom, dropShadowTop, flPlayerContainer, imgVideoPreview, panel,
          playPauseButton, progress, seekBar, videoCurrentTime, videoDuration);
    }
    // The resource name gives the exception a readable id instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
