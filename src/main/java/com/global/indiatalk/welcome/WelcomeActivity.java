/*
 * Runs the first-launch welcome screen. It shows a three-page pager of WelcomeFragment slides with
 * a dot indicator, plus Google, Facebook and visitor sign-in buttons that all depend on an
 * agreement checkbox. onCreate sets up the views, the view model, the pages, the click handlers,
 * the Facebook callback and the pager in a fixed order, then marks the first boot as done. Google
 * and Facebook results come back through onActivityResult and hand their tokens to
 * AuthFragmentViewModel, whose loading state shows or hides a loading dialog. onSignIn opens
 * HomeActivity and closes this screen.
 */
package com.global.indiatalk.welcome;

import CalleLor.GoogleSignInHelper;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SizeUtils;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.global.indiatalk.R;
import com.global.indiatalk.auth.viewmodel.AuthFragmentViewModel;
import com.global.indiatalk.base.util.ActivityLauncher;
import com.global.indiatalk.common.report.biz.ReportLogger;
import com.global.indiatalk.common.report.biz.WelcomeReport;
import com.global.indiatalk.common.ui.CommonActivity;
import com.global.indiatalk.common.ui.widget.ToastHelper;
import com.global.indiatalk.common.ui.widget.LoadingDialogFragment;
import com.global.indiatalk.home.HomeActivity;
import com.global.indiatalk.supplement.AboutActivity;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.bribeza.base.cache.YoloCache;

import java.util.ArrayList;
import java.util.List;

/**
 * 启动欢迎页--google登录--facebook登录--游客登录--授权事件
 */
public class WelcomeActivity extends CommonActivity implements ViewPager.OnPageChangeListener {
    /**
     * Preference key that onCreate writes as false through YoloCache, so once this screen has been
     * shown the stored flag reads false.
     */
    public static final String SP_IS_FIRST_BOOT = "sp_key_common_is_first_boot";
    private CheckBox mAgree;
    private TextView mAgreement;
    private TextView mHint;
    private ViewPager mViewPager;
    private View mGoogleLogin;
    private View mFacebookLogin;
    private TextView mVisitorLogin;
    /**
     * Permission list handed to the Facebook login manager when the Facebook button is clicked.
     */
    private List<String> mFacebookPermissions = new ArrayList<>();
    //记录当前页面
    private int mCurrentPagePosition = 0;
    //页面已切换，滚动停止后再定位到当前页
    private boolean mIsChanged = false;
    /**
     * The three welcome pages built in initList and copied into MyAdapter; each index matches its
     * pager position.
     */
    private List<Fragment> list = new ArrayList<>();
    /**
     * title_1 holds the page titles and title_2 the page body texts, indexed 0 to 2; onCreate
     * fills both before initList reads them.
     */
    private String[] title_1;
    private String[] title_2;
    private LinearLayout mLinearLayout;//小圆点的导航栏
    private AuthFragmentViewModel mAuthFragmentViewModel;
    private LoadingDialogFragment mLoadingDialogFragment;
    private CallbackManager mCallbackManager;
    /**
     * Set by a successful Facebook login; while it holds an unexpired token, Facebook clicks start
     * no new login.
     */
    private AccessToken accessToken;
    /**
     * Index of the dot that is currently enabled, so onPageSelected can turn it off before
     * enabling the new one; it starts at 0 to match dot 0, which onCreate enables.
     */
    private int mPreviousPagePosition = 0;//上一页

