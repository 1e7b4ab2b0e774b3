/*
 * Number entry field for a custom dial pad. It wraps an EditText whose system keyboard is
 * suppressed. addNumber and deleteOneCharNumber edit at the cursor and then move it. The view also
 * offers whole-text get, set and clear, a digits-only check, and an error line that can be shown
 * or hidden.
 */
package com.global.indiatalk.call.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.global.indiatalk.R;

import java.lang.reflect.Method;
import java.util.regex.Pattern;

public class DialNumberInputView extends RelativeLayout {
    private EditText mDialNumberInputEt;
    private TextView mErrorTextTv;



    public DialNumberInputView(Context context) {
        super(context);
        initUI();
    }

    // Keeps the system keyboard from popping up when the input gets focus
    private void disableShowSoftInput(EditText editText){
        // Each reflective call sits in its own try, so a failure of the first still lets the
        // second run. When a method is absent, getMethod throws NoSuchMethodException, which is
        // only printed.
        try {
            Class<EditText> cls = EditText.class;
            Method setShowSoftInputOnFocus;
            setShowSoftInputOnFocus = cls.getMethod("setShowSoftInputOnFocus", boolean.class);
            setShowSoftInputOnFocus.setAccessible(true);
            setShowSoftInputOnFocus.invoke(editText, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Class<EditText> widgetClass = EditText.class;
            Method method = widgetClass.getMethod("setSoftInputShownOnFocus", boolean.class);
            method.setAccessible(true);
            method.invoke(editText, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void initUI(){
        LayoutInflater.from(getContext()).inflate( R.layout.view_dial_number_input, this);

        mDialNumberInputEt = findViewById(R.id.dial_number_input);
        mErrorTextTv =  findViewById(R.id.dial_number_input_error_text);
        // Runs after findViewById, so the EditText exists before the keyboard is suppressed.
        disableShowSoftInput(mDialNumberInputEt);
    }

    public EditText getDialNumberInputEt() {
        return mDialNumberInputEt;
    }

    public void addNumber(String one){
        // Null or empty input returns early without touching the text or the cursor.
        if (TextUtils.isEmpty(one)) {
            return;
        }

        try {
            // getSelectionStart returns -1 when the field has no selection. Inserting at -1
            // throws, and the catch below only prints that.
            final int index = mDialNumberInputEt.getSelectionStart();
            mDialNumberInputEt.getText().insert(index, one);
            // The cursor ends after the inserted text: inserting "12" at index 3 leaves it at 5.
            mDialNumberInputEt.setSelection(index + one.length());
        }catch (Throwable t){
            t.printStackTrace();
        }


    }

    @Nullable
    public String getNumberInputStr(){
        return mDialNumberInputEt.getText().toString();
    }


    public void deleteOneCharNumber(){
        int cursor = mDialNumberInputEt.getSelectionStart();
        // At 0 there is nothing before the cursor to delete, and a -1 selection also stops here.
        if (cursor <= 0) return;


        try {
            // Removes the character just before the cursor: with "1234" and the cursor at 2, the
            // text becomes "134" and the cursor moves to 1.
            mDialNumberInputEt.getText().delete(cursor - 1, cursor);
            mDialNumberInputEt.setSelection(cursor - 1);
        }catch (Throwable t){
            t.printStackTrace();
        }

    }

    public void clearNumberInput(){
        // Empty text also puts the cursor back at 0.
        mDialNumberInputEt.setText("");
    }

    public boolean isNumberInputEmpty(){
       return TextUtils.isEmpty(mDialNumberInputEt.getText());
    }

    public boolean isInputNumeric() {
        String str = mDialNumberInputEt.getText().toString();
        // The * quantifier lets an empty field count as numeric, while "+91" or "12 3" fail.
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }

    public void setNumberInputStr(String number) {
        // A null number is ignored and leaves the text as it was; clearNumberInput empties it.
        if (mDialNumberInputEt != null && number != null) {
            mDialNumberInputEt.setText(number);
        }
    }

    public void showErrorText(@StringRes int stringId) {
        mErrorTextTv.setText(stringId);
        mErrorTextTv.setVisibility(VISIBLE);
    }

    public void hideErrorText() {
        // INVISIBLE, unlike GONE, keeps the error line's space, so the layout does not shift when
        // the line toggles.
        mErrorTextTv.setVisibility(INVISIBLE);
    }

    public DialNumberInputView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initUI();
    }

    public DialNumberInputView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initUI();
    }
}
