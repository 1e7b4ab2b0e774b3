/*
 * Holds the settings for a permission rationale dialog, copies them to and from a Bundle under
 * fixed string keys, and builds a non-cancelable AlertDialog from them. One constructor takes the
 * values directly. The other reads back a Bundle made by toBundle, so the key constants must match
 * on both sides.
 */
package com.global.indiatalk.base.permission;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

public class PermissionDialogConfig {
    private static final String KEY_POSITIVE_BUTTON = "positiveButton";
    private static final String KEY_NEGATIVE_BUTTON = "negativeButton";
    private static final String KEY_RATIONALE_MSG = "rationaleMsg";
    private static final String KEY_REQUEST_CODE = "requestCode";
    private static final String KEY_PERMISSIONS = "permissions";

    @StringRes
    int positiveButtonRes;
    @StringRes
    int negativeButtonRes;
    String rationaleMessage;
    int requestCode;
    String [] permissions;

    PermissionDialogConfig(@StringRes int positiveButtonRes,@StringRes int negativeButtonRes,@NonNull String rationaleMessage,int requestCode,@NonNull String [] permissions) {
        this.positiveButtonRes = positiveButtonRes;//肯定选项文案 (eg. "YES" , int) 的资源 id
        this.negativeButtonRes = negativeButtonRes;//否定选项文案 (eg. "NO" , int) 的资源 id
        this.rationaleMessage = rationaleMessage;
        this.requestCode = requestCode;
        this.permissions = permissions;
    }

    /**
     * Missing keys read back as 0 for the int fields and null for the message and permissions,
     * because those are the Bundle getters' defaults.
     */
    PermissionDialogConfig(Bundle bundle) {
        this.positiveButtonRes = bundle.getInt(KEY_POSITIVE_BUTTON);
        this.negativeButtonRes = bundle.getInt(KEY_NEGATIVE_BUTTON);
        this.rationaleMessage = bundle.getString( KEY_RATIONALE_MSG);
        this.requestCode = bundle.getInt(KEY_REQUEST_CODE);
        this.permissions = bundle.getStringArray(KEY_PERMISSIONS);
    }

    /**
     * Writes every field under the same key the Bundle constructor reads, so new
     * PermissionDialogConfig(toBundle()) carries the same values.
     */
    Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_POSITIVE_BUTTON,positiveButtonRes);
        bundle.putInt(KEY_NEGATIVE_BUTTON,negativeButtonRes);
        bundle.putString(KEY_RATIONALE_MSG,rationaleMessage);
        bundle.putInt(KEY_REQUEST_CODE,requestCode);
        bundle.putStringArray(KEY_PERMISSIONS,permissions);
        return bundle;
    }

    /**
     * One listener serves both buttons, so it has to tell them apart by its which argument
     * (BUTTON_POSITIVE or BUTTON_NEGATIVE). Because setCancelable(false) is set, back or outside
     * taps do not close the dialog, and only a button press dismisses it.
     */
    AlertDialog createDialog(Context context, DialogInterface.OnClickListener onClickListener) {
        return new AlertDialog.Builder(context)
                .setCancelable(false)
                .setPositiveButton(positiveButtonRes, onClickListener)
                .setNegativeButton(negativeButtonRes, onClickListener)
                .setMessage(rationaleMessage)
                .create();
    }
}
