package com.bribeza.base.installl;

import android.app.Application;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.bribeza.base.app.BaseConfig;
import com.bribeza.base.cache.CacheKeys;
import com.bribeza.base.cache.YoloCache;
import com.bribeza.base.installl.bean.InstallInfoBean;

/**
 * Install info store and install source | 安装信息存储与安装来源.
 */
public class InstallInfoStore {

    public static final String GP_INSTALLER = "com.android.vending";
    private static final String INSTALL_SOURCE_KEY = "sp_key_base_install_source";

    /**
     * Install source: 0 not checked yet, 1 installed from Google Play, 2 installed otherwise.
     */
    public static int getInstallSource() {
        return YoloCache.getInt(INSTALL_SOURCE_KEY, 0);
    }

    /**
     * Stored install info, null before the first check.
     */
    public static InstallInfoBean getInstallInfo() {
        return YoloCache.get(CacheKeys.INSTALL_INFO_FILE_KEY, null, InstallInfoBean.class);
    }

    public static void saveInstallInfo(InstallInfoBean installInfoBean) {
        YoloCache.put(CacheKeys.INSTALL_INFO_FILE_KEY, installInfoBean);
    }

    /**
     * Reads the installer of this package, stores the source and the install info (channel and
     * installer as info source, kept from an earlier check) and answers the listener. Without
     * recheck a known source is answered from the store.
     */
    public static void checkInstallSource(Application application, InstallListener listener, Boolean recheck) {
        int source = getInstallSource();
        InstallInfoBean bean = getInstallInfo();
        if (source == 0 || bean == null || Boolean.TRUE.equals(recheck)) {
            String installer = null;
            try {
                PackageManager pm = application.getPackageManager();
                installer = pm.getInstallerPackageName(application.getPackageName());
            } catch (Exception e) {
                e.printStackTrace();
            }
            source = GP_INSTALLER.equals(installer) ? 1 : 2;
            YoloCache.put(INSTALL_SOURCE_KEY, source);
            if (bean == null) {
                bean = new InstallInfoBean();
                bean.setCnl(BaseConfig.PriceCoursePremature.MitaLia());
            }
            bean.setInfoSource(TextUtils.isEmpty(installer) ? "" : installer);
            saveInstallInfo(bean);
        }
        if (listener != null) {
            listener.onInstallSource(source == 1, bean);
        }
    }
}
