/*
 * Wraps the fragment_contact_fav layout: a RelativeLayout root with seven required child views,
 * including LoadingLayout and WaveSideBar. The inflate overloads create the view tree and delegate
 * to bind. bind resolves the children in a fixed order and stops at the first miss with a
 * NullPointerException naming it. All references are final and set once in the private
 * constructor, so the binding reflects only the tree it was bound to; rebinding means calling bind
 * again on a new root.
 */
package com.global.indiatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.indiatalk.R;
import com.global.indiatalk.common.ui.widget.LoadingLayout;
import com.gjiazhe.wavesidebar.WaveSideBar;

public final class FragmentContactFavBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adViewContainer;

  @NonNull
  public final RecyclerView contactList;

  @NonNull
  public final LoadingLayout contactLoadingView;

  @NonNull
  public final LinearLayout contactMainContainer;

  @NonNull
  public final LinearLayout llContactEmpty;

  @NonNull
  public final WaveSideBar sideBar;

  @NonNull
  public final TextView tvContactAddFavorite;

  private FragmentContactFavBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adViewContainer, @NonNull RecyclerView contactList,
      @NonNull LoadingLayout contactLoadingView, @NonNull LinearLayout contactMainContainer,
      @NonNull LinearLayout llContactEmpty, @NonNull WaveSideBar sideBar,
      @NonNull TextView tvContactAddFavorite) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.contactList = contactList;
    this.contactLoadingView = contactLoadingView;
    this.contactMainContainer = contactMainContainer;
    this.llContactEmpty = llContactEmpty;
    this.sideBar = sideBar;
    this.tvContactAddFavorite = tvContactAddFavorite;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactFavBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent, so the root is inflated without layout params
    // from a container and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactFavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's root rather than parent, which is the view
    // bind must receive.
    View root = inflater.inflate(R.layout.fragment_contact_fav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactFavBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which ID is reported: if both side_bar and tv_contact_add_favorite are
    // absent, the block breaks at side_bar, id still equals R.id.side_bar, and only that name
    // reaches the message.
    missingId: {
      id = R.id.adView_container;
      RelativeLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.contact_list;
      RecyclerView contactList = ViewBindings.findChildViewById(rootView, id);
      if (contactList == null) {
        break missingId;
      }

      id = R.id.contact_loading_view;
      LoadingLayout contactLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (contactLoadingView == null) {
        break missingId;
      }

      id = R.id.contact_main_container;
      LinearLayout contactMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (contactMainContainer == null) {
        break missingId;
      }

      id = R.id.ll_contact_empty;
      LinearLayout llContactEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llContactEmpty == null) {
        break missingId;
      }

      id = R.id.side_bar;
      WaveSideBar sideBar = ViewBindings.findChildViewById(rootView, id);
      if (sideBar == null) {
        break missingId;
      }

      id = R.id.tv_contact_add_favorite;
      TextView tvContactAddFavorite = ViewBindings.findChildViewById(rootView, id);
      if (tvContactAddFavorite == null) {
        break missingId;
      }

      return new FragmentContactFavBinding((RelativeLayout) rootView, adViewContainer, contactList,
          contactLoadingView, contactMainContainer, llContactEmpty, sideBar, tvContactAddFavorite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
