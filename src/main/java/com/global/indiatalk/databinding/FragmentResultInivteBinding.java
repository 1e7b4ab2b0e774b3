/*
 * Binds the fragment_result_inivte layout, whose LinearLayout root must contain an iv_invite_card
 * ImageView. Inflate delegates to bind, which checks the root, finds the child and builds the
 * binding.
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

/**
 * Binding for the invite card: a LinearLayout root holding the invite ImageView and its label.
 */
public final class FragmentResultInivteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivInviteCard;

  private FragmentResultInivteBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivInviteCard) {
    this.rootView = rootView;
    this.ivInviteCard = ivInviteCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResultInivteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResultInivteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root to the parent by hand; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_result_inivte, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResultInivteBinding bind(@NonNull View rootView) {
    // Checked first because the missing-view path below calls rootView.getResources(), which a
    // null root could not reach; the message names the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ImageView ivInviteCard = ViewBindings.findChildViewById(rootView, R.id.iv_invite_card);
    if (ivInviteCard == null) {
      // Resolves the id to its resource name for the message instead of showing the raw integer.
      String missingId = rootView.getResources().getResourceName(R.id.iv_invite_card);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast throws ClassCastException when the layout root is not a LinearLayout.
    return new FragmentResultInivteBinding((LinearLayout) rootView, ivInviteCard);
  }
}
