/*
 * Owns the one pjsua2 Endpoint and SIP account the app uses. The holder class builds the instance
 * on the first getInstance call. The constructor runs initEndpoint (create the library, configure
 * logging, init, add transports, set codec priorities, start), then starts network observing and
 * makes a SipAccount. register builds an AccountConfig from the user and the server IP kept by
 * SipRegistrationManager and creates the account, setting registrationStatus. Threads the library
 * did not create go through registerThread before touching it, and destroy tears the library and
 * its wrappers down.
 */
package com.global.indiatalk.core.utils;

import com.global.indiatalk.base.util.AppLog;
import com.global.indiatalk.base.util.NetworkStatus;
import com.global.indiatalk.common.auth.AuthManager;
import com.global.indiatalk.core.utils.test.SipServerSelector;
import com.bribeza.base.app.BaseApplication;
import com.bribeza.base.auth.bean.User;

import org.pjsip.pjsua2.AccountConfig;
import org.pjsip.pjsua2.AccountNatConfig;
import org.pjsip.pjsua2.AuthCredInfo;
import org.pjsip.pjsua2.AuthCredInfoVector;
import org.pjsip.pjsua2.Endpoint;
import org.pjsip.pjsua2.EpConfig;
import org.pjsip.pjsua2.IpChangeParam;
import org.pjsip.pjsua2.LogConfig;
import org.pjsip.pjsua2.StringVector;
import org.pjsip.pjsua2.TlsConfig;
import org.pjsip.pjsua2.TransportConfig;
import org.pjsip.pjsua2.UaConfig;
import org.pjsip.pjsua2.pj_constants_;
import org.pjsip.pjsua2.pj_log_decoration;
import org.pjsip.pjsua2.pj_qos_type;
import org.pjsip.pjsua2.pjsip_ssl_method;
import org.pjsip.pjsua2.pjsip_transport_type_e;
import org.pjsip.pjsua2.pjsua_stun_use;

public class SipEndpointManager {

    public static final String TAG = SipEndpointManager.class.getSimpleName();

    public Endpoint endpoint;
    public SipAccount account;
    private ConsoleLogWriter logWriter;
    /**
     * Codec priorities for initEndpoint: preferred codecs count down from basePriority, and
     * unwanted ones get lowPriority.
     */
    public static int basePriority = 255;
    public static int lowPriority = 0;
    public static int defaultValue = 1;

