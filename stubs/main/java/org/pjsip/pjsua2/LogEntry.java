// Stand-in for pjsua2 (org.pjsip.pjsua2, the native pjsip SWIG binding): not served by the Maven registry here.
package org.pjsip.pjsua2;

/** One log line handed to LogWriter.write(). */
public class LogEntry {
    private int level = 0;
    private String msg = "";
    private long threadId = 0;
    private String threadName = "";

    public LogEntry() {
    }

    public void setLevel(int value) {
        level = value;
    }

    public int getLevel() {
        return level;
    }

    public void setMsg(String value) {
        msg = value;
    }

    public String getMsg() {
        return msg;
    }

    public void setThreadId(long value) {
        threadId = value;
    }

    public long getThreadId() {
        return threadId;
    }

    public void setThreadName(String value) {
        threadName = value;
    }

    public String getThreadName() {
        return threadName;
    }

    public synchronized void delete() {
    }
}
