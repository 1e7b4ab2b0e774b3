/*
 * Serializable holder for install attribution: two channel values, nine UTM fields, the user
 * source, several referrer strings and a CPI cost. Every field is read and written only through
 * plain getters and setters with no validation. Both channel values start from
 * BaseConfig.PriceCoursePremature.MitaLia(). Because mPCnl has no setter, only mCnl can change
 * after construction.
 */
package com.bribeza.base.installl.bean;

import com.bribeza.base.app.BaseConfig;

import java.io.Serializable;

public class InstallInfoBean implements Serializable {

  /*保存用户点击的p渠道*/
  private String mPCnl = BaseConfig.PriceCoursePremature.MitaLia();

  /*保存用户点击的渠道*/
  private String mCnl = mPCnl;

  /*   utm*/
  private String mUtmSource;
  /**
   * The UTM fields, mInfoSource, mReferrerUrl and mCpiCost start null. The three referrer fields
   * default to an empty string, so callers only need to handle null for the former group.
   */
  private String mUtmMedium;
  private String mUtmCampaign;
  private String mUtmCreativeId;
  private String mUtmContent;
  private String mUtmCountry;
  private String mUtmCreativeName;
  private String mUtmCampaignName;
  private String mUtmMediumName;
  /*用户来源缓存*/
  private String mInfoSource;
  private String mReferrerUrl;
  /*搜集到的渠道号*/
  private String mGpReferrerUrl = "";

  /**
   * This field and mAfReferrer default to "" like mGpReferrerUrl, so their getters return an empty
   * string rather than null until set.
   */
  private String mAdjustReferrer = "";

  private String mAfReferrer = "";

  private String mCpiCost;

  public String getAdjustReferrer() {
    return mAdjustReferrer;
  }

  public String getAfReferrer() {
    return mAfReferrer;
  }

  public String getCnl() {
    return mCnl;
  }

  public String getCpiCost() {
    return mCpiCost;
  }

  public String getGpReferrerUrl() {
    return mGpReferrerUrl;
  }

  public String getInfoSource() {
    return mInfoSource;
  }

  /**
   * Always returns the value assigned at construction, since no method in this class reassigns
   * mPCnl.
   */
  public String getPCnl() {
    return mPCnl;
  }

  public String getReferrerUrl() {
    return mReferrerUrl;
  }

  public String getUtmCampaign() {
    return mUtmCampaign;
  }

  public String getUtmCampaignName() {
    return mUtmCampaignName;
  }

  public String getUtmContent() {
    return mUtmContent;
  }

  public String getUtmCountry() {
    return mUtmCountry;
  }

  public String getUtmCreativeId() {
    return mUtmCreativeId;
  }

  public String getUtmCreativeName() {
    return mUtmCreativeName;
  }

  public String getUtmMedium() {
    return mUtmMedium;
  }

  public String getUtmMediumName() {
    return mUtmMediumName;
  }

  public String getUtmSource() {
    return mUtmSource;
  }

  public void setAdjustReferrer(String adjustReferrer) {
    mAdjustReferrer = adjustReferrer;
  }

  public void setAfReferrer(String afReferrer) {
    mAfReferrer = afReferrer;
  }

  /**
   * Changes only mCnl. The initial copy from mPCnl is a one-time field assignment, so later calls
   * here never affect getPCnl.
   */
  public void setCnl(String cnl) {
    mCnl = cnl;
  }

  public void setCpiCost(String cpiCost) {
    mCpiCost = cpiCost;
  }

  /**
   * Despite the parameter name, this writes mGpReferrerUrl, not mReferrerUrl, which has its own
   * setter.
   */
  public void setGpReferrerUrl(String referrerUrl) {
    mGpReferrerUrl = referrerUrl;
  }

  public void setInfoSource(String infoSource) {
    mInfoSource = infoSource;
  }

  public void setReferrerUrl(String referrerUrl) {
    mReferrerUrl = referrerUrl;
  }

  public void setUtmCampaign(String utmCampaign) {
    mUtmCampaign = utmCampaign;
  }

  public void setUtmCampaignName(String utmCampaignName) {
    mUtmCampaignName = utmCampaignName;
  }

  public void setUtmContent(String utmContent) {
    mUtmContent = utmContent;
  }

  public void setUtmCountry(String utmCountry) {
    mUtmCountry = utmCountry;
  }

  public void setUtmCreativeId(String utmCreativeId) {
    mUtmCreativeId = utmCreativeId;
  }

  public void setUtmCreativeName(String utmCreativeName) {
    mUtmCreativeName = utmCreativeName;
  }

  public void setUtmMedium(String utmMedium) {
    mUtmMedium = utmMedium;
  }

  public void setUtmMediumName(String utmMediumName) {
    mUtmMediumName = utmMediumName;
  }

  public void setUtmSource(String utmSource) {
    mUtmSource = utmSource;
  }
}
