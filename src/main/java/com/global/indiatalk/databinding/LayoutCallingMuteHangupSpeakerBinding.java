/*
 * Binds a row of three ImageButtons under a LinearLayout root from
 * layout_calling_mute_hangup_speaker, either by inflating it or by wrapping a view already
 * inflated. bind searches the three ids in order and fails fast with a NullPointerException
 * carrying the resource name of the first one absent. After construction the fields never change,
 * so a holder can keep one binding for the life of its views.
 */
package com.global.indiatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.indiatalk.R;

public final class LayoutCallingMuteHangupSpeakerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An ImageButton despite the ImageView in its name; the view under hangup_call_btn_imageView
   * must be an ImageButton or bind throws ClassCastException.
   */
  @NonNull
  public final ImageButton hangupCallBtnImageView;

  @NonNull
  public final ImageButton muteCallBtnImageButton;

  @NonNull
  public final ImageButton speakerCallBtnImageButton;

  private LayoutCallingMuteHangupSpeakerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton hangupCallBtnImageView, @NonNull ImageButton muteCallBtnImageButton,
      @NonNull ImageButton speakerCallBtnImageButton) {
    this.rootView = rootView;
    this.hangupCallBtnImageView = hangupCallBtnImageView;
    this.muteCallBtnImageButton = muteCallBtnImageButton;
    this.speakerCallBtnImageButton = speakerCallBtnImageButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCallingMuteHangupSpeakerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is neither attached nor given a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCallingMuteHangupSpeakerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_calling_mute_hangup_speaker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCallingMuteHangupSpeakerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hangup_call_btn_imageView;
      ImageButton hangupCallBtnImageView = ViewBindings.findChildViewById(rootView, id);
      if (hangupCallBtnImageView == null) {
        break missingId;
      }

      id = R.id.mute_call_btn_imageButton;
      ImageButton muteCallBtnImageButton = ViewBindings.findChildViewById(rootView, id);
      if (muteCallBtnImageButton == null) {
        break missingId;
      }

      id = R.id.speaker_call_btn_imageButton;
      ImageButton speakerCallBtnImageButton = ViewBindings.findChildViewById(rootView, id);
      if (speakerCallBtnImageButton == null) {
        break missingId;
      }

      // All three lookups passed at this point, so the constructor's non-null contract holds.
      return new LayoutCallingMuteHangupSpeakerBinding((LinearLayout) rootView,
          hangupCallBtnImageView, muteCallBtnImageButton, speakerCallBtnImageButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
