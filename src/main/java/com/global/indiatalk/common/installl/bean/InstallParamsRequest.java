/*
 * Gson request body extending BaseRequest; its four fields serialize under the snake_case keys
 * named in their SerializedName annotations.
 */
package com.global.indiatalk.common.installl.bean;

import com.google.gson.annotations.SerializedName;
import com.bribeza.base.network.BaseRequest;

public class InstallParamsRequest extends BaseRequest {

    @SerializedName("cpi_cost")
    public String mCpiCost;

    @SerializedName("referrer")
    public String mReferrer;

    @SerializedName("info_source")
    public String mInfoSource;

    @SerializedName("is_first_install")
    public boolean isFirstInstall;
}
