/*
 * Wraps the inflated edit-profile layout and holds typed references to eleven of its child views,
 * so callers can reach them without repeated lookups. Callers get an instance from one of the
 * inflate methods, which inflate the layout resource and pass the result to bind, or they call
 * bind directly on a view they already inflated. bind looks up every child by id in a fixed order
 * and either returns a fully populated binding or throws, so a built instance never holds a null
 * view.
 */
package com.global.indiatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.indiatalk.R;

public final class ActivityEditProfileBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns; bind casts the view it receives to
   * LinearLayout, so the layout's top-level element must be one or bind throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatarSuperscript;

  @NonNull
  public final LinearLayout bindFacebookContainer;

  @NonNull
  public final View bindFacebookDividerLine;

  @NonNull
  public final LinearLayout bindGoogleContainer;

  @NonNull
  public final View bindGoogleDividerLine;

  @NonNull
  public final TextView bindStateFacebook;

  @NonNull
  public final TextView bindStateGoogle;

  @NonNull
  public final EditText editNickname;

  @NonNull
  public final ImageView editProfileAvatar;

  @NonNull
  public final LinearLayout jumpToBindFacebook;

  @NonNull
  public final LinearLayout jumpToBindGoogle;

  /**
   * Private, so bind, which has already null-checked every view, is the only way to build an
   * instance.
   */
  private ActivityEditProfileBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView avatarSuperscript, @NonNull LinearLayout bindFacebookContainer,
      @NonNull View bindFacebookDividerLine, @NonNull LinearLayout bindGoogleContainer,
      @NonNull View bindGoogleDividerLine, @NonNull TextView bindStateFacebook,
      @NonNull TextView bindStateGoogle, @NonNull EditText editNickname,
      @NonNull ImageView editProfileAvatar, @NonNull LinearLayout jumpToBindFacebook,
      @NonNull LinearLayout jumpToBindGoogle) {
    this.rootView = rootView;
    this.avatarSuperscript = avatarSuperscript;
    this.bindFacebookContainer = bindFacebookContainer;
    this.bindFacebookDividerLine = bindFacebookDividerLine;
    this.bindGoogleContainer = bindGoogleContainer;
    this.bindGoogleDividerLine = bindGoogleDividerLine;
    this.bindStateFacebook = bindStateFacebook;
    this.bindStateGoogle = bindStateGoogle;
    this.editNickname = editNickname;
    this.editProfileAvatar = editProfileAvatar;
    this.jumpToBindFacebook = jumpToBindFacebook;
    this.jumpToBindGoogle = jumpToBindGoogle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand below, so the parent still supplies
    // layout params while bind receives the layout's own root rather than the parent. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the error can name the view that is missing.
    int id;
    // Any failed lookup breaks out of this labelled block to the throw below; only a run in which
    // all eleven views are found reaches the return.
    missingId: {
      id = R.id.avatar_superscript;
      // Lookups run in field order and stop at the first miss, so if avatar_superscript and
      // edit_nickname were both absent, only avatar_superscript would be reported.
      ImageView avatarSuperscript = ViewBindings.findChildViewById(rootView, id);
      if (avatarSuperscript == null) {
        break missingId;
      }

      id = R.id.bind_facebook_container;
      LinearLayout bindFacebookContainer = ViewBindings.findChildViewById(rootView, id);
      if (bindFacebookContainer == null) {
        break missingId;
      }

      id = R.id.bind_facebook_divider_line;
      View bindFacebookDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (bindFacebookDividerLine == null) {
        break missingId;
      }

      id = R.id.bind_google_container;
      LinearLayout bindGoogleContainer = ViewBindings.findChildViewById(rootView, id);
      if (bindGoogleContainer == null) {
        break missingId;
      }

      id = R.id.bind_google_divider_line;
      View bindGoogleDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (bindGoogleDividerLine == null) {
        break missingId;
      }

      id = R.id.bind_state_facebook;
      TextView bindStateFacebook = ViewBindings.findChildViewById(rootView, id);
      if (bindStateFacebook == null) {
        break missingId;
      }

      id = R.id.bind_state_google;
      TextView bindStateGoogle = ViewBindings.findChildViewById(rootView, id);
      if (bindStateGoogle == null) {
        break missingId;
      }

      id = R.id.edit_nickname;
      EditText editNickname = ViewBindings.findChildViewById(rootView, id);
      if (editNickname == null) {
        break missingId;
      }

      id = R.id.edit_profile_avatar;
      ImageView editProfileAvatar = ViewBindings.findChildViewById(rootView, id);
      if (editProfileAvatar == null) {
        break missingId;
      }

      id = R.id.jump_to_bind_facebook;
      LinearLayout jumpToBindFacebook = ViewBindings.findChildViewById(rootView, id);
      if (jumpToBindFacebook == null) {
        break missingId;
      }

      id = R.id.jump_to_bind_google;
      LinearLayout jumpToBindGoogle = ViewBindings.findChildViewById(rootView, id);
      if (jumpToBindGoogle == null) {
        break missingId;
      }

      return new ActivityEditProfileBinding((LinearLayout) rootView, avatarSuperscript,
          bindFacebookContainer, bindFacebookDividerLine, bindGoogleContainer,
          bindGoogleDividerLine, bindStateFacebook, bindStateGoogle, editNickname, editProfileAvatar,
          jumpToBindFacebook, jumpToBindGoogle);
    }
    // id still holds the id of the lookup that failed, for example R.id.edit_nickname, and
    // getResourceName turns it into a readable qualified name ending in id/edit_nickname for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers of bind and inflate never need to check the
    // result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
