/*
 * Gson model for a credit amount read from invite_credit as a long.
 */
package com.global.indiatalk.common.invite.response;

import com.google.gson.annotations.SerializedName;

public class InviteCredit {
    @SerializedName("invite_credit")
    private long credit;

    public long getCredit() {
        return credit;
    }
}
