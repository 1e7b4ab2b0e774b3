/*
 * Inflates a dial pad and turns its key presses into calls on the shared NumberEditManager
 * instance, which receives added text, delete-one notices and clear notices. Each of the twelve
 * DialNumberView keys sends one character through clickNumber on a tap, and clickNumber also plays
 * a tone when a stored preference allows. Long presses on 0, star and pound insert "+", "," or the
 * clipboard text, and a long press on delete clears. The dial and hide buttons get no listeners
 * here; callers reach them through the getters, and setClearBtnAndDeleteBtnStyle shows or hides
 * the delete key.
 */
package com.global.indiatalk.call.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.global.indiatalk.R;
import com.global.indiatalk.call.vm.NumberEditManager;
import com.global.indiatalk.core.utils.DtmfTonePlayer;
import com.bribeza.base.cache.YoloCache;

public class DialPadView extends LinearLayout implements View.OnClickListener, View.OnLongClickListener {

    private DialButtonView mDialBtn;
    private DialButtonView mHideBtn;
    private DialButtonView mDeleteBtn;
    private DialNumberView mDialNumber0;
    private DialNumberView mDialNumber1;
    private DialNumberView mDialNumber2;
    private DialNumberView mDialNumber3;
    private DialNumberView mDialNumber4;
    private DialNumberView mDialNumber5;
    private DialNumberView mDialNumber6;
    private DialNumberView mDialNumber7;
    private DialNumberView mDialNumber8;
    private DialNumberView mDialNumber9;

    private DialNumberView mDialNumberStar;
    private DialNumberView mDialNumberPoundKey;

    /**
     * Each of the three constructors calls initUI, so the child views and listeners exist whether
     * the view is built in code or inflated from XML.
     */
    public DialPadView(Context context) {
        super(context);
        initUI();
    }

