/*
 * Counts elapsed time in tenths of a second on a background Timer and reports each tick through a
 * Handler to a listener. After a 1000 ms delay the TimerTask runs every 100 ms. Each run posts a
 * tick carrying the current count, waits while paused, then adds 0.1 to the shared static count.
 * pause and resume only flip a flag, stop cancels the timer and task, and reset zeroes the count
 * before calling start.
 */
package com.global.indiatalk.base.timer;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import java.util.Timer;
import java.util.TimerTask;

public class CountDownHelper {

    public interface TickListener {
        void onTick(float currentCount);//计时回调
    }

    private String marker = "<<<";
    private TickListener        listener;
    private Timer               timer = null;
    private TimerTask           timerTask = null;
    private Handler             handler = null;

    private static final float DELAY_MS_FLOAT = 1000;//每次计数增量的换算基数（毫秒）
    private static final int DELAY_MS = 1000;  //开启timer的delay
    private static final int MSG_TICK = 0;
    /**
     * Static, so every CountDownHelper instance reads and adds to the same count, and it is
     * written from the timer thread without a lock.
     */
    public static float currentCount;//已执行计时
    private volatile boolean paused = false;
    private boolean running = false;

    private static final int PERIOD_MS = 100 ;//计时间隔

    @SuppressLint("HandlerLeak")
    public CountDownHelper(TickListener listener) {
        this.listener = listener;
        // The no-argument Handler binds to the constructing thread's Looper, so onTick runs on
        // that thread and not on the timer thread; that thread must have a Looper.
        handler = new Handler() {
            public void handleMessage(Message msg) {
                if (msg.what == MSG_TICK) {//执行到这里，表示已经计时一定秒数了，会执行notifyTick
                    notifyTick();
                }
            }
        };
    }

    private void notifyTick() {
        if (listener != null) {//回调
            listener.onTick(currentCount);
        }
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    public void sendMessage(final int what) {
        if (handler != null) {
            Message msg = Message.obtain(handler, what);//obtain:复用消息的创建，我们应该失尽可能优先选择Message的obtain方法来创建一个Message对象
            handler.sendMessage(msg);
        }
    }

    public void start() {
        // A second start while already scheduled only clears the pause flag, since scheduling the
        // same TimerTask twice throws IllegalStateException. After stop nulls the timer and task,
        // this check fails even though running stays true, so a fresh Timer and TimerTask are
        // built.
        if (running && timer != null && timerTask != null) {
            resume();
        } else {
            paused = false;
            if (timer == null) {
                timer = new Timer();//开启Timer
            }
            if (timerTask == null) {
                timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        CountDownLogger.log("mCurrentCount: " + String.valueOf(currentCount));
                        sendMessage(MSG_TICK);
                        // While paused, this blocks the timer thread and polls the flag every 100
                        // ms. The count does not grow until resume, and later scheduled runs wait
                        // behind this one.
                        while (true) {
                            try {
                                Thread.sleep(PERIOD_MS);//暂停期间每隔100毫秒检查一次
                            } catch (InterruptedException e) {
                            }
                            if (!paused) {
                                break;
                            }
                        }
                        // Adds 100 / 1000 = 0.1 per run, so ten runs make one second; the tick
                        // posted above carries the value from before this increment.
                        currentCount += (float)PERIOD_MS / (float)DELAY_MS_FLOAT;  //当前执行一次其值加0.1，将用于onTick回调
                    }
                };
            }
            if (timer != null && timerTask != null) {
                timer.schedule(timerTask, (long)DELAY_MS, (long)PERIOD_MS);//任务timerTask 延迟delay时间后开始执行任务，并且以后每次隔period时间执行一次
            }
            running = true;
        }
    }

    /**
     * 重置
     */
    public void reset() {
        paused = false;
        currentCount = 0;
        // If the helper is already running, start only resumes it, so the existing timer keeps
        // going from the zeroed count.
        start();
    }


    /**
     * 暂停，这里的暂停会手动停止计数器currentCount的增长
     */
    public void pause() {
        paused = true;
    }

    /**
     *  继续
     */
    public void resume() {
        paused = false;
    }
}
