package com.global.indiatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.global.indiatalk.R;

/**
 * Binding for a layout whose root is itself the invite ImageView, so there are no child views to
 * look up and no missing-id path.
 */
public final class FragmentResultInivteBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivInviteCard;

  private FragmentResultInivteBinding(@NonNull ImageView rootView, @NonNull ImageView ivInviteCard) {
    this.rootView = rootView;
    this.ivInviteCard = ivInviteCard;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResultInivteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResultInivteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_result_inivte, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResultInivteBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as ivInviteCard, so both fields are one object. A root that is not an
    // ImageView fails here with ClassCastException.
    ImageView iv_invite_card = (ImageView) rootView;
    return new FragmentResultInivteBinding((ImageView) rootView, iv_invite_card);
  }
}
