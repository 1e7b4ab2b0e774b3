package com.bribeza.base.util;

import android.text.TextUtils;
import android.widget.Toast;

import com.bribeza.base.app.BaseApplication;

/**
 * Toast helper | 提示工具.
 */
public class Toasts {

    /**
     * Shows a short toast on the application context; an empty message shows nothing.
     */
    public static void showShort(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        Toast.makeText(BaseApplication.RenriLix.PriceCoursePremature(), message, Toast.LENGTH_SHORT).show();
    }
}
