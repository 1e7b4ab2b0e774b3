// Stand-in for pjsua2 (org.pjsip.pjsua2, the native pjsip SWIG binding): not served by the Maven registry here.
package org.pjsip.pjsua2;

/** Logging settings; the writer receives every entry at or below level. */
public class LogConfig {
    /**
     * Only level and writer are read by this stub's Endpoint; msgLogging, consoleLevel, decor,
     * filename and fileFlags are stored and never used.
     */
    private long msgLogging = 1;
    private long level = 5;
    private long consoleLevel = 4;
    private long decor = 25072;
    private String filename = "";
    private long fileFlags = 0;
    private LogWriter writer = null;

    public LogConfig() {
    }

    public void setMsgLogging(long value) {
        msgLogging = value;
    }

    public long getMsgLogging() {
        return msgLogging;
    }

    public void setLevel(long value) {
        level = value;
    }

    public long getLevel() {
        return level;
    }

    public void setConsoleLevel(long value) {
        consoleLevel = value;
    }

    public long getConsoleLevel() {
        return consoleLevel;
    }

    public void setDecor(long value) {
        decor = value;
    }

    public long getDecor() {
        return decor;
    }

    public void setFilename(String value) {
        filename = value;
    }

    public String getFilename() {
        return filename;
    }

    public void setFileFlags(long value) {
        fileFlags = value;
    }

    public long getFileFlags() {
        return fileFlags;
    }

    public void setWriter(LogWriter value) {
        writer = value;
    }

    public LogWriter getWriter() {
        return writer;
    }

    public synchronized void delete() {
    }
}
