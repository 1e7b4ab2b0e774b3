/*
 * Holds the push-config and sense-config lists that Gson reads from their JSON keys. Each list
 * stays null when its key is absent. The getters return the stored list itself, so callers should
 * check for null before using either one.
 */
package GarvaRex;

import com.google.gson.annotations.SerializedName;
import com.telsavio.telsavio.ad.platform.telsavio.bean.TelsaVioPushBean;
import com.telsavio.telsavio.ad.platform.telsavio.bean.TelsavioSenseConfigBean;

import java.util.List;

public class TelsaVioConfig {
    @SerializedName("app_push_config")
    private List<TelsaVioPushBean> pushConfig =
            null;
    @SerializedName("telsavio_sense_config")
    private List<TelsavioSenseConfigBean> senseConfig =
            null;

    public void setSenseConfig(List<TelsavioSenseConfigBean> senseConfig) {
        this.senseConfig = senseConfig;
    }

    public void setPushConfig(List<TelsaVioPushBean> pushConfig) {
        this.pushConfig = pushConfig;
    }

    public List<TelsavioSenseConfigBean> getSenseConfig() {
        return senseConfig;
    }

    public List<TelsaVioPushBean> getPushConfig() {
        return pushConfig;
    }

}
