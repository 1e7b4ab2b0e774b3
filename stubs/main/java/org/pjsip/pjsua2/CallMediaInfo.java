// Stand-in for pjsua2 (org.pjsip.pjsua2, the native pjsip SWIG binding): not served by the Maven registry here.
package org.pjsip.pjsua2;

/** One media stream of a call. */
public class CallMediaInfo {
    private long index = 0;
    private pjmedia_type type = pjmedia_type.PJMEDIA_TYPE_AUDIO;
    private pjsua_call_media_status status = pjsua_call_media_status.PJSUA_CALL_MEDIA_NONE;
    private int audioConfSlot = -1;

    public CallMediaInfo() {
    }

    public void setIndex(long value) {
        index = value;
    }

    public long getIndex() {
        return index;
    }

    public void setType(pjmedia_type value) {
        type = value;
    }

    public pjmedia_type getType() {
        return type;
    }

    public void setStatus(pjsua_call_media_status value) {
        status = value;
    }

    public pjsua_call_media_status getStatus() {
        return status;
    }

    public void setAudioConfSlot(int value) {
        audioConfSlot = value;
    }

    public int getAudioConfSlot() {
        return audioConfSlot;
    }

    public synchronized void delete() {
    }
}
