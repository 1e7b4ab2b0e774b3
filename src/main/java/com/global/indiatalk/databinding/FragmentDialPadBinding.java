/*
 * Binds the fragment_dial_pad layout: a LinearLayout root and seven children, three of them dial
 * widget classes from com.global.indiatalk.call.widget, each kept in a final public field. inflate
 * builds the view tree and hands its root to bind. bind looks every child up by id and constructs
 * the binding only when all seven are found; otherwise it throws an exception naming the first
 * missing id.
 */
package com.global.indiatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.indiatalk.R;
import com.global.indiatalk.call.widget.DialNumberInputView;
import com.global.indiatalk.call.widget.DialPadView;
import com.global.indiatalk.call.widget.DialRegionView;

public final class FragmentDialPadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addToContactsBtn;

  @NonNull
  public final ImageView addToContactsBtnIcon;

  @NonNull
  public final DialPadView callDialPadView;

  @NonNull
  public final View dialPadDivider;

  @NonNull
  public final LinearLayout enterCallLinearLayout;

  @NonNull
  public final DialNumberInputView numberInputView;

  @NonNull
  public final DialRegionView regionCodeView;

  private FragmentDialPadBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addToContactsBtn, @NonNull ImageView addToContactsBtnIcon,
      @NonNull DialPadView callDialPadView, @NonNull View dialPadDivider,
      @NonNull LinearLayout enterCallLinearLayout, @NonNull DialNumberInputView numberInputView,
      @NonNull DialRegionView regionCodeView) {
    // Every reference is assigned once here and never changes, so the binding always points at the
    // views of the tree it was built from.
    this.rootView = rootView;
    this.addToContactsBtn = addToContactsBtn;
    this.addToContactsBtnIcon = addToContactsBtnIcon;
    this.callDialPadView = callDialPadView;
    this.dialPadDivider = dialPadDivider;
    this.enterCallLinearLayout = enterCallLinearLayout;
    this.numberInputView = numberInputView;
    this.regionCodeView = regionCodeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialPadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params that suit parent,
    // while the returned view stays the layout root that bind expects. Attaching happens on the
    // next lines and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dial_pad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialPadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a null lookup, break jumps past the return with id still holding the id that failed, so
    // the code after this block knows which view to name.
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

      id = R.id.call_dial_pad_view;
      // The found view is cast to DialPadView at this assignment. The view under this id must be
      // that class or a subclass; any other class throws ClassCastException.
      DialPadView callDialPadView = ViewBindings.findChildViewById(rootView, id);
      if (callDialPadView == null) {
        break missingId;
      }

      id = R.id.dial_pad_divider;
      View dialPadDivider = ViewBindings.findChildViewById(rootView, id);
      if (dialPadDivider == null) {
        break missingId;
      }

      id = R.id.enter_call_linearLayout;
      LinearLayout enterCallLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (enterCallLinearLayout == null) {
        break missingId;
      }

      id = R.id.number_input_view;
      DialNumberInputView numberInputView = ViewBindings.findChildViewById(rootView, id);
      if (numberInputView == null) {
        break missingId;
      }

      id = R.id.region_code_view;
      DialRegionView regionCodeView = ViewBindings.findChildViewById(rootView, id);
      if (regionCodeView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so bind needs a top view of that type.
      return new FragmentDialPadBinding((LinearLayout) rootView, addToContactsBtn,
          addToContactsBtnIcon, callDialPadView, dialPadDivider, enterCallLinearLayout,
          numberInputView, regionCodeView);
    }
    // Only the first missing view is named. The lookups stop at the first null, so any later
    // absent views go unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
