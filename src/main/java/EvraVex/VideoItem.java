package EvraVex;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of video/reward: the credits given for the watched time and the watch time, in seconds,
 * that earns the next reward.
 */
public class VideoItem {
    /**
     * 获得的灵豆
     */
    @SerializedName("credit")
    private long credit;

    /**
     * 下一次奖励需要观看的秒数
     */
    @SerializedName("reward_seconds")
    private int rewardSeconds;

    public long getCredit() {
        return credit;
    }

    public int getRewardSeconds() {
        return rewardSeconds;
    }
}
