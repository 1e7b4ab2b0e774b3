/*
 * Binds the activity_contact_detail layout to typed fields. The inflate overloads inflate the
 * layout and delegate to bind. bind looks up thirteen required children by id, in declaration
 * order, and stops at the first absent one with a NullPointerException naming it. When all are
 * found, it casts the root to LinearLayout and passes every view to the private constructor.
 */
package com.global.indiatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.indiatalk.R;
import com.global.indiatalk.base.widget.RtlImageView;

/**
 * All fields are final and non-null once constructed; a binding stays tied to the single view tree
 * it was bound from.
 */
public final class ActivityContactDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView callContact;

  @NonNull
  public final RtlImageView closeContactDetail;

  @NonNull
  public final ImageView contactAvatar;

  @NonNull
  public final TextView contactName;

  @NonNull
  public final TextView contactPhone;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final ImageView ivContactMenu;

  @NonNull
  public final ImageView ivContactStar;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final ImageView ivInvite;

  @NonNull
  public final LinearLayout regionInfo;

  @NonNull
  public final TextView regionIsdCode;

  @NonNull
  public final TextView tvContactTittle;

  /**
   * Private, so instances come only from bind, after every lookup has passed its null check.
   */
  private ActivityContactDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView callContact, @NonNull RtlImageView closeContactDetail,
      @NonNull ImageView contactAvatar, @NonNull TextView contactName,
      @NonNull TextView contactPhone, @NonNull View dividerLine, @NonNull ImageView ivContactMenu,
      @NonNull ImageView ivContactStar, @NonNull ImageView ivFlag, @NonNull ImageView ivInvite,
      @NonNull LinearLayout regionInfo, @NonNull TextView regionIsdCode,
      @NonNull TextView tvContactTittle) {
    this.rootView = rootView;
    this.callContact = callContact;
    this.closeContactDetail = closeContactDetail;
    this.contactAvatar = contactAvatar;
    this.contactName = contactName;
    this.contactPhone = contactPhone;
    this.dividerLine = dividerLine;
    this.ivContactMenu = ivContactMenu;
    this.ivContactStar = ivContactStar;
    this.ivFlag = ivFlag;
    this.ivInvite = ivInvite;
    this.regionInfo = regionInfo;
    this.regionIsdCode = regionIsdCode;
    this.tvContactTittle = tvContactTittle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the root is neither attached nor given
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout params. addView then attaches
    // the root when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_contact_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.call_contact;
      // findChildViewById searches below rootView and returns whatever view carries the id, cast
      // to the declared type. A view of another class throws ClassCastException here.
      ImageView callContact = ViewBindings.findChildViewById(rootView, id);
      if (callContact == null) {
        break missingId;
      }

      id = R.id.close_contact_detail;
      // The result is cast to RtlImageView, so the layout must declare that exact widget class (or
      // a subclass) under this id.
      RtlImageView closeContactDetail = ViewBindings.findChildViewById(rootView, id);
      if (closeContactDetail == null) {
        break missingId;
      }

      id = R.id.contact_avatar;
      ImageView contactAvatar = ViewBindings.findChildViewById(rootView, id);
      if (contactAvatar == null) {
        break missingId;
      }

      id = R.id.contact_name;
      TextView contactName = ViewBindings.findChildViewById(rootView, id);
      if (contactName == null) {
        break missingId;
      }

      id = R.id.contact_phone;
      TextView contactPhone = ViewBindings.findChildViewById(rootView, id);
      if (contactPhone == null) {
        break missingId;
      }

      id = R.id.divider_line;
      // Declared as plain View, so this lookup accepts any widget class under divider_line; only
      // its absence fails.
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.iv_contact_menu;
      ImageView ivContactMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivContactMenu == null) {
        break missingId;
      }

      id = R.id.iv_contact_star;
      ImageView ivContactStar = ViewBindings.findChildViewById(rootView, id);
      if (ivContactStar == null) {
        break missingId;
      }

      id = R.id.iv_flag;
      ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.iv_invite;
      ImageView ivInvite = ViewBindings.findChildViewById(rootView, id);
      if (ivInvite == null) {
        break missingId;
      }

      id = R.id.region_info;
      LinearLayout regionInfo = ViewBindings.findChildViewById(rootView, id);
      if (regionInfo == null) {
        break missingId;
      }

      id = R.id.region_isd_code;
      TextView regionIsdCode = ViewBindings.findChildViewById(rootView, id);
      if (regionIsdCode == null) {
        break missingId;
      }

      id = R.id.tv_contact_tittle;
      TextView tvContactTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvContactTittle == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, after all thirteen lookups, so a missing child is
      // reported before a wrong root type would be.
      return new ActivityContactDetailBinding((LinearLayout) rootView, callContact,
          closeContactDetail, contactAvatar, contactName, contactPhone, dividerLine, ivContactMenu,
          ivContactStar, ivFlag, ivInvite, regionInfo, regionIsdCode, tvContactTittle);
    }
    // For example, when contact_phone is absent, the four earlier lookups pass, id stays
    // R.id.contact_phone, and getResourceName turns it into its package:id/contact_phone form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
