/*
 * Closes any Closeable and swallows whatever its close method throws.
 */
package com.global.indiatalk.base.util;

import java.io.Closeable;

public class CloseUtils {

    /**
     * Closes without throwing; null is ignored.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception e) {
            // The stack trace is printed and the exception is not rethrown.
            e.printStackTrace();
        }
    }
}
