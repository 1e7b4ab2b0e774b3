/*
 * Extends the video reward request with one extra "reward" amount, so the body carries the date,
 * platform, three times and done flag plus this long.
 */
package com.global.indiatalk.common.credit.server.request;

import com.google.gson.annotations.SerializedName;

/**
 * 视频加倍传递的参数
 */
public class CreditVideoDoubleRequest extends CreditVideoRequest {

	public static final String KEY_DOUBLE_REWARD = "reward";

	@SerializedName(KEY_DOUBLE_REWARD)
	private long mDoubleFormReward;

	public long getDoubleFormReward() {
		return mDoubleFormReward;
	}

	public void setDoubleFormReward(long mDoubleFormReward) {
		this.mDoubleFormReward = mDoubleFormReward;
	}

}
