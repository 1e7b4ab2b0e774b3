/*
 * Runs the launch screen and decides where the app goes next from the starting intent. A call
 * intent has its dialed number parsed and opens HomeActivity with that callee. A view intent has a
 * contact read and does the same. A relaunch that only brings the task to the front just closes,
 * and a normal launch cycles through loading messages and signs in as a visitor when no user with
 * a uid is stored. After sign-in, onSignIn asks for the user agreement unless it was accepted
 * before, then opens home after a delay. A loading dialog follows the view model's loading state.
 */
package com.global.indiatalk.welcome;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.global.indiatalk.R;
import com.global.indiatalk.auth.viewmodel.AuthFragmentViewModel;
import com.global.indiatalk.base.i18n.phonenumber.PhoneNumber;
import com.global.indiatalk.base.i18n.phonenumber.PhoneNumberParser;
import com.global.indiatalk.base.util.ActivityLauncher;
import com.global.indiatalk.base.util.AppLog;
import com.global.indiatalk.base.util.MainHandler;
import com.global.indiatalk.call.utils.ContactPicker;
import com.global.indiatalk.common.call.Callee;
import com.global.indiatalk.common.contact.ContactData;
import com.global.indiatalk.common.report.biz.ReportInitializer;
import com.global.indiatalk.common.report.biz.ReportLogger;
import com.global.indiatalk.common.ui.CommonActivity;
import com.global.indiatalk.common.ui.widget.LoadingDialogFragment;
import com.global.indiatalk.home.HomeActivity;
import com.bribeza.base.auth.BaseAuthManager;
import com.bribeza.base.auth.bean.User;
import com.bribeza.base.cache.YoloCache;

import java.net.URLDecoder;

public class SplashActivity extends CommonActivity {

