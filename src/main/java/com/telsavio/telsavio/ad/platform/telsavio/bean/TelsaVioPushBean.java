/*
 * Gson maps the JSON keys cid, pkg, logo_url and weight onto these fields; weight is the only
 * field with a setter, so it alone can change after parsing.
 */
package com.telsavio.telsavio.ad.platform.telsavio.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 自有广告素材：创意 id、推广应用包名、图标地址与权重。
 */
public class TelsaVioPushBean {
    @SerializedName("cid")
    private String cid;
    @SerializedName("pkg")
    private String pkg;
    @SerializedName("logo_url")
    private String logoUrl;
    @SerializedName("weight")
    private int weight;

    public String getCid() {
        return cid;
    }

    public String getPkg() {
        return pkg;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public int getWeight() {
        return weight;
    }

    /**
     * No range check is made, so any int is stored.
     */
    public void setWeight(int weight) {
        this.weight = weight;
    }
}
