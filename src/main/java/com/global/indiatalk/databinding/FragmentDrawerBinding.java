/*
 * Binds the fragment_drawer layout: a LinearLayout root with three ImageViews, three TextViews and
 * a RecyclerView, each held in a final public field. inflate builds the views and calls bind on
 * the root. bind resolves every child by id and constructs the binding only when all seven are
 * present, otherwise throwing a NullPointerException that names the first absent id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.indiatalk.R;

public final class FragmentDrawerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatarSlideMenuImageView;

  @NonNull
  public final TextView buildFragmentDrawerTextView;

  /**
   * bind only locates this list. No layout manager or adapter is set here; that is left to the
   * code using the binding.
   */
  @NonNull
  public final RecyclerView drawList;

  @NonNull
  public final ImageView editProfile;

  @NonNull
  public final TextView nickNameSlideMenuTextView;

  @NonNull
  public final ImageView noteFragmentDrawerImageView;

  @NonNull
  public final TextView userUidTextView;

  private FragmentDrawerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView avatarSlideMenuImageView, @NonNull TextView buildFragmentDrawerTextView,
      @NonNull RecyclerView drawList, @NonNull ImageView editProfile,
      @NonNull TextView nickNameSlideMenuTextView, @NonNull ImageView noteFragmentDrawerImageView,
      @NonNull TextView userUidTextView) {
    // Each reference is fixed at construction, so one binding instance always refers to a single
    // inflated tree.
    this.rootView = rootView;
    this.avatarSlideMenuImageView = avatarSlideMenuImageView;
    this.buildFragmentDrawerTextView = buildFragmentDrawerTextView;
    this.drawList = drawList;
    this.editProfile = editProfile;
    this.nickNameSlideMenuTextView = nickNameSlideMenuTextView;
    this.noteFragmentDrawerImageView = noteFragmentDrawerImageView;
    this.userUidTextView = userUidTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root's layout params for
    // parent without adding it. The return stays the layout root, and the following lines attach
    // it only on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDrawerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out with id holding the id just searched, so the code after the
    // block can name the view that was missing.
    missingId: {
      id = R.id.avatar_slide_menu_imageView;
      ImageView avatarSlideMenuImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarSlideMenuImageView == null) {
        break missingId;
      }

      id = R.id.build_fragment_drawer_textView;
      TextView buildFragmentDrawerTextView = ViewBindings.findChildViewById(rootView, id);
      if (buildFragmentDrawerTextView == null) {
        break missingId;
      }

      id = R.id.draw_list;
      RecyclerView drawList = ViewBindings.findChildViewById(rootView, id);
      if (drawList == null) {
        break missingId;
      }

      id = R.id.edit_profile;
      ImageView editProfile = ViewBindings.findChildViewById(rootView, id);
      if (editProfile == null) {
        break missingId;
      }

      // The mixed-case resource id nickName_slide_menu_textView maps to the field
      // nickNameSlideMenuTextView. Renaming the id in the layout changes this lookup.
      id = R.id.nickName_slide_menu_textView;
      TextView nickNameSlideMenuTextView = ViewBindings.findChildViewById(rootView, id);
      if (nickNameSlideMenuTextView == null) {
        break missingId;
      }

      id = R.id.note_fragment_drawer_imageView;
      ImageView noteFragmentDrawerImageView = ViewBindings.findChildViewById(rootView, id);
      if (noteFragmentDrawerImageView == null) {
        break missingId;
      }

      id = R.id.user_uid_textView;
      TextView userUidTextView = ViewBindings.findChildViewById(rootView, id);
      if (userUidTextView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so the top view of the bound tree must
      // be a LinearLayout or this throws ClassCastException.
      return new FragmentDrawerBinding((LinearLayout) rootView, avatarSlideMenuImageView,
          buildFragmentDrawerTextView, drawList, editProfile, nickNameSlideMenuTextView,
          noteFragmentDrawerImageView, userUidTextView);
    }
    // The int id becomes a full package:type/entry name so the exception says which view was
    // missing. Only the first missing view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
