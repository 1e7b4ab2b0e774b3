/*
 * Binds the welcome pager page layout, a LinearLayout root with a title, a message and an image.
 * inflate passes the fresh root to bind. bind finds the three children by id and builds the
 * holder, or throws naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.indiatalk.R;

public final class FragmentPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvWelcomeMessage;

  @NonNull
  public final TextView tvWelcomeTitle;

  /**
   * Refers to the same LinearLayout as the root, since bind takes it from rootView instead of
   * searching for it.
   */
  @NonNull
  public final LinearLayout welcomeFragment;

  @NonNull
  public final ImageView welcomeImage;

  private FragmentPagerBinding(@NonNull LinearLayout rootView, @NonNull TextView tvWelcomeMessage,
      @NonNull TextView tvWelcomeTitle, @NonNull LinearLayout welcomeFragment,
      @NonNull ImageView welcomeImage) {
    this.rootView = rootView;
    this.tvWelcomeMessage = tvWelcomeMessage;
    this.tvWelcomeTitle = tvWelcomeTitle;
    this.welcomeFragment = welcomeFragment;
    this.welcomeImage = welcomeImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached. When asked to attach, parent.addView does it, so parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.fragment_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.tv_welcome_message;
      TextView tvWelcomeMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeMessage == null) {
        break missingId;
      }

      id = R.id.tv_welcome_title;
      TextView tvWelcomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeTitle == null) {
        break missingId;
      }

      // The root doubles as welcomeFragment, so it is cast rather than searched for. This step
      // cannot fail and leaves id unchanged.
      LinearLayout welcomeFragment = (LinearLayout) rootView;

      id = R.id.welcome_image;
      ImageView welcomeImage = ViewBindings.findChildViewById(rootView, id);
      if (welcomeImage == null) {
        break missingId;
      }

      return new FragmentPagerBinding((LinearLayout) rootView, tvWelcomeMessage, tvWelcomeTitle,
          welcomeFragment, welcomeImage);
    }
    // Only the three searched ids can reach here. For example, a missing welcome_image is reported
    // even though welcomeFragment was already taken from the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
