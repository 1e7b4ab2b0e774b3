/*
 * Opens a URL in BrowserToolbarActivity by building an explicit intent that carries the URL and,
 * when it is not empty, the title. Starting the activity is left to ActivityLauncher, and its
 * result is returned.
 */
package com.global.indiatalk.browser;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.global.indiatalk.base.util.ActivityLauncher;

/**
 * 在应用内的浏览器页面打开链接
 */
public class BrowserLauncher {
    public static  boolean launch(@NonNull Context context, @NonNull String url, @Nullable String title){
        Intent intent = new Intent(context,BrowserToolbarActivity.class);
        intent.putExtra(BrowserIntentKeys.EXTRA_URL,url);
        // An empty title is left out, so the activity shows the URL and then the page title
        // instead.
        if(!TextUtils.isEmpty(title)){
            intent.putExtra(BrowserIntentKeys.EXTRA_TITLE,title);
        }
        return ActivityLauncher.start(context, intent);

    }
}
