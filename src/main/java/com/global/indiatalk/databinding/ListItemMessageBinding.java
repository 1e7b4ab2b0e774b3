/*
 * Binds the message list item layout, a LinearLayout root with three required TextViews, into
 * typed fields. Both inflate overloads inflate the layout and hand its root to bind. Bind resolves
 * every child before the private constructor runs, so a returned binding never holds a null view.
 */
package com.global.indiatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.indiatalk.R;

public final class ListItemMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMessageLastMessageDate;

  @NonNull
  public final TextView tvMessagePreviewMessage;

  @NonNull
  public final TextView tvMessageUserName;

  private ListItemMessageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMessageLastMessageDate, @NonNull TextView tvMessagePreviewMessage,
      @NonNull TextView tvMessageUserName) {
    this.rootView = rootView;
    this.tvMessageLastMessageDate = tvMessageLastMessageDate;
    this.tvMessagePreviewMessage = tvMessagePreviewMessage;
    this.tvMessageUserName = tvMessageUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the inflated root instead of parent, while parent
    // still supplies LayoutParams. The root is added to parent afterwards only when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMessageBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id set to the
    // view just searched. For example, if only the user name view is absent, the first two lookups
    // pass and the message names R.id.tv_message_user_name.
    missingId: {
      id = R.id.tv_message_last_message_date;
      TextView tvMessageLastMessageDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageLastMessageDate == null) {
        break missingId;
      }

      id = R.id.tv_message_preview_message;
      TextView tvMessagePreviewMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessagePreviewMessage == null) {
        break missingId;
      }

      id = R.id.tv_message_user_name;
      TextView tvMessageUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageUserName == null) {
        break missingId;
      }

      return new ListItemMessageBinding((LinearLayout) rootView, tvMessageLastMessageDate,
          tvMessagePreviewMessage, tvMessageUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
