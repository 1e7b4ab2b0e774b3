package com.global.indiatalk.base.widget;

import android.annotation.SuppressLint;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Tells a single tap (a press) from a double tap (a click) on a view. The single tap is reported
 * only once the double-tap time has passed without a second tap.
 */
public class ControlTouchListener implements View.OnTouchListener {

    public interface TouchCallback {
        void onPress();

        void onClick();
    }

    private final TouchCallback mCallback;
    private GestureDetector mGestureDetector;

    public ControlTouchListener(TouchCallback callback) {
        mCallback = callback;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (mGestureDetector == null) {
            mGestureDetector = new GestureDetector(v.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) {
                    return true;
                }

                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    mCallback.onPress();
                    return true;
                }

                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    mCallback.onClick();
                    return true;
                }
            });
        }
        return mGestureDetector.onTouchEvent(event);
    }
}
