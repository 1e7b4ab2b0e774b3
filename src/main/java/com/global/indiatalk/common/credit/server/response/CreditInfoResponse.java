package com.global.indiatalk.common.credit.server.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of credit/info: the balance and the state of the credit page (video count, box waits,
 * tasks claimed today). Absent keys read as 0, null or an empty list.
 */
public class CreditInfoResponse {

    // 当前灵豆
    @SerializedName("credit")
    private long credit;

    // 今日已看视频次数
    @SerializedName("video_count")
    private int videoCount;

    // 每日可看视频次数
    @SerializedName("video_allow_count")
    private int videoAllowCount;

    // 宝箱1 下一次可领取的剩余秒数
    @SerializedName("box1_next_after")
    private long box1NextAfter;

    // 宝箱2 下一次可领取的剩余秒数
    @SerializedName("box2_next_after")
    private long box2NextAfter;

    // 今日已领取的任务
    @SerializedName("claimed_tasks")
    private List<String> claimedTasks;

    public long getCredit() {
        return credit;
    }

    public int getVideoCount() {
        return videoCount;
    }

    public int getVideoAllowCount() {
        return videoAllowCount;
    }

    public long getBox1NextAfter() {
        return box1NextAfter;
    }

    public long getBox2NextAfter() {
        return box2NextAfter;
    }

    public List<String> getClaimedTasks() {
        return claimedTasks;
    }
}
