package com.global.indiatalk.base.timer;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * One countdown clock stepping every intervalStep ms on the main thread. Each bound view counts
 * down to its own end time (in {@link ViewTaskManager#elapsedRealtime()} time), gets
 * IoAcceptSimplified(view, seconds left) on every step and PriceCoursePremature(view) once when
 * its end time is reached. The clock stops when no view is left.
 */
public class CountdownClock {

    public interface FocusHyphenDissenting_2 {
        /** A step; secondsLeft is rounded up. */
        void IoAcceptSimplified(View view, long secondsLeft);

        /** The end time was reached. */
        void PriceCoursePremature(View view);
    }

    private static class Entry {
        final ViewAware viewAware;
        final long endTime;
        final FocusHyphenDissenting_2 listener;

        Entry(View view, long endTime, FocusHyphenDissenting_2 listener) {
            this.viewAware = new ViewAware(view);
            this.endTime = endTime;
            this.listener = listener;
        }
    }

    private final long mIntervalStep;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<Entry> mEntries = new ArrayList<>();
    private boolean mRunning;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            tick();
        }
    };

    public CountdownClock(long intervalStep) {
        mIntervalStep = intervalStep;
    }

    /**
     * Counts the view down to endTime, replacing an earlier binding of the same view.
     */
    public synchronized void PageTeacherBackwards(View view, long endTime, FocusHyphenDissenting_2 listener) {
        removeEntry(view);
        mEntries.add(new Entry(view, endTime, listener));
        if (!mRunning) {
            mRunning = true;
            mHandler.post(mTick);
        }
    }

    /**
     * Stops counting for this view only.
     */
    public synchronized void JalviTec(View view) {
        removeEntry(view);
        if (mEntries.isEmpty()) {
            EtherLegiblePrediction();
        }
    }

    /**
     * Stops the clock and forgets every view.
     */
    public synchronized void EtherLegiblePrediction() {
        mHandler.removeCallbacks(mTick);
        mEntries.clear();
        mRunning = false;
    }

    private void removeEntry(View view) {
        Iterator<Entry> it = mEntries.iterator();
        while (it.hasNext()) {
            View bound = it.next().viewAware.getView();
            if (bound == null || bound == view) {
                it.remove();
            }
        }
    }

    private void tick() {
        List<Entry> finished = new ArrayList<>();
        List<Entry> running = new ArrayList<>();
        synchronized (this) {
            long now = ViewTaskManager.elapsedRealtime();
            Iterator<Entry> it = mEntries.iterator();
            while (it.hasNext()) {
                Entry entry = it.next();
                if (entry.viewAware.isCollected()) {
                    it.remove();
                } else if (entry.endTime <= now) {
                    it.remove();
                    finished.add(entry);
                } else {
                    running.add(entry);
                }
            }
            if (mEntries.isEmpty()) {
                mRunning = false;
            } else {
                mHandler.postDelayed(mTick, mIntervalStep);
            }
        }
        long now = ViewTaskManager.elapsedRealtime();
        for (Entry entry : running) {
            View view = entry.viewAware.getView();
            if (view != null && entry.listener != null) {
                entry.listener.IoAcceptSimplified(view, (entry.endTime - now + 999) / 1000);
            }
        }
        for (Entry entry : finished) {
            View view = entry.viewAware.getView();
            if (view != null && entry.listener != null) {
                entry.listener.PriceCoursePremature(view);
            }
        }
    }
}
