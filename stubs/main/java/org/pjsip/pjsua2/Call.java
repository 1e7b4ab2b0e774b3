// Stand-in for pjsua2 (org.pjsip.pjsua2, the native pjsip SWIG binding): not served by the Maven registry here.
package org.pjsip.pjsua2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * A call. Subclass it and override onCallState()/onCallMediaState(). With no network here the far
 * end is simulated: makeCall() goes CALLING, EARLY (180 Ringing), CONNECTING (200 OK), CONFIRMED
 * and then reports active audio; hangup() ends the call with DISCONNECTED. An incoming call (see
 * OnIncomingCallParam) starts INCOMING and follows answer(). Each step is posted to the main
 * Looper, and getInfo() reflects the step whose callback is running.
 */
public class Call {
    private static final Map<Integer, Call> CALLS = new HashMap<Integer, Call>();

    private final Account mAccount;
    private int mId = -1;
    private pjsip_role_e mRole = pjsip_role_e.PJSIP_ROLE_UAC;
    private pjsip_inv_state mState = pjsip_inv_state.PJSIP_INV_STATE_NULL;
    private pjsip_status_code mLastStatusCode = pjsip_status_code.PJSIP_SC_NULL;
    private String mLastReason = "";
    private String mLocalUri = "";
    private String mRemoteUri = "";
    private String mRemoteContact = "";
    private String mCallIdString = "";
    private CallSetting mSetting = new CallSetting();
    private boolean mMediaActive;
    private boolean mHangingUp;
    private long mStartMs;
    private long mConnectMs;
    private long mEndMs;
    /** Bumped by hangup()/answer()/delete(), so steps scheduled before are dropped. */
    private int mGeneration;

    public Call(Account acc) {
        this(acc, -1);
    }

    public Call(Account acc, int call_id) {
        mAccount = acc;
        if (call_id < 0) {
            return;
        }
        // Binding to an incoming call announced through Account.onIncomingCall().
        mId = call_id;
        mRole = pjsip_role_e.PJSIP_ROLE_UAS;
        mState = pjsip_inv_state.PJSIP_INV_STATE_INCOMING;
        mStartMs = System.currentTimeMillis();
        // A fresh random value, whereas in pjsua2 an incoming call reports the Call-ID header of
        // the INVITE it received.
        mCallIdString = UUID.randomUUID().toString();
        AccountConfig cfg = acc != null ? acc.config() : null;
        mLocalUri = cfg != null ? cfg.getIdUri() : "";
        OnIncomingCallParam prm = OnIncomingCallParam.take(call_id);
        String msg = prm != null && prm.getRdata() != null ? prm.getRdata().getWholeMsg() : null;
        mRemoteUri = header(msg, "From");
        String contact = header(msg, "Contact");
        mRemoteContact = contact.length() > 0 ? contact : mRemoteUri;
        synchronized (CALLS) {
            CALLS.put(call_id, this);
        }
    }

    public static Call lookup(int call_id) {
        synchronized (CALLS) {
            return CALLS.get(call_id);
        }
    }

    public int getId() {
        return mId;
    }

    public synchronized boolean isActive() {
        return mId >= 0 && mState != pjsip_inv_state.PJSIP_INV_STATE_NULL
                && mState != pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED;
    }

    public synchronized boolean hasMedia() {
        return mMediaActive && mState == pjsip_inv_state.PJSIP_INV_STATE_CONFIRMED;
    }

    public synchronized Media getMedia(long med_idx) {
        // Each call builds a new AudioMedia whose port is mId + 1, which getInfo() also reports as
        // the conference slot: call 0 gets port 1, next to the sound device on slot 0. No bridge
        // assigns these slots, and only index 0 exists.
        return hasMedia() && med_idx == 0 ? new AudioMedia(mId + 1) : null;
    }

