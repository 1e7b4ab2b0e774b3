/*
 * Holds typed references to an image and two text views from the dialog_feed_status_item_special
 * layout, whose root is a ConstraintLayout. Callers either inflate the layout through one of the
 * two inflate methods, which both end in bind, or pass an already inflated view to bind directly.
 * bind looks up each child by id and builds the immutable holder only when all three are found.
 * Otherwise it throws.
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

public final class DialogFeedStatusItemSpecialBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same view that bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgFeedItemCredit;

  @NonNull
  public final TextView tvFeedItemCreditValueDaySpecial;

  @NonNull
  public final TextView tvFeedItemCreditValueSpecial;

  private DialogFeedStatusItemSpecialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgFeedItemCredit, @NonNull TextView tvFeedItemCreditValueDaySpecial,
      @NonNull TextView tvFeedItemCreditValueSpecial) {
    this.rootView = rootView;
    this.imgFeedItemCredit = imgFeedItemCredit;
    this.tvFeedItemCreditValueDaySpecial = tvFeedItemCreditValueDaySpecial;
    this.tvFeedItemCreditValueSpecial = tvFeedItemCreditValueSpecial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFeedStatusItemSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFeedStatusItemSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This inflates without attaching even when a parent is given, so the parent only supplies
    // layout parameters for the root. With attachToRoot false the inflater returns the inflated
    // root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.dialog_feed_status_item_special, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly and a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFeedStatusItemSpecialBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the latest lookup, so after a break it names the view that was
    // absent. Later lookups are skipped, so only the first missing view is reported.
    missingId: {
      id = R.id.img_feed_item_credit;
      ImageView imgFeedItemCredit = ViewBindings.findChildViewById(rootView, id);
      if (imgFeedItemCredit == null) {
        break missingId;
      }

      id = R.id.tv_feed_item_credit_value_day_special;
      TextView tvFeedItemCreditValueDaySpecial = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedItemCreditValueDaySpecial == null) {
        break missingId;
      }

      id = R.id.tv_feed_item_credit_value_special;
      TextView tvFeedItemCreditValueSpecial = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedItemCreditValueSpecial == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new DialogFeedStatusItemSpecialBinding((ConstraintLayout) rootView, imgFeedItemCredit,
          tvFeedItemCreditValueDaySpecial, tvFeedItemCreditValueSpecial);
    }
    // For example, if only tv_feed_item_credit_value_day_special is missing, id still holds that
    // id and the message ends with its full resource name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
