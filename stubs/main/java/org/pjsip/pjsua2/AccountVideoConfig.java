// Stand-in for pjsua2 (org.pjsip.pjsua2, the native pjsip SWIG binding): not served by the Maven registry here.
package org.pjsip.pjsua2;

/** Video settings of an account. */
public class AccountVideoConfig {
    private boolean autoShowIncoming = false;
    private boolean autoTransmitOutgoing = false;
    private long windowFlags = 0;
    private int defaultCaptureDevice = -1;
    private int defaultRenderDevice = -2;

    public AccountVideoConfig() {
    }

    public void setAutoShowIncoming(boolean value) {
        autoShowIncoming = value;
    }

    public boolean getAutoShowIncoming() {
        return autoShowIncoming;
    }

    public void setAutoTransmitOutgoing(boolean value) {
        autoTransmitOutgoing = value;
    }

    public boolean getAutoTransmitOutgoing() {
        return autoTransmitOutgoing;
    }

    public void setWindowFlags(long value) {
        windowFlags = value;
    }

    public long getWindowFlags() {
        return windowFlags;
    }

    public void setDefaultCaptureDevice(int value) {
        defaultCaptureDevice = value;
    }

    public int getDefaultCaptureDevice() {
        return defaultCaptureDevice;
    }

    public void setDefaultRenderDevice(int value) {
        defaultRenderDevice = value;
    }

    public int getDefaultRenderDevice() {
        return defaultRenderDevice;
    }

    /**
     * Does nothing here, unlike the SWIG-generated delete() in pjsua2, which frees the native
     * object.
     */
    public synchronized void delete() {
    }
}
