/*
 * Gives subclasses a dialog built around their own content view: onCreateDialog asks for the view,
 * wraps it in a title-less Dialog with a transparent window background, then calls initDialogView.
 * That order means findViewById works from initDialogView onward.
 */
package com.global.indiatalk.common.ui.widget;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import com.global.indiatalk.base.widget.BaseDialogFragment;

public abstract class AbstractCustomDialogFragment extends BaseDialogFragment {

  private View mDialogView;

  public abstract View onCreateDialogView();
  public abstract void initDialogView();

  @Override
  @NonNull
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog dialog = new Dialog(getContext());
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    mDialogView = onCreateDialogView();
    dialog.setContentView(mDialogView);
    dialog.setCanceledOnTouchOutside(false);
    dialog.setCancelable(getCancelable());
    // When the dialog is not cancelable, the key listener returns true for Back so it is
    // swallowed, and returns false for other keys so they keep their default handling.
    if (!getCancelable()) {
      dialog.setOnKeyListener((dialog1, keyCode, event) -> {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
          return true;
        }
        return false;
      });
    }

    Window window = dialog.getWindow();
    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    initDialogView();
    return dialog;
  }

  protected boolean getCancelable() {
    return true;
  }

  public <T extends View> T findViewById(@IdRes int resId) {
    // Returns null until onCreateDialog has stored the subclass view.
    if (mDialogView == null) {
      return null;
    }
    return mDialogView.findViewById(resId);
  }

  public View getDialogView() {
    return mDialogView;
  }
}
