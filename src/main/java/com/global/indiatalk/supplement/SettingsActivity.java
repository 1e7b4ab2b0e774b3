/*
 * Builds a settings screen whose switch rows control a dial-keyboard tone flag kept in YoloCache
 * and two reminder flags kept in NotificationHelper, plus an exit row and a language row. onCreate
 * sets the layout, then initView loads the stored values into the switches, then initEvent
 * attaches the listeners. Because of that order, the initial setChecked calls reach no listener
 * and write nothing back. Tapping a row only flips its switch, and onCheckedChanged is the one
 * place that stores a new value. The exit row signs out of the Google client first, and the
 * Facebook and app sessions follow from its completion callback.
 */
package com.global.indiatalk.supplement;

import CalleLor.GoogleSignInHelper;

import SyroVex.NotificationHelper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.facebook.login.LoginManager;
import com.global.indiatalk.R;
import com.global.indiatalk.base.util.ActivityLauncher;
import com.global.indiatalk.common.auth.AuthManager;
import com.global.indiatalk.common.ui.ToolbarCommonActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.suke.widget.SwitchButton;
import com.bribeza.base.cache.YoloCache;

/**
 * 设置中心页
 *
 */
public class SettingsActivity extends ToolbarCommonActivity
        implements View.OnClickListener, SwitchButton.OnCheckedChangeListener {

    /**
     * Each setting is a clickable row plus its own SwitchButton. Both must be bound in initView
     * before initEvent uses them.
     */
    private RelativeLayout mDialKeyboardToneSwitchLayout;
    private SwitchButton mDialKeyboardToneSwitchBtn;
    private RelativeLayout mRlFeedRemind;
    private SwitchButton mSbFeedRemind;
    private RelativeLayout mRlInvitationRemind;
    private SwitchButton mSbInvitationRemind;
    private LinearLayout mExitLinearLayout;
    private RelativeLayout mRlChangeLanguage;

    /**
     * Every listener here is this activity, so onClick and onCheckedChanged tell their sources
     * apart by view id. A view left unbound in initView would make this method throw on null.
     */
    private void initEvent() {
        mDialKeyboardToneSwitchLayout.setOnClickListener(this);
        mExitLinearLayout.setOnClickListener(this);
        mRlFeedRemind.setOnClickListener(this);
        mRlInvitationRemind.setOnClickListener(this);
        mDialKeyboardToneSwitchBtn.setOnCheckedChangeListener(this);
        mSbFeedRemind.setOnCheckedChangeListener(this);
        mSbInvitationRemind.setOnCheckedChangeListener(this);
        mRlChangeLanguage.setOnClickListener(this);
    }

    private void initView() {
        mDialKeyboardToneSwitchLayout =
                (RelativeLayout) findViewById(R.id.dial_keyboard_tone_switch_Layout);
        mDialKeyboardToneSwitchBtn =
                (SwitchButton) findViewById(R.id.dial_keyboard_tone_switch_btn);

        mRlFeedRemind = (RelativeLayout) findViewById(R.id.rl_feed_remind);
        mSbFeedRemind = (SwitchButton) findViewById(R.id.sb_feed_remind);
        mRlInvitationRemind = (RelativeLayout) findViewById(R.id.rl_invitation_remind);
        mSbInvitationRemind = (SwitchButton) findViewById(R.id.sb_invitation_remind);
        View lineInvitationRemindView = findViewById(R.id.line_invitation_remind_view);

        // The exit row is gone whenever AuthManager.getInstance().GarvoBex() is true, so its click
        // case can only run when that returns false.
        mExitLinearLayout = (LinearLayout) findViewById(R.id.exit_settings_linearLayout);
        mExitLinearLayout.setVisibility(
                AuthManager.getInstance().GarvoBex() ? View.GONE : View.VISIBLE);

        mRlChangeLanguage = (RelativeLayout) findViewById(R.id.rl_switch_language);

        // The tone flag defaults to true when the key has never been stored, and onClick reads it
        // with the same default. A fresh install therefore shows the switch on, and the first row
        // tap turns it off.
        boolean flag = YoloCache.getBoolean("sp_key_call_dial_keyboard_tone_switch", true);
        if (flag) {
            mDialKeyboardToneSwitchBtn.setChecked(true);
        } else {
            mDialKeyboardToneSwitchBtn.setChecked(false);
        }

        // The feed reminder uses key 2 and the invitation reminder key 1 in NotificationHelper. Reads
        // here, in onClick and in onCheckedChanged must use the same key.
        if (NotificationHelper.isNotifyEnabled(getApplicationContext(), 2)) {
            mSbFeedRemind.setChecked(true);
        } else {
            mSbFeedRemind.setChecked(false);
        }

        if (NotificationHelper.isNotifyEnabled(getApplicationContext(), 1)) {
            mSbInvitationRemind.setChecked(true);
        } else {
            mSbInvitationRemind.setChecked(false);
        }

        //未开启奖励邀请时隐藏邀请提醒开关
        if (!AuthManager.getInstance().SockSisterDiscontinuity().isVisibleRewardInvite()) {
            mRlInvitationRemind.setVisibility(View.GONE);
            mSbInvitationRemind.setVisibility(View.GONE);
            lineInvitationRemindView.setVisibility(View.GONE);
        }
    }

    /**
     * Static entry point that builds an explicit intent for this screen and hands it to
     * ActivityLauncher, so callers need only a Context.
     */
    public static void open(@NonNull Context context) {
        android.content.Intent i = new android.content.Intent(context, SettingsActivity.class);
        ActivityLauncher.start(context, i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_settings);

        setToolbarMainTitle(R.string.drawer_settings);
        initView();
        initEvent();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The row toggles from the stored value, not from the switch state. With the key
            // unset, the default true gives setChecked(false), and the new value is saved only
            // when onCheckedChanged runs.
            case R.id.dial_keyboard_tone_switch_Layout: {
                boolean flag = YoloCache
                        .getBoolean("sp_key_call_dial_keyboard_tone_switch", true);
                if (flag) {
                    mDialKeyboardToneSwitchBtn.setChecked(false);
                } else {
                    mDialKeyboardToneSwitchBtn.setChecked(true);
                }
                break;
            }
            case R.id.exit_settings_linearLayout: {
                // When the Google client is null, tapping exit does nothing. Otherwise the
                // Facebook logout and AuthManager.signOut run from the sign-out task's completion
                // callback.
                if (GoogleSignInHelper.getGoogleSignInClient(getApplicationContext()) != null) {
                    GoogleSignInHelper.getGoogleSignInClient(getApplicationContext())
                            .signOut()
                            .addOnCompleteListener(new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(@NonNull Task<Void> task) {
                                    // A Tasks completion listener runs once the task has finished,
                                    // whether it succeeded or not. This check therefore passes,
                                    // and the other two sign-outs also follow a failed Google
                                    // sign-out.
                                    if (task.isComplete()) {
                                        LoginManager.getInstance().logOut();
                                        AuthManager.getInstance().signOut();
                                    }
                                }
                            });
                }
                break;
            }
            // Reads the current feed state and sets the switch to the opposite; storing the change
            // is left to onCheckedChanged.
            case R.id.rl_feed_remind: {
                if (NotificationHelper.isNotifyEnabled(getApplicationContext(), 2)) {
                    mSbFeedRemind.setChecked(false);
                } else {
                    mSbFeedRemind.setChecked(true);
                }
                break;
            }
            case R.id.rl_invitation_remind: {
                if (NotificationHelper.isNotifyEnabled(getApplicationContext(), 1)) {
                    mSbInvitationRemind.setChecked(false);
                } else {
                    mSbInvitationRemind.setChecked(true);
                }
                break;
            }
            // Opens SettingLanguageDialog with this activity as its context; nothing on this
            // screen is refreshed when it closes.
            case R.id.rl_switch_language:{
                SettingLanguageDialog settingLanguageDialog = new SettingLanguageDialog(this);
                settingLanguageDialog.show();
                break;
            }
            default:
        }
    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        // Only switch changes land here. Each case writes the new checked state to the same store
        // that initView read it from, so screen and storage stay in step after either a row tap or
        // a direct toggle of the switch.
        switch (view.getId()) {
            case R.id.dial_keyboard_tone_switch_btn:
                YoloCache.put("sp_key_call_dial_keyboard_tone_switch", isChecked);
                break;
            case R.id.sb_feed_remind:
                NotificationHelper.setNotifyEnabled(2, isChecked);
                break;
            case R.id.sb_invitation_remind:
                NotificationHelper.setNotifyEnabled(1, isChecked);
                break;
            default:
        }
    }
}
