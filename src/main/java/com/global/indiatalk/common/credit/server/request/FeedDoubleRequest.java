/*
 * Request body for doubling a sign-in reward after a video: the reward amount, the done flag, the
 * start, end and click times, and the platform. Its wire keys match those of
 * CreditVideoDoubleRequest, except that it has no "date" field.
 */
package com.global.indiatalk.common.credit.server.request;

import com.google.gson.annotations.SerializedName;
import com.bribeza.base.network.BaseRequest;

public class FeedDoubleRequest extends BaseRequest {

	public static final String KEY_SIGN_REWARD      = "reward";
	public static final String KEY_IS_DONE          = "is_done";
	public static final String KEY_START_TIME       = "st";
	public static final String KEY_END_TIME         = "et";
	public static final String KEY_CLICK_TIME       = "ct";
	public static final String KEY_VIDEO_PlATEFORM = "plat";

	/**
	 * The amount being doubled, a long like the reward field in the doubled video request.
	 */
	@SerializedName(KEY_SIGN_REWARD)
	private long mSignReward;

	@SerializedName(KEY_IS_DONE)
	private boolean isDone;

	/**
	 * Times are passed through as raw longs, so all three must share one unit.
	 */
	@SerializedName(KEY_START_TIME)
	private long mStartTime;

	@SerializedName(KEY_END_TIME)
	private long mEndTime;

	@SerializedName(KEY_CLICK_TIME)
	private long mClickTime;

	@SerializedName(KEY_VIDEO_PlATEFORM)
	private String mPlatType;

	public long getClickTime() {
		return mClickTime;
	}

	public long getEndTime() {
		return mEndTime;
	}

	public String getPlatType() {
		return mPlatType;
	}

	public long getSignReward() {
		return mSignReward;
	}

	public long getStartTime() {
		return mStartTime;
	}

	public boolean isDone() {
		return isDone;
	}

	public void setClickTime(long mClickTime) {
		this.mClickTime = mClickTime;
	}

	public void setDone(boolean isDone) {
		this.isDone = isDone;
	}

	public void setEndTime(long mEndTime) {
		this.mEndTime = mEndTime;
	}

	public void setPlatType(String mPlatType) {
		this.mPlatType = mPlatType;
	}

	public void setSignReward(long mSignReward) {
		this.mSignReward = mSignReward;
	}

	public void setStartTime(long mStartTime) {
		this.mStartTime = mStartTime;
	}

}
