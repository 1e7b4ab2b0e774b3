/*
 * Adds contact fields to the pjsua2 Buddy and turns the library's buddy info into a short presence
 * label; the buddy state callback does nothing.
 */
package com.global.indiatalk.core.utils;

import com.global.indiatalk.base.i18n.phonenumber.PhoneNumber;

import java.util.Calendar;

import org.pjsip.pjsua2.Buddy;
import org.pjsip.pjsua2.BuddyConfig;
import org.pjsip.pjsua2.BuddyInfo;
import org.pjsip.pjsua2.pjsip_evsub_state;
import org.pjsip.pjsua2.pjsua_buddy_status;

public class SipBuddy extends Buddy {

    public String nickname;
    public String sipUri;
    public String avatarUrl;
    public PhoneNumber phoneNumber;
    public long lastSeenMillis;
    public Calendar lastUpdated;
    public BuddyConfig buddyConfig;

    /**
     * Returns "?" when getInfo throws and an empty string while the presence subscription is not
     * active. Otherwise it returns the server's status text for an online buddy, falling back to
     * "Online" when that text is null or empty, "Offline" for an offline buddy, and "Unknown" for
     * any other status.
     */
    String presenceStatus() {
        String pres;
        BuddyInfo buddyInfo;
        try {
            buddyInfo = getInfo();
        } catch (Exception e) {
            return "?";
        }

        if (buddyInfo.getSubState() == pjsip_evsub_state.PJSIP_EVSUB_STATE_ACTIVE) {
            if (buddyInfo.getPresStatus().getStatus() == pjsua_buddy_status.PJSUA_BUDDY_STATUS_ONLINE) {
                pres = buddyInfo.getPresStatus().getStatusText();
                if (pres == null || pres.length() == 0) {
                    pres = "Online";
                }

            } else if (buddyInfo.getPresStatus().getStatus() == pjsua_buddy_status.PJSUA_BUDDY_STATUS_OFFLINE) {
                pres = "Offline";
            } else {
                pres = "Unknown";
            }
        } else {
            pres = "";
        }
        return pres;
    }

    @Override
    public void onBuddyState() {

    }
}
