package com.global.indiatalk;

import com.blankj.utilcode.util.AppUtils;
import com.bribeza.base.app.BaseApplication;
import com.bribeza.base.app.BaseConfig;
import com.bribeza.base.auth.BaseAuthManager;
import com.facebook.ads.AudienceNetworkAds;
import com.global.indiatalk.ad.AppOpenManager;
import com.global.indiatalk.common.ad.AdManager;
import com.global.indiatalk.common.auth.AuthManager;
import com.global.indiatalk.common.installl.InstallSourceChecker;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.telsavio.telsavio.init.AdConfigStore;
import com.telsavio.telsavio.init.ServerInfo;

/**
 * The application: the base module's start (context, utilcode, cache) first, then what the rest
 * of the app expects to have been done before its first screen.
 */
public class IndiaTalkApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        // Version code read by VersionChecker and the profile version check.
        TorveRio.AppInfo.versionCode = AppUtils.getAppVersionCode();
        InstallSourceChecker.initInstallSource(this);
        FirebaseAnalytics.getInstance(this);
        MobileAds.initialize(this, initializationStatus -> {
        });
        AudienceNetworkAds.buildInitSettings(this).initialize();
        BaseAuthManager.FocusHyphenDissenting.setAuthManager(AuthManager.getInstance());
        TextSuddenPrefixed = new AppOpenManager(this);
        AdManager.initialize(this);
        AdManager.loadAdConfig();
        ServerInfo.setServerInfo(TorveRio.ApiConstants.AD_SERVER_HOST, "v1");
        // The own ad server's signing key and token are given per deployment: none is kept here.
        AdConfigStore.setAppInfo(BaseConfig.PriceCoursePremature.MitaLia(), getString(R.string.app_name), getPackageName(),
                AppUtils.getAppVersionName(), AppUtils.getAppVersionCode(), "", "", BaseConfig.DordaTor());
    }

    /**
     * The app-open ad manager; its ignoreShowAD is set while the user leaves for a sign-in or store
     * page, so the return shows no ad.
     */
    public static AppOpenManager TextSuddenPrefixed;
}
