/*
 * Ad report body extending AdRequestPayload with seven string fields, each bound through Gson
 * @SerializedName to a JSON key beginning "ad_"; fields left unset stay null.
 */
package WelnoLor;

import com.google.gson.annotations.SerializedName;
import com.telsavio.telsavio.server.AdRequestPayload;

public class AdReportPayload extends AdRequestPayload {
    @SerializedName("ad_type")
    public String type;
    @SerializedName("ad_unit_id")
    public String unitId;
    @SerializedName("ad_action")
    public String action;
    @SerializedName("ad_scenes")
    public String scenes;
    @SerializedName("ad_show_time")
    public String showTime;
    @SerializedName("ad_cache_time")
    public String cacheTime;
    @SerializedName("ad_cache_id")
    public String cacheId;
}
