/*
 * Binds the lucky-card result dialog, a LinearLayout root, to typed references for a flash image,
 * a LuckyCardView, a credit text view and a get text view. Inflating goes through inflate, which
 * always ends in bind. bind resolves the four children in declaration order and either returns a
 * binding holding all of them or throws naming the first one missing.
 */
package com.global.indiatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.indiatalk.R;
import com.global.indiatalk.luckycard.widget.LuckyCardView;

public final class DialogLuckyCardResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLuckyCardDialogFlash;

  /**
   * The layout must declare this ID as a LuckyCardView. The lookup's generic result is cast on
   * assignment, so any other class under this ID throws ClassCastException in bind.
   */
  @NonNull
  public final LuckyCardView lvLuckyCardDialogCard;

  @NonNull
  public final TextView tvLuckyCardDialogCredit;

  @NonNull
  public final TextView tvLuckyCardDialogGet;

  private DialogLuckyCardResultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLuckyCardDialogFlash, @NonNull LuckyCardView lvLuckyCardDialogCard,
      @NonNull TextView tvLuckyCardDialogCredit, @NonNull TextView tvLuckyCardDialogGet) {
    this.rootView = rootView;
    this.ivLuckyCardDialogFlash = ivLuckyCardDialogFlash;
    this.lvLuckyCardDialogCard = lvLuckyCardDialogCard;
    this.tvLuckyCardDialogCredit = tvLuckyCardDialogCredit;
    this.tvLuckyCardDialogGet = tvLuckyCardDialogGet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLuckyCardResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLuckyCardResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so the parent only shapes layout params.
    // The view is attached afterward by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_lucky_card_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLuckyCardResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so the break carries the missing ID out of the block.
    // If the flash image and card exist but tv_lucky_card_dialog_credit does not, the get view is
    // never searched and the exception names the credit view.
    missingId: {
      id = R.id.iv_lucky_card_dialog_flash;
      ImageView ivLuckyCardDialogFlash = ViewBindings.findChildViewById(rootView, id);
      if (ivLuckyCardDialogFlash == null) {
        break missingId;
      }

      id = R.id.lv_lucky_card_dialog_card;
      LuckyCardView lvLuckyCardDialogCard = ViewBindings.findChildViewById(rootView, id);
      if (lvLuckyCardDialogCard == null) {
        break missingId;
      }

      id = R.id.tv_lucky_card_dialog_credit;
      TextView tvLuckyCardDialogCredit = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyCardDialogCredit == null) {
        break missingId;
      }

      id = R.id.tv_lucky_card_dialog_get;
      TextView tvLuckyCardDialogGet = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyCardDialogGet == null) {
        break missingId;
      }

      return new DialogLuckyCardResultBinding((LinearLayout) rootView, ivLuckyCardDialogFlash,
          lvLuckyCardDialogCard, tvLuckyCardDialogCredit, tvLuckyCardDialogGet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
