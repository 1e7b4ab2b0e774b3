/*
 * Carries a count, an allowed count and a credit total read from JSON. setTotalTimes writes
 * allowCount and setCountValue writes count.
 */
package EvraVex;

import com.google.gson.annotations.SerializedName;

public class CreditCountInfo {

    @SerializedName("count")
    private int count;

    @SerializedName("allow_count")
    private int allowCount;

    private boolean allowed;

    @SerializedName("credit")
    private long credit;

    public boolean isAllowed() {
        return allowed;
    }

    public void setCredit(long credit) {
        this.credit = credit;
    }

    public int getAllowCount() {
        return allowCount;
    }

    public long getCredit() {
        return credit;
    }

    public int getCount() {
        return count;
    }

    public void setAllowed(boolean reward) {
        this.allowed = reward;
    }

    public void setTotalTimes(int totalTimes) {
        this.allowCount = totalTimes;
    }

    public void setCountValue(int count) {
        this.count = count;
    }
}
