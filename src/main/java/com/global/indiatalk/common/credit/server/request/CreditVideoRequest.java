/*
 * Request body for reporting a rewarded video view: a date string, the ad platform, the start, end
 * and click times, and whether the video finished. Gson writes each field under the short key in
 * its constant. The doubled-reward request extends this class, so its own keys must not reuse any
 * of these six.
 */
package com.global.indiatalk.common.credit.server.request;

import com.google.gson.annotations.SerializedName;
import com.bribeza.base.network.BaseRequest;

/**
 * 视频广告的server上传积分
 */
public class CreditVideoRequest extends BaseRequest {

	public static final String KEY_DATE = "date";
	public static final String KEY_VIDEO_PLATFORM = "plat";
	/**
	 * The three times are raw longs passed through with no conversion, so start, end and click
	 * must all use the same unit for any duration between them to make sense.
	 */
	public static final String KEY_VIDEO_START_TIME = "st";
	public static final String KEY_VIDEO_END_TIME = "et";
	public static final String KEY_VIDEO_CLICK_TIME = "ct";
	public static final String KEY_IS_VIDEO_DONE = "is_done";

	@SerializedName(KEY_DATE)
	private String mDate;
	@SerializedName(KEY_VIDEO_PLATFORM)
	private String mVideoPlatform;
	@SerializedName(KEY_VIDEO_START_TIME)
	private long mVideoStartTime;
	@SerializedName(KEY_VIDEO_END_TIME)
	private long mVideoEndTime;
	@SerializedName(KEY_VIDEO_CLICK_TIME)
	private long mVideoClickTime;
	@SerializedName(KEY_IS_VIDEO_DONE)
	private boolean isDone;

	public String getDate() {
		return mDate;
	}

	public long getVideoClickTime() {
		return mVideoClickTime;
	}

	public long getVideoEndTime() {
		return mVideoEndTime;
	}

	public String getVideoPlatform() {
		return mVideoPlatform;
	}

	public long getVideoStartTime() {
		return mVideoStartTime;
	}

	public boolean isDone() {
		return isDone;
	}

	public void setDate(String mDate) {
		this.mDate = mDate;
	}

	public void setDone(boolean isDone) {
		this.isDone = isDone;
	}

	public void setVideoClickTime(long mVideoClickTime) {
		this.mVideoClickTime = mVideoClickTime;
	}

	public void setVideoEndTime(long mVideoEndTime) {
		this.mVideoEndTime = mVideoEndTime;
	}

	public void setVideoPlatform(String mVideoPlatform) {
		this.mVideoPlatform = mVideoPlatform;
	}

	public void setVideoStartTime(long mVideoStartTime) {
		this.mVideoStartTime = mVideoStartTime;
	}

}
