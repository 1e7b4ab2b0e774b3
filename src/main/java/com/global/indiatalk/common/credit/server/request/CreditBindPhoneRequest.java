/*
 * Request body for binding a phone number, carrying the number, a password and an SMS code as JSON
 * fields named by the three key constants; all three start null.
 */
package com.global.indiatalk.common.credit.server.request;

import com.google.gson.annotations.SerializedName;
import com.bribeza.base.network.BaseRequest;

/**
 * 用于手机绑定
 */
public class CreditBindPhoneRequest extends BaseRequest {

	/**
	 * The annotations below use these constants, so each value here is the exact JSON name written
	 * for its field.
	 */
	public static final String KEY_PHONE = "phone";
	public static final String KEY_PASSWORD = "pwd";
	public static final String KEY_CODE = "code";

	@SerializedName(KEY_PHONE)
	private String mPhoneNumber = null;

	@SerializedName(KEY_PASSWORD)
	private String mPassword = null;

	@SerializedName(KEY_CODE)
	private String mSMSCode = null;

	public String getPassword() {
		return mPassword;
	}

	public String getPhoneNumber() {
		return mPhoneNumber;
	}

	public String getSMSCode() {
		return mSMSCode;
	}

	public void setPassword(String mPassWord) {
		this.mPassword = mPassWord;
	}

	public void setPhoneNumber(String mPhoneNumber) {
		this.mPhoneNumber = mPhoneNumber;
	}

	public void setSMSCode(String mSMSCode) {
		this.mSMSCode = mSMSCode;
	}

}