    public DialPadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initUI();
    }

    public DialPadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initUI();
    }

    /**
     * The text can be longer than one character, as with the prefix from a long press on the pound
     * key. It goes to NumberEditManager first. It then goes to DtmfTonePlayer only
     * while the "sp_key_call_dial_keyboard_tone_switch" preference reads true, and that lookup is
     * passed true as its second argument.
     */
    private void clickNumber(String number){
        NumberEditManager.getInstance().notifyAddNum(number);
        if (YoloCache.getBoolean("sp_key_call_dial_keyboard_tone_switch", true)) {
            DtmfTonePlayer.getInstance().playTone(number);
        }
    }

    /**
     * Inflates view_dial_pad into this layout and fills every field by id before any listener is
     * set; if an id were absent from the layout, its field would be null and the listener calls
     * below would throw NullPointerException.
     */
    private void initUI() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_dial_pad, this);

        mHideBtn = (DialButtonView) findViewById(R.id.dial_btn_hide);
        mDialBtn = (DialButtonView) findViewById(R.id.dial_btn_dial);
        mDeleteBtn = (DialButtonView) findViewById(R.id.dial_btn_delete);

        mDialNumber0 = (DialNumberView) findViewById(R.id.dial_number_0);
        mDialNumber1 = (DialNumberView) findViewById(R.id.dial_number_1);
        mDialNumber2 = (DialNumberView) findViewById(R.id.dial_number_2);
        mDialNumber3 = (DialNumberView) findViewById(R.id.dial_number_3);
        mDialNumber4 = (DialNumberView) findViewById(R.id.dial_number_4);
        mDialNumber5 = (DialNumberView) findViewById(R.id.dial_number_5);
        mDialNumber6 = (DialNumberView) findViewById(R.id.dial_number_6);
        mDialNumber7 = (DialNumberView) findViewById(R.id.dial_number_7);
        mDialNumber8 = (DialNumberView) findViewById(R.id.dial_number_8);
        mDialNumber9 = (DialNumberView) findViewById(R.id.dial_number_9);

        mDialNumberStar = (DialNumberView) findViewById(R.id.dial_number_star);
        mDialNumberPoundKey = (DialNumberView) findViewById(R.id.dial_number_pound_key);

        // Only these four views get long-press handling, matching the four cases in onLongClick;
        // the other digit keys react to taps only.
        mDialNumberStar.setOnLongClickListener(this);
        mDialNumber0.setOnLongClickListener(this);
        mDialNumberPoundKey.setOnLongClickListener(this);
        mDeleteBtn.setOnLongClickListener(this);

        mDeleteBtn.setOnClickListener(this);
        mDialNumber0.setOnClickListener(this);
        mDialNumber1.setOnClickListener(this);
        mDialNumber2.setOnClickListener(this);
        mDialNumber3.setOnClickListener(this);
        mDialNumber4.setOnClickListener(this);
        mDialNumber5.setOnClickListener(this);
        mDialNumber6.setOnClickListener(this);
        mDialNumber7.setOnClickListener(this);
        mDialNumber8.setOnClickListener(this);
        mDialNumber9.setOnClickListener(this);

        mDialNumberStar.setOnClickListener(this);
        mDialNumberPoundKey.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // The vibrate call with 30L runs for every click before the switch, the delete key
        // included, while long presses do not trigger it.
        DtmfTonePlayer.vibrate(30L);

        // Each key maps to a fixed one-character string, so a tap on dial_number_7 sends "7"
        // through clickNumber, which adds it and, with the tone preference on, plays its tone. Ids
        // not listed fall to default and do nothing beyond the vibration.
        switch (v.getId()) {
            case R.id.dial_btn_delete:
                NumberEditManager.getInstance().notifyDeleteOneNum(true);
                break;
            case R.id.dial_number_0:
                clickNumber("0");
                break;
            case R.id.dial_number_1:
                clickNumber("1");
                break;
            case R.id.dial_number_2:
                clickNumber("2");
                break;
            case R.id.dial_number_3:
                clickNumber("3");
                break;
            case R.id.dial_number_4:
                clickNumber("4");
                break;
            case R.id.dial_number_5:
                clickNumber("5");
                break;
            case R.id.dial_number_6:
                clickNumber("6");
                break;
            case R.id.dial_number_7:
                clickNumber("7");
                break;
            case R.id.dial_number_8:
                clickNumber("8");
                break;
            case R.id.dial_number_9:
                clickNumber("9");
                break;
            case R.id.dial_number_star:
                clickNumber("*");
                break;
            case R.id.dial_number_pound_key:
                clickNumber("#");
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning true consumes the long press, so Android does not also deliver a click for the
        // same touch; the default false leaves any other view to normal handling.
        switch (v.getId()) {
            case R.id.dial_btn_delete:
                NumberEditManager.getInstance().notifyClear(true);
                return true;
            case R.id.dial_number_0:
                clickNumber("+");
                return true;
            case R.id.dial_number_star:
                clickNumber(",");
                return true;
            case R.id.dial_number_pound_key:
                // The clipboard text is passed whole, so clipboard text "123" reaches clickNumber
                // as one string, is added in one call and goes to the tone player as one string;
                // null or empty text is skipped.
                String prefix = com.global.indiatalk.base.util.UiUtils.getClipboardText(getContext());
                if (!TextUtils.isEmpty(prefix)) {
                    clickNumber(prefix);
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * True shows the delete key; false makes it INVISIBLE, which keeps its space in the layout,
     * unlike GONE.
     */
    public void setClearBtnAndDeleteBtnStyle(boolean isClearStyle) {
        if (isClearStyle) {
            mDeleteBtn.setVisibility(VISIBLE);
        } else {
            mDeleteBtn.setVisibility(INVISIBLE);
        }
    }

    /**
     * Returned as a plain View with no listener from this class, so the caller wires up what the
     * dial button does.
     */
    public View getDialBtn() {
        return mDialBtn;
    }

    public DialButtonView getHideBtn() {
        return mHideBtn;
    }
}
