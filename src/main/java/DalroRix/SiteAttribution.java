/*
 * Maps site-based attribution fields into an InstallInfoBean and a referrer query string with info
 * source kochava. Each value comes from the first non-empty key in a fixed fallback order. No
 * nested JSON is parsed, so only the checked encoding exception is caught.
 */
package DalroRix;

import android.text.TextUtils;

import com.bribeza.base.installl.bean.InstallInfoBean;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONObject;

public class SiteAttribution {

    public static InstallInfoBean parse(String attributionStr, JSONObject attribution) {
        try {
            String cnl = attribution.optString("cnl");

            String network = attribution.optString("network");
            if (TextUtils.isEmpty(network)) {
                network = attribution.optString("install_network");
            }

            // The order is site_id, then site, then install_site. If all three are empty,
            // utm_medium is empty.
            String site = TextUtils.isEmpty(attribution.optString("site_id")) ? "" : attribution.optString("site_id");
            if (TextUtils.isEmpty(site)) {
                site = TextUtils.isEmpty(attribution.optString("site")) ? "" : attribution.optString("site");
            }
            if (TextUtils.isEmpty(site)) {
                site = TextUtils.isEmpty(attribution.optString("install_site")) ? "" : attribution.optString("install_site");
            }

            boolean firstInstall = attribution.optBoolean("is_first_install");

            // campaign takes priority over install_campaign.
            String campaign = TextUtils.isEmpty(attribution.optString("campaign")) ? "" : attribution.optString("campaign");
            if (TextUtils.isEmpty(campaign)) {
                campaign = TextUtils.isEmpty(attribution.optString("install_campaign")) ? "" : attribution.optString("install_campaign");
            }

            // Unlike the Google Ads parser, the creative value is used raw and is not parsed as
            // JSON. It appears only in the URL, because no creative id is set on this bean.
            String creativeId = TextUtils.isEmpty(attribution.optString("creative")) ? attribution.optString("creative_id")
                : attribution.optString("creative");

            // bid_won is kept as text and stored as the CPI cost. A missing key gives an empty
            // string.
            String cost = attribution.optString("bid_won");
            String content = attribution.optString("click_id");

            // Unlike the other parsers, this URL adds cost and has no utm_country, and the bean
            // gets no country either.
            String referrerUrl =
                "cnl" + "=" + cnl + "&" + "utm_source" + "=" + network + "&" + "utm_campaign"
                    + "=" + campaign + "&" +
                    "utm_medium" + "=" + site + "&" + "utm_content" + "=" + content
                    + "&cost=" + cost
                    + "&" + "info_source" + "=kochava&" + "is_first_install" + "=" + firstInstall +
                    "&" + "utm_creative_id" + "=" + creativeId + "&attribution=" + URLEncoder.encode(attributionStr, "utf-8");

            InstallInfoBean bean = new InstallInfoBean();
            bean.setCnl(cnl);
            bean.setUtmSource(network);
            bean.setUtmCampaign(campaign);
            bean.setUtmMedium(site);
            bean.setUtmContent(content);
            bean.setCpiCost(cost);
            bean.setInfoSource("kochava");
            bean.setReferrerUrl(referrerUrl);
            return bean;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return new InstallInfoBean();
        }
    }
}
