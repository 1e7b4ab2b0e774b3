/*
 * Base activity that wraps each subclass screen in a drawer layout with a toolbar, a slide-out
 * menu and a bottom banner for the SIP registration state. onCreate installs the shell layout with
 * the parent setContentView and binds its views. It then sets up the toolbar, the drawer and the
 * status observer, in that order. The overridden setContentView later inflates a subclass layout
 * into the content wrapper instead of replacing the shell. findViewById searches the window's view
 * tree, except for two container ids, and back presses close the drawer before anything else.
 */
package com.global.indiatalk.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DimenRes;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.global.indiatalk.R;
import com.global.indiatalk.base.base.CreditBaseDialogFragment;
import com.global.indiatalk.base.util.UiUtils;
import com.global.indiatalk.base.util.ActivityLauncher;
import com.global.indiatalk.common.ui.CommonActivity;
import com.global.indiatalk.core.utils.SipRegistrationManager;
import com.global.indiatalk.ui.toolbar.DrawerFragment;
import com.pnikosis.materialishprogress.ProgressWheel;

@SuppressLint("Registered")
public abstract class SlideToolbarCommonActivity extends CommonActivity {

    private View mContentView = null;

    private Toolbar mToolbar = null;
    private ViewGroup mSlideMenuContentWrapperView = null;
    private DrawerLayout mDrawerLayout = null;
    private LinearLayout mLlTbMainLayout = null;
    private ViewGroup mRlTbRightLayout = null;
    private RelativeLayout mRlPromptLayout = null;
    private TextView mPromptTextView = null;
    private ImageView mReconnectImageView = null;
    private CreditBaseDialogFragment mBackHandedFragment;
    private View mImgNavIcon;
    private View mNumberExpireRemindTips;

    private LiveData<Integer> mSipNetworkChangeLiveData = null;
    private ProgressWheel mConnectingProgressBar = null;

    /**
     * Opens the system Wi-Fi settings, and any exception from the launch is printed and swallowed
     * so a failed launch does not end the activity.
     */
    private void gotoWIFI() {
        try {
            Intent i = new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS);

            ActivityLauncher.startFromActivity(this, i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Observes the shared registration status with this activity as lifecycle owner, so updates
     * arrive only while it is started and stop after it is destroyed. Status 1, null and any
     * unlisted value hide the banner, and 2 shows a connecting message with a spinning wheel. 3001
     * shows a disconnected message with a reconnect icon and makes the banner open Wi-Fi settings.
     */
    private void initBottomPrompt() {
        mSipNetworkChangeLiveData = SipRegistrationManager.registrationStatus;
        mSipNetworkChangeLiveData.observe(this, new Observer<Integer>() {

            @Override
            public void onChanged(Integer status) {
                if (status == null) {
                    mRlPromptLayout.setVisibility(View.GONE);
                    return;
                }
                switch (status) {
                    case 1: {
                        mRlPromptLayout.setVisibility(View.GONE);
                        return;
                    }
                    case 2: {
                        // 处理连接时的UI
                        mPromptTextView.setText(getString(R.string.toolbar_bottom_prompt_connecting));
                        mRlPromptLayout.setVisibility(View.VISIBLE);
                        // Swaps the icon for the spinner only while the icon is showing, so
                        // repeated status 2 updates do not restart the wheel.
                        if (mReconnectImageView.getVisibility() == View.VISIBLE) {
                            mReconnectImageView.setVisibility(View.GONE);
                            mConnectingProgressBar.setVisibility(View.VISIBLE);
                            mConnectingProgressBar.spin();
                        }
                        // Turning clicks off keeps a listener set by an earlier 3001 state from
                        // firing while connecting.
                        mRlPromptLayout.setClickable(false);
                        return;
                    }
                    case 3001: {
                        // 处理网络断开时的UI
                        mPromptTextView.setText(getString(R.string.toolbar_bottom_prompt_network_disconnected));
                        mRlPromptLayout.setVisibility(View.VISIBLE);
                        // The reverse swap, guarded the same way so the wheel is stopped only once
                        // per change.
                        if (mReconnectImageView.getVisibility() == View.GONE) {
                            mReconnectImageView.setVisibility(View.VISIBLE);
                            mConnectingProgressBar.stopSpinning();
                            mConnectingProgressBar.setVisibility(View.GONE);
                        }
                        mRlPromptLayout.setClickable(true);
                        mRlPromptLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                gotoWIFI();
                            }
                        });

                        return;
                    }
                    default: {
                        mRlPromptLayout.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Needs initToolbar to run first, because getSupportActionBar() is only set after
     * setSupportActionBar and the toggle is tied to mToolbar. The toggle keeps the drawer
     * indicator in step with the drawer. The toolbar's own home button is turned off, and the
     * separate nav icon opens the drawer from the start edge instead.
     */
    private void initSlideMenu() {
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, mDrawerLayout, mToolbar, R.string.app_name_str, R.string.app_name_str);
        toggle.setDrawerIndicatorEnabled(true);
        toggle.setHomeAsUpIndicator(0);
        mDrawerLayout.addDrawerListener(toggle);
        mDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });

        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        mImgNavIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawerLayout.openDrawer(Gravity.START);
            }
        });

