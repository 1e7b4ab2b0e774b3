/*
 * Gives typed access to the views of the settings layout: three SwitchButton toggles from an
 * external widget library, plus plain layouts and views. The inflate overloads create the tree and
 * pass its root to bind, and bind can also wrap a root inflated elsewhere. bind resolves all ten
 * required children in sequence. It fails with an exception naming the first absent id, so each
 * field of a finished holder is non-null and fixed for its lifetime.
 */
package com.global.indiatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.indiatalk.R;
import com.suke.widget.SwitchButton;

/**
 * Immutable after construction, since the private constructor is reached only from bind once every
 * child has been found.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * The same RelativeLayout that bind received, returned unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwitchButton dialKeyboardToneSwitchBtn;

  @NonNull
  public final RelativeLayout dialKeyboardToneSwitchLayout;

  @NonNull
  public final LinearLayout exitSettingsLinearLayout;

  /**
   * Declared as plain View, so bind accepts any view type under this id and callers get only View
   * methods without a cast.
   */
  @NonNull
  public final View lineDialToneView;

  /**
   * Also a plain View, with the same consequences as lineDialToneView.
   */
  @NonNull
  public final View lineInvitationRemindView;

  @NonNull
  public final RelativeLayout rlFeedRemind;

  @NonNull
  public final RelativeLayout rlInvitationRemind;

  @NonNull
  public final RelativeLayout rlSwitchLanguage;

  @NonNull
  public final SwitchButton sbFeedRemind;

  @NonNull
  public final SwitchButton sbInvitationRemind;

  private ActivitySettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull SwitchButton dialKeyboardToneSwitchBtn,
      @NonNull RelativeLayout dialKeyboardToneSwitchLayout,
      @NonNull LinearLayout exitSettingsLinearLayout, @NonNull View lineDialToneView,
      @NonNull View lineInvitationRemindView, @NonNull RelativeLayout rlFeedRemind,
      @NonNull RelativeLayout rlInvitationRemind, @NonNull RelativeLayout rlSwitchLanguage,
      @NonNull SwitchButton sbFeedRemind, @NonNull SwitchButton sbInvitationRemind) {
    this.rootView = rootView;
    this.dialKeyboardToneSwitchBtn = dialKeyboardToneSwitchBtn;
    this.dialKeyboardToneSwitchLayout = dialKeyboardToneSwitchLayout;
    this.exitSettingsLinearLayout = exitSettingsLinearLayout;
    this.lineDialToneView = lineDialToneView;
    this.lineInvitationRemindView = lineInvitationRemindView;
    this.rlFeedRemind = rlFeedRemind;
    this.rlInvitationRemind = rlInvitationRemind;
    this.rlSwitchLanguage = rlSwitchLanguage;
    this.sbFeedRemind = sbFeedRemind;
    this.sbInvitationRemind = sbInvitationRemind;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, leaving the root detached and without parent-specific layout
   * params.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent only to compute layout params, then attaches through an explicit
   * addView when asked. Passing true with a null parent throws on that call.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is stored before its lookup, so the labelled-block break leaves id at the failing
   * entry. The order of the checks therefore decides which id is reported when several are absent.
   * The final cast requires the root to be a RelativeLayout.
   */
  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dial_keyboard_tone_switch_btn;
      SwitchButton dialKeyboardToneSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialKeyboardToneSwitchBtn == null) {
        break missingId;
      }

      // This id keeps its capital L, so R.id.dial_keyboard_tone_switch_Layout must be referenced
      // with exactly that case.
      id = R.id.dial_keyboard_tone_switch_Layout;
      RelativeLayout dialKeyboardToneSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialKeyboardToneSwitchLayout == null) {
        break missingId;
      }

      id = R.id.exit_settings_linearLayout;
      LinearLayout exitSettingsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (exitSettingsLinearLayout == null) {
        break missingId;
      }

      id = R.id.line_dial_tone_view;
      View lineDialToneView = ViewBindings.findChildViewById(rootView, id);
      if (lineDialToneView == null) {
        break missingId;
      }

      id = R.id.line_invitation_remind_view;
      View lineInvitationRemindView = ViewBindings.findChildViewById(rootView, id);
      if (lineInvitationRemindView == null) {
        break missingId;
      }

      id = R.id.rl_feed_remind;
      RelativeLayout rlFeedRemind = ViewBindings.findChildViewById(rootView, id);
      if (rlFeedRemind == null) {
        break missingId;
      }

      id = R.id.rl_invitation_remind;
      RelativeLayout rlInvitationRemind = ViewBindings.findChildViewById(rootView, id);
      if (rlInvitationRemind == null) {
        break missingId;
      }

      id = R.id.rl_switch_language;
      RelativeLayout rlSwitchLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rlSwitchLanguage == null) {
        break missingId;
      }

      id = R.id.sb_feed_remind;
      SwitchButton sbFeedRemind = ViewBindings.findChildViewById(rootView, id);
      if (sbFeedRemind == null) {
        break missingId;
      }

      id = R.id.sb_invitation_remind;
      SwitchButton sbInvitationRemind = ViewBindings.findChildViewById(rootView, id);
      if (sbInvitationRemind == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views; the root cast happens here, after the
      // children are checked.
      return new ActivitySettingsBinding((RelativeLayout) rootView, dialKeyboardToneSwitchBtn,
          dialKeyboardToneSwitchLayout, exitSettingsLinearLayout, lineDialToneView,
          lineInvitationRemindView, rlFeedRemind, rlInvitationRemind, rlSwitchLanguage,
          sbFeedRemind, sbInvitationRemind);
    }
    // Reports the id by resource name rather than by number, then throws NullPointerException, so
    // a layout mismatch surfaces at binding time instead of as a null field later.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