    public synchronized CallInfo getInfo() throws Exception {
        if (mId < 0) {
            throw new Exception("Call.getInfo(): call has no id (PJ_EINVAL)");
        }
        long now = System.currentTimeMillis();
        long end = mEndMs > 0 ? mEndMs : now;
        CallInfo info = new CallInfo();
        info.setId(mId);
        info.setRole(mRole);
        info.setAccId(mAccount != null ? mAccount.getId() : -1);
        info.setLocalUri(mLocalUri);
        info.setLocalContact(mLocalUri);
        info.setRemoteUri(mRemoteUri);
        info.setRemoteContact(mRemoteContact);
        info.setCallIdString(mCallIdString);
        info.setSetting(mSetting);
        info.setState(mState);
        info.setStateText(stateText(mState));
        info.setLastStatusCode(mLastStatusCode);
        info.setLastReason(mLastReason);
        CallMediaInfoVector media = new CallMediaInfoVector();
        if (mState == pjsip_inv_state.PJSIP_INV_STATE_CONFIRMED || mMediaActive) {
            CallMediaInfo audio = new CallMediaInfo();
            audio.setIndex(0);
            audio.setType(pjmedia_type.PJMEDIA_TYPE_AUDIO);
            audio.setStatus(hasMedia() ? pjsua_call_media_status.PJSUA_CALL_MEDIA_ACTIVE
                    : pjsua_call_media_status.PJSUA_CALL_MEDIA_NONE);
            audio.setAudioConfSlot(hasMedia() ? mId + 1 : -1);
            media.add(audio);
        }
        info.setMedia(media);
        info.setTotalDuration(timeVal(end - mStartMs));
        info.setConnectDuration(timeVal(mConnectMs > 0 ? end - mConnectMs : 0));
        return info;
    }

    public void makeCall(String dst_uri, CallOpParam prm) throws Exception {
        Endpoint ep = Endpoint.initialized();
        if (ep == null) {
            throw new Exception("makeCall(): library not initialized (PJ_EINVALIDOP)");
        }
        if (mAccount == null || !mAccount.isValid()) {
            throw new Exception("makeCall(): invalid account (PJ_EINVAL)");
        }
        if (!Account.isSipUri(dst_uri)) {
            throw new Exception("makeCall(): invalid URI " + dst_uri + " (PJSIP_EINVALIDURI)");
        }
        final int generation;
        synchronized (this) {
            if (mId >= 0) {
                throw new Exception("makeCall(): call object already used (PJ_EINVALIDOP)");
            }
            int id = allocateId(ep.maxCalls(), this);
            if (id < 0) {
                throw new Exception("makeCall(): too many calls (PJ_ETOOMANY)");
            }
            String uri = stripBrackets(dst_uri);
            mId = id;
            mRole = pjsip_role_e.PJSIP_ROLE_UAC;
            mLocalUri = mAccount.config().getIdUri();
            mRemoteUri = "<" + uri + ">";
            mRemoteContact = "\"" + userPart(uri) + "\" <" + uri + ">";
            mCallIdString = UUID.randomUUID().toString();
            mSetting = prm != null && prm.getOpt() != null ? prm.getOpt() : new CallSetting();
            mStartMs = System.currentTimeMillis();
            mState = pjsip_inv_state.PJSIP_INV_STATE_CALLING;
            generation = mGeneration;
        }
        SipHeaderVector headers = prm != null ? prm.getTxOption().getHeaders() : new SipHeaderVector();
        StringBuilder sb = new StringBuilder("INVITE ").append(stripBrackets(dst_uri));
        for (int i = 0; i < headers.size(); i++) {
            sb.append("\n").append(headers.get(i).getHName()).append(": ").append(headers.get(i).getHValue());
        }
        // The INVITE line and its extra headers are only written to the log; nothing goes out, and
        // the responses that follow are made up locally by step() and connect().
        Endpoint.log(4, "pjsua_call.c", sb.toString());
        step(generation, pjsip_inv_state.PJSIP_INV_STATE_CALLING, null, "", new Runnable() {
            @Override
            public void run() {
                step(generation, pjsip_inv_state.PJSIP_INV_STATE_EARLY, pjsip_status_code.PJSIP_SC_RINGING, "Ringing", new Runnable() {
                    @Override
                    public void run() {
                        connect(generation);
                    }
                });
            }
        });
    }

