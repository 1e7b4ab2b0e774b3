/*
 * Animates a wheel fling tick by tick on a timer. Each run moves totalScrollY by a hundredth of
 * the current velocity, slows the velocity by 20 toward zero, and posts 1000 so the wheel redraws.
 * Once the velocity is within 20 of zero, the task cancels the wheel's scheduled future and posts
 * 2000, which WheelHandler turns into a fling smoothScroll. If the wheel does not loop, the scroll
 * is held between the first and last item.
 */
package CyriRel;

import com.contrarywind.view.WheelView;

import java.util.TimerTask;

public final class FlingScrollTask extends TimerTask {
    private final float initialVelocity;
    private float currentVelocity;
    private final WheelView wheelView;

    public FlingScrollTask(WheelView wheelView, float initialVelocity) {
        this.wheelView = wheelView;
        this.initialVelocity = initialVelocity;
        // This sentinel means the velocity is not set yet. The first run sets it to the initial
        // velocity, capped at ±2000.
        this.currentVelocity = 2.14748365E9F;
    }

    @Override
    public final void run() {
        if (currentVelocity == 2.14748365E9F) {
            if (Math.abs(initialVelocity) > (float) 2000)
                if (initialVelocity > (float) 0)
                    currentVelocity = 2000.0F;
                else
                    currentVelocity = -2000.0F;
            else
                currentVelocity = initialVelocity;
        }

        if (Math.abs(currentVelocity) >= (float) 0 && Math.abs(currentVelocity) <= (float) 20) {
            wheelView.cancelFuture();
            wheelView.getHandler().sendEmptyMessage(2000);
        } else {
            // Integer division truncates, so a velocity of 150 moves 1 pixel and anything under
            // 100 moves none.
            int i = (int) (currentVelocity / 100F);
            this.wheelView.setTotalScrollY(wheelView.getTotalScrollY() - i);
            if (!wheelView.isLoop()) {
                float itemHeight = this.wheelView.getItemHeight();
                // top and bottom are the scroll offsets of the first and last item. Within a
                // quarter item of either edge, that bound is moved back to the offset before this
                // step, so the check below undoes the step.
                float top = (-wheelView.getInitPosition()) * itemHeight;
                float bottom = (float) (this.wheelView.getItemsCount() - 1 - wheelView.getInitPosition()) * itemHeight;
                if ((double) this.wheelView.getTotalScrollY() - (double) itemHeight * 0.25D < (double) top)
                    top = this.wheelView.getTotalScrollY() + (float) i;
                else if ((double) this.wheelView.getTotalScrollY() + (double) itemHeight * 0.25D > (double) bottom)
                    bottom = this.wheelView.getTotalScrollY() + (float) i;

                if (this.wheelView.getTotalScrollY() <= top) {
                    // After a snap the velocity is 40, which the decay below brings to 20. The
                    // next run then stops, since |20| <= 20.
                    currentVelocity = 40F;
                    this.wheelView.setTotalScrollY((int) top);
                } else if (this.wheelView.getTotalScrollY() >= bottom) {
                    this.wheelView.setTotalScrollY((int) bottom);
                    currentVelocity = -40F;
                }
            }

            if (currentVelocity < 0.0F)
                currentVelocity = currentVelocity + 20F;
            else
                currentVelocity = currentVelocity - 20F;

            wheelView.getHandler().sendEmptyMessage(1000);
        }
    }
}
