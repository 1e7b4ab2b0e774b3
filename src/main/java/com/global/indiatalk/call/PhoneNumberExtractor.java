/*
 * Static helpers for call display: one pulls the part of a SIP call's remote contact that holds a
 * digit, the other turns a duration in seconds into a whole-minute label.
 */
package com.global.indiatalk.call;

import androidx.annotation.NonNull;

import com.global.indiatalk.core.utils.SipCall;
import com.global.indiatalk.core.utils.SipEndpointManager;

public class PhoneNumberExtractor {
    private static boolean containsDigit(@NonNull String number) {
        for(int index = 0; index < number.length(); index++) {
            if(Character.isDigit(number.charAt(index))) {
                return true;
            }
        }

        return false;
    }

    /**
     * Registers the current thread with the SIP endpoint before reading call info. Any exception,
     * or a contact with no digit in any segment, yields "UNKNOWN NUMBER".
     */
    public static String extractRemoteNumber(SipCall result) {

        SipEndpointManager.registerThread();

        try {
            // Return the first quote-delimited segment of the remote contact that holds a digit.
            String[] splits = result.getInfo().getRemoteContact().split("\"");

            // For a contact of the form "12345" followed by an address, the split gives an empty
            // segment, then 12345, then the address, so 12345 is returned.
            for(String r: splits) {
                if(containsDigit(r)) {
                    return r;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return "UNKNOWN NUMBER";
    }

    /**
     * Rounds down to whole minutes, so 119 seconds gives "1"; anything below 60, negatives
     * included, gives "< 1".
     */
    public static String formatMinutes(long seconds) {
        if(seconds < 60) {
            return "< 1";
        }
        return String.valueOf(seconds / 60);
    }
}
