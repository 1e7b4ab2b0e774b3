/*
 * Request body that adds one string naming the available ad platforms, sent under the
 * "available_ad_plat" key and stored exactly as set.
 */
package com.global.indiatalk.common.credit.server.request;

import com.google.gson.annotations.SerializedName;
import com.bribeza.base.network.BaseRequest;

public class CreditServerRequest extends BaseRequest {

	public static final String KEY_AVAILABLE_AD_PLAT = "available_ad_plat";

	@SerializedName(KEY_AVAILABLE_AD_PLAT)
	private String mAvailableAdPlat;

	public String getAvailableAdPlat() {
		return mAvailableAdPlat;
	}

	public void setAvailableAdPlat(String availableAdPlat) {
		this.mAvailableAdPlat = availableAdPlat;
	}

}
