/*
 * Hosts the main screen: a three-tab bottom bar over one container whose fragments are hidden and
 * shown rather than replaced. onCreate builds the UI and restores the shown fragment from saved
 * state, then handleIntent dispatches on the integer key_extra_action extra to switch fragments,
 * open dialogs, report push taps or start other screens; onNewIntent repeats that dispatch.
 * mCurrentFragment is the state every switch reads and replaces, saved by tag so a recreated
 * activity comes back on the same fragment. LiveData observers and onResume keep the credit tab's
 * dot in step with the video-ready flag.
 */
package com.global.indiatalk.home;

import android.app.backup.BackupManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.global.indiatalk.IndiaTalkApplication;
import com.global.indiatalk.R;
import com.global.indiatalk.base.base.BaseFragment;
import com.global.indiatalk.base.util.AppLog;
import com.global.indiatalk.call.CallFragment;
import com.global.indiatalk.common.report.biz.HomeReport;
import com.global.indiatalk.common.report.biz.RemotePushReporter;
import com.global.indiatalk.common.report.biz.UacReporter;
import com.global.indiatalk.common.util.OpenCountUtils;
import com.global.indiatalk.contact.fragment.ContactFragment;
import com.global.indiatalk.core.service.manager.KeepAliveManager;
import com.global.indiatalk.credit.CreditFragment;
import com.global.indiatalk.credit.mvvm.CreditStatusViewModel;
import com.global.indiatalk.game.SpinFragment;
import com.global.indiatalk.ui.SlideToolbarCommonActivity;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.ShapeBadgeItem;
import com.global.indiatalk.ui.toolbar.CreditToolbarHelper;
import com.bribeza.base.cache.YoloCache;

/**
 * 首页
 */
public class HomeActivity extends SlideToolbarCommonActivity {
    private static final String TAG = "HomeActivity";
    private static final String STATE_CURRENT_FRAGMENT_TAG = "state_current_fragment_tag";

    private boolean mDidConnectAction = false;

    private BottomNavigationBar mBottomNavigationBar;
    private ShapeBadgeItem mShapeBadgeItem;

    /**
     * Set to the call fragment during setup, before anything can read it; each successful switch
     * hides it and then replaces it, and onSaveInstanceState saves its tag.
     */
    private volatile Fragment mCurrentFragment;

    private CreditToolbarHelper mToolbarAdapter;
    private boolean isFirstOpenDiscountPop = true;

