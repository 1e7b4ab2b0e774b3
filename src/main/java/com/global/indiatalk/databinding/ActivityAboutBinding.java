/*
 * Binds the about-screen layout R.layout.activity_about to typed view fields. inflate builds the
 * view tree and hands it to bind, which looks up four views below the root by id and passes them,
 * with the root, to the private constructor. Only bind calls that constructor, and only after
 * checking each lookup, so a returned binding never holds a null field. Callers place the tree
 * through getRoot and reach its views through the public fields.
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

public final class ActivityAboutBinding implements ViewBinding {
  /**
   * bind casts the view it is given to RelativeLayout, so a layout whose root is another type
   * fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buildVersionAboutTextView;

  @NonNull
  public final TextView promptAboutTextView;

  @NonNull
  public final ImageView qrCodeAboutImageView;

  @NonNull
  public final RelativeLayout userAgreementAboutRelativeLayout;

  private ActivityAboutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buildVersionAboutTextView, @NonNull TextView promptAboutTextView,
      @NonNull ImageView qrCodeAboutImageView,
      @NonNull RelativeLayout userAgreementAboutRelativeLayout) {
    this.rootView = rootView;
    this.buildVersionAboutTextView = buildVersionAboutTextView;
    this.promptAboutTextView = promptAboutTextView;
    this.qrCodeAboutImageView = qrCodeAboutImageView;
    this.userAgreementAboutRelativeLayout = userAgreementAboutRelativeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Covariant override of ViewBinding.getRoot: it returns the RelativeLayout type rather than
    // plain View, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflated root detached, and the caller must attach it somewhere
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only supplies LayoutParams and
    // inflate returns the layout root rather than the parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from any null check skips the constructor call and lands on the throw below, with id
    // still set to the view that failed; the lookups run in the order written, so only the first
    // missing view is reported.
    missingId: {
      id = R.id.build_version_about_textView;
      TextView buildVersionAboutTextView = ViewBindings.findChildViewById(rootView, id);
      if (buildVersionAboutTextView == null) {
        break missingId;
      }

      id = R.id.prompt_about_textView;
      TextView promptAboutTextView = ViewBindings.findChildViewById(rootView, id);
      if (promptAboutTextView == null) {
        break missingId;
      }

      id = R.id.qr_code_about_imageView;
      ImageView qrCodeAboutImageView = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeAboutImageView == null) {
        break missingId;
      }

      id = R.id.user_agreement_about_relativeLayout;
      RelativeLayout userAgreementAboutRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementAboutRelativeLayout == null) {
        break missingId;
      }

      return new ActivityAboutBinding((RelativeLayout) rootView, buildVersionAboutTextView,
          promptAboutTextView, qrCodeAboutImageView, userAgreementAboutRelativeLayout);
    }
    // getResourceName turns the int id into a name of the form package:id/entry; for example, a
    // missing prompt view gives Missing required view with ID: followed by a name ending in
    // :id/prompt_about_textView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
