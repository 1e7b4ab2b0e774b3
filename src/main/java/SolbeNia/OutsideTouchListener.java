/*
 * Lets a dialog treat touches in its inset background margins as outside touches. onTouch offsets
 * the content bounds by the stored left and top insets and lets touches inside them pass. Other
 * touches are copied and re-dispatched to the dialog as outside events.
 */
package SolbeNia;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

/**
 * Intercepts any outside touch events and forwards them to its provided {@link Dialog}.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class OutsideTouchListener implements View.OnTouchListener {

  @NonNull private final Dialog dialog;

  private final int insetLeft;
  private final int insetTop;
  /**
   * Used to push the faked touch before API 28 past the window's slop margin.
   */
  private final int touchSlop;

  public OutsideTouchListener(@NonNull Dialog dialog, @NonNull Rect insets) {
    this.dialog = dialog;
    insetLeft = insets.left;
    insetTop = insets.top;

    touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
  }

  @Override
  public boolean onTouch(@NonNull View v, @NonNull MotionEvent event) {
    View decorView = v.findViewById(android.R.id.content);

    // Example: content at left 0 and width 300 with insetLeft 24 gives horizontal bounds 24 to
    // 324.
    int left = decorView.getLeft() + insetLeft;
    int right = left + decorView.getWidth();
    int top = decorView.getTop() + insetTop;
    int bottom = top + decorView.getHeight();


    if (new RectF(left, top, right, bottom).contains(event.getX(), event.getY())) {
      return false;
    }

    MotionEvent temp = MotionEvent.obtain(event);
    if (event.getAction() == MotionEvent.ACTION_UP) {
      temp.setAction(MotionEvent.ACTION_OUTSIDE);
    }

    // Below API 28, send an ACTION_DOWN event outside of the window.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
      temp.setAction(MotionEvent.ACTION_DOWN);
      // The point (-slop-1, -slop-1) lies beyond the slop margin, so the dialog counts the touch
      // as outside its window.
      temp.setLocation(-touchSlop - 1, -touchSlop - 1);
    }

    v.performClick();

    return dialog.onTouchEvent(temp);
  }
}
