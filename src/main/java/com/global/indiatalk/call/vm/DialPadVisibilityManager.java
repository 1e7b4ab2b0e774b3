/*
 * Process-wide relay for dial pad events. Callers push visibility flags and (Country, number)
 * pairs, and the manager hands each one synchronously, on the caller's thread, to every listener
 * registered for that kind. A single instance is created lazily through the holder idiom.
 * Listeners live in CopyOnWriteArrayLists, so a listener may add or remove listeners while a
 * notify loop runs; the loop keeps iterating its own snapshot.
 */
package com.global.indiatalk.call.vm;

import android.util.Pair;

import androidx.annotation.NonNull;

import com.bribeza.base.task.ValueListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import CalreTia.Country;

/**
 * @description:拨号键盘显隐变化监听
 */
public class DialPadVisibilityManager {
    private List<DialPadVisibilityListener> visibilityListeners = new CopyOnWriteArrayList<>();
    private List<ValueListener<Pair<Country, String>>> dialNumberChangeListeners = new CopyOnWriteArrayList<>();

    public void notifyVisibilityChanged(boolean visible){
        for (DialPadVisibilityListener visibilityListener : visibilityListeners) {
            visibilityListener.onVisibilityChanged(visible);
        }
    }

    public void notifyDialNumberChanged(Pair<Country, String> newInfo){
        for (ValueListener<Pair<Country, String>> dialNumberChangeListener : dialNumberChangeListeners) {
            dialNumberChangeListener.onValue(newInfo);
        }
    }

    /**
     * Private, so getInstance is the only way to reach the shared instance.
     */
    private DialPadVisibilityManager(){}

    public static DialPadVisibilityManager getInstance(){
        return Holder.INSTANCE;
    }

    /**
     * The JVM initializes Holder on the first getInstance call, which gives lazy, thread-safe
     * creation without locking.
     */
    private static class Holder{
        private static final DialPadVisibilityManager INSTANCE = new DialPadVisibilityManager();
    }
   public void removeDialNumberChangeListener(@NonNull ValueListener<Pair<Country, String>> l){
        dialNumberChangeListeners.remove(l);
   }

    public void addDialNumberChangeListener(@NonNull ValueListener<Pair<Country, String>> l){
        // Duplicates are kept: adding the same listener twice makes it receive each event twice.
        dialNumberChangeListeners.add(l);
    }

    public void addVisibilityListener(@NonNull DialPadVisibilityListener l){
        visibilityListeners.add(l);
    }

    public void removeVisibilityListener(@NonNull DialPadVisibilityListener l){
        visibilityListeners.remove(l);
    }
}
