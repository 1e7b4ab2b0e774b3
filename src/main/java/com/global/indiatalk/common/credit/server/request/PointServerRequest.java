/*
 * Request body that pairs a task id with a date string, both sent as strings under "task_id" and
 * "date" and stored exactly as set; either stays null until its setter is called.
 */
package com.global.indiatalk.common.credit.server.request;

import com.google.gson.annotations.SerializedName;
import com.bribeza.base.network.BaseRequest;

/**
 * 放入request参数里面
 */
public class PointServerRequest extends BaseRequest {

	public static final String KEY_TASK_ID = "task_id";
	public static final String KEY_DATE = "date";

	@SerializedName(KEY_TASK_ID)
	private String mTaskId;

	@SerializedName(KEY_DATE)
	private String mDate;

	public String getDate() {
		return mDate;
	}

	public String getTaskId() {
		return mTaskId;
	}

	public void setDate(String mDate) {
		this.mDate = mDate;
	}

	public void setTaskId(String mTaskId) {
		this.mTaskId = mTaskId;
	}

}
