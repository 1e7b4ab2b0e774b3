package com.bribeza.base.task;

import androidx.annotation.NonNull;

/**
 * Called once when a task completes, on the main thread.
 * 任务完成回调, 在主线程
 */
public interface OnTaskCompleteListener<TResult> {

    void onComplete(@NonNull BaseTaskResult<TResult> task);
}
