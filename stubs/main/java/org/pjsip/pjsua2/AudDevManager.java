// Stand-in for pjsua2 (org.pjsip.pjsua2, the native pjsip SWIG binding): not served by the Maven registry here.
package org.pjsip.pjsua2;

/** Sound device access, from Endpoint.audDevManager(); both sides are bridge slot 0. */
public class AudDevManager {
    private final AudioMedia mDevice = new AudioMedia(0);

    AudDevManager() {
    }

    public AudioMedia getCaptureDevMedia() throws Exception {
        return mDevice;
    }

    public AudioMedia getPlaybackDevMedia() throws Exception {
        return mDevice;
    }
}