    /** For an incoming call: 1xx keeps it ringing (EARLY), 2xx connects it, 3xx-6xx rejects it. */
    public void answer(CallOpParam prm) throws Exception {
        pjsip_status_code code = prm != null ? prm.getStatusCode() : null;
        if (code == null || code == pjsip_status_code.PJSIP_SC_NULL) {
            code = pjsip_status_code.PJSIP_SC_OK;
        }
        final int generation;
        synchronized (this) {
            if (mId < 0 || mRole != pjsip_role_e.PJSIP_ROLE_UAS || mHangingUp
                    || (mState != pjsip_inv_state.PJSIP_INV_STATE_INCOMING && mState != pjsip_inv_state.PJSIP_INV_STATE_EARLY)) {
                throw new Exception("answer(): no incoming call to answer (PJSIP_ESESSIONSTATE)");
            }
            generation = ++mGeneration;
        }
        int value = code.swigValue();
        String reason = prm != null && prm.getReason() != null && prm.getReason().length() > 0 ? prm.getReason() : reasonOf(code);
        if (value < 200) {
            step(generation, pjsip_inv_state.PJSIP_INV_STATE_EARLY, code, reason, null);
        } else if (value < 300) {
            connect(generation);
        } else {
            synchronized (this) {
                mHangingUp = true;
            }
            step(generation, pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED, code, reason, null);
        }
    }

    public void hangup(CallOpParam prm) throws Exception {
        pjsip_status_code code;
        final int generation;
        synchronized (this) {
            if (mId < 0 || mState == pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED) {
                throw new Exception("hangup(): call not active (PJ_EINVAL)");
            }
            if (mHangingUp) {
                return;
            }
            mHangingUp = true;
            generation = ++mGeneration;
            pjsip_status_code asked = prm != null ? prm.getStatusCode() : null;
            if (mState == pjsip_inv_state.PJSIP_INV_STATE_CONFIRMED || mState == pjsip_inv_state.PJSIP_INV_STATE_CONNECTING) {
                code = pjsip_status_code.PJSIP_SC_OK;
            } else if (asked != null && asked.swigValue() >= 300) {
                code = asked;
            } else if (mRole == pjsip_role_e.PJSIP_ROLE_UAS) {
                code = pjsip_status_code.PJSIP_SC_DECLINE;
            } else {
                code = pjsip_status_code.PJSIP_SC_REQUEST_TERMINATED;
            }
        }
        step(generation, pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED, code,
                code == pjsip_status_code.PJSIP_SC_OK ? "Normal call clearing" : reasonOf(code), null);
    }

    public void dialDtmf(String digits) throws Exception {
        synchronized (this) {
            if (!hasMedia()) {
                throw new Exception("dialDtmf(): call has no active audio (PJ_EINVALIDOP)");
            }
        }
        if (digits == null || !digits.matches("[0-9*#A-Da-d]+")) {
            throw new Exception("dialDtmf(): invalid digits " + digits + " (PJ_EINVAL)");
        }
        // Only checks the digits and logs them; pjsua2 sends the digits to the far end, but here
        // nothing leaves the process.
        Endpoint.log(4, "pjsua_aud.c", "Call " + mId + " sending DTMF " + digits);
    }

    /** Ends the call silently (no callback) if it is still up, and frees its id. */
    public synchronized void delete() {
        // Unlike the pjsua2 Call destructor, which hangs up a live call on the network, this only
        // marks it DISCONNECTED without firing onCallState(); bumping the generation makes any
        // step that is already posted return early.
        mGeneration++;
        if (mId >= 0 && mState != pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED) {
            mState = pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED;
            mMediaActive = false;
            mEndMs = System.currentTimeMillis();
        }
        release(this);
    }

    public void onCallState(OnCallStateParam prm) {
    }

    public void onCallMediaState(OnCallMediaStateParam prm) {
    }

    // ---- local far end ----

