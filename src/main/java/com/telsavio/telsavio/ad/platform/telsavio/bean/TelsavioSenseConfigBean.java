package com.telsavio.telsavio.ad.platform.telsavio.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Which creatives an own-ad platform (platform id) may show, with their weights.
 */
public class TelsavioSenseConfigBean {
    @SerializedName("platform_id")
    private int platformId;
    @SerializedName("platform_configs")
    private List<TelsaVioPlatformConfig> plafromConfigs;

    public int getPlatformId() {
        return platformId;
    }

    public List<TelsaVioPlatformConfig> getPlafromConfigs() {
        return plafromConfigs;
    }
}
