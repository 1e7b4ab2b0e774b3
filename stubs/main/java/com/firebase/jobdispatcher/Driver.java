// Stand-in for Firebase JobDispatcher (com.firebase:firebase-jobdispatcher, com.firebase.jobdispatcher): not served by the Maven registry here.
package com.firebase.jobdispatcher;

/** The backend that runs jobs. */
public interface Driver {
    int schedule(Job job);

    int cancel(String tag);

    int cancelAll();

    boolean isAvailable();
}
