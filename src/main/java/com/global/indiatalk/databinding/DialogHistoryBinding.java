/*
 * Holds the views of the dialog_history layout: a CardView, a coin image and two text views under
 * a ConstraintLayout root. bind finds the four children by id one after another and stops at the
 * first absent one, turning its id into a resource name for the exception message. The inflate
 * overloads just create the tree and delegate to bind.
 */
package com.global.indiatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.indiatalk.R;

public final class DialogHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvGotIt;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final TextView tvCredit;

  @NonNull
  public final TextView tvName;

  private DialogHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvGotIt,
      @NonNull ImageView ivCoin, @NonNull TextView tvCredit, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cvGotIt = cvGotIt;
    this.ivCoin = ivCoin;
    this.tvCredit = tvCredit;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the inflated root itself rather than the parent,
    // which bind needs.
    View root = inflater.inflate(R.layout.dialog_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before checking it, which keeps the error message accurate. For
    // example, with cv_got_it and iv_coin present but tv_credit absent, the break leaves id equal
    // to tv_credit and tv_name is never searched.
    missingId: {
      id = R.id.cv_got_it;
      CardView cvGotIt = ViewBindings.findChildViewById(rootView, id);
      if (cvGotIt == null) {
        break missingId;
      }

      id = R.id.iv_coin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.tv_credit;
      TextView tvCredit = ViewBindings.findChildViewById(rootView, id);
      if (tvCredit == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // All four children are non-null here, matching the @NonNull fields. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new DialogHistoryBinding((ConstraintLayout) rootView, cvGotIt, ivCoin, tvCredit,
          tvName);
    }
    // getResourceName turns the numeric id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
