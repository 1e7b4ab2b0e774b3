/*
 * Static helpers for Android display values: screen width in pixels, a color read from a theme
 * attribute, and dp converted to whole pixels. The private constructor blocks instantiation.
 */
package FenlaTro;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.util.TypedValue;
import android.view.WindowManager;

public class DisplayUtils {
    public static final int DEFAULT_VALUE = 0;

    private DisplayUtils() {
    }

    public static int getScreenWidth(Context context) {
        // "window" is the Context.WINDOW_SERVICE name, and getSize fills the point with the
        // default display's size in pixels.
        WindowManager windowManager = (WindowManager) context.getSystemService("window");
        Point point = new Point();
        windowManager.getDefaultDisplay().getSize(point);
        return point.x;
    }

    public static int getThemeColor(Context context, int attr) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(new TypedValue().data, new int[]{attr});
        // Falls back to 0 when the attribute holds no color, and the array is recycled once the
        // value is read.
        int color = obtainStyledAttributes.getColor(0, 0);
        obtainStyledAttributes.recycle();
        return color;
    }

    public static int dpToPx(Context context, float dp) {
        // unit 1 is TypedValue.COMPLEX_UNIT_DIP
        return Math.round(TypedValue.applyDimension(1, dp, context.getResources().getDisplayMetrics()));
    }
}
