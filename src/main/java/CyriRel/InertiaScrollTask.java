/*
 * Eases a wheel's scroll to a stop on a timer. Each run moves totalScrollY by a tenth of the
 * remaining velocity, and by at least one pixel in its direction, then takes that step off the
 * velocity. When the velocity reaches ±1, or a wheel that does not loop would leave its item
 * range, the task cancels the wheel's future and posts 3000 so the item is selected.
 */
package CyriRel;

import com.contrarywind.view.WheelView;

import java.util.TimerTask;

public final class InertiaScrollTask extends TimerTask {
    private int initialVelocity;
    private int currentVelocity;
    private final WheelView wheelView;
    private int step;

    public InertiaScrollTask(WheelView wheelView, int initialVelocity) {
        this.wheelView = wheelView;
        this.initialVelocity = initialVelocity;
        // Integer.MAX_VALUE marks the velocity as not set yet; the first run copies the initial
        // velocity in.
        this.currentVelocity = Integer.MAX_VALUE;
        this.step = 0;
    }

    @Override
    public final void run() {
        if (this.currentVelocity == Integer.MAX_VALUE) {
            this.currentVelocity = this.initialVelocity;
        }

        // With a velocity of 25 the step is 2 and 23 remains. Once the velocity is below 10 the
        // step truncates to 0, so it is forced to ±1 until only 1 is left.
        this.step = (int) ((float) currentVelocity * 0.1F);
        if (this.step == 0) {
            if (currentVelocity < 0) {
                this.step = -1;
            } else {
                this.step = 1;
            }
        }

        if (Math.abs(currentVelocity) <= 1) {
            wheelView.cancelFuture();
            wheelView.getHandler().sendEmptyMessage(3000);
        } else {
            wheelView.setTotalScrollY(wheelView.getTotalScrollY() + step);
            // Without looping, stop and step back once the scroll leaves the item range
            if (!wheelView.isLoop() && (wheelView.getTotalScrollY() <= -wheelView.getInitPosition() * wheelView.getItemHeight() || wheelView.getTotalScrollY() >= (float) (wheelView.getItemsCount() - 1 - wheelView.getInitPosition()) * wheelView.getItemHeight())) {
                wheelView.setTotalScrollY(wheelView.getTotalScrollY() - step);
                wheelView.cancelFuture();
                wheelView.getHandler().sendEmptyMessage(3000);
            } else {
                wheelView.getHandler().sendEmptyMessage('\u03e8');
                currentVelocity -= step;
            }
        }
    }
}
