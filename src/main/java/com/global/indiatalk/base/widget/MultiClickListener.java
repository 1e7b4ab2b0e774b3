/*
 * Tells single taps from double taps by counting ACTION_DOWN events and deciding 400 ms after the
 * first one: a count of 1 calls onSingleClick, 2 calls onDoubleClick, and 3 or more calls neither.
 */
package com.global.indiatalk.base.widget;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

public class MultiClickListener implements View.OnTouchListener {

    private static int clickDelay = 400;
    private ClickCallback callback;
    private int clickCount = 0;
    private Handler handler;

    public MultiClickListener(ClickCallback callback) {
        this.callback = callback;
        handler = new Handler();
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction()== MotionEvent.ACTION_DOWN) {
            //doubleTap
            clickCount++;
            // Every down posts a check, but the first check to run removes the rest; e.g. taps at
            // 0 and 150 ms give a count of 2 at 400 ms, so one double click.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(clickCount == 1) {
                        callback.onSingleClick();
                    } else if(clickCount == 2) {
                        callback.onDoubleClick();
                    }
                    handler.removeCallbacksAndMessages(null);
                    clickCount = 0;
                }
            }, clickDelay);
        }
        return false;
    }

    public interface ClickCallback {
        void onSingleClick();
        void onDoubleClick();
    }
}
