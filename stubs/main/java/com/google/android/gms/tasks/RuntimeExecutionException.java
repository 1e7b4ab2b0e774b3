// Stand-in for Google Play services Tasks (com.google.android.gms:play-services-tasks): not served by the Maven registry here; completed tasks only, no background work.
package com.google.android.gms.tasks;

/** Thrown by Task.getResult when the task failed; the cause is the task's exception. */
public class RuntimeExecutionException extends RuntimeException {
    public RuntimeExecutionException(Throwable cause) {
        super(cause);
    }
}
