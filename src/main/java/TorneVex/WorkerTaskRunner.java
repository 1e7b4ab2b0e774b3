/*
 * Runs an Operation and returns its result, for callers on worker threads.
 */
package TorneVex;

import androidx.annotation.WorkerThread;

@WorkerThread
public interface WorkerTaskRunner {

    interface Operation<T> {
        T execute();
    }

    <T> T runBlocking(WorkerTaskRunner.Operation<T> action);
}
