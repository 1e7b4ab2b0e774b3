package com.global.indiatalk.common.server.vip

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 向服务端请求当前用户是否是VIP
 */
data class VipStatusResponse(
    @SerializedName("uid")
    var uid: String = "",
    @SerializedName("product_id")
    var productId: String = "",
    @SerializedName("expire_time")
    var expireTime: Long = 0L,
    @SerializedName("auto_renewing")
    var autoRenewing: Int = 0,

    @SerializedName("request_time")
    var requestTime: Long = 0L,
    @SerializedName("purchase_state")
    var purchaseState: Int = 0,
    @SerializedName("in_grace_period")
    var inGracePeriod: Int = 0,
    @SerializedName("is_trial_period")
    var isTrialPeriod: Int = 0,
    @SerializedName("is_vip")
    var isVip: Boolean = false,
    @SerializedName("type")
    var type: String = "",

    @SerializedName("platform")
    var platform:Int = 0,
    @SerializedName("use_vip_server")
    var useVipServer:Boolean = false,
    @SerializedName("disable_ad")
    var disableAd:Boolean = false,

    @SerializedName("vip_level")
    var vipLevel: Int = 0
) : Serializable