    static {
        try {
            // Runs once when the class loads, so the native library is in place before
            // initEndpoint creates the Endpoint; a load failure is only printed.
            System.loadLibrary("pjsua2");
            AppLog.d("Library loaded");
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * pjsua2 needs each thread it did not create to be registered before that thread calls into
     * it. Nothing happens when the endpoint is null or the thread is already registered. Calling
     * getInstance here builds the manager if it does not exist yet.
     */
    public static synchronized void registerThread() {
        if (getInstance().endpoint == null)
            return;
        try {
            if (!getInstance().endpoint.libIsThreadRegistered()) {
                getInstance().endpoint.libRegisterThread(Thread.currentThread().getName());
            }
        } catch (Throwable e) {
            e.printStackTrace();
            AppLog.e("SIP", "Threading: libRegisterThread failed: " + e.getMessage());
        }
    }


    /**
     * Returns early if libCreate or libInit throws, and a libInit failure also deletes the
     * endpoint and sets it to null. A failure while creating transports, setting codecs or
     * starting is printed and setup goes on.
     */
    private void initEndpoint() {
        try {
            /* Create endpoint */
            endpoint = new Endpoint();
            endpoint.libCreate();

        } catch (Throwable e) {
            System.out.print(e);
            return;
        }

        /* Override log level setting */
        EpConfig epConfig = new EpConfig();
        LogConfig logConfig = epConfig.getLogConfig();
        // Level 4 applies to both the custom writer and the console output.
        logConfig.setLevel(4);
        logConfig.setConsoleLevel(4);
        logWriter = new ConsoleLogWriter();
        logConfig.setWriter(logWriter);
        // Clears the carriage-return and newline decoration bits, so each message handed to
        // ConsoleLogWriter has no trailing line break.
        logConfig.setDecor(logConfig.getDecor() &
                ~(pj_log_decoration.PJ_LOG_HAS_CR.swigValue() |
                        pj_log_decoration.PJ_LOG_HAS_NEWLINE.swigValue()));


        /* Set user agent */
        UaConfig uaConfig = epConfig.getUaConfig();
        uaConfig.setUserAgent("Pjsua2 Android " + endpoint.libVersion().getFull());

        try {
            endpoint.libInit(epConfig);
        } catch (Exception e) {
            e.printStackTrace();
            endpoint.delete();
            endpoint = null;
            return;
        }


        /* Create TLS, UDP and TCP transports */
        try {
            TlsConfig tlsConfig = new TlsConfig();
            // The TLS transport is limited to TLS 1.2.
            tlsConfig.setMethod(pjsip_ssl_method.PJSIP_TLSV1_2_METHOD);

            TransportConfig tcfg = new TransportConfig();
            tcfg.setTlsConfig(tlsConfig);
            endpoint.transportCreate(pjsip_transport_type_e.PJSIP_TRANSPORT_TLS, tcfg);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            TransportConfig transportConfig = new TransportConfig();
            // Tags SIP traffic on UDP and TCP with the voice QoS class.
            transportConfig.setQosType(pj_qos_type.PJ_QOS_TYPE_VOICE);
            endpoint.transportCreate(pjsip_transport_type_e.PJSIP_TRANSPORT_UDP, transportConfig);
            TransportConfig transportTcpConfig = new TransportConfig();
            transportTcpConfig.setQosType(pj_qos_type.PJ_QOS_TYPE_VOICE);
            endpoint.transportCreate(pjsip_transport_type_e.PJSIP_TRANSPORT_TCP, transportTcpConfig);

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Gives ilbc priority 255, G729 254, PCMU 253 and PCMA 252. The listed codecs set to 0
            // are disabled, because pjsip does not offer a codec with priority 0.
            endpoint.codecSetPriority("ilbc/8000", (short) basePriority);
            endpoint.codecSetPriority("G729/8000", (short) (basePriority - 1));
            endpoint.codecSetPriority("PCMU/8000", (short) (basePriority - 2));
            endpoint.codecSetPriority("PCMA/8000", (short) (basePriority - 3));
            endpoint.codecSetPriority("speex/8000", (short) lowPriority);
            endpoint.codecSetPriority("speex/16000", (short) lowPriority);
            endpoint.codecSetPriority("speex/32000", (short) lowPriority);
            endpoint.codecSetPriority("GSM/8000", (short) lowPriority);
            endpoint.codecSetPriority("G722/16000", (short) lowPriority);
            endpoint.codecSetPriority("G7221/16000", (short) lowPriority);
            endpoint.codecSetPriority("G7221/32000", (short) lowPriority);

        } catch (Throwable e) {
            System.out.print(e);
            e.printStackTrace();
        }


        try {
            // Started only after the transports and codecs are set up.
            endpoint.libStart();
        } catch (Throwable e) {
            System.out.print(e);
            e.printStackTrace();
        }

    }

    /**
     * Tells pjsua the IP address changed, with default parameters, so it can redo transports and
     * registration for the new network.
     */
    public void onNetworkChanged() {
        try {
            AppLog.d(TAG, "Network change detected");
            IpChangeParam param = new IpChangeParam();
            endpoint.handleIpChange(param);
        } catch (Exception e) {
            System.out.println(e);
        }
    }

    /**
     * Does nothing unless the endpoint, account and log writer all exist. The library is shut down
     * before its wrapper objects are deleted. The fields are set to null only when every step
     * succeeds.
     */
    public void destroy() {
        if (endpoint == null || account == null || logWriter == null)
            return;

        try {
            endpoint.libDestroy();
            Runtime.getRuntime().gc();
            endpoint.delete();
            account.delete();
            logWriter.delete();
            endpoint = null;
            account = null;
            logWriter = null;
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void reset() {

    }

    /**
     * The server list comes back through SipServerSelector.fetchSipServers, which picks a server
     * and calls register.
     */
    public void refreshSipServers() {
        SipServerSelector.fetchSipServers(BaseApplication.RenriLix.PriceCoursePremature());
    }

    /**
     * Returns without registering for a null user or a visitor account. registrationStatus is set
     * to 2 before the config is built and posted as 3 if any step throws.
     */
    public void register(User user, boolean isTls) {
        if (user == null) {
            return;
        }
        if (com.global.indiatalk.common.auth.AuthManager.getInstance().SockSisterDiscontinuity().isVisitor()) {
            return;
        }
        SipRegistrationManager.registrationStatus.setValue(2);
        String domain = SipRegistrationManager.getServerIp();
        String uid = user.getUid();
        String sipPwd = user.getSipPwd();

        long sipPort = BradaNor.SipTransport.port(isTls);
        // Register the account over a persistent connection to the server
        String idUri = "sip:" + uid + "@" + domain + ":" + sipPort;
        String regUri = "sip:" + domain + ":" + sipPort;
        String proxyUri = "sip:" + domain + ":" + sipPort + (isTls ? ";hide;transport=tls" : "");
        try {

            AccountConfig accountConfig = new AccountConfig();
            AccountNatConfig accountNatConfig = accountConfig.getNatConfig();
            // ICE and STUN are off, so contact addresses come from the local transport. SDP NAT
            // rewrite is on, so the media address in SDP is replaced with the public address the
            // registrar reports.
            accountNatConfig.setUdpKaIntervalSec(BradaNor.SipTransport.udpKeepAliveSeconds);
            accountNatConfig.setIceEnabled(false);
            accountNatConfig.setMediaStunUse(pjsua_stun_use.PJSUA_STUN_USE_DISABLED);
            accountNatConfig.setSipStunUse(pjsua_stun_use.PJSUA_STUN_USE_DISABLED);
            accountNatConfig.setSdpNatRewriteUse(pj_constants_.PJ_TRUE.swigValue());
            // A failed registration is retried every 20 seconds.
            accountConfig.getRegConfig().setRetryIntervalSec(20L);
            accountConfig.getRegConfig().setRegistrarUri(regUri);

            accountConfig.getVideoConfig().setAutoTransmitOutgoing(true);
            accountConfig.getVideoConfig().setAutoShowIncoming(true);
            accountConfig.setIdUri(idUri);

            AuthCredInfoVector creds = accountConfig.getSipConfig().getAuthCreds();
            // Cleared first so the config holds exactly one credential. Realm "*" answers a
            // challenge from any realm, and data type 0 means sipPwd is a plain-text password.
            creds.clear();
            if (uid.length() != 0) {
                creds.add(new AuthCredInfo("Digest", "*", uid, 0, sipPwd));
            }
            StringVector proxies = accountConfig.getSipConfig().getProxies();
            proxies.clear();
            // proxyUri always starts with "sip:", so the proxy is always added.
            if (proxyUri.length() != 0) {
                proxies.add(proxyUri);
            }
            // With no network, no account is created and registrationStatus stays at 2.
            if (NetworkStatus.isConnected(BaseApplication.RenriLix.PriceCoursePremature())) {
                account.create(accountConfig);
            }
        } catch (Throwable e) {
            System.out.print(e);
            SipRegistrationManager.registrationStatus.postValue(3);
        }

    }

    /**
     * If SipAccount construction throws, the error is only printed and account stays null, so
     * destroy then returns at once.
     */
    private SipEndpointManager() {
        this.initEndpoint();
        SipRegistrationManager.startObservingNetwork();
        try {
            this.account = new SipAccount();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The JVM initializes the holder class only once, on the first getInstance call, which gives
     * lazy, thread-safe, one-time construction.
     */
    private static class InstanceHolder {
        private final static SipEndpointManager INSTANCE = new SipEndpointManager();
    }

    public static SipEndpointManager getInstance() {
        return InstanceHolder.INSTANCE;
    }
}
