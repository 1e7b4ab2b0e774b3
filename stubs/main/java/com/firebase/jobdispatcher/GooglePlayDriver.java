// Stand-in for Firebase JobDispatcher (com.firebase:firebase-jobdispatcher, com.firebase.jobdispatcher): not served by the Maven registry here.
package com.firebase.jobdispatcher;

import android.content.Context;
import android.content.Intent;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Runs each scheduled job at once by starting its JobService (declared in the manifest) with
 * JobService.ACTION_EXECUTE; keeps the scheduled jobs by tag until cancelled.
 */
public final class GooglePlayDriver implements Driver {
    private final Context context;
    private final Map<String, Job> scheduled = new LinkedHashMap<String, Job>();

    public GooglePlayDriver(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public synchronized int schedule(Job job) {
        if (scheduled.containsKey(job.getTag()) && !job.shouldReplaceCurrent()) {
            return FirebaseJobDispatcher.SCHEDULE_RESULT_SUCCESS;
        }
        scheduled.put(job.getTag(), job);
        // Starts the service at once; the library instead hands the job to Google Play services,
        // which runs it when its trigger fires.
        Intent intent = new Intent(JobService.ACTION_EXECUTE);
        intent.setClassName(context, job.getService());
        intent.putExtra(JobService.EXTRA_TAG, job.getTag());
        intent.putExtra(JobService.EXTRA_RECURRING, job.isRecurring());
        intent.putExtra(JobService.EXTRA_REPLACE_CURRENT, job.shouldReplaceCurrent());
        if (job.getExtras() != null) {
            intent.putExtra(JobService.EXTRA_EXTRAS, job.getExtras());
        }
        try {
            if (context.startService(intent) == null) {
                scheduled.remove(job.getTag());
                return FirebaseJobDispatcher.SCHEDULE_RESULT_BAD_SERVICE;
            }
        } catch (RuntimeException e) {
            // e.g. IllegalStateException for a background start, SecurityException
            scheduled.remove(job.getTag());
            return FirebaseJobDispatcher.SCHEDULE_RESULT_UNKNOWN_ERROR;
        }
        return FirebaseJobDispatcher.SCHEDULE_RESULT_SUCCESS;
    }

    @Override
    public synchronized int cancel(String tag) {
        scheduled.remove(tag);
        return FirebaseJobDispatcher.CANCEL_RESULT_SUCCESS;
    }

    @Override
    public synchronized int cancelAll() {
        scheduled.clear();
        return FirebaseJobDispatcher.CANCEL_RESULT_SUCCESS;
    }
}
