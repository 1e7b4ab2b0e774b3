/*
 * Lets the user pick one of eleven UI languages and restart the app into that language. initView
 * binds the eleven tick icons to fields, and initOther then wires the row click listeners and
 * ticks the row for the language code currently saved in LocaleHelper. Each setXxVisible helper
 * rewrites all eleven icons so that exactly one shows the selected image. A tap in onClick ticks
 * the row, passes its code and an intent for HomeActivity to LocaleHelper.restartWithLanguage,
 * closes the dialog and then asks RegionRepository to reload regions.
 */
package com.global.indiatalk.supplement;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.global.indiatalk.R;
import com.global.indiatalk.base.i18n.RegionRepository;
import com.bribeza.base.localization.LocaleHelper;
import com.global.indiatalk.base.widget.dialog.base.CommonBaseAnimationDialog;
import com.global.indiatalk.home.HomeActivity;

/**
 * 切换语言的弹框
 */
public class SettingLanguageDialog extends CommonBaseAnimationDialog implements View.OnClickListener {
    /**
     * Tick icons, one per language row, named by the same two-letter code as the row and the
     * locale string; they are null until initView runs, so every setXxVisible helper depends on
     * initView having been called first.
     */
    private ImageView mImgLangEn, mImgLangBn, mImgLangTe;
    private ImageView mImgLangSd, mImgLangPs, mImgLangPa;
    private ImageView mImgLangMr, mImgLangGu, mImgLangTa;
    private ImageView mImgLangUr, mImgLangHi;

    /**
     * Package-private, so only classes in this package can open the dialog; the FragmentActivity
     * is passed up to the base dialog.
     */
    SettingLanguageDialog(FragmentActivity context) {
        super(context);
        // Lets the user close the dialog with the back key without choosing, leaving the saved
        // language unchanged.
        setCancelable(true);
    }

