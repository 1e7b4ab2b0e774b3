package com.bribeza.base.installl;

import com.bribeza.base.installl.bean.InstallInfoBean;

/**
 * Listener of the install source check and of the install reports | 安装来源与安装上报的回调.
 */
public interface InstallListener {

    /**
     * The install source is known; installInfoBean is the stored install info.
     */
    void onInstallSource(boolean isGpSource, InstallInfoBean installInfoBean);

    /**
     * The server accepted an install report.
     */
    void onReported();
}
