/*
 * Binds the record layout to typed fields. The layout has a LinearLayout root with a search box
 * and its search and cancel images, two empty-state LinearLayouts, a LoadingLayout and a
 * RecyclerView. Both inflate overloads end in bind, which resolves the seven children by id in a
 * fixed order. A holder is returned only when every child exists. Otherwise bind throws a
 * NullPointerException naming the first absent id, so a caller never sees a partly filled holder.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.indiatalk.R;
import com.global.indiatalk.common.ui.widget.LoadingLayout;

public final class FragmentRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancelRecordImageView;

  /**
   * noRecordMissLinearLayout and noRecordRecordLinearLayout are two distinct views. Both are
   * required, so removing either from the layout makes bind throw.
   */
  @NonNull
  public final LinearLayout noRecordMissLinearLayout;

  @NonNull
  public final LinearLayout noRecordRecordLinearLayout;

  @NonNull
  public final LoadingLayout recordLoadingView;

  @NonNull
  public final RecyclerView recordRecordRecyclerView;

  @NonNull
  public final EditText searchRecordEditText;

  @NonNull
  public final ImageView searchRecordImageView;

  private FragmentRecordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cancelRecordImageView, @NonNull LinearLayout noRecordMissLinearLayout,
      @NonNull LinearLayout noRecordRecordLinearLayout, @NonNull LoadingLayout recordLoadingView,
      @NonNull RecyclerView recordRecordRecyclerView, @NonNull EditText searchRecordEditText,
      @NonNull ImageView searchRecordImageView) {
    this.rootView = rootView;
    this.cancelRecordImageView = cancelRecordImageView;
    this.noRecordMissLinearLayout = noRecordMissLinearLayout;
    this.noRecordRecordLinearLayout = noRecordRecordLinearLayout;
    this.recordLoadingView = recordLoadingView;
    this.recordRecordRecyclerView = recordRecordRecyclerView;
    this.searchRecordEditText = searchRecordEditText;
    this.searchRecordImageView = searchRecordImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. Use the three-argument form when the parent's
    // layout params matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the new root rather than the parent.
    // addView below attaches it when requested.
    View root = inflater.inflate(R.layout.fragment_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Seven checks share one exit: each failed lookup breaks to the throw with id set to that
    // view.
    missingId: {
      id = R.id.cancel_record_imageView;
      ImageView cancelRecordImageView = ViewBindings.findChildViewById(rootView, id);
      if (cancelRecordImageView == null) {
        break missingId;
      }

      id = R.id.no_record_miss_linearLayout;
      LinearLayout noRecordMissLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (noRecordMissLinearLayout == null) {
        break missingId;
      }

      id = R.id.no_record_record_linearLayout;
      LinearLayout noRecordRecordLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (noRecordRecordLinearLayout == null) {
        break missingId;
      }

      id = R.id.record_loading_view;
      LoadingLayout recordLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (recordLoadingView == null) {
        break missingId;
      }

      id = R.id.record_record_recyclerView;
      RecyclerView recordRecordRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recordRecordRecyclerView == null) {
        break missingId;
      }

      id = R.id.search_record_editText;
      EditText searchRecordEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchRecordEditText == null) {
        break missingId;
      }

      id = R.id.search_record_imageView;
      ImageView searchRecordImageView = ViewBindings.findChildViewById(rootView, id);
      if (searchRecordImageView == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root. The fields are final, so the holder's views cannot
      // be swapped after this.
      return new FragmentRecordBinding((LinearLayout) rootView, cancelRecordImageView,
          noRecordMissLinearLayout, noRecordRecordLinearLayout, recordLoadingView,
          recordRecordRecyclerView, searchRecordEditText, searchRecordImageView);
    }
    // For example, if only searchRecordImageView is missing, the first six lookups pass and the
    // message names search_record_imageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
