/*
 * Region badge with two setRegion overloads, one taking a Country and one taking a PhoneNumber.
 * Each shows "+" with the dial code, loads a flag by region code and caches both values. getRegion
 * builds its result only from that cache, never from the views.
 */
package com.global.indiatalk.call.widget;

import CalreTia.Country;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.global.indiatalk.R;
import com.global.indiatalk.base.i18n.phonenumber.PhoneNumber;

/**
 * Shows a dial code and flag, and stores both so getRegion can rebuild a Country
 * from what is displayed.
 */
public class CallConfirmRegionView extends LinearLayout {
    private ImageView mCountryFlagIv;
    private TextView mCountryCodeTv;
    /**
     * Set by whichever setRegion call ran last; null until one runs.
     */
    private String mRegionCode;
    /**
     * Stays 0 until a setRegion call, so getRegion called earlier yields a Country with dial code
     * 0 and a null country code.
     */
    private int mCountryCode;

    public CallConfirmRegionView(Context context) {
        super(context);
        initUI();
    }

    private void initUI(){
        LayoutInflater.from(getContext()).inflate(R.layout.view_call_confirm_country_code, this);

        mCountryFlagIv = findViewById(R.id.call_confirm_region_flag);
        mCountryCodeTv = findViewById( R.id.call_confirm_region_code);
    }

    public Country getRegion() {
        // Builds a new object on each call, so later setRegion calls do not change Countries
        // already returned.
        Country rs = new Country();

        rs.setCountryCode(mRegionCode);
        rs.setDialCode(mCountryCode);

        return rs;
    }

    public void setRegion(Country region) {
        // A null region leaves both the shown values and the cache unchanged.
        if (region == null) {
            return;
        }


        // For a dial code of 91, the label reads "+91".
        final String code = "+" + region.getDialCode();
        mCountryCodeTv.setText(code);
        com.global.indiatalk.base.i18n.FlagLoader.loadFlag(getContext(), region.getCountryCode(), mCountryFlagIv);

        mRegionCode = region.getCountryCode();
        mCountryCode= region.getDialCode();
    }

    public CallConfirmRegionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initUI();
    }

    public CallConfirmRegionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initUI();
    }

    /**
     * Mirrors the Country overload: PhoneNumber's country code becomes the dial code and its
     * region code drives the flag, so both overloads leave the cache in the same shape.
     */
    public void setRegion(PhoneNumber rs) {
        if (rs == null) {
            return;
        }


        final String code = "+" + rs.getCountryCode();
        mCountryCodeTv.setText(code);
        com.global.indiatalk.base.i18n.FlagLoader.loadFlag(getContext(), rs.getRegionCode(), mCountryFlagIv);

        mRegionCode = rs.getRegionCode();
        mCountryCode= rs.getCountryCode();

    }
}
