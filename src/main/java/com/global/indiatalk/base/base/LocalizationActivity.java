/*
 * Activity base that wraps its context through LocaleHelper, applies the layout direction when
 * LocaleHelper is enabled, and on each resume passes the language recorded at creation to
 * LocaleHelper.recreateIfNeeded. Errors from the super lifecycle calls are printed instead of
 * thrown.
 */
package com.global.indiatalk.base.base;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bribeza.base.localization.LocaleHelper;

public class LocalizationActivity extends AppCompatActivity {

  private String mCurrentLanguage;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    try{
      super.onCreate(savedInstanceState);
    }catch (Throwable e){
      e.printStackTrace();
    }

    // When LocaleHelper is disabled mCurrentLanguage stays null, and that null is what onResume
    // passes on.
    if (LocaleHelper.isEnabled()) {
      setupCurrentLanguage();
      LocaleHelper.applyLayoutDirection(this);
    }
  }

  @Override
  protected void onDestroy() {
    try{
      super.onDestroy();
    } catch (Throwable e){
      e.printStackTrace();
    }
  }

  @Override
  protected void onResume() {
    try{
      super.onResume();
    } catch (Throwable e){
      e.printStackTrace();
    }
    LocaleHelper.recreateIfNeeded(this, mCurrentLanguage);
  }

  /**
   * Setup default local language
   */
  private void setupCurrentLanguage() {
    mCurrentLanguage = LocaleHelper.getSavedLanguage();
  }

  @Override
  protected void attachBaseContext(Context newBase) {
    // The wrapped context is installed before onCreate, so resources here resolve through
    // LocaleHelper's wrapper.
    super.attachBaseContext(LocaleHelper.wrapContext(newBase));
  }
}