    /**
     * Marks Bengali as chosen: Bengali gets the selected image and the other ten get the
     * unselected one, so the list never shows two ticks after this runs.
     */
    private void setBnVisible() {
        mImgLangEn.setImageResource(R.mipmap.abtalk_ic_language_disselect);
        mImgLangBn.setImageResource(R.mipmap.abtalk_ic_language_select);
        // SRC_IN keeps the icon's shape and alpha but paints its visible pixels in colorPrimary;
        // only the chosen icon gets this tint, while the other calls in these helpers change just
        // the image resource.
        mImgLangBn.setColorFilter(getContext().getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        mImgLangPa.setImageResource(R.mipmap.abtalk_ic_language_disselect);
        mImgLangPs.setImageResource(R.mipmap.abtalk_ic_language_disselect);
        mImgLangHi.setImageResource(R.mipmap.abtalk_ic_language_disselect);
        mImgLangSd.setImageResource(R.mipmap.abtalk_ic_language_disselect);
        mImgLangTe.setImageResource(R.mipmap.abtalk_ic_language_disselect);
        mImgLangUr.setImageResource(R.mipmap.abtalk_ic_language_disselect);
        mImgLangMr.setImageResource(R.mipmap.abtalk_ic_language_disselect);
        mImgLangTa.setImageResource(R.mipmap.abtalk_ic_language_disselect);
        mImgLangGu.setImageResource(R.mipmap.abtalk_ic_language_disselect);
    }

    /**
     * Marks English as chosen; initOther also uses this as the fallback when the saved code
     * matches none of the eleven cases.
     */
    private void setEnVisible() {
        mImgLangEn.setImageResource(R.mipmap.abtalk_ic_language_select);
        mImgLangEn.setColorFilter(getContext().getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        mImgLangBn.setImageResource(R.mipmap.abtalk_ic_language_disselect);
        mImgLangPa.setImageResource(R.mipmap.abtalk_ic_language_disselect);
        mImgLangPs.setImageResource(R.mipmap.abtalk_ic_language_disselect);
        mImgLangSd.setImageResource(R.mipmap.abtalk_ic_language_disselect);
        mImgLangHi.setImageResource(R.mipmap.abtalk_ic_language_disselect);
        mImgLangTe.setImageResource(R.mipmap.abtalk_ic_language_disselect);
        mImgLangUr.setImageResource(R.mipmap.abtalk_ic_language_disselect);
        mImgLangMr.setImageResource(R.mipmap.abtalk_ic_language_disselect);
        mImgLangTa.setImageResource(R.mipmap.abtalk_ic_language_disselect);
        mImgLangGu.setImageResource(R.mipmap.abtalk_ic_language_disselect);
    }

    /**
     * Marks Gujarati as chosen, with the same all-eleven rewrite as the other helpers so the order
     * of the calls inside does not matter.
     */
    private void setGuVisible() {
        mImgLangEn.setImageResource(R.mipmap.abtalk_ic_language_disselect);
        mImgLangBn.setImageResource(R.mipmap.abtalk_ic_language_disselect);
        mImgLangPa.setImageResource(R.mipmap.abtalk_ic_language_disselect);
        mImgLangPs.setImageResource(R.mipmap.abtalk_ic_language_disselect);
        mImgLangSd.setImageResource(R.mipmap.abtalk_ic_language_disselect);
        mImgLangHi.setImageResource(R.mipmap.abtalk_ic_language_disselect);
        mImgLangTe.setImageResource(R.mipmap.abtalk_ic_language_disselect);
        mImgLangUr.setImageResource(R.mipmap.abtalk_ic_language_disselect);
        mImgLangMr.setImageResource(R.mipmap.abtalk_ic_language_disselect);
        mImgLangTa.setImageResource(R.mipmap.abtalk_ic_language_disselect);
        mImgLangGu.setImageResource(R.mipmap.abtalk_ic_language_select);
        mImgLangGu.setColorFilter(getContext().getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
    }

    /**
     * Marks Hindi as chosen; the selected image and tint are applied last, after the ten other
     * icons are reset.
     */
    private void setHiVisible() {
        mImgLangEn.setImageResource(R.mipmap.abtalk_ic_language_disselect);
        mImgLangBn.setImageResource(R.mipmap.abtalk_ic_language_disselect);
        mImgLangPa.setImageResource(R.mipmap.abtalk_ic_language_disselect);
        mImgLangPs.setImageResource(R.mipmap.abtalk_ic_language_disselect);
        mImgLangSd.setImageResource(R.mipmap.abtalk_ic_language_disselect);
        mImgLangTe.setImageResource(R.mipmap.abtalk_ic_language_disselect);
        mImgLangUr.setImageResource(R.mipmap.abtalk_ic_language_disselect);
        mImgLangMr.setImageResource(R.mipmap.abtalk_ic_language_disselect);
        mImgLangTa.setImageResource(R.mipmap.abtalk_ic_language_disselect);
        mImgLangGu.setImageResource(R.mipmap.abtalk_ic_language_disselect);
        mImgLangHi.setImageResource(R.mipmap.abtalk_ic_language_select);
        mImgLangHi.setColorFilter(getContext().getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
    }

    /**
     * Marks Marathi as chosen, resetting the ten other icons to the unselected image.
     */
    private void setMrVisible() {
        mImgLangEn.setImageResource(R.mipmap.abtalk_ic_language_disselect);
        mImgLangBn.setImageResource(R.mipmap.abtalk_ic_language_disselect);
        mImgLangPa.setImageResource(R.mipmap.abtalk_ic_language_disselect);
        mImgLangPs.setImageResource(R.mipmap.abtalk_ic_language_disselect);
        mImgLangSd.setImageResource(R.mipmap.abtalk_ic_language_disselect);
        mImgLangHi.setImageResource(R.mipmap.abtalk_ic_language_disselect);
        mImgLangTe.setImageResource(R.mipmap.abtalk_ic_language_disselect);
        mImgLangUr.setImageResource(R.mipmap.abtalk_ic_language_disselect);
        mImgLangMr.setImageResource(R.mipmap.abtalk_ic_language_select);
        mImgLangMr.setColorFilter(getContext().getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        mImgLangTa.setImageResource(R.mipmap.abtalk_ic_language_disselect);
        mImgLangGu.setImageResource(R.mipmap.abtalk_ic_language_disselect);
    }

    /**
     * Marks Punjabi as chosen; the Hindi reset sits between the image and the tint of the Punjabi
     * icon, which has no effect because each line touches a different view.
     */
    private void setPaVisible() {
        mImgLangEn.setImageResource(R.mipmap.abtalk_ic_language_disselect);
        mImgLangBn.setImageResource(R.mipmap.abtalk_ic_language_disselect);
        mImgLangPa.setImageResource(R.mipmap.abtalk_ic_language_select);
        mImgLangHi.setImageResource(R.mipmap.abtalk_ic_language_disselect);
        mImgLangPa.setColorFilter(getContext().getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        mImgLangPs.setImageResource(R.mipmap.abtalk_ic_language_disselect);
        mImgLangSd.setImageResource(R.mipmap.abtalk_ic_language_disselect);
        mImgLangTe.setImageResource(R.mipmap.abtalk_ic_language_disselect);
        mImgLangUr.setImageResource(R.mipmap.abtalk_ic_language_disselect);
        mImgLangMr.setImageResource(R.mipmap.abtalk_ic_language_disselect);
        mImgLangTa.setImageResource(R.mipmap.abtalk_ic_language_disselect);
        mImgLangGu.setImageResource(R.mipmap.abtalk_ic_language_disselect);
    }

    /**
     * Marks Pashto as chosen, resetting the ten other icons to the unselected image.
     */
    private void setPsVisible() {
        mImgLangEn.setImageResource(R.mipmap.abtalk_ic_language_disselect);
        mImgLangBn.setImageResource(R.mipmap.abtalk_ic_language_disselect);
        mImgLangPa.setImageResource(R.mipmap.abtalk_ic_language_disselect);
        mImgLangHi.setImageResource(R.mipmap.abtalk_ic_language_disselect);
        mImgLangPs.setImageResource(R.mipmap.abtalk_ic_language_select);
        mImgLangPs.setColorFilter(getContext().getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        mImgLangSd.setImageResource(R.mipmap.abtalk_ic_language_disselect);
        mImgLangTe.setImageResource(R.mipmap.abtalk_ic_language_disselect);
        mImgLangUr.setImageResource(R.mipmap.abtalk_ic_language_disselect);
        mImgLangMr.setImageResource(R.mipmap.abtalk_ic_language_disselect);
        mImgLangTa.setImageResource(R.mipmap.abtalk_ic_language_disselect);
        mImgLangGu.setImageResource(R.mipmap.abtalk_ic_language_disselect);
    }

    /**
     * Marks Sindhi as chosen, resetting the ten other icons to the unselected image.
     */
    private void setSdVisible() {
        mImgLangEn.setImageResource(R.mipmap.abtalk_ic_language_disselect);
        mImgLangBn.setImageResource(R.mipmap.abtalk_ic_language_disselect);
        mImgLangPa.setImageResource(R.mipmap.abtalk_ic_language_disselect);
        mImgLangPs.setImageResource(R.mipmap.abtalk_ic_language_disselect);
        mImgLangHi.setImageResource(R.mipmap.abtalk_ic_language_disselect);
        mImgLangSd.setImageResource(R.mipmap.abtalk_ic_language_select);
        mImgLangSd.setColorFilter(getContext().getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        mImgLangTe.setImageResource(R.mipmap.abtalk_ic_language_disselect);
        mImgLangUr.setImageResource(R.mipmap.abtalk_ic_language_disselect);
        mImgLangMr.setImageResource(R.mipmap.abtalk_ic_language_disselect);
        mImgLangTa.setImageResource(R.mipmap.abtalk_ic_language_disselect);
        mImgLangGu.setImageResource(R.mipmap.abtalk_ic_language_disselect);
    }

    /**
     * Marks Tamil as chosen, resetting the ten other icons to the unselected image.
     */
    private void setTaVisible() {
        mImgLangEn.setImageResource(R.mipmap.abtalk_ic_language_disselect);
        mImgLangBn.setImageResource(R.mipmap.abtalk_ic_language_disselect);
        mImgLangPa.setImageResource(R.mipmap.abtalk_ic_language_disselect);
        mImgLangPs.setImageResource(R.mipmap.abtalk_ic_language_disselect);
        mImgLangSd.setImageResource(R.mipmap.abtalk_ic_language_disselect);
        mImgLangHi.setImageResource(R.mipmap.abtalk_ic_language_disselect);
        mImgLangTe.setImageResource(R.mipmap.abtalk_ic_language_disselect);
        mImgLangUr.setImageResource(R.mipmap.abtalk_ic_language_disselect);
        mImgLangMr.setImageResource(R.mipmap.abtalk_ic_language_disselect);
        mImgLangTa.setImageResource(R.mipmap.abtalk_ic_language_select);
        mImgLangTa.setColorFilter(getContext().getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        mImgLangGu.setImageResource(R.mipmap.abtalk_ic_language_disselect);
    }

    /**
     * Marks Telugu as chosen, resetting the ten other icons to the unselected image.
     */
    private void setTeVisible() {
        mImgLangEn.setImageResource(R.mipmap.abtalk_ic_language_disselect);
        mImgLangBn.setImageResource(R.mipmap.abtalk_ic_language_disselect);
        mImgLangPa.setImageResource(R.mipmap.abtalk_ic_language_disselect);
        mImgLangPs.setImageResource(R.mipmap.abtalk_ic_language_disselect);
        mImgLangHi.setImageResource(R.mipmap.abtalk_ic_language_disselect);
        mImgLangSd.setImageResource(R.mipmap.abtalk_ic_language_disselect);
        mImgLangTe.setImageResource(R.mipmap.abtalk_ic_language_select);
        mImgLangTe.setColorFilter(getContext().getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        mImgLangUr.setImageResource(R.mipmap.abtalk_ic_language_disselect);
        mImgLangMr.setImageResource(R.mipmap.abtalk_ic_language_disselect);
        mImgLangTa.setImageResource(R.mipmap.abtalk_ic_language_disselect);
        mImgLangGu.setImageResource(R.mipmap.abtalk_ic_language_disselect);
    }

    /**
     * Marks Urdu as chosen, resetting the ten other icons to the unselected image.
     */
    private void setUrVisible() {
        mImgLangEn.setImageResource(R.mipmap.abtalk_ic_language_disselect);
        mImgLangBn.setImageResource(R.mipmap.abtalk_ic_language_disselect);
        mImgLangPa.setImageResource(R.mipmap.abtalk_ic_language_disselect);
        mImgLangPs.setImageResource(R.mipmap.abtalk_ic_language_disselect);
        mImgLangSd.setImageResource(R.mipmap.abtalk_ic_language_disselect);
        mImgLangHi.setImageResource(R.mipmap.abtalk_ic_language_disselect);
        mImgLangTe.setImageResource(R.mipmap.abtalk_ic_language_disselect);
        mImgLangUr.setImageResource(R.mipmap.abtalk_ic_language_select);
        mImgLangUr.setColorFilter(getContext().getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        mImgLangMr.setImageResource(R.mipmap.abtalk_ic_language_disselect);
        mImgLangTa.setImageResource(R.mipmap.abtalk_ic_language_disselect);
        mImgLangGu.setImageResource(R.mipmap.abtalk_ic_language_disselect);
    }

    /**
     * Supplies the layout the base dialog inflates; every iv_ and rl_ id looked up below must
     * exist in it, or findViewById returns null and the later calls on that view fail.
     */
    @Override
    public int getResLayoutId() {
        return R.layout.dialog_setting_language;
    }

    /**
     * Hands the base dialog the outermost view of the layout, found by its rl_root id.
     */
    @Override
    public View getRootView() {
        return findViewById(R.id.rl_root);
    }

    /**
     * Runs setup that needs the bound icon fields: registers this dialog as the click handler for
     * all eleven rows, then shows the current choice.
     */
    @Override
    public void initOther() {
        // All rows share one listener, and onClick tells them apart by view id, so a new language
        // row needs both a listener here and a case there.
        findViewById(R.id.rl_en_language).setOnClickListener(this);
        findViewById(R.id.rl_bn_language).setOnClickListener(this);
        findViewById(R.id.rl_pa_language).setOnClickListener(this);
        findViewById(R.id.rl_ps_language).setOnClickListener(this);
        findViewById(R.id.rl_sd_language).setOnClickListener(this);
        findViewById(R.id.rl_te_language).setOnClickListener(this);
        findViewById(R.id.rl_ur_language).setOnClickListener(this);
        findViewById(R.id.rl_mr_language).setOnClickListener(this);
        findViewById(R.id.rl_ta_language).setOnClickListener(this);
        findViewById(R.id.rl_gu_language).setOnClickListener(this);
        findViewById(R.id.rl_hi_language).setOnClickListener(this);
        // Maps the saved code to its helper by exact, case-sensitive string match, for example
        // "ta" runs setTaVisible and ticks the Tamil row.
        switch (LocaleHelper.getSavedLanguage()) {
            case "en":
                setEnVisible();
                break;
            case "bn":
                setBnVisible();
                break;
            case "pa":
                setPaVisible();
                break;
            case "ps":
                setPsVisible();
                break;
            case "sd":
                setSdVisible();
                break;
            case "te":
                setTeVisible();
                break;
            case "ur":
                setUrVisible();
                break;
            case "mr":
                setMrVisible();
                break;
            case "ta":
                setTaVisible();
                break;
            case "gu":
                setGuVisible();
                break;
            case "hi":
                setHiVisible();
                break;
            // Any unlisted code, such as "fr" or "EN" in upper case, ticks English, so the list
            // always shows one tick even when the saved code is not one of the eleven offered.
            default:
                setEnVisible();
                break;
        }
    }

    /**
     * Caches the eleven tick icons so the setXxVisible helpers do not look them up on every call;
     * the casts assume each iv_ id is an ImageView in the layout.
     */
    @Override
    public void initView() {
        mImgLangEn = (ImageView) findViewById(R.id.iv_en_language);
        mImgLangBn = (ImageView) findViewById(R.id.iv_bn_language);
        mImgLangPa = (ImageView) findViewById(R.id.iv_pa_language);
        mImgLangPs = (ImageView) findViewById(R.id.iv_ps_language);
        mImgLangSd = (ImageView) findViewById(R.id.iv_sd_language);
        mImgLangHi = (ImageView) findViewById(R.id.iv_hi_language);
        mImgLangTe = (ImageView) findViewById(R.id.iv_te_language);
        mImgLangUr = (ImageView) findViewById(R.id.iv_ur_language);
        mImgLangMr = (ImageView) findViewById(R.id.iv_mr_language);
        mImgLangTa = (ImageView) findViewById(R.id.iv_ta_language);
        mImgLangGu = (ImageView) findViewById(R.id.iv_gu_language);
    }

    /**
     * Handles taps on any of the eleven rows; each language case follows the same three steps, and
     * all paths, including the default one, end with a region reload.
     */
    @Override
    public void onClick(View v) {
        // Built once before the switch, used only by the language cases, and passed into
        // LocaleHelper as the screen to start with the new language; mActivity comes from the base
        // dialog.
        Intent intentToHome = new Intent(mActivity, HomeActivity.class);
        // Ids are compared with the rl_ row ids registered in initOther, not the iv_ icon ids,
        // because the listeners sit on the rows.
        switch (v.getId()) {
            case R.id.rl_en_language:
                setEnVisible();
                // The icon is ticked before the restart so the choice shows at once; the code
                // passed here is the same string that initOther matches against getSavedLanguage.
                LocaleHelper.restartWithLanguage(mActivity, "en", intentToHome);
                // Dismissed after restartWithLanguage returns, so the dialog does not stay
                // attached to the activity being restarted.
                dismiss();
                break;
            case R.id.rl_bn_language:
                setBnVisible();
                LocaleHelper.restartWithLanguage(mActivity, "bn", intentToHome);
                dismiss();
                break;
            case R.id.rl_pa_language:
                setPaVisible();
                LocaleHelper.restartWithLanguage(mActivity, "pa", intentToHome);
                dismiss();
                break;
            case R.id.rl_ps_language:
                setPsVisible();
                LocaleHelper.restartWithLanguage(mActivity, "ps", intentToHome);
                dismiss();
                break;
            case R.id.rl_sd_language:
                setSdVisible();
                LocaleHelper.restartWithLanguage(mActivity, "sd", intentToHome);
                dismiss();
                break;
            case R.id.rl_te_language:
                setTeVisible();
                LocaleHelper.restartWithLanguage(mActivity, "te", intentToHome);
                dismiss();
                break;

            case R.id.rl_ur_language:
                setUrVisible();
                LocaleHelper.restartWithLanguage(mActivity, "ur", intentToHome);
                dismiss();
                break;
            case R.id.rl_mr_language:
                setMrVisible();
                LocaleHelper.restartWithLanguage(mActivity, "mr", intentToHome);
                dismiss();
                break;
            case R.id.rl_ta_language:
                setTaVisible();
                LocaleHelper.restartWithLanguage(mActivity, "ta", intentToHome);
                dismiss();
                break;
            case R.id.rl_gu_language:
                setGuVisible();
                LocaleHelper.restartWithLanguage(mActivity, "gu", intentToHome);
                dismiss();
                break;
            case R.id.rl_hi_language:
                setHiVisible();
                LocaleHelper.restartWithLanguage(mActivity, "hi", intentToHome);
                dismiss();
                break;
            // A click from a view without a matching id only closes the dialog and leaves the
            // language unchanged.
            default:
                dismiss();
                break;
        }
        // Runs after the switch on every click, so regions are reloaded with true even when no
        // language was chosen; it uses the dialog's context, which stays reachable after dismiss.
        RegionRepository.getInstance(getContext()).loadRegions(true);
    }
}
