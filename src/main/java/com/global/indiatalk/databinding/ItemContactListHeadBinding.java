/*
 * Binds the item_contact_list_head layout, whose LinearLayout root holds the same contact views as
 * a plain row, plus an index text view and an inner ll_item_contact container. inflate produces
 * the root and calls bind, which finds all seven children by id in order and only then builds the
 * binding. If any child is absent, bind throws a NullPointerException naming the first missing id.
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

public final class ItemContactListHeadBinding implements ViewBinding {
  /**
   * The outer LinearLayout returned by getRoot, a different object from llItemContact in this
   * layout.
   */
  @NonNull
  private final LinearLayout rootView;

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
   * Found by id as a child, unlike the row bindings where this field is the root; here it is a
   * different object from rootView.
   */
  @NonNull
  public final LinearLayout llItemContact;

  /**
   * The only field this head binding has beyond the contact row fields of ItemContactListBinding
   * and ItemFavContactListBinding.
   */
  @NonNull
  public final TextView tvContactIndex;

  private ItemContactListHeadBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView contactAvatar, @NonNull ImageView contactFlag,
      @NonNull TextView contactName, @NonNull TextView contactPhone,
      @NonNull ImageView imgSysDetailEntrance, @NonNull LinearLayout llItemContact,
      @NonNull TextView tvContactIndex) {
    this.rootView = rootView;
    this.contactAvatar = contactAvatar;
    this.contactFlag = contactFlag;
    this.contactName = contactName;
    this.contactPhone = contactPhone;
    this.imgSysDetailEntrance = imgSysDetailEntrance;
    this.llItemContact = llItemContact;
    this.tvContactIndex = tvContactIndex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactListHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactListHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so root is the layout's own LinearLayout for bind; the parent only lends
    // layout params unless attachToParent adds it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_contact_list_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactListHeadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run from contact_avatar to tv_contact_index, with id updated first each time. If
    // ll_item_contact is missing, the message names ll_item_contact and tv_contact_index is never
    // searched.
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

      id = R.id.ll_item_contact;
      LinearLayout llItemContact = ViewBindings.findChildViewById(rootView, id);
      if (llItemContact == null) {
        break missingId;
      }

      id = R.id.tv_contact_index;
      TextView tvContactIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvContactIndex == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws a ClassCastException.
      return new ItemContactListHeadBinding((LinearLayout) rootView, contactAvatar, contactFlag,
          contactName, contactPhone, imgSysDetailEntrance, llItemContact, tvContactIndex);
    }
    // Only a break reaches here; id still holds the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
