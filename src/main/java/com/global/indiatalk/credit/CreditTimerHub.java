/*
 * Keeps one shared hub that runs two view-bound countdowns through ViewTaskManager and passes
 * their tick, finish and cancel events to per-timer listener lists, plus two lists for check-in
 * and video card status. Listeners register through the add methods before a timer starts. Each
 * timer's tick callback reaches notifyTimerOneTick or notifyTimerTwoTick, and its end reaches
 * onTimerOneFinished or onTimerTwoFinished, which first show or cancel the credit notification
 * through navigateAfterReward. The refresh methods read CreditManager and push its current
 * availability to the same lists. All lists live on the single instance and are created lazily, so
 * any of them may still be null.
 */
package com.global.indiatalk.credit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.global.indiatalk.base.timer.ViewTaskManager;
import com.global.indiatalk.base.util.CurrentActivity;
import com.global.indiatalk.common.credit.CreditManager;
import com.global.indiatalk.home.HomeActivity;
import com.bribeza.base.task.ValueListener;

import SyroVex.NotificationHelper;

import java.util.ArrayList;

/**
 * 两个定时器的状态管理中心
 * 向外界分发计时、结束和取消状态
 */
public class CreditTimerHub {

    /**
     * Receives each tick of timer one as the callback's second value cast to int; a long above
     * Integer.MAX_VALUE would wrap.
     */
    private ArrayList<ValueListener<Integer>> tickListenersOne;
    /**
     * Gets true when timer one ends, and canOpenBox1() when refreshBoxStatus runs, so a listener
     * must read the Boolean rather than assume the timer completed.
     */
    private ArrayList<ValueListener<Boolean>> finishListenersOne;
    /**
     * Filled only by addTimerOneCancelListener and fired only by cancelTimerOne, always with true.
     */
    private ArrayList<ValueListener<Boolean>> cancelListenersOne;

    /**
     * Timer two mirrors the three timer one lists, except that its finish list receives
     * canOpenBox2() from refreshBoxStatus.
     */
    private ArrayList<ValueListener<Integer>> tickListenersTwo;
    private ArrayList<ValueListener<Boolean>> finishListenersTwo;
    private ArrayList<ValueListener<Boolean>> cancelListenersTwo;

    /**
     * Told when the check-in or the rewarded-video card may have changed state.
     */
    private ArrayList<ValueListener<Boolean>> feedStatusListeners;
    /**
     * Receives !isVideoUsedUp() from refreshVideoStatus, so true means rewarded videos remain.
     */
    private ArrayList<ValueListener<Boolean>> videoStatusListeners;

    /**
     * The nested holder is initialized on the first getInstance call, and the JVM runs that
     * initializer once, so every caller shares one instance and its lists.
     */
    private static class SingletonHolder {
        private static final CreditTimerHub INSTANCE = new CreditTimerHub();
    }

    public static CreditTimerHub getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Iterates the live list, so a listener that adds or removes a tick listener from inside
     * onValue would cause a ConcurrentModificationException; notifyListeners avoids this by
     * copying.
     */
    private void notifyTimerOneTick(int seconds) {
        if (tickListenersOne == null) return;
        for (ValueListener<Integer> timerHubListener : tickListenersOne) {
            timerHubListener.onValue(seconds);
        }
    }

    private void notifyTimerTwoTick(int seconds) {
        if (tickListenersTwo == null) return;
        for (ValueListener<Integer> timerHubListener : tickListenersTwo) {
            timerHubListener.onValue(seconds);
        }
    }


    /**
     * When the list was never made, an empty one is created and nothing is removed; otherwise only
     * the first equal entry is dropped, so a listener added twice must be removed twice.
     */
    public void removeTimerOneCancelListener(ValueListener<Boolean> listener) {
        if (cancelListenersOne == null) {
            cancelListenersOne = new ArrayList<>();
        } else {
            cancelListenersOne.remove(listener);
        }
    }

    public void removeTimerOneFinishListener(ValueListener<Boolean> listener) {
        if (finishListenersOne == null) {
            finishListenersOne = new ArrayList<>();
        } else {
            finishListenersOne.remove(listener);
        }
    }

