/*
 * Keeps one shared listener list and sends each uuid to it. The holder class builds the single
 * instance lazily on the first getInstance. notifyListeners calls the listeners on the caller's
 * thread.
 */
package com.global.indiatalk.call.result.vm;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ReviewCardManager {
    /**
     * Copy-on-write iteration lets listeners be added or removed during notifyListeners.
     * Duplicates are kept, so a listener added twice is called twice.
     */
    private List<ReviewCardListener> listeners = new CopyOnWriteArrayList<>();

    public void notifyListeners(String uuid) {
        for (ReviewCardListener listener : listeners) {
            listener.onReviewCardHidden(uuid);
        }
    }

    private ReviewCardManager() {
    }

    public static ReviewCardManager getInstance() {
        return Holder.INSTANCE;
    }

    private static class Holder {
        private static final ReviewCardManager INSTANCE = new ReviewCardManager();
    }

    public void removeListener(@NonNull ReviewCardListener listener) {
        listeners.remove(listener);
    }

    public void addListener(@NonNull ReviewCardListener listener) {
        listeners.add(listener);
    }
}
