/*
 * Binds the three named views of the share layout, whose root is a ScrollView, using app-specific
 * widget classes for the back image and the grid. inflate produces the tree and delegates to bind.
 * bind finds each child by id and throws with the resource name of the first one that is missing.
 */
package com.global.indiatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.indiatalk.R;
import com.global.indiatalk.base.widget.CustomGridView;
import com.global.indiatalk.base.widget.RtlImageView;

/**
 * Built only by bind; all fields are final and non-null once construction succeeds.
 */
public final class ActivityShareBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RtlImageView backImageView;

  @NonNull
  public final CustomGridView shareShareGrid;

  @NonNull
  public final TextView titleShareTextView;

  private ActivityShareBinding(@NonNull ScrollView rootView, @NonNull RtlImageView backImageView,
      @NonNull CustomGridView shareShareGrid, @NonNull TextView titleShareTextView) {
    this.rootView = rootView;
    this.backImageView = backImageView;
    this.shareShareGrid = shareShareGrid;
    this.titleShareTextView = titleShareTextView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent. The root is inflated against parent for its
   * layout params but is added only by the explicit addView.
   */
  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the back image, then the grid, then the title. The root must be a ScrollView, or the
   * cast on return throws ClassCastException.
   */
  @NonNull
  public static ActivityShareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_imageView;
      RtlImageView backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.share_share_grid;
      CustomGridView shareShareGrid = ViewBindings.findChildViewById(rootView, id);
      if (shareShareGrid == null) {
        break missingId;
      }

      id = R.id.title_share_textView;
      TextView titleShareTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleShareTextView == null) {
        break missingId;
      }

      return new ActivityShareBinding((ScrollView) rootView, backImageView, shareShareGrid,
          titleShareTextView);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
