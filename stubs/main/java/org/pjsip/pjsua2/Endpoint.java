// Stand-in for pjsua2 (org.pjsip.pjsua2, the native pjsip SWIG binding): not served by the Maven registry here.
package org.pjsip.pjsua2;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The library singleton. This stand-in has no network: transports, codecs and registrations are
 * kept in memory, and every callback (registration, call and media state) is posted to the main
 * Looper, so a Robolectric test sees them after idling the main looper.
 */
public class Endpoint {
    private static Endpoint sInstance;

    private final Map<Thread, String> mThreads = new WeakHashMap<Thread, String>();
    private final List<TransportConfig> mTransports = new ArrayList<TransportConfig>();
    private final Map<String, Short> mCodecPriorities = new HashMap<String, Short>();
    private final AudDevManager mAudDevManager = new AudDevManager();
    private final Version mVersion = new Version();
    private EpConfig mConfig = new EpConfig();
    private boolean mCreated;
    private boolean mInitialized;
    private boolean mStarted;

    public Endpoint() {
        sInstance = this;
    }

    public static Endpoint instance() throws Exception {
        if (sInstance == null) {
            throw new Exception("Endpoint instance not created (PJ_ENOTFOUND)");
        }
        return sInstance;
    }

    public Version libVersion() {
        return mVersion;
    }

    public synchronized void libCreate() throws Exception {
        if (mCreated) {
            throw new Exception("libCreate(): library already created (PJ_EEXISTS)");
        }
        mCreated = true;
        mThreads.put(Thread.currentThread(), Thread.currentThread().getName());
    }

    public void libInit(EpConfig prmEpConfig) throws Exception {
        synchronized (this) {
            if (!mCreated) {
                throw new Exception("libInit(): libCreate() not called (PJ_EINVALIDOP)");
            }
            if (mInitialized) {
                throw new Exception("libInit(): already initialized (PJ_EINVALIDOP)");
            }
            mConfig = prmEpConfig != null ? prmEpConfig : new EpConfig();
            mInitialized = true;
        }
        utilLogWrite(4, "pjsua_core.c", "pjsua version " + mVersion.getFull() + " initialized, user agent \""
                + mConfig.getUaConfig().getUserAgent() + "\"");
    }

    public void libStart() throws Exception {
        synchronized (this) {
            if (!mInitialized) {
                throw new Exception("libStart(): libInit() not called (PJ_EINVALIDOP)");
            }
            mStarted = true;
        }
        utilLogWrite(4, "pjsua_core.c", "pjsua started");
    }

    public synchronized void libRegisterThread(String name) throws Exception {
        if (!mCreated) {
            throw new Exception("libRegisterThread(): libCreate() not called (PJ_EINVALIDOP)");
        }
        mThreads.put(Thread.currentThread(), name);
    }

    public synchronized boolean libIsThreadRegistered() {
        return mThreads.containsKey(Thread.currentThread());
    }

    public void libDestroy() throws Exception {
        libDestroy(0);
    }

    /**
     * prmFlags is ignored; pjsua2 passes it on to pjsua_destroy2().
     */
    public void libDestroy(long prmFlags) throws Exception {
        Call.disconnectAll(false);
        Account.deleteAll();
        synchronized (this) {
            mTransports.clear();
            mCodecPriorities.clear();
            mThreads.clear();
            mCreated = false;
            mInitialized = false;
            mStarted = false;
        }
    }

    /**
     * Binds no socket and uses type only in the log line; the id is the list index, so transports
     * get 0, 1, 2 in creation order.
     */
    public int transportCreate(pjsip_transport_type_e type, TransportConfig cfg) throws Exception {
        int id;
        synchronized (this) {
            if (!mInitialized) {
                throw new Exception("transportCreate(): libInit() not called (PJ_EINVALIDOP)");
            }
            mTransports.add(cfg != null ? cfg : new TransportConfig());
            id = mTransports.size() - 1;
        }
        utilLogWrite(4, "pjsua_core.c", "SIP " + type + " transport " + id + " created");
        return id;
    }

    public synchronized void codecSetPriority(String codec_id, short priority) throws Exception {
        if (!mInitialized) {
            throw new Exception("codecSetPriority(): libInit() not called (PJ_EINVALIDOP)");
        }
        if (codec_id == null || codec_id.length() == 0) {
            throw new Exception("codecSetPriority(): empty codec id (PJ_EINVAL)");
        }
        // Any non-empty id is stored, even one that matches no codec; pjsua2 throws when no codec
        // matches the id.
        mCodecPriorities.put(codec_id, priority);
    }

    /** Restarts nothing (there is no socket here) and renews every registration, as pjsua does. */
    public void handleIpChange(IpChangeParam param) throws Exception {
        synchronized (this) {
            if (!mStarted) {
                throw new Exception("handleIpChange(): library not started (PJ_EINVALIDOP)");
            }
        }
        utilLogWrite(4, "pjsua_core.c", "IP change, renewing registrations");
        Account.renewAll();
    }

    public void hangupAllCalls() {
        Call.disconnectAll(true);
    }

    public AudDevManager audDevManager() {
        return mAudDevManager;
    }

    /**
     * Entries go only to the LogConfig writer, as sender plus message with no decor applied; pjsua
     * also prints to the console and a log file.
     */
    public void utilLogWrite(int prmLevel, String prmSender, String prmMsg) {
        LogConfig logConfig = mConfig.getLogConfig();
        LogWriter writer = logConfig.getWriter();
        if (writer == null || prmLevel > logConfig.getLevel()) {
            return;
        }
        LogEntry entry = new LogEntry();
        entry.setLevel(prmLevel);
        entry.setMsg(prmSender + " " + prmMsg);
        entry.setThreadId(Thread.currentThread().getId());
        entry.setThreadName(Thread.currentThread().getName());
        writer.write(entry);
    }

    /**
     * Only clears the singleton; the pjsua2 Endpoint destructor also runs libDestroy().
     */
    public synchronized void delete() {
        if (sInstance == this) {
            sInstance = null;
        }
    }

    // ---- plumbing shared by the stand-in's classes ----

    /** The live endpoint once libInit() has run, else null. */
    static Endpoint initialized() {
        Endpoint ep = sInstance;
        return ep != null && ep.mInitialized ? ep : null;
    }

    synchronized long maxCalls() {
        return mConfig.getUaConfig().getMaxCalls();
    }

    static void log(int level, String sender, String msg) {
        Endpoint ep = sInstance;
        if (ep != null) {
            ep.utilLogWrite(level, sender, msg);
        }
    }

    /** Callbacks run on the main thread, one after another, in the order they were posted. */
    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
