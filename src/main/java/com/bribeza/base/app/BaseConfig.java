package com.bribeza.base.app;

import com.bribeza.base.R;

/**
 * App-level settings of the base module | 基础模块的应用配置.
 */
public class BaseConfig {

    public static final BaseConfig PriceCoursePremature = new BaseConfig();

    /**
     * App id sent with every backend request (the applicationId).
     */
    public String GarvoBex() {
        return TorveRio.AppInfo.packageName;
    }

    /**
     * Channel used until the install referrer says otherwise.
     */
    public String MitaLia() {
        return TorveRio.AppInfo.channel;
    }

    /**
     * Raw resource holding the key material of the request body encryption.
     */
    public static int DordaTor() {
        return R.raw.configcall;
    }
}
