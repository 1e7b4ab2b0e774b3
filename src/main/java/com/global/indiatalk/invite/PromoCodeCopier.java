/*
 * Copies a promo code to the system clipboard under the label "My promo code" and shows a short
 * success toast.
 */
package com.global.indiatalk.invite;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.global.indiatalk.R;
import com.global.indiatalk.common.ui.widget.ToastHelper;

public class PromoCodeCopier {

    Context context;

    public PromoCodeCopier(Context context) {
        this.context = context;
    }

    public void copyPromoCode(String promoCode) {
        // Any Throwable is printed and swallowed; since the toast comes after setPrimaryClip, a
        // failed copy shows no toast.
        try {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("My promo code", promoCode);
            clipboard.setPrimaryClip(clip);

            ToastHelper.showShortToastRes(context, true, R.string.activity_promo_code_copy_successful);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
