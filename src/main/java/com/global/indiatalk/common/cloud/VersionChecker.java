/*
 * Reads the version thresholds from the cloud config and may show one update dialog. A forced
 * dialog wins when the app's version code is at or below the force version. Otherwise a suggestion
 * dialog appears if the code is at or below the suggest version and isSuggestDue allows it.
 */
package com.global.indiatalk.common.cloud;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.global.indiatalk.common.cloud.ui.VersionDialogFragment;
import com.bribeza.base.cache.YoloCache;

import java.util.List;

public class VersionChecker {
    public static final String LAST_SUGGEST_SHOW_TIME_KEY = "sp_key_version_last_suggest_show_time";
    private FragmentManager fragmentManager;

    public VersionChecker(@NonNull FragmentManager fm) {
        this.fragmentManager = fm;
    }

    private void showDialog(boolean isForceUpdate, String title, List<String> featureList, String linkUrl) {
        VersionDialogFragment dialogFragment = new VersionDialogFragment();
        dialogFragment.setData(isForceUpdate, title, featureList, linkUrl);
        // showNow commits the fragment at once, so the FragmentManager must not have saved its
        // state yet.
        dialogFragment.showNow(fragmentManager, "version");
    }

    /**
     * The stored show time defaults to 0 when never written; the day comparison is left to
     * DateUtils.isDayBefore.
     */
    private boolean isSuggestDue() {
        long lastShowTime = YoloCache.getLong(LAST_SUGGEST_SHOW_TIME_KEY, 0L);
        return com.global.indiatalk.common.util.DateUtils.isDayBefore(
                System.currentTimeMillis(), lastShowTime);
    }

    public void checkVersion() {
        int appVersion = TorveRio.AppInfo.versionCode;
        // Example: with versionCode 120, a force version of 120 gives the forced dialog. A force
        // version of 100 with a suggest version of 130 gives the suggestion dialog, but only if it
        // is due.
        if (CloudConfigManager.getInstance().getConfig().getForceVersion() >= appVersion) {
            showDialog(true,
                    CloudConfigManager.getInstance().getConfig().getUpdateTitle(),
                    CloudConfigManager.getInstance().getConfig().getForceUpdateDescList(),
                    CloudConfigManager.getInstance().getConfig().getUpdateLinkUrl()
            );
        } else if (CloudConfigManager.getInstance().getConfig().getSuggestVersion() >= appVersion
                && isSuggestDue()) {
            showDialog(false,
                    CloudConfigManager.getInstance().getConfig().getUpdateTitle(),
                    CloudConfigManager.getInstance().getConfig().getSuggestUpdateDescList(),
                    CloudConfigManager.getInstance().getConfig().getUpdateLinkUrl()
            );
        }
    }
}
