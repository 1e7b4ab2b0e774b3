/*
 * Base activity that locks screens to portrait, hides the soft keyboard on touches outside text
 * fields, keeps CurrentActivity pointing at the resumed activity, and hands permission results to
 * PermissionUtils with itself as the callback receiver. blockAD and unblockAD are empty hooks
 * here, with unblockAD called on each resume and destroy.
 */
package com.global.indiatalk.base.base;

import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.global.indiatalk.base.permission.PermissionUtils;
import com.global.indiatalk.base.util.CurrentActivity;
import com.global.indiatalk.base.util.AppLog;

import global.freecall.base.R;

import java.util.List;

/** Base Activity that implement PermissionCallbacks to deal with system permission result in one place. */
public class BaseActivity extends LocalizationActivity implements PermissionUtils.PermissionCallbacks {

  private static final String TAG = BaseActivity.class.getName();
  /**
   * Request code handed to the rationale dialog.
   */
  private static final int PERMANENTLY_DENIED_REQUEST_CODE = 428;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    // Applied once in onCreate, so only views already in the decor tree at this point get the
    // keyboard-hiding listener; views added later are not covered.
    setTouchListener(getWindow().getDecorView());
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    unblockAD();
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Cleared on pause and set again in onResume, so CurrentActivity points at this activity
    // between its onResume and onPause.
    CurrentActivity.setCurrentActivity(null);
  }

  @Override
  public void onPermissionDenied(int requestCode, List<String> perms) {
    AppLog.e(TAG, perms.size() + " permissions denied.");
    // The dialog is shown only when PermissionUtils reports that a rationale should be shown for
    // the denied permissions; otherwise the denial is just logged.
    if (PermissionUtils.shouldShowRationale(this, perms)) {
      final DialogInterface.OnClickListener handler = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          blockAD();
          PermissionUtils.requestPermissionsAgain(BaseActivity.this, PERMANENTLY_DENIED_REQUEST_CODE);
        }
      };
      PermissionUtils.showRationaleDialog(this, getString(R.string.rationale_content),
              getString(R.string.rationale_title), getString(android.R.string.ok),
              getString(android.R.string.cancel), PERMANENTLY_DENIED_REQUEST_CODE);
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Passes this activity as the PermissionCallbacks receiver for the parsed result.
    PermissionUtils.handlePermissionResult(requestCode, permissions, grantResults, this);
  }

  @Override
  public void onPermissionGranted(int requestCode, List<String> perms) {
    AppLog.i(TAG, perms.size() + " permissions granted.");
  }

  @Override
  protected void onResume() {
    super.onResume();
    unblockAD();
    CurrentActivity.setCurrentActivity(this);
  }

  public void blockAD(){

  }

  public void unblockAD(){

  }
  /**
   * setTouchListener ,for hide soft keyboard
   */
  protected void setTouchListener(View view){
    if (view == null){
      return;
    }
    // EditText views get no listener, so touching a text field leaves the keyboard up; touching
    // any other view hides it.
    if (!(view instanceof EditText)){
      view.setOnTouchListener(new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
          InputMethodManager manager = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
          manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
          // Returning false leaves the event unconsumed, so clicks and scrolling on the view still
          // work.
          return false;
        }
      });
    }
    // Recurses through every child, so a whole layout tree is covered from a single call on its
    // root.
    if (view instanceof  ViewGroup){
      for(int i = 0; i < ((ViewGroup) view).getChildCount() ; i++){
        View innerView = ((ViewGroup) view).getChildAt(i);
        setTouchListener(innerView);
      }

    }
  }
}
