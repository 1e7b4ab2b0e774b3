/*
 * Serializable holder for the channel an install came from and six UTM campaign fields. It has
 * plain getters and setters with no checks, so any value, null included, is stored exactly as
 * given.
 */
package com.bribeza.base.installl.bean;

import com.bribeza.base.app.BaseConfig;

import java.io.Serializable;

public class ForTelsavioInstallInfoBean implements Serializable {

  /*保存用户点击的渠道*/
  private String mCnl = BaseConfig.PriceCoursePremature.MitaLia();

  /*   utm*/
  private String mUtmSource;
  /**
   * The UTM fields start null and stay null until their setters run. Only the channel gets a
   * default, taken from BaseConfig.PriceCoursePremature.MitaLia() at construction.
   */
  private String mUtmMedium;
  private String mUtmCampaign;
  private String mUtmCreativeId;
  private String mUtmContent;
  private String mUtmCountry;

  public String getCnl() {
    return mCnl;
  }

  public String getUtmCampaign() {
    return mUtmCampaign;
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

  public String getUtmMedium() {
    return mUtmMedium;
  }

  public String getUtmSource() {
    return mUtmSource;
  }

  /**
   * Overwrites the construction-time default; passing null makes getCnl return null afterwards.
   */
  public void setCnl(String cnl) {
    mCnl = cnl;
  }

  public void setUtmCampaign(String utmCampaign) {
    mUtmCampaign = utmCampaign;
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

  public void setUtmMedium(String utmMedium) {
    mUtmMedium = utmMedium;
  }

  public void setUtmSource(String utmSource) {
    mUtmSource = utmSource;
  }
}
