package com.global.indiatalk.base.util;

import com.lzh.easythread.EasyThread;

/**
 * Shared thread pools: a single thread for work that must run in order, a cached pool for
 * disk and network work, and a small fixed pool for parallel probes.
 */
public class ThreadPools {
    private static volatile EasyThread sSingle;
    private static volatile EasyThread sIo;
    private static volatile EasyThread sFixed;

    public static EasyThread single() {
        if (sSingle == null) {
            synchronized (ThreadPools.class) {
                if (sSingle == null) {
                    sSingle = EasyThread.Builder.createSingle().setName("single").build();
                }
            }
        }
        return sSingle;
    }

    public static EasyThread io() {
        if (sIo == null) {
            synchronized (ThreadPools.class) {
                if (sIo == null) {
                    sIo = EasyThread.Builder.createCacheable().setName("io").build();
                }
            }
        }
        return sIo;
    }

    public static EasyThread fixed() {
        if (sFixed == null) {
            synchronized (ThreadPools.class) {
                if (sFixed == null) {
                    sFixed = EasyThread.Builder.createFixed(4).setName("fixed").build();
                }
            }
        }
        return sFixed;
    }
}
