/*
 * Binds the video-unfinished dialog, a RelativeLayout root, to typed references for a LinearLayout
 * and two text views for deny and get. Both inflate overloads end in bind, which looks each child
 * up once in declaration order and throws on the first one that is absent.
 */
package com.global.indiatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.indiatalk.R;

public final class DialogLuckyCardVideoUnfinishBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llLuckCardWatchAdBtnBgLoading;

  @NonNull
  public final TextView tvLuckyCardDialogDeny;

  @NonNull
  public final TextView tvLuckyCardDialogGet;

  private DialogLuckyCardVideoUnfinishBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llLuckCardWatchAdBtnBgLoading,
      @NonNull TextView tvLuckyCardDialogDeny, @NonNull TextView tvLuckyCardDialogGet) {
    this.rootView = rootView;
    this.llLuckCardWatchAdBtnBgLoading = llLuckCardWatchAdBtnBgLoading;
    this.tvLuckyCardDialogDeny = tvLuckyCardDialogDeny;
    this.tvLuckyCardDialogGet = tvLuckyCardDialogGet;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLuckyCardVideoUnfinishBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root is neither attached nor given parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLuckyCardVideoUnfinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps attachment under this method's control.
    // With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_lucky_card_video_unfinish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLuckyCardVideoUnfinishBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run the LinearLayout, then deny, then get. When one returns null, the break skips
    // the rest with id still set to that view. For example, a layout lacking
    // tv_lucky_card_dialog_deny throws naming it, even if the get view is also missing.
    missingId: {
      id = R.id.ll_luck_card_watch_ad_btn_bg_loading;
      LinearLayout llLuckCardWatchAdBtnBgLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLuckCardWatchAdBtnBgLoading == null) {
        break missingId;
      }

      id = R.id.tv_lucky_card_dialog_deny;
      TextView tvLuckyCardDialogDeny = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyCardDialogDeny == null) {
        break missingId;
      }

      id = R.id.tv_lucky_card_dialog_get;
      TextView tvLuckyCardDialogGet = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyCardDialogGet == null) {
        break missingId;
      }

      return new DialogLuckyCardVideoUnfinishBinding((RelativeLayout) rootView,
          llLuckCardWatchAdBtnBgLoading, tvLuckyCardDialogDeny, tvLuckyCardDialogGet);
    }
    // getResourceName turns the int ID into the package:id/name string used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
