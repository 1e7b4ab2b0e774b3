/*
 * Holds the shared constants used by the service code: preference keys, an action suffix, a worker
 * process name and a job id.
 */
package com.global.indiatalk.core.service;

public class ServiceConstants {

    /**
     * Starts with a dot, so it works as a suffix to be joined after a package name.
     */
    public static final String ACTION_JACK_SERVICE = ".intent.action.JACK_SERVICE";
    public static final String KEY_PUSH_DATA = "push_preference_data";
    public static final String KEY_HOST_PACKAGE_NAME = "push_preference_host_package_name";
    public static final String WORK_PROCESS_NAME = "com.global.free.india.talk:work_service";

    public static class JobIds{
        public static final int JOB_ID = 101;
    }
}
