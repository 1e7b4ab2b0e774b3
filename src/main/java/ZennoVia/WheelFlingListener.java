/*
 * Forwards flings on a WheelView into its scrollBy, using the vertical velocity.
 */
package ZennoVia;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.contrarywind.view.WheelView;

public final class WheelFlingListener extends GestureDetector.SimpleOnGestureListener {
    private final WheelView wheelView;

    public WheelFlingListener(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Horizontal velocity and both events are ignored; returning true reports the fling as
        // consumed.
        this.wheelView.scrollBy(velocityY);
        return true;
    }
}