    /**
     * Checks in order check-in, box one, box two and then video availability for the given
     * activity, returning at the first true one.
     */
    public boolean isVideoReady(Activity activity) {
        if (CreditManager.getInstance().canSignToday()) {
            return true;
        }
        if (CreditManager.getInstance().canOpenBox1()) {
            return true;
        }
        if (CreditManager.getInstance().canOpenBox2()) {
            return true;
        }
        if (CreditManager.getInstance().canWatchVideo(activity)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * HomeActivity opens only when CurrentActivity.isAnyResumed() is false and
     * isVideoReady() is true. Every other case cancels the credit notification.
     */
    private void navigateAfterReward(Context context) {
        // When any activity is resumed the notification is withdrawn whatever the reward
        // availability.
        if (CurrentActivity.isAnyResumed()) {
            NotificationHelper.cancelCreditNotification(context);
        } else if (isVideoReady()) {
            // Uses the no-argument isVideoReady, so video availability is not considered here; the
            // HomeActivity Intent is only packed into the notification.
            NotificationHelper.showCreditNotification(context, new Intent(context, HomeActivity.class));
        } else {
            NotificationHelper.cancelCreditNotification(context);
        }
    }

    /**
     * This checks three conditions and stops at the first true one. The Activity overload also
     * consults canWatchVideo(activity).
     */
    public boolean isVideoReady() {
        return CreditManager.getInstance().canSignToday() || CreditManager.getInstance().canOpenBox1() || CreditManager.getInstance().canOpenBox2();
    }

    /**
     * Duplicates are not checked, so the same listener added twice is called twice per finish.
     */
    public void addTimerOneFinishListener(ValueListener<Boolean> listener) {
        if (finishListenersOne == null) {
            finishListenersOne = new ArrayList<>();
        }
        finishListenersOne.add(listener);
    }

    public void addTimerTwoCancelListener(ValueListener<Boolean> listener) {
        if (cancelListenersTwo == null) {
            cancelListenersTwo = new ArrayList<>();
        }
        cancelListenersTwo.add(listener);
    }

    /**
     * Each call builds a new task through ViewTaskManager.create(), bound to the given view,
     * counting from maxCountDown with a step of 1000; the finish callback takes its Context from
     * the view it is handed.
     */
    public void startTimerOne(View view, long maxCountDown) {
        ViewTaskManager.create().attach(view, maxCountDown, 1000, new com.global.indiatalk.base.timer.CountdownClock.FocusHyphenDissenting_2() {
            @Override
            public void IoAcceptSimplified(View v, long second) {
                notifyTimerOneTick((int) second);
            }

            @Override
            public void PriceCoursePremature(View view) {
                onTimerOneFinished(view.getContext());
            }
        });
    }

    /**
     * navigateAfterReward runs before any listener, so the notification state is settled even when
     * no finish listener is registered.
     */
    public void onTimerOneFinished(Context context) {
        navigateAfterReward(context);
        if (finishListenersOne == null) return;
        for (ValueListener<Boolean> timerHubListener : finishListenersOne) {
            timerHubListener.onValue(true);
        }
    }

    public void addTimerOneTickListener(ValueListener<Integer> listener) {
        if (tickListenersOne == null) {
            tickListenersOne = new ArrayList<>();
        }
        tickListenersOne.add(listener);
    }

    public void removeTimerOneTickListener(ValueListener<Integer> listener) {
        if (tickListenersOne == null) {
            tickListenersOne = new ArrayList<>();
        } else {
            tickListenersOne.remove(listener);
        }
    }

    public void addTimerOneCancelListener(ValueListener<Boolean> listener) {
        if (cancelListenersOne == null) {
            cancelListenersOne = new ArrayList<>();
        }
        cancelListenersOne.add(listener);
    }

    public void removeTimerTwoCancelListener(ValueListener<Boolean> listener) {
        if (cancelListenersTwo == null) {
            cancelListenersTwo = new ArrayList<>();
        } else {
            cancelListenersTwo.remove(listener);
        }
    }

    public void startTimerTwo(View view, long maxCountDown) {
        ViewTaskManager.create().attach(view, maxCountDown, 1000, new com.global.indiatalk.base.timer.CountdownClock.FocusHyphenDissenting_2() {
            @Override
            public void IoAcceptSimplified(View v, long second) {
                notifyTimerTwoTick((int) second);
            }

            @Override
            public void PriceCoursePremature(View view) {
                onTimerTwoFinished(view.getContext());
            }
        });
    }

    /**
     * Cancellation is signalled purely to listeners; this method makes no call to ViewTaskManager.
     */
    public void cancelTimerOne() {
        if (cancelListenersOne == null) return;
        for (ValueListener<Boolean> timerHubListener : cancelListenersOne) {
            timerHubListener.onValue(true);
        }
    }

    public void cancelTimerTwo() {
        if (cancelListenersTwo == null) return;
        for (ValueListener<Boolean> timerHubListener : cancelListenersTwo) {
            timerHubListener.onValue(true);
        }
    }

    public void onTimerTwoFinished(Context context) {
        navigateAfterReward(context);
        if (finishListenersTwo == null) return;
        for (ValueListener<Boolean> timerHubListener : finishListenersTwo) {
            timerHubListener.onValue(true);
        }
    }

    public void removeTimerTwoFinishListener(ValueListener<Boolean> listener) {
        if (finishListenersTwo == null) {
            finishListenersTwo = new ArrayList<>();
        } else {
            finishListenersTwo.remove(listener);
        }
    }

    public void addTimerTwoFinishListener(ValueListener<Boolean> listener) {
        if (finishListenersTwo == null) {
            finishListenersTwo = new ArrayList<>();
        }
        finishListenersTwo.add(listener);
    }

    public void addTimerTwoTickListener(ValueListener<Integer> listener) {
        if (tickListenersTwo == null) {
            tickListenersTwo = new ArrayList<>();
        }
        tickListenersTwo.add(listener);
    }

    public void removeTimerTwoTickListener(ValueListener<Integer> listener) {
        if (tickListenersTwo == null) {
            tickListenersTwo = new ArrayList<>();
        } else {
            tickListenersTwo.remove(listener);
        }
    }

    public void addFeedStatusListener(ValueListener<Boolean> listener) {
        if (feedStatusListeners == null) {
            feedStatusListeners = new ArrayList<>();
        }
        feedStatusListeners.add(listener);
    }

    /**
     * Unlike the timer remove methods, the status remove methods leave a null list as null.
     */
    public void removeFeedStatusListener(ValueListener<Boolean> listener) {
        if (feedStatusListeners != null) {
            feedStatusListeners.remove(listener);
        }
    }

    public void addVideoStatusListener(ValueListener<Boolean> listener) {
        if (videoStatusListeners == null) {
            videoStatusListeners = new ArrayList<>();
        }
        videoStatusListeners.add(listener);
    }

    public void removeVideoStatusListener(ValueListener<Boolean> listener) {
        if (videoStatusListeners != null) {
            videoStatusListeners.remove(listener);
        }
    }

    /**
     * A box request was answered: both box listeners re-read the availability, and the "reward
     * ready" notification goes when nothing is ready any more.
     */
    public void refreshBoxStatus(Activity activity) {
        // Reuses the timer finish lists as box listeners, so they receive false when a box cannot
        // be opened.
        notifyListeners(finishListenersOne, CreditManager.getInstance().canOpenBox1());
        notifyListeners(finishListenersTwo, CreditManager.getInstance().canOpenBox2());
        // The Activity overload is used here, so a watchable video alone keeps the notification.
        if (!isVideoReady(activity)) {
            NotificationHelper.cancelCreditNotification(activity.getApplicationContext());
        }
    }

    /**
     * A check-in request was answered.
     */
    public void refreshFeedStatus() {
        notifyListeners(feedStatusListeners, CreditManager.getInstance().canSignToday());
    }

    /**
     * A rewarded-video request was answered.
     */
    public void refreshVideoStatus() {
        notifyListeners(videoStatusListeners, !CreditManager.getInstance().isVideoUsedUp());
    }

    private static void notifyListeners(ArrayList<ValueListener<Boolean>> listeners, boolean status) {
        if (listeners == null) return;
        // Iterates over a copy so a listener may remove itself or others during onValue without
        // disturbing the loop.
        for (ValueListener<Boolean> listener : new ArrayList<>(listeners)) {
            listener.onValue(status);
        }
    }
}
