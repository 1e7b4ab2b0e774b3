/*
 * Binds the feed-credit dialog layout, a FrameLayout root that holds a ConstraintLayout container,
 * a close icon, a double-credit frame and its text, a give-up text, a background view and a
 * SignStatusListViewExt from the app's ui package. The inflate methods build the view tree and
 * hand it to bind. bind resolves the seven children by ID in a fixed order and throws a
 * NullPointerException at the first missing one. The root itself is not looked up but cast, so it
 * must be a FrameLayout.
 */
package com.global.indiatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.indiatalk.R;
import com.global.indiatalk.ui.SignStatusListViewExt;

public final class DialogFeedCreditBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flDoubleCreditGet;

  @NonNull
  public final ImageView ivClose;

  /**
   * Found by ID as a child, unlike the root, so the binding holds two containers: the FrameLayout
   * root and this ConstraintLayout inside it.
   */
  @NonNull
  public final ConstraintLayout rlCreditFeedRoot;

  /**
   * Typed with the app's own view class; the view under signStatusList_new must be that class or a
   * subclass, or the lookup throws ClassCastException.
   */
  @NonNull
  public final SignStatusListViewExt signStatusListNew;

  @NonNull
  public final TextView tvDoubleCreditGet;

  @NonNull
  public final TextView tvGiveUp;

  /**
   * A plain View; bind only checks that a view with this ID exists.
   */
  @NonNull
  public final View viewBg;

  /**
   * Private; bind calls it only after all seven lookups returned non-null views.
   */
  private DialogFeedCreditBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flDoubleCreditGet, @NonNull ImageView ivClose,
      @NonNull ConstraintLayout rlCreditFeedRoot, @NonNull SignStatusListViewExt signStatusListNew,
      @NonNull TextView tvDoubleCreditGet, @NonNull TextView tvGiveUp, @NonNull View viewBg) {
    this.rootView = rootView;
    this.flDoubleCreditGet = flDoubleCreditGet;
    this.ivClose = ivClose;
    this.rlCreditFeedRoot = rlCreditFeedRoot;
    this.signStatusListNew = signStatusListNew;
    this.tvDoubleCreditGet = tvDoubleCreditGet;
    this.tvGiveUp = tvGiveUp;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFeedCreditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFeedCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters; addView below attaches the root and
    // needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_feed_credit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFeedCreditBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.fl_double_credit_get;
      // Lookups run in field order, so the first missing ID in this sequence is the one reported.
      FrameLayout flDoubleCreditGet = ViewBindings.findChildViewById(rootView, id);
      if (flDoubleCreditGet == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rl_credit_feed_root;
      ConstraintLayout rlCreditFeedRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlCreditFeedRoot == null) {
        break missingId;
      }

      id = R.id.signStatusList_new;
      // Each lookup's type comes from the variable it is assigned to, here the custom list view.
      SignStatusListViewExt signStatusListNew = ViewBindings.findChildViewById(rootView, id);
      if (signStatusListNew == null) {
        break missingId;
      }

      id = R.id.tv_double_credit_get;
      TextView tvDoubleCreditGet = ViewBindings.findChildViewById(rootView, id);
      if (tvDoubleCreditGet == null) {
        break missingId;
      }

      id = R.id.tv_give_up;
      TextView tvGiveUp = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveUp == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; another root type throws ClassCastException at this
      // point.
      return new DialogFeedCreditBinding((FrameLayout) rootView, flDoubleCreditGet, ivClose,
          rlCreditFeedRoot, signStatusListNew, tvDoubleCreditGet, tvGiveUp, viewBg);
    }
    // id still holds the last ID tried, e.g. view_bg when all children except the background were
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
