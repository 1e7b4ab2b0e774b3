/*
 * Holds an install's attribution values (campaign, source, medium, content, country, creative id
 * and a channel) as a plain bean. AdServerClient reads it back from cached JSON with Gson and
 * copies its values into outgoing requests whenever the source is non-empty.
 */
package com.telsavio.telsavio.server;

public class AdReportInstallInfo {
    /**
     * Starts as the app-wide channel. A fresh instance, or one read from JSON that has no cnl key,
     * keeps that value until setCnl replaces it.
     */
    private String cnl = TorchClosestTerminated.AdAppInfo.channel;
    private String campaign;        // utm_campaign
    private String source;          // utm_source
    private String medium;          // utm_medium
    private String content;         // utm_content
    private String country;
    private String creativeId;      // utm_creative_id

    public String getContent() {
        return content;
    }

    public String getCreativeId() {
        return creativeId;
    }

    public String getCampaign() {
        return campaign;
    }

    public void setMedium(String medium) {
        this.medium = medium;
    }

    public String getSource() {
        return source;
    }

    public void setCampaign(String campaign) {
        this.campaign = campaign;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCountry() {
        return country;
    }

    public String getMedium() {
        return medium;
    }

    public void setCreativeId(String creative_id) {
        this.creativeId = creative_id;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setCnl(String channel) {
        cnl = channel;
    }

    public String getCnl() {
        return cnl;
    }
}
