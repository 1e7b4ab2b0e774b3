/*
 * Carries one spin's ad timings, completion flag, platform and click time, serialized by Gson
 * under the short keys given in each annotation.
 */
package com.global.indiatalk.turntable;

import com.google.gson.annotations.SerializedName;
import com.bribeza.base.network.BaseRequest;

public class AdWheelRequest extends BaseRequest {

    @SerializedName("st")
    public long startTime;

    @SerializedName("et")
    public long endTime;

    @SerializedName("is_done")
    public boolean isDone;

    @SerializedName("plat")
    public String platform;

    @SerializedName("ct")
    public long clickTime;
}
