/*
 * Holds typed references to the ten views of the fragment_spin layout and to its ConstraintLayout
 * root, so callers reach them without repeated id lookups. Both inflate overloads inflate the
 * layout and pass its root to bind. bind looks each child up by id in a fixed order and hands them
 * all to the private constructor. A binding exists only when every view was found; otherwise bind
 * throws a NullPointerException naming the first missing resource.
 */
package com.global.indiatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.indiatalk.R;
import com.global.indiatalk.common.credit.ui.StrokeTextView;
import com.global.indiatalk.turntable.widget.TurntableView;
import com.google.android.gms.ads.AdView;

public final class FragmentSpinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final ImageView imgRotation;

  @NonNull
  public final ImageView imgSpinBottom;

  @NonNull
  public final ImageView imgSpinCircle;

  @NonNull
  public final ImageView imgSpinHandLead;

  @NonNull
  public final LinearLayout llBtnRotation;

  @NonNull
  public final RelativeLayout rlSpinRewardList;

  @NonNull
  public final ConstraintLayout rlTurntable;

  @NonNull
  public final TurntableView turntable;

  @NonNull
  public final StrokeTextView tvRotation;

  private FragmentSpinBinding(@NonNull ConstraintLayout rootView, @NonNull AdView adView,
      @NonNull ImageView imgRotation, @NonNull ImageView imgSpinBottom,
      @NonNull ImageView imgSpinCircle, @NonNull ImageView imgSpinHandLead,
      @NonNull LinearLayout llBtnRotation, @NonNull RelativeLayout rlSpinRewardList,
      @NonNull ConstraintLayout rlTurntable, @NonNull TurntableView turntable,
      @NonNull StrokeTextView tvRotation) {
    this.rootView = rootView;
    this.adView = adView;
    this.imgRotation = imgRotation;
    this.imgSpinBottom = imgSpinBottom;
    this.imgSpinCircle = imgSpinCircle;
    this.imgSpinHandLead = imgSpinHandLead;
    this.llBtnRotation = llBtnRotation;
    this.rlSpinRewardList = rlSpinRewardList;
    this.rlTurntable = rlTurntable;
    this.turntable = turntable;
    this.tvRotation = tvRotation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpinBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container; use the
    // three-argument form when the view goes into a known parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's own root rather than the parent, which
    // bind needs, while the parent still supplies layout params. When attachToParent is true,
    // parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_spin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpinBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it holding the first missing view. For
    // example, if turntable is absent the search stops there, and the message names turntable even
    // if tv_rotation is also missing.
    missingId: {
      id = R.id.adView;
      // Searches the views under rootView and yields null when none carries this id.
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.img_rotation;
      ImageView imgRotation = ViewBindings.findChildViewById(rootView, id);
      if (imgRotation == null) {
        break missingId;
      }

      id = R.id.img_spin_bottom;
      ImageView imgSpinBottom = ViewBindings.findChildViewById(rootView, id);
      if (imgSpinBottom == null) {
        break missingId;
      }

      id = R.id.img_spin_circle;
      ImageView imgSpinCircle = ViewBindings.findChildViewById(rootView, id);
      if (imgSpinCircle == null) {
        break missingId;
      }

      id = R.id.img_spin_hand_lead;
      ImageView imgSpinHandLead = ViewBindings.findChildViewById(rootView, id);
      if (imgSpinHandLead == null) {
        break missingId;
      }

      id = R.id.ll_btn_rotation;
      LinearLayout llBtnRotation = ViewBindings.findChildViewById(rootView, id);
      if (llBtnRotation == null) {
        break missingId;
      }

      id = R.id.rl_spin_reward_list;
      RelativeLayout rlSpinRewardList = ViewBindings.findChildViewById(rootView, id);
      if (rlSpinRewardList == null) {
        break missingId;
      }

      id = R.id.rl_turntable;
      ConstraintLayout rlTurntable = ViewBindings.findChildViewById(rootView, id);
      if (rlTurntable == null) {
        break missingId;
      }

      id = R.id.turntable;
      TurntableView turntable = ViewBindings.findChildViewById(rootView, id);
      if (turntable == null) {
        break missingId;
      }

      id = R.id.tv_rotation;
      StrokeTextView tvRotation = ViewBindings.findChildViewById(rootView, id);
      if (tvRotation == null) {
        break missingId;
      }

      // Requires the layout's top element to be a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new FragmentSpinBinding((ConstraintLayout) rootView, adView, imgRotation,
          imgSpinBottom, imgSpinCircle, imgSpinHandLead, llBtnRotation, rlSpinRewardList,
          rlTurntable, turntable, tvRotation);
    }
    // Reached only through a break; turns the numeric id left in id into its resource name, ending
    // in id/ plus the view's name, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
