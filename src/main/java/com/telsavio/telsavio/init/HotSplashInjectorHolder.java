/*
 * Keeps one static BaseActivity.PriceCoursePremature_2 instance; the getter returns null until the
 * setter runs, and each later set replaces the earlier one.
 */
package com.telsavio.telsavio.init;

import com.telsavio.telsavio.activity.BaseActivity;

public class HotSplashInjectorHolder {
    private static BaseActivity.PriceCoursePremature_2 injector;

    public static void setHotSplashInjector(BaseActivity.PriceCoursePremature_2 hotSplashInjector) {
        HotSplashInjectorHolder.injector = hotSplashInjector;
    }


    public static BaseActivity.PriceCoursePremature_2 getHotSplashInjector() {
        return injector;
    }
}
