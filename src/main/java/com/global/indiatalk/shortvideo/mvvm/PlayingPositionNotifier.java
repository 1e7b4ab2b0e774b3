/*
 * Process-wide broadcaster of the playing list position; notifyPosition calls every registered
 * listener synchronously on the caller's thread.
 */
package com.global.indiatalk.shortvideo.mvvm;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PlayingPositionNotifier {

    /**
     * Copy-on-write lets listeners be added or removed during notifyPosition without disturbing
     * the loop.
     */
    private List<PositionListener> listeners = new CopyOnWriteArrayList<PositionListener>();

    public static PlayingPositionNotifier getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Holder idiom gives lazy, single creation via class initialization.
     */
    private static class Holder {
        private static final PlayingPositionNotifier INSTANCE = new PlayingPositionNotifier();
    }

    private PlayingPositionNotifier() {

    }

    public void removeListener(@NonNull PositionListener listener) {
        listeners.remove(listener);
    }

    public void addListener(@NonNull PositionListener listener) {
        // Duplicates are kept: a listener added twice hears each position twice.
        listeners.add(listener);
    }

    public interface PositionListener {
        void onPositionChanged(int position);
    }

    public void notifyPosition(int position) {
        for (PositionListener listener : listeners) {
            listener.onPositionChanged(position);
        }
    }
}
