/*
 * Binds the item_fav_contact_list layout with the same field set as ItemContactListBinding: a
 * RelativeLayout root, an avatar, a flag, name and phone text views, and a detail-entrance image.
 * bind finds the five children by id in order; if any is absent, it throws a NullPointerException
 * naming the first missing one. llItemContact is the root view itself rather than a looked-up
 * child.
 */
package com.global.indiatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.indiatalk.R;

public final class ItemFavContactListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView contactAvatar;

  @NonNull
  public final ImageView contactFlag;

  @NonNull
  public final TextView contactName;

  @NonNull
  public final TextView contactPhone;

  @NonNull
  public final ImageView imgSysDetailEntrance;

  /**
   * The same object as rootView, so anything applied to it applies to the whole item.
   */
  @NonNull
  public final RelativeLayout llItemContact;

  private ItemFavContactListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView contactAvatar, @NonNull ImageView contactFlag,
      @NonNull TextView contactName, @NonNull TextView contactPhone,
      @NonNull ImageView imgSysDetailEntrance, @NonNull RelativeLayout llItemContact) {
    this.rootView = rootView;
    this.contactAvatar = contactAvatar;
    this.contactFlag = contactFlag;
    this.contactName = contactName;
    this.contactPhone = contactPhone;
    this.imgSysDetailEntrance = imgSysDetailEntrance;
    this.llItemContact = llItemContact;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavContactListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind receives the item's own root rather than the parent; attachToParent
    // true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_fav_contact_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavContactListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each search. If contact_flag is absent, the break leaves id on
    // contact_flag, and the name, phone and detail-entrance lookups are skipped.
    missingId: {
      id = R.id.contact_avatar;
      ImageView contactAvatar = ViewBindings.findChildViewById(rootView, id);
      if (contactAvatar == null) {
        break missingId;
      }

      id = R.id.contact_flag;
      ImageView contactFlag = ViewBindings.findChildViewById(rootView, id);
      if (contactFlag == null) {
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

      id = R.id.img_sys_detail_entrance;
      ImageView imgSysDetailEntrance = ViewBindings.findChildViewById(rootView, id);
      if (imgSysDetailEntrance == null) {
        break missingId;
      }

      // Assigned by casting the root, with no id lookup, so no missing-view check covers this
      // field.
      RelativeLayout llItemContact = (RelativeLayout) rootView;

      return new ItemFavContactListBinding((RelativeLayout) rootView, contactAvatar, contactFlag,
          contactName, contactPhone, imgSysDetailEntrance, llItemContact);
    }
    // Reached only through a break; the resource name of the remaining id goes into the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
