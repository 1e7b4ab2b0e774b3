/*
 * Carries the long "credit" value that Gson reads from the JSON field of that name, next to
 * whatever BaseResponse holds.
 */
package com.global.indiatalk.common.credit.server.response;

import com.global.indiatalk.common.server.BaseResponse;
import com.google.gson.annotations.SerializedName;

/**
 * 内购Credit返回数据的封装类
 */
public class CreditServerIapResponse extends BaseResponse {

    @SerializedName("credit")
    private long mCredit;

    public long getCredit() {
        return mCredit;
    }

    public void setCredit(long credit) {
        mCredit = credit;
    }
}
