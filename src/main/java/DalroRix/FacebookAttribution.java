/*
 * Recognises Facebook installs in an attribution JSON object and maps them into an InstallInfoBean
 * and a referrer query string with info source kochava. It follows the same shape as the Google
 * Ads parser but uses Facebook field names. The check and parse both take network from
 * install_network when network is empty. No value is parsed as nested JSON, and any Throwable
 * produces an empty bean.
 */
package DalroRix;

import android.text.TextUtils;

import com.bribeza.base.installl.bean.InstallInfoBean;

import java.net.URLEncoder;

import org.json.JSONObject;

public class FacebookAttribution {

    public static boolean isFacebookAttribution(JSONObject jsonObject) {

        String cnl = jsonObject.optString("cnl");
        String network = jsonObject.optString("network");
        if (TextUtils.isEmpty(network)) {
            network = jsonObject.optString("install_network");
        }

        // The match is case-sensitive, and Fb matches any value that contains it anywhere. So
        // FbAds matches, but fb does not.
        return cnl.contains("Facebook") || cnl.contains("Fb") || network.contains("Facebook") || network.contains("Fb");
    }

    public static InstallInfoBean parse(String attributionStr, JSONObject attribution) {
        try {
            String cnl = attribution.optString("cnl");

            String network = attribution.optString("network");
            if (TextUtils.isEmpty(network)) {
                network = attribution.optString("install_network");
            }

            // campaign_group_id becomes utm_campaign, campaign_id becomes utm_medium, adgroup_id
            // becomes utm_creative_id and publisher_platform becomes utm_content. Both name fields
            // appear only in the URL.
            String campaignGroupId = attribution.optString("campaign_group_id");
            String campaignGroupName = attribution.optString("campaign_group_name");
            // These empty-check ternaries give the same result as a plain optString, which already
            // returns an empty string for a missing key.
            String campaignId = TextUtils.isEmpty(attribution.optString("campaign_id")) ? ""
                : attribution.optString("campaign_id");
            String campaignName = TextUtils.isEmpty(attribution.optString("campaign_name")) ? ""
                : attribution.optString("campaign_name");
            boolean firstInstall = attribution.optBoolean("is_first_install");
            String adGroupId = attribution.optString("adgroup_id");

            String utmCountry = attribution.optString("country");
            String content = attribution.optString("publisher_platform");

            String referrerUrl =
                "cnl" + "=" + cnl + "&" + "utm_source" + "=" + network + "&" + "utm_campaign"
                    + "=" + campaignGroupId + "&" + "utm_campaignName" + "=" + campaignGroupName + "&" + "utm_medium" + "=" + campaignId
                    + "&" + "utm_mediumName" + "=" + campaignName + "&" + "utm_content" + "=" + content
                    + "&" + "info_source" + "=kochava"
                    + "&" + "is_first_install" + "=" + firstInstall +
                    "&" + "utm_creative_id" + "=" + adGroupId +
                    "&" + "utm_country" + "=" + utmCountry +
                    "&" + "attribution" + "=" + URLEncoder.encode(attributionStr, "utf-8");

            InstallInfoBean bean = new InstallInfoBean();
            bean.setCnl(cnl);
            bean.setUtmSource(network);
            bean.setUtmCampaign(campaignGroupId);
            bean.setUtmMedium(campaignId);
            bean.setUtmContent(content);
            bean.setInfoSource("kochava");
            bean.setReferrerUrl(referrerUrl);
            bean.setUtmCreativeId(adGroupId);
            bean.setUtmCountry(utmCountry);
            return bean;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return new InstallInfoBean();
        }
    }
}
