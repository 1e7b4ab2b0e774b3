// Stand-in for pjsua2 (org.pjsip.pjsua2, the native pjsip SWIG binding): not served by the Maven registry here.
package org.pjsip.pjsua2;

/** Receives the library's log lines; set it with LogConfig.setWriter() before Endpoint.libInit(). */
public class LogWriter {

    public LogWriter() {
    }

    public void write(LogEntry entry) {
    }

    public synchronized void delete() {
    }
}
