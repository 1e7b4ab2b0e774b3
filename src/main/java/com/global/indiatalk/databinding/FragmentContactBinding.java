/*
 * Binds the fragment_contact layout, whose root must be a RelativeLayout, to a ViewPager, a
 * TabLayout and an ImageView held in final fields. Inflation goes through bind, which checks the
 * three children in a fixed order and reports only the first missing one by resource name.
 */
package com.global.indiatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.global.indiatalk.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentContactBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager ccontactViewpager;

  @NonNull
  public final TabLayout contactTablayout;

  @NonNull
  public final ImageView ivContactFloatBtn;

  private FragmentContactBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPager ccontactViewpager, @NonNull TabLayout contactTablayout,
      @NonNull ImageView ivContactFloatBtn) {
    this.rootView = rootView;
    this.ccontactViewpager = ccontactViewpager;
    this.contactTablayout = contactTablayout;
    this.ivContactFloatBtn = ivContactFloatBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; it is attached below, after inflation, and only
    // on request.
    View root = inflater.inflate(R.layout.fragment_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and reaches the throw with id still set
    // to the failed lookup; e.g. if contact_tablayout is absent, the ViewPager is found first, id
    // becomes R.id.contact_tablayout, and that name is reported while iv_contact_float_btn is
    // never looked up.
    missingId: {
      id = R.id.ccontact_viewpager;
      ViewPager ccontactViewpager = ViewBindings.findChildViewById(rootView, id);
      if (ccontactViewpager == null) {
        break missingId;
      }

      id = R.id.contact_tablayout;
      TabLayout contactTablayout = ViewBindings.findChildViewById(rootView, id);
      if (contactTablayout == null) {
        break missingId;
      }

      id = R.id.iv_contact_float_btn;
      ImageView ivContactFloatBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivContactFloatBtn == null) {
        break missingId;
      }

      return new FragmentContactBinding((RelativeLayout) rootView, ccontactViewpager,
          contactTablayout, ivContactFloatBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
