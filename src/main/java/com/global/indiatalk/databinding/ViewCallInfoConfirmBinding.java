/*
 * Holds typed references to the children of the view_call_info_confirm layout, whose root is a
 * ConstraintLayout: text views, image views, nested layouts, a SwitchButton, a YoloTextView, a
 * ProgressWheel and a CallConfirmRegionView. The inflate overloads create the tree and pass its
 * root to bind, the only caller of the private constructor. bind looks up all twenty-five children
 * in a fixed order and throws on the first one not found, so a binding either carries every field
 * non-null or is never created. Callers reach the views through the public final fields and reach
 * the root through getRoot.
 */
package com.global.indiatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.indiatalk.R;
import com.global.indiatalk.base.widget.YoloTextView;
import com.global.indiatalk.call.widget.CallConfirmRegionView;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.suke.widget.SwitchButton;

public final class ViewCallInfoConfirmBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it is private, so outside code reaches it only through getRoot,
   * which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressCallConfirmTextView;

  @NonNull
  public final TextView callConfirmCreditInsufficientView;

  /**
   * Typed as the app's own CallConfirmRegionView; if the view under this id is of another class,
   * the assignment in bind throws ClassCastException rather than yielding null.
   */
  @NonNull
  public final CallConfirmRegionView callConfirmRegionView;

  @NonNull
  public final ImageView cancelCallConfirmImageView;

  @NonNull
  public final RelativeLayout confirmCallConfirmRelativeLayout;

  @NonNull
  public final ImageView contactCallConfirmImageView;

  @NonNull
  public final TextView dateCallConfirmTextView;

  @NonNull
  public final TextView durationCallConfirmTextView;

  @NonNull
  public final ImageView editPhoneCallConfirmImageView;

  @NonNull
  public final LinearLayout errorCallConfirmLinearLayout;

  /**
   * SwitchButton from the com.suke.widget library; bind requires it like any other child, so the
   * layout must keep a view under the hd_line_switch id.
   */
  @NonNull
  public final SwitchButton hdLineSwitch;

  @NonNull
  public final YoloTextView hdLineSwitchDescription;

  @NonNull
  public final LinearLayout loadSuccessCallConfirmLinearLayout;

  /**
   * ProgressWheel from the materialishprogress library, looked up under
   * loading_call_confirm_progressWheel and required like the rest.
   */
  @NonNull
  public final ProgressWheel loadingCallConfirmProgressWheel;

  @NonNull
  public final TextView nicknameCallConfirmTextView;

  @NonNull
  public final TextView phoneNumberCallConfirmTextView;

  /**
   * Declared as a ConstraintLayout, the type bind expects under prompt_call_confirm_linearLayout;
   * changing that view's class in the layout means changing this type and the local in bind too.
   */
  @NonNull
  public final ConstraintLayout promptCallConfirmLinearLayout;

  @NonNull
  public final TextView rateCallConfirmTextView;

  @NonNull
  public final TextView timeCallConfirmTextView;

  @NonNull
  public final TextView tvCallableTime;

  @NonNull
  public final TextView tvCreditsPerMin;

  @NonNull
  public final TextView tvDurationUnit;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvRegion;

  @NonNull
  public final TextView tvRegionTime;

  /**
   * Only bind calls this constructor, and only after every argument has passed its null check, so
   * it stores the references without further checks; the parameter order must match the argument
   * order in bind.
   */
  private ViewCallInfoConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressCallConfirmTextView,
      @NonNull TextView callConfirmCreditInsufficientView,
      @NonNull CallConfirmRegionView callConfirmRegionView,
      @NonNull ImageView cancelCallConfirmImageView,
      @NonNull RelativeLayout confirmCallConfirmRelativeLayout,
      @NonNull ImageView contactCallConfirmImageView, @NonNull TextView dateCallConfirmTextView,
      @NonNull TextView durationCallConfirmTextView,
      @NonNull ImageView editPhoneCallConfirmImageView,
      @NonNull LinearLayout errorCallConfirmLinearLayout, @NonNull SwitchButton hdLineSwitch,
      @NonNull YoloTextView hdLineSwitchDescription,
      @NonNull LinearLayout loadSuccessCallConfirmLinearLayout,
      @NonNull ProgressWheel loadingCallConfirmProgressWheel,
      @NonNull TextView nicknameCallConfirmTextView,
      @NonNull TextView phoneNumberCallConfirmTextView,
      @NonNull ConstraintLayout promptCallConfirmLinearLayout,
      @NonNull TextView rateCallConfirmTextView, @NonNull TextView timeCallConfirmTextView,
      @NonNull TextView tvCallableTime, @NonNull TextView tvCreditsPerMin,
      @NonNull TextView tvDurationUnit, @NonNull TextView tvRate, @NonNull TextView tvRegion,
      @NonNull TextView tvRegionTime) {
    this.rootView = rootView;
    this.addressCallConfirmTextView = addressCallConfirmTextView;
    this.callConfirmCreditInsufficientView = callConfirmCreditInsufficientView;
    this.callConfirmRegionView = callConfirmRegionView;
    this.cancelCallConfirmImageView = cancelCallConfirmImageView;
    this.confirmCallConfirmRelativeLayout = confirmCallConfirmRelativeLayout;
    this.contactCallConfirmImageView = contactCallConfirmImageView;
    this.dateCallConfirmTextView = dateCallConfirmTextView;
    this.durationCallConfirmTextView = durationCallConfirmTextView;
    this.editPhoneCallConfirmImageView = editPhoneCallConfirmImageView;
    this.errorCallConfirmLinearLayout = errorCallConfirmLinearLayout;
    this.hdLineSwitch = hdLineSwitch;
    this.hdLineSwitchDescription = hdLineSwitchDescription;
    this.loadSuccessCallConfirmLinearLayout = loadSuccessCallConfirmLinearLayout;
    this.loadingCallConfirmProgressWheel = loadingCallConfirmProgressWheel;
    this.nicknameCallConfirmTextView = nicknameCallConfirmTextView;
    this.phoneNumberCallConfirmTextView = phoneNumberCallConfirmTextView;
    this.promptCallConfirmLinearLayout = promptCallConfirmLinearLayout;
    this.rateCallConfirmTextView = rateCallConfirmTextView;
    this.timeCallConfirmTextView = timeCallConfirmTextView;
    this.tvCallableTime = tvCallableTime;
    this.tvCreditsPerMin = tvCreditsPerMin;
    this.tvDurationUnit = tvDurationUnit;
    this.tvRate = tvRate;
    this.tvRegion = tvRegion;
    this.tvRegionTime = tvRegionTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCallInfoConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the root comes back detached from any
    // view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCallInfoConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so parent only supplies layout params and
    // addView below does the attaching; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_call_info_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional addView, but the lookups search only under root, so the
    // parent's other views never affect the result.
    return bind(root);
  }

  @NonNull
  public static ViewCallInfoConfirmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step stores the id before the lookup, so when a lookup returns null and breaks out,
      // id still holds that id for the message below.
      id = R.id.address_call_confirm_textView;
      TextView addressCallConfirmTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressCallConfirmTextView == null) {
        break missingId;
      }

      id = R.id.call_confirm_credit_insufficient_view;
      TextView callConfirmCreditInsufficientView = ViewBindings.findChildViewById(rootView, id);
      if (callConfirmCreditInsufficientView == null) {
        break missingId;
      }

      id = R.id.call_confirm_region_view;
      // Lookups run in field order; if, for example, call_confirm_region_view is absent, the two
      // text views before it are found, the break leaves id at R.id.call_confirm_region_view, and
      // no later child is searched.
      CallConfirmRegionView callConfirmRegionView = ViewBindings.findChildViewById(rootView, id);
      if (callConfirmRegionView == null) {
        break missingId;
      }

      id = R.id.cancel_call_confirm_imageView;
      ImageView cancelCallConfirmImageView = ViewBindings.findChildViewById(rootView, id);
      if (cancelCallConfirmImageView == null) {
        break missingId;
      }

      id = R.id.confirm_call_confirm_relativeLayout;
      RelativeLayout confirmCallConfirmRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmCallConfirmRelativeLayout == null) {
        break missingId;
      }

      id = R.id.contact_call_confirm_imageView;
      ImageView contactCallConfirmImageView = ViewBindings.findChildViewById(rootView, id);
      if (contactCallConfirmImageView == null) {
        break missingId;
      }

      id = R.id.date_call_confirm_textView;
      TextView dateCallConfirmTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateCallConfirmTextView == null) {
        break missingId;
      }

      id = R.id.duration_call_confirm_textView;
      TextView durationCallConfirmTextView = ViewBindings.findChildViewById(rootView, id);
      if (durationCallConfirmTextView == null) {
        break missingId;
      }

      id = R.id.edit_phone_call_confirm_imageView;
      ImageView editPhoneCallConfirmImageView = ViewBindings.findChildViewById(rootView, id);
      if (editPhoneCallConfirmImageView == null) {
        break missingId;
      }

      id = R.id.error_call_confirm_linearLayout;
      LinearLayout errorCallConfirmLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorCallConfirmLinearLayout == null) {
        break missingId;
      }

      id = R.id.hd_line_switch;
      SwitchButton hdLineSwitch = ViewBindings.findChildViewById(rootView, id);
      if (hdLineSwitch == null) {
        break missingId;
      }

      id = R.id.hd_line_switch_description;
      YoloTextView hdLineSwitchDescription = ViewBindings.findChildViewById(rootView, id);
      if (hdLineSwitchDescription == null) {
        break missingId;
      }

      id = R.id.load_success_call_confirm_linearLayout;
      LinearLayout loadSuccessCallConfirmLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadSuccessCallConfirmLinearLayout == null) {
        break missingId;
      }

      id = R.id.loading_call_confirm_progressWheel;
      ProgressWheel loadingCallConfirmProgressWheel = ViewBindings.findChildViewById(rootView, id);
      if (loadingCallConfirmProgressWheel == null) {
        break missingId;
      }

      id = R.id.nickname_call_confirm_textView;
      TextView nicknameCallConfirmTextView = ViewBindings.findChildViewById(rootView, id);
      if (nicknameCallConfirmTextView == null) {
        break missingId;
      }

      id = R.id.phone_number_call_confirm_textView;
      TextView phoneNumberCallConfirmTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberCallConfirmTextView == null) {
        break missingId;
      }

      id = R.id.prompt_call_confirm_linearLayout;
      ConstraintLayout promptCallConfirmLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (promptCallConfirmLinearLayout == null) {
        break missingId;
      }

      id = R.id.rate_call_confirm_textView;
      TextView rateCallConfirmTextView = ViewBindings.findChildViewById(rootView, id);
      if (rateCallConfirmTextView == null) {
        break missingId;
      }

      id = R.id.time_call_confirm_textView;
      TextView timeCallConfirmTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeCallConfirmTextView == null) {
        break missingId;
      }

      id = R.id.tv_callable_time;
      TextView tvCallableTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCallableTime == null) {
        break missingId;
      }

      id = R.id.tv_credits_per_min;
      TextView tvCreditsPerMin = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditsPerMin == null) {
        break missingId;
      }

      id = R.id.tv_duration_unit;
      TextView tvDurationUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationUnit == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_region;
      TextView tvRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvRegion == null) {
        break missingId;
      }

      id = R.id.tv_region_time;
      TextView tvRegionTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRegionTime == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups succeed; the cast to ConstraintLayout throws
      // ClassCastException if rootView is some other kind of view.
      return new ViewCallInfoConfirmBinding((ConstraintLayout) rootView, addressCallConfirmTextView,
          callConfirmCreditInsufficientView, callConfirmRegionView, cancelCallConfirmImageView,
          confirmCallConfirmRelativeLayout, contactCallConfirmImageView, dateCallConfirmTextView,
          durationCallConfirmTextView, editPhoneCallConfirmImageView, errorCallConfirmLinearLayout,
          hdLineSwitch, hdLineSwitchDescription, loadSuccessCallConfirmLinearLayout,
          loadingCallConfirmProgressWheel, nicknameCallConfirmTextView,
          phoneNumberCallConfirmTextView, promptCallConfirmLinearLayout, rateCallConfirmTextView,
          timeCallConfirmTextView, tvCallableTime, tvCreditsPerMin, tvDurationUnit, tvRate,
          tvRegion, tvRegionTime);
    }
    // Runs only after a break; getResourceName turns the numeric id into its package:type/entry
    // name, so the message names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException reports only the first absent id, so several missing views surface
    // one at a time across repeated runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
