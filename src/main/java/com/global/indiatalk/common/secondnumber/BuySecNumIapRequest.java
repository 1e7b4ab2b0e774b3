/*
 * Request body for buying a second number through an in-app purchase; Gson writes each field under
 * the snake_case JSON key named in its annotation.
 */
package com.global.indiatalk.common.secondnumber;

import com.google.gson.annotations.SerializedName;
import com.bribeza.base.network.BaseRequest;

public class BuySecNumIapRequest extends BaseRequest {

    @SerializedName("product_id")
    public String productId;

    @SerializedName("number")
    public String number;

    @SerializedName("dur_name")
    public String durationName;

    @SerializedName("price")
    public String price;

    @SerializedName("iap_token")
    public String iapToken;

    /**
     * The amount is in micros, millionths of the currency unit, so 1990000 means 1.99.
     */
    @SerializedName("price_amount_micros")
    public long priceAmountMicros;

    @SerializedName("price_currency_code")
    public String priceCurrencyCode;
}
