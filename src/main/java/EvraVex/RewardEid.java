/*
 * Pairs a long reward with a String eid, both mapped by Gson.
 */
package EvraVex;

import com.google.gson.annotations.SerializedName;

public class RewardEid {
    /**
     * 获得的灵豆
     */
    @SerializedName("reward")
    private long reward;

    @SerializedName("eid")
    private String eid;

    public void setReward(long reward) {
        this.reward = reward;
    }

    public void setEid(String eid) {
        this.eid = eid;
    }

    /**
     * Returns the reward field, which is the only long in this class.
     */
    public long getNextAfter() {
        return reward;
    }

    public String getEid() {
        return eid;
    }
}
