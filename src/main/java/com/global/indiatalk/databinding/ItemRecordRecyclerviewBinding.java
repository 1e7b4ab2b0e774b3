/*
 * Binds a record row with seven child views: avatar and flag images, two LinearLayout containers,
 * and region, time and username texts, all under a RelativeLayout root. Either inflate overload
 * inflates item_record_recyclerview and hands the root to bind, which finds each child by id, one
 * after another, and builds the binding only once all seven are found. Callers then read the
 * public final fields directly; nothing here changes them after construction.
 */
package com.global.indiatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.indiatalk.R;

public final class ItemRecordRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView avatarRecordImageView;

  @NonNull
  public final LinearLayout detailRecordLinearLayout;

  @NonNull
  public final ImageView flagRecordImageView;

  /**
   * Declared as a LinearLayout even though its name ends in RelativeLayout; the view found under
   * that id must be a LinearLayout or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout messageRecordRelativeLayout;

  @NonNull
  public final TextView regionName;

  @NonNull
  public final TextView timeRecordTextView;

  @NonNull
  public final TextView usernameRecordTextView;

  /**
   * Private, so instances come only through bind, which has checked every argument for null.
   */
  private ItemRecordRecyclerviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView avatarRecordImageView, @NonNull LinearLayout detailRecordLinearLayout,
      @NonNull ImageView flagRecordImageView, @NonNull LinearLayout messageRecordRelativeLayout,
      @NonNull TextView regionName, @NonNull TextView timeRecordTextView,
      @NonNull TextView usernameRecordTextView) {
    this.rootView = rootView;
    this.avatarRecordImageView = avatarRecordImageView;
    this.detailRecordLinearLayout = detailRecordLinearLayout;
    this.flagRecordImageView = flagRecordImageView;
    this.messageRecordRelativeLayout = messageRecordRelativeLayout;
    this.regionName = regionName;
    this.timeRecordTextView = timeRecordTextView;
    this.usernameRecordTextView = usernameRecordTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use the parent's layout params
    // without attaching; the attach happens below only when asked.
    View root = inflater.inflate(R.layout.item_record_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordRecyclerviewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when a break leaves this block, id names the
    // missing view; for example, if only region_name is absent, the first four lookups succeed and
    // the error names R.id.region_name.
    missingId: {
      id = R.id.avatar_record_imageView;
      ImageView avatarRecordImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarRecordImageView == null) {
        break missingId;
      }

      id = R.id.detail_record_linearLayout;
      LinearLayout detailRecordLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailRecordLinearLayout == null) {
        break missingId;
      }

      id = R.id.flag_record_imageView;
      ImageView flagRecordImageView = ViewBindings.findChildViewById(rootView, id);
      if (flagRecordImageView == null) {
        break missingId;
      }

      id = R.id.message_record_relativeLayout;
      // findChildViewById returns whatever type the variable asks for, so a view of another class
      // under this id surfaces as a ClassCastException rather than the missing-view error.
      LinearLayout messageRecordRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageRecordRelativeLayout == null) {
        break missingId;
      }

      id = R.id.region_name;
      TextView regionName = ViewBindings.findChildViewById(rootView, id);
      if (regionName == null) {
        break missingId;
      }

      id = R.id.time_record_textView;
      TextView timeRecordTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeRecordTextView == null) {
        break missingId;
      }

      id = R.id.username_record_textView;
      TextView usernameRecordTextView = ViewBindings.findChildViewById(rootView, id);
      if (usernameRecordTextView == null) {
        break missingId;
      }

      return new ItemRecordRecyclerviewBinding((RelativeLayout) rootView, avatarRecordImageView,
          detailRecordLinearLayout, flagRecordImageView, messageRecordRelativeLayout, regionName,
          timeRecordTextView, usernameRecordTextView);
    }
    // Turns the numeric id into its resource name so the exception message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
