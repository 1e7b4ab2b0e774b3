/*
 * Holds direct references to the eight child views of the sent chat item layout, so callers can
 * reach them without repeated lookups. Either inflate overload builds the layout and hands the new
 * view to bind. bind resolves each child by id in a fixed order and constructs the instance only
 * when all of them are present. The references are final and set once in the constructor, so a
 * binding stays tied to the view tree it was built from.
 */
package com.global.indiatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.indiatalk.R;
import com.pnikosis.materialishprogress.ProgressWheel;

public final class ViewChatItemSendBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts the passed view to ConstraintLayout, so a
   * root of another type fails with ClassCastException once all children are found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgSendRetry;

  @NonNull
  public final LinearLayout llSendBody;

  @NonNull
  public final LinearLayout llSendCredit;

  @NonNull
  public final ProgressWheel loadingStartPw;

  @NonNull
  public final TextView tvChatContent;

  @NonNull
  public final TextView tvChatSpendCredit;

  @NonNull
  public final TextView tvChatTime;

  @NonNull
  public final View viewSendDivider;

  /**
   * Private, so instances only come from bind, which has already checked every argument for null.
   */
  private ViewChatItemSendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgSendRetry, @NonNull LinearLayout llSendBody,
      @NonNull LinearLayout llSendCredit, @NonNull ProgressWheel loadingStartPw,
      @NonNull TextView tvChatContent, @NonNull TextView tvChatSpendCredit,
      @NonNull TextView tvChatTime, @NonNull View viewSendDivider) {
    this.rootView = rootView;
    this.imgSendRetry = imgSendRetry;
    this.llSendBody = llSendBody;
    this.llSendCredit = llSendCredit;
    this.loadingStartPw = loadingStartPw;
    this.tvChatContent = tvChatContent;
    this.tvChatSpendCredit = tvChatSpendCredit;
    this.tvChatTime = tvChatTime;
    this.viewSendDivider = viewSendDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatItemSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatItemSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout params for
    // the parent's type. Attaching separately below means bind always receives the layout root
    // rather than the parent.
    View root = inflater.inflate(R.layout.view_chat_item_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatItemSendBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Any lookup that returns null breaks out of this labelled block and skips the constructor,
    // leaving id on the failing view. For example, if the first three views are found but
    // loading_start_pw is not, the exception names that id and the later lookups never run.
    missingId: {
      id = R.id.img_send_retry;
      ImageView imgSendRetry = ViewBindings.findChildViewById(rootView, id);
      if (imgSendRetry == null) {
        break missingId;
      }

      id = R.id.ll_send_body;
      LinearLayout llSendBody = ViewBindings.findChildViewById(rootView, id);
      if (llSendBody == null) {
        break missingId;
      }

      id = R.id.ll_send_credit;
      LinearLayout llSendCredit = ViewBindings.findChildViewById(rootView, id);
      if (llSendCredit == null) {
        break missingId;
      }

      id = R.id.loading_start_pw;
      ProgressWheel loadingStartPw = ViewBindings.findChildViewById(rootView, id);
      if (loadingStartPw == null) {
        break missingId;
      }

      id = R.id.tv_chat_content;
      TextView tvChatContent = ViewBindings.findChildViewById(rootView, id);
      if (tvChatContent == null) {
        break missingId;
      }

      id = R.id.tv_chat_spend_credit;
      TextView tvChatSpendCredit = ViewBindings.findChildViewById(rootView, id);
      if (tvChatSpendCredit == null) {
        break missingId;
      }

      id = R.id.tv_chat_time;
      TextView tvChatTime = ViewBindings.findChildViewById(rootView, id);
      if (tvChatTime == null) {
        break missingId;
      }

      id = R.id.view_send_divider;
      View viewSendDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewSendDivider == null) {
        break missingId;
      }

      return new ViewChatItemSendBinding((ConstraintLayout) rootView, imgSendRetry, llSendBody,
          llSendCredit, loadingStartPw, tvChatContent, tvChatSpendCredit, tvChatTime,
          viewSendDivider);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
