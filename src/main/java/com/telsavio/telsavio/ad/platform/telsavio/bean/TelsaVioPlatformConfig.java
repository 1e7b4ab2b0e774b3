package com.telsavio.telsavio.ad.platform.telsavio.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One creative (ad id = creative id) of a platform and its weight there.
 */
public class TelsaVioPlatformConfig {
    @SerializedName("ad_id")
    private String adId;
    @SerializedName("weight")
    private int weight;

    public String getAdId() {
        return adId;
    }

    public int getWeight() {
        return weight;
    }
}
