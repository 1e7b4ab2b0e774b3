/*
 * Server reply to a second-number purchase; Gson fills secondNumber from the JSON "number" key.
 */
package com.global.indiatalk.common.secondnumber;

import com.global.indiatalk.common.server.BaseResponse;
import com.google.gson.annotations.SerializedName;

public class BuySecNumServerIapResponse extends BaseResponse {

    @SerializedName("number")
    public String secondNumber; // second number which server return.
}
