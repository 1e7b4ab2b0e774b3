/*
 * Holds one ad report for Gson serialization under short JSON keys. The getters for the three
 * times return the stored value divided by 1000 with integer division, so a value set as 1,699,999
 * reads back as 1,699. Gson reads the fields themselves, so the JSON carries the times exactly as
 * they were set.
 */
package com.global.indiatalk.common.ad.bean;

import com.google.gson.annotations.SerializedName;
import com.bribeza.base.network.BaseRequest;

public class AdReportRequest extends BaseRequest {
    @SerializedName("ad_id")
    private String mAdId;

    @SerializedName("ct")
    private long mClickTime;

    @SerializedName("et")
    private long mEndTime;

    @SerializedName("plat")
    private String mPlatType;

    @SerializedName("st")
    private long mStartTime;

    @SerializedName("is_done")
    private boolean isDone;

    public boolean isDone() {
        return isDone;
    }

    public void setDone(boolean done) {
        isDone = done;
    }

    public String getAdId() {
        return mAdId;
    }

    public long getClickTime() {
        return mClickTime / 1000;
    }

    public long getEndTime() {
        return mEndTime / 1000;
    }

    public String getPlatType() {
        return mPlatType;
    }

    public long getStartTime() {
        return mStartTime / 1000;
    }

    public void setAdId(String adId) {
        mAdId = adId;
    }

    public void setClickTime(long clickTime) {
        mClickTime = clickTime;
    }

    public void setEndTime(long endTime) {
        mEndTime = endTime;
    }

    public void setPlatType(String platType) {
        mPlatType = platType;
    }

    public void setStartTime(long startTime) {
        mStartTime = startTime;
    }
}
