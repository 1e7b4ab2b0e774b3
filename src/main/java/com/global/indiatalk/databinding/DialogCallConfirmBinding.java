/*
 * Binds the dialog_call_confirm layout, a FrameLayout root holding a ViewFlipper and three
 * sub-layouts. Each sub-layout is found as a plain View and then passed to its own binding class,
 * so callers reach its children through nested binding objects rather than raw views. The inflate
 * methods delegate to bind, which throws naming the first id that is not found.
 */
package com.global.indiatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.indiatalk.R;

public final class DialogCallConfirmBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds a nested binding, not a view; its own getRoot gives the view found under include_info.
   */
  @NonNull
  public final ViewCallInfoConfirmBinding includeInfo;

  @NonNull
  public final ViewFlipper viewFlipper;

  @NonNull
  public final ViewCallVpnConfirmBinding viewStubErrorVpn;

  @NonNull
  public final LayoutDisplayCallerNumberBinding viewStubSelectDisplayCallerId;

  private DialogCallConfirmBinding(@NonNull FrameLayout rootView,
      @NonNull ViewCallInfoConfirmBinding includeInfo, @NonNull ViewFlipper viewFlipper,
      @NonNull ViewCallVpnConfirmBinding viewStubErrorVpn,
      @NonNull LayoutDisplayCallerNumberBinding viewStubSelectDisplayCallerId) {
    this.rootView = rootView;
    this.includeInfo = includeInfo;
    this.viewFlipper = viewFlipper;
    this.viewStubErrorVpn = viewStubErrorVpn;
    this.viewStubSelectDisplayCallerId = viewStubSelectDisplayCallerId;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCallConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCallConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_call_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCallConfirmBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.include_info;
      // Looked up as plain View because only the nested binding needs its concrete type.
      View includeInfo = ViewBindings.findChildViewById(rootView, id);
      if (includeInfo == null) {
        break missingId;
      }
      // The nested bind runs before view_flipper is looked up, so anything it throws ends this
      // method first.
      ViewCallInfoConfirmBinding binding_includeInfo = ViewCallInfoConfirmBinding.bind(includeInfo);

      id = R.id.view_flipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      id = R.id.view_stub_error_vpn;
      // This id must already resolve to a view in the tree when bind runs; a null result breaks
      // out just like a missing ordinary view.
      View viewStubErrorVpn = ViewBindings.findChildViewById(rootView, id);
      if (viewStubErrorVpn == null) {
        break missingId;
      }
      ViewCallVpnConfirmBinding binding_viewStubErrorVpn = ViewCallVpnConfirmBinding.bind(viewStubErrorVpn);

      id = R.id.view_stub_select_display_caller_id;
      View viewStubSelectDisplayCallerId = ViewBindings.findChildViewById(rootView, id);
      if (viewStubSelectDisplayCallerId == null) {
        break missingId;
      }
      // Each nested binding is built from the view found under its own id, so the three
      // sub-bindings never share a root.
      LayoutDisplayCallerNumberBinding binding_viewStubSelectDisplayCallerId = LayoutDisplayCallerNumberBinding.bind(viewStubSelectDisplayCallerId);

      // The root must be a FrameLayout, and the nested bindings, not their raw views, are stored
      // in the fields.
      return new DialogCallConfirmBinding((FrameLayout) rootView, binding_includeInfo, viewFlipper,
          binding_viewStubErrorVpn, binding_viewStubSelectDisplayCallerId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