    private void connect(final int generation) {
        step(generation, pjsip_inv_state.PJSIP_INV_STATE_CONNECTING, pjsip_status_code.PJSIP_SC_OK, "OK", new Runnable() {
            @Override
            public void run() {
                step(generation, pjsip_inv_state.PJSIP_INV_STATE_CONFIRMED, pjsip_status_code.PJSIP_SC_OK, "OK", null);
            }
        });
    }

    /** Posts one state change; its callback runs on the main Looper, then next is posted. */
    private void step(final int generation, final pjsip_inv_state state, final pjsip_status_code code,
                      final String reason, final Runnable next) {
        Endpoint.post(new Runnable() {
            @Override
            public void run() {
                boolean media;
                synchronized (Call.this) {
                    if (generation != mGeneration || mId < 0 || mState == pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED) {
                        return;
                    }
                    mState = state;
                    if (code != null) {
                        mLastStatusCode = code;
                        mLastReason = reason;
                    }
                    media = state == pjsip_inv_state.PJSIP_INV_STATE_CONFIRMED;
                    if (media) {
                        mConnectMs = System.currentTimeMillis();
                        mMediaActive = true;
                    } else if (state == pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED) {
                        mMediaActive = false;
                        mEndMs = System.currentTimeMillis();
                    }
                }
                Endpoint.log(4, "pjsua_call.c", "Call " + mId + " state changed to " + stateText(state));
                onCallState(new OnCallStateParam());
                if (media) {
                    onCallMediaState(new OnCallMediaStateParam());
                }
                if (state == pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED) {
                    release(Call.this);
                } else if (next != null) {
                    next.run();
                }
            }
        });
    }

    static void disconnectAll(boolean notify) {
        List<Call> all;
        synchronized (CALLS) {
            all = new ArrayList<Call>(CALLS.values());
        }
        for (Call c : all) {
            if (notify) {
                try {
                    c.hangup(new CallOpParam());
                } catch (Exception ignored) {
                    // already ending
                }
            } else {
                c.delete();
            }
        }
    }

    private static int allocateId(long maxCalls, Call call) {
        synchronized (CALLS) {
            for (int id = 0; id < maxCalls; id++) {
                if (!CALLS.containsKey(id)) {
                    CALLS.put(id, call);
                    return id;
                }
            }
            return -1;
        }
    }

    private static void release(Call call) {
        synchronized (CALLS) {
            if (call.mId >= 0 && CALLS.get(call.mId) == call) {
                CALLS.remove(call.mId);
            }
        }
    }

    private static String stateText(pjsip_inv_state state) {
        return state.toString().substring("PJSIP_INV_STATE_".length());
    }

    private static String reasonOf(pjsip_status_code code) {
        switch (code.swigValue()) {
            case 180: return "Ringing";
            case 183: return "Session Progress";
            case 200: return "OK";
            case 486: return "Busy Here";
            case 487: return "Request Terminated";
            case 603: return "Decline";
            default: return code.toString();
        }
    }

    private static TimeVal timeVal(long ms) {
        TimeVal tv = new TimeVal();
        tv.setSec((int) (ms / 1000));
        tv.setMsec((int) (ms % 1000));
        return tv;
    }

    private static String stripBrackets(String uri) {
        String u = uri.trim();
        int lt = u.indexOf('<');
        int gt = u.lastIndexOf('>');
        return lt >= 0 && gt > lt ? u.substring(lt + 1, gt) : u;
    }

    private static String userPart(String uri) {
        String u = uri.substring(uri.indexOf(':') + 1);
        int at = u.indexOf('@');
        return at >= 0 ? u.substring(0, at) : u;
    }

    /** The value of a header line such as "From: ..." in a SIP message, without its ;tag. */
    private static String header(String msg, String name) {
        if (msg == null) {
            return "";
        }
        for (String line : msg.split("\r?\n")) {
            int colon = line.indexOf(':');
            if (colon > 0 && line.substring(0, colon).trim().equalsIgnoreCase(name)) {
                String value = line.substring(colon + 1).trim();
                int tag = value.indexOf(";tag=");
                return tag >= 0 ? value.substring(0, tag) : value;
            }
        }
        return "";
    }
}
