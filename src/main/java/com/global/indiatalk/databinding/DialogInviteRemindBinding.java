/*
 * Binds the dialog_invite_remind layout, a RelativeLayout root with a close image and three text
 * views. inflate builds the tree and calls bind. bind finds the four children by id in order,
 * building the holder only when all are found and otherwise throwing a NullPointerException that
 * names the first missing id.
 */
package com.global.indiatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.indiatalk.R;

public final class DialogInviteRemindBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgInviteRemindClose;

  @NonNull
  public final TextView tvInviteInfo;

  @NonNull
  public final TextView tvInviteRemindBtn;

  @NonNull
  public final TextView tvInviteRemindDesc;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private DialogInviteRemindBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgInviteRemindClose, @NonNull TextView tvInviteInfo,
      @NonNull TextView tvInviteRemindBtn, @NonNull TextView tvInviteRemindDesc) {
    this.rootView = rootView;
    this.imgInviteRemindClose = imgInviteRemindClose;
    this.tvInviteInfo = tvInviteInfo;
    this.tvInviteRemindBtn = tvInviteRemindBtn;
    this.tvInviteRemindDesc = tvInviteRemindDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the return value is the new root. The parent, if non-null, only shapes
    // its layout parameters.
    View root = inflater.inflate(R.layout.dialog_invite_remind, parent, false);
    // Requires a non-null parent, because addView on null throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteRemindBinding bind(@NonNull View rootView) {
    int id;
    // On each break, id is the lookup that just failed. For example, if img_invite_remind_close
    // and tv_invite_info are found but tv_invite_remind_btn is absent, the exception reports
    // tv_invite_remind_btn and tv_invite_remind_desc is never checked.
    missingId: {
      id = R.id.img_invite_remind_close;
      ImageView imgInviteRemindClose = ViewBindings.findChildViewById(rootView, id);
      if (imgInviteRemindClose == null) {
        break missingId;
      }

      id = R.id.tv_invite_info;
      TextView tvInviteInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteInfo == null) {
        break missingId;
      }

      id = R.id.tv_invite_remind_btn;
      TextView tvInviteRemindBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteRemindBtn == null) {
        break missingId;
      }

      id = R.id.tv_invite_remind_desc;
      TextView tvInviteRemindDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteRemindDesc == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new DialogInviteRemindBinding((RelativeLayout) rootView, imgInviteRemindClose,
          tvInviteInfo, tvInviteRemindBtn, tvInviteRemindDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
