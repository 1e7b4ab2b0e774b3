/*
 * Gson-mapped pair of integer reward and cost from JSON keys "reward" and "cost"; a missing key
 * leaves that field at 0.
 */
package TalleNor;

import com.google.gson.annotations.SerializedName;

public class CostReward {
    @SerializedName("reward")
    private int reward;

    @SerializedName("cost")
    private int cost;

    public void setReward(int reward) {
        this.reward = reward;
    }

    public void setCost(int cost) {
        this.cost = cost;
    }

    public int getReward() {
        return reward;
    }

    public int getCost() {
        return cost;
    }
}
