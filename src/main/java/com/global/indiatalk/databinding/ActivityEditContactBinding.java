/*
 * Binds the activity_edit_contact layout to typed fields, three of them editable text inputs.
 * inflate inflates the layout and hands the root to bind. bind resolves ten required children by
 * id in a fixed order and throws NullPointerException naming the first one missing. It casts the
 * root to RelativeLayout only once every child is found.
 */
package com.global.indiatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.indiatalk.R;

/**
 * Holds final, non-null references set only through the private constructor, after bind has
 * checked every view.
 */
public final class ActivityEditContactBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as EditText, so the layout must put an EditText (or a subclass) under
   * edit_contact_name; the same holds for phoneNumber and regionIsdCode.
   */
  @NonNull
  public final EditText editContactName;

  @NonNull
  public final TextView finish;

  @NonNull
  public final ImageView flag;

  @NonNull
  public final TextView nameErrorHint;

  @NonNull
  public final TextView phoneErrorHint;

  @NonNull
  public final EditText phoneNumber;

  @NonNull
  public final LinearLayout regionCodeInfo;

  @NonNull
  public final LinearLayout regionInfo;

  @NonNull
  public final EditText regionIsdCode;

  @NonNull
  public final TextView regionName;

  private ActivityEditContactBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText editContactName, @NonNull TextView finish, @NonNull ImageView flag,
      @NonNull TextView nameErrorHint, @NonNull TextView phoneErrorHint,
      @NonNull EditText phoneNumber, @NonNull LinearLayout regionCodeInfo,
      @NonNull LinearLayout regionInfo, @NonNull EditText regionIsdCode,
      @NonNull TextView regionName) {
    this.rootView = rootView;
    this.editContactName = editContactName;
    this.finish = finish;
    this.flag = flag;
    this.nameErrorHint = nameErrorHint;
    this.phoneErrorHint = phoneErrorHint;
    this.phoneNumber = phoneNumber;
    this.regionCodeInfo = regionCodeInfo;
    this.regionInfo = regionInfo;
    this.regionIsdCode = regionIsdCode;
    this.regionName = regionName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true the root is added
    // with addView, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_edit_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditContactBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.edit_contact_name;
      // findChildViewById searches the views under rootView; a view with this id but another class
      // fails with ClassCastException rather than the missing-view exception.
      EditText editContactName = ViewBindings.findChildViewById(rootView, id);
      if (editContactName == null) {
        break missingId;
      }

      id = R.id.finish;
      TextView finish = ViewBindings.findChildViewById(rootView, id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.flag;
      ImageView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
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

      id = R.id.region_code_info;
      LinearLayout regionCodeInfo = ViewBindings.findChildViewById(rootView, id);
      if (regionCodeInfo == null) {
        break missingId;
      }

      id = R.id.region_info;
      LinearLayout regionInfo = ViewBindings.findChildViewById(rootView, id);
      if (regionInfo == null) {
        break missingId;
      }

      // In this layout region_isd_code must be an EditText, because the result is cast to that
      // type.
      id = R.id.region_isd_code;
      EditText regionIsdCode = ViewBindings.findChildViewById(rootView, id);
      if (regionIsdCode == null) {
        break missingId;
      }

      id = R.id.region_name;
      TextView regionName = ViewBindings.findChildViewById(rootView, id);
      if (regionName == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ActivityEditContactBinding((RelativeLayout) rootView, editContactName, finish,
          flag, nameErrorHint, phoneErrorHint, phoneNumber, regionCodeInfo, regionInfo,
          regionIsdCode, regionName);
    }
    // For example, if phone_error_hint is absent, the four earlier lookups pass, id holds
    // R.id.phone_error_hint, and the message ends with that id's package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
