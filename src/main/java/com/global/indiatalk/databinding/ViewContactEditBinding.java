/*
 * Binds the contact edit layout, a LinearLayout whose children include a number input, a region
 * code view and an add-to-contacts button with its icon. inflate builds the layout and passes it
 * to bind. bind looks up each child by id and throws if any of them is missing.
 */
package com.global.indiatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.indiatalk.R;
import com.global.indiatalk.call.widget.DialRegionView;

public final class ViewContactEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addToContactsBtn;

  @NonNull
  public final ImageView addToContactsBtnIcon;

  @NonNull
  public final EditText etNumberInputView;

  /**
   * Refers to the same view as rootView; bind assigns the root here rather than searching for it
   * by id.
   */
  @NonNull
  public final LinearLayout inflatedStart;

  @NonNull
  public final DialRegionView regionCodeView;

  private ViewContactEditBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addToContactsBtn, @NonNull ImageView addToContactsBtnIcon,
      @NonNull EditText etNumberInputView, @NonNull LinearLayout inflatedStart,
      @NonNull DialRegionView regionCodeView) {
    this.rootView = rootView;
    this.addToContactsBtn = addToContactsBtn;
    this.addToContactsBtnIcon = addToContactsBtnIcon;
    this.etNumberInputView = etNumberInputView;
    this.inflatedStart = inflatedStart;
    this.regionCodeView = regionCodeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewContactEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewContactEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment happens below so that bind gets the
    // LinearLayout root itself.
    View root = inflater.inflate(R.layout.view_contact_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewContactEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookups run in field order and stop at the first null. With add_to_contacts_btn present but
    // its icon absent, id ends as add_to_contacts_btn_icon and the later lookups are skipped.
    missingId: {
      id = R.id.add_to_contacts_btn;
      LinearLayout addToContactsBtn = ViewBindings.findChildViewById(rootView, id);
      if (addToContactsBtn == null) {
        break missingId;
      }

      id = R.id.add_to_contacts_btn_icon;
      ImageView addToContactsBtnIcon = ViewBindings.findChildViewById(rootView, id);
      if (addToContactsBtnIcon == null) {
        break missingId;
      }

      id = R.id.et_number_input_view;
      EditText etNumberInputView = ViewBindings.findChildViewById(rootView, id);
      if (etNumberInputView == null) {
        break missingId;
      }

      // Needs no null check because rootView is non-null. The cast throws ClassCastException if
      // the root is not a LinearLayout, and this happens before region_code_view is looked up.
      LinearLayout inflatedStart = (LinearLayout) rootView;

      id = R.id.region_code_view;
      DialRegionView regionCodeView = ViewBindings.findChildViewById(rootView, id);
      if (regionCodeView == null) {
        break missingId;
      }

      return new ViewContactEditBinding((LinearLayout) rootView, addToContactsBtn,
          addToContactsBtnIcon, etNumberInputView, inflatedStart, regionCodeView);
    }
    // Reached only through a break, so id names the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
