/*
 * Computes background insets for a Material alert dialog from the theme and wraps a drawable with
 * them. getDialogBackgroundInsets reads four inset attributes from the MaterialAlertDialog
 * styleable, falling back per side to library dimension resources. Under RTL it swaps start and
 * end, so the returned Rect holds physical left and right. insetDrawable then turns such a Rect
 * into an InsetDrawable.
 */
package SolbeNia;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.view.View;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.google.android.material.R;
import com.google.android.material.internal.ThemeEnforcement;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class DialogInsets {
  private DialogInsets() {}

  @NonNull
  public static Rect getDialogBackgroundInsets(
      @NonNull Context context, @AttrRes int attr, int defStyleRes) {
    // The null AttributeSet means only values from the theme attribute attr and the style
    // defStyleRes are read.
    TypedArray a =
        ThemeEnforcement.obtainStyledAttributes(
            context, null, R.styleable.MaterialAlertDialog, attr, defStyleRes);
    int defaultInset =
        context.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_start);
    int insetStart =
            a.getDimensionPixelSize(R.styleable.MaterialAlertDialog_backgroundInsetStart, defaultInset);
    int insetTop =
        a.getDimensionPixelSize(
            R.styleable.MaterialAlertDialog_backgroundInsetTop,
            context.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_top));
    int insetEnd =
        a.getDimensionPixelSize(
            R.styleable.MaterialAlertDialog_backgroundInsetEnd,
            context.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_end));
    int insetBottom =
        a.getDimensionPixelSize(
            R.styleable.MaterialAlertDialog_backgroundInsetBottom,
            context
                .getResources()
                .getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_bottom));
    // The TypedArray is recycled only after all four reads, and must not be used after this.
    a.recycle();

    // If we are layout RTL, we need to flip the start and end insets since they are currently
    // relative to LTR.
    if (context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
      // Example: start 24 and end 16 under RTL become left 16 and right 24, because in RTL the
      // start side is on the right.
      int temp = insetStart;
      insetStart = insetEnd;
      insetEnd = temp;
    }

    // The Rect fields hold inset widths, not coordinates: left is the left inset and right the
    // right inset.
    return new Rect(insetStart, insetTop, insetEnd, insetBottom);
  }

  /**
   * Wraps a {@link Drawable} with {@link InsetDrawable} using the provided insets.
   *
   * @see InsetDrawable
   * @see InsetDrawable#InsetDrawable(Drawable, int, int, int, int)
   */
  @NonNull
  public static InsetDrawable insetDrawable(@Nullable Drawable drawable, @NonNull Rect insets) {
    // Each Rect field becomes the matching side inset; a null drawable is passed through
    // unchanged.
    return new InsetDrawable(drawable, insets.left, insets.top, insets.right, insets.bottom);
  }
}
