/*
 * Gson-mapped record of one spend, holding a uuid, a send timestamp and the credits spent, with
 * plain accessors.
 */
package RalnoVio;

import com.google.gson.annotations.SerializedName;

public class SpendRecord {
    @SerializedName("uuid")
    private String uuid;
    /**
     * Stored as a long. It stays 0, like spentCredit, when its key is missing from the JSON.
     */
    @SerializedName("send_ts")
    private long sendTs;
    @SerializedName("spent_credit")
    private int spentCredit;

    public void setSendTs(long sendTs) {
        this.sendTs = sendTs;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getUuid() {
        return uuid;
    }

    public int getSpentCredit() {
        return spentCredit;
    }

    public long getSendTs() {
        return sendTs;
    }

    public void setSpentCredit(int spentCredit) {
        this.spentCredit = spentCredit;
    }
}
