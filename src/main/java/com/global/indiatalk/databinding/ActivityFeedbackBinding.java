/*
 * Binds the feedback layout, holding its two text inputs, a text view and a relative layout, all
 * checked non-null when the binding is built. inflate loads the layout and passes it to bind. bind
 * looks up each id in order and throws naming the first one that is absent.
 */
package com.global.indiatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.indiatalk.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  /**
   * bind casts its argument to RelativeLayout, so the layout's root element must be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText contentFeedbackEditText;

  @NonNull
  public final EditText emailFeedbackEditText;

  @NonNull
  public final TextView numberAboutTextView;

  @NonNull
  public final RelativeLayout submitFeedbackRelativeLayout;

  private ActivityFeedbackBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText contentFeedbackEditText, @NonNull EditText emailFeedbackEditText,
      @NonNull TextView numberAboutTextView,
      @NonNull RelativeLayout submitFeedbackRelativeLayout) {
    this.rootView = rootView;
    this.contentFeedbackEditText = contentFeedbackEditText;
    this.emailFeedbackEditText = emailFeedbackEditText;
    this.numberAboutTextView = numberAboutTextView;
    this.submitFeedbackRelativeLayout = submitFeedbackRelativeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added afterwards, so bind gets the layout's root instead
    // of parent. Calling this with attachToParent true and a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the error can name the view that is missing.
    int id;
    // Four lookups run in field order; the first one that returns null jumps past the return to
    // the throw.
    missingId: {
      id = R.id.content_feedback_editText;
      EditText contentFeedbackEditText = ViewBindings.findChildViewById(rootView, id);
      if (contentFeedbackEditText == null) {
        break missingId;
      }

      id = R.id.email_feedback_editText;
      EditText emailFeedbackEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailFeedbackEditText == null) {
        break missingId;
      }

      id = R.id.number_about_textView;
      TextView numberAboutTextView = ViewBindings.findChildViewById(rootView, id);
      if (numberAboutTextView == null) {
        break missingId;
      }

      id = R.id.submit_feedback_relativeLayout;
      RelativeLayout submitFeedbackRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (submitFeedbackRelativeLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so each constructor argument is non-null.
      return new ActivityFeedbackBinding((RelativeLayout) rootView, contentFeedbackEditText,
          emailFeedbackEditText, numberAboutTextView, submitFeedbackRelativeLayout);
    }
    // If email_feedback_editText were the first id missing, id would hold
    // R.id.email_feedback_editText here and the message would name that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
