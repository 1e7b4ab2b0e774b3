/*
 * Turns the activity_calling layout into typed view references. Both inflate overloads inflate the
 * layout and hand its root to bind, which looks up ten required child views by id and checks each
 * for null in a fixed order. The root itself also serves as callingActivityRootView. bind either
 * returns a binding holding every reference or throws on the first missing id.
 */
package com.global.indiatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.indiatalk.R;

/**
 * Immutable holder: every field is final and set once by the private constructor, so a binding
 * always points at one inflated view tree.
 */
public final class ActivityCallingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amOrPmCallingTextView;

  /**
   * Not looked up by id: bind fills it by casting rootView, so it is the layout's root, not a
   * child.
   */
  @NonNull
  public final RelativeLayout callingActivityRootView;

  @NonNull
  public final TextView callingStateCallingTextView;

  @NonNull
  public final ImageView countryCallingImageView;

  @NonNull
  public final TextView countryCallingTextView;

  @NonNull
  public final TextView nameCallingTextView;

  @NonNull
  public final LinearLayout phoneCallingLinearLayout;

  @NonNull
  public final TextView promptCallingTextView;

  @NonNull
  public final TextView textViewPeer;

  @NonNull
  public final TextView timeCallingTextView;

  @NonNull
  public final Chronometer timerStateCallingTextView;

  /**
   * Private, so bind is the only way to build one, and it calls this only after every lookup
   * returned a non-null view.
   */
  private ActivityCallingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView amOrPmCallingTextView,
      @NonNull RelativeLayout callingActivityRootView,
      @NonNull TextView callingStateCallingTextView,
      @NonNull ImageView countryCallingImageView, @NonNull TextView countryCallingTextView,
      @NonNull TextView nameCallingTextView, @NonNull LinearLayout phoneCallingLinearLayout,
      @NonNull TextView promptCallingTextView, @NonNull TextView textViewPeer,
      @NonNull TextView timeCallingTextView, @NonNull Chronometer timerStateCallingTextView) {
    this.rootView = rootView;
    this.amOrPmCallingTextView = amOrPmCallingTextView;
    this.callingActivityRootView = callingActivityRootView;
    this.callingStateCallingTextView = callingStateCallingTextView;
    this.countryCallingImageView = countryCallingImageView;
    this.countryCallingTextView = countryCallingTextView;
    this.nameCallingTextView = nameCallingTextView;
    this.phoneCallingLinearLayout = phoneCallingLinearLayout;
    this.promptCallingTextView = promptCallingTextView;
    this.textViewPeer = textViewPeer;
    this.timeCallingTextView = timeCallingTextView;
    this.timerStateCallingTextView = timerStateCallingTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not attached; the
    // caller adds it, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from that parent without adding it. Attaching then happens through addView, so
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_calling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.amOrPm_calling_textView;
      // findChildViewById searches the views under rootView and returns a generic type. A view
      // with this id but a different class fails with ClassCastException at this assignment, not
      // with the missing-view exception.
      TextView amOrPmCallingTextView = ViewBindings.findChildViewById(rootView, id);
      if (amOrPmCallingTextView == null) {
        break missingId;
      }

      // Cast after the first lookup: a root that is not a RelativeLayout throws ClassCastException
      // here, unless amOrPm_calling_textView was already missing.
      RelativeLayout callingActivityRootView = (RelativeLayout) rootView;

      id = R.id.calling_state_calling_textView;
      TextView callingStateCallingTextView = ViewBindings.findChildViewById(rootView, id);
      if (callingStateCallingTextView == null) {
        break missingId;
      }

      id = R.id.country_calling_imageView;
      ImageView countryCallingImageView = ViewBindings.findChildViewById(rootView, id);
      if (countryCallingImageView == null) {
        break missingId;
      }

      id = R.id.country_calling_textView;
      TextView countryCallingTextView = ViewBindings.findChildViewById(rootView, id);
      if (countryCallingTextView == null) {
        break missingId;
      }

      id = R.id.name_calling_textView;
      TextView nameCallingTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameCallingTextView == null) {
        break missingId;
      }

      id = R.id.phone_calling_linearLayout;
      LinearLayout phoneCallingLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneCallingLinearLayout == null) {
        break missingId;
      }

      id = R.id.prompt_calling_textView;
      TextView promptCallingTextView = ViewBindings.findChildViewById(rootView, id);
      if (promptCallingTextView == null) {
        break missingId;
      }

      id = R.id.textViewPeer;
      TextView textViewPeer = ViewBindings.findChildViewById(rootView, id);
      if (textViewPeer == null) {
        break missingId;
      }

      id = R.id.time_calling_textView;
      TextView timeCallingTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeCallingTextView == null) {
        break missingId;
      }

      id = R.id.timer_state_calling_textView;
      Chronometer timerStateCallingTextView = ViewBindings.findChildViewById(rootView, id);
      if (timerStateCallingTextView == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded.
      return new ActivityCallingBinding((RelativeLayout) rootView, amOrPmCallingTextView,
          callingActivityRootView, callingStateCallingTextView, countryCallingImageView,
          countryCallingTextView, nameCallingTextView, phoneCallingLinearLayout,
          promptCallingTextView, textViewPeer, timeCallingTextView, timerStateCallingTextView);
    }
    // id holds the last id tried. For example, if country_calling_imageView is absent, the three
    // earlier lookups pass, id is set to R.id.country_calling_imageView, and the message ends with
    // its name in the package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
