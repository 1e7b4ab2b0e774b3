/*
 * Maps the fragment_contact_system layout to a FrameLayout root and seven required children, among
 * them a RecyclerView, a WaveSideBar and two TextViews. Callers either inflate, which builds the
 * tree and passes its root on, or call bind directly on a root they already have. bind resolves
 * each child by ID in a fixed order. On the first miss it throws a NullPointerException carrying
 * that view's resource name, so no binding is ever built with a missing reference.
 */
package com.global.indiatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.indiatalk.R;
import com.gjiazhe.wavesidebar.WaveSideBar;

public final class FragmentContactSystemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout adViewContainer;

  @NonNull
  public final RecyclerView contactList;

  @NonNull
  public final LinearLayout contactMainContainer;

  @NonNull
  public final ImageView ivContactBlank;

  @NonNull
  public final WaveSideBar sideBar;

  @NonNull
  public final TextView tvContactImportSystemContact;

  @NonNull
  public final TextView tvNoContacts;

  /**
   * Private; bind is its only caller and passes views that have already been null-checked.
   */
  private FragmentContactSystemBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout adViewContainer, @NonNull RecyclerView contactList,
      @NonNull LinearLayout contactMainContainer, @NonNull ImageView ivContactBlank,
      @NonNull WaveSideBar sideBar, @NonNull TextView tvContactImportSystemContact,
      @NonNull TextView tvNoContacts) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.contactList = contactList;
    this.contactMainContainer = contactMainContainer;
    this.ivContactBlank = ivContactBlank;
    this.sideBar = sideBar;
    this.tvContactImportSystemContact = tvContactImportSystemContact;
    this.tvNoContacts = tvNoContacts;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactSystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the layout root; parent, when given, still
    // supplies layout params for that root.
    View root = inflater.inflate(R.layout.fragment_contact_system, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here, before any
      // binding is made.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactSystemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so when a check breaks out it names the view that
    // failed; e.g. with tv_no_contacts alone absent, the first six lookups succeed, id ends as
    // R.id.tv_no_contacts, and the exception reports that resource.
    missingId: {
      id = R.id.adView_container;
      RelativeLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.contact_list;
      RecyclerView contactList = ViewBindings.findChildViewById(rootView, id);
      if (contactList == null) {
        break missingId;
      }

      id = R.id.contact_main_container;
      LinearLayout contactMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (contactMainContainer == null) {
        break missingId;
      }

      id = R.id.iv_contact_blank;
      ImageView ivContactBlank = ViewBindings.findChildViewById(rootView, id);
      if (ivContactBlank == null) {
        break missingId;
      }

      id = R.id.side_bar;
      WaveSideBar sideBar = ViewBindings.findChildViewById(rootView, id);
      if (sideBar == null) {
        break missingId;
      }

      id = R.id.tv_contact_import_system_contact;
      TextView tvContactImportSystemContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContactImportSystemContact == null) {
        break missingId;
      }

      id = R.id.tv_no_contacts;
      TextView tvNoContacts = ViewBindings.findChildViewById(rootView, id);
      if (tvNoContacts == null) {
        break missingId;
      }

      return new FragmentContactSystemBinding((FrameLayout) rootView, adViewContainer, contactList,
          contactMainContainer, ivContactBlank, sideBar, tvContactImportSystemContact, tvNoContacts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
