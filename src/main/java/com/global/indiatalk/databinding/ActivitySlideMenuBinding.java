/*
 * Holds typed references to the views of the slide-menu layout, whose root is a DrawerLayout.
 * These cover toolbar parts, two FrameLayout containers, a drawer panel and prompt and reminder
 * views. inflate builds the tree and passes its root to bind. bind looks up thirteen children by
 * id, takes the drawer straight from the root, then builds the holder. The root is therefore
 * stored twice, in rootView and drawerLayout, as the same object.
 */
package com.global.indiatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.indiatalk.R;
import com.global.indiatalk.base.widget.RtlImageView;
import com.pnikosis.materialishprogress.ProgressWheel;

/**
 * All fields are final and set once by the private constructor, which only bind reaches after
 * every child lookup has succeeded.
 */
public final class ActivitySlideMenuBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * ProgressWheel comes from the materialishprogress library rather than the Android framework.
   */
  @NonNull
  public final ProgressWheel connectingSlideMenuProgressBar;

  @NonNull
  public final FrameLayout contentWrapperView;

  /**
   * Same instance as rootView, exposed publicly under its own name; bind fills it by casting the
   * root instead of searching among children.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final RtlImageView gotoReconnectSlideMenuImageView;

  @NonNull
  public final RtlImageView imgNavIcon;

  @NonNull
  public final LinearLayout llDrawer;

  @NonNull
  public final RtlImageView numberExpireRemindCloseIv;

  @NonNull
  public final LinearLayout numberExpireRemindLayout;

  /**
   * Declared as RelativeLayout despite the field name, so callers get RelativeLayout methods.
   */
  @NonNull
  public final RelativeLayout promptSlideMenuLinearLayout;

  @NonNull
  public final TextView promptSlideMenuTextView;

  @NonNull
  public final FrameLayout specialFragmentContainer;

  @NonNull
  public final LinearLayout tbLlMainLayout;

  @NonNull
  public final LinearLayout tbRlRightLayout;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar, so it fits AppCompat APIs
   * such as setSupportActionBar.
   */
  @NonNull
  public final Toolbar toolbarView;

  private ActivitySlideMenuBinding(@NonNull DrawerLayout rootView,
      @NonNull ProgressWheel connectingSlideMenuProgressBar,
      @NonNull FrameLayout contentWrapperView, @NonNull DrawerLayout drawerLayout,
      @NonNull RtlImageView gotoReconnectSlideMenuImageView, @NonNull RtlImageView imgNavIcon,
      @NonNull LinearLayout llDrawer, @NonNull RtlImageView numberExpireRemindCloseIv,
      @NonNull LinearLayout numberExpireRemindLayout,
      @NonNull RelativeLayout promptSlideMenuLinearLayout,
      @NonNull TextView promptSlideMenuTextView,
      @NonNull FrameLayout specialFragmentContainer, @NonNull LinearLayout tbLlMainLayout,
      @NonNull LinearLayout tbRlRightLayout, @NonNull Toolbar toolbarView) {
    this.rootView = rootView;
    this.connectingSlideMenuProgressBar = connectingSlideMenuProgressBar;
    this.contentWrapperView = contentWrapperView;
    this.drawerLayout = drawerLayout;
    this.gotoReconnectSlideMenuImageView = gotoReconnectSlideMenuImageView;
    this.imgNavIcon = imgNavIcon;
    this.llDrawer = llDrawer;
    this.numberExpireRemindCloseIv = numberExpireRemindCloseIv;
    this.numberExpireRemindLayout = numberExpireRemindLayout;
    this.promptSlideMenuLinearLayout = promptSlideMenuLinearLayout;
    this.promptSlideMenuTextView = promptSlideMenuTextView;
    this.specialFragmentContainer = specialFragmentContainer;
    this.tbLlMainLayout = tbLlMainLayout;
    this.tbRlRightLayout = tbRlRightLayout;
    this.toolbarView = toolbarView;
  }

  /**
   * Returns the DrawerLayout itself, the same object held in drawerLayout.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the DrawerLayout root is detached and carries no parent layout
   * params.
   */
  @NonNull
  public static ActivitySlideMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only to build layout params during inflation. Attaching happens through addView
   * and only when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static ActivitySlideMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_slide_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are found in a fixed order, with id set before each lookup, so a break reports the
   * first one missing. For example, if both the toolbar and the drawer panel are absent, ll_drawer
   * is named because it is checked earlier.
   */
  @NonNull
  public static ActivitySlideMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.connecting_slide_menu_progressBar;
      ProgressWheel connectingSlideMenuProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (connectingSlideMenuProgressBar == null) {
        break missingId;
      }

      id = R.id.content_wrapper_view;
      FrameLayout contentWrapperView = ViewBindings.findChildViewById(rootView, id);
      if (contentWrapperView == null) {
        break missingId;
      }

      // The drawer is the root itself, and findChildViewById searches only below the root, so it
      // is taken by cast with no null check. id is not updated here, so this step is never the one
      // reported. A root that is not a DrawerLayout throws ClassCastException at this point,
      // before the remaining lookups run.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.goto_reconnect_slide_menu_imageView;
      RtlImageView gotoReconnectSlideMenuImageView = ViewBindings.findChildViewById(rootView, id);
      if (gotoReconnectSlideMenuImageView == null) {
        break missingId;
      }

      id = R.id.img_nav_icon;
      RtlImageView imgNavIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgNavIcon == null) {
        break missingId;
      }

      id = R.id.ll_drawer;
      LinearLayout llDrawer = ViewBindings.findChildViewById(rootView, id);
      if (llDrawer == null) {
        break missingId;
      }

      id = R.id.number_expire_remind_close_iv;
      RtlImageView numberExpireRemindCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (numberExpireRemindCloseIv == null) {
        break missingId;
      }

      id = R.id.number_expire_remind_layout;
      LinearLayout numberExpireRemindLayout = ViewBindings.findChildViewById(rootView, id);
      if (numberExpireRemindLayout == null) {
        break missingId;
      }

      id = R.id.prompt_slide_menu_linearLayout;
      RelativeLayout promptSlideMenuLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (promptSlideMenuLinearLayout == null) {
        break missingId;
      }

      id = R.id.prompt_slide_menu_textView;
      TextView promptSlideMenuTextView = ViewBindings.findChildViewById(rootView, id);
      if (promptSlideMenuTextView == null) {
        break missingId;
      }

      id = R.id.special_fragment_container;
      FrameLayout specialFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (specialFragmentContainer == null) {
        break missingId;
      }

      id = R.id.tb_ll_main_layout;
      LinearLayout tbLlMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (tbLlMainLayout == null) {
        break missingId;
      }

      id = R.id.tb_rl_right_layout;
      LinearLayout tbRlRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (tbRlRightLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_view;
      Toolbar toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      // rootView and drawerLayout receive the same instance, cast from the one root view.
      return new ActivitySlideMenuBinding((DrawerLayout) rootView, connectingSlideMenuProgressBar,
          contentWrapperView, drawerLayout, gotoReconnectSlideMenuImageView, imgNavIcon, llDrawer,
          numberExpireRemindCloseIv, numberExpireRemindLayout, promptSlideMenuLinearLayout,
          promptSlideMenuTextView, specialFragmentContainer, tbLlMainLayout, tbRlRightLayout,
          toolbarView);
    }
    // The name comes from the resources of the root's context, giving the package:id/name form of
    // the failing entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
