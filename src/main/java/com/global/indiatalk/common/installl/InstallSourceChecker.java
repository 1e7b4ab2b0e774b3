/*
 * Gives a caller a boolean install-source answer and records each outcome through
 * VpnPermissionReporter. checkInstallSource answers at once from the value InstallInfoStore
 * already holds; otherwise it parks a wrapped callback in the static pendingCallback. The listener
 * that initInstallSource registers passes a later answer to whichever callback is parked at that
 * moment. A second deferred check replaces the first.
 */
package com.global.indiatalk.common.installl;

import android.app.Application;
import android.content.Context;

import com.global.indiatalk.common.report.biz.VpnPermissionReporter;
import com.bribeza.base.installl.InstallInfoStore;
import com.bribeza.base.installl.FirstRun;
import com.bribeza.base.installl.InstallListener;
import com.bribeza.base.installl.bean.InstallInfoBean;

public class InstallSourceChecker extends FirstRun {

    // Set when the install source is not yet known; invoked once the install info arrives
    public static ResultCallback pendingCallback;

    /**
     * Reached only through the lambda parked in pendingCallback; reports REMOTE_ORGANIC for true
     * and REMOTE_NO_ORGANIC for false.
     */
    private static void notifyResult(ResultCallback callback, Context context, Boolean installSource) {
        callback.onResult(installSource);
        VpnPermissionReporter.reportVpnConfirmSource(context, installSource ?
                VpnPermissionReporter.OrganicSources.REMOTE_ORGANIC :
                VpnPermissionReporter.OrganicSources.REMOTE_NO_ORGANIC);
    }

    public interface ResultCallback {
        void onResult(Boolean isGpSource);
    }

    /**
     * reportCheckSource runs before the null check, so it is sent even when no listener is given.
     */
    public static void checkInstallSource(Context context, ResultCallback onFinishListener) {
        VpnPermissionReporter.reportCheckSource(context);
        if (onFinishListener == null) {
            return;
        }
        // 1 answers true with LOCAL_ORGANIC, 2 answers false with LOCAL_NO_ORGANIC, and any other
        // value defers the answer.
        int result = InstallInfoStore.getInstallSource();
        if (result == 1) {
            onFinishListener.onResult(true);
            VpnPermissionReporter.reportVpnConfirmSource(context, VpnPermissionReporter.OrganicSources.LOCAL_ORGANIC);
        } else if (result == 2) {
            onFinishListener.onResult(false);
            VpnPermissionReporter.reportVpnConfirmSource(context, VpnPermissionReporter.OrganicSources.LOCAL_NO_ORGANIC);
        } else {
            pendingCallback = b -> notifyResult(onFinishListener, context, b);
        }

    }

    public static void initInstallSource(Application context) {
        InstallInfoStore.checkInstallSource(context, new InstallListener() {
            @Override
            public void onInstallSource(boolean isGpSource, InstallInfoBean installInfoBean) {
                // If nothing is parked yet, this answer is dropped and a later check will not
                // receive it.
                ResultCallback callback = pendingCallback;
                if (callback != null) {
                    callback.onResult(isGpSource);
                }
            }

            @Override
            public void onReported() {

            }
        },Boolean.FALSE);
    }

}
