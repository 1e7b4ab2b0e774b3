/*
 * Binds the contact-list dialog layout to its cancel icon, contact RecyclerView, no-contact text,
 * search field, search icon and root LinearLayout. Both inflate methods funnel into bind, which
 * looks up the five child views by ID in a fixed order and stops at the first one that is absent.
 * touchOutside is not looked up: it is the root itself, so it and getRoot() return the same
 * LinearLayout object, and listeners set on one act on both.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.indiatalk.R;

public final class DialogContactListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancelContactImageView;

  @NonNull
  public final RecyclerView contactList;

  @NonNull
  public final TextView noContact;

  @NonNull
  public final EditText searchContactEditText;

  @NonNull
  public final ImageView searchContactImageView;

  /**
   * The same object as rootView; bind takes it from the root rather than from a child lookup.
   */
  @NonNull
  public final LinearLayout touchOutside;

  /**
   * Private; only bind calls it, after every lookup has succeeded.
   */
  private DialogContactListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cancelContactImageView, @NonNull RecyclerView contactList,
      @NonNull TextView noContact, @NonNull EditText searchContactEditText,
      @NonNull ImageView searchContactImageView, @NonNull LinearLayout touchOutside) {
    this.rootView = rootView;
    this.cancelContactImageView = cancelContactImageView;
    this.contactList = contactList;
    this.noContact = noContact;
    this.searchContactEditText = searchContactEditText;
    this.searchContactImageView = searchContactImageView;
    this.touchOutside = touchOutside;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContactListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout parameters from a container, and the caller must add
    // it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here leaves attaching to the lines below; when attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_contact_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContactListBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.cancel_contact_imageView;
      // The generic lookup casts its result to the declared type, so an ID that belongs to a view
      // of another class throws ClassCastException instead of returning null.
      ImageView cancelContactImageView = ViewBindings.findChildViewById(rootView, id);
      if (cancelContactImageView == null) {
        break missingId;
      }

      id = R.id.contact_list;
      RecyclerView contactList = ViewBindings.findChildViewById(rootView, id);
      if (contactList == null) {
        break missingId;
      }

      id = R.id.no_contact;
      TextView noContact = ViewBindings.findChildViewById(rootView, id);
      if (noContact == null) {
        break missingId;
      }

      id = R.id.search_contact_editText;
      EditText searchContactEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchContactEditText == null) {
        break missingId;
      }

      id = R.id.search_contact_imageView;
      ImageView searchContactImageView = ViewBindings.findChildViewById(rootView, id);
      if (searchContactImageView == null) {
        break missingId;
      }

      // No lookup is needed; a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout touchOutside = (LinearLayout) rootView;

      return new DialogContactListBinding((LinearLayout) rootView, cancelContactImageView,
          contactList, noContact, searchContactEditText, searchContactImageView, touchOutside);
    }
    // id names only the first missing child; with the edit text absent, the message names
    // search_contact_editText even if the search icon after it is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
