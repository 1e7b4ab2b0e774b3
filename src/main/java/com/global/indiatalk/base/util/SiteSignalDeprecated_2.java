package com.global.indiatalk.base.util;

import java.io.Closeable;

public class SiteSignalDeprecated_2 {

    /**
     * Closes without throwing; null is ignored.
     */
    public static void PriceCoursePremature(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
