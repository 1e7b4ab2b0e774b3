package com.telsavio.telsavio.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Background executor of the ad module's requests.
 */
public class SockSisterDiscontinuity_2 {
    private static final ExecutorService sExecutor = Executors.newCachedThreadPool();

    public static ExecutorService IoAcceptSimplified() {
        return sExecutor;
    }
}
