/*
 * Holds typed references to the views of the promo-code layout, so callers reach them without
 * repeated id lookups. Either inflate overload builds the view tree and hands its root to bind.
 * bind can also be called on a root that was inflated elsewhere. It looks up each of the ten
 * required children by id and builds the holder through the private constructor. A missing child
 * stops binding with an exception that names the id, so a finished holder never carries a null
 * view.
 */
package com.global.indiatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.indiatalk.R;

/**
 * Instances come only from bind, because the constructor is private, and every field is final, so
 * a holder always reflects the single view tree it was built from.
 */
public final class ActivityPromoCodeBinding implements ViewBinding {
  /**
   * Root of the bound tree; it is kept private and exposed through getRoot with its concrete
   * RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout applyPromoRelativeLayout;

  @NonNull
  public final TextView applyPromoTextView;

  @NonNull
  public final TextView codePromoCodeTextView;

  @NonNull
  public final RelativeLayout copyPromoCodeRelativeLayout;

  @NonNull
  public final EditText enterPromoCodeEditText;

  @NonNull
  public final LinearLayout enterPromoCodeLinearLayout;

  @NonNull
  public final LinearLayout headPromoCodeLinearLayout;

  @NonNull
  public final RelativeLayout invitePromoCodeRelativeLayout;

  @NonNull
  public final RelativeLayout scrollPromoCodeRelativeLayout;

  @NonNull
  public final TextView tvInviteInfo;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of the arguments is
   * null.
   */
  private ActivityPromoCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout applyPromoRelativeLayout, @NonNull TextView applyPromoTextView,
      @NonNull TextView codePromoCodeTextView, @NonNull RelativeLayout copyPromoCodeRelativeLayout,
      @NonNull EditText enterPromoCodeEditText, @NonNull LinearLayout enterPromoCodeLinearLayout,
      @NonNull LinearLayout headPromoCodeLinearLayout,
      @NonNull RelativeLayout invitePromoCodeRelativeLayout,
      @NonNull RelativeLayout scrollPromoCodeRelativeLayout, @NonNull TextView tvInviteInfo) {
    this.rootView = rootView;
    this.applyPromoRelativeLayout = applyPromoRelativeLayout;
    this.applyPromoTextView = applyPromoTextView;
    this.codePromoCodeTextView = codePromoCodeTextView;
    this.copyPromoCodeRelativeLayout = copyPromoCodeRelativeLayout;
    this.enterPromoCodeEditText = enterPromoCodeEditText;
    this.enterPromoCodeLinearLayout = enterPromoCodeLinearLayout;
    this.headPromoCodeLinearLayout = headPromoCodeLinearLayout;
    this.invitePromoCodeRelativeLayout = invitePromoCodeRelativeLayout;
    this.scrollPromoCodeRelativeLayout = scrollPromoCodeRelativeLayout;
    this.tvInviteInfo = tvInviteInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent: the root gets no layout params from a parent and stays
   * detached.
   */
  @NonNull
  public static ActivityPromoCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to LayoutInflater with attach set to false, so the root's layout params
   * are built for that parent without adding it. The view is added afterwards only when
   * attachToParent is true, and in that case parent must not be null or addView throws.
   */
  @NonNull
  public static ActivityPromoCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_promo_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the required ids in a fixed order and stores each id in id before its lookup, so a break
   * out of the labelled block leaves id at the first view not found.
   * ViewBindings.findChildViewById searches the root's descendants, not the root itself. On
   * success the root is cast to RelativeLayout, so a root of any other type throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityPromoCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.apply_promo_relativeLayout;
      RelativeLayout applyPromoRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (applyPromoRelativeLayout == null) {
        break missingId;
      }

      id = R.id.apply_promo_textView;
      TextView applyPromoTextView = ViewBindings.findChildViewById(rootView, id);
      if (applyPromoTextView == null) {
        break missingId;
      }

      id = R.id.code_promo_code_textView;
      TextView codePromoCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (codePromoCodeTextView == null) {
        break missingId;
      }

      id = R.id.copy_promo_code_relativeLayout;
      RelativeLayout copyPromoCodeRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (copyPromoCodeRelativeLayout == null) {
        break missingId;
      }

      id = R.id.enter_promo_code_editText;
      EditText enterPromoCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (enterPromoCodeEditText == null) {
        break missingId;
      }

      id = R.id.enter_promo_code_linearLayout;
      LinearLayout enterPromoCodeLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (enterPromoCodeLinearLayout == null) {
        break missingId;
      }

      id = R.id.head_promo_code_linearLayout;
      LinearLayout headPromoCodeLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (headPromoCodeLinearLayout == null) {
        break missingId;
      }

      id = R.id.invite_promo_code_relativeLayout;
      RelativeLayout invitePromoCodeRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (invitePromoCodeRelativeLayout == null) {
        break missingId;
      }

      id = R.id.scroll_promo_code_relativeLayout;
      RelativeLayout scrollPromoCodeRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollPromoCodeRelativeLayout == null) {
        break missingId;
      }

      id = R.id.tv_invite_info;
      TextView tvInviteInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteInfo == null) {
        break missingId;
      }

      return new ActivityPromoCodeBinding((RelativeLayout) rootView, applyPromoRelativeLayout,
          applyPromoTextView, codePromoCodeTextView, copyPromoCodeRelativeLayout,
          enterPromoCodeEditText, enterPromoCodeLinearLayout, headPromoCodeLinearLayout,
          invitePromoCodeRelativeLayout, scrollPromoCodeRelativeLayout, tvInviteInfo);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message shows
    // which layout entry is absent; if only the last lookup fails, for example, the text ends in
    // id/tv_invite_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
