package com.global.indiatalk.base.util;

import com.lzh.easythread.EasyThread;

/**
 * Shared thread pools: a single thread for work that must run in order, a cached pool for
 * disk and network work, and a small fixed pool for parallel probes.
 */
public class CyriRel_2 {
    private static volatile EasyThread sSingle;
    private static volatile EasyThread sIo;
    private static volatile EasyThread sFixed;

    public static EasyThread PriceCoursePremature() {
        if (sSingle == null) {
            synchronized (CyriRel_2.class) {
                if (sSingle == null) {
                    sSingle = EasyThread.Builder.createSingle().setName("single").build();
                }
            }
        }
        return sSingle;
    }

    public static EasyThread FocusHyphenDissenting() {
        if (sIo == null) {
            synchronized (CyriRel_2.class) {
                if (sIo == null) {
                    sIo = EasyThread.Builder.createCacheable().setName("io").build();
                }
            }
        }
        return sIo;
    }

    public static EasyThread EtherLegiblePrediction() {
        if (sFixed == null) {
            synchronized (CyriRel_2.class) {
                if (sFixed == null) {
                    sFixed = EasyThread.Builder.createFixed(4).setName("fixed").build();
                }
            }
        }
        return sFixed;
    }
}
