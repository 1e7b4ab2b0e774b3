// Stand-in for Firebase JobDispatcher (com.firebase:firebase-jobdispatcher, com.firebase.jobdispatcher): not served by the Maven registry here.
package com.firebase.jobdispatcher;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of a job's service. Started with ACTION_EXECUTE, it calls onStartJob() on the main thread;
 * returning false (or calling jobFinished() later) ends the job and stops the service once no job
 * is running. onStopJob() is called for jobs still running when the service is destroyed.
 */
public abstract class JobService extends Service {
    public static final String ACTION_EXECUTE = "com.firebase.jobdispatcher.ACTION_EXECUTE";
    static final String EXTRA_TAG = "tag";
    static final String EXTRA_RECURRING = "recurring";
    static final String EXTRA_REPLACE_CURRENT = "replace_current";
    static final String EXTRA_EXTRAS = "extras";

    private final Map<String, Integer> runningJobs = new HashMap<String, Integer>();
    private final Map<String, JobParameters> runningParams = new HashMap<String, JobParameters>();

    public abstract boolean onStartJob(JobParameters job);

    public abstract boolean onStopJob(JobParameters job);

    public final void jobFinished(JobParameters job, boolean needsReschedule) {
        Integer startId;
        synchronized (runningJobs) {
            startId = runningJobs.remove(job.getTag());
            runningParams.remove(job.getTag());
        }
        if (startId != null) {
            stopSelf(startId);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null || !ACTION_EXECUTE.equals(intent.getAction()) || intent.getStringExtra(EXTRA_TAG) == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        Bundle extras = intent.getBundleExtra(EXTRA_EXTRAS);
        Job job = new Job.Builder()
                .setService(getClass())
                .setTag(intent.getStringExtra(EXTRA_TAG))
                .setRecurring(intent.getBooleanExtra(EXTRA_RECURRING, false))
                .setReplaceCurrent(intent.getBooleanExtra(EXTRA_REPLACE_CURRENT, false))
                .setExtras(extras)
                .build();
        synchronized (runningJobs) {
            runningJobs.put(job.getTag(), startId);
            runningParams.put(job.getTag(), job);
        }
        if (!onStartJob(job)) {
            jobFinished(job, false);
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        Map<String, JobParameters> left;
        synchronized (runningJobs) {
            left = new HashMap<String, JobParameters>(runningParams);
            runningJobs.clear();
            runningParams.clear();
        }
        for (JobParameters job : left.values()) {
            onStopJob(job);
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
