/*
 * Binds the fragment_result_prompt layout: a RelativeLayout root with an image, a MarqueeTextView
 * from the app's widget package and a description TextView. Inflate delegates to bind, which
 * resolves the three children in order and either constructs the binding or throws naming the
 * first absent id.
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
import com.global.indiatalk.common.ui.widget.MarqueeTextView;

public final class FragmentResultPromptBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgPrompt;

  @NonNull
  public final MarqueeTextView resultPromptActionBtn;

  @NonNull
  public final TextView tvPromptDesc;

  private FragmentResultPromptBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgPrompt, @NonNull MarqueeTextView resultPromptActionBtn,
      @NonNull TextView tvPromptDesc) {
    this.rootView = rootView;
    this.imgPrompt = imgPrompt;
    this.resultPromptActionBtn = resultPromptActionBtn;
    this.tvPromptDesc = tvPromptDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResultPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResultPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.fragment_result_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResultPromptBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.img_prompt;
      ImageView imgPrompt = ViewBindings.findChildViewById(rootView, id);
      if (imgPrompt == null) {
        break missingId;
      }

      id = R.id.result_prompt_action_btn;
      // The assignment casts to MarqueeTextView, so a plain TextView under
      // result_prompt_action_btn would throw ClassCastException rather than take the missing-view
      // path.
      MarqueeTextView resultPromptActionBtn = ViewBindings.findChildViewById(rootView, id);
      if (resultPromptActionBtn == null) {
        break missingId;
      }

      id = R.id.tv_prompt_desc;
      TextView tvPromptDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPromptDesc == null) {
        break missingId;
      }

      // The cast to RelativeLayout assumes the layout's root type; calling bind on another root
      // throws ClassCastException.
      return new FragmentResultPromptBinding((RelativeLayout) rootView, imgPrompt,
          resultPromptActionBtn, tvPromptDesc);
    }
    // getResourceName puts the id's resource name in the message. For example, with img_prompt
    // absent, the two later lookups never run and img_prompt is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
