/*
 * Runs work on a shared thread pool that is created once per class load.
 */
package IxmeLor;

import android.os.AsyncTask;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskExecutor {

    private static ExecutorService executor;

    static {
        int numOfCore = Runtime.getRuntime().availableProcessors();
        // The pool keeps one thread per core and grows to twice the core count plus one; extra
        // threads end after 20 idle seconds. A SynchronousQueue holds no tasks, so new work is
        // rejected when every thread is busy.
        executor = new ThreadPoolExecutor(numOfCore, numOfCore * 2 + 1, 20, TimeUnit.SECONDS, new SynchronousQueue<>());
    }

    /**
     * A rejected or failing submission is printed and the runnable is dropped.
     */
    public static void execute(Runnable runnable) {
        try {
            executor.execute(runnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("unchecked")
    public static <Params, Progress, Result> void execute(AsyncTask<Params, Progress, Result> task, Params... params) {
        task.executeOnExecutor(executor, params);
    }
}