    /**
     * google登录回调返回数据
     *
     * @param completeTask
     */
    private void handleSignInResult(Task<GoogleSignInAccount> completeTask) {
        try {
            // getResult throws ApiException when sign-in failed, so the token path below runs only
            // for a signed-in account.
            GoogleSignInAccount account = completeTask.getResult(ApiException.class);
            String token = account.getIdToken();
            // The view model is created here if it does not exist yet; if creation fails, the
            // error is only printed and the token is not used.
            if (mAuthFragmentViewModel == null) {
                try {
                    initViewModel();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (mAuthFragmentViewModel != null) {
                mAuthFragmentViewModel.signInWithGoogle(token);
            }

        } catch (ApiException e) {
            // A user cancel is silent; any other status code is reported and shown as a generic
            // error toast, and any exception thrown while reporting is swallowed.
            if (e.getStatusCode() != GoogleSignInStatusCodes.SIGN_IN_CANCELLED) {
                try {
                    WelcomeReport.reportGoogleSignError(getApplicationContext(), String.valueOf(e.getStatusCode()));
                    ToastHelper.showShortToast(getApplicationContext(), false, getString(R.string.unknown_error));
                } catch (Throwable throwable) {
                }
            }
        }
    }

    /**
     * All three buttons use the same check: with the agreement box unchecked they only show the
     * hint and return; when it is checked they hide the hint, report the page the user was on and
     * start their own sign-in.
     */
    private void initEvent() {
        mGoogleLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mAgree.isChecked()) {
                    mHint.setVisibility(View.VISIBLE);
                    return;
                } else {
                    mHint.setVisibility(View.INVISIBLE);
                    // Pages are 0-based, so the first page is reported as 1.
                    WelcomeReport.reportWelcomeNum(getApplicationContext(), mCurrentPagePosition + 1);
                    WelcomeReport.reportGoogleSign(getApplicationContext());
                    GoogleSignInHelper.signInFromActivity(WelcomeActivity.this);
                }
            }
        });
        mFacebookLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mAgree.isChecked()) {
                    mHint.setVisibility(View.VISIBLE);
                    return;
                } else {
                    mHint.setVisibility(View.INVISIBLE);
                    mFacebookPermissions.add("public_profile");
                    // A login starts only when there is no token or the token has expired;
                    // otherwise the click only hides the hint.
                    if (accessToken == null || accessToken.isExpired()) {
                        WelcomeReport.reportFbSign(getApplicationContext());
                        WelcomeReport.reportWelcomeNum(getApplicationContext(), mCurrentPagePosition + 1);
                        ReportLogger.logAuthAction(40, getApplicationContext());
                        LoginManager.getInstance().logInWithReadPermissions(WelcomeActivity.this, mFacebookPermissions);
                    }
                }
            }
        });
        mVisitorLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mAgree.isChecked()) {
                    mHint.setVisibility(View.VISIBLE);
                    return;
                } else {
                    mHint.setVisibility(View.INVISIBLE);
                    WelcomeReport.reportVisitorNew(getApplicationContext());
                    WelcomeReport.reportWelcomeNum(getApplicationContext(), mCurrentPagePosition + 1);
                    ReportLogger.logAuthAction(10, getApplicationContext());
                    // Visitor sign-in is handed entirely to the view model, with the application
                    // context.
                    mAuthFragmentViewModel.visitorSignInForWel(getApplicationContext());
                }
            }
        });
    }

    /**
     * 初始化facebook 回调
     */
    private void initFacebook() {
        // onActivityResult forwards non-Google results to this manager, and that forwarding is
        // what invokes the callbacks below.
        mCallbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(mCallbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        WelcomeReport.reportFbSignSecond(getApplicationContext());
                        // The token is kept, which also stops later clicks from starting a new
                        // login, and its string is passed to the view model.
                        accessToken = loginResult.getAccessToken();
                        mAuthFragmentViewModel.signInWithFacebook(accessToken.getToken());
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onError(FacebookException exception) {
                        WelcomeReport.reportFbSignError(getApplicationContext(), exception.toString());
                        // The error is reported with the exception text and shown to the user with
                        // that same text.
                        ToastHelper.showShortToast(getApplicationContext(), false, "error" + exception.toString());
                    }
                }
        );
    }

    /**
     * 初始化Fragment和小圆点
     */
    private void initList() {
        // Fixed at three; it must not exceed the length of title_1, title_2 or WelcomeFragment's
        // image array, which all hold three entries.
        int length = 3;
        for (int i = 0; i < length; i++) {
            Fragment fragment = new WelcomeFragment();
            Bundle bundle = new Bundle();
            bundle.putString("title_1", title_1[i]);
            bundle.putString("title_2", title_2[i]);
            // WelcomeFragment uses this index to pick its image.
            bundle.putInt("position", i);
            fragment.setArguments(bundle);
            list.add(fragment);
            //小圆点
            View mView = new View(this);
            mView.setBackgroundResource(R.drawable.bg_indicator);
            // Each dot starts disabled; the enabled flag marks the current page's dot, set for dot
            // 0 in onCreate and moved in onPageSelected.
            mView.setEnabled(false);
            LinearLayout.LayoutParams lp =
                    new LinearLayout.LayoutParams(SizeUtils.dp2px(8.5f), SizeUtils.dp2px(8.5f));
            // Only the dots after the first get a left gap, so the row starts flush.
            if (i != 0) {
                lp.leftMargin = SizeUtils.dp2px(18.0f);
                lp.setMarginStart(50);
            }
            mLinearLayout.addView(mView, lp);
        }
    }

    private void initView() {
        mAgree = findViewById(R.id.agree);
        mAgreement = findViewById(R.id.agreement);
        mHint = findViewById(R.id.hint);
        mViewPager = findViewById(R.id.main_viewpager);
        mLinearLayout = findViewById(R.id.viewpager_indicator);
        mAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AboutActivity.openPrivacyPolicy(WelcomeActivity.this);
            }
        });
        mGoogleLogin = findViewById(R.id.google_login);
        mFacebookLogin = findViewById(R.id.facebook_login);
        mVisitorLogin = findViewById(R.id.visitor_login);
    }

    private void initViewModel() {
        // The view model is scoped to this activity, and its loading state is observed for the
        // activity's lifecycle.
        mAuthFragmentViewModel = new ViewModelProvider(this).get(AuthFragmentViewModel.class);
        mAuthFragmentViewModel.getLoadingStateLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                //登录结束就取消显示dialog
                if (mLoadingDialogFragment != null) {
                    mLoadingDialogFragment.dismiss();
                    mLoadingDialogFragment = null;
                }

                // Null and false leave no dialog. True opens a new one only after the old one was
                // closed above, so at most one exists at a time.
                if (aBoolean != null && aBoolean) {
                    mLoadingDialogFragment = LoadingDialogFragment.showDialog(WelcomeActivity.this);
                }
            }
        });
    }

    /**
     * 设置ViewPager适配器
     */
    private void setVp() {
        // The adapter keeps its own copy of list.
        MyAdapter adapter = new MyAdapter(getSupportFragmentManager(), list);
        mViewPager.setAdapter(adapter);
        // With three pages, a limit of 3 keeps every page alive, so none is destroyed and rebuilt
        // while swiping.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.addOnPageChangeListener(WelcomeActivity.this);
        mViewPager.setPageTransformer(false, new CrossfadePageTransformer());
        mViewPager.setCurrentItem(0, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results carrying the helper's Google request code go to handleSignInResult; every other
        // result goes to the Facebook callback manager.
        if (requestCode == GoogleSignInHelper.signInRequestCode) {
            WelcomeReport.reportGoogleSignSecond(getApplicationContext());
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        } else {
            // The manager is still null if initFacebook threw in onCreate; creating one here keeps
            // the forwarding call from throwing.
            if (mCallbackManager == null)
                mCallbackManager = CallbackManager.Factory.create();
            mCallbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        com.global.indiatalk.base.util.UiUtils.setLightStatusBar(getWindow(), true);
        title_1 = new String[]{
                getResources().getString(R.string.welcome_fragment_title_1),
                getResources().getString(R.string.welcome_fragment_title_2),
                getResources().getString(R.string.welcome_fragment_title_3)
        };
        title_2 = new String[]{
                getResources().getString(R.string.welcome_fragment_content_1),
                getResources().getString(R.string.welcome_fragment_content_2),
                getResources().getString(R.string.welcome_fragment_content_3)
        };
        // The order matters: initView finds the views the later steps use, initList needs the
        // title arrays and the indicator, and setVp needs the filled page list.
        initView();
        initViewModel();
        initList();
        initEvent();
        // A failure in Facebook setup is only printed, so the rest of the screen still comes up.
        try {
            initFacebook();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        setVp();
        // Enables the first dot to match page 0 and the starting value of mPreviousPagePosition.
        mLinearLayout.getChildAt(0).setEnabled(true);
        YoloCache.put(SP_IS_FIRST_BOOT, false);
        WelcomeReport.reportWelcomeShow(getApplicationContext());
    }

    /**
     * viewpager设置监听器
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            if (mIsChanged) {
                mIsChanged = false;
                // Once scrolling stops after a page change, the pager snaps to the selected page
                // without animation.
                mViewPager.setCurrentItem(mCurrentPagePosition, false);
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Setting this arms the snap in onPageScrollStateChanged. For example, moving from page 0
        // to page 2 disables dot 0, enables dot 2 and stores 2 as the previous index.
        mIsChanged = true;
        mCurrentPagePosition = position;
        //选择状态
        mLinearLayout.getChildAt(mPreviousPagePosition).setEnabled(false);
        //设置该页面小圆点导航被选中
        mLinearLayout.getChildAt(mCurrentPagePosition).setEnabled(true);
        //把当前小圆点页面索引赋值给上一个索引值
        mPreviousPagePosition = mCurrentPagePosition;

    }

    @Override
    protected void onSignIn() {
        // Opens the home screen with key_extra_action set to 1003, then finishes, so Back does not
        // return to the welcome screen.
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("key_extra_action", 1003);
        ActivityLauncher.startFromActivity(this, intent);
        finish();
    }

    @Override
    protected void onSignOut() {

    }

    /**
     * Viewpager适配器
     */
    public class MyAdapter extends FragmentStatePagerAdapter {
        /**
         * A private copy, so later changes to the activity's list do not change the adapter's
         * count.
         */
        private List<Fragment> mData = new ArrayList<>();

        public MyAdapter(FragmentManager fm, List<Fragment> list) {
            super(fm);
            mData.clear();
            mData.addAll(list);
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mData.get(position);
        }
    }

    /**
     * Cancels the pager's slide for pages within one page width of the center and fades them
     * instead.
     */
    public class CrossfadePageTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(@NonNull View view, float position) {

            int pageWidth = view.getWidth();

            View backgroundView = view.findViewById(R.id.welcome_fragment);

            // For any position between -1 and 1, shifting by -position widths undoes the pager's
            // own offset, so the page stays in place; at 0.25 on a 1080px page the shift is
            // -270px.
            if (0 <= position && position < 1) {
                view.setTranslationX(pageWidth * -position);
            }

            if (-1 < position && position < 0) {
                view.setTranslationX(pageWidth * -position);
            }

            // Pages at or beyond one width away and the centered page are left unchanged.
            if (position <= -1 || position >= 1) {
//空白处理
            } else if (position == 0) {

            } else {
                // Alpha follows the distance from the center, so a position of 0.25 or -0.25 gives
                // 0.75.
                if (backgroundView != null) {
                    // 当前Fragment消失渐变
                    backgroundView.setAlpha(1 - Math.abs(position));
                }
            }
        }
    }
}
