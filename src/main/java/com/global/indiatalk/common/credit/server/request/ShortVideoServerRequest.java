/*
 * Request body carrying how long a short video was played, as a single long under the "duration"
 * key.
 */
package com.global.indiatalk.common.credit.server.request;

import com.google.gson.annotations.SerializedName;
import com.bribeza.base.network.BaseRequest;

/**
 * 短视频的Request参数
 */
public class ShortVideoServerRequest extends BaseRequest {

	public static final String KEY_DURATION = "duration";

	/**
	 * Stays 0 if the setter is never called.
	 */
	@SerializedName(KEY_DURATION)
	private long mPlayVideoDuration;

	public long getPlayVideoDuration() {
		return mPlayVideoDuration;
	}

	public void setPlayVideoDuration(long mPlayVideoDuration) {
		this.mPlayVideoDuration = mPlayVideoDuration;
	}

}