    /**
     * Reads the action code from the current intent, with -1 when it is absent, and acts on it. It
     * runs from onCreate after the UI is built and again from onNewIntent, so every branch can
     * rely on the bottom bar and fragments existing.
     */
    private void handleIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        int keyExtraAction = intent.getIntExtra("key_extra_action", -1);
        switch (keyExtraAction) {
            case 1003:
                CalleLor.AuthNavigator.showSuccessIfEligible(getSupportFragmentManager());
                break;
            // 1004 and 2008 are accepted and do nothing, which also skips the default branch's
            // checks.
            case 1004:
                break;
            case 1007:
                // The spin page is no tab: it is added on its first use, under its class name.
                Fragment spinFragment = getSupportFragmentManager().findFragmentByTag(SpinFragment.class.getSimpleName());
                // Switching here selects no bottom tab, so the bar keeps highlighting the tab that
                // was active before.
                switchFragment(mCurrentFragment, spinFragment != null ? spinFragment : new SpinFragment());
                break;
            case 3000:
                HomeHelper.dialFromSystemContact(this);
                break;
            case 2001:
                RemotePushReporter.reportPushAction(getApplicationContext(), 1, 2001);
                HomeHelper.showInviteSuccessDialog(this);
                break;
            // 2002 and 2003 share this branch and both are reported as 2002.
            case 2002:
            case 2003:
                RemotePushReporter.reportPushAction(getApplicationContext(), 1, 2002);
                HomeHelper.showActivityNotifyDialog(this);
                break;
            case 2005:
                switchFragment(CallFragment.class.getSimpleName());
                closeDrawer();
                break;
            case 1005:
                switchFragment(CreditFragment.class.getSimpleName());
                break;
            case 1009:
                // This only closes the drawer; no fragment is switched.
                notifyToShowCreditPurchaseLayout();
                break;
            case 2007:
                RemotePushReporter.reportPushAction(getApplicationContext(), 1, 2007);
                notifyToShowCreditLayout();
                break;
            case 1999:
                RemotePushReporter.reportPushAction(getApplicationContext(), 1, 1999);
                switchFragment(CreditFragment.class.getSimpleName());
                break;
            case 2008:
                break;
            case 3006:
                switchFragment(CallFragment.class.getSimpleName());
                break;
            // 1001 and 2004 open the credit tab like 2007 but report no push action.
            case 1001:
            case 2004:
                notifyToShowCreditLayout();
                break;
            // A tapped second-number message notification: my number is the receiver of an
            // incoming message (direction 0) and the sender of an outgoing one.
            case 2102: {
                // A missing direction extra counts as 0, so it takes the to number.
                String myNumber = intent.getIntExtra("key_fcm_msg_direction", 0) == 0
                        ? intent.getStringExtra("key_fcm_msg_to") : intent.getStringExtra("key_fcm_msg_from");
                Intent messageIntent = new Intent(this, com.global.indiatalk.message.MessageActivity.class);
                messageIntent.putExtra(com.global.indiatalk.message.MessageActivity.EXTRA_KEY_SEC_NUMBER_DO, myNumber);
                com.global.indiatalk.base.util.ActivityLauncher.start(this, messageIntent);
            }
            break;
            // Any other code, including -1 for a plain launch, runs the install reward check and
            // may show the stars dialog.
            default: {
                new com.global.indiatalk.invite.InstallRewardChecker().checkInstallReward(this);
                HomeHelper.showStarsDialogIfNeeded(getSupportFragmentManager());
            }
            break;
        }
    }

    private void initNavigationBarAndFragments(Bundle savedInstanceState) {
        // Each tab fragment is first looked up by its class-name tag, so after recreation the
        // manager's restored instance is reused instead of a second copy being made.
        final Fragment callFragment = findAddedFragment(CallFragment.class.getSimpleName(), new CallFragment());
        final Fragment contactFragment = findAddedFragment(ContactFragment.class.getSimpleName(), new ContactFragment());
        final Fragment creditFragment = findAddedFragment(CreditFragment.class.getSimpleName(), new CreditFragment());

        // The badge is an 8 by 8 dp dot in tips_red, attached below to the credit item and shown
        // or hidden by updateRedStatus.
        mShapeBadgeItem = new ShapeBadgeItem();
        mShapeBadgeItem.setShape(0);
        mShapeBadgeItem.setShapeColor(getResources().getColor(R.color.tips_red));
        mShapeBadgeItem.setSizeInDp(getApplicationContext(), 8, 8);

        mBottomNavigationBar = findViewById(R.id.home_bottom_navigation_bar);
        mBottomNavigationBar.setMode(1)
                .setBackgroundStyle(2)
                .setBarBackgroundColor(R.color.colorPrimary)
                .setActiveColor(R.color.white)
                .setInActiveColor(R.color.color_D2D2D2)
                .setAnimationDuration(250);

        // The order of addItem calls fixes the positions the listener switches on: 0 call, 1
        // contacts, 2 credit.
        mBottomNavigationBar
                .addItem(new com.ashokvarma.bottomnavigation.BottomNavigationItem(R.mipmap.india_ic_tab_dial_select, R.string.bottom_navigation_call)
                        .setInactiveIconResource(R.mipmap.india_ic_tab_dial))
                .addItem(new com.ashokvarma.bottomnavigation.BottomNavigationItem(R.mipmap.india_ic_tab_contacts_select, R.string.bottom_navigation_contact)
                        .setInactiveIconResource(R.mipmap.india_ic_tab_contacts))
                .setInActiveColor(R.color.textPrimary)
                .addItem(new com.ashokvarma.bottomnavigation.BottomNavigationItem(R.mipmap.india_ic_tab_credits_select, R.string.bottom_navigation_credit)
                        .setInactiveIconResource(R.mipmap.india_ic_tab_credits)
                        .setBadgeItem(mShapeBadgeItem))
                .initialise();
        mBottomNavigationBar.setTabSelectedListener(new BottomNavigationBar.SimpleOnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                AppLog.i(TAG, position + " item was selected-------------------");

                switch (position) {
                    case 0:
                        switchFragment(mCurrentFragment, callFragment);
                        mToolbarAdapter.setPurchaseHistoryHidden(true);
                        break;
                    case 1:
                        switchFragment(mCurrentFragment, contactFragment);
                        mToolbarAdapter.setPurchaseHistoryHidden(true);
                        break;
                    case 2:
                        switchFragment(mCurrentFragment, creditFragment);
                        mToolbarAdapter.setPurchaseHistoryHidden(true);
                        // A credit tab click stores that the badge was clicked and hides the dot,
                        // but updateRedStatus shows it again on the next resume or status change
                        // if video is ready.
                        YoloCache.put("sp_key_short_home_did_click_credit_badge", Boolean.TRUE);
                        mShapeBadgeItem.hide();
                        break;
                    default:
                        break;
                }
            }
        });

        // On a fresh start only the call fragment is added, with commitNow so it exists before any
        // intent branch switches away; contacts and credit are added by switchFragment when first
        // shown.
        mCurrentFragment = callFragment;
        if (savedInstanceState == null) {
            if (!callFragment.isAdded()) {
                getSupportFragmentManager().beginTransaction().add(R.id.home_content_container,
                        callFragment, CallFragment.class.getSimpleName()).commitNow();
            }
        } else {
            // After recreation the saved tag chooses the current fragment; if it is empty or names
            // no BaseFragment, the call fragment stays current.
            String currentFragmentTag = savedInstanceState.getString(STATE_CURRENT_FRAGMENT_TAG);
            if (!TextUtils.isEmpty(currentFragmentTag)) {
                Fragment fragment = getSupportFragmentManager().findFragmentByTag(currentFragmentTag);
                if (fragment instanceof BaseFragment) {
                    mCurrentFragment = (BaseFragment) fragment;
                }
            }

            // The bar is moved to the tab index HomeHelper gives for the saved tag, so the
            // highlight follows the restored fragment.
            mBottomNavigationBar.selectTab(HomeHelper.getFragmentIndex(currentFragmentTag));
        }
    }

    private void initObserver() {
        // All four status streams, play, clean, feed and video, lead to the same badge refresh,
        // which ignores the posted value and reads the video-ready flag instead; observers follow
        // this activity's lifecycle.
        CreditStatusViewModel creditStatusViewModel = new ViewModelProvider(this).get(CreditStatusViewModel.class);
        creditStatusViewModel.getPlayStatusLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                updateRedStatus();
            }
        });
        creditStatusViewModel.getCleanStatusLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                updateRedStatus();
            }
        });
        creditStatusViewModel.getFeedStatusLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                updateRedStatus();
            }
        });
        creditStatusViewModel.getVideoStatusLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                updateRedStatus();
            }
        });
    }

    private Fragment findAddedFragment(String tag, Fragment created) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        return fragment != null ? fragment : created;
    }

    private void initUI(Bundle savedInstanceState) {
        // The layout is set first so the bottom bar can be found, and mToolbarAdapter exists
        // before the tab listener calls it.
        setContentView(R.layout.activity_home);
        mToolbarAdapter = new CreditToolbarHelper(this);
        mToolbarAdapter.attach().observeCredit();
        initNavigationBarAndFragments(savedInstanceState);
    }

    /**
     * Shows the fragment held under tag and selects its tab. A tag not yet added gives null, which
     * the two-argument switch ignores before the tab is still selected; a fragment that is not a
     * BaseFragment throws ClassCastException, caught and printed before any change.
     */
    private void switchFragment(String tag) {
        try {
            BaseFragment baseFragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag(tag);
            switchFragment(mCurrentFragment, baseFragment);
            mBottomNavigationBar.selectTab(HomeHelper.getFragmentIndex(tag));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateRedStatus() {
        if (mShapeBadgeItem == null) {
            return;
        }
        if (com.global.indiatalk.credit.CreditTimerHub.getInstance().isVideoReady()) {
            mShapeBadgeItem.show();
        } else {
            mShapeBadgeItem.hide();
        }
    }

    @Override
    public void onBackPressed() {
        // When handleBackPress returns false, the launcher's home screen is started instead of
        // calling super, so back does not finish this activity.
        if (!OnceSpatialEnvironmental.BackHandlerHelper.handleBackPress(this)) {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addCategory(Intent.CATEGORY_HOME);
            com.global.indiatalk.base.util.ActivityLauncher.start(getApplicationContext(), intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These two calls run before super.onCreate. initUI must precede handleIntent, because
        // intent branches switch fragments and select tabs.
        KeepAliveManager.INSTANCE.startKeepAliveService(this);
        NearFitnessNanosecond.PriceCoursePremature_2.PriceCoursePremature(this, "", "");
        super.onCreate(savedInstanceState);
        OpenCountUtils.incrementOpenCount();
        initUI(savedInstanceState);
        handleIntent();
        HomeHelper.initHomeServices(this);
        // The update check reads a config the server has answered; the bundled one is only a default.
        if (com.bribeza.base.cache.YoloCache.getLong("file_key_cloud_app_update_time", 0L) != 0L) {
            new com.global.indiatalk.common.cloud.VersionChecker(getSupportFragmentManager()).checkVersion();
        }
        initObserver();
        UacReporter.reportActiveHome(getApplicationContext());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // onDestroy also runs when the system recreates the activity, so every call is hung up
        // then too.
        com.global.indiatalk.call.CallHelper.hangUpAllCalls();
        // 触发备份
        new BackupManager(this).dataChanged();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key events that arrive while the activity is finishing are consumed, so nothing reacts
        // to them.
        if (isFinishing()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent comes first because handleIntent reads getIntent; otherwise the earlier
        // intent's action would run again.
        setIntent(intent);
        super.onNewIntent(intent);
        handleIntent();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume re-reads the video-ready flag for the badge, so a dot hidden by a credit tab
        // click returns while video is ready.
        updateRedStatus();

        HomeReport.reportHomeShown(getApplicationContext());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // switchFragment tags each fragment it adds with its class's simple name, which is what
        // the restore path looks up.
        outState.putString(STATE_CURRENT_FRAGMENT_TAG, mCurrentFragment.getTag());
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    public void switchCallFragment() {
        switchFragment(CallFragment.class.getSimpleName());
    }

    public void switchCreditFragment() {
        switchFragment(CreditFragment.class.getSimpleName());
        // Any Throwable from closeDrawer is caught and printed, so it cannot escape after the
        // switch has been made.
        try {
            closeDrawer();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the old fragment and adds or shows the new one in a single transaction, so fragments
     * visited before stay alive, only hidden. Nothing happens if either is null.
     */
    private void switchFragment(Fragment oldFragment, Fragment newFragment) {
        if (oldFragment == null || newFragment == null) {
            return;
        }
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();

            // Tagging by simple class name matches the findFragmentByTag lookups elsewhere, so a
            // fragment added here can be found again.
            String tag = newFragment.getClass().getSimpleName();
            if (!newFragment.isAdded()) {
                ft.hide(oldFragment).add(R.id.home_content_container,
                        newFragment, tag);
            } else {
                ft.hide(oldFragment).show(newFragment);
            }

            // commitNow runs the transaction at once, and mCurrentFragment changes only after it
            // succeeds; if it throws, for instance after state has been saved, the old fragment
            // stays current.
            ft.commitNow();
            mCurrentFragment = newFragment;
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void notifyToShowCreditLayout() {
        switchFragment(CreditFragment.class.getSimpleName());
    }

    public void notifyToShowCreditPurchaseLayout() {
        closeDrawer();
    }

    /**
     * Signed out (logout, deleted account, expired token): the sign-in entrance takes Home's place.
     */
    @Override
    protected void onSignOut() {
        CalleLor.AuthNavigator.launchAuthActivity(this);
        super.onSignOut();
    }

    @Override
    public void unblockAD() {
        IndiaTalkApplication.TextSuddenPrefixed.ignoreShowAD = false;
    }
}
