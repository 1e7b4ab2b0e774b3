/*
 * Binds the activity_video_detail layout: a RelativeLayout root holding a close icon, a countdown
 * button, a RecyclerView and a credit TextView, all exposed as final fields. inflate produces the
 * view tree and delegates to bind. bind looks each child up by id in declaration order and either
 * returns a complete binding or throws a NullPointerException naming the first id it could not
 * find.
 */
package com.global.indiatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.indiatalk.R;
import com.global.indiatalk.shortvideo.widget.AdsCountDownButton;

public final class ActivityVideoDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView shortVideoCloseBtn;

  /**
   * AdsCountDownButton is a custom view from the shortvideo widget package; the binding only holds
   * the reference.
   */
  @NonNull
  public final AdsCountDownButton shortVideoCountDownBtn;

  @NonNull
  public final RecyclerView shortVideoRecycler;

  @NonNull
  public final TextView tvCurrentVideoCredit;

  private ActivityVideoDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView shortVideoCloseBtn, @NonNull AdsCountDownButton shortVideoCountDownBtn,
      @NonNull RecyclerView shortVideoRecycler, @NonNull TextView tvCurrentVideoCredit) {
    this.rootView = rootView;
    this.shortVideoCloseBtn = shortVideoCloseBtn;
    this.shortVideoCountDownBtn = shortVideoCountDownBtn;
    this.shortVideoRecycler = shortVideoRecycler;
    this.tvCurrentVideoCredit = tvCurrentVideoCredit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params here. With attachToParent true it must be
    // non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoDetailBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // There are four lookups. A null at any of them breaks out with id still naming that view. For
    // a layout lacking short_video_recycler, the first two lookups succeed and the message reports
    // short_video_recycler.
    missingId: {
      id = R.id.short_video_close_btn;
      ImageView shortVideoCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (shortVideoCloseBtn == null) {
        break missingId;
      }

      id = R.id.short_video_count_down_btn;
      AdsCountDownButton shortVideoCountDownBtn = ViewBindings.findChildViewById(rootView, id);
      if (shortVideoCountDownBtn == null) {
        break missingId;
      }

      id = R.id.short_video_recycler;
      RecyclerView shortVideoRecycler = ViewBindings.findChildViewById(rootView, id);
      if (shortVideoRecycler == null) {
        break missingId;
      }

      id = R.id.tv_current_video_credit;
      TextView tvCurrentVideoCredit = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentVideoCredit == null) {
        break missingId;
      }

      // Reached only when all four children were found; the cast requires the root element to be a
      // RelativeLayout.
      return new ActivityVideoDetailBinding((RelativeLayout) rootView, shortVideoCloseBtn,
          shortVideoCountDownBtn, shortVideoRecycler, tvCurrentVideoCredit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
