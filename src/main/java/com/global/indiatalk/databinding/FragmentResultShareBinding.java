/*
 * Binds the fragment_result_share layout, a RelativeLayout root whose single required child is the
 * result_share_action_btn TextView; both inflate overloads end in bind.
 */
package com.global.indiatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.indiatalk.R;

public final class FragmentResultShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView resultShareActionBtn;

  private FragmentResultShareBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView resultShareActionBtn) {
    this.rootView = rootView;
    this.resultShareActionBtn = resultShareActionBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResultShareBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root carries no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResultShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The fixed false keeps inflation from attaching; attachToParent true then needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.fragment_result_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResultShareBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the missing child view.
    int id;
    missingId: {
      id = R.id.result_share_action_btn;
      TextView resultShareActionBtn = ViewBindings.findChildViewById(rootView, id);
      if (resultShareActionBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new FragmentResultShareBinding((RelativeLayout) rootView, resultShareActionBtn);
    }
    // With one child, id here is always result_share_action_btn; getResourceName turns it into the
    // readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
