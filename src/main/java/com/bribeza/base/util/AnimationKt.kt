/*
 * Extension helpers that build a two-axis scale animation for a View and attach lifecycle
 * callbacks to an AnimatorSet. scaleAnimator returns a set that has not been started, and the
 * doOn* functions and addOnAnimatorListener each register one new listener that forwards chosen
 * events to lambdas. Every helper returns the listener it added, so the caller can later pass it
 * to removeListener.
 */
package com.bribeza.base.util

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

/**
 * The set is returned unstarted, so the caller must call start(); for example scaleAnimator(300,
 * 1f, 1.2f, 1f, 1.2f) grows the view by 20% on both axes over 300 ms.
 */
fun View.scaleAnimator(duration: Long, startX: Float, endX: Float, startY: Float, endY: Float):AnimatorSet {
    // The property names are matched by ObjectAnimator to View's setScaleX and setScaleY setters.
    val oa1 = ObjectAnimator.ofFloat(this, "scaleX", startX, endX)
    val oa2 = ObjectAnimator.ofFloat(this, "scaleY", startY, endY)
    return AnimatorSet().apply{
        playTogether(oa1, oa2)
        // The explicit this is needed because the duration parameter shadows the set's own
        // property; the set's duration then applies to both child animators.
        this.duration = duration
    }
}

 /**
  * Android also calls onAnimationEnd after onAnimationCancel when a set is cancelled, so this
  * action runs on cancellation as well as on normal completion.
  */
 fun AnimatorSet.doOnEnd(action: (animator: Animator) -> Unit):Animator.AnimatorListener {
        val listener = object : Animator.AnimatorListener {
            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationEnd(animator: Animator) {
                action(animator)
            }

            override fun onAnimationRepeat(animator: Animator) {
            }

            override fun onAnimationStart(animator: Animator) {
            }
        }
        // Each call adds a separate listener, so calling the same helper twice on one set runs its
        // actions twice per event.
        this.addListener(listener)
        return listener
}

 fun AnimatorSet.doOnStart(action: (animator: Animator) -> Unit):Animator.AnimatorListener {
        val listener = object : Animator.AnimatorListener {
            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationEnd(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
            }

            override fun onAnimationStart(animator: Animator) {
                action(animator)
            }
        }
        this.addListener(listener)
        return listener
}

 fun AnimatorSet.doOnCancel(action: (animator: Animator) -> Unit):Animator.AnimatorListener {
        val listener = object : Animator.AnimatorListener {
            override fun onAnimationCancel(animator: Animator) {
                action(animator)
            }

            override fun onAnimationEnd(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
            }

            override fun onAnimationStart(animator: Animator) {
            }
        }
        this.addListener(listener)
        return listener
}

 fun AnimatorSet.doOnRepeat(action: (animator: Animator) -> Unit):Animator.AnimatorListener {
        val listener = object : Animator.AnimatorListener {
            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationEnd(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
                action(animator)
            }

            override fun onAnimationStart(animator: Animator) {
            }
        }
        this.addListener(listener)
        return listener
}

/**
 * The lambdas are crossinline because they are called from inside the anonymous listener rather
 * than from this function's body. The empty defaults let callers name only the events they care
 * about.
 */
inline fun AnimatorSet.addOnAnimatorListener(
    crossinline onAnimationStart: (animator: Animator) -> Unit = {},
    crossinline onAnimationEnd: (animator: Animator) -> Unit = {},
    crossinline onAnimationCancel: (animator: Animator) -> Unit = {},
    crossinline onAnimationRepeat: (animator: Animator) -> Unit = {}
):Animator.AnimatorListener {
        // invoke() is used so the parameters are called, not the listener's own methods
        val listener = object : Animator.AnimatorListener {
            override fun onAnimationCancel(animator: Animator) {
                onAnimationCancel.invoke(animator)
            }

            override fun onAnimationEnd(animator: Animator) {
                onAnimationEnd.invoke(animator)
            }

            override fun onAnimationRepeat(animator: Animator) {
                onAnimationRepeat.invoke(animator)
            }

            override fun onAnimationStart(animator: Animator) {
                onAnimationStart.invoke(animator)
            }
        }
        this.addListener(listener)
        return listener
}
