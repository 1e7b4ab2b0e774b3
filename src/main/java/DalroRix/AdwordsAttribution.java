/*
 * Recognises Google Ads installs in an attribution JSON object and turns one into an
 * InstallInfoBean tagged with the info source kochava. isAdwordsAttribution looks for
 * case-sensitive substrings in cnl or network. When network is empty it falls back to
 * install_network. parse uses the same fallback but does no check of its own. The site and
 * creative values are JSON text that parse reads as nested objects. Every field also goes into a
 * query string that is stored as the referrer URL.
 */
package DalroRix;

import android.text.TextUtils;

import com.bribeza.base.installl.bean.InstallInfoBean;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class AdwordsAttribution {

    public static boolean isAdwordsAttribution(JSONObject jsonObject) {

        String cnl = jsonObject.optString("cnl");
        String network = jsonObject.optString("network");
        if (TextUtils.isEmpty(network)) {
            network = jsonObject.optString("install_network");
        }
        // optString gives an empty string for a missing key, so contains never sees null.
        // "adwords" in lower case does not match.
        return cnl.contains("Adwords") || cnl.contains("Ads UAC") || network.contains("Adwords") || network.contains("Ads UAC");
    }

    public static InstallInfoBean parse(String attributionStr, JSONObject attribution) {
        try {
            String cnl = attribution.optString("cnl");

            String network = attribution.optString("network");
            if (TextUtils.isEmpty(network)) {
                network = attribution.optString("install_network");
            }

            String adGroupId = TextUtils.isEmpty(attribution.optString("adgroup_id")) ? "" : attribution.optString("adgroup_id");

            // With adgroup_id 123 and adgroup_name brand, the medium becomes 123_brand. A name
            // without an id is dropped.
            if (!TextUtils.isEmpty(adGroupId)) {
                if (!TextUtils.isEmpty(attribution.optString("adgroup_name"))) {
                    adGroupId = adGroupId + "_" + attribution.optString("adgroup_name");
                }
            }
            boolean firstInstall = attribution.optBoolean("is_first_install");

            String campaignName = "";
            String campaignId = "";
            // the site value holds a JSON object with the campaign details
            String siteJson = TextUtils.isEmpty(attribution.optString("site")) ? attribution.optString("site_id")
                : attribution.optString("site");
            // If site, or site_id as the fallback, holds text that is not a JSON object, the
            // constructor throws. The catch then returns a blank bean, and every other field is
            // lost.
            if (!TextUtils.isEmpty(siteJson)) {
                JSONObject siteObj = new JSONObject(siteJson);
                campaignName = siteObj.optString("campaign_name");
                campaignId = siteObj.optString("campaignid");
            }

            // The top-level campaignid is used only when the site object had none.
            if (TextUtils.isEmpty(campaignId)) {
                campaignId = attribution.optString("campaignid");
            }

            String creativeJson =
                TextUtils.isEmpty(attribution.optString("creative")) ? attribution.optString("creative_id")
                    : attribution.optString("creative");
            // With no creative value the id stays the literal text null, and that text also goes
            // into the URL.
            String creativeId = "null";

            if (!TextUtils.isEmpty(creativeJson)) {
                JSONObject creativeObj = new JSONObject(creativeJson);
                creativeId = creativeObj.optString("creative_id");
            }

            // google get country
            String utmCountry = attribution.optString("country");

            // google get click id
            String clickId = attribution.optString("click_id");

            // Only the raw attribution string is URL-encoded; every other value goes in as it is.
            // campaignId and is_first_install reach only this URL and are not set as bean fields.
            String referrerUrl =
                "cnl" + "=" + cnl + "&" + "utm_source" + "=" + network + "&" + "utm_campaign"
                    + "=" + campaignName + "&" + "utm_campaignId" + "=" + campaignId + "&" + "utm_medium" + "=" + adGroupId
                    + "&" + "utm_content" + "=" + clickId
                    + "&" + "info_source" + "=kochava"
                    + "&" + "is_first_install" + "=" + firstInstall +
                    "&" + "utm_creative_id" + "=" + creativeId +
                    "&" + "utm_country" + "=" + utmCountry +
                    "&" + "attribution" + "=" + URLEncoder.encode(attributionStr, "utf-8");

            InstallInfoBean bean = new InstallInfoBean();
            bean.setCnl(cnl);
            bean.setUtmSource(network);
            bean.setUtmCampaign(campaignName);
            bean.setUtmMedium(adGroupId);
            bean.setUtmContent(clickId);

            bean.setInfoSource("kochava");
            bean.setReferrerUrl(referrerUrl);
            bean.setUtmCreativeId(creativeId);
            bean.setUtmCountry(utmCountry);

            return bean;
        } catch (JSONException | UnsupportedEncodingException e) {
            e.printStackTrace();
            return new InstallInfoBean();
        }
    }
}
