/*
 * Carries the shared request fields as private members that are written only through setters, with
 * no getters. Gson reads the fields reflectively and takes each JSON key from its @SerializedName,
 * so the m-prefixed field names never reach the wire. The three primitive fields (ts, is_rooted,
 * is_vpn_used) are always serialized, as 0 or false when never set, while any string left null
 * drops its key.
 */
package com.bribeza.base.network;

import com.google.gson.annotations.SerializedName;

/**
 * Common fields of every backend request | 所有请求的公共字段. NetworkRequestManager fills them
 * before sending; subclasses add their own fields. Gson leaves unset strings out of the JSON.
 */
public class BaseRequest {

    //用户唯一 id
    @SerializedName("did")
    private String mDid;

    //渠道号
    @SerializedName("cnl")
    private String mCnl;

    //推广渠道
    @SerializedName("pcnl")
    private String mPCnl;

    //utm source
    @SerializedName("utm_source")
    private String mUtmSource;

    //utm campaign
    @SerializedName("utm_campaign")
    private String mUtmCampaign;

    //utm medium
    @SerializedName("utm_medium")
    private String mUtmMedium;

    //utm content
    @SerializedName("utm_content")
    private String mUtmContent;

    //utm country
    @SerializedName("utm_country")
    private String mUtmCountry;

    //utm creative id
    @SerializedName("utm_creative_id")
    private String mUtmCreativeId;

    //google advertising id
    @SerializedName("gaid")
    private String mGaid;

    //手机运营商 mcc
    @SerializedName("mcc")
    private String mMcc;

    //手机运营商 mnc
    @SerializedName("mnc")
    private String mMnc;

    //语言
    @SerializedName("lang")
    private String mLang;

    //版本
    @SerializedName("cv")
    private String mCv;

    //时间戳
    @SerializedName("ts")
    private long mTs;

    //包名
    @SerializedName("pkg")
    private String mPkg;

    //是否 root
    @SerializedName("is_rooted")
    private boolean mIsRooted;

    //是否使用 vpn
    @SerializedName("is_vpn_used")
    private boolean mIsVpnUsed;

    //手机品牌
    @SerializedName("phone_brand")
    private String mPhoneBrand;

    //手机型号
    @SerializedName("phone_model")
    private String mPhoneModel;

    //系统版本
    @SerializedName("os_ver")
    private String mOsVer;

    //用户 id
    @SerializedName("uid")
    private String mUid;

    //用户 token
    @SerializedName("token")
    private String mToken;

    /**
     * Any non-null value, even an empty string, is written as "did"; null omits the key.
     */
    public void setDid(String did) {
        this.mDid = did;
    }

    public void setCnl(String cnl) {
        this.mCnl = cnl;
    }

    /**
     * Serialized as "pcnl", a separate key from the "cnl" that setCnl fills.
     */
    public void setPCnl(String pCnl) {
        this.mPCnl = pCnl;
    }

    /**
     * Each utm setter fills its own utm_ key; unset ones are simply absent from the JSON.
     */
    public void setUtmSource(String utmSource) {
        this.mUtmSource = utmSource;
    }

    public void setUtmCampaign(String utmCampaign) {
        this.mUtmCampaign = utmCampaign;
    }

    public void setUtmMedium(String utmMedium) {
        this.mUtmMedium = utmMedium;
    }

    public void setUtmContent(String utmContent) {
        this.mUtmContent = utmContent;
    }

    public void setUtmCountry(String utmCountry) {
        this.mUtmCountry = utmCountry;
    }

    public void setUtmCreativeId(String utmCreativeId) {
        this.mUtmCreativeId = utmCreativeId;
    }

    public void setGaid(String gaid) {
        this.mGaid = gaid;
    }

    /**
     * DeviceInfo.getMcc returns "" without a SIM, and an empty string passed here still writes
     * "mcc": "" rather than dropping the key.
     */
    public void setMcc(String mcc) {
        this.mMcc = mcc;
    }

    public void setMnc(String mnc) {
        this.mMnc = mnc;
    }

    public void setLang(String lang) {
        this.mLang = lang;
    }

    public void setCv(String cv) {
        this.mCv = cv;
    }

    /**
     * Left unset, the body carries "ts": 0; DeviceInfo.getTimestamp gives milliseconds.
     */
    public void setTs(long ts) {
        this.mTs = ts;
    }

    public void setPkg(String pkg) {
        this.mPkg = pkg;
    }

    public void setIsRooted(boolean isRooted) {
        this.mIsRooted = isRooted;
    }

    /**
     * The capitals in the method name do not carry over: the key is is_vpn_used, false until set.
     */
    public void setIsVPNUsed(boolean isVpnUsed) {
        this.mIsVpnUsed = isVpnUsed;
    }

    public void setPhoneBrand(String phoneBrand) {
        this.mPhoneBrand = phoneBrand;
    }

    public void setPhoneModel(String phoneModel) {
        this.mPhoneModel = phoneModel;
    }

    public void setOsVer(String osVer) {
        this.mOsVer = osVer;
    }

    public void setUid(String uid) {
        this.mUid = uid;
    }

    /**
     * A null token leaves its key out, as for the other string fields.
     */
    public void setToken(String token) {
        this.mToken = token;
    }
}
