// Stand-in for pjsua2 (org.pjsip.pjsua2, the native pjsip SWIG binding): not served by the Maven registry here.
package org.pjsip.pjsua2;

import java.util.HashSet;
import java.util.Set;

/**
 * An audio port of the conference bridge (slot 0 is the sound device). No audio flows here; the
 * connections and levels are only kept.
 */
public class AudioMedia extends Media {
    private final int mPortId;
    private final Set<Integer> mSinks = new HashSet<Integer>();
    private float mRxLevel = 1.0f;
    private float mTxLevel = 1.0f;

    public AudioMedia() {
        this(-1);
    }

    AudioMedia(int portId) {
        super(pjmedia_type.PJMEDIA_TYPE_AUDIO);
        mPortId = portId;
    }

    public static AudioMedia typecastFromMedia(Media media) {
        return media instanceof AudioMedia ? (AudioMedia) media : null;
    }

    public int getPortId() {
        return mPortId;
    }

    public synchronized void startTransmit(AudioMedia sink) throws Exception {
        if (mPortId < 0 || sink == null || sink.mPortId < 0) {
            throw new Exception("startTransmit(): invalid port (PJ_EINVAL)");
        }
        mSinks.add(sink.mPortId);
    }

    public synchronized void stopTransmit(AudioMedia sink) throws Exception {
        if (sink != null) {
            mSinks.remove(sink.mPortId);
        }
    }

    public synchronized void adjustRxLevel(float level) throws Exception {
        mRxLevel = level;
    }

    public synchronized void adjustTxLevel(float level) throws Exception {
        mTxLevel = level;
    }

    public synchronized long getRxLevel() throws Exception {
        return (long) (mRxLevel * 100);
    }

    public synchronized long getTxLevel() throws Exception {
        return (long) (mTxLevel * 100);
    }
}
