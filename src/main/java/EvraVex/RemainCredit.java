/*
 * Carries the single long remain_credit from JSON; an absent key leaves it 0, which looks the same
 * as a real zero.
 */
package EvraVex;

import com.google.gson.annotations.SerializedName;

public class RemainCredit {
    /**
     * 剩余灵豆
     */
    @SerializedName("remain_credit")
    private long remainCredit;

    public void setRemainCredit(long remainCredit) {
        this.remainCredit = remainCredit;
    }

    public long getRemainCredit() {
        return remainCredit;
    }
}
