/*
 * Binds the message-list layout to typed fields. The layout has a FrameLayout root holding a
 * loading LinearLayout, an empty-state LinearLayout, a RecyclerView and a TwinklingRefreshLayout.
 * inflate turns the layout into views and passes the root to bind. bind fetches the four children
 * by id in order, then either returns a holder with all of them set or throws on the first one it
 * cannot find.
 */
package com.global.indiatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.indiatalk.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public final class FragmentMessageListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llMsgLoading;

  @NonNull
  public final LinearLayout noRecordRecordLinearLayout;

  @NonNull
  public final RecyclerView recyclerMessageList;

  @NonNull
  public final TwinklingRefreshLayout twinklingMessageListRefresh;

  private FragmentMessageListBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llMsgLoading, @NonNull LinearLayout noRecordRecordLinearLayout,
      @NonNull RecyclerView recyclerMessageList,
      @NonNull TwinklingRefreshLayout twinklingMessageListRefresh) {
    this.rootView = rootView;
    this.llMsgLoading = llMsgLoading;
    this.noRecordRecordLinearLayout = noRecordRecordLinearLayout;
    this.recyclerMessageList = recyclerMessageList;
    this.twinklingMessageListRefresh = twinklingMessageListRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root keeps only the layout params it declares itself and is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run in field order, so reordering them changes which id is reported when several are
    // missing.
    missingId: {
      id = R.id.ll_msg_loading;
      LinearLayout llMsgLoading = ViewBindings.findChildViewById(rootView, id);
      if (llMsgLoading == null) {
        break missingId;
      }

      id = R.id.no_record_record_linearLayout;
      LinearLayout noRecordRecordLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (noRecordRecordLinearLayout == null) {
        break missingId;
      }

      id = R.id.recycler_message_list;
      RecyclerView recyclerMessageList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMessageList == null) {
        break missingId;
      }

      id = R.id.twinkling_message_list_refresh;
      TwinklingRefreshLayout twinklingMessageListRefresh = ViewBindings.findChildViewById(rootView, id);
      if (twinklingMessageListRefresh == null) {
        break missingId;
      }

      // Every lookup succeeded. The cast requires the root element of the layout to be a
      // FrameLayout.
      return new FragmentMessageListBinding((FrameLayout) rootView, llMsgLoading,
          noRecordRecordLinearLayout, recyclerMessageList, twinklingMessageListRefresh);
    }
    // getResourceName turns the numeric id into a full resource name for the message. For example,
    // the message names recycler_message_list when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
