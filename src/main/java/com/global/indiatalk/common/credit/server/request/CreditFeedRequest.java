/*
 * Request body that adds one date string to the base request under the "date" key; the setter
 * stores the string exactly as passed.
 */
package com.global.indiatalk.common.credit.server.request;

import com.google.gson.annotations.SerializedName;
import com.bribeza.base.network.BaseRequest;

/**
 * 带上日期的服务器请求
 */
public class CreditFeedRequest extends BaseRequest {

	public static final String KEY_DATE = "date";

	@SerializedName(KEY_DATE)
	private String mDate;

	public String getDate() {
		return mDate;
	}

	public void setDate(String date) {
		mDate = date;
	}

}
