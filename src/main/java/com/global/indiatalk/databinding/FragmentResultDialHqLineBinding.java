/*
 * Wraps the fragment_result_dial_hq_line layout and exposes its four required children as typed
 * fields under a RelativeLayout root. Both inflate overloads end in bind, which looks the children
 * up in a fixed order and either builds the binding or throws for the first absent id, so an
 * instance never holds a null view.
 */
package com.global.indiatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.indiatalk.R;

public final class FragmentResultDialHqLineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView confirmCallConfirmImageView;

  @NonNull
  public final TextView fragmentResultDialHqLineHqRateDes;

  @NonNull
  public final TextView fragmentResultDialHqLineOrdinaryRateDes;

  @NonNull
  public final LinearLayout fragmentResultDialHqLineRedialBtn;

  private FragmentResultDialHqLineBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView confirmCallConfirmImageView,
      @NonNull TextView fragmentResultDialHqLineHqRateDes,
      @NonNull TextView fragmentResultDialHqLineOrdinaryRateDes,
      @NonNull LinearLayout fragmentResultDialHqLineRedialBtn) {
    this.rootView = rootView;
    this.confirmCallConfirmImageView = confirmCallConfirmImageView;
    this.fragmentResultDialHqLineHqRateDes = fragmentResultDialHqLineHqRateDes;
    this.fragmentResultDialHqLineOrdinaryRateDes = fragmentResultDialHqLineOrdinaryRateDes;
    this.fragmentResultDialHqLineRedialBtn = fragmentResultDialHqLineRedialBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params derived from a
   * container.
   */
  @NonNull
  public static FragmentResultDialHqLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResultDialHqLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflation never attaches. A given parent only supplies
    // layout params, and attaching is the explicit addView below. A true attachToParent with a
    // null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.fragment_result_dial_hq_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResultDialHqLineBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Setting id before each lookup is what lets the code after the block name the missing view.
      // For example, if only the redial button is absent, id still holds
      // fragment_result_dial_hq_line_redial_btn when the break lands.
      id = R.id.confirm_call_confirm_imageView;
      ImageView confirmCallConfirmImageView = ViewBindings.findChildViewById(rootView, id);
      if (confirmCallConfirmImageView == null) {
        break missingId;
      }

      id = R.id.fragment_result_dial_hq_line_hq_rate_des;
      TextView fragmentResultDialHqLineHqRateDes = ViewBindings.findChildViewById(rootView, id);
      if (fragmentResultDialHqLineHqRateDes == null) {
        break missingId;
      }

      id = R.id.fragment_result_dial_hq_line_ordinary_rate_des;
      TextView fragmentResultDialHqLineOrdinaryRateDes = ViewBindings.findChildViewById(rootView, id);
      if (fragmentResultDialHqLineOrdinaryRateDes == null) {
        break missingId;
      }

      id = R.id.fragment_result_dial_hq_line_redial_btn;
      LinearLayout fragmentResultDialHqLineRedialBtn = ViewBindings.findChildViewById(rootView, id);
      if (fragmentResultDialHqLineRedialBtn == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new FragmentResultDialHqLineBinding((RelativeLayout) rootView,
          confirmCallConfirmImageView, fragmentResultDialHqLineHqRateDes,
          fragmentResultDialHqLineOrdinaryRateDes, fragmentResultDialHqLineRedialBtn);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // message names the view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
