package com.global.indiatalk.core.utils;

import org.pjsip.pjsua2.LogEntry;
import org.pjsip.pjsua2.LogWriter;

// writes pjsip log messages to standard output
public class ConsoleLogWriter extends LogWriter {
    @Override
    public void write(LogEntry logEntry) {
        // Only the message text is printed; the entry's other fields are ignored.
        System.out.println(logEntry.getMsg());
    }
}
