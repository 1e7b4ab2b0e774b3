/*
 * Binds the add-contact layout R.layout.activity_add_new_contact to fifteen typed view fields
 * under a LinearLayout root. Each inflate overload ends in bind, which looks up each id below the
 * root in a fixed order, stops at the first one it cannot find, and otherwise passes all of them
 * to the private constructor. Only bind calls that constructor, so every public field of a
 * returned binding is non-null. The fields are final, so a binding stays tied to the one tree it
 * was made from, and inflating again yields a new, separate binding.
 */
package com.global.indiatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.indiatalk.R;
import com.global.indiatalk.base.widget.RtlImageView;

public final class ActivityAddNewContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as RtlImageView, so bind accepts only that class or a subclass at close_add_new_contact;
   * any other view type there fails the cast.
   */
  @NonNull
  public final RtlImageView closeAddNewContact;

  /**
   * Held as plain View, so any view type at divider_line_1 satisfies bind; only its presence is
   * checked.
   */
  @NonNull
  public final View dividerLine1;

  @NonNull
  public final View dividerLine2;

  @NonNull
  public final EditText editContactName;

  @NonNull
  public final ImageView editProfileAvatar;

  @NonNull
  public final TextView finish;

  @NonNull
  public final ImageView goToSystem;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final ImageView ivRegionMore;

  @NonNull
  public final TextView nameErrorHint;

  @NonNull
  public final TextView phoneErrorHint;

  @NonNull
  public final EditText phoneNumber;

  @NonNull
  public final TextView regionName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  private ActivityAddNewContactBinding(@NonNull LinearLayout rootView,
      @NonNull RtlImageView closeAddNewContact, @NonNull View dividerLine1,
      @NonNull View dividerLine2, @NonNull EditText editContactName,
      @NonNull ImageView editProfileAvatar, @NonNull TextView finish,
      @NonNull ImageView goToSystem, @NonNull ImageView ivFlag, @NonNull ImageView ivRegionMore,
      @NonNull TextView nameErrorHint, @NonNull TextView phoneErrorHint,
      @NonNull EditText phoneNumber, @NonNull TextView regionName, @NonNull TextView tvName,
      @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.closeAddNewContact = closeAddNewContact;
    this.dividerLine1 = dividerLine1;
    this.dividerLine2 = dividerLine2;
    this.editContactName = editContactName;
    this.editProfileAvatar = editProfileAvatar;
    this.finish = finish;
    this.goToSystem = goToSystem;
    this.ivFlag = ivFlag;
    this.ivRegionMore = ivRegionMore;
    this.nameErrorHint = nameErrorHint;
    this.phoneErrorHint = phoneErrorHint;
    this.phoneNumber = phoneNumber;
    this.regionName = regionName;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddNewContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller must put getRoot() into a
    // window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddNewContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's LayoutParams; the attaching is left to
    // addView below.
    View root = inflater.inflate(R.layout.activity_add_new_contact, parent, false);
    // A null parent with attachToParent true fails here with a NullPointerException from addView,
    // before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddNewContactBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each of the fifteen checks breaks to the throw on null. A view that is found but has the
    // wrong class does not break; it throws ClassCastException at its assignment, because
    // findChildViewById's generic result is cast to the declared local type.
    missingId: {
      id = R.id.close_add_new_contact;
      RtlImageView closeAddNewContact = ViewBindings.findChildViewById(rootView, id);
      if (closeAddNewContact == null) {
        break missingId;
      }

      id = R.id.divider_line_1;
      View dividerLine1 = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine1 == null) {
        break missingId;
      }

      id = R.id.divider_line_2;
      View dividerLine2 = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine2 == null) {
        break missingId;
      }

      id = R.id.edit_contact_name;
      EditText editContactName = ViewBindings.findChildViewById(rootView, id);
      if (editContactName == null) {
        break missingId;
      }

      id = R.id.edit_profile_avatar;
      ImageView editProfileAvatar = ViewBindings.findChildViewById(rootView, id);
      if (editProfileAvatar == null) {
        break missingId;
      }

      id = R.id.finish;
      TextView finish = ViewBindings.findChildViewById(rootView, id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.go_to_system;
      ImageView goToSystem = ViewBindings.findChildViewById(rootView, id);
      if (goToSystem == null) {
        break missingId;
      }

      id = R.id.iv_flag;
      ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.iv_region_more;
      ImageView ivRegionMore = ViewBindings.findChildViewById(rootView, id);
      if (ivRegionMore == null) {
        break missingId;
      }

      id = R.id.name_error_hint;
      TextView nameErrorHint = ViewBindings.findChildViewById(rootView, id);
      if (nameErrorHint == null) {
        break missingId;
      }

      id = R.id.phone_error_hint;
      TextView phoneErrorHint = ViewBindings.findChildViewById(rootView, id);
      if (phoneErrorHint == null) {
        break missingId;
      }

      id = R.id.phone_number;
      EditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.region_name;
      TextView regionName = ViewBindings.findChildViewById(rootView, id);
      if (regionName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the root is cast to LinearLayout only
      // here, so a wrong root type surfaces after the children have already been found.
      return new ActivityAddNewContactBinding((LinearLayout) rootView, closeAddNewContact,
          dividerLine1, dividerLine2, editContactName, editProfileAvatar, finish, goToSystem,
          ivFlag, ivRegionMore, nameErrorHint, phoneErrorHint, phoneNumber, regionName, tvName,
          tvPhone);
    }
    // id holds whichever lookup broke out. For example, if phone_number is absent the message ends
    // in :id/phone_number, even when tv_name and tv_phone, which are checked later, are absent
    // too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
