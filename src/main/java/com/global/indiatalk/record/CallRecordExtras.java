/*
 * Holds the intent extra key under which a call record is handed to its detail screen.
 */
package com.global.indiatalk.record;

public class CallRecordExtras {
    public static final String CALL_RECORD_EXTRA = "EXTRA_NAME_FOR_CALL_RECORD";
}
