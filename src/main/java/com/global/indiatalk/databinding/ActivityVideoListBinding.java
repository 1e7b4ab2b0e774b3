/*
 * Binds the activity_video_list layout, giving typed access to its RelativeLayout root, a
 * pull-to-refresh container from the tkrefreshlayout library, a RecyclerView and a LoadingLayout.
 * Both inflate overloads finish in bind. bind resolves the three children by id and throws a
 * NullPointerException naming the first missing id, so it never returns a partly filled binding.
 */
package com.global.indiatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.indiatalk.R;
import com.global.indiatalk.common.ui.widget.LoadingLayout;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public final class ActivityVideoListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TwinklingRefreshLayout videoEntranceListRefreshLayout;

  @NonNull
  public final RecyclerView videoEntranceListView;

  @NonNull
  public final LoadingLayout videoEntranceLoadingView;

  private ActivityVideoListBinding(@NonNull RelativeLayout rootView,
      @NonNull TwinklingRefreshLayout videoEntranceListRefreshLayout,
      @NonNull RecyclerView videoEntranceListView,
      @NonNull LoadingLayout videoEntranceLoadingView) {
    this.rootView = rootView;
    this.videoEntranceListRefreshLayout = videoEntranceListRefreshLayout;
    this.videoEntranceListView = videoEntranceListView;
    this.videoEntranceLoadingView = videoEntranceLoadingView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching applies layout params that suit the parent. The
    // explicit addView then attaches only when asked, and needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoListBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // id is reassigned before each lookup so that, after a break, it holds the id that failed.
    // With video_entrance_list_view missing, the refresh layout lookup succeeds and the error
    // names video_entrance_list_view.
    missingId: {
      id = R.id.video_entrance_list_refresh_layout;
      TwinklingRefreshLayout videoEntranceListRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoEntranceListRefreshLayout == null) {
        break missingId;
      }

      id = R.id.video_entrance_list_view;
      RecyclerView videoEntranceListView = ViewBindings.findChildViewById(rootView, id);
      if (videoEntranceListView == null) {
        break missingId;
      }

      id = R.id.video_entrance_loading_view;
      LoadingLayout videoEntranceLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (videoEntranceLoadingView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed, or a ClassCastException is
      // thrown.
      return new ActivityVideoListBinding((RelativeLayout) rootView,
          videoEntranceListRefreshLayout, videoEntranceListView, videoEntranceLoadingView);
    }
    // Converts the numeric id to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
