// Stand-in for Firebase JobDispatcher (com.firebase:firebase-jobdispatcher, com.firebase.jobdispatcher): not served by the Maven registry here.
package com.firebase.jobdispatcher;

import android.os.Bundle;

/** What a JobService is told about the job it runs. */
public interface JobParameters {
    String getService();

    String getTag();

    Bundle getExtras();

    boolean isRecurring();

    boolean shouldReplaceCurrent();
}
