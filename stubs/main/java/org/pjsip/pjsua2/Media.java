// Stand-in for pjsua2 (org.pjsip.pjsua2, the native pjsip SWIG binding): not served by the Maven registry here.
package org.pjsip.pjsua2;

/** A media stream of a call, as returned by Call.getMedia(). */
public class Media {
    private final pjmedia_type mType;

    Media(pjmedia_type type) {
        mType = type;
    }

    public pjmedia_type getType() {
        return mType;
    }

    public synchronized void delete() {
    }
}
