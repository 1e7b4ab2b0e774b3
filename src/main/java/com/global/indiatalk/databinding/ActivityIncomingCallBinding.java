/*
 * Binds the incoming-call layout, exposing the accept and decline buttons, state and name labels,
 * a chronometer, the ringing-state container and a nested binding for the accepted-state
 * container. inflate loads the layout and passes it to bind. bind looks up each id in order,
 * throws naming the first one absent, and otherwise builds the binding. The accepted-state view is
 * wrapped by LayoutCallingMuteHangupSpeakerBinding.bind, so callers reach that part of the screen
 * through a second binding rather than a plain View.
 */
package com.global.indiatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.indiatalk.R;

public final class ActivityIncomingCallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a binding, not a view; the views inside the accepted-state container are reached through
   * this nested binding.
   */
  @NonNull
  public final LayoutCallingMuteHangupSpeakerBinding acceptedStateContainer;

  @NonNull
  public final ImageButton incomingCallDeclineBtn;

  @NonNull
  public final ImageButton incomingCallReceiveCallBtn;

  @NonNull
  public final TextView incomingCallStateTv;

  @NonNull
  public final Chronometer incomingCallTimerTv;

  @NonNull
  public final TextView incomingNameTv;

  @NonNull
  public final LinearLayout ringingStateContainer;

  private ActivityIncomingCallBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutCallingMuteHangupSpeakerBinding acceptedStateContainer,
      @NonNull ImageButton incomingCallDeclineBtn,
      @NonNull ImageButton incomingCallReceiveCallBtn, @NonNull TextView incomingCallStateTv,
      @NonNull Chronometer incomingCallTimerTv, @NonNull TextView incomingNameTv,
      @NonNull LinearLayout ringingStateContainer) {
    this.rootView = rootView;
    this.acceptedStateContainer = acceptedStateContainer;
    this.incomingCallDeclineBtn = incomingCallDeclineBtn;
    this.incomingCallReceiveCallBtn = incomingCallReceiveCallBtn;
    this.incomingCallStateTv = incomingCallStateTv;
    this.incomingCallTimerTv = incomingCallTimerTv;
    this.incomingNameTv = incomingNameTv;
    this.ringingStateContainer = ringingStateContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIncomingCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIncomingCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind sees the layout root. When attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.activity_incoming_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIncomingCallBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the error can name the view that is missing.
    int id;
    missingId: {
      id = R.id.accepted_state_container;
      // Found as a plain View and checked here, then handed to the nested binding's bind; this
      // null check covers only the container itself.
      View acceptedStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (acceptedStateContainer == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so if it throws, the later ids in this
      // method are never checked.
      LayoutCallingMuteHangupSpeakerBinding binding_acceptedStateContainer = LayoutCallingMuteHangupSpeakerBinding.bind(acceptedStateContainer);

      id = R.id.incoming_call_decline_btn;
      ImageButton incomingCallDeclineBtn = ViewBindings.findChildViewById(rootView, id);
      if (incomingCallDeclineBtn == null) {
        break missingId;
      }

      id = R.id.incoming_call_receive_call_btn;
      ImageButton incomingCallReceiveCallBtn = ViewBindings.findChildViewById(rootView, id);
      if (incomingCallReceiveCallBtn == null) {
        break missingId;
      }

      id = R.id.incoming_call_state_tv;
      TextView incomingCallStateTv = ViewBindings.findChildViewById(rootView, id);
      if (incomingCallStateTv == null) {
        break missingId;
      }

      id = R.id.incoming_call_timer_tv;
      Chronometer incomingCallTimerTv = ViewBindings.findChildViewById(rootView, id);
      if (incomingCallTimerTv == null) {
        break missingId;
      }

      id = R.id.incoming_name_tv;
      TextView incomingNameTv = ViewBindings.findChildViewById(rootView, id);
      if (incomingNameTv == null) {
        break missingId;
      }

      // Lookups stop at the first miss, so if both the decline button and this container were
      // missing, only incoming_call_decline_btn would be named.
      id = R.id.ringing_state_container;
      LinearLayout ringingStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (ringingStateContainer == null) {
        break missingId;
      }

      // Receives the nested binding, not the raw accepted-state view, which matches the field
      // type.
      return new ActivityIncomingCallBinding((RelativeLayout) rootView,
          binding_acceptedStateContainer, incomingCallDeclineBtn, incomingCallReceiveCallBtn,
          incomingCallStateTv, incomingCallTimerTv, incomingNameTv, ringingStateContainer);
    }
    // id still holds the id of the failed lookup, which getResourceName turns into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
