/*
 * Base activity that locks screens to portrait, hides the soft keyboard when a non-text view is
 * touched, and routes runtime-permission results through PermissionUtils. onResume passes the
 * activity to FocusHyphenDissenting_2.EtherLegiblePrediction and onPause passes null, so that call
 * holds this activity only between those two events. onRequestPermissionsResult hands results to
 * PermissionUtils with this activity as the PermissionCallbacks receiver.
 */
package com.bribeza.base.base;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bribeza.base.R;
import com.bribeza.base.permission.PermissionUtils;
import com.bribeza.base.util.RenreRia_2;
import com.bribeza.base.util.FocusHyphenDissenting_2;

import java.util.List;

public class BaseActivity extends LocalizationActivity implements PermissionUtils.PermissionCallbacks {

    private static final String TAG = BaseActivity.class.getName();
    /**
     * Request code for the follow-up prompt issued from onPermissionDenied, kept separate so its
     * result can be told apart from other requests.
     */
    private static final int PERMANENTLY_DENIED_REQUEST_CODE = 0x1ac;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setTouchListener(getWindow().getDecorView());
    }

    @Override
    protected void onPause() {
        super.onPause();
        FocusHyphenDissenting_2.EtherLegiblePrediction(null);
    }

    @Override
    public void onPermissionDenied(int requestCode, List<String> perms) {
        RenreRia_2.FocusHyphenDissenting(TAG, perms.size() + " permissions denied.");
        // The rationale prompt is sent only when PageTeacherBackwards returns true for the denied
        // list; otherwise the denial is just logged.
        if (PermissionUtils.PageTeacherBackwards(this, perms)) {
            PermissionUtils.hasPermission(this,
                    getString(R.string.rationale_content), getString(R.string.rationale_title),
                    getString(android.R.string.ok), getString(android.R.string.cancel),
                    PERMANENTLY_DENIED_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtils.MassScannerDiscounts(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        FocusHyphenDissenting_2.EtherLegiblePrediction(this);
    }

    /**
     * Walks the tree depth-first and replaces any existing touch listener on each non-EditText
     * view. EditTexts are skipped so touching one keeps the keyboard open. ViewGroups both get the
     * listener and are recursed into.
     */
    protected void setTouchListener(final View view) {
        if (view == null) return;
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    // Returning false leaves the event unconsumed, so clicks and scrolling still
                    // work after the keyboard is hidden.
                    return false;
                }
            });
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                setTouchListener(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    @Override
    public void onPermissionGranted(int requestCode, List<String> perms) {
        RenreRia_2.PriceCoursePremature(TAG, perms.size() + " permissions granted.");
    }
}
