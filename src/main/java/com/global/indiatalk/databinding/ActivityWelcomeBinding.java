/*
 * Binds the activity_welcome layout, exposing its RelativeLayout root and seven children, among
 * them an agreement CheckBox, a ViewPager with an indicator row, a login-option row and several
 * text views. inflate builds the tree and hands it to bind. bind fetches the seven children by id
 * in a fixed order and constructs the binding only when every one is present. Any missing child
 * aborts with a NullPointerException that names the first absent id.
 */
package com.global.indiatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.global.indiatalk.R;

public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as CheckBox, so its checked state can be read directly through this field.
   */
  @NonNull
  public final CheckBox agree;

  @NonNull
  public final TextView agreement;

  @NonNull
  public final TextView hint;

  @NonNull
  public final LinearLayout llLoginOption;

  @NonNull
  public final ViewPager mainViewpager;

  @NonNull
  public final LinearLayout viewpagerIndicator;

  @NonNull
  public final TextView visitorLogin;

  private ActivityWelcomeBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox agree,
      @NonNull TextView agreement, @NonNull TextView hint, @NonNull LinearLayout llLoginOption,
      @NonNull ViewPager mainViewpager, @NonNull LinearLayout viewpagerIndicator,
      @NonNull TextView visitorLogin) {
    this.rootView = rootView;
    this.agree = agree;
    this.agreement = agreement;
    this.hint = hint;
    this.llLoginOption = llLoginOption;
    this.mainViewpager = mainViewpager;
    this.viewpagerIndicator = viewpagerIndicator;
    this.visitorLogin = visitorLogin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the layout params of the root here; attaching is a separate step, and
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // Each break keeps id at the view that failed. If, say, main_viewpager is absent, agree,
    // agreement, hint and ll_login_option are found first and the message names main_viewpager.
    missingId: {
      id = R.id.agree;
      CheckBox agree = ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.agreement;
      TextView agreement = ViewBindings.findChildViewById(rootView, id);
      if (agreement == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.ll_login_option;
      LinearLayout llLoginOption = ViewBindings.findChildViewById(rootView, id);
      if (llLoginOption == null) {
        break missingId;
      }

      id = R.id.main_viewpager;
      ViewPager mainViewpager = ViewBindings.findChildViewById(rootView, id);
      if (mainViewpager == null) {
        break missingId;
      }

      id = R.id.viewpager_indicator;
      LinearLayout viewpagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerIndicator == null) {
        break missingId;
      }

      id = R.id.visitor_login;
      TextView visitorLogin = ViewBindings.findChildViewById(rootView, id);
      if (visitorLogin == null) {
        break missingId;
      }

      // Reached once all seven children are found; the root cast needs the layout's top element to
      // be a RelativeLayout.
      return new ActivityWelcomeBinding((RelativeLayout) rootView, agree, agreement, hint,
          llLoginOption, mainViewpager, viewpagerIndicator, visitorLogin);
    }
    // getResourceName yields the id's full name, so the message points at the layout entry that
    // has to be restored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
