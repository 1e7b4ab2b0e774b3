/*
 * Binds a small item layout with a ConstraintLayout root to one icon and two text views whose IDs
 * end in day and new. bind finds the three children in order and returns the binding only if all
 * of them exist; otherwise it throws a NullPointerException naming the first missing ID. The
 * inflate methods build the tree and always end in bind, so an instance from either path has every
 * field set.
 */
package com.global.indiatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.indiatalk.R;

public final class DialogFeedStatusItemExtBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgFeedItemCreditIconNew;

  @NonNull
  public final TextView tvFeedItemCreditValueDay;

  @NonNull
  public final TextView tvFeedItemCreditValueNew;

  /**
   * Private; bind is the only caller and passes only views it has found.
   */
  private DialogFeedStatusItemExtBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgFeedItemCreditIconNew, @NonNull TextView tvFeedItemCreditValueDay,
      @NonNull TextView tvFeedItemCreditValueNew) {
    this.rootView = rootView;
    this.imgFeedItemCreditIconNew = imgFeedItemCreditIconNew;
    this.tvFeedItemCreditValueDay = tvFeedItemCreditValueDay;
    this.tvFeedItemCreditValueNew = tvFeedItemCreditValueNew;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFeedStatusItemExtBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFeedStatusItemExtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the parent only lends layout parameters, and
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_feed_status_item_ext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFeedStatusItemExtBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.img_feed_item_credit_icon_new;
      // A view under this ID that is not an ImageView makes the lookup throw ClassCastException
      // instead of breaking out to the missing-ID report.
      ImageView imgFeedItemCreditIconNew = ViewBindings.findChildViewById(rootView, id);
      if (imgFeedItemCreditIconNew == null) {
        break missingId;
      }

      id = R.id.tv_feed_item_credit_value_day;
      TextView tvFeedItemCreditValueDay = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedItemCreditValueDay == null) {
        break missingId;
      }

      id = R.id.tv_feed_item_credit_value_new;
      TextView tvFeedItemCreditValueNew = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedItemCreditValueNew == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here.
      return new DialogFeedStatusItemExtBinding((ConstraintLayout) rootView,
          imgFeedItemCreditIconNew, tvFeedItemCreditValueDay, tvFeedItemCreditValueNew);
    }
    // Reached only by a break, with id set to the first child not found, e.g.
    // tv_feed_item_credit_value_new when the icon and day text exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
