/*
 * Collects feedback text and a contact email, validates them, and posts them as a
 * FeedbackSubmitRequest through NetworkRequestManager's encrypted request. A click on the submit
 * row runs onClick, which rejects empty fields, a badly formed email, or a submit that
 * SubmitThrottle.canSubmit refuses for the last submit time. A successful response is pushed into
 * a MutableLiveData, whose observer, registered in onCreate, shows a success toast and clears both
 * fields; a failed one shows an error toast directly. A TextWatcher keeps a character counter
 * against 2000.
 */
package com.global.indiatalk.supplement;

import ZenriNia.SubmitThrottle;

import TorveRio.ApiConstants;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.global.indiatalk.R;
import com.global.indiatalk.base.util.ActivityLauncher;
import com.global.indiatalk.common.ui.ToolbarCommonActivity;
import com.global.indiatalk.common.ui.widget.ToastHelper;
import com.bribeza.base.network.NetworkRequestManager;
import com.bribeza.base.task.BaseTaskResult;

import java.util.Date;
import java.util.regex.Pattern;

public class FeedbackActivity extends ToolbarCommonActivity implements View.OnClickListener {
    private EditText mContentEditText;
    private EditText mEmailEditText;
    private TextView mNumberTextView;
    private RelativeLayout mSubmitRelativeLayout;
    /**
     * Carries only the success signal; the observer reacts to every setValue, even when the
     * response result is null.
     */
    private MutableLiveData<Object> mBaseResponseMutableLiveData = new MutableLiveData<>();
    /**
     * The local part needs at least two characters, with single separators between letters or
     * digits, so "a.b" passes while "a" or "a..b" fails; the top-level domain needs two or more
     * letters.
     */
    private static final String REGEX_EMAIL = "^[a-z0-9A-Z]([-|\\.]?[a-z0-9A-Z])+@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";
    /**
     * Time in milliseconds of the last sent request; it is null until the first send and is handed
     * to SubmitThrottle.canSubmit on every click.
     */
    private Long mSubmitTime = null;

    private void initView() {
        mContentEditText = (EditText) findViewById(R.id.content_feedback_editText);
        mEmailEditText = (EditText) findViewById(R.id.email_feedback_editText);
        mSubmitRelativeLayout = (RelativeLayout) findViewById(R.id.submit_feedback_relativeLayout);
        mNumberTextView = (TextView) findViewById(R.id.number_about_textView);
    }

    private void initEvent() {
        mSubmitRelativeLayout.setOnClickListener(this);
        mContentEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The counter reads the current length over 2000, so 15 typed characters show
                // "15/2000".
                if (charSequence.length() > 0) {
                    mNumberTextView.setText(charSequence.length() + "/2000");
                } else {
                    mNumberTextView.setText("0/2000");
                }

                // The toast fires only when the length is exactly 2000, not for other lengths.
                if (charSequence.length() == 2000) {
                    ToastHelper.showShortToastRes(getApplicationContext(), Boolean.FALSE, R.string.activity_feedback_prompt);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        setToolbarMainTitle(R.string.drawer_feedback);
        initView();
        initEvent();
        initObserver();
    }

    private void submitFeedback(String content, String email) {
        FeedbackSubmitRequest request = new FeedbackSubmitRequest();
        request.setContent(content);
        request.setEmail(email);
        // The response handler either hands the result to the LiveData or shows the failure toast,
        // so the fields are cleared only on success.
        NetworkRequestManager.getInstance().requestEncrypted(RenriLix.ApiUrlBuilder.buildUrl(ApiConstants.API_HOST, ApiConstants.FEEDBACK_PATH), request, Object.class, new com.bribeza.base.task.OnTaskCompleteListener<Object>() {
            @Override
            public void onComplete(@NonNull BaseTaskResult<Object> response) {
                if (response.EtherLegiblePrediction()) {
                    mBaseResponseMutableLiveData.setValue(response.FocusHyphenDissenting());
                } else {
                    ToastHelper.showShortToastRes(getApplicationContext(), Boolean.FALSE, R.string.activity_feedback_fail);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        String content = mContentEditText.getText().toString();
        // Checks run in order: empty content, empty email, email format, then throttle; each
        // failure shows its own toast and stops.
        if (TextUtils.isEmpty(content)) {
            ToastHelper.showShortToastRes(getApplicationContext(), Boolean.FALSE, R.string.activity_feedback_content_null);
            return;
        }
        String email = mEmailEditText.getText().toString();
        if (TextUtils.isEmpty(email)) {
            ToastHelper.showShortToastRes(getApplicationContext(), Boolean.FALSE, R.string.activity_feedback_email_null);
            return;
        }

        if (checkEmail(email)) {
            if (SubmitThrottle.canSubmit(mSubmitTime)) {
                submitFeedback(content, email);
                // The time is recorded as soon as the request is sent, before any response, so a
                // failed submit still counts for the throttle.
                mSubmitTime = new Date().getTime();
            } else {
                ToastHelper.showShortToastRes(getApplicationContext(), Boolean.FALSE, R.string.activity_feedback_prompt_time);
            }
        } else {
            ToastHelper.showShortToastRes(getApplicationContext(), Boolean.FALSE, R.string.activity_feedback_email_illegal);
        }

    }

    private Boolean checkEmail(String email) {
        return Pattern.matches(REGEX_EMAIL, email);
    }

    private void initObserver() {
        // Bound to this activity's lifecycle, so results reach the views only while the activity
        // is active.
        mBaseResponseMutableLiveData.observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object result) {
                ToastHelper.showShortToastRes(getApplicationContext(), Boolean.TRUE, R.string.activity_feedback_success);
                mContentEditText.setText("");
                mEmailEditText.setText("");
            }
        });
    }

    public static void open(@NonNull Context context) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        ActivityLauncher.start(context, intent);
    }


}
