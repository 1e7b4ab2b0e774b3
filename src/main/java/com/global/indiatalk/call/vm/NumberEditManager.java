/*
 * Singleton relay for number edit events. Callers invoke a notify method, and each registered
 * NumberEditListener receives the matching call synchronously on the caller's thread. The
 * CopyOnWriteArrayList lets listeners register or unregister during a notify loop without a
 * ConcurrentModificationException.
 */
package com.global.indiatalk.call.vm;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class NumberEditManager {
    private List<NumberEditListener> listeners = new CopyOnWriteArrayList<>();

    public void notifyClear(boolean isClear) {
        for (NumberEditListener listener : listeners) {
            listener.onClear(isClear);
        }
    }

    public void notifyAddNum(String num) {
        for (NumberEditListener listener : listeners) {
            listener.onAddNum(num);
        }
    }

    public void notifyDeleteOneNum(boolean isDelete) {
        for (NumberEditListener listener : listeners) {
            listener.onDeleteOneNum(isDelete);
        }
    }

    private NumberEditManager() {
    }

    public static NumberEditManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Created lazily on the first getInstance call, with class initialization providing thread
     * safety.
     */
    private static class Holder {
        private static final NumberEditManager INSTANCE = new NumberEditManager();
    }

    public void removeListener(@NonNull NumberEditListener l) {
        listeners.remove(l);
    }

    public void addListener(@NonNull NumberEditListener l) {
        listeners.add(l);
    }


}