        // A recreated activity keeps the drawer fragment restored with it. Otherwise commitNow
        // adds one synchronously. It throws if state is already saved, and that is printed and
        // ignored, leaving the drawer empty. The fragment manager resolves
        // ll_drawer through findViewById, which is why that id is routed to the Activity lookup.
        if (getSupportFragmentManager().findFragmentById(R.id.ll_drawer) != null) {
            return;
        }
        FragmentTransaction tran = getSupportFragmentManager().beginTransaction();
        tran.add(R.id.ll_drawer, new DrawerFragment());
        try {
            tran.commitNow();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Installs mToolbar as the support action bar, which initSlideMenu depends on, and gives it
     * the default height through initToolbarHeight(0).
     */
    private void initToolbar() {
        UiUtils.setLightStatusBar(getWindow(), true);
        UiUtils.setTopInsetIgnored(getWindow(), false);
        mToolbar.setTitle(R.string.app_name_str);
        setSupportActionBar(mToolbar);
        initToolbarHeight(0);
    }

    /**
     * Binds the shell's views with the parent findViewById. The init methods and the toolbar
     * setters below assume these fields are set.
     */
    private void initUI() {
        mSlideMenuContentWrapperView = (ViewGroup) super.findViewById(R.id.content_wrapper_view);
        mLlTbMainLayout = (LinearLayout) super.findViewById(R.id.tb_ll_main_layout);
        mRlTbRightLayout = (ViewGroup) super.findViewById(R.id.tb_rl_right_layout);
        mDrawerLayout = (DrawerLayout) super.findViewById(R.id.drawer_layout);
        mToolbar = (Toolbar) super.findViewById(R.id.toolbar_view);

        mImgNavIcon = super.findViewById(R.id.img_nav_icon);
        mRlPromptLayout = (RelativeLayout) super.findViewById(R.id.prompt_slide_menu_linearLayout);
        mPromptTextView = (TextView) super.findViewById(R.id.prompt_slide_menu_textView);
        mReconnectImageView = (ImageView) super.findViewById(R.id.goto_reconnect_slide_menu_imageView);
        mConnectingProgressBar = (ProgressWheel) super.findViewById(R.id.connecting_slide_menu_progressBar);

        mNumberExpireRemindTips = super.findViewById(R.id.number_expire_remind_layout);


    }

    /**
     * The null check turns this method and the two lock methods below into no-ops if they are
     * called before onCreate has bound the drawer.
     */
    public void closeDrawer() {
        if (mDrawerLayout == null) {
            return;
        }
        mDrawerLayout.closeDrawers();
    }

    /**
     * Locks the drawer shut so edge swipes cannot open it.
     */
    public void disableSlideDrawer() {
        if (mDrawerLayout == null) {
            return;
        }
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    public void enableSlideDrawer() {
        if (mDrawerLayout == null) {
            return;
        }
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    /**
     * 修改原系统 Activity findViewById() 方法入口，免除由于 setContentView() 到底是代理到 PhoneWindow 上还是由 Activity 本身处理的纠结不确定问题。
     *
     * @param id id
     * @return T T
     */
    @Override
    public <T extends View> T findViewById(@IdRes int id) {
        // The two container ids go to the inherited lookup, and every other id searches the
        // window's whole view tree, shell and subclass layout alike.
        if (isSpecialContainerId(id)) {
            return super.findViewById(id);
        } else {
            return getWindow().findViewById(id);
        }
    }

    /**
     * 0 selects the theme's actionBarSize attribute, and any other value is read as a dimension
     * resource, for example a subclass passing its own dimen for a taller toolbar.
     */
    public void initToolbarHeight(@DimenRes int id) {
        if (id == 0) {
            UiUtils.setViewHeightNoTopPadding(mToolbar,
                    UiUtils.getDimensionPixelOffsetFromAttr(this, R.attr.actionBarSize));
        } else {
            UiUtils.setViewHeightNoTopPadding(mToolbar, getResources().getDimensionPixelOffset(id));
        }
    }


    /**
     * Order of precedence: an open start drawer only closes. Otherwise the fragment in
     * mBackHandedFragment, when present, may consume the press by returning true, and only then
     * does the default back run.
     */
    @Override
    public void onBackPressed() {
        if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
            mDrawerLayout.closeDrawers();
            return;
        }
        if (mBackHandedFragment != null && mBackHandedFragment.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Uses the parent setContentView to install the shell, since the override below would inflate
     * into a wrapper not yet bound. initUI must run first, and initToolbar must come before
     * initSlideMenu.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_slide_menu);
        initUI();
        initToolbar();
        initSlideMenu();
        initBottomPrompt();
        super.setTouchListener(getWindow().getDecorView());
    }

    /**
     * Subclasses must call this after super.onCreate, once the wrapper is bound. Each call appends
     * to the wrapper, so two calls stack both layouts. mContentView receives the wrapper itself,
     * because inflate returns the root when attaching.
     */
    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        mContentView = LayoutInflater.from(this).inflate(layoutResID, mSlideMenuContentWrapperView, true);
    }

    /**
     * Clears the container first so it holds only the given view, and makes it visible.
     */
    public void setToolbarMainView(View view) {
        mLlTbMainLayout.setVisibility(View.VISIBLE);
        mLlTbMainLayout.removeAllViews();
        mLlTbMainLayout.addView(view);
    }

    public void setToolbarRightView(View view) {
        mRlTbRightLayout.setVisibility(View.VISIBLE);
        mRlTbRightLayout.removeAllViews();
        mRlTbRightLayout.addView(view);
    }

    /**
     * Ids that must resolve through the inherited lookup rather than the window.
     */
    private boolean isSpecialContainerId(@IdRes int id) {
        return id == R.id.special_fragment_container
                || id == R.id.ll_drawer;
    }

    public Toolbar getToolbar() {
        return mToolbar;
    }

    public void setToolbarTitle(CharSequence title) {
        mToolbar.setTitle(title);
    }
}
