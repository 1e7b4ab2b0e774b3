/*
 * Binds the activity_turntable layout, exposing its root ConstraintLayout and twelve child views,
 * among them a toolbar, the turntable widget and the prize list pieces, as final fields. The
 * inflate overloads build the view tree and hand it to bind. bind resolves every child by id in a
 * fixed order and builds the instance only once all of them are found. The first absent id stops
 * the lookup and is reported by resource name in a NullPointerException, so a layout that drops or
 * renames an id fails at bind time rather than later on use.
 */
package com.global.indiatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.indiatalk.R;
import com.global.indiatalk.turntable.widget.TurntableView;

public final class ActivityTurntableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout adViewContainer;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View btnRotation;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ProgressBar prizeListProgress;

  @NonNull
  public final RelativeLayout rlPrizeList;

  @NonNull
  public final RelativeLayout rlTurntable;

  @NonNull
  public final Space space;

  @NonNull
  public final ImageView spinBg1;

  @NonNull
  public final Toolbar tb;

  @NonNull
  public final TurntableView turntable;

  @NonNull
  public final TextView tvTurntableCredit;

  @NonNull
  public final ViewFlipper vfPrize;

  /**
   * Only bind calls this constructor, and only after every argument has been found non-null.
   */
  private ActivityTurntableBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout adViewContainer, @NonNull View btnRotation,
      @NonNull ImageView ivBack, @NonNull ProgressBar prizeListProgress,
      @NonNull RelativeLayout rlPrizeList, @NonNull RelativeLayout rlTurntable,
      @NonNull Space space, @NonNull ImageView spinBg1, @NonNull Toolbar tb,
      @NonNull TurntableView turntable, @NonNull TextView tvTurntableCredit,
      @NonNull ViewFlipper vfPrize) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.btnRotation = btnRotation;
    this.ivBack = ivBack;
    this.prizeListProgress = prizeListProgress;
    this.rlPrizeList = rlPrizeList;
    this.rlTurntable = rlTurntable;
    this.space = space;
    this.spinBg1 = spinBg1;
    this.tb = tb;
    this.turntable = turntable;
    this.tvTurntableCredit = tvTurntableCredit;
    this.vfPrize = vfPrize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTurntableBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's layout_* attributes from the XML are not turned
    // into layout params until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTurntableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent's type. The attach happens in the next step instead, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_turntable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTurntableBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // The labeled block separates success from the error path: each break leaves id set to the
    // view that was not found and skips the return. For example, if tb is absent, the eight
    // lookups before it succeed, id holds R.id.tb, and control falls to the exception below.
    missingId: {
      id = R.id.adView_container;
      RelativeLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.btn_rotation;
      View btnRotation = ViewBindings.findChildViewById(rootView, id);
      if (btnRotation == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.prize_list_progress;
      ProgressBar prizeListProgress = ViewBindings.findChildViewById(rootView, id);
      if (prizeListProgress == null) {
        break missingId;
      }

      id = R.id.rl_prize_list;
      RelativeLayout rlPrizeList = ViewBindings.findChildViewById(rootView, id);
      if (rlPrizeList == null) {
        break missingId;
      }

      id = R.id.rl_turntable;
      RelativeLayout rlTurntable = ViewBindings.findChildViewById(rootView, id);
      if (rlTurntable == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.spin_bg_1;
      ImageView spinBg1 = ViewBindings.findChildViewById(rootView, id);
      if (spinBg1 == null) {
        break missingId;
      }

      id = R.id.tb;
      Toolbar tb = ViewBindings.findChildViewById(rootView, id);
      if (tb == null) {
        break missingId;
      }

      id = R.id.turntable;
      TurntableView turntable = ViewBindings.findChildViewById(rootView, id);
      if (turntable == null) {
        break missingId;
      }

      id = R.id.tv_turntable_credit;
      TextView tvTurntableCredit = ViewBindings.findChildViewById(rootView, id);
      if (tvTurntableCredit == null) {
        break missingId;
      }

      id = R.id.vf_prize;
      ViewFlipper vfPrize = ViewBindings.findChildViewById(rootView, id);
      if (vfPrize == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout; otherwise it throws
      // ClassCastException.
      return new ActivityTurntableBinding((ConstraintLayout) rootView, adViewContainer,
          btnRotation, ivBack, prizeListProgress, rlPrizeList, rlTurntable, space, spinBg1, tb,
          turntable, tvTurntableCredit, vfPrize);
    }
    // getResourceName turns the integer id into its full resource name, so the message names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
