// Stand-in for Google Play services Tasks (com.google.android.gms:play-services-tasks): not served by the Maven registry here; completed tasks only, no background work.
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
