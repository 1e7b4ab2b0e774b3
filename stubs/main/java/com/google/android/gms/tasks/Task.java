// Stand-in for Google Play services Tasks (com.google.android.gms:play-services-tasks): not served by the Maven registry here; completed tasks only, no background work.
package com.google.android.gms.tasks;

/** An asynchronous operation's result. The stand-in only makes already-completed tasks (Tasks). */
public abstract class Task<TResult> {

    public Task() {
    }

    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    public abstract boolean isCanceled();

    public abstract TResult getResult();

    public abstract <X extends Throwable> TResult getResult(Class<X> exceptionType) throws X;

    public abstract Exception getException();

    /** The listener is called on the main looper. */
    public abstract Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener);
}
