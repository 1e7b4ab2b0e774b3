/*
 * Gson model of invite totals: the credit earned and the number of invites, read from
 * invite_total_credit and invite_count. Absent keys stay zero.
 */
package com.global.indiatalk.common.invite.response;

import com.google.gson.annotations.SerializedName;

public class InviteStats {
    @SerializedName("invite_total_credit")
    private int totalCredit;
    @SerializedName("invite_count")
    private int count;

    public void setTotalCredit(int totalCredit) {
        this.totalCredit = totalCredit;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getTotalCredit() {
        return totalCredit;
    }

    public int getCount() {
        return count;
    }
}
