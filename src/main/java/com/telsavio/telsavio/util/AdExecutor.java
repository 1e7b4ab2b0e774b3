package com.telsavio.telsavio.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Background executor of the ad module's requests.
 */
public class AdExecutor {
    private static final ExecutorService sExecutor = Executors.newCachedThreadPool();

    public static ExecutorService get() {
        return sExecutor;
    }
}
