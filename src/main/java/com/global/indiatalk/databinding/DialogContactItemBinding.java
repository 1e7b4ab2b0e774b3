/*
 * Wraps a contact-row layout whose root is a LinearLayout and keeps direct references to its flag
 * image, name text and phone text. Both inflate methods end in bind, and bind can also be called
 * on a view tree inflated elsewhere. bind looks up each child by ID once, so callers read the
 * public fields instead of searching the tree again. A missing child stops construction with an
 * exception, so every field of a returned instance is non-null.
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

public final class DialogContactItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView contactFlag;

  @NonNull
  public final TextView contactName;

  @NonNull
  public final TextView contactPhone;

  /**
   * Private, so bind is the only way to get an instance, and it passes only views it has already
   * found.
   */
  private DialogContactItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView contactFlag, @NonNull TextView contactName,
      @NonNull TextView contactPhone) {
    this.rootView = rootView;
    this.contactFlag = contactFlag;
    this.contactName = contactName;
    this.contactPhone = contactPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContactItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the parent only supplies layout parameters;
    // attaching happens in the next lines, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_contact_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContactItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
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

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogContactItemBinding((LinearLayout) rootView, contactFlag, contactName,
          contactPhone);
    }
    // The label jumps here with id still holding the ID that was not found, e.g. contact_name when
    // the flag exists but the name does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
