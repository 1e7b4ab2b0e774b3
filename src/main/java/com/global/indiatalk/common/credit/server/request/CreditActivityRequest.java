/*
 * Request body for claiming an activity reward, carrying the activity id and the credit amount
 * under the JSON keys held in the two constants.
 */
package com.global.indiatalk.common.credit.server.request;

import com.google.gson.annotations.SerializedName;
import com.bribeza.base.network.BaseRequest;

/**
 * 获取活动奖励的Request
 */
public class CreditActivityRequest extends BaseRequest {
	/**
	 * The annotations below take these constants, so changing a value here renames the field on
	 * the wire.
	 */
	public static final String KEY_ACTIVITY_ID = "eid";
	public static final String KEY_REWARD_CREDIT = "reward";

	/**
	 * 活动ID
	 */
	@SerializedName(KEY_ACTIVITY_ID)
	private String mActivityId;
	/**
	 * 奖励的积分
	 */
	@SerializedName(KEY_REWARD_CREDIT)
	private int mRewardCredit;

	public String getActivityId() {
		return mActivityId;
	}

	public int getRewardCredit() {
		return mRewardCredit;
	}

	public void setActivityId(String mActivityId) {
		this.mActivityId = mActivityId;
	}

	public void setRewardCredit(int mRewardCredit) {
		this.mRewardCredit = mRewardCredit;
	}

}
