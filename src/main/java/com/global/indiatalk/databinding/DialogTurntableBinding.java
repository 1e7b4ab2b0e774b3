/*
 * Binds the dialog_turntable layout to typed fields, so callers reach its text button, two images
 * and stroked credit text without repeated lookups. Either inflate overload builds the view tree
 * and passes it to bind. bind looks up each child by id and stops at the first one that is absent;
 * otherwise it wraps the ConstraintLayout root and its children in an immutable holder.
 */
package com.global.indiatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.indiatalk.R;
import com.global.indiatalk.common.credit.ui.StrokeTextView;

public final class DialogTurntableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cvGotIt;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final StrokeTextView tvCredit;

  private DialogTurntableBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cvGotIt,
      @NonNull ImageView ivCoin, @NonNull ImageView ivResult, @NonNull StrokeTextView tvCredit) {
    this.rootView = rootView;
    this.cvGotIt = cvGotIt;
    this.ivCoin = ivCoin;
    this.ivResult = ivResult;
    this.tvCredit = tvCredit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTurntableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTurntableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, a non-null parent still supplies layout params to the root, and
    // the attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_turntable, parent, false);
    // When this is true, parent must be non-null, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTurntableBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the view that was missing. The
    // checks run in field order, and only the first absent view is reported.
    missingId: {
      id = R.id.cv_got_it;
      TextView cvGotIt = ViewBindings.findChildViewById(rootView, id);
      if (cvGotIt == null) {
        break missingId;
      }

      id = R.id.iv_coin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.iv_result;
      ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.tv_credit;
      StrokeTextView tvCredit = ViewBindings.findChildViewById(rootView, id);
      if (tvCredit == null) {
        break missingId;
      }

      return new DialogTurntableBinding((ConstraintLayout) rootView, cvGotIt, ivCoin, ivResult,
          tvCredit);
    }
    // If the coin image is missing, this gives the full resource name, of the form
    // package:id/iv_coin, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
