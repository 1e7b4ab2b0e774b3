/*
 * Binds the lucky-card layout to typed fields. The layout has a ConstraintLayout root with an ad
 * container, back and title images, a LimitBitmapSizeImageView touch background, a Toolbar, and a
 * rules block made of a LinearLayout and two text views. Callers get it through inflate, which
 * always routes through bind, or call bind on an existing root. bind resolves the eight children
 * one by one, and the fixed order decides which id is named if more than one is missing.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.indiatalk.R;
import com.global.indiatalk.common.ui.LimitBitmapSizeImageView;

public final class FragmentLuckyCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout adViewContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTopText;

  @NonNull
  public final LimitBitmapSizeImageView ivTouchBg;

  @NonNull
  public final LinearLayout llLuckyCardRules;

  @NonNull
  public final Toolbar tb;

  @NonNull
  public final TextView tvLuckyCardRules;

  @NonNull
  public final TextView tvLuckyCardRulesBody;

  private FragmentLuckyCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout adViewContainer, @NonNull ImageView ivBack,
      @NonNull ImageView ivTopText, @NonNull LimitBitmapSizeImageView ivTouchBg,
      @NonNull LinearLayout llLuckyCardRules, @NonNull Toolbar tb,
      @NonNull TextView tvLuckyCardRules, @NonNull TextView tvLuckyCardRulesBody) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.ivBack = ivBack;
    this.ivTopText = ivTopText;
    this.ivTouchBg = ivTouchBg;
    this.llLuckyCardRules = llLuckyCardRules;
    this.tb = tb;
    this.tvLuckyCardRules = tvLuckyCardRules;
    this.tvLuckyCardRulesBody = tvLuckyCardRulesBody;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLuckyCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the root without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLuckyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_lucky_card, parent, false);
    // Attachment is done by hand after inflating with attachToRoot false, so parent must be
    // non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLuckyCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each step overwrites id before searching. On a break, the error path can then report exactly
    // which of the eight views was absent.
    missingId: {
      id = R.id.adView_container;
      RelativeLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_top_text;
      ImageView ivTopText = ViewBindings.findChildViewById(rootView, id);
      if (ivTopText == null) {
        break missingId;
      }

      id = R.id.iv_touch_bg;
      LimitBitmapSizeImageView ivTouchBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTouchBg == null) {
        break missingId;
      }

      id = R.id.ll_lucky_card_rules;
      LinearLayout llLuckyCardRules = ViewBindings.findChildViewById(rootView, id);
      if (llLuckyCardRules == null) {
        break missingId;
      }

      id = R.id.tb;
      // This is the AndroidX Toolbar, so the field cannot be passed where a platform
      // android.widget.Toolbar is expected.
      Toolbar tb = ViewBindings.findChildViewById(rootView, id);
      if (tb == null) {
        break missingId;
      }

      id = R.id.tv_lucky_card_rules;
      TextView tvLuckyCardRules = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyCardRules == null) {
        break missingId;
      }

      id = R.id.tv_lucky_card_rules_body;
      TextView tvLuckyCardRulesBody = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyCardRulesBody == null) {
        break missingId;
      }

      // Reached only after all eight lookups return non-null. The root cast assumes a
      // ConstraintLayout at the top of the layout.
      return new FragmentLuckyCardBinding((ConstraintLayout) rootView, adViewContainer, ivBack,
          ivTopText, ivTouchBg, llLuckyCardRules, tb, tvLuckyCardRules, tvLuckyCardRulesBody);
    }
    // If ivBack and ivTopText are both absent, the search stops at iv_back, and that is the only
    // name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
