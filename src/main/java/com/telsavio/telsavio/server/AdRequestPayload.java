/*
 * Request body sent to the server, turned into JSON by Gson. Each @SerializedName key is the JSON
 * name, so a Java field can be renamed freely, but changing an annotation changes the JSON itself.
 * String fields start null, and Gson leaves out null fields by default, so a field nobody set is
 * simply missing from the JSON. The long and boolean fields are always written, as 0 or false when
 * unset. referer and tracker are public and have no accessors, so callers set them directly.
 */
package com.telsavio.telsavio.server;

import com.google.gson.annotations.SerializedName;

public class AdRequestPayload
{
    //用户唯一 id
    @SerializedName("did")
    private String deviceId = null;
    //渠道号
    @SerializedName("cnl")
    private String channel = null;
    //google advertising id
    @SerializedName("gaid")
    private String gaid = null;
    //推广渠道
    @SerializedName("pcnl")
    private String promoChannel = null;
    //utm source
    @SerializedName("utm_source")
    private String utmSource = null;
    //utm content
    @SerializedName("utm_content")
    private String utmContent = null;
    //utm medium
    @SerializedName("utm_medium")
    private String utmMedium = null;
    //utm campaign
    @SerializedName("utm_campaign")
    private String utmCampaign = null;
    //utm creative
    @SerializedName("utm_creative")
    private String utmCreative = null;
    //utm country
    @SerializedName("utm_country")
    private String utmCountry = null;
    //第一次打开时间
    @SerializedName("first_open_ts")
    private long firstOpenTs = 0L;
    //手机运营商 mcc
    @SerializedName("mcc")
    private String mcc = null;
    //手机运营商 mnc
    @SerializedName("mnc")
    private String mnc = null;
    //包名
    @SerializedName("pkg")
    private String pkg = null;
    //语言
    @SerializedName("lang")
    private String lang = null;
    //版本
    @SerializedName("cv")
    private String appVersion = null;
    //用户 id
    @SerializedName("uid")
    private String uid = null;
    //用户验证 token
    @SerializedName("token")
    private String token = null;
    //是否root
    @SerializedName("is_rooted")
    private boolean rooted = false;
    //是否使用vpn
    @SerializedName("is_vpn_used")
    private boolean vpnUsed = false;
    //操作系统
    @SerializedName("os")
    private String os = null;
    //referer
    @SerializedName("referer")
    public String referer;
    //Tracker Name
    @SerializedName("tracker")
    public String tracker;
    //Request Id
    @SerializedName("rid")
    private String rid = null;
    //时间戳
    @SerializedName("ts")
    private long timestamp;


    /**
     * The mcc and mnc values are stored exactly as given, with no check of their format or length.
     */
    public void setMcc(String mcc) {
        this.mcc = mcc;
    }

    public void setMnc(String mnc) {
        this.mnc = mnc;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    /**
     * Reads the flag written to "is_vpn_used"; it stays false unless setVpnUsed is called.
     */
    public boolean isVpnUsed() {
        return vpnUsed;
    }

    public void setGaid(String gaid){
        this.gaid = gaid;
    }

    public void setUtmCreative(String utmCreative) {
        this.utmCreative = utmCreative;
    }

    public void setUtmCampaign(String utmCampaign) {
        this.utmCampaign = utmCampaign;
    }

    public String getUtmCreative() {
        return utmCreative;
    }

    /**
     * A value of 0 is indistinguishable from a first-open time that was never set, since 0 is the
     * default.
     */
    public long getFirstOpenTs() {
        return firstOpenTs;
    }

    public String getLang() {
        return lang;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getToken() {
        return token;
    }

    /**
     * The value goes to "is_rooted" and is always written, even when false.
     */
    public void setRooted(boolean isRooted)
    {
        this.rooted = isRooted;
    }


    public boolean isRooted()
    {
        return rooted;
    }

    public void setChannel(String cnl) {
        this.channel = cnl;
    }

    public void setAppVersion(String cv) {
        this.appVersion = cv;
    }

    public String getUtmMedium() {
        return utmMedium;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getUtmSource() {
        return utmSource;
    }

    public void setUtmCountry(String utmCountry) {
        this.utmCountry = utmCountry;
    }

    /**
     * The value goes to the "did" key. A null here leaves "did" out of the request.
     */
    public void setDeviceId(String did) {
        this.deviceId = did;
    }

    public String getOs() {
        return os;
    }

    public String getPromoChannel() {
        return promoChannel;
    }


    /**
     * Goes to "pcnl", which is a different key from the "cnl" value set through setChannel.
     */
    public void setPromoChannel(String PCnl) {
        this.promoChannel = PCnl;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setUtmContent(String utmContent) {
        this.utmContent = utmContent;
    }

    /**
     * timestamp has no initializer, so it defaults to 0, and "ts" is sent as 0 unless this is
     * called.
     */
    public void setTimestamp(long ts)
    {
        this.timestamp = ts;
    }

    public String getUtmCampaign() {
        return utmCampaign;
    }

    public String getPkg() {
        return pkg;
    }

    public String getChannel() {
        return channel;
    }

    /**
     * The token is kept in plain form on the object and written out as-is under "token".
     */
    public void setToken(String token) {
        this.token = token;
    }

    public String getMcc() {
        return mcc;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUtmSource(String utmSource)
    {
        this.utmSource = utmSource;
    }

    public String getUtmCountry() {
        return utmCountry;
    }

    public void setPkg(String pkg) {
        this.pkg = pkg;
    }

    public String getUtmContent() {
        return utmContent;
    }

    public String getUid() {
        return uid;
    }

    public String getRid()
    {
        return rid;
    }

    /**
     * Goes to "first_open_ts". The value is stored without any unit conversion.
     */
    public void setFirstOpenTs(long firstOpenTs)
    {
        this.firstOpenTs = firstOpenTs;
    }

    public long getTimestamp()
    {
        return timestamp;
    }

    public String getMnc()
    {
        return mnc;
    }

    /**
     * Goes to "rid" and stays null, so it is left out of the JSON, until set.
     */
    public void setRid(String rid)
    {
        this.rid = rid;
    }

    public String getGaid()
    {
        return gaid;
    }

    public void setUtmMedium(String utmMedium)
    {
        this.utmMedium = utmMedium;
    }

    /**
     * The value goes to "is_vpn_used" and is always written.
     */
    public void setVpnUsed(boolean isVPNUsed)
    {
        this.vpnUsed = isVPNUsed;
    }

}
