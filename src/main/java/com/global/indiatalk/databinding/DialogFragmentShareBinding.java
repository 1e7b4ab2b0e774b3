/*
 * Binds the dialog_fragment_share layout, a LinearLayout root holding a cancel row and a
 * CustomGridView of invite channels. inflate creates the view tree and passes it to bind. bind
 * looks up the two children by id in a fixed order and either returns the filled holder or throws,
 * naming the first id not found.
 */
package com.global.indiatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.indiatalk.R;
import com.global.indiatalk.base.widget.CustomGridView;

public final class DialogFragmentShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cancelInviteShareLinearLayout;

  @NonNull
  public final CustomGridView inviteChannelGrid;

  private DialogFragmentShareBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cancelInviteShareLinearLayout,
      @NonNull CustomGridView inviteChannelGrid) {
    this.rootView = rootView;
    this.cancelInviteShareLinearLayout = cancelInviteShareLinearLayout;
    this.inviteChannelGrid = inviteChannelGrid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters. Attaching happens on the next
    // lines, and addView on a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_fragment_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentShareBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block jumps to the error path below with id still set to the lookup
    // that failed. For example, if cancel_invite_share_linearLayout is present but
    // invite_channel_grid is not, the exception names invite_channel_grid.
    missingId: {
      id = R.id.cancel_invite_share_linearLayout;
      LinearLayout cancelInviteShareLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancelInviteShareLinearLayout == null) {
        break missingId;
      }

      id = R.id.invite_channel_grid;
      CustomGridView inviteChannelGrid = ViewBindings.findChildViewById(rootView, id);
      if (inviteChannelGrid == null) {
        break missingId;
      }

      // Reached only when both children were found. The root cast fails with ClassCastException if
      // the view is not a LinearLayout.
      return new DialogFragmentShareBinding((LinearLayout) rootView,
          cancelInviteShareLinearLayout, inviteChannelGrid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
