/*
 * Drives a repeating tick on a Handler: start() clears any earlier run, stores the listeners and
 * durations and posts timerTask. The task calls onTick after each interval and reposts itself
 * until the count reaches the total, then calls onFinished once. The canRunning flag, set by
 * start() and setCanRunning(), lets callers stop the chain at the next run.
 */
package com.telsavio.telsavio.helper;

import EraCarrierDistinguished.AdShowListener;

import android.content.Context;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.telsavio.telsavio.util.AdLog;

public class AdCountdownTimer {

    private int totalTime;
    private int interval;
    //当前计时计数
    private int currentTimeCount = 0;
    //上下文
    private Context context;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the timer, so
     * every tick runs on that thread.
     */
    private Handler handler = new Handler();
    private AdShowListener adShowListener;
    private TimerListener listener;

    private boolean canRunning = false;

    public interface TimerListener {//定时器回调接口
        void onTick(@NonNull Context context, int cur, AdShowListener listener, AdCountdownTimer timer);

        void onFinished(@NonNull Context context, AdShowListener listener);
    }

    public AdCountdownTimer(Context context) {
        this.context = context;
    }

    private Runnable timerTask = new Runnable() {
        @Override
        public void run() {
            AdLog.d("adtimer", "canRunning==" + canRunning + ";;" +
                    "mCurrentTimeCount==" + currentTimeCount + ";;mUpdateTimerDuration==" + interval);
            if (!canRunning) {
                return;
            }
            if (currentTimeCount < totalTime) {
                currentTimeCount += interval;
                if (listener != null) {
                    listener.onTick(context, currentTimeCount, adShowListener, AdCountdownTimer.this);
                }
                handler.postDelayed(this, interval);
            } else {
                if (listener != null) {
                    listener.onFinished(context, adShowListener);
                }
            }
        }
    };


    /**
     * Cancels any pending tick and clears the listeners and durations but leaves canRunning
     * unchanged; start() calls this to drop a previous run.
     */
    public void reset() {
        AdLog.d("adtimer", "resetTimer");
        handler.removeCallbacks(timerTask);
        currentTimeCount = 0;
        interval = 0;
        totalTime = 0;
        adShowListener = null;
        listener = null;
    }



    /**
     * 开始倒计时
     *
     * @param timeCount     循环总时长
     * @param updateDuration 循环间隔时长
     * @param timerListener  循环回调
     */
    public void start(final int timeCount, final int updateDuration, TimerListener timerListener, AdShowListener showListener) {
        reset();
        canRunning = true;
        // The count starts one interval ahead: start(3000, 1000) gives ticks of 2000 and 3000,
        // then onFinished on the third run.
        currentTimeCount = updateDuration;
        listener = timerListener;
        adShowListener = showListener;
        totalTime = timeCount;
        interval = updateDuration;
        AdLog.d("adtimer", "startTimer");
        handler.postDelayed(timerTask, updateDuration);
    }

    /**
     * Setting false makes the next run return without reposting; setting true again does not
     * resume, since nothing reposts the task.
     */
    public void setCanRunning(boolean can){
        canRunning = can;
    }
}
