/*
 * A job service whose start and stop callbacks both return false, so any job it receives counts as
 * finished at once and is never asked to retry.
 */
package com.global.indiatalk.fcm;

import android.annotation.TargetApi;

import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;

@TargetApi(21)
public class MessageJobService extends JobService {
    private static final String TAG = "MyJobService";

    @Override
    public boolean onStartJob(JobParameters params) {
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }

}
