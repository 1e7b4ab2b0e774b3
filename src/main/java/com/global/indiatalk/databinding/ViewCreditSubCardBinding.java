/*
 * Binds the credit sub-card layout, whose RelativeLayout root holds nested containers, two
 * ShadowView children, a MarqueeTextView, a title and two images. Either inflate overload creates
 * the view tree and delegates to bind. bind resolves all eight children by id in a fixed order and
 * builds the instance only once every one of them is found. Callers then update the card through
 * the public final fields, and getRoot returns the outer RelativeLayout.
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
import com.global.indiatalk.base.widget.shadowlib.ShadowView;
import com.global.indiatalk.common.ui.widget.MarqueeTextView;

public final class ViewCreditSubCardBinding implements ViewBinding {
  /**
   * The outer layout. It is distinct from creditSubCardRootView, which is a child ShadowView that
   * bind finds by id among the root's descendants.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShadowView creditSubCardBtnContainer;

  @NonNull
  public final MarqueeTextView creditSubCardBtnTv;

  @NonNull
  public final RelativeLayout creditSubCardContainer;

  @NonNull
  public final RelativeLayout creditSubCardImgContainer;

  @NonNull
  public final ImageView creditSubCardImgIv;

  @NonNull
  public final ShadowView creditSubCardRootView;

  @NonNull
  public final ImageView creditSubCardStatusImgIv;

  @NonNull
  public final TextView creditSubCardTitleTv;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private ViewCreditSubCardBinding(@NonNull RelativeLayout rootView,
      @NonNull ShadowView creditSubCardBtnContainer, @NonNull MarqueeTextView creditSubCardBtnTv,
      @NonNull RelativeLayout creditSubCardContainer,
      @NonNull RelativeLayout creditSubCardImgContainer, @NonNull ImageView creditSubCardImgIv,
      @NonNull ShadowView creditSubCardRootView, @NonNull ImageView creditSubCardStatusImgIv,
      @NonNull TextView creditSubCardTitleTv) {
    this.rootView = rootView;
    this.creditSubCardBtnContainer = creditSubCardBtnContainer;
    this.creditSubCardBtnTv = creditSubCardBtnTv;
    this.creditSubCardContainer = creditSubCardContainer;
    this.creditSubCardImgContainer = creditSubCardImgContainer;
    this.creditSubCardImgIv = creditSubCardImgIv;
    this.creditSubCardRootView = creditSubCardRootView;
    this.creditSubCardStatusImgIv = creditSubCardStatusImgIv;
    this.creditSubCardTitleTv = creditSubCardTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCreditSubCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCreditSubCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the card's root rather than the parent. When
    // attachToParent is true, the root is added afterwards with the params the inflater derived
    // from parent.
    View root = inflater.inflate(R.layout.view_credit_sub_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCreditSubCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each failed lookup breaks out of this block with id naming that view. If the two container
    // lookups pass but credit_sub_card_img_iv is absent, the exception names that id and the
    // remaining three views are never searched.
    missingId: {
      id = R.id.credit_sub_card_btn_container;
      ShadowView creditSubCardBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (creditSubCardBtnContainer == null) {
        break missingId;
      }

      id = R.id.credit_sub_card_btn_tv;
      MarqueeTextView creditSubCardBtnTv = ViewBindings.findChildViewById(rootView, id);
      if (creditSubCardBtnTv == null) {
        break missingId;
      }

      id = R.id.credit_sub_card_container;
      RelativeLayout creditSubCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (creditSubCardContainer == null) {
        break missingId;
      }

      id = R.id.credit_sub_card_img_container;
      RelativeLayout creditSubCardImgContainer = ViewBindings.findChildViewById(rootView, id);
      if (creditSubCardImgContainer == null) {
        break missingId;
      }

      id = R.id.credit_sub_card_img_iv;
      ImageView creditSubCardImgIv = ViewBindings.findChildViewById(rootView, id);
      if (creditSubCardImgIv == null) {
        break missingId;
      }

      id = R.id.credit_sub_card_root_view;
      ShadowView creditSubCardRootView = ViewBindings.findChildViewById(rootView, id);
      if (creditSubCardRootView == null) {
        break missingId;
      }

      id = R.id.credit_sub_card_status_img_iv;
      ImageView creditSubCardStatusImgIv = ViewBindings.findChildViewById(rootView, id);
      if (creditSubCardStatusImgIv == null) {
        break missingId;
      }

      id = R.id.credit_sub_card_title_tv;
      TextView creditSubCardTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (creditSubCardTitleTv == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a mismatched root type surfaces as
      // ClassCastException rather than as the missing-view error.
      return new ViewCreditSubCardBinding((RelativeLayout) rootView, creditSubCardBtnContainer,
          creditSubCardBtnTv, creditSubCardContainer, creditSubCardImgContainer,
          creditSubCardImgIv, creditSubCardRootView, creditSubCardStatusImgIv, creditSubCardTitleTv);
    }
    // getResourceName gives the full resource name of the failing id, which is appended to the
    // message of the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
