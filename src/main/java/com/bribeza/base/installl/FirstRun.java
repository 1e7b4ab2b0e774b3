package com.bribeza.base.installl;

import com.bribeza.base.cache.YoloCache;

/**
 * First run after install | 安装后的首次运行.
 */
public class FirstRun {

    private static final String FIRST_RUN_TS_KEY = "sp_key_base_install_first_run_ts";
    private static Boolean sFirstRun;

    /**
     * True for the whole first process run after install: the first call of that run records the
     * run, so later runs answer false.
     */
    public static synchronized boolean isFirstRun() {
        if (sFirstRun == null) {
            sFirstRun = !YoloCache.contains(FIRST_RUN_TS_KEY);
            if (sFirstRun) {
                YoloCache.put(FIRST_RUN_TS_KEY, System.currentTimeMillis());
            }
        }
        return sFirstRun;
    }
}
