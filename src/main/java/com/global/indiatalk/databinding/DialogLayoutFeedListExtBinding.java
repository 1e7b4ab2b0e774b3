/*
 * Binds the dialog_layout_feed_list_ext layout: a LinearLayout root holding seven item views, six
 * of type SignStatusItemViewExt and a seventh of type SignStatusItemSpecialView. The inflate
 * overloads create the tree and delegate to bind, which finds children 1 through 7 by id in that
 * order. Either all seven are found and the holder is built, or the first missing one is named in
 * a NullPointerException. The fields are final and public, so callers read the item views directly
 * after binding.
 */
package com.global.indiatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.indiatalk.R;
import com.global.indiatalk.ui.SignStatusItemSpecialView;
import com.global.indiatalk.ui.SignStatusItemViewExt;

public final class DialogLayoutFeedListExtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Children 1 to 6 share the SignStatusItemViewExt type, and only child 7 differs.
   */
  @NonNull
  public final SignStatusItemViewExt rlFeedStatusIconNewChild1;

  @NonNull
  public final SignStatusItemViewExt rlFeedStatusIconNewChild2;

  @NonNull
  public final SignStatusItemViewExt rlFeedStatusIconNewChild3;

  @NonNull
  public final SignStatusItemViewExt rlFeedStatusIconNewChild4;

  @NonNull
  public final SignStatusItemViewExt rlFeedStatusIconNewChild5;

  @NonNull
  public final SignStatusItemViewExt rlFeedStatusIconNewChild6;

  /**
   * The only item of type SignStatusItemSpecialView. If the layout declares a different class
   * under this id, the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final SignStatusItemSpecialView rlFeedStatusIconNewChild7;

  /**
   * Private. bind is the only caller and passes the seven children in numeric order.
   */
  private DialogLayoutFeedListExtBinding(@NonNull LinearLayout rootView,
      @NonNull SignStatusItemViewExt rlFeedStatusIconNewChild1,
      @NonNull SignStatusItemViewExt rlFeedStatusIconNewChild2,
      @NonNull SignStatusItemViewExt rlFeedStatusIconNewChild3,
      @NonNull SignStatusItemViewExt rlFeedStatusIconNewChild4,
      @NonNull SignStatusItemViewExt rlFeedStatusIconNewChild5,
      @NonNull SignStatusItemViewExt rlFeedStatusIconNewChild6,
      @NonNull SignStatusItemSpecialView rlFeedStatusIconNewChild7) {
    this.rootView = rootView;
    this.rlFeedStatusIconNewChild1 = rlFeedStatusIconNewChild1;
    this.rlFeedStatusIconNewChild2 = rlFeedStatusIconNewChild2;
    this.rlFeedStatusIconNewChild3 = rlFeedStatusIconNewChild3;
    this.rlFeedStatusIconNewChild4 = rlFeedStatusIconNewChild4;
    this.rlFeedStatusIconNewChild5 = rlFeedStatusIconNewChild5;
    this.rlFeedStatusIconNewChild6 = rlFeedStatusIconNewChild6;
    this.rlFeedStatusIconNewChild7 = rlFeedStatusIconNewChild7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutFeedListExtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutFeedListExtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new LinearLayout rather than the parent, so
    // bind can cast it.
    View root = inflater.inflate(R.layout.dialog_layout_feed_list_ext, parent, false);
    // Attaching requires a non-null parent. With inflate(inflater) the parent is null and this
    // branch is skipped because attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutFeedListExtBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so the labelled break leaves it on the failed one. For
    // example, if children 1 to 4 exist but rl_feed_status_icon_new_child5 does not, the fifth
    // check breaks with id set to that id, and children 6 and 7 are never searched.
    missingId: {
      id = R.id.rl_feed_status_icon_new_child1;
      SignStatusItemViewExt rlFeedStatusIconNewChild1 = ViewBindings.findChildViewById(rootView, id);
      if (rlFeedStatusIconNewChild1 == null) {
        break missingId;
      }

      id = R.id.rl_feed_status_icon_new_child2;
      SignStatusItemViewExt rlFeedStatusIconNewChild2 = ViewBindings.findChildViewById(rootView, id);
      if (rlFeedStatusIconNewChild2 == null) {
        break missingId;
      }

      id = R.id.rl_feed_status_icon_new_child3;
      SignStatusItemViewExt rlFeedStatusIconNewChild3 = ViewBindings.findChildViewById(rootView, id);
      if (rlFeedStatusIconNewChild3 == null) {
        break missingId;
      }

      id = R.id.rl_feed_status_icon_new_child4;
      SignStatusItemViewExt rlFeedStatusIconNewChild4 = ViewBindings.findChildViewById(rootView, id);
      if (rlFeedStatusIconNewChild4 == null) {
        break missingId;
      }

      id = R.id.rl_feed_status_icon_new_child5;
      SignStatusItemViewExt rlFeedStatusIconNewChild5 = ViewBindings.findChildViewById(rootView, id);
      if (rlFeedStatusIconNewChild5 == null) {
        break missingId;
      }

      id = R.id.rl_feed_status_icon_new_child6;
      SignStatusItemViewExt rlFeedStatusIconNewChild6 = ViewBindings.findChildViewById(rootView, id);
      if (rlFeedStatusIconNewChild6 == null) {
        break missingId;
      }

      id = R.id.rl_feed_status_icon_new_child7;
      SignStatusItemSpecialView rlFeedStatusIconNewChild7 = ViewBindings.findChildViewById(rootView, id);
      if (rlFeedStatusIconNewChild7 == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new DialogLayoutFeedListExtBinding((LinearLayout) rootView,
          rlFeedStatusIconNewChild1, rlFeedStatusIconNewChild2, rlFeedStatusIconNewChild3,
          rlFeedStatusIconNewChild4, rlFeedStatusIconNewChild5, rlFeedStatusIconNewChild6,
          rlFeedStatusIconNewChild7);
    }
    // Resolves the failing id to its package:id/entry resource name so the message shows which
    // item is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
