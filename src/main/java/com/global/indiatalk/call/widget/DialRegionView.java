/*
 * Shows a country's dial code and flag in an inflated layout and keeps the last region passed to
 * setRegion. getRegion answers from that cached region, or, when none is cached and a context is
 * given, hands the callback to RegionRepository for a default region. That asynchronous result is
 * not stored here, so it is shown only once a caller passes it to setRegion.
 */
package com.global.indiatalk.call.widget;

import CalreTia.Country;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.global.indiatalk.R;
import com.global.indiatalk.base.i18n.RegionRepository;
import com.bribeza.base.task.LocalTaskResult;

public class DialRegionView extends LinearLayout {

    private ImageView mDialCountryFlagIv;
    private TextView mDialCountryCodeTv;

    /**
     * Null until setRegion receives a non-null region; getRegion checks it to choose between the
     * cache and the repository.
     */
    private Country mRegion;

    public DialRegionView(Context context) {
        super(context);
        initUI();
    }

    public DialRegionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initUI();
    }

    public DialRegionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initUI();
    }

    private void initUI() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_dial_country_code, this);
        mDialCountryFlagIv = (ImageView) findViewById(R.id.dial_region_flag);
        mDialCountryCodeTv = (TextView) findViewById(R.id.dial_region_code);
    }

    /**
     * A null callback returns without doing anything. With no region cached and a non-null
     * context, the lookup goes to RegionRepository. Otherwise the callback is answered at once
     * with the cached region, which is null if only the context was missing.
     */
    public void getRegion(Context context, com.bribeza.base.task.OnTaskCompleteListener<Country> callback) {
        if (callback == null) {
            return;
        }
        if (mRegion == null && context != null) {
            RegionRepository.getInstance(context).getDefaultRegionAsync(callback);
        } else {
            LocalTaskResult<Country> data = new LocalTaskResult<>();
            data.setSuccess(true);
            data.FieldFolateVariations(mRegion);
            callback.onComplete(data);
        }
    }

    /**
     * A null region returns early and leaves the text, size and flag from the previous call
     * unchanged.
     */
    public void setRegion(Country region) {
        if (region == null) {
            return;
        }
        mRegion = region;
        String countryCode = "+" + region.getDialCode();
        mDialCountryCodeTv.setText(countryCode);
        // The text size shrinks as "+" plus the dial code grows: "+1" (length 2) gets 20, "+1234"
        // (length 5) gets 18, and "+12345" (length 6) gets 15; setTextSize with one argument uses
        // scaled pixel units.
        int length = countryCode.length();
        int size;
        if (length > 5) {
            size = 15;
        } else if (length > 4) {
            size = 18;
        } else {
            size = 20;
        }
        mDialCountryCodeTv.setTextSize(size);
        // A null flag leaves the previous image in the ImageView.
        Bitmap flag = region.loadFlag(getContext());
        if (flag != null) {
            mDialCountryFlagIv.setImageBitmap(flag);
        }
    }
}
