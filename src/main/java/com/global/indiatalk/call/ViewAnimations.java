package com.global.indiatalk.call;

import android.view.View;
import android.view.animation.Animation;

/**
 * Shows or hides a view of the call tab with an animation.
 */
public class ViewAnimations {

    /**
     * Makes the view visible and plays the animation on it.
     */
    public static void show(View view, Animation animation) {
        view.setVisibility(View.VISIBLE);
        view.startAnimation(animation);
    }

    /**
     * Plays the animation and hides the view; the parent keeps drawing it until the animation ends.
     */
    public static void hide(View view, Animation animation) {
        view.startAnimation(animation);
        view.setVisibility(View.GONE);
    }
}
