// Stand-in for Firebase JobDispatcher (com.firebase:firebase-jobdispatcher, com.firebase.jobdispatcher): not served by the Maven registry here.
package com.firebase.jobdispatcher;

import android.os.Bundle;

/** A job to run now on a JobService; built with FirebaseJobDispatcher.newJobBuilder(). */
public final class Job implements JobParameters {
    /**
     * Unlike the library's Job, this one keeps no trigger, constraints, lifetime or retry
     * strategy.
     */
    private final String service;
    private final String tag;
    private final Bundle extras;
    private final boolean recurring;
    private final boolean replaceCurrent;

    private Job(Builder builder) {
        service = builder.service;
        tag = builder.tag;
        extras = builder.extras;
        recurring = builder.recurring;
        replaceCurrent = builder.replaceCurrent;
    }

    @Override
    public String getService() {
        return service;
    }

    @Override
    public String getTag() {
        return tag;
    }

    @Override
    public Bundle getExtras() {
        return extras;
    }

    @Override
    public boolean isRecurring() {
        return recurring;
    }

    @Override
    public boolean shouldReplaceCurrent() {
        return replaceCurrent;
    }

    public static final class Builder implements JobParameters {
        private String service;
        private String tag;
        private Bundle extras;
        private boolean recurring;
        private boolean replaceCurrent;

        Builder() {
        }

        public Builder setService(Class<? extends JobService> serviceClass) {
            service = serviceClass == null ? null : serviceClass.getName();
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setExtras(Bundle extras) {
            this.extras = extras;
            return this;
        }

        public Builder setRecurring(boolean recurring) {
            this.recurring = recurring;
            return this;
        }

        public Builder setReplaceCurrent(boolean replaceCurrent) {
            this.replaceCurrent = replaceCurrent;
            return this;
        }

        /** Throws IllegalArgumentException when the service or the tag is missing. */
        public Job build() {
            // The library checks through its validator and throws
            // ValidationEnforcer.ValidationException; this stub throws IllegalArgumentException
            // and checks only the service and the tag.
            if (service == null) {
                throw new IllegalArgumentException("Job: service can't be null");
            }
            if (tag == null || tag.length() == 0 || tag.length() > 100) {
                throw new IllegalArgumentException("Job: tag must be 1-100 characters");
            }
            return new Job(this);
        }

        @Override
        public String getService() {
            return service;
        }

        @Override
        public String getTag() {
            return tag;
        }

        @Override
        public Bundle getExtras() {
            return extras;
        }

        @Override
        public boolean isRecurring() {
            return recurring;
        }

        @Override
        public boolean shouldReplaceCurrent() {
            return replaceCurrent;
        }
    }
}
