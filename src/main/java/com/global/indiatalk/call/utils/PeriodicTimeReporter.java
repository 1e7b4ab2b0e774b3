/*
 * Reports a Calendar to a listener once a minute. A java.util.Timer fires on its own thread and
 * posts an empty message to a Handler. The Handler rebuilds the Calendar from the stored time text
 * and passes it to the callback on the Handler's thread. The Handler reads the timeText and
 * callback fields that start sets, so start must come before any tick.
 */
package com.global.indiatalk.call.utils;

import android.os.Handler;
import android.os.Message;

import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

public class PeriodicTimeReporter {
    private String timeText;

    private com.bribeza.base.task.OnTaskCompleteListener<Calendar> callback;

    /**
     * Built with the no-argument constructor, so it binds to the looper of the thread that creates
     * this object, and reportTime runs on that thread. The message's what value is not checked.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            reportTime(timeText);
        }
    };

    private void reportTime(String timeText) {
        Calendar parse = com.global.indiatalk.common.util.ZonedClock.now(timeText);

        com.bribeza.base.task.LocalTaskResult<Calendar> t = new com.bribeza.base.task.LocalTaskResult<>();
        t.FieldFolateVariations(parse);

        callback.onComplete(t);
    }

    private Timer timer;

    public void start(String timeText, com.bribeza.base.task.OnTaskCompleteListener<Calendar> callback) {
        timer = new Timer();

        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(1);
            }
        };

        // The first tick comes after 60,000 ms and then every 60,000 ms, so the two fields below
        // are set well before the handler first reads them.
        timer.schedule(timerTask, 60 * 1000, 60 * 1000);

        this.timeText = timeText;
        this.callback = callback;

    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
        }
    }
}
