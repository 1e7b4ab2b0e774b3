/*
 * Shows centred toasts built from a custom layout with a success or error icon. Every public
 * method returns early on a null context, and the resource variants resolve their string first.
 * All of them then go through postToast, which defers showToast to MainHandler. showToast does
 * nothing for empty text. If building or showing the custom toast throws, it falls back to a plain
 * text toast with the same duration.
 */
package com.global.indiatalk.common.ui.widget;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.global.indiatalk.base.util.MainHandler;

import global.freecall.common.R;

import me.drakeet.support.toast.BadTokenListener;
import me.drakeet.support.toast.ToastCompat;

public class ToastHelper {

    private static void showToast(final int showLength, final Context context, final Boolean isSuccessful, final String content) {
        if (context == null || TextUtils.isEmpty(content)) {
            return;
        }
        try {
            // No parent is given, so the layout's root parameters are not applied; the toast hosts
            // the view as is.
            View mToastLayout = LayoutInflater.from(context).inflate(R.layout.toast_edit_avatar, null);
            ImageView mImageView = (ImageView) mToastLayout.findViewById(R.id.img_toast_imageView);
            TextView mTextView = (TextView) mToastLayout.findViewById(R.id.content_toast_textView);
            // Unboxing a null isSuccessful throws here, and the catch below then shows the plain
            // toast.
            if (isSuccessful) {
                mImageView.setImageResource(R.mipmap.ic_toast_success);
            } else {
                mImageView.setImageResource(R.mipmap.ic_toast_error);
            }
            mTextView.setText(content);
            final Toast toast;
            // ToastCompat is used only on API level 25. Its listener swallows the caught bad-token
            // case without showing anything else.
            if (Build.VERSION.SDK_INT == 25) {
                //BadTokenException fix
                toast = ToastCompat.makeText(context, content, Toast.LENGTH_SHORT).setBadTokenListener(new BadTokenListener() {
                    @Override
                    public void onBadTokenCaught(@NonNull Toast toast) {
                    }
                });
            } else {
                toast = new Toast(context);
            }
            toast.setGravity(Gravity.CENTER, 0, 0);
            // This overrides the LENGTH_SHORT passed to makeText, so the caller's length applies
            // on every path.
            toast.setDuration(showLength);
            toast.setView(mToastLayout);
            toast.show();
        } catch (Throwable e) {
            e.printStackTrace();
            // The fallback shows the text alone, without the custom layout or icon.
            Toast.makeText(context, content, showLength).show();
        }
    }

    public static void showLongToastRes(@NonNull Context context, @NonNull Boolean isSuccessful, @StringRes int contentRes) {
        if (context == null) {
            return;
        }
        // The string is resolved on the calling thread, before posting; an invalid resource id
        // throws here rather than being caught.
        showLongToast(context, isSuccessful, context.getString(contentRes));
    }

    public static void showShortToastRes(@NonNull Context context, @NonNull Boolean isSuccessful, @StringRes int contentRes) {
        if (context == null) {
            return;
        }
        showShortToast(context, isSuccessful, context.getString(contentRes));
    }

    private static void postToast(final int showLength, final Context context, final Boolean isSuccessful, final String content) {
        // The toast is not shown in the caller. It always goes through
        // MainHandler.get().post.
        MainHandler.get().post(new Runnable() {
            @Override
            public void run() {
                // showToast re-checks the context and content, so callers that pass empty text get
                // no toast at all.
                showToast(showLength, context, isSuccessful, content);
            }
        });
    }

    public static void showShortToast(@NonNull Context context, @NonNull Boolean isSuccessful, @NonNull String content) {
        if (context == null) {
            return;
        }
        postToast(Toast.LENGTH_SHORT, context, isSuccessful, content);
    }

    public static void showLongToast(@NonNull Context context, @NonNull Boolean isSuccessful, @NonNull String content) {
        if (context == null) {
            return;
        }
        postToast(Toast.LENGTH_LONG, context, isSuccessful, content);
    }
}
