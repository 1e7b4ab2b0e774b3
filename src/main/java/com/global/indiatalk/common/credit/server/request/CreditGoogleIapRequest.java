/*
 * Request body for reporting a Google Play in-app purchase: product id, display price, price in
 * micros, currency code and purchase token, each under the JSON key named in its constant. The
 * setters store values as given with no parsing. The price string and the micros amount are
 * therefore independent, and the caller must fill them consistently.
 */
package com.global.indiatalk.common.credit.server.request;

import com.google.gson.annotations.SerializedName;
import com.bribeza.base.network.BaseRequest;

/** 使用Google play iap进行购买 */
public class CreditGoogleIapRequest extends BaseRequest {

	public static final String KEY_GOOGLE_IAP_PRODUCT_ID = "product_id";
	public static final String KEY_GOOGLE_IAP_PRICE = "price";
	public static final String KEY_GOOGLE_IAP_PRICE_AMOUNT = "price_amount_micros";
	public static final String KEY_GOOGLE_IAP_PRICE_CODE = "price_currency_code";
	public static final String KEY_GOOGLE_IAP_TOKEN = "iap_token";

	@SerializedName(KEY_GOOGLE_IAP_PRODUCT_ID)
	private String mProductId;

	@SerializedName(KEY_GOOGLE_IAP_PRICE)
	private String mPrice;

	/**
	 * A long, matching how Play Billing reports micros, where 1,000,000 micros make one currency
	 * unit, so a price of 1.99 arrives as 1990000.
	 */
	@SerializedName(KEY_GOOGLE_IAP_PRICE_AMOUNT)
	private long mPriceAmountMicros;

	@SerializedName(KEY_GOOGLE_IAP_PRICE_CODE)
	private String mPriceCurrencyCode;

	@SerializedName(KEY_GOOGLE_IAP_TOKEN)
	private String mIapToken;

	public String getIapToken() {
		return mIapToken;
	}

	public String getPrice() {
		return mPrice;
	}

	public long getPriceAmountMicros() {
		return mPriceAmountMicros;
	}

	public String getPriceCurrencyCode() {
		return mPriceCurrencyCode;
	}

	public String getProductId() {
		return mProductId;
	}

	public void setIapToken(String mToken) {
		this.mIapToken = mToken;
	}

	public void setPrice(String mPrice) {
		this.mPrice = mPrice;
	}

	public void setPriceAmountMicros(long mPriceAmountMicros) {
		this.mPriceAmountMicros = mPriceAmountMicros;
	}

	public void setPriceCurrencyCode(String mPriceCurrencyCode) {
		this.mPriceCurrencyCode = mPriceCurrencyCode;
	}

	public void setProductId(String mProduceId) {
		this.mProductId = mProduceId;
	}

}
