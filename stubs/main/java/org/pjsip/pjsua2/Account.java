// Stand-in for pjsua2 (org.pjsip.pjsua2, the native pjsip SWIG binding): not served by the Maven registry here.
package org.pjsip.pjsua2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A SIP account. Subclass it and override onRegState()/onIncomingCall(). With no network here, a
 * REGISTER to the configured registrar is answered 200 OK: onRegState() is posted to the main
 * Looper with code PJSIP_SC_OK and the configured timeoutSec as expiration (0 for an
 * unregistration).
 */
public class Account {
    private static final Map<Integer, Account> ACCOUNTS = new LinkedHashMap<Integer, Account>();
    private static int sNextId = 0;

    private int mId = -1;
    private AccountConfig mConfig;
    private boolean mDefault;
    private boolean mRegActive;
    private int mRegExpires;
    private pjsip_status_code mRegStatus = pjsip_status_code.PJSIP_SC_NULL;
    private String mRegStatusText = "";
    /** Bumped by every REGISTER, so only the latest one reports. */
    private int mRegGeneration;

    public Account() {
    }

    public void create(AccountConfig acc_cfg) throws Exception {
        create(acc_cfg, false);
    }

    public void create(AccountConfig acc_cfg, boolean make_default) throws Exception {
        if (Endpoint.initialized() == null) {
            throw new Exception("Account.create(): library not initialized (PJ_EINVALIDOP)");
        }
        checkConfig(acc_cfg);
        synchronized (ACCOUNTS) {
            // As in pjsua2, creating again adds a new account; the old one is dropped here.
            if (mId >= 0) {
                ACCOUNTS.remove(mId);
            }
            mId = sNextId++;
            ACCOUNTS.put(mId, this);
        }
        synchronized (this) {
            mConfig = acc_cfg;
            mDefault = make_default || mDefault;
            mRegActive = false;
            mRegStatus = pjsip_status_code.PJSIP_SC_NULL;
            mRegStatusText = "";
        }
        Endpoint.log(4, "pjsua_acc.c", "Account " + acc_cfg.getIdUri() + " added with id " + mId);
        if (hasRegistrar(acc_cfg) && acc_cfg.getRegConfig().getRegisterOnAdd()) {
            sendRegister(true);
        }
    }

    public void modify(AccountConfig acc_cfg) throws Exception {
        checkValid();
        checkConfig(acc_cfg);
        synchronized (this) {
            mConfig = acc_cfg;
        }
        if (hasRegistrar(acc_cfg)) {
            sendRegister(true);
        }
    }

    public boolean isValid() {
        synchronized (ACCOUNTS) {
            return mId >= 0 && ACCOUNTS.get(mId) == this;
        }
    }

    public void setDefault() throws Exception {
        checkValid();
        synchronized (ACCOUNTS) {
            for (Account a : ACCOUNTS.values()) {
                a.mDefault = false;
            }
            mDefault = true;
        }
    }

    public boolean isDefault() {
        return mDefault;
    }

    public int getId() {
        return mId;
    }

    public static Account lookup(int acc_id) {
        synchronized (ACCOUNTS) {
            return ACCOUNTS.get(acc_id);
        }
    }

    public synchronized AccountInfo getInfo() throws Exception {
        checkValid();
        AccountInfo info = new AccountInfo();
        info.setId(mId);
        info.setIsDefault(mDefault);
        info.setUri(mConfig.getIdUri());
        info.setRegIsConfigured(hasRegistrar(mConfig));
        info.setRegIsActive(mRegActive);
        info.setRegExpiresSec(mRegActive ? mRegExpires : 0);
        info.setRegStatus(mRegStatus);
        info.setRegStatusText(mRegStatusText);
        info.setOnlineStatus(false);
        info.setOnlineStatusText(mRegActive ? "Online" : "Offline");
        return info;
    }

    /** renew true sends REGISTER, false unregisters; both report through onRegState(). */
    public void setRegistration(boolean renew) throws Exception {
        checkValid();
        if (!hasRegistrar(mConfig)) {
            throw new Exception("setRegistration(): account has no registrar (PJSIP_ENOREGISTRAR)");
        }
        sendRegister(renew);
    }

