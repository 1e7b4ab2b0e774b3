/*
 * Binds the view_chat_item_receive layout, a ConstraintLayout root holding three TextViews, to
 * typed fields. inflate creates the tree, and bind finds each text view by id in order. bind
 * returns a binding only when all three exist and otherwise throws with the name of the first
 * missing id.
 */
package com.global.indiatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.indiatalk.R;

public final class ViewChatItemReceiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvChatContent;

  @NonNull
  public final TextView tvChatSpentCredit;

  @NonNull
  public final TextView tvChatTime;

  private ViewChatItemReceiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvChatContent, @NonNull TextView tvChatSpentCredit,
      @NonNull TextView tvChatTime) {
    this.rootView = rootView;
    this.tvChatContent = tvChatContent;
    this.tvChatSpentCredit = tvChatSpentCredit;
    this.tvChatTime = tvChatTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatItemReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatItemReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; when attachToParent is true, addView below does it, and parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.view_chat_item_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatItemReceiveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tv_chat_content;
      TextView tvChatContent = ViewBindings.findChildViewById(rootView, id);
      if (tvChatContent == null) {
        break missingId;
      }

      // Reached only if tv_chat_content was found; if this id is absent, id stays
      // R.id.tv_chat_spent_credit at the break and tv_chat_time is never looked up.
      id = R.id.tv_chat_spent_credit;
      TextView tvChatSpentCredit = ViewBindings.findChildViewById(rootView, id);
      if (tvChatSpentCredit == null) {
        break missingId;
      }

      id = R.id.tv_chat_time;
      TextView tvChatTime = ViewBindings.findChildViewById(rootView, id);
      if (tvChatTime == null) {
        break missingId;
      }

      return new ViewChatItemReceiveBinding((ConstraintLayout) rootView, tvChatContent,
          tvChatSpentCredit, tvChatTime);
    }
    // Builds the exception message from the resource name of whichever id caused the break, which
    // is the first missing one in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
