/*
 * Wraps a countdown control made of an ImageButton and a TextView under a RelativeLayout root,
 * from the layout_ads_count_down_button layout. inflate creates the view tree and passes it to
 * bind, which requires both children by id before returning the binding; callers reach the two
 * children through the public fields.
 */
package com.global.indiatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.indiatalk.R;

public final class LayoutAdsCountDownButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton adsCountDownImgBtn;

  @NonNull
  public final TextView adsCountDownTv;

  private LayoutAdsCountDownButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton adsCountDownImgBtn, @NonNull TextView adsCountDownTv) {
    this.rootView = rootView;
    this.adsCountDownImgBtn = adsCountDownImgBtn;
    this.adsCountDownTv = adsCountDownTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdsCountDownButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdsCountDownButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees the parent only for layout params; attachToParent alone decides whether
    // addView runs.
    View root = inflater.inflate(R.layout.layout_ads_count_down_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdsCountDownButtonBinding bind(@NonNull View rootView) {
    int id;
    // The button is looked up first, so a layout missing both children reports
    // ads_count_down_img_btn in the exception.
    missingId: {
      id = R.id.ads_count_down_img_btn;
      ImageButton adsCountDownImgBtn = ViewBindings.findChildViewById(rootView, id);
      if (adsCountDownImgBtn == null) {
        break missingId;
      }

      id = R.id.ads_count_down_tv;
      TextView adsCountDownTv = ViewBindings.findChildViewById(rootView, id);
      if (adsCountDownTv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; the cast throws ClassCastException for any other root.
      return new LayoutAdsCountDownButtonBinding((RelativeLayout) rootView, adsCountDownImgBtn,
          adsCountDownTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
