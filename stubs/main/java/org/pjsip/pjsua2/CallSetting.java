// Stand-in for pjsua2 (org.pjsip.pjsua2, the native pjsip SWIG binding): not served by the Maven registry here.
package org.pjsip.pjsua2;

/** Call settings. */
public class CallSetting {
    private long flag = 0;
    private long reqKeyframeMethod = 0;
    private long audioCount = 1;
    private long videoCount = 1;

    public CallSetting() {
    }

    /**
     * The argument is ignored and the field values above stay; pjsua2 applies pjsua's default call
     * setting only when it is true.
     */
    public CallSetting(boolean useDefaultValues) {
    }

    public void setFlag(long value) {
        flag = value;
    }

    public long getFlag() {
        return flag;
    }

    public void setReqKeyframeMethod(long value) {
        reqKeyframeMethod = value;
    }

    public long getReqKeyframeMethod() {
        return reqKeyframeMethod;
    }

    public void setAudioCount(long value) {
        audioCount = value;
    }

    public long getAudioCount() {
        return audioCount;
    }

    public void setVideoCount(long value) {
        videoCount = value;
    }

    public long getVideoCount() {
        return videoCount;
    }

    public synchronized void delete() {
    }
}
