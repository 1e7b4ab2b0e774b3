/*
 * Holds reward and next_after as longs filled by Gson. setCredits writes reward, the field that
 * getReward returns.
 */
package EvraVex;

import com.google.gson.annotations.SerializedName;

public class RewardInfo {
    /**
     * 获得的灵豆
     */
    @SerializedName("reward")
    private long reward;
    /**
     * 下一次可以获得的灵豆时：停留时间，
     */
    @SerializedName("next_after")
    private long nextAfter;

    public void setNextAfter(long nextAfter) {
        this.nextAfter = nextAfter;
    }

    public void setCredits(long credits) {
        this.reward = credits;
    }

    public long getNextAfter() {
        return nextAfter;
    }

    public long getReward() {
        return reward;
    }
}
