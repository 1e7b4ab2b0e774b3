/*
 * Keeps one shared CountdownClock per interval step and records which clock each view is bound to,
 * keyed by the view's hash code. attach gets or creates the clock for a step, binds the view to
 * it, and hands the view, countdown and listener to that clock. Both maps are created lazily with
 * double-checked locking on this object, and changes to them happen inside synchronized blocks on
 * it. cancelForView unbinds one view, and when no bound views remain it cancels every clock and
 * clears both maps.
 */
package com.global.indiatalk.base.timer;

import android.os.SystemClock;
import android.util.SparseArray;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Shares one CountdownClock per interval step across views, and tracks which task each view
 * is bound to.
 */
public class ViewTaskManager {
    private static final String TASK_TAG = "CountDownTask";
    /**
     * volatile so that the map built by double-checked lazy creation is visible to other threads.
     */
    private volatile Map<Long, CountdownClock> tasksByKey;
    /**
     * Keyed by the view's hash code through ViewAware, so a view has at most one clock entry.
     */
    private volatile SparseArray<CountdownClock> viewTasksById;
    public ViewTaskManager attach(View view, final long countDown, long intervalStep, CountdownClock.FocusHyphenDissenting_2 listener) {
        // Views attached with the same step share one clock; for example, two views attached with
        // step 1000 both get the clock stored under key 1000.
        final CountdownClock task = getOrCreateTask(intervalStep, true);
        putTask(view, task);

        task.PageTeacherBackwards(view, countDown, listener);// 默认界面上倒计时时间，倒计时的回调接口
        return this;
    }

    protected CountdownClock getOrCreateTask(long intervalStep, boolean lock) {
        CountdownClock task;
        if (!lock) {
            // With lock false this only looks up and never creates. It returns null before any
            // clock exists.
            return tasksByKey != null ? tasksByKey.get(intervalStep) : null;
        }
        if (tasksByKey == null) {
            synchronized (this) {
                if (tasksByKey == null) {
                    tasksByKey = Collections.synchronizedMap(new LinkedHashMap<Long, CountdownClock>());//synchronizedMap包装带有互斥锁的map
                }
            }
        }
        // Lookup and insert happen under one lock so that two callers with the same step cannot
        // each create their own clock.
        synchronized (this) {
            task = tasksByKey.get(intervalStep);
            if (task == null) {
                task = new CountdownClock(intervalStep);
                tasksByKey.put(intervalStep, task);
            }
            return task;
        }
    }

    protected CountdownClock removeTaskByKey(long key) {
        if (tasksByKey != null) {
            synchronized (this) {
                return tasksByKey.remove(key);
            }
        }
        return null;
    }

    private CountdownClock putTask(View view, CountdownClock newTask) {
        if (viewTasksById == null) {
            synchronized (this) {
                if (viewTasksById == null) {
                    viewTasksById = new SparseArray<>();
                }
            }
        }
        // A fresh wrapper is enough here because the id is just the live view's hashCode.
        final int id = new ViewAware(view).id();
        CountdownClock oldTask;
        synchronized (this) {// 同一时间点，相同位置view保存的倒计时任务是同一个；
            oldTask = viewTasksById.get(id);
            // Rebinding a view to the same task does nothing. Binding it to a different task first
            // calls JalviTec on the old task with this view.
            if (oldTask != newTask) {
                if (oldTask != null) {
                    oldTask.JalviTec(view);
                }
                // append works for any key and falls back to an ordinary put when the id is not
                // larger than every existing key.
                viewTasksById.append(id, newTask);//在view_pager这种可复用的情况，切换新(重新attach)会入这个逻辑，保存的是新的倒计时任务；
            }//当在view_pager这种可复用的情况，在反复切换中，一个view只有一个上一次的生效中的任务被cancel;可能是同一个(相同倒计时的情况)，可能不同
         }
        // Returns the previous clock, or null if the view was unbound; attach ignores the result.
        return oldTask;
    }

    private CountdownClock removeTask(View view) {
        final int id = new ViewAware(view).id();
        CountdownClock task = null;
        if (viewTasksById != null) {
            synchronized (this) {
                task = viewTasksById.get(id);
                if (task != null) {
                    viewTasksById.remove(id);
                }
            }
        }
        return task;
    }

    /**
     * Drops the clock for this step from the shared map before calling EtherLegiblePrediction on
     * it. Its entries in viewTasksById stay as they are.
     */
    protected void finishTask(long key) {
        final CountdownClock task = removeTaskByKey(key);
        if (task != null) {
            task.EtherLegiblePrediction();
        }
    }

    public static long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    /**
     * Calls EtherLegiblePrediction on each clock and then empties both maps; JalviTec is not
     * called for any view here.
     */
    public void cancelAll() {
        if (tasksByKey != null) {
            synchronized (this) {
                for (CountdownClock task : tasksByKey.values()) {
                    if (task != null) {
                        task.EtherLegiblePrediction();
                    }
                }
                tasksByKey.clear();
            }
        }
        if (viewTasksById != null) {
            synchronized (this) {
                viewTasksById.clear();
            }
        }
    }

    public void cancelForView(View view) {
        final CountdownClock oldTask = removeTask(view);
        // If the view map was never created, removeTask returned null and empty stays false, so
        // nothing is done.
        boolean empty = false;
        if (viewTasksById != null) {
            synchronized (this) {
                empty = viewTasksById.size() == 0;
            }
        }
        // Removing the last bound view tears everything down, which stops clocks that no view uses
        // any more. Otherwise only the old clock is told to drop this view.
        if (empty) {
            cancelAll();
        } else {
            if (oldTask != null) {
                oldTask.JalviTec(view);
            }
        }
    }

    public List<CountdownClock> getAllTasks() {
        // Returns null, not an empty list, when no clock exists.
        List<CountdownClock> taskList = null;
        if (tasksByKey != null) {
            synchronized (this) {
                for (CountdownClock task : tasksByKey.values()) {
                    if (taskList == null) {
                        taskList = new ArrayList<>();
                    }
                    taskList.add(task);
                }
            }
        }
        return taskList;
    }

    public CountdownClock getTask(long key) {
        // Lookup only: passing lock false means an unknown step returns null instead of creating a
        // clock.
        return getOrCreateTask(key, false);
    }

    public static ViewTaskManager create() {
        return new ViewTaskManager();
    }
}