    public synchronized void delete() {
        synchronized (ACCOUNTS) {
            if (mId >= 0 && ACCOUNTS.get(mId) == this) {
                ACCOUNTS.remove(mId);
            }
        }
        // Bumping the generation drops any REGISTER reply still queued, and no unregistration is
        // sent. pjsua, by contrast, unregisters an account that is still registered when it is
        // deleted.
        mRegGeneration++;
        mRegActive = false;
    }

    public void onIncomingCall(OnIncomingCallParam prm) {
    }

    public void onRegState(OnRegStateParam prm) {
    }

    // ---- local registrar ----

    synchronized AccountConfig config() {
        return mConfig;
    }

    private void sendRegister(final boolean renew) {
        final int generation;
        final String registrar;
        synchronized (this) {
            generation = ++mRegGeneration;
            registrar = mConfig.getRegConfig().getRegistrarUri();
        }
        Endpoint.log(4, "pjsua_acc.c", (renew ? "Registering " : "Unregistering ") + mConfig.getIdUri() + " at " + registrar);
        Endpoint.post(new Runnable() {
            @Override
            public void run() {
                OnRegStateParam prm = new OnRegStateParam();
                synchronized (Account.this) {
                    if (generation != mRegGeneration || !isValid()) {
                        return;
                    }
                    int expires = renew ? (int) mConfig.getRegConfig().getTimeoutSec() : 0;
                    mRegActive = renew;
                    mRegExpires = expires;
                    mRegStatus = pjsip_status_code.PJSIP_SC_OK;
                    mRegStatusText = "OK";
                    prm.setStatus(0);
                    prm.setCode(pjsip_status_code.PJSIP_SC_OK);
                    prm.setReason("OK");
                    prm.setExpiration(expires);
                }
                Endpoint.log(4, "pjsua_acc.c", (renew ? "Registration" : "Unregistration") + " of " + mConfig.getIdUri() + " successful");
                onRegState(prm);
            }
        });
    }

    private void checkValid() throws Exception {
        if (!isValid()) {
            throw new Exception("Account not created or already deleted (PJ_EINVAL)");
        }
    }

    private static boolean hasRegistrar(AccountConfig cfg) {
        String uri = cfg.getRegConfig().getRegistrarUri();
        return uri != null && uri.length() > 0;
    }

    private static void checkConfig(AccountConfig cfg) throws Exception {
        if (cfg == null || !isSipUri(cfg.getIdUri())) {
            throw new Exception("Invalid account id URI " + (cfg == null ? null : cfg.getIdUri()) + " (PJSIP_EINVALIDURI)");
        }
        if (hasRegistrar(cfg) && !isSipUri(cfg.getRegConfig().getRegistrarUri())) {
            throw new Exception("Invalid registrar URI " + cfg.getRegConfig().getRegistrarUri() + " (PJSIP_EINVALIDURI)");
        }
    }

    static boolean isSipUri(String uri) {
        if (uri == null) {
            return false;
        }
        String u = uri.trim();
        int lt = u.indexOf('<');
        if (lt >= 0) {
            u = u.substring(lt + 1);
        }
        // Only the prefix is checked here. After an optional '<', the text must start with sip: or
        // sips: and go on past its first colon, so "sip:x" passes and "sip:" fails. pjsip parses
        // the whole URI and rejects many strings this accepts.
        return (u.startsWith("sip:") || u.startsWith("sips:")) && u.indexOf(':') < u.length() - 1;
    }

    static void renewAll() {
        List<Account> all;
        synchronized (ACCOUNTS) {
            all = new ArrayList<Account>(ACCOUNTS.values());
        }
        for (Account a : all) {
            AccountConfig cfg = a.config();
            if (cfg != null && hasRegistrar(cfg)) {
                a.sendRegister(true);
            }
        }
    }

    static void deleteAll() {
        List<Account> all;
        synchronized (ACCOUNTS) {
            all = new ArrayList<Account>(ACCOUNTS.values());
        }
        for (Account a : all) {
            a.delete();
        }
    }
}
