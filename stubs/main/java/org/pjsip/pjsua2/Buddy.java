// Stand-in for pjsua2 (org.pjsip.pjsua2, the native pjsip SWIG binding): not served by the Maven registry here.
package org.pjsip.pjsua2;

/**
 * A presence buddy. There is no presence server here: a subscription becomes ACTIVE with status
 * UNKNOWN, and onBuddyState() is posted to the main Looper on each change.
 */
public class Buddy {
    private Account mAccount;
    private BuddyConfig mConfig;
    private boolean mValid;
    private pjsip_evsub_state mSubState = pjsip_evsub_state.PJSIP_EVSUB_STATE_NULL;

    public Buddy() {
    }

    public void create(Account acc, BuddyConfig cfg) throws Exception {
        if (acc == null || !acc.isValid()) {
            throw new Exception("Buddy.create(): invalid account (PJ_EINVAL)");
        }
        if (cfg == null || !Account.isSipUri(cfg.getUri())) {
            throw new Exception("Buddy.create(): invalid URI " + (cfg == null ? null : cfg.getUri()) + " (PJSIP_EINVALIDURI)");
        }
        synchronized (this) {
            mAccount = acc;
            mConfig = cfg;
            mValid = true;
        }
        if (cfg.getSubscribe()) {
            subscribePresence(true);
        }
    }

    public synchronized boolean isValid() {
        return mValid && mAccount != null && mAccount.isValid();
    }

    public synchronized BuddyInfo getInfo() throws Exception {
        if (!isValid()) {
            throw new Exception("Buddy.getInfo(): buddy not created (PJ_EINVAL)");
        }
        BuddyInfo info = new BuddyInfo();
        info.setUri(mConfig.getUri());
        info.setContact(mConfig.getUri());
        info.setPresMonitorEnabled(mSubState == pjsip_evsub_state.PJSIP_EVSUB_STATE_ACTIVE);
        info.setSubState(mSubState);
        info.setSubStateName(mSubState.toString().substring("PJSIP_EVSUB_STATE_".length()));
        PresenceStatus status = new PresenceStatus();
        status.setStatus(pjsua_buddy_status.PJSUA_BUDDY_STATUS_UNKNOWN);
        info.setPresStatus(status);
        return info;
    }

    public void subscribePresence(final boolean subscribe) throws Exception {
        if (!isValid()) {
            throw new Exception("subscribePresence(): buddy not created (PJ_EINVAL)");
        }
        Endpoint.post(new Runnable() {
            @Override
            public void run() {
                synchronized (Buddy.this) {
                    if (!mValid) {
                        return;
                    }
                    mSubState = subscribe ? pjsip_evsub_state.PJSIP_EVSUB_STATE_ACTIVE
                            : pjsip_evsub_state.PJSIP_EVSUB_STATE_TERMINATED;
                }
                onBuddyState();
            }
        });
    }

    public void updatePresence() throws Exception {
        if (!isValid()) {
            throw new Exception("updatePresence(): buddy not created (PJ_EINVAL)");
        }
        Endpoint.post(new Runnable() {
            @Override
            public void run() {
                if (isValid()) {
                    onBuddyState();
                }
            }
        });
    }

    /**
     * Only clears mValid, so a subscribePresence() or updatePresence() step that is already posted
     * finds the buddy invalid and skips onBuddyState(); no unsubscribe takes place and no native
     * object is freed, unlike the SWIG-generated delete() in pjsua2.
     */
    public synchronized void delete() {
        mValid = false;
    }

    public void onBuddyState() {
    }
}
