/*
 * Links a task id to a long reward.
 */
package EvraVex;

import com.google.gson.annotations.SerializedName;

public class TaskReward {
    private String taskId;
    @SerializedName("reward")
    private long reward;

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setReward(long reward) {
        this.reward = reward;
    }

    public String getTaskId() {
        return taskId;
    }


    public long getReward() {
        return reward;
    }
}
