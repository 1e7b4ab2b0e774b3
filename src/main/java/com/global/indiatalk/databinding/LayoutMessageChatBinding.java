/*
 * Binds the chat screen layout: message input and send text, chat list, two insufficient-credit
 * containers, a divider and a ViewStub. The inflate overloads create the tree from
 * R.layout.layout_message_chat and pass it to bind. bind checks nine ids in a fixed order and
 * builds the binding only when all are present. Otherwise it throws a NullPointerException naming
 * the first absent one.
 */
package com.global.indiatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.indiatalk.R;
import com.global.indiatalk.base.widget.baserecyclerview.BaseRecyclerView;

public final class LayoutMessageChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etSendMessage;

  @NonNull
  public final FrameLayout flInsufficientCredit;

  @NonNull
  public final FrameLayout flVsView;

  /**
   * Typed as BaseRecyclerView, so the layout must declare that class or a subclass for this id,
   * not a plain RecyclerView.
   */
  @NonNull
  public final BaseRecyclerView recyclerChatList;

  @NonNull
  public final RelativeLayout rlChatEdit;

  @NonNull
  public final RelativeLayout rlInsufficientCredit;

  @NonNull
  public final TextView tvSendMessage;

  /**
   * Held as a plain View, so any view type with this id satisfies the lookup.
   */
  @NonNull
  public final View viewEditDivider;

  /**
   * Holds the stub itself. ViewStub.inflate removes the stub from the hierarchy, so after
   * inflation this field no longer refers to a view in the tree.
   */
  @NonNull
  public final ViewStub vsNewContact;

  /**
   * Private; bind is the only caller, so every field is non-null by construction.
   */
  private LayoutMessageChatBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etSendMessage, @NonNull FrameLayout flInsufficientCredit,
      @NonNull FrameLayout flVsView, @NonNull BaseRecyclerView recyclerChatList,
      @NonNull RelativeLayout rlChatEdit, @NonNull RelativeLayout rlInsufficientCredit,
      @NonNull TextView tvSendMessage, @NonNull View viewEditDivider,
      @NonNull ViewStub vsNewContact) {
    this.rootView = rootView;
    this.etSendMessage = etSendMessage;
    this.flInsufficientCredit = flInsufficientCredit;
    this.flVsView = flVsView;
    this.recyclerChatList = recyclerChatList;
    this.rlChatEdit = rlChatEdit;
    this.rlInsufficientCredit = rlInsufficientCredit;
    this.tvSendMessage = tvSendMessage;
    this.viewEditDivider = viewEditDivider;
    this.vsNewContact = vsNewContact;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessageChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes are dropped, so the caller supplies
    // LayoutParams when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching happens only through the addView call below,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_message_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessageChatBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.et_send_message;
      EditText etSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (etSendMessage == null) {
        break missingId;
      }

      id = R.id.fl_insufficient_credit;
      FrameLayout flInsufficientCredit = ViewBindings.findChildViewById(rootView, id);
      if (flInsufficientCredit == null) {
        break missingId;
      }

      id = R.id.fl_vs_view;
      FrameLayout flVsView = ViewBindings.findChildViewById(rootView, id);
      if (flVsView == null) {
        break missingId;
      }

      id = R.id.recycler_chat_list;
      // findChildViewById casts to the assigned type. If a view with this id exists but is not a
      // BaseRecyclerView, a ClassCastException is thrown here instead of the missing-view error.
      BaseRecyclerView recyclerChatList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerChatList == null) {
        break missingId;
      }

      id = R.id.rl_chat_edit;
      RelativeLayout rlChatEdit = ViewBindings.findChildViewById(rootView, id);
      if (rlChatEdit == null) {
        break missingId;
      }

      id = R.id.rl_insufficient_credit;
      RelativeLayout rlInsufficientCredit = ViewBindings.findChildViewById(rootView, id);
      if (rlInsufficientCredit == null) {
        break missingId;
      }

      id = R.id.tv_send_message;
      TextView tvSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvSendMessage == null) {
        break missingId;
      }

      id = R.id.view_edit_divider;
      View viewEditDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewEditDivider == null) {
        break missingId;
      }

      id = R.id.vs_new_contact;
      // bind must run before the stub is inflated. Afterwards the stub is no longer in the tree,
      // and this lookup returns null unless the inflated view happens to carry the same id.
      ViewStub vsNewContact = ViewBindings.findChildViewById(rootView, id);
      if (vsNewContact == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new LayoutMessageChatBinding((RelativeLayout) rootView, etSendMessage,
          flInsufficientCredit, flVsView, recyclerChatList, rlChatEdit, rlInsufficientCredit,
          tvSendMessage, viewEditDivider, vsNewContact);
    }
    // Example: if every lookup succeeds up to view_edit_divider and that one fails, id is
    // R.id.view_edit_divider. The message ends with id/view_edit_divider, and vs_new_contact is
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
