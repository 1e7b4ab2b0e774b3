/*
 * Gson target for a response whose JSON holds a creatives list of TelsaVioPushBean items; the list
 * stays null when the key is absent.
 */
package com.telsavio.telsavio.server;

import com.google.gson.annotations.SerializedName;
import com.telsavio.telsavio.ad.platform.telsavio.bean.TelsaVioPushBean;

import java.util.List;

public class CreativesResponse {
    @SerializedName("creatives")
    public List<TelsaVioPushBean> creatives;
}
