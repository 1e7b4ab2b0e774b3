/*
 * Binds the item_drawer layout, a RelativeLayout root with an icon image and a text view. inflate
 * creates the root and passes it to bind, which looks both children up by id and throws a
 * NullPointerException naming the first one it cannot find.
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

public final class ItemDrawerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconDrawerItemImageView;

  @NonNull
  public final TextView textDrawerItemTextView;

  private ItemDrawerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconDrawerItemImageView, @NonNull TextView textDrawerItemTextView) {
    this.rootView = rootView;
    this.iconDrawerItemImageView = iconDrawerItemImageView;
    this.textDrawerItemTextView = textDrawerItemTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so root is the item's own RelativeLayout rather than the parent; a non-null
    // parent is needed when attachToParent is true.
    View root = inflater.inflate(R.layout.item_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrawerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the current lookup. If the icon is missing, the message names
    // icon_drawer_item_imageView and the text view is not searched.
    missingId: {
      id = R.id.icon_drawer_item_imageView;
      ImageView iconDrawerItemImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconDrawerItemImageView == null) {
        break missingId;
      }

      id = R.id.text_drawer_item_textView;
      TextView textDrawerItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (textDrawerItemTextView == null) {
        break missingId;
      }

      // Throws a ClassCastException if the layout root is not a RelativeLayout.
      return new ItemDrawerBinding((RelativeLayout) rootView, iconDrawerItemImageView,
          textDrawerItemTextView);
    }
    // Converts the id left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
