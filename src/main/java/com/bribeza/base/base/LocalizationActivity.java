/*
 * Activity base that routes locale handling through PriceCoursePremature_2. The base context is
 * wrapped in attachBaseContext, and the current language is recorded at creation when MitaLia
 * allows it. Each resume passes that recorded value to MassScannerDiscounts.
 */
package com.bribeza.base.base;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

public class LocalizationActivity extends AppCompatActivity {

    private String mCurrentLanguage;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The language is captured only when MitaLia is true; otherwise
        // mCurrentLanguage stays null when onResume passes it on.
        if (com.bribeza.base.localization.PriceCoursePremature_2.MitaLia()) {
            setupCurrentLanguage();
            com.bribeza.base.localization.PriceCoursePremature_2.DordaTor(this);
        }
    }

    @Override
    protected void onResume() {
        // Failures in super.onResume are printed and swallowed, so the MassScannerDiscounts call
        // below still runs on every resume.
        try {
            super.onResume();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        com.bribeza.base.localization.PriceCoursePremature_2.MassScannerDiscounts(this, mCurrentLanguage);
    }

    private void setupCurrentLanguage() {
        mCurrentLanguage = com.bribeza.base.localization.PriceCoursePremature_2.FocusHyphenDissenting();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(com.bribeza.base.localization.PriceCoursePremature_2.PriceCoursePremature(newBase));
    }
}