    /**
     * Wait between sign-in or agreement and opening HomeActivity: five seconds.
     */
    private static final long PAGE_SWITCH_DELAY_IN_MILLIS = 5_000;
    private TextSwitcher mTvSwLoadingInfo;
    /**
     * Index into mSplashLoadingInfo, advanced by switchServerInfo; once it reaches the array
     * length the message cycle stops.
     */
    private int mTvLoadingIndex = 0;
    private String[] mSplashLoadingInfo = null;
    private AuthFragmentViewModel mAuthFragmentViewModel;
    private LoadingDialogFragment mLoadingDialogFragment;
    /**
     * Kept so that onSignIn shows the agreement dialog at most once per activity instance.
     */
    public DialogFragment mUserAgreementFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
                // The fullscreen flag is set before setContentView so the layout is shown without
                // the status bar.
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);

        // initUI and initViewModel must run before handleIntent, because updateTvInfo needs the
        // switcher and messages and visitorAutoLogin needs mAuthFragmentViewModel.
        initUI();
        initViewModel();
        handleIntent();

        ReportInitializer.init(getApplicationContext());
        ShelfTriggerDisplayed.Initializer.init(this);
    }

    private void handleIntent() {
        // Call and view intents are handled before the relaunch check, so a dial start is never
        // just closed.
        if (getIntent() != null && Intent.ACTION_CALL.equals(getIntent().getAction())) {
            switchPageWithInterceptSystemCall();
        } else if (getIntent() != null && Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            switchPageFromDialSystemContactWithTouchCallAccount();
        } else if (getIntent() != null && (getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        } else {
            updateTvInfo();

            User user = BaseAuthManager.FocusHyphenDissenting.PriceCoursePremature();
            // A null user, a null uid and an empty uid all count as not signed in.
            if (user == null || user.getUid() == null || user.getUid().isEmpty()) {
                visitorAutoLogin();
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent comes first so that handleIntent and the page switches read the new intent
        // through getIntent.
        setIntent(intent);
        super.onNewIntent(intent);
        handleIntent();
    }

    private void initUI() {
        try {
            mTvSwLoadingInfo = findViewById(R.id.tv_sw_loading_info);
            // The factory must be set before setText, which builds its text views from it.
            mTvSwLoadingInfo.setFactory(new ViewSwitcher.ViewFactory() {
                @Override
                public View makeView() {
                    TextView textV = new TextView(getApplicationContext());
                    textV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
                    textV.setTextColor(getResources().getColor(R.color.white));
                    textV.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);

                    return textV;
                }
            });
        } catch (Throwable throwable) {
            // If setup fails, the error is only printed; later updateTvInfo calls then fail inside
            // their own catch.
            throwable.printStackTrace();
        }

        mSplashLoadingInfo = new String[]{
                getApplicationContext().getString(R.string.splash_loading_msg_1),
                getApplicationContext().getString(R.string.splash_loading_msg_2),
                getApplicationContext().getString(R.string.splash_loading_msg_3),
        };
    }

    private void initViewModel() {
        mAuthFragmentViewModel = new ViewModelProvider(this).get(AuthFragmentViewModel.class);
        // Each change first dismisses any shown dialog, so at most one exists; true shows a new
        // one, while false or null only dismisses.
        mAuthFragmentViewModel.getLoadingStateLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (null != mLoadingDialogFragment) {
                    mLoadingDialogFragment.dismiss();
                    mLoadingDialogFragment = null;
                }
                if (null != aBoolean && aBoolean) {
                    mLoadingDialogFragment = LoadingDialogFragment.showDialog(SplashActivity.this);
                }
            }
        });
    }

    private void updateTvInfo() {
        try {
            // Shows the current message and schedules the next one.
            mTvSwLoadingInfo.setText(mSplashLoadingInfo[mTvLoadingIndex]);
            switchServerInfo();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    private void switchPageFromDialSystemContactWithTouchCallAccount() {
        // Only a null user leads to visitor sign-in here; the uid is not checked.
        if (BaseAuthManager.FocusHyphenDissenting.PriceCoursePremature() == null) {
            visitorAutoLogin();
        } else {
            goToHomeActivityFromDialSystemContactWithTouchCallAccount();
        }
    }

    private void switchPageWithInterceptSystemCall() {
        if (BaseAuthManager.FocusHyphenDissenting.PriceCoursePremature() == null) {
            visitorAutoLogin();
        } else {
            try {
                AppLog.d("intent received", getIntent().getData().toString());
                // The plus sign is encoded before decoding because URLDecoder turns "+" into a
                // space; e.g. "tel:+91-98765%2043210" decodes to "tel:+91-98765 43210", and
                // removing dashes and spaces gives "tel:+919876543210".
                String phoneNumberStr = URLDecoder.decode(getIntent().getData().toString().replace("+", "%2B"), "UTF-8").replaceAll("-", " ").replaceAll(" ", "");
                // drop the "tel:" scheme prefix
                phoneNumberStr = phoneNumberStr.substring(4);
                AppLog.d("intent received", "Received phone number : " + phoneNumberStr);
                PhoneNumberParser.parseAsync(SplashActivity.this, phoneNumberStr, new com.bribeza.base.task.OnTaskCompleteListener<PhoneNumber>() {
                    @Override
                    public void onComplete(@NonNull com.bribeza.base.task.BaseTaskResult<PhoneNumber> result) {
                        // When the parse fails, the splash stays open and nothing is started.
                        if (!result.EtherLegiblePrediction()) {
                            return;
                        }
                        // The contact gets an empty name and the parsed number.
                        ContactData contactData = new ContactData("", result.FocusHyphenDissenting());
                        Callee callee = new Callee();
                        callee.contact = contactData;
                        Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
                        // Action 3000 with the callee extra is the same pair the contact path
                        // sends to HomeActivity.
                        intent.putExtra("key_extra_action", 3000);
                        intent.putExtra("key_extra_callee_dial_from_system_contact", callee);
                        ActivityLauncher.start(SplashActivity.this, intent);
                        finish();
                    }
                });
            } catch (Throwable t) {
                // Any exception, for example from intent data that is null, is printed and the
                // splash stays open.
                t.printStackTrace();
            }
        }
    }

    private void visitorAutoLogin() {
        // The attempt is reported as 10, and the result as 20 or 21 depending on
        // result.EtherLegiblePrediction().
        ReportLogger.logAuthAction(10, getApplicationContext());
        // The callback only reports the result; it does not navigate.
        mAuthFragmentViewModel.visitorSignIn(result -> {
            int errorCode = result.PriceCoursePremature();
            String message = result.IoAcceptSimplified();
            Context context = getApplicationContext();
            if (result.EtherLegiblePrediction()) {
                ReportLogger.logAuth(20, errorCode, message, context);
            } else {
                ReportLogger.logAuth(21, errorCode, message, context);
            }
        });
    }

    /**
     * Called from the delayed posts in onSignIn.
     */
    private void goToHomeActivity() {
        // A splash that has already handed over (a dial start or a relaunch) starts nothing more.
        if (isFinishing()) {
            return;
        }
        // The launch intent is reused and retargeted to HomeActivity, so its action, data and
        // extras carry over.
        Intent intent = getIntent();
        if (intent == null) {
            intent = new Intent(this, HomeActivity.class);
        } else {
            intent.setClass(getApplicationContext(), HomeActivity.class);
        }
        ActivityLauncher.start(this, intent);
        finish();
    }

    private void goToHomeActivityFromDialSystemContactWithTouchCallAccount() {
        Intent intent = getIntent();
        if (intent == null) {
            intent = new Intent(this, HomeActivity.class);
        } else {
            intent.setClass(getApplicationContext(), HomeActivity.class);
        }
        // An effectively final copy lets the anonymous callback use the retargeted intent.
        Intent finalIntent = intent;
        ContactPicker.readAltContact(this, intent, new ContactPicker.ContactCallback() {
            @Override
            public void onContactLoaded(@NonNull ContactData contactData) {
                // With no contact, the splash stays open and nothing is started.
                if (contactData == null) {
                    return;
                }
                Callee callee = new Callee();
                callee.contact = contactData;
                finalIntent.putExtra("key_extra_action", 3000);
                finalIntent.putExtra("key_extra_callee_dial_from_system_contact", callee);
                ActivityLauncher.start(SplashActivity.this, finalIntent);
                finish();
            }
        });
    }

    private void switchServerInfo() {
        // Steps through the messages every 1500 ms by calling updateTvInfo again: index 1 at 1.5
        // s, index 2 at 3 s, and at 4.5 s index 3 reaches the length of 3, so the cycle ends.
        MainHandler.get().postDelayed(() -> {
            mTvLoadingIndex++;
            if (mTvLoadingIndex >= mSplashLoadingInfo.length) {
                return;
            }
            updateTvInfo();
        }, 1500L);
    }

    @Override
    protected void onSignIn() {
        // The flag is written by UserAgreementFragment when its agree button is clicked.
        boolean isAgreed = YoloCache.getBoolean("sp_key_base_user_did_agree_user_agreement", false);
        if (!isAgreed) {
            // Prevents a second dialog when onSignIn runs again while the first one exists.
            if (mUserAgreementFragment == null) {
                mUserAgreementFragment = UserAgreementFragment.show(getSupportFragmentManager(), new UserAgreementFragment.AgreeListener() {
                    @Override
                    public void onAgree() {
                        // Home opens five seconds after the agreement is accepted.
                        MainHandler.get().postDelayed(() -> goToHomeActivity(), PAGE_SWITCH_DELAY_IN_MILLIS);
                    }
                });
            }
        } else {
            MainHandler.get().postDelayed(() -> goToHomeActivity(), PAGE_SWITCH_DELAY_IN_MILLIS);
        }
    }

    @Override
    protected void onSignOut() {

    }
}
